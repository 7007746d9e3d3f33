/*
 * Opens a browser tab under Robolectric, reports a visited address through the tab's WebViewClient
 * and presses the tab's download button. An Instagram post must start the Instagram downloader
 * with the address. An address ending in .mp3 must open the download dialog with an audio file
 * name.
 */
package fast.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.util.BrowserUtils;
import fast.browser.activity.MainActivity;
import fast.browser.ui.BrowserFragment;
import photo.video.instasaveapp.bulkDownload.InstaDownloadingActivity;

/** An Instagram post page shows the tab's download button; its click opens the Instagram downloader with the link.
 *  On the address of an audio file the button offers the file under an audio name. */
@RunWith(RobolectricTestRunner.class)
public class BrowserInstagramButtonTest {

    @Test
    public void instagramPostShowsTheDownloadButton() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(activity.getApplication()).grantPermissions(BrowserUtils.ALLOWED_SCHEMES);
        // SiteDetector treats this host as Instagram, and /p/abc123/ matches its post path.
        String post = "https://www.dalnera.com/p/abc123/";
        activity.addTab(post, false, null, false, false, null);
        ShadowLooper.idleMainLooper();
        BrowserFragment tab = activity.getCurrentTab();
        // The shadow WebView runs no client callbacks by itself, so the test triggers the page
        // load and history update by hand.
        Shadows.shadowOf(tab.webView).performSuccessfulPageLoadClientCallbacks();
        tab.webView.loadUrl(post);
        Shadows.shadowOf(tab.webView).getWebViewClient().doUpdateVisitedHistory(tab.webView, post, false); // as the engine does
        ShadowLooper.idleMainLooper();
        View button = tab.getView().findViewById(R.id.fabFilterBookList);
        assertEquals(View.VISIBLE, button.getVisibility());
        // Drops the activities started during setup, so the next one read comes from the button.
        Shadows.shadowOf(activity).clearNextStartedActivities();
        button.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(InstaDownloadingActivity.class.getName(), next.getComponent().getClassName());
        // This is the intent AdGate.startDownload builds for an Instagram item, with the address
        // under copiedUrl.
        assertEquals(post, next.getStringExtra("copiedUrl"));
    }

    @Test
    public void audioFileAddressIsOfferedAsAudio() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(activity.getApplication()).grantPermissions(BrowserUtils.ALLOWED_SCHEMES);
        // Its path ends in .mp3, which SiteDetector.parseUrl types as MUSIC.
        String song = "http://localhost:9/song.mp3";
        activity.addTab(song, false, null, false, false, null);
        ShadowLooper.idleMainLooper();
        BrowserFragment tab = activity.getCurrentTab();
        Shadows.shadowOf(tab.webView).getWebViewClient().doUpdateVisitedHistory(tab.webView, song, false);
        ShadowLooper.idleMainLooper();
        tab.getView().findViewById(R.id.fabFilterBookList).performClick();
        ShadowLooper.idleMainLooper();
        // This is the file name field of the latest dialog; AdGate names music files as prefix,
        // underscore, current time, then .mp3.
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.downloadFileName);
        // The name itself is the failure message, so a wrong name shows up in the report.
        assertTrue(name.getText().toString(), name.getText().toString().endsWith(".mp3"));
    }
}
