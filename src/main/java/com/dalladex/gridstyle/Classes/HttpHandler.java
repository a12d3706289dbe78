/*
 * Performs a blocking HTTP GET and returns the body as a string, turning every failure into null
 * after logging it. The connection is opened, its status is checked, the body is read fully into
 * memory, and the connection is disconnected in the finally block.
 */
package com.dalladex.gridstyle.Classes;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches a text document (the content server's JSON catalog) with a plain GET. Callers run it
 * off the main thread, inside AsyncTask.doInBackground.
 */
public class HttpHandler {

    private static final String TAG = "HttpHandler";
    /**
     * Applied both to connecting and to reading, so a stalled server gives up after about 15
     * seconds at either stage.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    public HttpHandler() {
    }

    /**
     * Returns the whole body, read as UTF-8, or null when the URL is bad, nothing answers, the
     * status is not 2xx or the read fails.
     */
    public String makeServiceCall(String reqUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(reqUrl).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // getResponseCode sends the request and waits for the headers, so timeouts and
            // unreachable hosts surface here as exceptions and land in the catch.
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                Log.e(TAG, "HTTP " + status + " from " + reqUrl);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    body.write(buffer, 0, count);
                }
                // Decoding only once all the bytes are collected keeps a multi-byte UTF-8
                // character intact when it straddles two 8192-byte reads.
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            Log.e(TAG, "Request to " + reqUrl + " failed: " + e);
            return null;
        } finally {
            // Runs on every exit, including the early null return for a bad status.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
