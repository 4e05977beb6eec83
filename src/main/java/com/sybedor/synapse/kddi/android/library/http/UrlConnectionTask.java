/*
 * Performs one HTTP request per executeOnSynapseExecutor call on a shared daemon thread, then
 * delivers a ResponseSet to the subclass's onPostExecute on the main looper. doInBackground builds
 * the connection from the Request's URL, method, headers and optional TypedOutput body, then reads
 * the status, headers and body text and disconnects. The executor has a single thread, so requests
 * from all instances run one at a time in submission order. An IOException is logged and returned
 * as status -1 with no headers and an empty body instead of being thrown.
 */
package com.sybedor.synapse.kddi.android.library.http;

import android.os.Handler;
import android.os.Looper;

import com.sybedor.synapse.kddi.android.library.api.kddi.ResponseSet;
import com.sybedor.synapse.kddi.android.library.util.Logr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a request on the library's own thread and hands the result to onPostExecute on the main
 * thread.
 */
public abstract class UrlConnectionTask {

    /**
     * Static, so every task instance shares this one thread; as a daemon it does not keep the JVM
     * alive.
     */
    private static final ExecutorService SYNAPSE_EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "synapse");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Used for both connecting and reading, so a stalled phase fails after 15 s with an
     * IOException and the caller gets status -1.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    protected abstract void onPostExecute(ResponseSet set);

    public void executeOnSynapseExecutor(final Request request) {
        // The Handler is bound to the main looper here, so onPostExecute runs on the main thread
        // whichever thread called this method.
        final Handler handler = new Handler(Looper.getMainLooper());
        SYNAPSE_EXECUTOR.execute(() -> {
            final ResponseSet set = doInBackground(request);
            handler.post(() -> onPostExecute(set));
        });
    }

    private static ResponseSet doInBackground(Request request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod(request.getMethod());
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            for (Header header : request.getHeaders()) {
                connection.addRequestProperty(header.getName(), header.getValue());
            }
            TypedOutput body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", body.mimeType());
                try (OutputStream out = connection.getOutputStream()) {
                    body.writeTo(out);
                }
            }

            int status = connection.getResponseCode();
            List<Header> headers = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key; skipping it keeps only
                // named headers.
                if (entry.getKey() == null) {
                    continue;
                }
                // A header with several values becomes several Header entries with the same name.
                for (String value : entry.getValue()) {
                    headers.add(new Header(entry.getKey(), value));
                }
            }
            // For codes of 400 and above the body is in the error stream, and getInputStream would
            // throw; getErrorStream can return null, which gives an empty body.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String bodyString = in == null ? "" : read(in);
            return new ResponseSet(new Response(request.getUrl(), status, headers), bodyString);
        } catch (IOException e) {
            Logr.w("UrlConnectionTask", e.toString());
            // Example: a timeout or unknown host yields Response(url, -1, empty list) with an
            // empty body.
            return new ResponseSet(new Response(request.getUrl(), -1,
                    Collections.<Header>emptyList()), "");
        } finally {
            if (connection != null) {
                // In finally, so the connection is released on both the success and the failure
                // path.
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        // The try-with-resources closes the stream it was given, so callers must not reuse it.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Always decoded as UTF-8, whatever charset the response's Content-Type names.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
