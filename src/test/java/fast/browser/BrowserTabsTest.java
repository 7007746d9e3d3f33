package fast.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.util.AppPrefs;
import fast.browser.activity.MainActivity;
import fast.browser.ui.BrowserFragment;
import photo.video.instasaveapp.R;

/** The browser's main screen: the address box opens addresses and searches in a tab; tabs are added, switched, closed. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTabsTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private String typeInAddressBox(MainActivity activity, String text) {
        activity.getCurrentTab().getView().findViewById(R.id.wayback_home).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.address_input)).setText(text);
        activity.findViewById(R.id.address_go).performClick();
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(activity.getCurrentTab().webView).getLastLoadedUrl();
    }

    @Test
    public void typedAddressAndSearchOpenInTheTab() {
        MainActivity activity = start();
        assertEquals("https://example.com", typeInAddressBox(activity, "example.com"));
        assertEquals(AppPrefs.getSearchEngine() + "cute%20cats", typeInAddressBox(activity, "cute cats"));
    }

    @Test
    public void tabsAreAddedSwitchedAndClosed() {
        MainActivity activity = start();
        BrowserFragment first = activity.getCurrentTab();
        activity.addTab("https://example.org/", false, null, false, false, null);
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.tabs.size());
        BrowserFragment second = activity.getCurrentTab();
        assertNotSame(first, second);
        activity.selectTab(0);
        ShadowLooper.idleMainLooper();
        assertSame(first, activity.getCurrentTab());
        activity.closeTab(0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.tabs.size());
        assertSame(second, activity.getCurrentTab());
        assertFalse(second.isHidden());
    }
}
