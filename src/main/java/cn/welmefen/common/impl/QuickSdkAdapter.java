/*
 * Adapts QuickSDK to the shared SDK interface. init reads the app credentials from metadata,
 * registers one notifier per event type on the QuickSDK singleton, then starts the SDK. Later
 * results for init, login, logout, account switch, payment and exit all arrive through those
 * notifiers and are forwarded to the stored ServerApi callback, so login, pay and exit return no
 * result of their own. Role submissions build a GameRoleInfo and cache the party name, which pay
 * reuses, and activity lifecycle events are forwarded one for one to the Sdk singleton.
 */
package cn.welmefen.common.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.welmefen.common.api.ActivityLifecycle;
import cn.welmefen.common.api.CommonSdk;
import cn.welmefen.common.api.ServerApi;
import cn.welmefen.common.entry.CommonBackLoginInfo;
import cn.welmefen.common.entry.ResultInfo;
import cn.welmefen.common.entry.SdkChargeInfo;
import cn.welmefen.common.entry.SdkExtendData;
import cn.welmefen.common.entry.SdkInitInfo;
import cn.welmefen.common.entry.SdkLoginInfo;
import cn.welmefen.common.util.Logger;
import cn.welmefen.common.util.MetaDataUtil;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickSdkAdapter
      implements CommonSdk,ActivityLifecycle {
   /**
    * Set in init before setupNotifiers runs; every notifier reports through it.
    */
   private ServerApi callback;
   /**
    * Taken from initInfo in init; the login and switch notifiers also read the game id from it.
    */
   private MetaDataUtil metaDataUtil;
   String appId;
   String appKey;
   /**
    * Party name from the most recent role submission; pay copies it into its GameRoleInfo and
    * sends an empty string until a submission has run.
    */
   String partyName = "";
   private Activity activity;

   @Override
public boolean isShowExitDialog() {
      // Delegates the decision to QuickSDK rather than returning a fixed value.
      return QuickSDK.getInstance().isShowExitDialog();
   }

   @Override
public void init(Activity activity, SdkInitInfo initInfo, ServerApi callback) {
      this.activity = activity;
      this.callback = callback;
      // initInfo must be non-null here; the metadata helper it carries supplies the app id and key
      // read next.
      this.metaDataUtil = initInfo.getMetaDataUtil();

      this.appId = metaDataUtil.getAppId(activity);
      this.appKey = metaDataUtil.getAppKey(activity);

      // Order matters: lifecycle onCreate first, then notifiers, then init, so the init notifier
      // is registered before the init call can report its outcome.
      Sdk.getInstance().onCreate(activity);
      setupNotifiers();

      Sdk.getInstance().init(activity, appId, appKey);
   }

   /**
    * Each notifier maps a QuickSDK event to one ServerApi call with a fixed numeric code.
    */
   private void setupNotifiers() {
      QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
         @Override
         public void onSuccess() {
            callback.onInitResult("初始化成功",0);
         }

         @Override
         public void onFailed(String codes, String messages) {
            // The failure codes and messages from QuickSDK are dropped; only -1 is reported.
            callback.onInitResult("初始化失败", -1);
         }
      });

      QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
         @Override
         public void onSuccess(UserInfo userInfo) {
            // Builds the login payload with token, uid, channel type, the fixed channel name jmsht
            // and the game id from metadata. A JSONException is only printed, so onLoginSuccess
            // still receives whatever keys were added before it.
            JSONObject jsonObject = new JSONObject();
            try {
               jsonObject.put("token", userInfo.getToken());
               jsonObject.put("uid", userInfo.getUID());
               jsonObject.put("channel_code", Extend.getInstance().getChannelType());
               jsonObject.put("channel", QuickSdkAdapter.this.getChannelName());
               jsonObject.put("game_id", QuickSdkAdapter.this.metaDataUtil.getGameId(activity));
            } catch (JSONException e) {
               e.printStackTrace();
            }
            // The user name is always empty here, and the fourth argument stays null, unlike the
            // account-switch path.
            callback.onLoginSuccess(userInfo.getUID(), "", jsonObject, null, null);
         }

         @Override
         public void onCancel() {
            // Cancel and failure are both reported as onLoginFailed(-1), so the caller cannot tell
            // them apart.
            callback.onLoginFailed(-1);
         }

         @Override
         public void onFailed(String codes, String messages) {
            Logger.log("登录失败：" + codes);
            callback.onLoginFailed(-1);
         }
      });

      QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
         @Override
         public void onSuccess() {
            Logger.log("sdk：注销成功 ");
            // A logout is reported as an account change with code 0; a failed logout is only
            // logged.
            callback.onAccountChanged("切换成功", 0);
         }

         @Override
         public void onFailed(String codes, String messages) {
            Logger.log("sdk：注销失败");
         }
      });


      QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
         @Override
         public void onSuccess(UserInfo userInfo) {
            Logger.log("sdk：切换账号成功");
            //修改用户通知
            callback.onAccountChanged("切换账号成功", 4);

            // Records the new uid and the change flag on the shared CommonBackLoginInfo singleton
            // before the login report below.
            CommonBackLoginInfo loginInfo = CommonBackLoginInfo.getInstance();
            loginInfo.userId = userInfo.getUID();
            loginInfo.isChangeUser = true;

            JSONObject jsonObject = new JSONObject();
            try {
               jsonObject.put("token", userInfo.getToken());
               jsonObject.put("uid", userInfo.getUID());
               jsonObject.put("channel_code", Extend.getInstance().getChannelType());
               jsonObject.put("channel", QuickSdkAdapter.this.getChannelName());
               jsonObject.put("game_id",  QuickSdkAdapter.this.metaDataUtil.getGameId(activity));
            } catch (JSONException e) {
               e.printStackTrace();
            }

            // Same payload as a normal login, but the fourth argument is "1" instead of null.
            callback.onLoginSuccess(userInfo.getUID(), "", jsonObject, "1", null);
         }

         @Override
         public void onCancel() {
            // Cancel and failure of a switch only log; the callback hears nothing.
            Logger.log("sdk：切换账号取消");
         }

         @Override
         public void onFailed(String codes, String messages) {
            Logger.log("sdk：切换账号失败");
         }
      });

      QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
         @Override
         public void onSuccess(String sdkOrderId, String cpOrderId, String addition) {
            // Success reports 0, while cancel and failure both report -1; the order ids and
            // addition string are not forwarded.
            callback.onPayResult(0);
         }

         @Override
         public void onCancel(String cpOrderId) {
            callback.onPayResult(-1);
         }

         @Override
         public void onFailed(String cpOrderId, String codes, String messages) {
            callback.onPayResult(-1);
         }
      });

      QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
         @Override
         public void onSuccess() {
            // The exit outcome is reported here, not by exit() itself: 0 to quit, -1 to keep
            // playing.
            callback.onExitResult("退出游戏", 0);
         }

         @Override
         public void onFailed(String codes, String messages) {
            callback.onExitResult("继续游戏", -1);
         }
      });
   }

   @Override
   public void login(Activity activity, SdkLoginInfo loginInfo) {
      // Only starts the QuickSDK login; loginInfo is not used, and the result comes back through
      // the login notifier.
      User.getInstance().login(activity);
   }

   @Override
