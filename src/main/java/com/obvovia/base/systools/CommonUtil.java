/*
 * Loads a bitmap from the app's assets for the base project.
 */
package com.obvovia.base.systools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class CommonUtil {

    /**
     * The named file in assets, decoded; null when it can't be read.
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            // decodeStream returns null rather than throwing when the bytes aren't an image, so a
            // null result can also mean an undecodable file.
            Bitmap image = BitmapFactory.decodeStream(in);
            in.close();
            return image;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
