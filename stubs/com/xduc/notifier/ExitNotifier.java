/*
 * Stand-in for the channel SDK's exit callback, which the channel's Platform holds.
 */
package com.xduc.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String errCode, String errMsg);
}
