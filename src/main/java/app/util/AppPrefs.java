/*
 * Static front for the app's default SharedPreferences: a static block opens the store and caches
 * four values (night mode, URL box index, do-not-track, download clicked) in fields, so their
 * getters read memory, while every other getter reads the store on each call. Setters write
 * through with apply(), which commits in the background, and the setters for cached values also
 * update their field. setImageBlock also mirrors its flag into ImageBlocker.enabled. The class
 * loads on first use, so MyApplication.getContext() must already return a context by then.
 */
package app.util;

import imageblock.ImageBlocker;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import photo.video.instasaveapp.MyApplication;

/**
 * Declared abstract with only static members, so it is used without instances.
 */
public abstract class AppPrefs {

    /**
     * Memory copies of stored flags, loaded once in the static block and changed only through this
     * class's setters; code that writes these keys to the store directly is not seen by the
     * getters that return these fields.
     */
    private static boolean nightMode, doNotTrack,downloadClicked;
    private static int urlBoxContentIndex;
    private static final SharedPreferences prefs;

    /**
     * Key names held in public non-final statics; nothing in this class reads them.
     */
    public static String nativeExitName = "nativeExit";
    public static String nativeWithDownloadName = "nativeWithDownload";
    public static String nativeHomeName = "nativeHome";

    static {
        // Runs once when the class is first touched; the defaults read here (night mode off, URL
        // box index 0, do-not-track off, download not clicked) are what the cached getters return
        // until a setter runs.
        prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
        nightMode = prefs.getBoolean("hasNightMode", false);
        urlBoxContentIndex = prefs.getInt("urlBoxContentIndex", 0);
        doNotTrack = prefs.getBoolean("doNotTrackMode", false);
        downloadClicked = prefs.getBoolean("hasClickedDownload", false);
    }

    public static void setDownloadClicked(boolean downloadClicked) {
        AppPrefs.downloadClicked = downloadClicked;
        prefs.edit().putBoolean("hasClickedDownload", true).apply();
    }

    public static void setHomePageUrl(String url) {
        prefs.edit().putString("homePageUrl", url).apply();
    }

    public static void setImageBlock(boolean enabled) {
        // The assignment expression sets ImageBlocker.enabled and yields the same value for the
        // store, so the runtime flag and the saved flag change together; isImageBlock reads the
        // store, not ImageBlocker.
        prefs.edit().putBoolean("isImageBlock", ImageBlocker.enabled = enabled).apply();
    }

    public static void setLastPath(String url) {
        prefs.edit().putString("lastPath", url).apply();
    }

    public static void setLocationAccess(boolean enabled) {
        prefs.edit().putBoolean("locationAccess", enabled).apply();
    }

    public static void setNightMode(boolean enabled) {
        prefs.edit().putBoolean("hasNightMode", nightMode = enabled).apply();
    }

    public static void setPopupBlock(boolean enabled) {
        prefs.edit().putBoolean("popupBlock", enabled).apply();
    }

    public static void setSslMode(boolean enabled) {
        prefs.edit().putBoolean("sslMode", enabled).apply();
    }

    public static void setScreenMode(boolean enabled) {
        prefs.edit().putBoolean("screenMode", enabled).apply();
    }

