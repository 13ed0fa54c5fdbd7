package com.ss.union.game.sdk;

import android.app.Activity;
import android.util.Log;

import com.ss.union.sdk.pay.PayRequestData;
import com.ss.union.sdk.pay.SSPayCallback;

/**
 * Stand-in for the TouTiao channel SDK, whose billing is not rebuilt here: every order is logged
 * and answered unpaid; resume and pause do nothing.
 */
public class SsGameApi {
    private static final String TAG = "SsGameApi";

    public static void tryPay(Activity activity, PayRequestData data, SSPayCallback callback) {
        Log.i(TAG, "pay order=" + data.getOrderId() + " amount=" + data.getAmount());
        callback.onPayResult(-1, "unpaid: no billing service here");
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
