/*
 * Stand-in for the channel SDK's logout callback, which the channel's Platform holds.
 */
package com.xduc.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String errCode, String errMsg);
}
