/*
 * Stand-in for the channel SDK's payment callback, which the channel's Platform holds.
 */
package com.xduc.notifier;

public interface PayNotifier {
    void onSuccess(String cpOrderId, String orderId, String extrasParams);

    void onFailed(String cpOrderId, String errMsg, String extrasParams);

    void onCancel(String cpOrderId);
}
