package com.quicksdk.notifier;

/**
 * Stand-in for the QuickSDK channel SDK's exit callback.
 */
public interface ExitNotifier {
    void onSuccess();

    void onFailed(String codes, String messages);
}
