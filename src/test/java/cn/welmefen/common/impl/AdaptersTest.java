/*
 * Robolectric tests that drive each channel adapter through its CommonSdk calls, then compare the
 * results RecordingServerApi recorded, in order, and the newest log line under the adapter's log
 * tag. The shared activity is fully set up, and the helpers build init info and a charge for
 * order-1 with a chargeMount of 1.
 */
package cn.welmefen.common.impl;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;

import cn.welmefen.common.RecordingServerApi;
import cn.welmefen.common.entry.CommonBackLoginInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.MetaDataUtil;

import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecordingServerApi api = new RecordingServerApi();

    private static SdkInitInfo initInfo(MetaDataUtil metaDataUtil) {
        SdkInitInfo info = new SdkInitInfo();
        info.setMetaDataUtil(metaDataUtil);
        return info;
    }

    private static SdkChargeInfo charge(int amount, String des) {
        SdkChargeInfo info = new SdkChargeInfo();
        info.setOrderId("order-1");
        info.setAmount(amount);
        info.setProductName("60 gems");
        info.setDes(des);
        info.setChargeMount(1);
        return info;
    }

    /**
     * Message of the newest log entry for the tag; it throws if nothing was logged under that tag.
     */
    private static String lastLog(String tag) {
        return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
    }

    @Test
    public void gfanSignsInAsGuestAndChargesAmountOverTen() throws Exception {
        GfanAdapter gfan = new GfanAdapter();
        final String[] preInit = {"not done"};
        // preInit calls back before it returns and passes null, which replaces the "not done"
        // marker.
        gfan.preInit(activity, result -> preInit[0] = result);
        assertNull(preInit[0]);
        // Init with null info reports -1, while an SdkInitInfo without a MetaDataUtil still
        // reports 0.
        gfan.init(activity, null, api);
        gfan.init(activity, new SdkInitInfo(), api);
        gfan.login(activity, new SdkLoginInfo());
        assertFalse(gfan.userId.isEmpty());
        assertFalse(api.loginData.getString("token").isEmpty());
        // An empty description falls back to the product name, and an amount of 600 is logged as
        // 60.
        gfan.pay(activity, charge(600, ""));
        assertEquals("pay order=order-1 amount=60 product=60 gems description=60 gems", lastLog("Gfan"));
        gfan.pay(activity, charge(600, "gems for the shop"));
        assertTrue(lastLog("Gfan").endsWith("description=gems for the shop"));
        assertTrue(gfan.exit(activity));
        gfan.relogin(activity, new SdkLoginInfo());
        // Both pays report -2, exit returns true and reports 0, and relogin signs in again with
        // the same userId and a null changed value.
        assertEquals(Arrays.asList("init -1", "init 0", "login " + gfan.userId + " null", "pay -2", "pay -2",
                "exit 0", "login " + gfan.userId + " null"), api.results);
    }

    @Test
    public void quickSdkReportsEachResultToTheCaller() throws Exception {
        QuickSdkAdapter quick = new QuickSdkAdapter();
        quick.init(activity, initInfo(new MetaDataUtil()), api);
        quick.login(activity, new SdkLoginInfo());
        // The login data carries the channel, game id, a numeric channel code of 1, a uid and a
        // non-empty token.
        assertEquals("jmsht", api.loginData.getString("channel"));
        assertEquals("YOUR_GAME_ID", api.loginData.getString("game_id"));
        assertEquals(1, api.loginData.getInt("channel_code"));
        String uid = api.loginData.getString("uid");
        assertFalse(api.loginData.getString("token").isEmpty());

        SdkExtendData role = new SdkExtendData();
        role.setPartyname("Dragons");
        // Entering the game sets the last role flag, levelling up clears it, and both keep the
        // submitted party name.
        quick.submitEnterGame(activity, role);
        assertTrue(User.getInstance().getLastRoleFlag());
        quick.submitLevelUp(activity, role);
        assertFalse(User.getInstance().getLastRoleFlag());
        assertEquals("Dragons", User.getInstance().getLastRoleInfo().getPartyName());

        // Pay divides 600 by 100 and logs the party name of the last submitted role.
        quick.pay(activity, charge(600, ""));
        assertEquals("pay order=order-1 amount=6 party=Dragons", lastLog("QuickSDK"));
        // The notifiers are fired by hand: a pay success, a logout and a switch to uid-2, which
        // updates the shared login info, marks a user change and replaces the token in the login
        // data.
        QuickSDK.getInstance().getPayNotifier().onSuccess("sdk-1", "order-1", "");
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("uid-2", "token-2"));
        assertEquals("uid-2", CommonBackLoginInfo.getInstance().userId);
        assertTrue(CommonBackLoginInfo.getInstance().isChangeUser);
        assertEquals("token-2", api.loginData.getString("token"));
        // exit returns false here, yet it still reports 0 to the caller.
        assertFalse(quick.exit(activity));
        assertEquals(Arrays.asList("init 0", "login " + uid + " null", "pay -1", "pay 0", "account 0",
                "account 4", "login uid-2 1", "exit 0"), api.results);
    }

    @Test
    public void touTiaoInitNeedsIdSecretAndKeyAndChargesTheAmountAsIs() {
        TouTiaoAdapter touTiao = new TouTiaoAdapter();
        touTiao.init(activity, initInfo(new MetaDataUtil()), api);
        // Making only the app secret null turns the result of init into -1.
        touTiao.init(activity, initInfo(new MetaDataUtil() {
            @Override
            public String getAppSecret(Context context) {
                return null;
            }
        }), api);
        // Unlike the other adapters, this one passes 600 on unchanged, and the pay reports -2.
        touTiao.pay(activity, charge(600, ""));
        assertEquals("pay order=order-1 amount=600", lastLog("SsGameApi"));
        assertEquals(Arrays.asList("init 0", "init -1", "pay -2"), api.results);
    }
}
