// Stand-in for the maker's common library (not served by any registry): holds a presenter's subscriptions.
package com.common.android.fui.rxanroid;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxManage {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription s) {
        subscriptions.add(s);
    }

    /** Unsubscribes all held subscriptions; later ones may still be added. */
    public void clear() {
        subscriptions.clear();
    }
}
