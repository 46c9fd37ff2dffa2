/*
 * A shared Robolectric base for end-to-end app tests. One shop server lives for each test class,
 * and static library state is reset by reflection after every test. Static helpers click, poll the
 * main looper until a condition holds, take one emission of an Rx request, follow a started
 * activity, and sign in. The helpers build on each other: fetch and signIn wait through await, and
 * signIn uses launch, click and next.
 */
package com.pridarex.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.EditText;

import com.pridarex.android.features.home.HomeActivity;
import com.pridarex.android.features.login.LoginActivity;

import java.net.URI;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.functions.Action1;

import shop.ShopServer;

/**
 * Base of the tests that run the app against the shop server in stubs/: each test class gets a
 * fresh server on the port of the shop.endpoint setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    /**
     * Static so that the class-level start and stop methods share one instance, which subclasses
     * may read.
     */
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = new ShopServer(Paths.get(System.getProperty("shop.seed")))
                .start(URI.create(System.getProperty("shop.endpoint")).getPort());
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after all tests of the class, so every test in it talks to the same server.
        server.stop();
    }

    /**
     * Each test makes a new App, whose onCreate sets Glide's once-per-process tag id again, and
     * ends with ButterKnife's click debounce possibly still waiting for a frame that won't come.
     */
    @After
    public void resetProcessState() throws Exception {
        set(ViewTarget.class, "tagId", null);
        set(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        set(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Clicks once the previous click's frame has passed, as a person would.
     */
    public static void click(View view) {
        // Idling first runs every main-looper task already due, including any left over from the
        // previous click.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * Runs the main looper until the condition holds; the requests themselves run on Rx's io
     * threads.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Allows 20 seconds of wall time. A condition that is already true returns on the first
        // pass without sleeping.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The short pause lets background threads progress and post their results before the
            // next idle.
            Thread.sleep(20);
        }
        // fail throws AssertionError, so a caller never continues past a timeout.
        fail("timed out");
    }

    /**
     * Sends a request of the app's own client and returns its answer, which arrives on the main
     * thread.
     */
    public static <T> T fetch(Observable<T> request) throws Exception {
        // The Action1 has no error action, so an error is never collected. RxJava 1 raises
        // OnErrorNotImplementedException for it, and if nothing arrives await times out.
        final List<T> out = new ArrayList<>();
        request.subscribe(new Action1<T>() {
            @Override
            public void call(T value) {
                out.add(value);
            }
        });
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !out.isEmpty();
            }
        });
        // Returns only the first value; later values of a longer stream may still be appended
        // after this returns.
        return out.get(0);
    }

    /**
     * Starts the activity the given one asked for, as the system would.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity can be followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with both names in the message when nothing was started or a different class was.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // Builds the activity from the very intent that was started, so its extras reach the new
        // activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Signs in through the launcher activity and opens the home screen it asks for.
     */
    public static HomeActivity signIn(String username, String password) throws Exception {
        // Launches LoginActivity directly, not through the launcher query that AppRun uses.
        final LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.email)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login.findViewById(R.id.email_sign_in_button));
        // Success is taken to mean that LoginActivity finishes. A failed sign-in that keeps it
        // open ends in a timeout from await.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // next also checks that the started activity is HomeActivity, not some other screen.
        return next(login, HomeActivity.class);
    }

    /**
     * Uses an explicit intent with no extras. setup brings the activity to the resumed, visible
     * state before it is returned.
     */
    public static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }
}
