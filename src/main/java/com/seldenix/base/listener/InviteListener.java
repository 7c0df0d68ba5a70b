/*
 * Invite result callback: a type and amount, or a failure tag and message.
 */
package com.seldenix.base.listener;

public interface InviteListener {
    void onSuccess(String type, int amount);

    void onFailed(String tag, String message);
}
