package app.util;

import app.browser.data.RecentTab;

import fast.browser.ui.BrowserFragment;

import android.os.Bundle;

import fast.browser.database.BrowserDatabase;

public abstract class TabStateHelper {

    public static void removeTabState(BrowserFragment webFragment) {
        BrowserDatabase.getDefaultDao().delete(webFragment.windowId);
    }

    public static void saveTabState(BrowserFragment webFragment) {
        try {
            if (webFragment.isReloadPending) {
                return;
            }

            RecentTab recentTab = BrowserDatabase.getDefaultDao().getByWindowId(webFragment.windowId);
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
                    recentTab.windowId = webFragment.windowId;
                    recentTab.title = webFragment.pageTitle;
                    recentTab.url = webFragment.currentUrl;
                    recentTab.incognito = webFragment.isIncognito;
                    recentTab.desktopMode = webFragment.isDesktopMode;
                    recentTab.popup = webFragment.isPopup;
                    recentTab.state = bytes;
                    recentTab.update();
                }
                break;
            }
        } catch (Exception ignored) {
        }
    }
}
