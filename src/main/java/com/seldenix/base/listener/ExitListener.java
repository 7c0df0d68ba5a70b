package com.seldenix.base.listener;

/**
 * Description: 退出游戏回调监听器
 */
public interface ExitListener {
    /**
     * 用户点击游戏界面的退出按钮退出游戏，需要去执行
     */
    void onGameExit();

    /**
     * 用户点击SDK界面的确定按钮要执行的操作
     */
    void onSuccess();

    /**
     * 退出失败
     * @param tag       标识
     * @param message   说明
     */
    void onFailed(String tag, String message);
}
