/*
 * Gathers static helpers used across the SDK: opening a URL in a browser or an in-app web page,
 * and building gradient selector backgrounds. It also picks fallback strings, checks a date window
 * and probes for optional Bugly and data SDK classes. It keeps update info and once-a-day dialog
 * timestamps in SharedPreferences. Each save method has a matching load or should-show method that
 * reads the same file and keys.
 */
package cn.welmefen.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.fish.common.FishWebActivity;
import cn.welmefen.common.entry.AppUpdate;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkFlag;
import cn.jcplay.common.JCPlayWebActivity;
import cn.draritro.commonsdk.GmPageActivity;
import cn.draritro.tools.DateUtils;

import java.util.Date;
import java.util.List;

public class SdkHelper {

    public static boolean initFlag = false;

    /**
     * An empty or null url returns before openMode is read.
     */
    public static void openWebPage(Context pContext, SdkFlag sdkFlag, final String url, String openMode) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // "1" opens url in an external viewer, "0" opens the in-app page for sdkFlag, and any
        // other openMode does nothing.
        if (openMode.equals("1")) {
            Uri mUri = Uri.parse(url);
            pContext.startActivity(new Intent(Intent.ACTION_VIEW, mUri));
        } else if (openMode.equals("0")) {
            Intent intent = new Intent();
            switch (sdkFlag) {
                case KKK:
                    intent.setClass(pContext, GmPageActivity.class);
                    break;
                case FISH:
                    intent.setClass(pContext, FishWebActivity.class);
                    break;
                case JCPLAY:
                    intent.setClass(pContext, JCPlayWebActivity.class);
                    break;
                default:
                    break;
            }
            // This checks that the manifest declares the chosen activity, since startActivity
            // would otherwise throw ActivityNotFoundException. When none is found, a toast is
            // shown instead.
            List<ResolveInfo> list = pContext.getPackageManager().queryIntentActivities(intent, 0);
            if (list.size() == 0) {
                ToastUtils.show(pContext, "WebActivity未配置");
            } else {
                intent.putExtra("gm_url", url);
                // The SdkFlag enum travels as a Serializable extra, next to the url stored under
                // "gm_url".
                intent.putExtra("sdkFlag", sdkFlag);
                pContext.startActivity(intent);
            }
        }

    }

    public static StateListDrawable createSelectorDrawable(Context context, int color1,
                                                           int color3, int cornerType) {
        // Pressed and selected states run color3 to color1, and the normal state runs the
        // reverse.
        StateListDrawable selectorDrawable = new StateListDrawable();
        //select
        selectorDrawable.addState(new int[]{android.R.attr.state_pressed}, ShapeFactory.createGradientDrawable(color3, color1, cornerType, 0));
        // StateListDrawable uses the first entry whose states match, so the pressed and selected
        // entries must stay ahead of the enabled one. Otherwise a view that is both enabled and
        // pressed would show the normal gradient. A disabled view that is neither pressed nor
        // selected matches none of the three entries.
        selectorDrawable.addState(new int[]{android.R.attr.state_selected}, ShapeFactory.createGradientDrawable(color3, color1, cornerType, 0));
        //normal
        selectorDrawable.addState(new int[]{android.R.attr.state_enabled}, ShapeFactory.createGradientDrawable(color1, color3, cornerType, 0));
        return selectorDrawable;
    }

    public static String pickNonEmpty(String original, String backup) {
        // Null and empty both count as empty: pickNonEmpty("", "x") returns "x".
        return TextUtils.isEmpty(original) ? backup : original;
    }

    public static String getProductDesc(SdkChargeInfo info) {
        // The same fallback rule applies here: a null or empty description yields the product
        // name.
        return !TextUtils.isEmpty(info.getDes()) ? info.getDes() : info.getProductName();
    }

    public static class ShapeFactory extends View {
        public ShapeFactory(Context context) {
            super(context);
        }

        /**
         * Every createGradientDrawable call replaces this shared field with a new drawable and
         * returns that same instance.
         */
        public static GradientDrawable drawable;

        public static GradientDrawable createGradientDrawable(int color1, int color2, int type,
                                                              int alpha) {
            // TOP_BOTTOM puts color1 at the top and color2 at the bottom.
            drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{color1, color2});

            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setGradientRadius((float) (60 * Math.sqrt(2)));
            // type picks which corners get a 12 px radius: 1 top, 2 bottom, 3 top-right and
            // bottom-left, 4 top-left and bottom-right, 5 left side, 6 right side, 7 all. Any
            // other value keeps square corners.
            if (type == 1) {
                drawable = applyCorners(drawable, 12, 12, 0, 0);
            }
            if (type == 2) {
                drawable = applyCorners(drawable, 0, 0, 12, 12);
            }
            if (type == 3) {
                drawable = applyCorners(drawable, 0, 12, 12, 0);
            }
            if (type == 4) {
                drawable = applyCorners(drawable, 12, 0, 0, 12);
            }
            if (type == 5) {
                drawable = applyCorners(drawable, 12, 0, 12, 0);
            }
            if (type == 6) {
                drawable = applyCorners(drawable, 0, 12, 0, 12);
            }
            if (type == 7) {
                drawable = applyCorners(drawable, 12, 12, 12, 12);
            }
            // An alpha of 0 means "keep the drawable's default opacity", so full transparency
            // cannot be requested here.
            if (alpha != 0) {
                drawable.setAlpha(alpha);
            }
            return drawable;
        }

        static GradientDrawable applyCorners(GradientDrawable drawable, float topLeftRadius,
                                             float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
            // setCornerRadii takes x and y pairs in the order top-left, top-right, bottom-right,
            // bottom-left. The two bottom arguments are therefore swapped relative to the
            // parameter list.
            drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius});
            return drawable;
        }

    }

    /**
     * 判断当前是否在有效期内
     */
    public static boolean isWithinDateRange(String beginTime, String endTime) {
        long now = new Date().getTime();
        long beginTimeLong = DateUtils.parseDate(beginTime).getTime();
        long endTimeLong = DateUtils.parseDate(endTime).getTime();
        // Both bounds are exclusive: a now equal to beginTime or to endTime returns false.
        return beginTimeLong < now && now < endTimeLong;
    }

    public static boolean isBuglyAvailable(Context context) {
        boolean result = false;
        // Returns true only when the manifest does not close Bugly and the CrashReport class can
        // be loaded, so apps without the library skip it.
        if (isBuglyClosed(context)) {
            Logger.log("sdk不执行bugly");
        } else {
            try {
                Class.forName("com.tencent.bugly.crashreport.CrashReport");
                result = true;
            } catch (ClassNotFoundException e) {
                Logger.log("bugly access error...");
            }
        }

        return result;
    }

    public static boolean isBuglyClosed(Context context) {
        // result starts as true, so a failed package lookup counts as closed. Absent metadata or a
        // missing BUGLY_CLOSE key leaves Bugly open.
        boolean result = true;
        PackageManager packageManager = context.getPackageManager();

        try {
            // GET_META_DATA is required for metaData to be filled in.
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            result = appInfo.metaData != null && appInfo.metaData.getBoolean("BUGLY_CLOSE");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 是否接入数据平台
     */
    public static boolean isDataSdkPresent(Context context) {
        boolean result = true;
        try {
            // Only the presence of the class decides the result; no method of it is called.
            Class.forName("cn.draritro.data.DataManager");
        } catch (ClassNotFoundException e) {
            Logger.log("not found acme data sdk");
            result = false;
        }

        return result;
    }

    /**
     * 保存更新信息
     */
    public static void saveAppUpdate(Activity activity, AppUpdate update) {
        SharedPreferences preferences = activity.getSharedPreferences("app_init_update_info", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // A null update clears the stored info. putString with null removes the key, so
        // loadAppUpdate then returns null.
        if (update != null) {
            editor.putString("last_app_version", update.last_app_version);
            editor.putString("update_url", update.update_url);
            editor.putInt("is_update", update.is_update);
            editor.putInt("is_auto_cfg", update.is_auto_cfg);
            editor.putInt("update_type", update.update_type);
            editor.putInt("task_id", update.task_id);
            editor.putString("package_id", update.package_id);
        } else {
            editor.putString("last_app_version", null);
            editor.putString("update_url", null);
            editor.putInt("is_update", 0);
            editor.putInt("is_auto_cfg", 0);
            editor.putInt("update_type", 0);
            editor.putInt("task_id", 0);
            editor.putString("package_id", null);
        }
        // commit writes synchronously, so a following loadAppUpdate sees the new values.
        editor.commit();
    }

    /**
     * 读取更新信息
     */
    public static AppUpdate loadAppUpdate(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences("app_init_update_info", Activity.MODE_PRIVATE);
        String last_app_version = preferences.getString("last_app_version", null);
        AppUpdate mAppUpdate = null;
        // A null or empty last_app_version means nothing is stored, and null is returned.
        if (last_app_version != null && !last_app_version.isEmpty()) {
            mAppUpdate = new AppUpdate();
            mAppUpdate.last_app_version = last_app_version;
            mAppUpdate.update_url = preferences.getString("update_url", null);
            mAppUpdate.is_update = preferences.getInt("is_update", 0);
            mAppUpdate.is_auto_cfg = preferences.getInt("is_auto_cfg", 0);
            mAppUpdate.update_type = preferences.getInt("update_type", 0);
            mAppUpdate.task_id = preferences.getInt("task_id", 0);
            // Unlike the other strings, package_id falls back to "0" rather than null.
            mAppUpdate.package_id = preferences.getString("package_id", "0");
        }
        return mAppUpdate;
    }

    public static void saveUpdateDialogTime(Activity activity) {
        String time = DateUtils.getDateTimeByStr(new Date(), null);
        SharedPreferences preferences = activity.getSharedPreferences("app_update_dialog_show_time", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("time", time);
        edit.commit();
    }

    public static boolean shouldShowUpdateDialog(Activity activity) {
        boolean res = true;
        SharedPreferences preferences = activity.getSharedPreferences("app_update_dialog_show_time", Activity.MODE_PRIVATE);
        String time = preferences.getString("time", null);
        // The first call records now and returns true. Later calls return true only on a new
        // calendar day, and that call records the new time. So asking also counts as showing.
        if (time == null) {
            saveUpdateDialogTime(activity);
        } else {
            Date d = DateUtils.getStrByDataTime(time, null);
            // The checks use year, month and day of month in the default time zone, so two times
            // hours apart on the same day count as one day.
            Date now = new Date();
            // show at most once per calendar day
            if (d.getYear() != now.getYear() || d.getMonth() != now.getMonth() || d.getDate() != now.getDate()) {
                saveUpdateDialogTime(activity);
            } else {
                res = false;
            }
        }
        return res;
    }

    public static void saveDialogShowTime(Activity activity, String type) {
        String time = DateUtils.getDateTimeByStr(new Date(), null);
        // Each type gets its own preferences file, so dialog types are throttled independently.
        // For example, type "a" uses app_dialog_show_time_type_a.
        SharedPreferences preferences = activity.getSharedPreferences("app_dialog_show_time_type_" + type, Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("time", time);
        edit.commit();
    }

    public static boolean shouldShowDialog(Activity activity, String type) {
        boolean res = true;
        SharedPreferences preferences = activity.getSharedPreferences("app_dialog_show_time_type_" + type, Activity.MODE_PRIVATE);
        String time = preferences.getString("time", null);
        // This follows the same once-per-day rule as shouldShowUpdateDialog, kept per type.
        if (time == null) {
            saveDialogShowTime(activity, type);
        } else {
            Date d = DateUtils.getStrByDataTime(time, null);
            Date now = new Date();
            // show at most once per calendar day
            if (d.getYear() != now.getYear() || d.getMonth() != now.getMonth() || d.getDate() != now.getDate()) {
                saveDialogShowTime(activity, type);
            } else {
                res = false;
            }
        }

        return res;
    }

    public static void saveInitDay(Context context, String day) {
        SharedPreferences preferences = context.getSharedPreferences("commonsdk_init_info", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // The day string is stored as given; its format is not checked.
        edit.putString("init_day", day);
        edit.commit();
    }

    public static String getInitDay(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("commonsdk_init_info", Activity.MODE_PRIVATE);
        // Returns an empty string, not null, when no day was saved.
        return preferences.getString("init_day", "");
    }

}
