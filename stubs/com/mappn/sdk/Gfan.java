package com.mappn.sdk;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import com.mappn.sdk.exit.ExitControl;
import com.mappn.sdk.gfanpay.GfanPay;
import com.mappn.sdk.gfanpay.GfanPayResult;
import com.mappn.sdk.init.InitControl;
import com.mappn.sdk.uc.LoginControl;
import com.mappn.sdk.uc.LoginResult;

import java.util.UUID;

/**
 * Stand-in for the Gfan channel SDK (sign-in and billing), which is not rebuilt here: no splash,
 * a guest sign-in for this device, no payment taken, no exit dialog.
 */
public class Gfan {
    private static final String TAG = "Gfan";

    public static void init(Activity activity, InitControl.Listener listener) {
        listener.onComplete();
    }

    /**
     * A guest sign-in: the user id is made from this device's android_id, the token anew.
     */
    public static void login(Activity activity, LoginControl.Listener listener) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String userId = UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes()).toString();
        listener.onComplete(new LoginResult(LoginResult.LoginType.Quick, userId,
                "guest_" + userId.substring(0, 8), UUID.randomUUID().toString()));
    }

    /**
     * No billing here: the order is logged and answered unpaid.
     */
    public static void pay(Activity activity, String orderId, int amount, String productName,
                           String description, String callbackInfo, GfanPay.Listener listener) {
        Log.i(TAG, "pay order=" + orderId + " amount=" + amount + " product=" + productName
                + " description=" + description);
        listener.onComplete(new GfanPayResult(GfanPayResult.StatusCode.Failed));
    }

    public static void exit(Activity activity, ExitControl.Listener listener) {
        listener.exit(true);
    }
}
