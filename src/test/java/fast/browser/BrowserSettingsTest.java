package fast.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppPrefs;
import fast.browser.activity.AdvanceSettingActivity;
import fast.browser.activity.PrivacySettingActivity;
import fast.browser.views.NightModeSwitch;
import photo.video.instasaveapp.R;

/** The browser's settings screens show the saved settings and save what the user switches. */
@RunWith(RobolectricTestRunner.class)
public class BrowserSettingsTest {

    @Test
    public void privacyScreenSavesLocationAndDoNotTrack() {
        PrivacySettingActivity screen = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        // The cookies_switch view is the one this test checks against AppPrefs.isLocationAccess.
        NightModeSwitch location = screen.findViewById(R.id.cookies_switch);
        // The starting state is read rather than assumed, so the test holds for either saved
        // default.
        boolean before = location.isChecked();
        // Clicking the row toggles the setting. The switch itself is not clicked.
        screen.findViewById(R.id.cookies_layout).performClick();
        screen.findViewById(R.id.tracking_layout).performClick();
        assertEquals(!before, AppPrefs.isLocationAccess());
        // One click is expected to turn this setting on, so it must start off.
        assertTrue(AppPrefs.isDoNotTrack());
        // A fresh screen reads the value back from the saved preferences, which shows it was
        // stored and not only displayed.
        PrivacySettingActivity again = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        assertEquals(!before, ((NightModeSwitch) again.findViewById(R.id.cookies_switch)).isChecked());
    }

    @Test
    public void advancedScreenSavesPopupBlocking() {
        AdvanceSettingActivity screen = Robolectric.buildActivity(AdvanceSettingActivity.class).setup().get();
        boolean before = AppPrefs.isPopupBlock();
        // Like the privacy screen, clicking the row, not the switch, toggles the setting.
        screen.findViewById(R.id.popup_block_layout).performClick();
        assertEquals(!before, AppPrefs.isPopupBlock());
        assertEquals(!before, ((NightModeSwitch) screen.findViewById(R.id.sw_popup_block)).isChecked());
    }
}
