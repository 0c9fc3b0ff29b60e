package com.fenvoza.ebook.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base of the job tests that go from screen to screen as a user does: each screen opened with the
 * intent the app built, views clicked and typed into by id, toasts read.
 */
public abstract class ScreenTest extends StandInTest {

    /**
     * One list per test instance, so it starts empty for every test.
     */
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start, resume and visible.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the screen the app asked for from the given one, with the app's intent. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails on a different screen. If nothing was started, intent is null and this throws a
        // NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    protected static void click(Activity activity, int id) {
        // Runs pending main-looper work first, so the click guard re-armed by a posted task
        // accepts this click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void toastIs(final String text) throws Exception {
        // Before any toast is shown, the compared text is "null".
        waitUntil(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Like waitUntil, but lets the screen's clock run too (delayed refreshes, layout passes). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        waitUntil(() -> {
            // Each round moves the looper clock another 50 ms, on top of waitUntil's 10 ms. A 150
            // ms delayed refresh runs within three rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }
}
