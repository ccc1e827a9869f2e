/*
 * Shared setup for the Robolectric tests: each test gets a freshly reset backend state, an app
 * whose SERVER_URL points at it, rebuilt singletons and an emptied FileProvider cache. Subclasses
 * then call signIn() to get a TOKEN and a cached user. They call waitUntil() to pump the main
 * looper until asynchronous answers have reached the screen.
 */
package com.braneza.ship.android;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.braneza.ship.android.manager.CacheManager;
import com.braneza.ship.android.module.UserData;
import com.braneza.ship.android.respository.RepositoryImpl;
import com.braneza.ship.backend.StandInServer;
import com.common.android.fsp.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the backend stand-in on 127.0.0.1: one server per test JVM, its state
 * reset from the seed before each test, and the app's SERVER_URL setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so one server serves every test in the JVM; only its state is reset between tests.
     */
    protected static StandInServer server;

    @Before
    public void pointAppAtStandIn() {
        if (server == null) {
            // The app is always given baseUrl(), never a fixed address, so whatever port start(0)
            // ends up on is the one requests use.
            server = StandInServer.start(0);
        }
        server.reset();
        // Written before any screen or repository reads the setting; CoreTest overwrites it later
        // in one test for its unreachable-server case.
        SharedPreferencesUtil.getInstance().putString("SERVER_URL", server.baseUrl());
        // the singletons outlive one test's Application
        CacheManager._manager = null;
        CacheManager.init(RuntimeEnvironment.getApplication());
        // FileProvider keeps its roots in a static cache, but each test has new storage dirs
        try {
            // Reads a private static field by reflection; if the lookup fails, setup ends with an
            // AssertionError instead of running with stale roots.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in as LoginActivity does on success: TOKEN and the cached user. */
    protected UserData signIn(String phone, String password) {
        // toBlocking().first() waits on this thread for the login answer, so the user is ready
        // when signIn returns; a failed login surfaces here as an exception.
        UserData user = RepositoryImpl.getInstance(RuntimeEnvironment.getApplication())
                .login(phone, password, "").toBlocking().first();
        SharedPreferencesUtil.getInstance().putString("TOKEN", user.getData().getToken());
        CacheManager.getInstance().setUserInfo(user);
        return user;
    }

    /**
     * Runs the main looper, its clock 10 ms on each round (delayed posts such as a refresh run
     * too), until the condition holds; requests answer there from io threads.
     */
    protected static void waitUntil(Callable<Boolean> condition) {
        // A wall-clock deadline of 10 s, independent of the looper clock that idleFor advances.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    // fail throws an AssertionError, which is an Error, so the catch below, which
                    // takes Exception, lets it through unwrapped.
                    fail("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                // The real sleep gives io threads time to post their answers before the next idle
                // round.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
