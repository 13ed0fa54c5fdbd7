package cn.draritro.tools;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class FileUtils {

    /**
     * The file in the app's assets; null when it isn't there.
     */
    public static InputStream accessFileFromAssets(Context context, String name) {
        try {
            return context.getAssets().open(name);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean isExistInAssets(Context context, String name) {
        InputStream in = accessFileFromAssets(context, name);
        if (in == null) {
            return false;
        }
        try {
            in.close();
        } catch (IOException e) {
            LogUtils.e(e);
        }
        return true;
    }

    /**
     * META-INF/name as packaged with the app, read through the app's class loader; null when it
     * isn't there.
     */
    public static InputStream accessFileFromMetaInf(Context context, String name) {
        return context.getClassLoader().getResourceAsStream("META-INF/" + name);
    }

    public static boolean isExistInMetaInf(Context context, String name) {
        return context.getClassLoader().getResource("META-INF/" + name) != null;
    }

    /**
     * The file's text, read as GBK, the charset that LogManager writes; null when it can't be read.
     */
    public static String readFile(String path) {
        try {
            RandomAccessFile file = new RandomAccessFile(path, "r");
            byte[] bytes = new byte[(int) file.length()];
            try {
                file.readFully(bytes);
            } finally {
                file.close();
            }
            return new String(bytes, "gbk");
        } catch (IOException e) {
            LogUtils.e(e);
            return null;
        }
    }
}
