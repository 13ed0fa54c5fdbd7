/*
 * Robolectric tests for the tools package: host address switching, properties read from assets and
 * META-INF, typed preferences, once-a-day dialog checks and batched log files on external storage.
 * Each test drives the static helpers directly against the Robolectric application or a built
 * activity, then checks the result by reading back stored values or files. The log test depends on
 * the exact order of its calls, since buffering, mounting and init each change what reaches disk.
 */
package cn.draritro.tools;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;

import cn.draritro.commonsdk.api.HostKKK;
import cn.draritro.tools.log.LogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each switch rewrites only its own addresses: after changeHostMaJia the order address changes
     * but check-imei keeps its online value, and the final changeHostOnline still leaves
     * bind-phone on a different host from the other online addresses.
     */
    @Test
    public void hostSwitchesSetOnlyTheAddressesEachNames() {
        HostKKK.changeHostDemo();
        assertEquals("http://api.demo.example:8002/?ct=pay&ac=make_order", HostKKK.BASIC_URL_ORDER);
        assertEquals("http://api.demo.example:8002/?channel=shiyue&ct=notify", HostKKK.NOTIFI_URL_SHIYUE);
        HostKKK.changeHostTest();
        assertEquals("https://pay.test.example?ct=pay&ac=make_order", HostKKK.BASIC_URL_ORDER);
        assertEquals("https://pay.test.example/?channel=yxf&ct=notify", HostKKK.NOTIFI_URL_YXF);
        HostKKK.changeHostOnline();
        assertEquals("https://pay.sdk.example/?ct=pay&ac=order_status", HostKKK.NOTIFI_URL_ORDER_STATUS);
        HostKKK.changeHostMaJia();
        assertEquals("https://pay.mirror.example/?ct=pay&ac=make_order", HostKKK.BASIC_URL_ORDER);
        assertEquals("https://pay.sdk.example/?ct=init&ac=check_imei", HostKKK.BASIC_URL_CHECK_IMEI);
        HostKKK.changeHostOnline();
        assertEquals("https://user.mirror.example/?ct=user&ac=bind_phone", HostKKK.NOTIFI_URL_BIND_PHONE);
    }

    /**
     * The asserts show commonsdk.properties in both places: the assets copy has an empty utma and
     * no channel, the META-INF copy has both, and getValue4Properties takes the META-INF value.
     */
    @Test
    public void propertiesComeFromAssetsOrMetaInfWithMetaInfWinning() {
        String name = "commonsdk.properties";
        assertEquals("", PropertiesUtil.accessProFromAssets(app, name, "utma"));
        assertEquals("meta-mark", PropertiesUtil.accessProFromMetaInf(app, name, "utma"));
        HashMap<String, String> keys = new HashMap<>();
        // The map's values are placeholders; each lookup returns the keys with their values from
        // that file, null where the file lacks the key.
        keys.put("utma", "?");
        keys.put("channel", "?");
        assertEquals("meta-channel", PropertiesUtil.accessProFromMetaInf(app, name, keys).get("channel"));
        assertNull(PropertiesUtil.accessProFromAssets(app, name, keys).get("channel"));
        assertEquals("meta-mark", PropertiesUtil.getValue4Properties(app, name, "utma"));
        // A missing properties file yields an empty string, not null.
        assertEquals("", PropertiesUtil.getValue4Properties(app, "missing.properties", "utma"));
    }

    static class Bean implements Serializable {
        String name = "kkk";
    }

    /**
     * Each value is stored under the simple name of its boxed class (String, Integer, Boolean,
     * Float, Long), and a key never stored falls back to the given default, here 7.
     */
    @Test
    public void preferencesKeepEachTypeAndBeans() {
        Object[] values = {"s", 1, true, 1.5f, 2L};
        for (Object value : values) {
            SPUtils.put(app, value.getClass().getSimpleName(), value);
        }
        for (Object value : values) {
            // Every key exists here, so the default is not returned; the String case passes "" to
            // show that "s" still comes back.
            assertEquals(value, SPUtils.get(app, value.getClass().getSimpleName(), value instanceof String ? "" : value));
        }
        assertEquals(7, SPUtils.get(app, "absent", 7));
        SPUtils.putBean(app, "bean", new Bean());
        assertEquals("kkk", ((Bean) SPUtils.getBean(app, "bean")).name);
        // Six entries: the five typed values plus the serialized bean.
        assertEquals(6, SPUtils.getAll(app).size());
        SPUtils.remove(app, "String");
        assertFalse(SPUtils.contains(app, "String"));
        assertTrue(SPUtils.contains(app, "Long"));
        SPUtils.clear(app);
        assertTrue(SPUtils.getAll(app).isEmpty());
    }

    @Test
    public void dialogsShowOncePerDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertTrue(SPUtils.getDialogShowTimeByName(activity, "notice"));
        assertFalse(SPUtils.getDialogShowTimeByName(activity, "notice"));
        assertTrue(SPUtils.getDialogShowTimeByName(activity, "gift"));
        // Backdating the stored time by 86400000 ms, one day, in the default pattern makes the
        // notice show again.
        String yesterday = DateUtils.getDateTimeByStr(new Date(System.currentTimeMillis() - 86400000L), null);
        activity.getSharedPreferences("app_dialog_show_time_by_notice", 0).edit().putString("time", yesterday).commit();
        assertTrue(SPUtils.getDialogShowTimeByName(activity, "notice"));
    }

    @Test
    public void logLinesAreWrittenInBatchesOfTenToTodaysFile() throws Exception {
        // Logs go to kkk_tools under external storage; a file named for 2000-01-01 stands for an
        // expired day, which init must delete.
        File dir = new File(Environment.getExternalStorageDirectory(), "kkk_tools");
        assertTrue(dir.mkdirs());
        File expired = new File(dir, "2000-01-01-1.txt");
        assertTrue(expired.createNewFile());
        // Lines logged before storage is mounted stay buffered, then go out with the first write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        for (int i = 1; i <= 12; i++) {
            LogManager.log("test", "early" + i);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (int i = 1; i <= 2; i++) {
            LogManager.log("test", "line" + i);
        }
        // By the time init returns, the file holds the early lines and line1 but not line2, which
        // stays buffered.
        LogManager.init(Robolectric.buildActivity(Activity.class).get());
        assertFalse(expired.exists());
        List<File> files = LogManager.getTodayLogFiles();
        // Only one file exists for today, named yyyy-MM-dd followed by -1.txt.
        assertEquals(Arrays.asList(DateUtils.getDate("yyyy-MM-dd") + "-1.txt"), names(files));
        String written = FileUtils.readFile(files.get(0).getPath());
        // Each line is written as tag:message followed by " |&|", and the entry also records the
        // calling test method.
        assertTrue(written.contains("test:early12 |&|") && written.contains("test:line1 |&|"));
        assertFalse(written.contains("line2"));
        assertTrue(written.contains("ToolsTest.logLinesAreWrittenInBatchesOfTenToTodaysFile"));

        // line2 to line11 make ten buffered lines, and reaching ten alone does not write them.
        for (int i = 3; i <= 11; i++) {
            LogManager.log("test", "line" + i);
        }
        assertFalse(FileUtils.readFile(files.get(0).getPath()).contains("line11"));
        // line12's arrival writes those ten out, while line12 itself stays buffered.
        LogManager.log("test", "line12");
        String tenLines = FileUtils.readFile(files.get(0).getPath());
        assertTrue(tenLines.contains("test:line11 |&|"));
        assertFalse(tenLines.contains("line12"));

        // logAtOnce writes at once, taking the still-buffered line12 along with its own line.
        LogManager.logAtOnce("test", "at once");
        String flushed = FileUtils.readFile(files.get(0).getPath());
        assertTrue(flushed.contains("test:line12 |&|") && flushed.contains("test:at once |&|"));
        LogManager.readLogFile();
        LogManager.deleteTodayLogAllFile();
        // After deletion getTodayLogFiles returns null, not an empty list.
        assertNull(LogManager.getTodayLogFiles());
    }

    /**
     * File names only, so the assertion ignores the directory path.
     */
    private static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }
}