public void relogin(Activity activity, SdkLoginInfo loginInfo) {
      // Uses the activity saved by init instead of the argument and passes null login info,
      // running a normal login again.
      login(this.activity, null);
   }

   @Override
public void pay(Activity activity, SdkChargeInfo chargeInfo) {
      // A null or empty product id is sent as "1".
      String proId = !TextUtils.isEmpty(chargeInfo.getProductId()) ? chargeInfo.getProductId() : "1";
      GameRoleInfo gameRoleInfo = new GameRoleInfo();
      gameRoleInfo.setServerID(chargeInfo.getServerId());
      gameRoleInfo.setServerName(chargeInfo.getServerName());
      gameRoleInfo.setGameRoleName(chargeInfo.getRoleName());
      gameRoleInfo.setGameRoleID(chargeInfo.getRoleId());
      gameRoleInfo.setGameUserLevel(chargeInfo.getRoleLevel());
      gameRoleInfo.setVipLevel(chargeInfo.getVipLevel());
      gameRoleInfo.setGameBalance(chargeInfo.getLastMoney());

      // partyName is the one cached by the last role submission, or empty if none has run.
      gameRoleInfo.setPartyName(this.partyName);
      OrderInfo orderInfo = new OrderInfo();
      orderInfo.setCpOrderID(chargeInfo.getOrderId());
      orderInfo.setGoodsName(chargeInfo.getProductName());
      orderInfo.setCount(chargeInfo.getChargeMount());
      // Integer division by 100 truncates: 650 becomes 6, and anything under 100 becomes 0.
      orderInfo.setAmount(chargeInfo.getAmount() / 100);
      orderInfo.setGoodsID(proId);
      orderInfo.setExtrasParams(chargeInfo.getCallBackInfo());

      // Returns immediately; the payment outcome arrives through the pay notifier.
      Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);
   }

   @Override
