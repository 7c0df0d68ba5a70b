package com.seldenix.base.listener;

/**
 * Description: 用户注销回调接口
 */
public interface LogoutListener {
    /**
     * 用户注销成功
     */
    void onSuccess();

    /**
     * 用户注销失败
     * @param tag           标识
     * @param message       错误信息
     */
    void onFailed(String tag, String message);
}
