package com.quicksdk.notifier;

/**
 * Stand-in for the QuickSDK channel SDK's pay callback.
 */
public interface PayNotifier {
    void onSuccess(String sdkOrderId, String cpOrderId, String addition);

    void onCancel(String cpOrderId);

    void onFailed(String cpOrderId, String codes, String messages);
}
