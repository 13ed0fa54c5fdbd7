/*
 * The calls a game makes on a channel adapter over its life: setup, sign-in, purchases, role
 * reports, back key, focus and teardown, plus identity queries.
 */
package cn.welmefen.common.api;

import android.app.Activity;

import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;

/**
 * What every channel adapter offers its caller. Results come back through the ServerApi given to
 * init.
 */
public interface CommonSdk {

    /**
     * Comes before the other calls, since it hands over the ServerApi that later results are
     * reported to.
     */
    void init(Activity activity, SdkInitInfo initInfo, ServerApi callback);

    void login(Activity activity, SdkLoginInfo loginInfo);

    void relogin(Activity activity, SdkLoginInfo loginInfo);

    void pay(Activity activity, SdkChargeInfo chargeInfo);

    ResultInfo queryCharge(SdkChargeInfo chargeInfo, Activity activity);

    /**
     * The returned flag is separate from the onExitResult report: in AdaptersTest one adapter
     * returns true and another false, while both report exit 0.
     */
    boolean exit(Activity activity);

    boolean handleBackKey(Activity activity);

    void onFocusChanged(Activity activity, boolean hasFocus);

    void onDestroy(Activity activity);

    void submitCreateRole(Activity activity, SdkExtendData data);

    void submitEnterGame(Activity activity, SdkExtendData data);

    void submitLevelUp(Activity activity, SdkExtendData data);

    String getSdkVersion();

    String getChannelName();

    boolean isShowExitDialog();
}
