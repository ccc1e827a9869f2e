// Stand-in for the maker's common library (not served by any registry): app-wide event bus on rx 1.
package com.common.android.fui.rxanroid;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

public class RxBusManager {
    private static final RxBusManager INSTANCE = new RxBusManager();
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final Map<Object, CompositeSubscription> subscriptions = new HashMap<>();

    public static RxBusManager getInstance() {
        return INSTANCE;
    }

    /** Sends the event to every current subscriber of its type. */
    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    /** Keeps s under key until unSubscribe(key). */
    public synchronized void addSubscription(Object key, Subscription s) {
        CompositeSubscription c = subscriptions.get(key);
        if (c == null) {
            c = new CompositeSubscription();
            subscriptions.put(key, c);
        }
        c.add(s);
    }

    public synchronized void unSubscribe(Object key) {
        CompositeSubscription c = subscriptions.remove(key);
        if (c != null) {
            c.unsubscribe();
        }
    }
}
