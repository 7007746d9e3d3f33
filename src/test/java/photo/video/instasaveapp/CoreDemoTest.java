package photo.video.instasaveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The four-page onboarding: Next pages through to Done, Done closes it (the interstitial never fills). */
@RunWith(RobolectricTestRunner.class)
public class CoreDemoTest {

    @Test
    public void pagesThroughToDoneAndCloses() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("isFromMain", true).apply();
        DemoPagerActivity activity = Robolectric.buildActivity(DemoPagerActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        View next = activity.findViewById(R.id.nextButton);
        View done = activity.findViewById(R.id.doneButton);
        for (int page = 1; page < 4; page++) {
            assertEquals(View.VISIBLE, next.getVisibility());
            next.performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lastPageText).getVisibility());
        done.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // the start page learns on its next resume that it came back from the demo
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isDemoShowHandleOnResume", false));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isFromMain", true));
    }
}
