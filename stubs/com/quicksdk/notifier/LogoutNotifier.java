package com.quicksdk.notifier;

/**
 * Stand-in for the QuickSDK channel SDK's logout callback.
 */
public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String codes, String messages);
}
