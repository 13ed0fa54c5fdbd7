/*
 * Checks SdkHelper's static helpers against a Robolectric Activity. They cover opening web pages
 * by a mode string, building a two-colour selector drawable, picking text, checking date ranges,
 * detecting optional SDKs, and keeping an AppUpdate and once-a-day dialog flags in
 * SharedPreferences. Most tests read what Robolectric records, such as started intents, toasts and
 * shadow state, rather than return values.
 */
package cn.welmefen.common.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.draritro.commonsdk.GmPageActivity;
import cn.draritro.tools.DateUtils;
import cn.fish.common.FishWebActivity;
import cn.welmefen.common.entry.AppUpdate;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkFlag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SdkHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void webPageOpensOutsideInsideOrNotAtAll() {
        // Mode "1" hands the URL to an ACTION_VIEW intent for whatever app can show it.
        SdkHelper.openWebPage(activity, SdkFlag.KKK, "https://gm.example/help", "1");
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://gm.example/help", viewer.getDataString());

        // Mode "0" with the FISH flag starts FishWebActivity. Building that activity from the
        // captured intent shows that it loads the same URL into the WebView it places first in the
        // content view.
        SdkHelper.openWebPage(activity, SdkFlag.FISH, "https://gm.example/help", "0");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(FishWebActivity.class.getName(), page.getComponent().getClassName());
        FishWebActivity shown = Robolectric.buildActivity(FishWebActivity.class, page).setup().get();
        WebView webView = (WebView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://gm.example/help", shadowOf(webView).getLastLoadedUrl());

        // An empty URL and mode "2" both start nothing, and the single null check below covers
        // both.
        SdkHelper.openWebPage(activity, SdkFlag.KKK, "", "1");
        SdkHelper.openWebPage(activity, SdkFlag.KKK, "https://gm.example/help", "2");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With GmPageActivity removed from the package manager, mode "0" with the KKK flag has no
        // page to start, so the helper shows the toast checked below instead.
        shadowOf(activity.getPackageManager()).removeActivity(new ComponentName(activity, GmPageActivity.class));
        SdkHelper.openWebPage(activity, SdkFlag.KKK, "https://gm.example/help", "0");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("WebActivity未配置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectorRunsPressedAndSelectedOneWayAndNormalTheOther() {
        // The selector has three states. State 0 runs the gradient from the second colour to the
        // first, and state 2 from the first to the second. In state 0 the top two corners are
        // rounded to 12 and the bottom two are square.
        StateListDrawable selector = SdkHelper.createSelectorDrawable(activity, 0xFF111111, 0xFF333333, 1);
        assertEquals(3, selector.getStateCount());
        GradientDrawable pressed = (GradientDrawable) selector.getStateDrawable(0);
        assertArrayEquals(new int[]{0xFF333333, 0xFF111111}, pressed.getColors());
        assertArrayEquals(new float[]{12, 12, 12, 12, 0, 0, 0, 0}, pressed.getCornerRadii(), 0f);
        assertArrayEquals(new int[]{0xFF111111, 0xFF333333}, ((GradientDrawable) selector.getStateDrawable(2)).getColors());
    }

    @Test
    public void textAndDateRules() {
        // The second argument is used only when the first is empty.
        assertEquals("original", SdkHelper.pickNonEmpty("original", "backup"));
        assertEquals("backup", SdkHelper.pickNonEmpty("", "backup"));
        SdkChargeInfo info = new SdkChargeInfo();
        // The description, once set, takes the place of the product name.
        info.setProductName("60 gems");
        assertEquals("60 gems", SdkHelper.getProductDesc(info));
        info.setDes("gems for the shop");
        assertEquals("gems for the shop", SdkHelper.getProductDesc(info));

        // The strings are made with DateUtils' default format an hour either side of the current
        // time, so every range below is judged against the clock.
        long now = System.currentTimeMillis();
        String hourAgo = DateUtils.getDateTimeByStr(new Date(now - 3600000L), null);
        String inAnHour = DateUtils.getDateTimeByStr(new Date(now + 3600000L), null);
        assertTrue(SdkHelper.isWithinDateRange(hourAgo, inAnHour));
        // A range that starts an hour ahead has not begun yet, and one that ended an hour ago is
        // over, so both give false.
        assertFalse(SdkHelper.isWithinDateRange(inAnHour, inAnHour));
        assertFalse(SdkHelper.isWithinDateRange("2020-01-01 00:00:00", hourAgo));
    }

    @Test
    public void sdkPresenceFromManifestAndClassPath() {
        // With the test manifest, Bugly is neither switched off nor missing, and the data SDK is
        // absent.
        assertFalse(SdkHelper.isBuglyClosed(activity));
        assertTrue(SdkHelper.isBuglyAvailable(activity));
        assertFalse(SdkHelper.isDataSdkPresent(activity));
        // With the application meta-data bundle removed, Bugly still reads as not closed rather
        // than throwing.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = null;
        assertFalse(SdkHelper.isBuglyClosed(activity));
    }

    @Test
    public void appUpdateRoundTripsAndNullClearsIt() {
        AppUpdate update = new AppUpdate();
        update.last_app_version = "1.2.0";
        update.update_url = "https://update.example/kkkwan.apk";
        update.is_update = 1;
        update.task_id = 42;
        SdkHelper.saveAppUpdate(activity, update);
        AppUpdate loaded = SdkHelper.loadAppUpdate(activity);
        assertEquals("1.2.0", loaded.last_app_version);
        assertEquals("https://update.example/kkkwan.apk", loaded.update_url);
        assertEquals(1, loaded.is_update);
        assertEquals(42, loaded.task_id);
        // package_id was never set, yet it loads as "0".
        assertEquals("0", loaded.package_id);
        // Saving null clears the stored update, so the next load gives null.
        SdkHelper.saveAppUpdate(activity, null);
        assertNull(SdkHelper.loadAppUpdate(activity));
    }

    @Test
    public void dialogsShowOncePerDayAndInitDayIsKept() {
        // The first call in a day gives true and the second gives false. Each dialog key, such as
        // "notice" and "gift", is counted apart.
        assertTrue(SdkHelper.shouldShowUpdateDialog(activity));
        assertFalse(SdkHelper.shouldShowUpdateDialog(activity));
        assertTrue(SdkHelper.shouldShowDialog(activity, "notice"));
        assertFalse(SdkHelper.shouldShowDialog(activity, "notice"));
        assertTrue(SdkHelper.shouldShowDialog(activity, "gift"));
        String yesterday = DateUtils.getDateTimeByStr(new Date(System.currentTimeMillis() - 86400000L), null);
        // Writing yesterday's date-time under "time" in this preferences file makes the update
        // dialog due again, so this file and key hold the last time it was shown.
        activity.getSharedPreferences("app_update_dialog_show_time", 0).edit().putString("time", yesterday).commit();
        assertTrue(SdkHelper.shouldShowUpdateDialog(activity));

        // Before anything is saved, the init day reads as an empty string.
        assertEquals("", SdkHelper.getInitDay(activity));
        SdkHelper.saveInitDay(activity, "2026-12-16");
        assertEquals("2026-12-16", SdkHelper.getInitDay(activity));
    }
}
