package com.symedor.typingchallenge.utils;

public class Constants {

    /**
     * Width of the screen in pixels, kept by BaseScreen.
     */
    public static int screenWidth;

    /**
     * File in the app's data folder that holds the last ad data read from the server.
     */
    public static String storageFileName = "ad_data.json";
}
