/*
 * Stand-in for the channel SDK's account switch callback, which the channel's Platform holds.
 */
package com.xduc.notifier;

import com.xduc.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String errCode, String errMsg);
}
