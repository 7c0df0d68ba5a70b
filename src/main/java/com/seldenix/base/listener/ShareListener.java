package com.seldenix.base.listener;

/**
 * Description: 分享接口
 */
public interface ShareListener {
    /**
     * 分享成功
     */
    void onSuccess();

    /**
     * 分享失败
     * @param tag 标识
     * @param message 说明
     */
    void onFailed(String tag, String message);
}
