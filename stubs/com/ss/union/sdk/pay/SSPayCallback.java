package com.ss.union.sdk.pay;

/**
 * Stand-in for the TouTiao channel SDK's payment callback.
 */
public interface SSPayCallback {
    void onPayResult(int resultCode, String extra);
}
