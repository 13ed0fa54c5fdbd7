package cn.draritro.tools;

import android.content.Context;

/**
 * The app's tracking mark, packaged as "utma" in commonsdk.properties (META-INF over assets).
 */
public class UtmaUtils {

    public static final String PROPERTIES_NAME = "commonsdk.properties";

    public static String getUtmaInfo(Context context) {
        String utma = PropertiesUtil.getValue4Properties(context, PROPERTIES_NAME, "utma");
        return utma == null ? "" : utma;
    }
}
