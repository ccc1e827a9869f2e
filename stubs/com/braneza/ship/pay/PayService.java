// Stand-in for the billing (payment) service a recharge is paid through: no money moves here. It
// answers unpaid unless a test has called setPaid(true). The backend stand-in asks isPaid before it
// credits an order.
package com.braneza.ship.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PayService {

    public interface PayCallback {
        /** paid: the payment of the order went through */
        void onPayResult(String orderInfoId, boolean paid);
    }

    private static volatile boolean paid;
    private static final Set<String> paidOrders = ConcurrentHashMap.newKeySet();

    /** Only a test calls this: payments from now on come back paid (true) or unpaid (false). */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Pays an order; the answer comes later on the main thread, as a payment screen's would. */
    public static void pay(Activity activity, final String orderInfoId, float money, final PayCallback callback) {
        final boolean result = paid && orderInfoId != null && money > 0;
        if (result) paidOrders.add(orderInfoId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(orderInfoId, result);
            }
        });
    }

    /** The billing service's word on an order: true only for one that pay() paid. */
    public static boolean isPaid(String orderInfoId) {
        return orderInfoId != null && paidOrders.contains(orderInfoId);
    }
}
