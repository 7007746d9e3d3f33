/*
 * Checks the onboarding pager and when the start page opens it. The first test seeds isFromMain,
 * builds the pager activity, clicks Next through pages 1 to 3 and then Done, and reads the
 * preference flags left afterwards. The second test starts MainActivity twice and collects the
 * activities each start launched.
 */
package photo.video.instasaveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import fast.browser.activity.MainActivity;

/** The four-page onboarding: Next pages through to Done, Done closes it (the interstitial never fills). */
@RunWith(RobolectricTestRunner.class)
public class CoreDemoTest {

    @Test
    public void pagesThroughToDoneAndCloses() {
        // Seeded before the activity is built; the test later expects Done to have cleared it and
        // set isDemoShowHandleOnResume instead.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("isFromMain", true).apply();
        DemoPagerActivity activity = Robolectric.buildActivity(DemoPagerActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        View next = activity.findViewById(R.id.nextButton);
        View done = activity.findViewById(R.id.doneButton);
        // Three clicks move from page 0 to pages 1, 2 and 3, so after each click the pager index
        // equals the loop counter. Next must still be visible before each click.
        for (int page = 1; page < 4; page++) {
            assertEquals(View.VISIBLE, next.getVisibility());
            next.performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lastPageText).getVisibility());
        done.performClick();
        // Runs whatever Done posted to the main looper before the finishing state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // the start page learns on its next resume that it came back from the demo
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isDemoShowHandleOnResume", false));
        // The default is true, so this passes only if false was explicitly written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isFromMain", true));
    }

    /** The start page opens the demo on the app's first start only. */
    @Test
    public void shownOnTheFirstStartOnly() {
        // Both starts share the test's preferences. The first start records that the demo was
        // shown, so the second start is expected to launch no demo.
        assertTrue(startMainAndListStarted().contains(DemoPagerActivity.class.getName()));
        assertFalse(startMainAndListStarted().contains(DemoPagerActivity.class.getName()));
    }

    /**
     * Builds MainActivity to resumed, drains the main looper, then empties the application's queue
     * of started intents. Each intent is named by its component class or, for an implicit intent,
     * by its action. The activity is torn down so the next call starts fresh.
     */
    private List<String> startMainAndListStarted() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
        }
        main.pause().stop().destroy();
        return started;
    }
}
