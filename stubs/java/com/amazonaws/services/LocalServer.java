// Part of the Kinesis and SNS stand-ins: posts their calls to the server stand-in named by -Dnewspass.server.
package com.amazonaws.services;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class LocalServer {
    private LocalServer() {
    }

    /** The base URL, or null when the calls stay in memory. */
    public static String baseUrl() {
        String server = System.getProperty("newspass.server");
        return server == null || server.isEmpty() ? null : server.replaceAll("/+$", "");
    }

    public static String postJson(String path, String json) {
        return post(path, "application/json; charset=utf-8", json);
    }

    public static String postForm(String path, Map<String, String> form) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> field : form.entrySet()) {
                if (field.getValue() == null) {
                    continue;
                }
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(field.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
            }
        } catch (IOException e) {
            throw new AmazonClientException(e);
        }
        return post(path, "application/x-www-form-urlencoded", body.toString());
    }

    /**
     * Unlike an AWS SDK client, this posts the body unsigned, with no credentials and no retries,
     * to the base URL taken from the newspass.server property instead of an AWS endpoint.
     */
    private static String post(String path, String contentType, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new AmazonServiceException(path + " answered " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    bytes.write(chunk, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } catch (IOException e) {
            throw new AmazonClientException("Unable to reach " + path, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
