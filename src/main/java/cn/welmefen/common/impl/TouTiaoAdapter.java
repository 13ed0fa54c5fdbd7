/*
 * Adapts the Toutiao game SDK to the shared interface, but only payment and the resume and pause
 * lifecycle events reach SsGameApi. init checks that the app id, secret and key can be read from
 * metadata and reports the result itself, without calling the SDK. The callback it stores is later
 * used by the pay listener. login, role submissions, exit and the other lifecycle hooks do nothing
 * beyond recording the activity, or nothing at all.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.welmefen.common.api.ActivityLifecycle;
import cn.welmefen.common.api.CommonSdk;
import cn.welmefen.common.api.ServerApi;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.MetaDataUtil;

import com.ss.union.game.sdk.SsGameApi;
import com.ss.union.sdk.pay.PayRequestData;
import com.ss.union.sdk.pay.SSPayCallback;

public class TouTiaoAdapter
    implements CommonSdk, ActivityLifecycle {
  private Activity activity;
  /**
   * Set by init; the pay listener reports through it, so init must run before pay.
   */
  ServerApi callback;
  private MetaDataUtil metaDataUtil;
  private String appId = "";
  private String appSecret = "";
  private String appKey = "";
  /**
   * Checked and cleared by relogin; starts false.
   */
  boolean loginPending = false;


  @Override
  public void init(Activity activity, SdkInitInfo initInfo, ServerApi callback) {
    this.activity = activity;
    this.callback = callback;

    this.metaDataUtil = initInfo.getMetaDataUtil();

    this.appId = this.metaDataUtil.getAppId(activity);
    this.appSecret = this.metaDataUtil.getAppSecret(activity);
    this.appKey = this.metaDataUtil.getTouTiaoAppKey(activity);

    // All three values must be non-empty; any missing one fails init with -1, with no indication
    // of which one.
    if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret) && !TextUtils.isEmpty(appKey)) {
      callback.onInitResult("初始化成功", 0);
    } else {
      callback.onInitResult("初始化失败,获取参数失败", -1);
    }
  }

  @Override
  public void login(Activity activity, SdkLoginInfo loginInfo) {
    this.activity = activity;
  }



  @Override
  public void pay(Activity activity, SdkChargeInfo chargeInfo) {
    this.activity = activity;
    String orderId = chargeInfo.getOrderId();
    // The amount is passed through unchanged, so 600 is sent as 600.
    int amount = chargeInfo.getAmount();

    String productName = chargeInfo.getProductName();

    PayRequestData payRequestData = new PayRequestData(orderId, productName, amount);

    // Uses the field just set from the argument. Only result code 0 counts as success; every other
    // code reports -2, and the extra string is dropped.
    SsGameApi.tryPay(this.activity,  payRequestData, new SSPayCallback() {
      @Override
      public void onPayResult(int resultCode, String extra) {
        if (resultCode == 0) {
          callback.onPayResult(0);
        } else {
          callback.onPayResult(-2);
        }
      }
    });
  }

  @Override
public boolean exit(Activity activity) {
    // No SDK exit is called; returns false straight away.
    return false;
  }

  @Override
  public void relogin(Activity activity, SdkLoginInfo loginInfo) {
    this.activity = activity;
    // When the pending flag is set, runs login once and clears the flag; otherwise hands off to
    // handleLoginFallback.
    if (this.loginPending) {
      login(this.activity, loginInfo);
      this.loginPending = false;
      return;
    }
    handleLoginFallback(activity, loginInfo);
  }

  private void handleLoginFallback(Activity activity, SdkLoginInfo loginInfo) {
  }

  @Override
public boolean handleBackKey(Activity activity) {
    this.activity = activity;

    return false;
  }

  @Override
public void onFocusChanged(Activity activity, boolean hasFocus) {
    this.activity = activity;
  }

  @Override
  public void onDestroy(Activity activity) {
    this.activity = activity;
  }

  @Override
public void submitCreateRole(Activity activity, SdkExtendData data) {
  }

  @Override
public void submitEnterGame(Activity activity, SdkExtendData data) {
  }

  @Override
public void submitLevelUp(Activity activity, SdkExtendData data) {
  }

  @Override
public ResultInfo queryCharge(SdkChargeInfo chargeInfo, Activity activity) {
    return null;
  }

  @Override
public void onStart(Activity activity) {
  }

  @Override
public void onRestart(Activity activity) {
  }

  @Override
public void onResume(Activity activity) {
    SsGameApi.onResume(activity);
  }

  @Override
public void onPause(Activity activity) {
    SsGameApi.onPause(activity);
  }

  @Override
public void onStop(Activity activity) {
  }

  @Override
public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
  }

  @Override
public void onNewIntent(Activity activity, Intent intent) {
  }

  @Override
public String getSdkVersion() {
    return "3.0.6";
  }

  @Override
public String getChannelName() {
    return "jrtt";
  }

  @Override
public boolean isShowExitDialog() {
    return false;
  }
}
