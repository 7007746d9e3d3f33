/*
 * Saves and deletes a browser tab's stored state in the database, keyed by the fragment's window
 * id. saveTabState copies the WebView state into a Bundle and stores one byte array with the tab's
 * title, URL and mode flags. It inserts a RecentTab row when none exists for that id and updates
 * the row otherwise.
 */
package app.util;

import app.browser.data.RecentTab;

import fast.browser.ui.BrowserFragment;

import android.os.Bundle;

import fast.browser.database.BrowserDatabase;

public abstract class TabStateHelper {

    public static void removeTabState(BrowserFragment webFragment) {
        BrowserDatabase.getDefaultDao().deleteRecentTabAt(webFragment.windowId);
    }

    public static void saveTabState(BrowserFragment webFragment) {
        // Any exception, from the database or the WebView, is swallowed, so a failed save never
        // reaches the caller and the stored row stays as it was.
        try {
            // While a reload is pending, saving is skipped and any stored row is left untouched.
            if (webFragment.isReloadPending) {
                return;
            }

            RecentTab recentTab = BrowserDatabase.getDefaultDao().getRecentTabAt(webFragment.windowId);
            Bundle outState = new Bundle();
            webFragment.webView.saveState(outState);
            // Only the first entry of the saved WebView state is stored
            for (String bundleKey : outState.keySet()) {
                byte[] bytes = outState.getByteArray(bundleKey);
                if (recentTab == null) {
                    new RecentTab(webFragment.windowId, webFragment.pageTitle,
                            webFragment.currentUrl, webFragment.isIncognito, webFragment.isDesktopMode,
                            webFragment.isPopup, bytes).insert();
                } else {
                    // Rewrites the index with the same window id that was used for the lookup.
                    recentTab.tabIndex = webFragment.windowId;
                    recentTab.currentTitle = webFragment.pageTitle;
                    recentTab.currentUrl = webFragment.currentUrl;
                    recentTab.isInIncognito = webFragment.isIncognito;
                    recentTab.desktopMode = webFragment.isDesktopMode;
                    recentTab.closeOnBack = webFragment.isPopup;
                    recentTab.bytes = bytes;
                    recentTab.update();
                }
                // The loop stops after the first key the Bundle yields; with an empty Bundle
                // nothing is inserted or updated.
                break;
            }
        } catch (Exception ignored) {
        }
    }
}
