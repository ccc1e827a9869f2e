// Stand-in for the maker's common library (not served by any registry): rx 1 scheduler on the main looper.
package com.common.android.fui.rxanroid.schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

public final class AndroidSchedulers {
    private static final Scheduler MAIN = new Scheduler() {
        @Override
        public Worker createWorker() {
            return new MainWorker(new Handler(Looper.getMainLooper()));
        }
    };

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN;
    }

    private static final class MainWorker extends Scheduler.Worker {
        private final Handler handler;
        private volatile boolean unsubscribed;

        MainWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Subscription schedule(Action0 action) {
            return schedule(action, 0, TimeUnit.MILLISECONDS);
        }

        @Override
        public Subscription schedule(final Action0 action, long delay, TimeUnit unit) {
            if (unsubscribed) {
                return Subscriptions.unsubscribed();
            }
            Task task = new Task(action);
            handler.postDelayed(task, unit.toMillis(delay));
            return task;
        }

        @Override
        public void unsubscribe() {
            unsubscribed = true;
            handler.removeCallbacksAndMessages(null);
        }

        @Override
        public boolean isUnsubscribed() {
            return unsubscribed;
        }

        private final class Task implements Runnable, Subscription {
            private final Action0 action;
            private volatile boolean cancelled;

            Task(Action0 action) {
                this.action = action;
            }

            @Override
            public void run() {
                if (!cancelled && !unsubscribed) {
                    action.call();
                }
            }

            @Override
            public void unsubscribe() {
                cancelled = true;
                handler.removeCallbacks(this);
            }

            @Override
            public boolean isUnsubscribed() {
                return cancelled;
            }
        }
    }
}
