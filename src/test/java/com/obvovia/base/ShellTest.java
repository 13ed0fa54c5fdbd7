/*
 * Boots AppActivity through TestApp with an observer ProjectBase that logs each callback it gets
 * under the "Component" tag. The tests then check how ProjectManager fills its component list
 * (observer, SysTools, SDK), forwards activity events to every entry, and routes InvokeSDKMethod
 * names through BaseSdk. Replies to Lua are read from log lines under Cocos2dxLuaJavaBridge.
 * Anything an SDK method starts is read from Robolectric's record of started intents.
 */
package com.obvovia.base;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.lanvolor.kkkwan.AppActivity;
import com.obvovia.base.sdk.BaseSdk;
import com.obvovia.base.systools.SysTools;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() throws Exception {
        // The observer becomes entry 0 of the component list. Its onCreate log names the SDK
        // class, which shows the SDK already exists when components are created.
        controller = TestApp.launch(new ProjectBase() {
            private void log(String call) {
                Log.i("Component", call);
            }
            @Override public void onCreate() { log("create with " + ProjectManager.getInstance().getSDK().getClass().getSimpleName()); }
            @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { log("result " + requestCode); }
            @Override public void onDestroy() { log("destroy"); }
            @Override public void onNewIntent(Intent intent) { log("intent " + intent.getAction()); }
            @Override public void onPause() { log("pause"); }
            @Override public void onRestart() { log("restart"); }
            @Override public void onResume() { log("resume"); }
            @Override public void onStart() { log("start"); }
            @Override public void onStop() { log("stop"); }
        });
        activity = controller.get();
    }

    private static List<String> luaCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
            calls.add(item.msg);
        }
        return calls;
    }

    private static void invoke(String name, String param) {
        ProjectManager.InvokeSDKMethod(name, param);
        // Idling runs whatever the call posted to the main looper, so its effects are visible by
        // the time invoke returns.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startBuildsTheHubAndForwardsTheLifecycleToEveryComponent() throws Exception {
        ProjectManager hub = ProjectManager.getInstance();
        assertSame(activity, hub.getProjectActivity());
        assertSame(activity, hub.getSDK().GetActivity());
        // Index 0 is the observer, index 1 is SysTools, and index 2 is the same SDK object that
        // the hub returns.
        List<ProjectBase> components = TestApp.components();
        assertTrue(components.get(1) instanceof SysTools);
        assertSame(hub.getSDK(), components.get(2));
        assertEquals(BaseSdk.class, hub.getSDK().getClass());
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());

        Intent request = new Intent(Intent.ACTION_PICK);
        // A result for request code 7 reaches the observer as "result 7" through ProjectManager.
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        controller.newIntent(new Intent("com.lanvolor.kkkwan.PUSH"));
        // The expected list shows each step forwarded exactly once in Android order, after the
        // create, start and resume that setup() produced. The restart is followed again by start
        // and resume.
        controller.pause().stop().restart().resume().pause().stop().destroy();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Component")) {
            calls.add(item.msg);
        }
        assertEquals(Arrays.asList("create with BaseSdk", "start", "resume", "result 7", "intent com.lanvolor.kkkwan.PUSH",
                "pause", "stop", "restart", "start", "resume", "pause", "stop", "destroy"), calls);
    }

    @Test
    public void recreatedActivityGetsItsOwnSysToolsAndSdkOnce() throws Exception {
        ProjectBase firstSysTools = TestApp.components().get(1);
        // Recreating replaces the components rather than adding to them. The list stays at three
        // entries, SysTools is a new instance, and the hub's SDK is bound to the new activity.
        AppActivity recreated = controller.recreate().get();
        List<ProjectBase> components = TestApp.components();
        assertEquals(3, components.size());
        assertTrue(components.get(1) instanceof SysTools);
        assertNotSame(firstSysTools, components.get(1));
        assertSame(recreated, ProjectManager.getInstance().getSDK().GetActivity());
        assertSame(ProjectManager.getInstance().getSDK(), components.get(2));
    }

    @Test
    public void sdkExitAnswersLuaWithTheSameParam() {
        // SDKExit echoes its param back to Lua inside SDKExitCallback.
        invoke("SDKExit", "bye");
        assertEquals(Arrays.asList("SDKExitCallback(bye)"), luaCalls());
    }

    @Test
    public void unknownNameMapsToZeroAndDoesNothing() {
        BaseSdk sdk = ProjectManager.getInstance().getSDK();
        // An unknown name maps to 0, and invoking it neither calls Lua nor starts an activity.
        assertEquals(0, sdk.GetMethodID("Foo"));
        assertEquals(BaseSdk.SDK_PAY, sdk.GetMethodID("SDKPay"));
        invoke("Foo", "bye");
        assertTrue(luaCalls().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nullParamIsLoggedAndPassedOnAsEmpty() {
        // A null param is logged under the BaseSdk tag and passed on as empty, which gives
        // "SDKExitCallback()".
        invoke("SDKExit", null);
        assertEquals(Arrays.asList("SDKExitCallback()"), luaCalls());
        assertEquals("handleMessage method param is empty", ShadowLog.getLogsForTag("BaseSdk").get(0).msg);
    }

    @Test
    public void updateCheckOpensTheUrlInABrowser() {
        // The param is used directly as the URL of an ACTION_VIEW intent.
        invoke("SDKCheckUpdate", "https://update.example/kkkwan.apk");
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://update.example/kkkwan.apk", browser.getDataString());
    }

    @Test
    public void restartAsksProcessPhoenixForTheLauncherActivity() {
        // DoRestart starts ProcessPhoenix's activity. The first intent in its restart list targets
        // AppActivity, so the restarted process opens there.
        invoke("DoRestart", "");
        Intent phoenix = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProcessPhoenix.class.getName(), phoenix.getComponent().getClassName());
        ArrayList<Intent> restart = phoenix.getParcelableArrayListExtra("phoenix_restart_intents");
        assertEquals(AppActivity.class.getName(), restart.get(0).getComponent().getClassName());
    }

    @Test
    public void titleViewAddsTwoImageStripsOverTheFrame() {
        // Child 0 of the content view is the frame the strips are added to. It must start empty,
        // because two strips make the count exactly 2.
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // 120 is the height of both images, and 60 is the top margin of the second one only. Both
        // image files have to decode to bitmaps.
        activity.AddTitleView(120, 60, "title.png", "title_desc.png");
        assertEquals(2, frame.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView strip = (ImageView) ((ViewGroup) frame.getChildAt(i)).getChildAt(0);
            assertNotNull(((BitmapDrawable) strip.getDrawable()).getBitmap());
            assertEquals(120, strip.getLayoutParams().height);
        }
        ImageView desc = (ImageView) ((ViewGroup) frame.getChildAt(1)).getChildAt(0);
        assertEquals(60, ((LinearLayout.LayoutParams) desc.getLayoutParams()).topMargin);
    }

    @Test
    public void localIpAddressIsThisDevicesIpv4Address() throws Exception {
        // The address must be dotted IPv4, not loopback, and bound to a real interface of the
        // machine running the test.
        String ip = ProjectManager.getInstance().getLocalIpAddress();
        assertTrue(ip, ip.matches("\\d+\\.\\d+\\.\\d+\\.\\d+"));
        InetAddress address = InetAddress.getByName(ip);
        assertFalse(address.isLoopbackAddress());
        assertNotNull(NetworkInterface.getByInetAddress(address));
    }
}
