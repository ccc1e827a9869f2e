/*
 * Application subclass that, once per process in onCreate, keeps the application Context in a
 * static field and initializes SharedPreferencesUtil and CacheManager before any screen uses them.
 */
package com.braneza.ship.android;

import android.app.Application;
import android.content.Context;

import com.common.android.fsp.SharedPreferencesUtil;
import com.braneza.ship.android.manager.CacheManager;

/**
 * 应用入口：初始化启动后就会读到的单例
 */
public class App extends Application {

    private static Context sContext;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        SharedPreferencesUtil.init(this);
        CacheManager.init(this);
    }
}
