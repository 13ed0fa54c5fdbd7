package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Stand-in for the QuickSDK channel SDK's billing: no payment is taken, so every order is logged
 * and answered unpaid.
 */
public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        Log.i("QuickSDK", "pay order=" + orderInfo.getCpOrderID() + " amount=" + orderInfo.getAmount()
                + " party=" + gameRoleInfo.getPartyName());
        QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "-1", "unpaid");
    }
}
