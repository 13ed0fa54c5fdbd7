package com.mappn.sdk.init;

/**
 * Stand-in for the Gfan SDK's init callback.
 */
public class InitControl {

    public interface Listener {
        void onComplete();
    }
}
