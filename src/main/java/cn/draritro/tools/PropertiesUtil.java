/*
 * Reads key-value pairs from a properties file shipped with the app, taken either from assets or
 * from META-INF through the stream FileUtils opens for that location. getProperties loads the
 * whole file into a new Properties object on every call and closes the stream afterwards. The
 * single-key and map-filling readers look keys up in that result. getValue4Properties checks both
 * locations and lets a META-INF copy override an assets copy.
 */
package cn.draritro.tools;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;

/**
 * 访问後缀为properties或者property的文件
 *
 */
public class PropertiesUtil {

    /**
     * Location selector for getProperties; any other int reaches the default branch and yields an
     * empty Properties object.
     */
    public static final int ASSETS = 1000;

    public static final int META_INF = 2000;

    /**
     * 从assets读取属性文件中的单个键值对
     *
     * @param proName  属性文件名称
     * @param proKey   属性文件中对应的键
     * @return 键对应的单个值 value
     */
    public static String accessProFromAssets(Context context, String proName, String proKey) {
        // The file is reloaded on every call; a key missing from the file returns null, not a
        // default.
        return getProperties(context, proName, ASSETS)
                .getProperty(proKey);
    }

    /**
     * 从assets读取属性文件中的多个键值对
     *
     * @param proName  属性文件名称
     * @param hashMap  HashMap集合，初始化键值对后传入该方法
     * @return 多个键值对 value
     */
    public static HashMap<String, String> accessProFromAssets(Context context, String proName,
                                                              HashMap<String, String> hashMap) {
        Properties properties = getProperties(context, proName, ASSETS);

        // Only keys the caller already put in the map are looked up; their values are overwritten
        // in place, so a key absent from the file becomes null, and the same map is returned.
        Set<String> keys = hashMap.keySet();
        for (String key : keys) {
            hashMap.put(key, properties.getProperty(key));
        }

        return hashMap;
    }

    /**
     * 从META-INF读取属性文件中的单个键值对
     *
     * @param proName  属性文件名称
     * @param proKey   属性文件中对应的键
     * @return 键对应的单个值 value
     */
    public static String accessProFromMetaInf(Context context, String proName, String proKey) {
        return getProperties(context, proName, META_INF)
                .getProperty(proKey);
    }

    /**
     * 从META-INF读取属性文件中的多个键值对
     *
     * @param proName  属性文件名称
     * @param hashMap  HashMap集合，初始化键值对后传入该方法
     * @return 多个键值对 value
     */
    public static HashMap<String, String> accessProFromMetaInf(Context context, String proName,
                                                               HashMap<String, String> hashMap) {
        Properties properties = getProperties(context, proName, META_INF);

        Set<String> keys = hashMap.keySet();
        for (String key : keys) {
            hashMap.put(key, properties.getProperty(key));
        }

        return hashMap;
    }

    /**
     * 初始化Properties对象
     *
     * @param proName  属性文件名称
     * @param location 属性文件位置，可直接调用 ASSETS 和 META_INF 进行选取
     * @return 当 location 错误时返回空的Properties对象
     */
    public static Properties getProperties(Context context, String proName, int location) {

        Properties properties = null;
        InputStream in = null;

        try {
            // Created before the stream is opened, so a wrong location, a null stream or an
            // IOException during loading still returns a non-null, possibly empty, object.
            properties = new Properties();

            switch (location) {
                case ASSETS:
                    Log.d("commonsdk", " ------ get Properties obj from assets ------ ");
                    in = FileUtils.accessFileFromAssets(context, proName);
                    break;
                case META_INF:
                    Log.d("commonsdk", " ------ get Properties obj from META-INF ------ ");
                    in = FileUtils.accessFileFromMetaInf(context, proName);
                    break;
                default:
                    Log.d("commonsdk", " ------ get Properties obj , param location is error ------ ");
                    break;
            }

            if (in != null) {
                properties.load(in);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs whether loading succeeded or threw, so the stream is always released.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return properties;

    }

    public static String getValue4Properties(Context context, String name, String key) {
        // Stays empty only when the file is in neither location; a file without the key gives null
        // instead.
        String defResult = "";
        if (FileUtils.isExistInAssets(context, name)) {
            defResult = PropertiesUtil.accessProFromAssets(context, name, key);
        }
        // Checked second, so when both locations hold the file the META-INF value replaces the
        // assets value, even with null if the key exists only in assets.
        if (FileUtils.isExistInMetaInf(context, name)) {
            defResult = PropertiesUtil.accessProFromMetaInf(context, name, key);
        }

        return defResult;
    }
}
