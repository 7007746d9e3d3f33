/*
 * Opens the privacy policy activity with the fromCookie extra, checks that its text view shows the
 * policy string resource, and checks that the back view finishes the activity.
 */
package photo.video.instasaveapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The privacy policy screen, as Settings and the cookie notice open it. */
@RunWith(RobolectricTestRunner.class)
public class CorePrivacyPolicyTest {

    @Test
    public void opensWithThePolicyTextAndCloses() {
        // The fromCookie extra is true, so this exercises the way the cookie notice opens the
        // screen rather than Settings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class).putExtra("fromCookie", true);
        ActivityController<PrivacyPolicyActivity> controller = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup();
        PrivacyPolicyActivity activity = controller.get();
        TextView text = activity.findViewById(R.id.policy_text);
        assertEquals(activity.getString(R.string.privacy_policy_text), text.getText().toString());
        activity.findViewById(R.id.policy_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
