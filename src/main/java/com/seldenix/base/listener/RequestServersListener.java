/*
 * Server-list callback: the result string on success, or a tag and message on failure.
 */
package com.seldenix.base.listener;

public interface RequestServersListener {
    /**
     * 拉取服务器列表回调
     */
    void onSuccess(String result);

    void onFailed(String tag, String message);
}
