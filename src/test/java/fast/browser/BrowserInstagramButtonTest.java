package fast.browser;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.util.BrowserUtils;
import fast.browser.activity.MainActivity;
import fast.browser.ui.BrowserFragment;
import photo.video.instasaveapp.bulkDownload.InstaDownloadingActivity;

/** An Instagram post page shows the tab's download button; its click opens the Instagram downloader with the link. */
@RunWith(RobolectricTestRunner.class)
public class BrowserInstagramButtonTest {

    @Test
    public void instagramPostShowsTheDownloadButton() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(activity.getApplication()).grantPermissions(BrowserUtils.ALLOWED_SCHEMES);
        String post = "https://www.dalnera.com/p/abc123/";
        activity.addTab(post, false, null, false, false, null);
        ShadowLooper.idleMainLooper();
        BrowserFragment tab = activity.getCurrentTab();
        // Makes the shadow WebView run the client's page-load callbacks as a real load would.
        Shadows.shadowOf(tab.webView).performSuccessfulPageLoadClientCallbacks();
        tab.webView.loadUrl(post);
        // The button depends on the visited URL reported to the client, and Robolectric's loadUrl
        // does not report it.
        Shadows.shadowOf(tab.webView).getWebViewClient().doUpdateVisitedHistory(tab.webView, post, false); // as the engine does
        ShadowLooper.idleMainLooper();
        View button = tab.getView().findViewById(R.id.fabFilterBookList);
        assertEquals(View.VISIBLE, button.getVisibility());
        // Clears earlier starts so the next started screen is the button's.
        Shadows.shadowOf(activity).clearNextStartedActivities();
        button.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(InstaDownloadingActivity.class.getName(), next.getComponent().getClassName());
        // The whole post link is handed over under copiedUrl.
        assertEquals(post, next.getStringExtra("copiedUrl"));
    }
}
