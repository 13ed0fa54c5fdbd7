package com.mappn.sdk.gfanpay;

/**
 * Stand-in for the Gfan SDK's payment callback.
 */
public class GfanPay {

    public interface Listener {
        void onComplete(GfanPayResult result);
    }
}
