/*
 * Chooses which login button image set to show and keeps it current from a server. getImageButton
 * sets paths under the app's files directory. It returns a descriptor for the assets version
 * 000001 or for the version recorded in latest_version.json, then starts a background update. The
 * update fetches the server's latest version and hash. When the server is newer, it downloads and
 * verifies the zip, unzips it and records the new version. running, guarded by stateLock, allows
 * one update at a time, and versionLock serializes reads and writes of the version file.
 */
package com.lanretix.android.lola.client.button;

import android.content.Context;

import com.lanretix.android.lola.auIdLoginLOLa;
import com.lanretix.android.lola.client.util.LogUtil;
import com.lanretix.android.lola.client.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonImage {

    private String serverUrl;
    private String downloadDir;
    private String baseDir;
    private String latestVersionFile;
    /**
     * Set by buildImageButton before startUpdate, so the update compares the server version
     * against the version just returned.
     */
    private String localVersion;
    private String serverVersion;
    private String serverHash;
    /**
     * True while an update thread is active. It is cleared only by resetRunning.
     */
    private boolean running ;

    private final Object stateLock = new Object();
    private final Object versionLock = new Object();

    /**
     * Created eagerly, so getInstance returns one shared object and its path fields are
     * overwritten by each getImageButton call.
     */
    private final static ButtonImage instance = new ButtonImage();

    public static synchronized ButtonImage getInstance() {
        return instance;
    }


    /**
     * Sets up the local paths and the server URL for the given server environment.
     */
    private void initPaths(Context context,String serverAddr) {
        LogUtil.methodStart("");

        String filesDir = context.getFilesDir().getAbsolutePath();
        baseDir = filesDir + "/com_lanretix_android_lola";
        downloadDir = baseDir + "/download";
        latestVersionFile = baseDir + "/latest_version.json";

        // When the server environment lookup yields null, a fixed default base URL is used
        // instead.
        Object e = Util.getValueFromServerEnv(ServerEnvKeys.BUTTON_SERVER_URLS, serverAddr);
        if (e == null) {
            serverUrl = "https://button-assets.example/resources/Android/";
        }else {
            serverUrl = String.valueOf(e);
        }
        LogUtil.methodEnd("");
    }


    /**
     * getImageButton
     *
     * path example: com_lanretix_android_lola/a000001
     */
    public auIdLoginLOLa.ImageButton getImageButton(Context context,String server_env) {
        LogUtil.methodStart("");

        // A missing context or an invalid environment returns the version 000001 descriptor, and
        // no paths are set and no update is started.
        if (context == null || !Util.isStringValid(server_env)) {
            LogUtil.methodEnd("error");
            return createImageButton(1, "a000001", "000001");
        }

        initPaths(context,server_env);

        // Built before startUpdate because the update thread reads localVersion, which this call
        // sets.
        auIdLoginLOLa.ImageButton result = buildImageButton();

        // check for newer images in the background
        startUpdate();

        LogUtil.methodEnd("");
        return result;
    }

    private auIdLoginLOLa.ImageButton buildImageButton() {
        LogUtil.methodStart("");
        String dataVersion;
        synchronized (versionLock) {
            dataVersion = readLocalVersion();
        }

        // Versions are compared as strings, which matches numeric order for equal-length
        // zero-padded values. For example, "000002".compareTo("000001") > 0 gives pathType 2,
        // while "" or "000001" gives pathType 1 with version 000001.
        if (dataVersion.equals("") || dataVersion.compareTo("000001") <= 0) {
            LogUtil.methodEnd("[ASSETS] assets/version:000001, data/version:" + dataVersion);
            localVersion = "000001";
            return createImageButton(1, "a" + localVersion, localVersion);
        }
        LogUtil.methodEnd("[DATA] assets/version:000001, data/version:" + dataVersion);
        localVersion = dataVersion;
        return createImageButton(2, "a" + localVersion, localVersion);
    }

    private auIdLoginLOLa.ImageButton createImageButton(int pathType, String name,String version) {
        LogUtil.methodStart("");
        auIdLoginLOLa.ImageButton imageButton = new auIdLoginLOLa.ImageButton();
        imageButton.path = "com_lanretix_android_lola/" + name;
        imageButton.pathType = pathType;
        imageButton.version = version;
        LogUtil.methodEnd("imageButtonPath:" + imageButton.path + ", pathType:" + imageButton.pathType);
        return imageButton;
    }

    /**
     * Starts a background update of the button images unless one is already running.
     */
    private void startUpdate() {
        LogUtil.methodStart("");
        // The check and the set happen under one lock, so concurrent getImageButton calls start a
        // single update thread.
        synchronized (stateLock) {
            if(running) {
                LogUtil.methodEnd("RESULT_ALREADY_STARTED");
                return;
            }
            running = true;
        }

        final ButtonImage self = this;
        new Thread(() -> self.updateButtonImages()).start();
        LogUtil.methodEnd("");
    }

    /**
     * Downloads the button images if the server has a newer version.
     */
    private void updateButtonImages() {
        // Removes leftover downloads from an earlier run before starting.
        ButtonImageUtil.delete(downloadDir);

        if (!fetchLatestVersion()) {
            LogUtil.i("downloadLatestVersionJson failed");
            resetRunning();
            return;
        }

        // For example, server "000003" against local "000003" stops here, while server "000004"
        // goes on to download.
        if (serverVersion.compareTo(localVersion) <= 0) {
            LogUtil.i("localVersion >= serverVersion");
            resetRunning();
            return;
        }

        downloadButtonZip();
        resetRunning();
    }

    /**
     * Downloads the button image zip, checks its hash and extracts it.
     */
    private void downloadButtonZip(){
        LogUtil.methodStart("");
        // For serverVersion "000004", a000004.zip is fetched into download/a000004.zip and
        // unzipped into baseDir. The resulting a000004 directory is what imageButtonPath names.
        String urlPath = serverUrl + "a" + serverVersion + ".zip";
        String downloadPath = downloadDir  + "/a" + serverVersion + ".zip";
        String imageButtonPath = baseDir  + "/a" + serverVersion;

        InputStream inputStream = null;
        int i = 0;
        try {
            // The loop makes a single attempt. On a hash mismatch the file is deleted and continue
            // leaves i at 1, which the check below treats as failure. A match breaks with i still
            // 0.
            for (; i < 1; i++) {
                inputStream = ButtonImageUtil.openUrlStream(urlPath, 2000,2000, 3);
                boolean downloadDataResult = ButtonImageUtil.writeToFile(inputStream, downloadPath);
                if (downloadDataResult) {
                    String hashCode = ButtonImageUtil.calcHash(downloadPath);
                    if (hashCode == null || !hashCode.equals(serverHash)) {
                        LogUtil.methodEnd("hash unmatched: server hash=" + serverHash + ", calc hash=" + hashCode);
                        ButtonImageUtil.delete(downloadPath);
                        continue;
                    }
                    break;
                } else {
                    LogUtil.methodEnd("false");
                    return;
                }
            }

            // no download passed the hash check
            if (i == 1) {
                return;
            }
            // The network stream is closed before the saved file is reopened for unzipping.
            ButtonImageUtil.close(inputStream);
            inputStream = ButtonImageUtil.openFile(downloadPath);
            if (inputStream == null) {
                LogUtil.methodEnd("");
                return;
            }

            if (!ButtonImageUtil.unzip(inputStream, baseDir)) {
                LogUtil.methodEnd("");
                return;
            }

            boolean ok;
            // Written under versionLock so buildImageButton does not read the file mid-write. If
            // the new version cannot be saved, the old localVersion is written back. If that also
            // fails, the file is removed, so readLocalVersion returns "" and version 000001 is
            // used.
            synchronized(versionLock) {
                ok = saveVersionFile(serverVersion,latestVersionFile);
                if (!ok) {
                    ButtonImageUtil.delete(latestVersionFile);
                    if (!saveVersionFile(localVersion,latestVersionFile)) {
                        ButtonImageUtil.delete(latestVersionFile);
                    }
                }
            }
            if (!ok) {
                // Without a version file pointing at it, the extracted directory would never be
                // chosen, so it is removed.
                ButtonImageUtil.delete(imageButtonPath);
                LogUtil.methodEnd("false");
                return;
            }
        
        }catch(IOException | SecurityException e){
            LogUtil.printStackTrace(e);
            LogUtil.methodEnd("");
        }finally{
            ButtonImageUtil.close(inputStream);
        }
    }

    /**
     * Reads the latest version and its hash from the server.
     */
    private boolean fetchLatestVersion() {
        LogUtil.methodStart("");
        boolean result = false;
        // The response must be JSON holding button_version and button_sha256. A missing key throws
        // JSONException, and the method returns false.
        String urlPath = serverUrl + "latest_version.json";
        InputStream inputStream = null;
        try {
            inputStream = ButtonImageUtil.openUrlStream(urlPath, 2000,2000, 3);
            if (inputStream == null) {
                LogUtil.methodEnd("false");
                return false;
            }

            JSONObject jsonObj = ButtonImageUtil.readJson(inputStream);
            if (jsonObj == null) {
                LogUtil.methodEnd("false");
                return false;
            }

            // These fields are shared with downloadButtonZip, which builds its URL from
            // serverVersion and checks the download against serverHash.
            serverVersion = jsonObj.getString("button_version");
            serverHash = jsonObj.getString("button_sha256");

            result = true;
        }catch(IOException | JSONException e){
            LogUtil.printStackTrace(e);
        }finally{
            ButtonImageUtil.close(inputStream);
        }
        LogUtil.methodEnd("" + result);
        return result;
    }

    /**
     * Reads the locally stored button version.
     */
    private String readLocalVersion() {
        LogUtil.methodStart("");
        // Returns "" when the file is missing, unparsable or lacks button_version.
        // buildImageButton treats "" like version 000001.
        String localDataVersion = "";
        InputStream inputStream = null;

        inputStream = ButtonImageUtil.openFile(latestVersionFile);
        if (inputStream == null) {
            LogUtil.methodEnd("");
            return "";
        }

        JSONObject jsonObj = ButtonImageUtil.readJson(inputStream);

        if (jsonObj == null) {
            ButtonImageUtil.close(inputStream);
            LogUtil.methodEnd("");
            return "";
        }

        try{
            localDataVersion = jsonObj.getString("button_version");
        }catch (JSONException e) {
            LogUtil.printStackTrace(e);
        }finally{
            ButtonImageUtil.close(inputStream);
        }
        LogUtil.methodEnd("version:" + localDataVersion);
        return localDataVersion;
    }

    /**
     * Writes the given version to the local version file.
     */
    private boolean saveVersionFile(String localDataVersion,String localVersionFile) {
        LogUtil.methodStart("");
        // An invalid version or path returns false without writing. Otherwise the file content is
        // {"button_version": version} encoded as UTF-8.
        if (!Util.isStringValid(localDataVersion) || !Util.isStringValid(localVersionFile)) {
            LogUtil.methodEnd("false");
            return false;
        }

        InputStream inputStream = null;
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("button_version", localDataVersion);
            inputStream = new ByteArrayInputStream(jsonObj.toString().getBytes("UTF-8"));

            boolean result = ButtonImageUtil.writeToFile(inputStream, localVersionFile);
            if (!result) {
                LogUtil.methodEnd("false");
                return false;
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            LogUtil.printStackTrace(e);
            return false;
        } finally {
            ButtonImageUtil.close(inputStream);
        }

        LogUtil.methodEnd("true");
        return true;
    }

    /**
     * Clears the download directory and resets the running state.
     */
    private void resetRunning() {
        LogUtil.methodStart("");
        // The download directory is deleted while running is still true, so no new update can
        // start during the deletion.
        ButtonImageUtil.delete(downloadDir);
        synchronized (stateLock) {
            running = false;
        }
        LogUtil.methodEnd("");
    }
}
