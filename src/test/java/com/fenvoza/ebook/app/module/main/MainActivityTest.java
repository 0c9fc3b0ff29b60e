/*
 * Starts MainActivity on a 360x640dp xhdpi screen with native graphics and waits for served home
 * data. It then saves a PNG of the decor view, prints its texts, clicks the bottom tabs and checks
 * which tagged fragment ('home', 'law', 'my', 'ask') is visible. The book tab first sends a
 * signed-out user to LoginActivity. Once initCommand signs in 'bob' and the stored showName
 * matches, the same tab shows the 'ask' fragment.
 */
package com.fenvoza.ebook.app.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenvoza.ebook.app.Config;
import com.fenvoza.ebook.app.R;
import com.fenvoza.ebook.app.StandInTest;
import com.fenvoza.ebook.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.ebook.app.module.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: MainActivity, the launcher, against the stand-in server. Also the README's start
 * command: it saves target/screenshots/home.png and prints the home page's texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest extends StandInTest {

    /**
     * A tag with no fragment counts as not shown rather than failing; an added but hidden fragment
     * also counts as not shown.
     */
    private static boolean shown(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    @Test
    public void startsOnTheHomePageWithServedDataAndSwitchesTabs() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View screen = activity.getWindow().getDecorView();
        // The GB number is part of the served home data, so its text means the page has loaded,
        // not just laid out.
        waitUntil(() -> texts(screen).contains("GB 59103-2023"));
        assertTrue(texts(screen).contains("用户评论"));
        assertTrue(shown(activity, "home"));

        // The bitmap takes the laid-out decor view's size, so the picture follows the configured
        // qualifiers; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The mkdirs result is ignored; it is false when the directory already exists, and the
        // stream below fails only if the path still cannot be made.
        new File("target/screenshots").mkdirs();
        FileOutputStream out = new FileOutputStream("target/screenshots/home.png");
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("=== home page\n" + texts(screen));

        activity.findViewById(R.id.rb_bookshelf).performClick();
        waitUntil(() -> shown(activity, "law"));
        assertFalse(shown(activity, "home"));
        activity.findViewById(R.id.rb_personal).performClick();
        waitUntil(() -> shown(activity, "my"));

        // The book stack needs a signed-in user: signed out, it sends the user to log in.
        activity.findViewById(R.id.rb_book).performClick();
        waitUntil(() -> true);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Signs in directly rather than through LoginActivity; the wait polls the stored showName
        // that this sign-in writes.
        activity.initCommand("bob", "bob123", "");
        waitUntil(() -> "bob".equals(Config.getValue(activity, "showName")));
        // Moving to the personal tab first makes the next tap on the book tab a change of
        // selection again, after the earlier tap was sent to login.
        activity.findViewById(R.id.rb_personal).performClick();
        activity.findViewById(R.id.rb_book).performClick();
        waitUntil(() -> shown(activity, "ask"));
        assertFalse(shown(activity, "my"));
    }
}
