package com.quicksdk.notifier;

/**
 * Stand-in for the QuickSDK channel SDK's init callback.
 */
public interface InitNotifier {
    void onSuccess();

    void onFailed(String codes, String messages);
}
