/*
 * Bridges the shared SDK interface onto Gfan's static login, pay, exit and init calls, turning
 * each Gfan listener result into a ServerApi callback with a numeric code. init only stores the
 * activity and callback and reports success or failure itself, without calling Gfan. It must run
 * before login, pay or exit, because their listeners report through the stored callback. preInit
 * is separate: it starts Gfan's own init and signals its own callback once that completes, while
 * most remaining hooks only record the latest activity.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.welmefen.common.api.CommonSdk;
import cn.welmefen.common.api.PreInitCallback;
import cn.welmefen.common.api.PreInitSdk;
import cn.welmefen.common.api.ServerApi;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.Logger;

import com.mappn.sdk.Gfan;
import com.mappn.sdk.exit.ExitControl;
import com.mappn.sdk.gfanpay.GfanPay;
import com.mappn.sdk.gfanpay.GfanPayResult;
import com.mappn.sdk.init.InitControl;
import com.mappn.sdk.uc.LoginControl;
import com.mappn.sdk.uc.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

public class GfanAdapter implements CommonSdk, PreInitSdk {
  /**
   * Overwritten by most entry points with the activity they were called with.
   */
  private Activity activity;
  /**
   * Empty until a Common or Quick login succeeds, then holds the Gfan user id that was passed to
   * onLoginSuccess.
   */
  public String userId = "";
  /**
   * Set only by init; every Gfan listener below reports through it.
   */
  ServerApi callback;

  @Override
public void init(Activity activity, SdkInitInfo initInfo, ServerApi callback) {
    this.activity = activity;
    this.callback = callback;
    // A null initInfo is reported as code -1, though the callback is already stored; any non-null
    // value succeeds with code 0.
    if (initInfo == null) {
      callback.onInitResult("初始化失败,CommonSdkInitInfo为空", -1);
      return;
    }
    callback.onInitResult("初始化成功", 0);
  }

  @Override
  public void login(Activity activity, SdkLoginInfo loginInfo) {
    this.activity = activity;

    Gfan.login(activity, new LoginControl.Listener() {
      @Override
      public void onComplete(LoginResult result) {
        // Common and Quick login types both count as success and share the same handling; any
        // other type reports onLoginFailed(-1).
        switch (result.getLoginType()) {
          case Common:
            Logger.log("普通登录，userId=" + result.getUserId() + " userName=" + result.getUserName());
            handleLoginResult(result);
            break;
          case Quick:
            Logger.log("快速登录，userId=" + result.getUserId() + " userName=" + result.getUserName());
            handleLoginResult(result);
            break;
          default:
            Logger.log("登录失败");
            callback.onLoginFailed(-1);
        }
      }
    });
  }

  /**
   * Stores the user id, then reports it with the user name and a JSON object holding only the
   * token; the two trailing arguments are null. If put throws, the catch prints the trace and
   * onLoginSuccess is not called.
   */
  private void handleLoginResult(LoginResult result) {
    JSONObject jsonObject = new JSONObject();
    try {
      this.userId = result.getUserId();
      jsonObject.put("token", result.getToken());
      callback.onLoginSuccess(userId, result.getUserName(), jsonObject, null, null);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }




  @Override
  public void pay(Activity activity, SdkChargeInfo chargeInfo) {
    this.activity = activity;

    // Integer division by 10 truncates: an amount of 1000 becomes 100, and 105 becomes 10.
    int realAmount = chargeInfo.getAmount() / 10;

    String productName = chargeInfo.getProductName();
    String des = chargeInfo.getDes();
    // isEmpty covers both null and an empty string, so a missing description falls back to the
    // product name.
    if (TextUtils.isEmpty(des)) {
      des = productName;
    }

    Gfan.pay(activity, chargeInfo.getOrderId(), realAmount, productName, des, chargeInfo.getCallBackInfo(), new GfanPay.Listener() {
      @Override
      public void onComplete(GfanPayResult result) {
        // Only the Success status maps to 0; every other status is reported as -2.
        switch (result.getStatusCode()) {
          case Success:
            callback.onPayResult(0);
            break;
          default:
            callback.onPayResult(-2);
            break;
        }
      }
    });
  }

  @Override
  public boolean exit(Activity activity) {
    this.activity = activity;
    // The exit outcome arrives later through the listener: a confirmed exit reports 0, a cancel
    // reports -1.
    Gfan.exit(activity, new ExitControl.Listener() {
      @Override
      public void exit(boolean isExit) {
        if (isExit) {
          callback.onExitResult("退出游戏成功", 0);
        } else {
          callback.onExitResult("取消退出游戏", -1);
        }
      }
    });
    // Returns true right away, before the listener has run, whatever the user later chooses.
    return true;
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
    this.activity = activity;
  }

  @Override
public void submitEnterGame(Activity activity, SdkExtendData data) {
    this.activity = activity;
  }

  @Override
public void submitLevelUp(Activity activity, SdkExtendData data) {
    this.activity = activity;
  }

  @Override
public void relogin(Activity activity, SdkLoginInfo loginInfo) {
    this.activity = activity;
    // Runs a fresh Gfan login with the same arguments.
    login(activity, loginInfo);
  }

  @Override
public ResultInfo queryCharge(SdkChargeInfo chargeInfo, Activity activity) {
    return null;
  }

  @Override
public String getSdkVersion() {
    return "5.0.0";
  }

  @Override
public String getChannelName() {
    return "gfan";
  }

  @Override
public boolean isShowExitDialog() {
    return true;
  }

  /**
   * Independent of init and its callback: the supplied PreInitCallback receives null once Gfan's
   * init listener completes.
   */
  @Override
public void preInit(Activity activity, final PreInitCallback initCallback) {
    Logger.log("机锋初始化,弹出闪屏");

    Gfan.init(activity, new InitControl.Listener() {
      @Override
      public void onComplete() {
        initCallback.onPreInitDone(null);
      }
    });
  }
}
