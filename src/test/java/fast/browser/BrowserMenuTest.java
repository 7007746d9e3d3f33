/*
 * Tests the browser's bottom-sheet menu. Before each test, AppCompat's static delegate list and
 * the browsing history are cleared, a main screen is built, and one tab loads a fixed page. Each
 * test clicks menu entries through a helper that idles the main looper after every click. It then
 * checks the database, the tab's settings, window flags, shortcuts, files or started screens. A
 * second helper skips unrelated started screens until it finds a wanted one, waiting between
 * polls. A shadow WebView lets layout give the view a real size and writes an empty archive file
 * when a page is saved.
 */
package fast.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Environment;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collection;
import java.io.IOException;

import app.util.AppPrefs;
import app.util.BrowserUtils;
import media.MediaType;
import fast.browser.activity.DownloadTaskActivity;
import androidx.appcompat.app.AppCompatDelegate;

import fast.browser.activity.GeneralSettingActivity;
import fast.browser.activity.MainActivity;
import fast.browser.activity.SavedPagesActivity;
import fast.browser.activity.SettingActivity;
import fast.browser.database.BrowserDatabase;
import fast.browser.ui.BrowserFragment;
import photo.video.instasaveapp.R;
import photo.video.instasaveapp.TestHost;

/** The browser's bottom-sheet menu: bookmarks, history, saved pages, the tab's modes, full screen, night mode, refresh, home-screen shortcut, downloads, screenshot, settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserMenuTest.ArchivingWebView.class)
public class BrowserMenuTest {
    /** Robolectric's WebView saves nothing and never takes its size; this one writes the archive file where the page asks and takes the frame its layout gives it, as the engine does. */
    @Implements(WebView.class)
    public static class ArchivingWebView extends ShadowWebView {
        /**
         * This is the WebView instance this shadow stands for, and it is needed to reach the
         * platform's own setFrame.
         */
        @RealObject
        private WebView real;

        /**
         * The base shadow does not apply frames. This override forwards to the real View setFrame
         * so the WebView takes the size its layout gives it.
         */
        @Implementation
        protected boolean setFrame(int left, int top, int right, int bottom) throws Exception {
            // WebView's nested PrivateAccess class exposes the superclass setFrame. It is created
            // for this WebView through reflection, because the class is not public API.
            Object engineSide = Class.forName("android.webkit.WebView$PrivateAccess").getConstructor(WebView.class).newInstance(real);
            // The return value reports whether the frame changed, as the platform's setFrame does.
            return (boolean) engineSide.getClass().getMethod("super_setFrame", int.class, int.class, int.class, int.class).invoke(engineSide, left, top, right, bottom);
        }

        @Implementation
        protected void saveWebArchive(String name, boolean autoname, ValueCallback<String> callback) throws IOException {
            // An empty file is enough for the saved-page list to find it. An existing file makes
            // createNewFile return false, and that case is ignored.
            new File(name).createNewFile();
            // The caller is given the requested path, as if the engine had saved there.
            callback.onReceiveValue(name);
        }
    }

    private static final String URL = "https://example.com/";
    /**
     * A new activity is built before each test, so tests do not share tab state through this
     * field.
     */
    private MainActivity activity;

    @Before
    public void openPage() throws Exception {
        // AppCompat keeps the started screens of every earlier test in one static list: night mode would recreate them too
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private, so reflection must open it before the list is read and cleared.
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        // The history test expects exactly one entry, the page loaded below, so earlier tests'
        // visits are removed.
        BrowserDatabase.getDefaultDao().clearHistory();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.addTab(URL, false, null, false, false, null);
        ShadowLooper.idleMainLooper();
        // Load callbacks must be switched on before loadUrl, or the tab never sees the page
        // finish.
        Shadows.shadowOf(tab().webView).performSuccessfulPageLoadClientCallbacks();
        tab().webView.loadUrl(URL);
        // Posted work from the load runs here, so history and tab state are settled before each
        // test.
        ShadowLooper.idleMainLooper();
    }

    private BrowserFragment tab() {
        return activity.getCurrentTab();
    }

    /**
     * Menu entries are looked up on the activity and clicked directly, then queued work is run so
     * its effects can be checked at once.
     */
    private void menu(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next screen started that is `what` (class name or action), skipping others (permission prompt, demo). */
    private Intent started(String what) throws InterruptedException {
        // Up to 50 rounds are made. A round that finds nothing waits 100 ms and idles the looper,
        // while a non-matching intent is dropped at once with no wait.
        for (int i = 0; i < 50; i++) {
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            } else if (what.equals(next.getAction()) || next.getComponent() != null && what.equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        // Null means no matching screen was started in time. The callers' assertions then fail, or
        // a dereference fails.
        return null;
    }

    @Test
    public void bookmarkButtonAddsAndRemovesThePage() {
        // The first click adds a bookmark, and the second click on the same page removes it.
        menu(R.id.bookmark_button);
        assertEquals(URL, BrowserDatabase.getDefaultDao().getBookmarkByUrl(URL).url);
        menu(R.id.bookmark_button);
        assertNull(BrowserDatabase.getDefaultDao().getBookmarkByUrl(URL));
    }

    @Test
    public void historyListsTheVisitedPageOpensItAndIsCleared() {
        menu(R.id.action_history);
        RecyclerView list = activity.findViewById(R.id.history_list);
        // A measure spec of 0 is unspecified mode, and the fixed layout bounds then let the
        // RecyclerView create its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The one entry is the page opened in setup, because history was cleared just before it.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.view_layout).performClick();
        ShadowLooper.idleMainLooper();
        // Starting the screen and adding a tab gives two tabs, as in the tabs test, so opening the
        // history entry makes a third.
        assertEquals(3, activity.tabs.size());
        assertEquals(URL, Shadows.shadowOf(tab().webView).getLastLoadedUrl());

        GeneralSettingActivity settings = Robolectric.buildActivity(GeneralSettingActivity.class).setup().get();
        // The privacy option asks for confirmation, and its positive button clears the history.
        settings.findViewById(R.id.privacy_options_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(BrowserDatabase.getDefaultDao().getHistory().isEmpty());
    }

    @Test
    public void modesApplyToTheTabAndRefreshShowsTheStartPage() {
        menu(R.id.desktop_mode_option);
        assertTrue(tab().isDesktopMode);
        // Desktop mode is detected through the user agent string, which here must contain "X11".
        assertTrue(tab().webView.getSettings().getUserAgentString().contains("X11"));
        menu(R.id.incognito_option);
        assertTrue(tab().isIncognito);
        // The stored preference is read first, so the check holds whichever way the toggle
        // started.
        boolean blocked = AppPrefs.isImageBlock();
        menu(R.id.action_block_images);
        assertEquals(!blocked, tab().webView.getSettings().getBlockNetworkImage());
        boolean full = AppPrefs.isScreenMode();
        menu(R.id.fullscreen_option);
        // The fullscreen bit in the window flags must flip relative to the stored preference.
        assertEquals(!full, (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        boolean night = tab().isNightMode;
        menu(R.id.action_night_mode);
        assertEquals(!night, tab().isNightMode);
        menu(R.id.action_refresh);
        // Refresh is expected to show the tab's home start page.
        assertTrue(tab().isHomeVisible());
    }

    @Test
    public void pageGoesToTheHomeScreenAndDownloadsOpen() throws Exception {
        Shadows.shadowOf(activity.getApplication()).grantPermissions(BrowserUtils.ALLOWED_SCHEMES);
        menu(R.id.add_to_home);
        // Pinning the page must create a shortcut whose intent carries the page URL in EXTRA_TEXT.
        ShortcutInfo shortcut = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals(URL, shortcut.getIntent().getStringExtra(Intent.EXTRA_TEXT));
        menu(R.id.download_tasks);
        assertNotNull(started(DownloadTaskActivity.class.getName()));
    }

    @Test
    public void screenshotIsSavedAndShared() throws Exception {
        Shadows.shadowOf(activity.getApplication()).grantPermissions(BrowserUtils.ALLOWED_SCHEMES);
        // on a device the public picture folder lies in external storage (the file provider's root); Robolectric keeps the two apart
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        TestHost.forgetFileProviderRoots();
        menu(R.id.action_screenshot);
        // The screenshot is shared through a chooser, and the inner share intent sits in the
        // chooser's EXTRA_INTENT.
        Intent share = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri's last segment names the file, which must be non-empty in the image save
        // folder.
        assertTrue(new File(BrowserUtils.getSaveDirectory(MediaType.IMAGE), picture.getLastPathSegment()).length() > 0);
    }

    @Test
    public void settingsOpenAndASavedPageIsListedAndOpensInATab() throws Exception {
        menu(R.id.action_settings);
        assertNotNull(started(SettingActivity.class.getName()));
        Shadows.shadowOf(activity.getApplication()).grantPermissions(BrowserUtils.ALLOWED_SCHEMES);
        // Saving goes through ArchivingWebView.saveWebArchive, which leaves an empty file behind
        // and reports success.
        menu(R.id.action_save_page);
        assertEquals(activity.getString(R.string.toast_save_page_success), ShadowToast.getTextOfLatestToast());
        menu(R.id.action_saved_pages);
        // This is the intent the activity started, and the same object is needed later for
        // receiveResult to match the request.
        Intent request = started(SavedPagesActivity.class.getName());
        SavedPagesActivity saved = Robolectric.buildActivity(SavedPagesActivity.class, request).setup().get();
        RecyclerView list = saved.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Clicking the first saved page sets the screen's result. It is read on the next line
        // instead of finishing the activity.
        list.getChildAt(0).findViewById(R.id.view_layout).performClick();
        Intent result = Shadows.shadowOf(saved).getResultIntent();
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
        // The path ends in ".mht" because the saved page is a web archive.
        assertTrue(result.getStringExtra("path").endsWith(".mht"));
        // The main screen must load the returned path in the current tab.
        assertEquals(Shadows.shadowOf(tab().webView).getLastLoadedUrl(), result.getStringExtra("path"));
    }
}
