/*
 * Tests the bubble of FloatingService. Each tap is followed by the focus gain and loss that the
 * system delivers to the bubble's window. With a clipboard text that is not a link, no activity
 * starts. With a post link, FloatActivity starts carrying that link in the "link" extra.
 * focusWindow reaches the view's root through reflection and replays the focus change.
 */
package photo.video.instasaveapp.bulkDownload.floatingDownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class InstaFloatingServiceTest {

    /** What the system does once the tapped bubble's window may take focus: it gains focus, then gives it back. */
    private static void focusWindow(View bubble) {
        // getViewRootImpl and windowFocusChanged are hidden platform methods, so they are reached
        // through ReflectionHelpers.
        Object root = ReflectionHelpers.callInstanceMethod(bubble, "getViewRootImpl");
        for (boolean hasFocus : new boolean[]{true, false}) {
            ReflectionHelpers.callInstanceMethod(root, "windowFocusChanged", ClassParameter.from(boolean.class, hasFocus));
            // The looper is idled after each change, so work posted on gaining focus runs before
            // focus is taken away again.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Tapping the bubble opens the quick-download popup on the copied link; with no link copied it opens nothing. */
    @Test
    public void bubbleOpensPopupOnCopiedLink() {
        Application app = RuntimeEnvironment.getApplication();
        FloatingService service = Robolectric.buildService(FloatingService.class).create().get();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        clipboard.setPrimaryClip(ClipData.newPlainText("postUrl", "not a link"));
        service.bubbleView.performClick();
        // The click alone is not enough; the result is checked only after the window has gained
        // and lost focus.
        focusWindow(service.bubbleView);
        // A null from getNextStartedActivity means the plain text started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        clipboard.setPrimaryClip(ClipData.newPlainText("postUrl", "https://www.dalnera.com/p/CpostA1/"));
        service.bubbleView.performClick();
        focusWindow(service.bubbleView);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The popup is matched by class name as a string.
        assertEquals("photo.video.instasaveapp.FloatActivity", started.getComponent().getClassName());
        assertEquals("https://www.dalnera.com/p/CpostA1/", started.getStringExtra("link"));
    }
}
