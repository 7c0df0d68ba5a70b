package com.seldenix.base.listener;

/**
 * Callback for the anti-addiction query; onSuccess carries the status as a plain integer.
 */
public interface AntiAddictionListener {
    /**
     * 防沉迷查询回调
     * @param status    防沉迷状态
     */
    void onSuccess(int status);

    /**
     * 失败回调
     * @param tag       标识
     * @param message   说明
     */
    void onFailed(String tag, String message);
}
