/*
 * Checks that InstaLoginActivity loads the login page in its web view and finishes with RESULT_OK
 * only when a page finishes loading while a user-id cookie is set. The @Config runs the test with
 * the plain platform Application rather than the app's own one. The page callbacks are invoked by
 * hand on the shadow's WebViewClient, because nothing is really loaded.
 */
package photo.video.instasaveapp.bulkDownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstaLoginTest {

    /** The login page opens in the web view; the screen ends with OK once an Instagram page loads logged in. */
    @Test
    public void finishesOkOnceLoggedIn() {
        InstaLoginActivity activity = Robolectric.buildActivity(InstaLoginActivity.class).setup().get();
        WebView web = activity.binding.webView;
        assertEquals("https://www.dalnera.com/accounts/login/", shadowOf(web).getLastLoadedUrl());

        // With no cookie set yet, a finished page must leave the activity open.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.dalnera.com/accounts/login/");
        assertFalse(activity.isFinishing());

        // The cookie must be set before the second onPageFinished; that order is what makes the
        // screen finish.
        CookieManager.getInstance().setCookie("https://www.dalnera.com", "ds_user_id=1001");
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.dalnera.com/");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
