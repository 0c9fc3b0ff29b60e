package com.fenvoza.ebook.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvoza.ebook.app.common.base.BaseActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Base of the job tests: the app runs under Robolectric against the stand-in server on this
 * machine, started fresh for each test class on the port of the setting stub.port (default 8099,
 * the port of ApiClient's default base URL; another port is handed to ApiClient through its
 * ebook.api.base setting).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    @BeforeClass
    public static void startServer() throws Exception {
        int port = Integer.getInteger("stub.port", 8099);
        if (System.getProperty("ebook.api.base") == null) {
            System.setProperty("ebook.api.base", "http://127.0.0.1:" + port + "/");
        }
        StubServer.start(port);
    }

    /**
     * Signs in through the app's own login path (BaseActivity.initCommand, as the main screen's
     * silent re-login does) and waits until the session is stored.
     */
    public static void signIn(final BaseActivity activity, final String user, String password) throws Exception {
        activity.initCommand(user, password, "");
        waitUntil(() -> user.equals(Config.getValue(activity, "showName")));
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (answers from the server arrive through it).
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out; screen shows: " + texts(null));
            }
            Thread.sleep(10);
        }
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
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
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