public ResultInfo queryCharge(SdkChargeInfo chargeInfo, Activity activity) {
      return null;
   }

   @Override
   public boolean exit(Activity activity) {
      // Returns false after asking QuickSDK to exit; the final choice is delivered through the
      // exit notifier.
      Sdk.getInstance().exit(activity);
      return false;
   }

   @Override
   public boolean handleBackKey(Activity activity) {
      return false;
   }

   @Override
   public void onFocusChanged(Activity activity, boolean hasFocus) {

   }


   @Override
   public void submitCreateRole(Activity activity, SdkExtendData data) {
      submitRoleInfo(activity, data, 2);
   }

   @Override
   public void submitEnterGame(Activity activity, SdkExtendData data) {
      submitRoleInfo(activity, data, 1);
   }

   @Override
public void submitLevelUp(Activity activity, SdkExtendData data) {
      submitRoleInfo(activity, data, 3);
   }

   /**
    * Copies the extend data into a GameRoleInfo, first caching the party name for later payments.
    * type is 1 for entering the game, 2 for role creation and 3 for level-up. Only 1 sets the
    * final flag to true, so 2 and 3 are treated alike here, and the friend list is always sent
    * empty.
    */
   private void submitRoleInfo(Activity activity, SdkExtendData data, int type) {
      this.partyName = data.getPartyname();
      GameRoleInfo gameRoleInfo = new GameRoleInfo();
      gameRoleInfo.setServerID(data.getServceId());
      gameRoleInfo.setServerName(data.getServceName());
      gameRoleInfo.setGameRoleName(data.getRoleName());
      gameRoleInfo.setGameRoleID(data.getRoleId());
      gameRoleInfo.setGameBalance(data.getUserMoney());
      gameRoleInfo.setVipLevel(data.getVipLevel());
      gameRoleInfo.setGameUserLevel(data.getRoleLevel());
      gameRoleInfo.setPartyName(data.getPartyname());
      gameRoleInfo.setRoleCreateTime(data.getRoleCTime());


      gameRoleInfo.setPartyId(data.getPartyid());
      gameRoleInfo.setGameRoleGender(data.getGender());
      gameRoleInfo.setGameRolePower(data.getPower());
      // Concatenating with an empty string turns the party role id into text; the profession id
      // below is converted the same way.
      gameRoleInfo.setPartyRoleId("" + data.getPartyroleid());
      gameRoleInfo.setPartyRoleName(data.getPartyrolename());
      gameRoleInfo.setProfessionId("" + data.getProfessionid());
      gameRoleInfo.setProfession(data.getProfession());
      gameRoleInfo.setFriendlist("");

      if (type == 1) {
         User.getInstance().setGameRoleInfo(activity, gameRoleInfo, true);
      } else {
         User.getInstance().setGameRoleInfo(activity, gameRoleInfo, false);
      }
   }

   @Override
   public String getSdkVersion() {
      return "2.3.6";
   }

   @Override
   public String getChannelName() {
      return "jmsht";
   }

   @Override
   public void onDestroy(Activity activity) {
      Sdk.getInstance().onDestroy(activity);
   }

   @Override
   public void onStart(Activity activity) {
      Sdk.getInstance().onStart(activity);
   }

   @Override
   public void onRestart(Activity activity) {
      Sdk.getInstance().onRestart(activity);
   }

   @Override
   public void onResume(Activity activity) {
      Sdk.getInstance().onResume(activity);
   }

   @Override
   public void onPause(Activity activity) {
      Sdk.getInstance().onPause(activity);
   }

   @Override
   public void onStop(Activity activity) {
      Sdk.getInstance().onStop(activity);
   }

   @Override
   public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
      Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
   }

   @Override
   public void onNewIntent(Activity activity, Intent intent) {
      // The activity argument is not passed on; Sdk.onNewIntent takes only the intent.
      Sdk.getInstance().onNewIntent(intent);
   }
}
