/*
 * Tests find-in-page on a browser tab. A shadow WebView replaces searching with recording: it
 * keeps the last query and the find listener the page installed. The test opens a tab and shows
 * the find bar. It then types to check that the query reaches the WebView, and feeds a result
 * through the captured listener to check the count text. Back must hide the bar.
 */
package fast.browser;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import fast.browser.activity.MainActivity;
import fast.browser.ui.BrowserFragment;
import photo.video.instasaveapp.R;

/** Menu, Find in page: the find bar searches the page as the user types, shows the match count, and back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserFindInPageTest.FindingWebView.class)
public class BrowserFindInPageTest {

    /** Robolectric's WebView does not search; this one keeps the query and the page's find listener. */
    @Implements(WebView.class)
    public static class FindingWebView extends ShadowWebView {
        /**
         * This holds the last string passed to findAllAsync, and stays null until the find bar
         * searches.
         */
        String query;
        /**
         * This is the listener the page registered. The test calls it directly to play the part of
         * the engine reporting matches.
         */
        WebView.FindListener listener;

        @Implementation
        protected void findAllAsync(String find) {
            // Nothing is searched. The query is only recorded for the assertion.
            query = find;
        }

        @Implementation
        protected void setFindListener(WebView.FindListener findListener) {
            // The listener is only kept. Results reach it only when the test calls it.
            listener = findListener;
        }
    }

    @Test
    public void findBarSearchesCountsAndClosesOnBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening a tab on a fixed address gives the find bar a page to work on.
        activity.addTab("https://example.com/", false, null, false, false, null);
        ShadowLooper.idleMainLooper();
        BrowserFragment tab = activity.getCurrentTab();
        // Shadow.extract returns a FindingWebView because the class-level @Config installs it for
        // every WebView.
        FindingWebView web = Shadow.extract(tab.webView);
        // The find action shows the bar inside the current tab's view, and the bar is looked up
        // there.
        activity.findViewById(R.id.action_find_text).performClick();
        ShadowLooper.idleMainLooper();
        View bar = tab.getView().findViewById(R.id.wayback_find_layout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        ((EditText) tab.getView().findViewById(R.id.wayback_find_input)).setText("cat");
        // Setting the text is enough to search, so the input must search as it changes without
        // waiting for a button.
        assertEquals("cat", web.query);
        // The arguments are the active match index, the match count and whether counting is done.
        // The index is zero-based, so 1 of 4 matches displays as "2 of 4".
        web.listener.onFindResultReceived(1, 4, true);
        assertEquals("2 of 4", ((TextView) tab.getView().findViewById(R.id.wayback_find_description)).getText().toString());
        // With the bar open, back must close the bar instead of leaving the page.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, bar.getVisibility());
    }
}
