/*
 * Wraps Android SharedPreferences so that callers can read and write simple values,
 * Java-serialized objects and per-name daily flags with one static call. Every general method
 * opens the same private preferences file, FILE_NAME, and writes through EditorApplier, which uses
 * apply when it can be found and commit otherwise. Reads pick the typed getter from the runtime
 * type of the default value, and writes pick the typed setter from the runtime type of the value.
 * The dialog-time pair keeps each name in its own preferences file, so clear and remove do not
 * touch those entries.
 */
package cn.draritro.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

/**
 *  偏好设置-工具类
 */
public class SPUtils {

    /**
     * Name of the shared preferences file behind every method except the dialog-time pair.
     */
    public static final String FILE_NAME = "kkk_tools_data";

    private SPUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 清除保存的数据
     */
    public static void clear(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // Only entries in FILE_NAME are removed; the per-name dialog files are left as they are.
        EditorApplier.apply(editor);
    }

    /**
     * 查询某个key是否存在
     */
    public static boolean contains(Context context, final String key) {
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return preferences.contains(key);
    }

    /**
     * 根据key得到内容
     *
     * @param key          存储节点名称
     * @param defaultValue 获取不到的时候返回的默认值
     */
    public static Object get(Context context, String key, Object defaultValue) {
        // Returns null instead of the default when any argument is unusable, so callers must
        // handle null as well as the default.
        if (context == null || defaultValue == null || TextUtils.isEmpty(key)) {
            return null;
        }

        Object object = null;
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The default's type picks the getter: a default of 0 calls getInt, while 0L calls
        // getLong. A stored value of another type makes SharedPreferences throw
        // ClassCastException, and a default of any other type, such as Double, falls through and
        // returns null.
        if (defaultValue instanceof String) {
            object = preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            object = preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            object = preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            object = preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            object = preferences.getLong(key, (Long) defaultValue);
        }
        return object;
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getAll();
    }

    /**
     * 存储对象，按照key存储，需要Serializable支持。
     *
     * @param key 存储节点名称
     * @param obj 保存的对
     */
    public static void putBean(Context context, String key, Object obj) {
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Objects are stored with Java serialization and then Base64 text, so only Serializable
        // objects are accepted; anything else throws IllegalArgumentException instead of being
        // written.
        if (obj instanceof Serializable) {// obj必须实现序列化
            try {
                // 写入字节
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(obj);
                // 将字节流编码成base64的字符窜
                String objectVal = new String(Base64.encode(baos.toByteArray(),
                        Base64.DEFAULT));
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(key, objectVal);
                EditorApplier.apply(editor);
            } catch (IOException e) {
                // A serialization failure is only logged, and nothing is written for the key.
                LogUtils.e(e);
            }

        } else {
            throw new IllegalArgumentException("the obj must implement Serializble");
        }
    }

    /**
     * 获取保存的Obj对象
     */
    public static Object getBean(Context context, String key) {
        Object obj = null;
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        try {
            String objectVal = preferences.getString(key, "");
            // An empty or missing entry means no object is stored, and null is returned without
            // decoding.
            if (!objectVal.equals("")) {
                byte[] buffer = Base64.decode(objectVal.getBytes(),
                        Base64.NO_PADDING);
                ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
                ObjectInputStream ois = new ObjectInputStream(bais);
                obj = ois.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * 普通对象存储方式
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Types with a typed setter keep that type. Anything else, such as a Double 1.5, is stored
        // as its toString text "1.5" and must be read back with a String default. A null value
        // reaches toString and throws NullPointerException.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }

        EditorApplier.apply(editor);
    }

    /**
     * 删除一个键值
     */
    public static void remove(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        EditorApplier.apply(editor);
    }

    public static void setDialogShowTimeByName(Activity mActivity, String name) {
        String time = DateUtils.getDateTimeByStr(new Date(), null);
        // Each name gets its own preferences file, so flags for different dialogs never share a
        // key.
        SharedPreferences sp = mActivity.getSharedPreferences("app_dialog_show_time_by_" + name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("time", time);
        // commit writes synchronously, so the time is saved before getDialogShowTimeByName
        // compares it.
        editor.commit();
    }

    /**
     * Returns true at most once per local calendar day for each name, and records the current time
     * whenever it returns true. The first call ever for a name also counts as a new day. Example:
     * shown at 23:50 and checked again at 00:10 gives a different day of month, so the result is
     * true; checked at 08:00 and again at 20:00 on the same day gives false.
     */
    public static boolean getDialogShowTimeByName(Activity mActivity, String name) {
        boolean result = false;
        SharedPreferences sp = mActivity.getSharedPreferences("app_dialog_show_time_by_" + name, Context.MODE_PRIVATE);
        String time = sp.getString("time", null);
        if (time == null) {
            setDialogShowTimeByName(mActivity, name);
            result = true;
        } else {
            // Parsed with the same null pattern argument that was used to format the time, so the
            // stored string must round-trip through DateUtils.
            Date showDate = DateUtils.getStrByDataTime(time, null);
            Date currentDate = new Date();
            // Year, month and day of month are all compared, so the same day in a different month
            // or year still counts as a new day.
            if (showDate.getYear() != currentDate.getYear()
                    || showDate.getMonth() != currentDate.getMonth()
                    || showDate.getDate() != currentDate.getDate()) {// 同一天只显示一次对话框！
                setDialogShowTimeByName(mActivity, name);
                result = true;
            }
        }
        return result;
    }

    /**
     * 优先通过反射调用apply，不可用时退回commit
     */
    private static class EditorApplier {
        /**
         * Resolved once, when the class initializes; null here sends every write to commit.
         */
        private static final Method applyMethod = lookupApplyMethod();

        private static Method lookupApplyMethod() {
            Method applyMethod = null;
            try {
                applyMethod = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException ex) {
                LogUtils.e(ex);
            }
            return applyMethod;
        }

        /**
         * Any failure while invoking apply is logged and falls back to commit, so the edit is
         * still written either way.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Exception ex) {
                LogUtils.e(ex);
            }
            editor.commit();
        }
    }
}
