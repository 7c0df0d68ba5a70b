/*
 * Stand-in for the channel SDK's billing, which is not rebuilt here. It shows the order and
 * answers through the PayNotifier: failed, as unpaid, unless a test's own call to setPaid marked
 * payments paid; then success, with an order id that the stand-in makes.
 */
package com.xduc;

import android.app.Activity;
import android.util.Log;

import com.xduc.entity.GameRoleInfo;
import com.xduc.entity.OrderInfo;
import com.xduc.notifier.PayNotifier;

public class Payment {

    private static Payment instance;
    private boolean paid = false;
    private int orders = 0;

    public static Payment getInstance() {
        if (instance == null) {
            instance = new Payment();
        }
        return instance;
    }

    /**
     * For tests only.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        Log.i(User.TAG, "pay " + orderInfo + " role=" + gameRoleInfo);
        PayNotifier notifier = Platform.getInstance().getPayNotifier();
        if (paid) {
            orders++;
            notifier.onSuccess(orderInfo.getCpOrderID(), "xduc-" + orders, orderInfo.getExtrasParams());
        } else {
            notifier.onFailed(orderInfo.getCpOrderID(), "unpaid", orderInfo.getExtrasParams());
        }
    }
}
