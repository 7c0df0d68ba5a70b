package com.seldenix.base.listener;

import com.seldenix.base.UserInfo;

/**
 * Description: 登录接口
 */
public interface LoginListener {
    /**
     * 登录成功
     * @param user 用户信息
     */
    void onSuccess(UserInfo user);

    /**
     * 登录失败
     * @param tag 标识
     * @param message 说明
     */
    void onFailed(String tag, String message);

    /**
     * 登录取消
     */
    void onCancel();
}