    /**
     * Generic string write, paired with getStringOrDefault for keys that have no dedicated
     * accessor.
     */
    public static void setStringPreference(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void setSearchEngine(String url) {
        prefs.edit().putString("searchEngine", url).apply();
    }

    public static void setSwipeGestureMode(boolean enabled) {
        prefs.edit().putBoolean("swipeGestureMode", enabled).apply();
    }

    public static void setTextSizeIndex(int index) {
        prefs.edit().putInt("textSizeIndex", index).apply();
    }

    public static void setUrlBoxContentIndex(int index) {
        prefs.edit().putInt("urlBoxContentIndex", urlBoxContentIndex = index).apply();
    }

    public static void setWaPath(String path) {
        prefs.edit().putString("waPath", path).apply();
    }

    public static void setUserPro(boolean userPro) {
        prefs.edit().putBoolean("isUserPro", userPro).apply();
    }

    public static boolean canShowButton(String key) {
        // The key is suffixed, e.g. "nativeHome" is read as "nativeHome_canShowButton"; an unset
        // key reads false. setCanShowButton writes the same suffixed key.
        return prefs.getBoolean(key + "_canShowButton", false);
    }

    public static boolean isDoNotTrack() {
        return doNotTrack;
    }

    public static int getFloatDownloadCount() {
        return prefs.getInt("floatDownloadCount", 0);
    }

    public static String getHomePageUrl() {
        // Null when never set, and also after the home page dialog's first choice, which stores
        // null.
        return prefs.getString("homePageUrl", null);
    }

    public static String getLastPath() {
        return prefs.getString("lastPath", null);
    }

    public static boolean isLocationAccess() {
        // Defaults to true, as swipe gestures also do; the other boolean switches here default to
        // false.
        return prefs.getBoolean("locationAccess", true);
    }

    public static boolean isPopupBlock() {
        return prefs.getBoolean("popupBlock", false);
    }

    public static boolean isSslMode() {
        return prefs.getBoolean("sslMode", false);
    }

    public static String getStringOrDefault(String key, String s) {
        String result = prefs.getString(key, s);
        // An empty stored string is treated like a missing one, so getStringOrDefault("k", "x")
        // returns "x" when "k" holds "".
        return !com.google.common.base.Strings.isNullOrEmpty(result) ? result : s;
    }

    public static String getSearchEngine() {
        // The default is the URL (second element) of the first SEARCH_ENGINES pair, the same
        // engine the search dialog lists first.
        return prefs.getString("searchEngine", BrowserUtils.SEARCH_ENGINES.get(0).second);
    }

    public static int getTextSizeIndex() {
        // Default index 2 is the third of the five options that showTextSizeDialog offers.
        return prefs.getInt("textSizeIndex", 2);
    }

    public static int getUrlBoxContentIndex() {
        return urlBoxContentIndex;
    }

    public static String getWaPath() {
        // Returns an empty string rather than null when unset.
        return prefs.getString("waPath", "");
    }

    public static boolean isNightMode() {
        return nightMode;
    }

    public static boolean isFirstTime() {
        // Both first-time flags read true until their setters store false.
        return prefs.getBoolean("isFirstTime", true);
    }

    public static boolean isFirstTimeWelcome() {
        return prefs.getBoolean("isFirstTimeWelcome", true);
    }

    public static boolean isDownloadClicked() {
        return downloadClicked;
    }

    public static boolean isImageBlock() {
        return prefs.getBoolean("isImageBlock", false);
    }

    public static boolean isUserPro() {
        return prefs.getBoolean("isUserPro", false);

    }

    public static boolean isSwipeGestureMode() {
        return prefs.getBoolean("swipeGestureMode", true);

    }

    public static boolean isScreenMode() {
        return prefs.getBoolean("screenMode", false);
    }


    public static void setCanShowButton(String key, boolean enabled) {
        prefs.edit().putBoolean(key + "_canShowButton", enabled).apply();
    }

    public static void setDoNotTrack(boolean enabled) {
        // The assignment inside the put call updates the field returned by isDoNotTrack and the
        // stored value together.
        prefs.edit().putBoolean("doNotTrackMode", doNotTrack = enabled).apply();
    }

    public static void setFirstTime(boolean firstTime) {
        prefs.edit().putBoolean("isFirstTime", firstTime).apply();
    }

    public static void setFirstTimeWelcome(boolean firstTime) {
        prefs.edit().putBoolean("isFirstTimeWelcome", firstTime).apply();
    }

    public static void setFloatDownloadCount(int count) {
        prefs.edit().putInt("floatDownloadCount", count).apply();
    }


}
