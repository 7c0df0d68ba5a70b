/*
 * Stand-in for the channel SDK's sign-in service, which is not rebuilt here. login answers with
 * the account signed in on the channel's login screen beforehand (signIn stands in for the
 * person there), or with a cancel when none was; switchAccount stands in for the person's choice
 * on the channel's own account menu; logout forgets the account. What the game hands the channel
 * is logged under TAG.
 */
package com.xduc;

import android.app.Activity;
import android.util.Log;

import com.xduc.entity.GameRoleInfo;
import com.xduc.entity.UserInfo;
import com.xduc.notifier.LoginNotifier;

public class User {

    public static final String TAG = "xduc";

    private static User instance;
    private UserInfo account;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    /**
     * The person's part: signs an account in on the channel's login screen.
     */
    public void signIn(String uid, String userName, String token) {
        account = new UserInfo(uid, userName, token);
    }

    /**
     * The person's part: switches to another account on the channel's own account menu.
     */
    public void switchAccount(String uid, String userName, String token) {
        signIn(uid, userName, token);
        Log.i(TAG, "switchAccount uid=" + uid);
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(account);
    }

    public void login(Activity activity) {
        LoginNotifier notifier = Platform.getInstance().getLoginNotifier();
        if (account != null) {
            Log.i(TAG, "login uid=" + account.getUID());
            notifier.onSuccess(account);
        } else {
            Log.i(TAG, "login cancelled: no account signed in");
            notifier.onCancel();
        }
    }

    public void logout(Activity activity) {
        Log.i(TAG, "logout");
        account = null;
        Platform.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreateRole) {
        Log.i(TAG, "setGameRoleInfo isCreateRole=" + isCreateRole + " " + gameRoleInfo);
    }
}
