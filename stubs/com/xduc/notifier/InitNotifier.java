/*
 * Stand-in for the channel SDK's init callback, which the channel's Platform holds.
 */
package com.xduc.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String errCode, String errMsg);
}
