package com.fenvoza.ebook.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.Instrumentation;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fenvoza.ebook.app.common.base.BaseActivity;
import com.fenvoza.ebook.app.model.util.HttpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Base of the job tests: the app runs under Robolectric against the stand-in server on this
 * machine, started fresh for each test on the port of the setting stub.port (default 8099,
 * the port of ApiClient's default base URL; another port is handed to ApiClient through its
 * ebook.api.base setting).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    /**
     * Read as a system property. A value that is not a number falls back to 8099.
     */
    private static final int PORT = Integer.getInteger("stub.port", 8099);

    @BeforeClass
    public static void pointTheAppAtTheServer() {
        if (System.getProperty("ebook.api.base") == null) {
            System.setProperty("ebook.api.base", "http://127.0.0.1:" + PORT + "/");
        }
    }

    /**
     * Signs in through the app's own login path (BaseActivity.initCommand, as the main screen's
     * silent re-login does) and waits until the session is stored.
     */
    public static void signIn(final BaseActivity activity, final String user, String password) throws Exception {
        activity.initCommand(user, password, "");
        // Throws after waitUntil's 15 s if the name is never stored.
        waitUntil(() -> user.equals(Config.getValue(activity, "showName")));
    }

    /**
     * Stopped after each class: a class run in another Robolectric sandbox (other qualifiers) has
     * its own copy of the stand-in's class and binds the port anew.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * Screens created and not yet destroyed in the current test.
     */
    private final List<Activity> openScreens = new ArrayList<Activity>();

    /**
     * Each test is a fresh start of the app against a freshly seeded stand-in: the app's
     * process-wide flags as a new process has them, and every screen it opens tracked, so that
     * closing them afterwards keeps the app's event bus from carrying one test's events to
     * another's screens.
     */
    @Before
    public void startAsANewProcess() throws Exception {
        StubServer.start(PORT);
        // Runs after start, so the server that answers is the freshly seeded one.
        StubServer.reset();
        // Drops pooled connections, so no request reuses one opened to the previous test's server.
        HttpUtils.client.connectionPool().evictAll();
        AppContext.isLoadHomeDatas = false;
        AppContext.isBookShelfLogin = false;
        AppContext.isBookStackLogin = false;
        AppContext.isBookPersonalLogin = false;
        AppContext.isMyCollection = false;
        AppContext.isLoadBookDirectory = false;
        AppContext.isBookShelfDir = false;
        // Null rather than false, as a new process starts with it unset.
        AppContext.isHasPriv = null;
        // Robolectric gives each test a new application, so callbacks from earlier tests do not
        // pile up.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                openScreens.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removal keeps closeOpenScreens from destroying a screen the test already closed.
                openScreens.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    @After
    public void closeOpenScreens() {
        // Work the screens posted runs while their views still exist.
        runLeftWork();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Iterates a copy, because each destroy calls onActivityDestroyed, which removes from
        // openScreens.
        for (Activity activity : new ArrayList<Activity>(openScreens)) {
            try {
                instrumentation.callActivityOnDestroy(activity);
            } catch (RuntimeException e) {
                // a screen that can't close cleanly in the test host is left as it is
            }
        }
        // Runs work the destroy calls themselves posted.
        runLeftWork();
    }

    /**
     * Runs what is left on the main looper (ButterKnife's click guard re-arms there), past work
     * that a screen the test already closed had posted and that fails without its views.
     */
    private static void runLeftWork() {
        // At most 100 rounds, so tasks that keep posting more cannot loop forever. idle() stops at
        // a task that throws, so the next round runs the rest.
        for (int i = 0; i < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                // work of a closed screen
            }
        }
    }

    /**
     * Runs the main looper until the condition holds (answers from the server arrive through it);
     * its clock moves on as the real one does, so delayed work runs too.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // 15 s of wall-clock time, not looper time.
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            // 10 ms of looper clock per round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            // The condition is still checked once after the deadline passes, before this throws.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // Real time for the server and the HTTP client's threads to deliver answers.
            Thread.sleep(10);
        }
    }

    /**
     * Waits until no request to the server is in flight and its answer has reached the screens.
     */
    public static void awaitServer() throws Exception {
        // Gives a request just handed to the client time to count as running, so the check below
        // does not pass too early.
        Thread.sleep(50);
        waitUntil(() -> HttpUtils.client.dispatcher().runningCallsCount() == 0);
        // Runs the callbacks that carry the answers to the screens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The texts of the shown TextViews under root, one per line.
     */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden view skips its whole subtree, including children that are themselves VISIBLE.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their texts count. Empty texts add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
