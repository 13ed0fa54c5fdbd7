package cn.welmefen.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the SDK's ids and keys from the application's meta-data in the manifest.
 */
public class MetaDataUtil {

    public String getAppId(Context context) {
        return getMetaData(context, "APP_ID");
    }

    public String getAppKey(Context context) {
        return getMetaData(context, "APP_KEY");
    }

    public String getAppSecret(Context context) {
        return getMetaData(context, "APP_SECRET");
    }

    public String getGameId(Context context) {
        return getMetaData(context, "GAME_ID");
    }

    public String getTouTiaoAppKey(Context context) {
        return getMetaData(context, "TOUTIAO_APP_KEY");
    }

    /**
     * The value as text, so that numeric values read too; null when it is absent.
     */
    private String getMetaData(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = appInfo.metaData == null ? null : appInfo.metaData.get(name);
            if (value != null) {
                return String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
