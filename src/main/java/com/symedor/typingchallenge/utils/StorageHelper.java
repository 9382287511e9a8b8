/*
 * Keeps a single text file, named by Constants.storageFileName, in the app's data directory.
 * saveToFile replaces its content, readFromFile returns all of it as a string and deleteFile
 * removes it. setImageWithCaption sets a caption and loads an image through Glide, independently
 * of the file helpers.
 */
package com.symedor.typingchallenge.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

public class StorageHelper {

    /**
     * Does nothing unless both views are non-null. thumbnail(0.2f) shows a preview at 20% of the
     * full size while the full image loads.
     */
    public static void setImageWithCaption(ImageView iv, String link, String text, TextView tv, Activity activity) {
        if (tv != null && iv != null) {
            tv.setText(text);
            try {
                Glide.with(activity).load(link).thumbnail(0.2f)
                        .into(iv);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Replaces the file's whole content with data, in the app's data directory; false when it could
     * not be written.
     */
    public static boolean saveToFile(Context context, String data) {
        try (FileWriter writer = new FileWriter(context.getApplicationInfo().dataDir + "/" + Constants.storageFileName)) {
            writer.write(data);
            writer.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the empty string when the file is missing or cannot be read.
     */
    public static String readFromFile(Context context) {
        String template = "";
        byte[] buffer;
        File file = new File(context.getApplicationInfo().dataDir + "/" + Constants.storageFileName);
        try (FileInputStream is = new FileInputStream(file)) {
            // For a local file, available gives the remaining length, so one read fills the
            // buffer. The bytes are decoded with the platform's default charset.
            int size = is.available();
            buffer = new byte[size];
            is.read(buffer);
            template = new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return template;
    }

    public static void deleteFile(Context context) {
        File file = new File(context.getApplicationInfo().dataDir + "/" + Constants.storageFileName);
        // The result of delete is not checked; a missing file is simply skipped.
        if (file.exists())
            file.delete();
    }
}
