package com.seldenix.base.listener;

import com.seldenix.base.UserInfo;

/**
 * Description: 切换账号接口
 */
public interface SwitchAccountListener {
    /**
     * 切换账号成功
     * @param user 用户信息
     */
    void onSuccess(UserInfo user);

    /**
     * 切换账号失败
     * @param tag 标识
     * @param message 说明
     */
    void onFailed(String tag, String message);

    /**
     * 切换账号取消
     */
    void onCancel();
}
