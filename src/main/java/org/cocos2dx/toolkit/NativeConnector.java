/*
 * Static file and device-identity helpers. The deletion methods grant owner read, write and
 * execute permission before each delete, and the directory version recurses into subfolders.
 * getLocalUdid falls back in three steps: the telephony device id, then a name-based UUID built
 * from the Android ID, then the build serial. writeInstallationFile stores a random UUID, and
 * readInstallationFile reads the file's whole content back as a string.
 */
package org.cocos2dx.toolkit;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.obvovia.base.ProjectManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class NativeConnector {

	private static final String TAG = "NativeConnector";

    public static void delFilesProcess(String fPath) {
        File f = new File(fPath);
        if (f == null || !f.exists()) {
            return;
        }
        // The return values of the permission calls and of delete are ignored, so a failed delete
        // goes unreported.
        f.setExecutable(true);
        f.setWritable(true);
        f.setReadable(true);
        f.delete();
    }

    public static void deleteFilesByDirectory(String fPath) {
        File directory = new File(fPath);
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return;
        }

        directory.setExecutable(true);
        directory.setWritable(true);
        directory.setReadable(true);

        // Subfolders are emptied recursively before their own delete, because File.delete removes
        // only empty directories. The starting directory itself is kept; only its contents go.
        for (File file : directory.listFiles()) {
            if (file.isDirectory()) {
                file.setExecutable(true);
                file.setWritable(true);
                file.setReadable(true);
                deleteFilesByDirectory(file.getAbsolutePath());
                file.delete();
            } else {
                file.setExecutable(true);
                file.setWritable(true);
                file.setReadable(true);
                file.delete();
            }
        }
    }

    public static String getLocalUdid(int dummy) {
		String strUid = null;
	    Context curContext = ProjectManager.getInstance().getProjectActivity();
	    try {
	        // Any exception here, such as a missing service or permission, is logged and leaves
	        // strUid null so the fallbacks below run.
	        strUid = ( ( TelephonyManager )curContext.getSystemService( Context.TELEPHONY_SERVICE ) ).getDeviceId();
	    } catch (Exception e) {
	        e.printStackTrace();
	        Log.i(TAG, "getDeviceId Exception");
	    }

	    if ((null == strUid)) {
	        String androidId = Settings.Secure.getString(curContext.getContentResolver(), Settings.Secure.ANDROID_ID);

	        // This android_id value is shared by many devices, so fall back to the serial instead
	        if(androidId != null && !"9774d56d682e549c".equals(androidId)) {
	            try {
	                // A name-based UUID maps the same Android ID to the same string on every call.
	                strUid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8")).toString();
	            } catch (final UnsupportedEncodingException e) {
	                strUid = Build.SERIAL;
	            }
	        } else {
	            strUid = Build.SERIAL;
	        }
	    }
		return strUid;
	}

    public static void makeDir(String path) {
        File dir = new File(path);
        if(!dir.exists()) {
            // Permissions are set only on a newly created directory, and an existing one is left
            // as it is.
            dir.mkdirs();
            dir.setExecutable(true);
            dir.setWritable(true);
            dir.setReadable(true);
        }
    }
    
    public static String readInstallationFile(File installation) throws IOException {
            RandomAccessFile f = new RandomAccessFile(installation, "r");
            // The buffer is sized from the file length, so the whole file is read in one pass.
            byte[] bytes = new byte[(int) f.length()];
            try {
                f.readFully(bytes);
            } finally {
                f.close();
            }
            // The bytes are decoded with the platform default charset, the same one getBytes uses
            // in writeInstallationFile.
            return new String(bytes);
    }

    public static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        // Each call writes a new random UUID and replaces any earlier content of the file.
        String id = UUID.randomUUID().toString();
        try {
            out.write(id.getBytes());
        } finally {
            out.close();
        }
    }
}
