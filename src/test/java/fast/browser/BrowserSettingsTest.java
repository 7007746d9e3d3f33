/*
 * Checks three settings flows under Robolectric. Clicks on the privacy and advanced screens must
 * flip the stored AppPrefs values and their switches, and a new privacy screen must read the
 * values back. A location prompt fragment must not survive recreation of the activity.
 */
package fast.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.util.AppPrefs;
import fast.browser.activity.AdvanceSettingActivity;
import fast.browser.activity.MainActivity;
import fast.browser.activity.PrivacySettingActivity;
import fast.browser.ui.BrowserFragment;
import fast.browser.views.NightModeSwitch;
import photo.video.instasaveapp.R;

/** The browser's settings screens show the saved settings and save what the user switches. A page's location
 *  prompt that the system makes again, when the page's request is gone, closes. */
@RunWith(RobolectricTestRunner.class)
public class BrowserSettingsTest {

    @Test
    public void privacyScreenSavesLocationAndDoNotTrack() {
        PrivacySettingActivity screen = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        NightModeSwitch location = screen.findViewById(R.id.cookies_switch);
        // The test toggles from whatever value is stored, so it passes for either starting value.
        boolean before = location.isChecked();
        screen.findViewById(R.id.cookies_layout).performClick();
        screen.findViewById(R.id.tracking_layout).performClick();
        assertEquals(!before, AppPrefs.isLocationAccess());
        // A single click must turn do-not-track on, so the setting is expected to start off.
        assertTrue(AppPrefs.isDoNotTrack());
        // A fresh screen must show the stored value on its switch.
        PrivacySettingActivity again = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        assertEquals(!before, ((NightModeSwitch) again.findViewById(R.id.cookies_switch)).isChecked());
    }

    @Test
    public void locationPromptMadeAgainWithoutItsPageCloses() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().addTab("https://example.com/", false, null, false, false, null);
        ShadowLooper.idleMainLooper();
        BrowserFragment tab = controller.get().getCurrentTab();
        // Requests a location prompt through the tab's WebChromeClient with a callback that does
        // nothing. The tab must show the prompt as a child fragment tagged location.
        Shadows.shadowOf(tab.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com/", (origin, allow, retain) -> { });
        ShadowLooper.idleMainLooper();
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag("location"));
        // Recreation destroys the activity and restores its fragments. The prompt's callback
        // belonged to the old instance, so no restored fragment may still hold the prompt.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // Searches every restored fragment, because the tab object from before recreation is gone.
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            assertNull(page.getChildFragmentManager().findFragmentByTag("location"));
        }
    }

    @Test
    public void advancedScreenSavesPopupBlocking() {
        AdvanceSettingActivity screen = Robolectric.buildActivity(AdvanceSettingActivity.class).setup().get();
        // Like the privacy test, this one works from the stored value, so either starting state
        // passes.
        boolean before = AppPrefs.isPopupBlock();
        screen.findViewById(R.id.popup_block_layout).performClick();
        assertEquals(!before, AppPrefs.isPopupBlock());
        // Both the stored preference and the switch must show the new value.
        assertEquals(!before, ((NightModeSwitch) screen.findViewById(R.id.sw_popup_block)).isChecked());
    }
}
