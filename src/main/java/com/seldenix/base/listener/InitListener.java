package com.seldenix.base.listener;

/**
 * Description: 初始化接口
 */
public interface InitListener {
    /**
     * 初始化成功
     */
    void onSuccess();
    /**
     * 初始化失败
     * @param tag        标识
     * @param message    错误信息
     */
    void onFailed(String tag, String message);
}
