package com.mappn.sdk.uc;

/**
 * Stand-in for the Gfan SDK's sign-in callback.
 */
public class LoginControl {

    public interface Listener {
        void onComplete(LoginResult result);
    }
}
