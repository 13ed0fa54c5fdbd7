package com.mappn.sdk.exit;

/**
 * Stand-in for the Gfan SDK's exit callback.
 */
public class ExitControl {

    public interface Listener {
        void exit(boolean isExit);
    }
}
