/*
 * Static file and network helpers. delete removes a path recursively, and openUrlStream downloads
 * with retries. writeToFile and unzip store data on disk, calcHash fingerprints a file, and
 * openFile and readJson read data back. writeToFile, unzip and readJson share the private copy
 * loop and its 8192-byte buffer. Most failures come back as false or null after LogUtil.e, while
 * openUrlStream throws its last IOException. None of these helpers closes an InputStream passed to
 * it, so callers keep that duty and can use close.
 */
package com.lanretix.android.lola.client.button;

import com.lanretix.android.lola.client.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File and download helpers of ButtonImage.
 */
final class ButtonImageUtil {

    static void delete(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    /**
     * Children are removed first because File.delete fails on a non-empty directory. listFiles
     * gives null for a plain or missing file, so those skip the loop, and the exists check keeps a
     * missing path from being logged.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists() && !file.delete()) {
            LogUtil.e("delete failed " + file);
        }
    }

    /**
     * Each attempt opens a new connection and returns the body of the first 200 response. Any
     * other status is kept as an IOException "status N" and that connection is dropped. Example:
     * with retry 3, the responses 503, 503, 200 return the third body, while 503 three times
     * throws "status 503".
     */
    static InputStream openUrlStream(String urlPath, int connectTimeout, int readTimeout, int retry) throws IOException {
        IOException last = null;
        for (int i = 0; i < retry; i++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(urlPath).openConnection();
                connection.setConnectTimeout(connectTimeout);
                connection.setReadTimeout(readTimeout);
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    return connection.getInputStream();
                }
                last = new IOException("status " + connection.getResponseCode());
                connection.disconnect();
            } catch (IOException e) {
                last = e;
            }
        }
        throw last;
    }

    /**
     * A null stream returns false without touching the disk; missing parent directories are
     * created and an existing file is overwritten.
     */
    static boolean writeToFile(InputStream in, String path) {
        if (in == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
            return false;
        }
    }

    /**
     * Returns the SHA-256 digest as lowercase hex, two characters per byte, so 64 characters; null
     * when the file cannot be read.
     */
    static String calcHash(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            LogUtil.e(e.getMessage());
            return null;
        }
    }

    static InputStream openFile(String path) {
        try {
            return new FileInputStream(path);
        } catch (IOException e) {
            return null;
        }
    }

    static boolean unzip(InputStream in, String dir) {
        File base = new File(dir);
        try {
            // The trailing separator stops a sibling with the same prefix from passing. With dir
            // /x/img, an entry resolving to /x/img2/a starts with "/x/img" but not with "/x/img/".
            String basePath = base.getCanonicalPath() + File.separator;
            ZipInputStream zip = new ZipInputStream(in);
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(base, entry.getName());
                // entries that would land outside dir are refused
                if (!file.getCanonicalPath().startsWith(basePath)) {
                    // Extraction stops here, and files written for earlier entries stay on disk.
                    return false;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        // copy reads the ZipInputStream only to the end of the current entry, so
                        // each file gets just its own bytes.
                        copy(zip, out);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
            return false;
        }
    }

    static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Reads the whole stream into memory, decodes it as UTF-8 and parses one JSON object; null on
     * a read or parse error.
     */
    static JSONObject readJson(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
