/*
 * Tests downloading an image through a long press in a browser tab. A page is loaded with client
 * callbacks enabled, and the WebView is told the press hit an image. Opening the context menu and
 * picking its download entry brings up a name dialog. Confirming it must queue a DownloadManager
 * request for the image URL and store a download row named after the file.
 */
package fast.browser;

import static org.junit.Assert.assertEquals;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import app.util.BrowserUtils;
import fast.browser.activity.MainActivity;
import fast.browser.database.BrowserDatabase;
import fast.browser.ui.BrowserFragment;

/** Long-press on an image of a page: the menu's download entry asks for a name and hands the image to DownloadManager. */
@RunWith(RobolectricTestRunner.class)
public class BrowserLongPressDownloadTest {

    @Test
    public void longPressedImageIsDownloaded() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The permissions the download path checks for are granted up front, so no permission
        // prompt interrupts it.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(BrowserUtils.ALLOWED_SCHEMES);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The database is shared across tests, so an earlier row with download id 1 could
        // otherwise be read back below.
        BrowserDatabase.getDefaultDao().deleteDownloadByDownloadId(1);
        // The dummy request is only there to take up the first id.
        manager.enqueue(new DownloadManager.Request(Uri.parse("http://localhost:9/other"))); // Robolectric counts ids from 0, Android from 1
        activity.addTab("https://example.com/", false, null, false, false, null);
        ShadowLooper.idleMainLooper();
        BrowserFragment tab = activity.getCurrentTab();
        // Without this, loadUrl on Robolectric's WebView would not call the page client's load
        // callbacks.
        Shadows.shadowOf(tab.webView).performSuccessfulPageLoadClientCallbacks();
        tab.webView.loadUrl("https://example.com/");
        ShadowLooper.idleMainLooper();
        String image = "http://localhost:9/cat.png";
        // The context menu reads the hit-test result, and this one reports an image at the given
        // URL.
        Shadows.shadowOf(tab.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
        tab.webView.showContextMenu();
        ShadowLooper.idleMainLooper();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 is the menu's third entry, the download entry. The view argument is null
        // because the click handler is not expected to need it.
        menu.getListView().performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's suggested name is accepted unchanged.
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Robolectric numbers requests from 0, so the newest request's id is the count minus one.
        long id = Shadows.shadowOf(manager).getRequestCount() - 1;
        assertEquals(image, Shadows.shadowOf(Shadows.shadowOf(manager).getRequest(id)).getUri().toString());
        // The stored filename comes from the URL's last path segment, "cat.png".
        assertEquals("cat.png", BrowserDatabase.getDefaultDao().getDownloadByDownloadId(id).filename);
    }
}
