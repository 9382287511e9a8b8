package com.symedor.typingchallenge.utils;

import com.symedor.typingchallenge.datawrapper.model.ConfigResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppConfig {

    /**
     * Address of the app maker's server, under which it serves ads.json, config.json and
     * version.json.
     */
    public static String serverUrl = "http://127.0.0.1:8080/";

    /**
     * The app config, once loadPrivacyForm or loadConsentForm has read it.
     */
    public static ConfigResponse config;

    /**
     * Reads one file of the server; call it off the main thread. Anything but 200 is an IOException.
     */
    public static String read(String fileName) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + fileName).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
