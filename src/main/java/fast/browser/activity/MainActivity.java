/*
 * Hosts the browser's main screen: a list of BrowserFragment tabs shown one at a time in
 * R.id.tab_frame, a bottom sheet of toolbar actions, a two-page ViewPager2 kept in step with a
 * TabLayout, and a draggable floating button. Links arrive through launch and new intents,
 * clipboard changes, pinned shortcuts and the static listeners set in onCreate. Links accepted by
 * isSupportedUrl go to InstaDownloadingActivity once every permission in
 * BrowserUtils.ALLOWED_SCHEMES is held, and all other links open in a new tab. A pending link
 * survives a permission request because it is stored as the AppPrefs last path and replayed from
 * onStoragePermissionResult. Text passed to urlSubmitListener is treated as an on-demand module
 * name and installed through the split install manager, whose listener is registered in onResume
 * and removed in onPause. Toolbar icon, night mode and fullscreen changes are broadcast on
 * EventBus, and native ads are loaded on resume and cached in the static nativeAd.
 */
package fast.browser.activity;

import ads.AdsInitializer;
import ads.InterstitialAdHelper;
import ads.NativeAdCallback;
import ads.NativeAdViewFactory;
import ads.ResultCallback;

import adapters.MainPagerAdapter;

import base.BaseActivity;

import browsing.BookmarkEntity;

import bubble.OnBubbleListener;

import callbacks.ClipboardAction;
import callbacks.UrlSubmitListener;

import app.binding.ProgressCardBinding;
import app.binding.TextBannerBinding;

import fast.browser.ui.BrowserFragment;
import fragments.HistoryFragment;
import fast.browser.ui.TabListFragment;

import app.util.AppPrefs;
import app.util.BrowserUtils;
import app.util.DialogHelper;
import app.util.KeyboardUtils;
import app.util.TabStateHelper;
import app.util.UrlUtils;

import imageblock.ImageBlocker;

import managers.AdConditions;
import managers.AdManager;

import media.MediaType;

import app.browser.data.RecentTab;

import events.ResponseCode;
import events.FetchEvent;

import tabrestore.TabRestoreCallback;
import tabrestore.TabRestoreTask;

import events.NightModeEvent;
import toolbar.ToolbarIconEvent;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import com.github.florent37.viewanimator.ViewAnimator;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import fast.browser.database.BrowserDatabase;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import fast.browser.util.FS;
import fast.browser.views.ChoiceDialogListener;
import fast.browser.views.NightModeImageView;
import fast.browser.views.NightModeTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import photo.video.instasaveapp.DemoPagerActivity;
import photo.video.instasaveapp.MyApplication;
import photo.video.instasaveapp.PrivacyPolicyActivity;
import photo.video.instasaveapp.R;
import photo.video.instasaveapp.bulkDownload.InstaDownloadingActivity;
import photo.video.instasaveapp.bulkDownload.floatingDownload.FloatingService;
import photo.video.instasaveapp.tools.extra.MediaUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.app.ActivityCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.common.base.Strings;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class MainActivity extends BaseActivity implements View.OnClickListener, TabRestoreCallback {
    /**
     * Receives the native ad loaded by loadDialogAd; postValue lets the ad callback deliver it
     * from any thread.
     */
    private final MutableLiveData adLiveData = new MutableLiveData();
    /**
     * Offset between the finger's raw position and the floating button's top-left corner, captured
     * on ACTION_DOWN so the button does not jump under the finger while it is dragged. Example: a
     * touch at raw x 500 on a button at x 420 stores 80.
     */
    private float dragStartX = 0f;
    private float dragStartY = 0f;
    /**
     * Returns from the overlay permission screen. The result code is not used; the floating
     * service starts only if the overlay permission is now held. Registering it as a field
     * initializer means it exists before the activity is started, as the Activity Result API
     * requires.
     */
    private final ActivityResultLauncher overlayPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onOverlayPermissionResult((ActivityResult) result));

    /**
     * Receives the answer to the notification permission prompt, which is only shown on Android 13
     * and later; the answer is not acted on.
     */
    private final ActivityResultLauncher notificationLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> onNotificationPermissionResult((Boolean) result));

    /**
     * Forwards on-demand module install updates to onAppUpdateState; it is registered only between
     * onResume and onPause.
     */
    SplitInstallStateUpdatedListener updateListener = state -> onAppUpdateState((SplitInstallSessionState) state);
    /**
     * Last module name passed to processInputUrl, used by handleSpecialPage when the install
     * session reports no module name.
     */
    String lastUrl = "";
    /**
     * Session id returned by startInstall, kept so the cancel prompt on the progress card can
     * cancel the running install.
     */
    int updateCode = 0;
    /**
     * Time in milliseconds of the last native ad request, used by loadNativeAd to throttle
     * requests.
     */
    long lastAdLoadTime = 0;
    /**
     * Starts InstaDownloadingActivity; a result Intent carrying isLoginRequired true opens the
     * login bottom sheet.
     */
    ActivityResultLauncher downloadLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onLoginResult((ActivityResult) result));

    /**
     * Settings-dialog button for request code 454: requests the permissions again, and the 454
     * branch of onRequestPermissionsResult handles the new answer.
     */
    private void onStoragePermissionRetry(DialogInterface dialog, int which) {
        dialog.dismiss();
        BrowserUtils.requestPermissionsActivity(this, BrowserUtils.ALLOWED_SCHEMES, 454);
    }

    private static void dismissSheet(BottomSheetDialog sheet, View view) {
        sheet.dismiss();
    }

    /**
     * Sets the static instagramOpened flag before closing the sheet and opening the fixed address
     * in a new, non-incognito tab.
     */
    private void openInstagramFromSheet(BottomSheetDialog sheet, View view) {
        instagramOpened = true;
        sheet.dismiss();
        addTab("https://www.dalnera.com", false, null, false, false, null);
    }

    private void openPrivacyPolicy(View view) {
        Intent i = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
        i.putExtra("fromCookie", true);
        startActivity(i);
    }

    private void setUpdateCode(Integer code) {
        updateCode = code;
    }

    /**
     * Body of the clipboard change listener. A null clip or null text throws inside the try and is
     * swallowed, so nothing happens then. The text is acted on only when AdConditions allows
     * clipboard checks and it differs from the stored last path, which keeps one copied link from
     * being handled twice.
     */
    private void checkClipboard() {
        try {
            String clipboardText = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
            if (AdConditions.isClipboardCheckEnabled(this)) {
                if (!clipboardText.equals(AppPrefs.getLastPath())) {
                    AppPrefs.setLastPath(clipboardText);
                    handleSharedUrl(clipboardText);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Cancels the install session stored in updateCode, then closes both the confirm prompt and
     * the progress card.
     */
    private void onUpdateDialogConfirm(DialogInterface dialog, int which) {
        appUpdateManager.cancelInstall(updateCode);
        dialog.dismiss();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Bound to the progress card's action button; only the positive answer cancels the install,
     * and the negative answer just closes the prompt.
     */
    private void showUpdateDialog(View view) {

        DialogHelper.createAlertBuilder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.update)
                .setPositiveButton(R.string.yes, (dialog, which) -> onUpdateDialogConfirm(dialog, which))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    private void closeActivity(View view) {
        finish();
    }

    /**
     * Back key on the exit ad sheet finishes the activity. Matching only ACTION_UP means one key
     * press acts once, although both the down and up events arrive. Other keys return false so the
     * dialog handles them itself.
     */
    private boolean onDialogKey(DialogInterface d, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Pins a home-screen shortcut that reopens this activity with ACTION_MAIN and the page URL in
     * EXTRA_TEXT, which is exactly the form onCreate accepts as an incoming link. The shortcut id
     * is the current time in milliseconds, so each pin is distinct. On launchers without pin
     * support nothing happens, and any exception shows an error toast.
     */
    private void addShortcut(String title, String url, Bitmap icon) {
        try {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
                Intent shortcutIntent = new Intent(this, MainActivity.class);
                shortcutIntent.putExtra(Intent.EXTRA_TEXT, url);
                shortcutIntent.setAction(Intent.ACTION_MAIN);

                ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(this, String.valueOf(System.currentTimeMillis()))
                        .setShortLabel(title)
                        .setLongLabel(title)
                        .setIcon(IconCompat.createWithBitmap(icon))
                        .setIntent(shortcutIntent)
                        .build();

                ShortcutManagerCompat.requestPinShortcut(this, shortcutInfo, null);
            }
        } catch (Exception e) {
            Toast.makeText(this, R.string.error_shortcut, Toast.LENGTH_SHORT).show();
        }
    }

    private void onDialogClose(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * The runtime notification permission exists only from Android 13 (TIRAMISU); older versions
     * return at once, and the prompt is skipped when the permission is already granted.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /**
     * Exit dialog's neutral button: closes the current tab, and closeTab replaces it with a blank
     * tab if it was the only one.
     */
    private void closeCurrentTab(DialogInterface dialog, int which) {
        closeTab(tabs.indexOf(getCurrentTab()));
    }

    /**
     * Pro users get the ad hidden in every tab and no request is made. Otherwise the throttle
     * works on wall-clock time: calls at 0 ms and 6000 ms issue one request, and a call at 10000
     * ms or later issues the next. A loaded ad is cached in the static nativeAd before each tab is
     * told to load it.
     */
    private void loadNativeAd() {

        if (AppPrefs.isUserPro()) {

            for (BrowserFragment nt : (List<BrowserFragment>) tabs) nt.hideNativeAd();
            return;
        }

        // reload the native ad at most once every 10 seconds
        if (System.currentTimeMillis() - lastAdLoadTime < 10000) {
            return;
        }

        // The time is recorded before the request, so a load that fails still blocks new requests
        // for the next 10 seconds.
        lastAdLoadTime = System.currentTimeMillis();

        AdsInitializer.loadNativeAd(this, new NativeAdCallback() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                // Cached statically so showExitDialog can show the same ad in the exit sheet.
                nativeAd = ad;
                for (BrowserFragment nt : (List<BrowserFragment>) tabs) nt.loadNativeAd();
            }

            @Override
            public void onAdUnavailable() {

                for (BrowserFragment nt : (List<BrowserFragment>) tabs) nt.hideNativeAd();
            }

            @Override
            public void onAdFailed(com.google.android.gms.ads.LoadAdError error) {

            }

            @Override
            public void onAdClicked() {
                // Clicking the ad also closes the exit sheet if it is showing.
                if (nativeAdDialog != null && nativeAdDialog.isShowing())
                    nativeAdDialog.dismiss();
            }
        }, getClass().getSimpleName());
    }

    /**
     * Maps a module name to an activity class name held in a string resource and starts that class
     * through openActivityByName. An empty name falls back to lastUrl, and a name matching none of
     * the four resources does nothing.
     */
    private void handleSpecialPage(String url) {
        if (url.equals("")) url = lastUrl;
        if (url.equals(getString(R.string.action_insta_down))) {
            openActivityByName(getString(R.string.dm_name));
        } else if (url.equals(getString(R.string.action_fb_down))) {
            openActivityByName(getString(R.string.fb_name));
        } else if (url.equals(getString(R.string.extra_download_url))) {
            openActivityByName(getString(R.string.extra_name));
        } else if (url.equals(getString(R.string.tube_download_url))) {
            openActivityByName(getString(R.string.tube_name));
        }

    }

    /**
     * Login bottom sheet, opened when a download result asks for login or when an intent carries
     * fromLogin; its close button, open button and policy link are wired here.
     */
    private void showLoginSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.BottomSheetTransparentTheme);
        View view = BrowserUtils.inflateView(this, R.layout.login_success_bottom_sheet_layout);

        view.findViewById(R.id.img_close).setOnClickListener(v -> dismissSheet(sheet, v));
        view.findViewById(R.id.btn_open_instagram).setOnClickListener(v -> openInstagramFromSheet(sheet, v));
        view.findViewById(R.id.privacy_policy).setOnClickListener(v -> openPrivacyPolicy(v));

        sheet.setContentView(view);
        sheet.show();
    }

    /**
     * Entry point for urlSubmitListener: the submitted string is used as a dynamic feature module
     * name. An installed module opens its activity at once. Otherwise the progress card is shown
     * and an install is started, with its session id saved through setUpdateCode. Progress and
     * completion arrive later in onAppUpdateState, which opens the activity once the module is
     * installed.
     */
    private void processInputUrl(String url) {
        lastUrl = url;
        // onCreate normally creates the manager; this guard covers a call that arrives while it is
        // still null.
        if (appUpdateManager == null) appUpdateManager = SplitInstallManagerFactory.create(this);
        if (appUpdateManager.getInstalledModules().contains(url)) {
            handleSpecialPage(url);
            return;
        }
        try {
            // A failure to show the progress card is ignored so the install still starts.
            showProgressDialog(url);
        } catch (Exception e) {
        }
        SplitInstallRequest request = SplitInstallRequest.newBuilder().addModule(url).build();
        appUpdateManager.startInstall(request).addOnSuccessListener(res -> setUpdateCode(res));
    }

    /**
     * Downloads need every permission in ALLOWED_SCHEMES. Without them the link is parked as the
     * AppPrefs last path and the multi-permission launcher is shown; onStoragePermissionResult
     * replays the parked link once all are granted.
     */
    private void startDownloadOrRequest(String url) {
        String[] perms = BrowserUtils.ALLOWED_SCHEMES;
        if (!BrowserUtils.hasAllPermissions(this, perms)) {
            AppPrefs.setLastPath(url);
            permissionLauncher.launch(perms);
        } else {
            startInstaDownload(url);
        }
    }

    private void startInstaDownload(String str) {
        Intent intent = new Intent(this, InstaDownloadingActivity.class);
        intent.putExtra("copiedUrl", str);
        downloadLauncher.launch(intent);
    }

    /**
     * Consumes the isDemoShowHandleOnResume flag once: it is cleared before the refresh is posted,
     * so later resumes skip the refresh. onCreate resets the flag to false at start.
     */
    private void handleDemoResume() {
        try {
            if (preferences != null && preferences.getBoolean("isDemoShowHandleOnResume", false) && pager != null) {
                preferences.edit().putBoolean("isDemoShowHandleOnResume", false).apply();
                // Posting to the pager defers the refresh to a later turn of the main thread's
                // message queue.
                pager.post(() -> refreshToolbarState());
            }
        } catch (Exception e) {
        }
    }

    /**
     * The listener is kept in a field so onDestroy can remove exactly this instance.
     */
    private void registerClipboardListener() {
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipListener = () -> checkClipboard();
        clipboardManager.addPrimaryClipChangedListener(clipListener);
    }

    /**
     * Decides which links go to the download flow instead of a browser tab; every entry point that
     * routes links uses this one test.
     */
    private boolean isSupportedUrl(String str) {
        return BrowserUtils.isInstagramUrl(str);
    }

    /**
     * The floating button is shown only while the overlay permission is missing, so a tap on it
     * can walk the user through granting it.
     */
    private void updateFloatingButton() {
        boolean overlayGranted = MediaUtils.canDrawOverlays(this);
        floatingButton.setVisibility(overlayGranted ? View.GONE : View.VISIBLE);
    }

    private void collapseSheet(View v) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Reuses one binding and one dialog across installs: colours follow nightMode, the percentage
     * resets to 0%, and the subtitle names the module when it matches one of four known resources,
     * otherwise the label is empty. The dialog cannot be cancelled by back or outside taps; it
     * closes through the cancel prompt or an install status in onAppUpdateState.
     */
    private void showProgressDialog(String title) {
        if (progressBinding == null)
            progressBinding = ProgressCardBinding.inflate(LayoutInflater.from(this));
        progressBinding.getRoot().setBackgroundColor(nightMode ? BrowserUtils.COLOR_SLATE : BrowserUtils.COLOR_PINK_WHITE);
        int textColor = nightMode ? BrowserUtils.COLOR_OFF_WHITE : BrowserUtils.COLOR_CHARCOAL;
        progressBinding.subtitleText.setTextColor(textColor);
        progressBinding.titleText.setText("0%");
        progressBinding.titleText.setTextColor(textColor);

        String subtitle = "";

        if (title.equals(getString(R.string.extra_download_url))) {
            subtitle = getString(R.string.extra_label);
        } else if (title.equals(getString(R.string.action_insta_down))) {
            subtitle = getString(R.string.dm);
        } else if (title.equals(getString(R.string.tube_download_url))) {
            subtitle = getString(R.string.tube);
        } else if (title.equals(getString(R.string.action_fb_down))) {
            // The resource text may span lines; its newlines are flattened for the one-line
            // subtitle.
            subtitle = getString(R.string.facebook).replace("\n", " ");
        }

        progressBinding.subtitleText.setText(getString(R.string.progress_preparing, subtitle));
        progressBinding.actionButton.setOnClickListener(this::showUpdateDialog);

        if (progressDialog == null) {
            progressDialog = DialogHelper.createAlertBuilder(this)
                    .setView(progressBinding.getRoot())
                    .show();
            progressDialog.setCancelable(false);
        } else if (!progressDialog.isShowing()) progressDialog.show();
    }

    /**
     * Returns the saved file path on success and a user-facing message otherwise; shareScreenshot
     * tells the two apart by the .png suffix. A tab with no URL returns the no-URL message without
     * drawing anything.
     */
    private String saveScreenshot() {
        try {
            BrowserFragment tab = getCurrentTab();
            if (TextUtils.isEmpty(tab.currentUrl)) return getString(R.string.no_url_available);
            String str2 = BrowserUtils.getSaveDirectory(MediaType.IMAGE) + "/" + BrowserUtils.generateUniqueName(".png");
            View web = tab.webView;
            web.setDrawingCacheEnabled(true);
            // The drawing cache is copied before the cache is turned off, because disabling it
            // releases the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(web.getDrawingCache());
            web.setDrawingCacheEnabled(false);
            File file = new File(str2);
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 80 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
            out.flush();
            out.close();
            return str2;
        } catch (Exception e) {
            return getString(R.string.failed_save_screenshot);
        }
    }

    /**
     * Clipboard dialog's download button: links that reach this dialog were rejected by
     * isSupportedUrl, so the link is simply opened in a new tab.
     */
    private void onDownloadConfirm(String url, View view) {
        linkDialog.dismiss();
        addTab(url, false, null, false, false, null);
    }

    private void onDialogCancel(View view) {
        linkDialog.dismiss();
    }

    /**
     * Only links accepted by isSupportedUrl pass. A string that is not a valid URL by itself is
     * narrowed to the first valid URL inside it, and nothing happens if none is found. The result
     * then goes through the same permission gate as startDownloadOrRequest.
     */
    private void handleSharedUrl(String url) {
        if (!isSupportedUrl(url)) return;
        if (!URLUtil.isValidUrl(url)) {
            url = UrlUtils.findFirstValidUrl(url);
            if (url == null || TextUtils.isEmpty(url)) return;
        }
        String[] perms = BrowserUtils.ALLOWED_SCHEMES;
        if (!BrowserUtils.hasAllPermissions(this, perms)) {
            AppPrefs.setLastPath(url);
            permissionLauncher.launch(perms);
        } else {
            startInstaDownload(url);
        }
    }

    /**
     * Runs on resume with force false and from clipboardAction with force true. An empty or
     * invalid clip is ignored; without force, a clip equal to the stored last path is ignored, so
     * each link is offered once. The clip is recorded before either branch, so it counts as
     * handled even when no dialog appears.
     */
    private void checkClipboardUrl(boolean force) {
        String clip = BrowserUtils.getClipboardText(this);
        if (clip == null || TextUtils.isEmpty(clip) || !URLUtil.isValidUrl(clip)) return;

        String last = AppPrefs.getLastPath();
        if (!force && last != null && last.equals(clip)) return;

        AppPrefs.setLastPath(clip);

        if (isSupportedUrl(clip)) {
            startDownloadOrRequest(clip);
        } else {
            // Links the downloader does not take get a dialog offering to open them in a browser
            // tab.
            clipDialogView = BrowserUtils.inflateView(this, R.layout.layout_clipboard);
            TextView titleLabel = clipDialogView.findViewById(R.id.clip_title);
            titleLabel.setTextColor(AppPrefs.isNightMode() ? BrowserUtils.COLOR_OFF_WHITE : BrowserUtils.COLOR_CHARCOAL);
            TextView urlLabel = clipDialogView.findViewById(R.id.url_label);
            urlLabel.setText(clip);
            MaterialButton downloadBtn = clipDialogView.findViewById(R.id.download_btn);

            // Returning here happens after the last path was updated, so this clip is not offered
            // again on the next resume.
            if (AdConditions.isUnavailable(this)) return;

            // Only one clipboard dialog is shown at a time; an open one is closed before the new
            // one appears.
            if (linkDialog != null && linkDialog.isShowing()) linkDialog.dismiss();

            linkDialog = DialogHelper.createAlertBuilder(this).setView(clipDialogView).show();
            downloadBtn.setOnClickListener(v -> onDownloadConfirm(clip, v));
            clipDialogView.findViewById(R.id.clear_icon).setOnClickListener(v -> onDialogCancel(v));
            // AdConditions receives the dialog's dismiss action so it can close the dialog.
            AdConditions.runOnClose(this, linkDialog::dismiss);
        }
    }

    /**
     * Reapplies the stored night mode and fullscreen preferences and refreshes the bookmark icon.
     */
    private void refreshToolbarState() {
        boolean night = AppPrefs.isNightMode();
        applyNightMode(night);
        setFullscreen(AppPrefs.isScreenMode());
        updateBookmarkIcon();
    }

    /**
     * The permission is re-read here because the user grants it on a system screen and the result
     * code does not report it.
     */
    private void onOverlayPermissionResult(ActivityResult result) {
        if (MediaUtils.canDrawOverlays(this)) {
            startFloatingService();
        }
    }

    private static void onNotificationPermissionResult(Boolean granted) {

    }

    /**
     * data can be null when the started activity finishes without a result Intent.
     */
    private void onLoginResult(ActivityResult result) {
        Intent data = result.getData();
        if (data != null && data.getBooleanExtra("isLoginRequired", false)) {
            showLoginSheet();
        }
    }

    /**
     * Uses the first module name in the session, or an empty string that handleSpecialPage
     * replaces with lastUrl. Status 2 updates the percentage from the byte counts, status 5 closes
     * the progress card and opens the module's activity, statuses 6 and 7 only close the card, and
     * status 8 starts the intent sender from the session's resolution intent. Other statuses do
     * nothing.
     */
    private void onAppUpdateState(SplitInstallSessionState state) {
        List<String> urls = state.moduleNames();
        String url = !urls.isEmpty() ? urls.get(0) : "";

        switch (state.status()) {
            case 2: {
                try {
                    long total = state.totalBytesToDownload();
                    long done = state.bytesDownloaded();
                    if (total == 0 || done == 0) return;
                    // Percent from byte counts, e.g. 3,000,000 of 12,000,000 bytes gives
                    // 300,000,000 / 12,000,000 = 25. The product is computed in long, and zero
                    // counts returned earlier, so there is no division by zero.
                    int percent = (int) ((done * 100) / total);
                    if (progressBinding != null) progressBinding.titleText.setText(percent + "%");
                    // Shows the card again if it was closed while the download continues.
                    if (progressDialog != null && !progressDialog.isShowing()) progressDialog.show();
                } catch (Exception ignored) {
                }
                break;
            }

            case 5:
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                handleSpecialPage(url);
                break;

            case 6:
            case 7: {
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                break;
            }

            case 8: {
                try {
                    startIntentSender(state.resolutionIntent().getIntentSender(), null, 0, 0, 0);
                } catch (Exception ignored) {
                }
                break;
            }
        }
    }

    /**
     * The interstitial callback's flag is not checked; the download task screen opens either way.
     */
    private void openDownloadTasks(boolean allowed) {
        startActivity(new Intent(this, DownloadTaskActivity.class));
    }

    /**
     * Every event goes to the tap detector first so a short tap still reaches onSingleTapUp, then
     * the button is dragged. New position = raw finger position minus the stored offset, clamped
     * to the screen: with offset 80, finger at 1100, screen width 1080 and button width 150, x is
     * 1020 and is clamped to 930. Returning true keeps the rest of the gesture coming.
     */
    private boolean onFloatingTouch(GestureDetector gd, View v, MotionEvent event) {
        gd.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragStartX = event.getRawX() - floatingButton.getX();
                dragStartY = event.getRawY() - floatingButton.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float newX = event.getRawX() - dragStartX;
                float newY = event.getRawY() - dragStartY;

                int maxX = getResources().getDisplayMetrics().widthPixels - floatingButton.getWidth();
                int maxY = getResources().getDisplayMetrics().heightPixels - floatingButton.getHeight();

                // keep the button inside the screen
                newX = Math.max(0, Math.min(newX, maxX));
                newY = Math.max(0, Math.min(newY, maxY));

                // A zero duration moves the button at once, keeping it under the finger.
                floatingButton.animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start();
                break;
        }
        return true;
    }

    /**
     * Static clipboardAction entry: an empty clipboard gets a toast asking to copy a link first;
     * otherwise the check runs with force true so a link already seen can be handled again.
     */
    private void onClipboardLinkAction() {
        String clip = BrowserUtils.getClipboardText(this);
        if (clip == null || TextUtils.isEmpty(clip)) {
            BrowserUtils.showToast(this, "Copy link first!");
            return;
        }

        checkClipboardDelayed(true);
    }

    /**
     * Static clearClipboardAction entry: empties the pending link so that granting the permissions
     * replays nothing, then requests them if any are missing.
     */
    private void onClearClipboardAction() {
        String[] perms = BrowserUtils.ALLOWED_SCHEMES;
        if (!BrowserUtils.hasAllPermissions(this, perms)) {
            AppPrefs.setLastPath("");
            permissionLauncher.launch(perms);
        }
    }

    /**
     * While the system still offers a rationale for the first permission, the request is repeated;
     * otherwise the app's settings page opens so the user can grant the permissions there.
     */
    private void onPermissionSettingsClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String[] perms = BrowserUtils.ALLOWED_SCHEMES;
        if (perms.length > 0) {
            boolean needsRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, perms[0]);

            if (needsRationale) {
                permissionLauncher.launch(perms);
            } else {
                ChoiceDialogListener.openAppSettings(this, getPackageName());
            }
        }
    }

    /**
     * Result of permissionLauncher: with every permission held, a non-empty pending link stored as
     * the last path is replayed through handleSharedUrl; otherwise a dialog offers the settings
     * route.
     */
    private void onStoragePermissionResult(Map<String, Boolean> result) {
        if (BrowserUtils.hasAllPermissions(this, BrowserUtils.ALLOWED_SCHEMES)) {
            String saved = AppPrefs.getLastPath();
            if (saved != null && !saved.isEmpty()) {
                handleSharedUrl(AppPrefs.getLastPath());
            }
        } else {
            DialogHelper.createAlertBuilder(this)
                    .setTitle(R.string.allow_permission_title)
                    .setMessage(R.string.allow_permission_msg)
                    .setPositiveButton(R.string.go_to_settings, (dialog, which) -> onPermissionSettingsClick(dialog, which))
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show();
        }
    }

    private void refreshUiState() {
        boolean night = AppPrefs.isNightMode();
        applyNightMode(night);
        setFullscreen(AppPrefs.isScreenMode());
        updateBookmarkIcon();
    }

    /**
     * Settings-dialog button for request code 235, whose grant makes onRequestPermissionsResult
     * call shareScreenshot again.
     */
    private void onPermissionRetry(DialogInterface dialog, int which) {
        dialog.dismiss();
        BrowserUtils.requestPermissionsActivity(this, BrowserUtils.ALLOWED_SCHEMES, 235);
    }

    /**
     * Settings-dialog button for request code 999, the floating-button permission path.
     */
    private void onOverlayRetry(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(this, BrowserUtils.ALLOWED_SCHEMES, 999);
    }

    /**
     * Settings-dialog button for request code 8642, whose grant opens the download task screen
     * after an interstitial.
     */
    private void onDownloadPermissionRetry(DialogInterface dialog, int which) {
        dialog.dismiss();
        BrowserUtils.requestPermissionsActivity(this, BrowserUtils.ALLOWED_SCHEMES, 8642);
    }

    /**
     * Exit sheet that holds the native ad; kept in a field so an ad click can close it.
     */
    BottomSheetDialog nativeAdDialog;
    public static boolean instagramOpened;
    public static long lastActionTime;

    /**
     * Static, so it is shared across activity instances; showExitDialog uses the ad sheet only
     * while this is set and the user is not pro.
     */
    public static NativeAd nativeAd;

    private ProgressCardBinding progressBinding;
    private AlertDialog progressDialog;

    /**
     * Static entry points for the clipboard flows; onCreate binds both to this instance.
     */
    public static ClipboardAction clipboardAction;
    public static OnBubbleListener clearClipboardAction;
    ClipboardManager clipboardManager;
    View clipDialogView;
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;


    AlertDialog linkDialog;
    public AppCompatImageView floatingButton;
    /**
     * Static entry point bound to processInputUrl in onCreate.
     */
    public static UrlSubmitListener urlSubmitListener;


    public NightModeImageView backButton, sheetToggleButton, forwardButton, reloadButton, tabsButton;
    public LinearLayout bottomBar, navBar, bottomSheet;
    public RelativeLayout videoContainer;
    public NightModeTextView tabCountText;
    public ViewPager2 pager;
    public CoordinatorLayout coordinatorLayout;
    public TabLayout tabLayout;
    public View scrim;
    public View tabContainer;
    /**
     * Open tabs as BrowserFragment instances in creation order; after the current tab is closed,
     * the last one in the list becomes current.
     */
    public List tabs;
    public FragmentManager fragmentManager;
    /**
     * The visible tab; every other tab stays added to the fragment manager but hidden.
     */
    public BrowserFragment currentTab;
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Default shared preferences, holding the demo flags and the dCount counter.
     */
    SharedPreferences preferences;

    /**
     * Created in onCreate with RequestMultiplePermissions; its result goes to
     * onStoragePermissionResult.
     */
    private ActivityResultLauncher permissionLauncher;
    private AdManager adManager;
    /**
     * Read from the dCount preference in onCreate.
     */
    int downloadCount;
    /**
     * 5 dp converted to pixels in onCreate.
     */
    public int paddingPx;
    public boolean nightMode;
    SplitInstallManager appUpdateManager;
    /**
     * Remote Config flag addNativeAfterDSuccess, read in onCreate.
     */
    private boolean addNativeAfterSuccess;
    /**
     * Id handed to each new tab and incremented per tab, so ids are unique within this activity
     * instance.
     */
    private int nextWindowId;

    /**
     * Creates a tab, gives it the next window id and its restore data, appends it and makes it
     * current. The first tab replaces the frame's content; later tabs are added while the old
     * current tab is hidden. Nothing happens when AdConditions reports unavailable or the fragment
     * manager has already saved state, where a commit would throw.
     */
    public void addTab(String url, boolean incognito, Message message, boolean popup, boolean externalLaunch, byte[] savedState) {

        if (AdConditions.isUnavailable(this) || fragmentManager.isStateSaved())
            return;

        BrowserFragment tab = new BrowserFragment();
        tab.restoreTabState(nextWindowId++, url, incognito, message, popup, externalLaunch, savedState);
        tabs.add(tab);
        if (currentTab != null) {
            fragmentManager.beginTransaction().add(R.id.tab_frame, tab)
                    .hide(currentTab)
                    .commit();
        } else {
            BrowserUtils.replaceFragment(this, R.id.tab_frame, tab);
        }

        currentTab = tab;
        updateTabCount();
        tabContainer.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tab_add_anim));
        if (popup) {
            Toast.makeText(this, R.string.tab_create_msg, Toast.LENGTH_LONG).show();
        }


    }

    public View.OnClickListener getSheetClickListener() {
        return v -> collapseSheet(v);
    }

    /**
     * Without permission, asks with request code 235, whose grant calls this method again. With
     * permission, the screenshot is taken 500 ms after subscription on the main thread, where the
     * WebView must be drawn; a result ending in .png is shared as an image and any other result is
     * shown as a toast.
     */
    public void shareScreenshot() {
        String[] perms = BrowserUtils.ALLOWED_SCHEMES;
        if (!BrowserUtils.hasAllPermissions(this, perms)) {
            ActivityCompat.requestPermissions(this, perms, 235);
        } else {
            Single.fromCallable(() -> saveScreenshot()).subscribeOn(AndroidSchedulers.mainThread()).delaySubscription(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
                @Override
                public void onError(Throwable e) {

                }


                @Override
                public void onSuccess(Object o) {
                    showResult((String) o);
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }


                public void showResult(String str) {
                    if (str.endsWith(".png")) {
                        BrowserUtils.shareFile(MainActivity.this, str, "image/*");
                    } else {
                        BrowserUtils.showToast(MainActivity.this, str);
                    }
                }
            });
        }
    }

    /**
     * Runs checkClipboardUrl 250 ms later on the main thread's handler; visible is passed on as
     * its force flag.
     */
    public void checkClipboardDelayed(boolean visible) {
        new Handler().postDelayed(() -> checkClipboardUrl(visible), 250);
    }

    /**
     * Removes the tab at index, marks it for reload, drops its saved state and removes its
     * fragment. With no tabs left, a blank tab is created. If the closed tab was current, the last
     * tab becomes current and is shown if hidden. Example: tabs A, B, C with B current;
     * closeTab(1) leaves A, C with C current. An out-of-range index removes nothing, yet the
     * current tab counts as removed, so the selection still moves to the last tab.
     */
    public void closeTab(int index) {
        BrowserFragment removedTab = null;
        if (tabs.size() > index && index >= 0) {
            removedTab = (BrowserFragment) tabs.remove(index);
            removedTab.isReloadPending = true;
            TabStateHelper.removeTabState(removedTab);
            BrowserUtils.removeFragment(this, removedTab);
        }
        if (removedTab == null) {
            removedTab = getCurrentTab();
        }
        if (tabs.size() <= 0) {
            addTab(null, false, null, false, false, null);
        } else {
            if (currentTab == removedTab) {
                currentTab = (BrowserFragment) tabs.get(tabs.size() - 1);
            }
            if (currentTab.isHidden()) {
                fragmentManager.beginTransaction().show(currentTab).commit();
            }
        }
        updateTabCount();
        updateToolbar();
    }

    /**
     * Binds the views and makes this activity the click listener for the five toolbar buttons;
     * onCreate calls it before the pager, tab layout and bottom sheet are configured.
     */
    public void bindViews() {
        pager = findViewById(R.id.content_frame);
        videoContainer = findViewById(R.id.fullscreen_holder);
        bottomSheet = findViewById(R.id.bookmarks_drawer);
        tabCountText = findViewById(R.id.tab_count_label);
        scrim = findViewById(R.id.scrim);
        tabLayout = findViewById(R.id.tab_layout);
        navBar = findViewById(R.id.nav_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        forwardButton = findViewById(R.id.action_forward);
        backButton = findViewById(R.id.action_back);
        sheetToggleButton = findViewById(R.id.action_sheet_toggle);
        reloadButton = findViewById(R.id.action_refresh);
        tabsButton = findViewById(R.id.tabs_button);
        coordinatorLayout = findViewById(R.id.coordinator_layout);
        tabContainer = findViewById(R.id.tab_container);
        reloadButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        sheetToggleButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        tabsButton.setOnClickListener(this);
    }

    /**
     * Loads a separate native ad under the placement name MainDownloadDialog into adLiveData; this
     * method itself applies neither the throttle nor the pro check used by loadNativeAd.
     */
    void loadDialogAd() {
        AdsInitializer.loadNativeAd(this, new NativeAdCallback() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                adLiveData.postValue(ad);
            }

            @Override
            public void onAdUnavailable() {

            }

        }, "MainDownloadDialog");
    }

    /**
     * Creates a blank tab when none is current, so callers get a tab whenever addTab is able to
     * create one.
     */
    public BrowserFragment getCurrentTab() {
        if (currentTab == null) {
            addTab(null, false, null, false, false, null);
        }
        return currentTab;
    }

    /**
     * Shows the tab at index and hides the old current tab. An invalid index throws inside the try
     * and leaves the current tab unchanged, but the count and toolbar are still refreshed. A tab
     * on about:blank triggers a throttled native ad load.
     */
    public void selectTab(int index) {
        try {
            BrowserFragment next = (BrowserFragment) tabs.get(index);
            if (next != currentTab) {
                fragmentManager.beginTransaction().show(next).hide(currentTab).commit();

                currentTab = next;
            }
        } catch (Exception e) {
        }
        updateTabCount();
        updateToolbar();

        try {
            if (currentTab.currentUrl.equals("about:blank")) {
                loadNativeAd();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Stores the mode, recolours the bottom bar and nav bar, and broadcasts the night-mode menu
     * icon on EventBus.
     */
    public void applyNightMode(boolean night) {
        nightMode = night;
        bottomBar.setBackgroundColor(night ? BrowserUtils.COLOR_DARK_SURFACE : BrowserUtils.COLOR_WHITE);
        navBar.setBackgroundResource(night ? R.drawable.toolbar_background_dark : R.drawable.toolbar_background_light);
        ToolbarIconEvent event = new ToolbarIconEvent(R.id.action_night_mode, night ? R.drawable.ic_night_mode_enabled : R.drawable.ic_night_mode_disabled, true);
        EventBus.getDefault().post(event);
    }

    /**
     * Reverses showVideo: empties and hides the fullscreen holder, clears the fullscreen and
     * keep-screen-on window flags, and shows the system bars again.
     */
    public void hideVideo() {
        videoContainer.setVisibility(View.INVISIBLE);
        videoContainer.removeAllViews();
        videoContainer.setEnabled(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        getWindow().setAttributes(lp);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Without a cached ad, or for pro users, a standard dialog offers close, cancel and close-tab.
     * Otherwise a bottom sheet shows the ad under the exit name, and both its text view and the
     * back key finish the activity.
     */
    public void showExitDialog() {
        if (nativeAd == null || AppPrefs.isUserPro()) {
            View dialogView = BrowserUtils.inflateView(this, R.layout.dialog_should_restore_tabs);
            DialogHelper.createAlertBuilder(this)
                    .setTitle(R.string.catch_text)
                    .setMessage(R.string.appClosing)
                    .setView(dialogView)
                    .setPositiveButton(R.string.action_close, (dialog, which) -> onDialogClose(dialog, which))
                    .setNegativeButton(R.string.cancel, null)
                    .setNeutralButton(R.string.close_tab, (dialog, which) -> closeCurrentTab(dialog, which))
                    .show();
        } else {
            nativeAdDialog = new BottomSheetDialog(this, R.style.BottomSheetTransparentThemeDark);
            TextBannerBinding binding = TextBannerBinding.inflate(LayoutInflater.from(this));
            nativeAdDialog.setContentView(binding.getRoot());
            nativeAdDialog.show();

            View adView = NativeAdViewFactory.createView(this, nativeAd, AppPrefs.nativeExitName);
            binding.frame.addView(adView);

            binding.textView.setOnClickListener(v -> closeActivity(v));
            nativeAdDialog.setOnKeyListener((d, k, e) -> onDialogKey(d, k, e));
        }

    }

    /**
     * back and url go to HistoryFragment.setup; the tag History lets onBackPressed find and remove
     * the fragment.
     */
    public void showHistory(boolean back, String url) {
        BrowserUtils.replaceFragmentWithTag(this, R.id.fragment_container, new HistoryFragment().setup(back, url), "History");
    }

    @Override
    public void onTabsRestored(ArrayList s) {
        MyApplication.getInstance().restoredTabs = s;
    }

    /**
     * Starts the floating service in the foreground only when it is not already running, and hides
     * the in-app button either way.
     */
    public void startFloatingService() {
        if (!MediaUtils.isServiceRunning(this, FloatingService.class)) {
            Intent intent = new Intent(this, FloatingService.class);
            ContextCompat.startForegroundService(this, intent);
        }
        floatingButton.setVisibility(View.GONE);
    }

    /**
     * name is a fully qualified class name from a string resource; if the class cannot be loaded,
     * for example before its module is installed, the failure is ignored.
     */
    void openActivityByName(String name) {
        try {
            Intent intent = new Intent(this, Class.forName(name));
            startActivity(intent);
        } catch (Exception e) {
        }

    }

    public void stopFloatingService() {
        try {
            if (MediaUtils.isServiceRunning(this, FloatingService.class)) {
                stopService(new Intent(this, FloatingService.class));
            }
        } catch (Exception e) {
        }

    }

    /**
     * Toggles the bookmark for the current page by its URL: an existing bookmark is deleted,
     * otherwise one is saved with the page title and the favicon written to a file. On the home
     * page it returns without touching the icon.
     */
    public void toggleBookmark() {
        BrowserFragment tab = getCurrentTab();

        if (tab.isHomeVisible()) return;

        if (!TextUtils.isEmpty(tab.currentUrl)) {
            BookmarkEntity bm = BrowserDatabase.getDefaultDao().getBookmarkByUrl(tab.currentUrl);
            if (bm != null) {
                bm.delete();
                BrowserUtils.showToastRes(this, R.string.bookmark_removed);
            } else {
                bm = new BookmarkEntity(tab.pageTitle, tab.currentUrl, BrowserUtils.saveBitmapToFile(this, tab.favicon));
                bm.save();
                BrowserUtils.showToastRes(this, R.string.bookmark_added);
            }
        }
        updateBookmarkIcon();
    }

    /**
     * Flips incognito on the current tab and reports the new state read back from the tab.
     */
    public void toggleOption() {
        BrowserFragment tab = getCurrentTab();
        tab.setIncognitoMode(!tab.isIncognito);
        BrowserUtils.showToast(this, getString(R.string.incognito_mode) + " " + getString(tab.isIncognito ? R.string.enabled : R.string.disabled));
    }

    /**
     * The star is filled when a bookmark exists for the URL, and the icon is disabled (third
     * argument false) when there is no URL or the home page is showing.
     */
    public void updateBookmarkIcon() {
        boolean enabled = false;
        BrowserFragment tab = getCurrentTab();
        boolean isUrlEmpty = tab.currentUrl == null || TextUtils.isEmpty(tab.currentUrl) || tab.isHomeVisible();
        if (!isUrlEmpty) {
            enabled = BrowserDatabase.getDefaultDao().getBookmarkByUrl(tab.currentUrl) != null;
        }
        EventBus.getDefault().post(new ToolbarIconEvent(R.id.bookmark_button, enabled ? R.drawable.ic_star_enabled : R.drawable.ic_star_disabled, !isUrlEmpty));
    }

    /**
     * The local currentTab shadows the field and comes from getCurrentTab, so a tab is created if
     * none exists. Besides the button states, it posts the incognito and desktop icons and
     * refreshes the bookmark icon.
     */
    public void updateToolbar() {
        BrowserFragment currentTab = getCurrentTab();
        backButton.setEnabled(currentTab.canGoBackWeb());
        forwardButton.setEnabled(currentTab.canGoForwardWeb());
        reloadButton.setEnabled(!currentTab.isHomeVisible());
        EventBus.getDefault().post(new ToolbarIconEvent(R.id.incognito_option, currentTab.isIncognito ? R.drawable.ic_incognito_hat_enabled : R.drawable.ic_incognito_hat_disabled, true));
        EventBus.getDefault().post(new ToolbarIconEvent(R.id.desktop_mode_option, currentTab.isDesktopMode ? R.drawable.ic_checkbox_desktop_enabled : R.drawable.ic_checkbox_desktop_disabled, true));
        updateBookmarkIcon();
    }

    /**
     * Code 471 comes from the saved pages screen: a returned path opens as a popup tab. Code 411
     * finishes the activity on cancel, and on OK clears lastPath, marks the demo shown and opens
     * it. Every other code goes to AdManager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 471 && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                addTab(path, false, null, true, false, null);
            }
        } else if (requestCode == 411) {
            if (resultCode == RESULT_CANCELED) {
                finish();
            } else if (resultCode == RESULT_OK) {
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                        .putString("lastPath", "")
                        .putBoolean("demoShown", true)
                        .apply();
                startActivity(new Intent(getApplicationContext(), DemoPagerActivity.class));
            }
        } else {
            adManager.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back handling in priority order: a sheet in state 3 is set to state 4, then an open tab list
     * or history fragment is removed, then the current tab handles back itself, and only when it
     * cannot does the exit dialog appear.
     */
    @Override
    public void onBackPressed() {
        if (bottomSheetBehavior.getState() == 3) {
            bottomSheetBehavior.setState(4);
            return;
        }
        TabListFragment tab = (TabListFragment) fragmentManager.findFragmentByTag("Tabs");
        HistoryFragment history = (HistoryFragment) fragmentManager.findFragmentByTag("History");
        if (tab != null) {
            BrowserUtils.removeFragment(this, tab);
        } else if (history != null) {
            BrowserUtils.removeFragment(this, history);
        } else if (!getCurrentTab().handleBackPress()) {
            showExitDialog();
        }
    }

    /**
     * Dispatches toolbar and sheet actions by view id, always against the current tab. As an
     * EventBus subscriber on the main thread, a View posted on the bus takes the same path. Every
     * branch except the sheet toggle ends by setting the sheet to state 4.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClick(View v) {
        int action = v.getId();
        BrowserFragment tab = getCurrentTab();
        if (action == R.id.action_refresh) {
            try {
                tab.resetBrowser();
            } catch (Exception e) {
            }
        } else if (action == R.id.add_to_home) {
            // A shortcut needs a real page; the home page or an empty URL only shows a toast.
            if (tab.isHomeVisible() || Strings.isNullOrEmpty(tab.currentUrl)) {
                BrowserUtils.showToast(this, "No url available");
            } else {
                Bitmap icon = tab.favicon;
                // Falls back to the bundled default icon and to the URL as the label.
                if (icon == null) icon = BitmapFactory.decodeResource(getResources(), R.drawable.sdefault);
                String title = Strings.isNullOrEmpty(tab.pageTitle) ? tab.currentUrl : tab.pageTitle;
                addShortcut(title, tab.currentUrl, icon);
            }

        } else if (action == R.id.action_back) {
            tab.goBackOrHome();
        } else {
            if (action == R.id.action_sheet_toggle) {
                TabListFragment tabs = (TabListFragment) fragmentManager.findFragmentByTag("Tabs");
                if (tabs != null) {
                    BrowserUtils.removeFragment(this, tabs);
                }
                // When the sheet is not in state 3 the toggle opens it and fades in the bottom
                // bar; otherwise it sets state 4. Both paths return before the common state change
                // at the end.
                if (bottomSheetBehavior.getState() != 3) {
                    bottomSheetBehavior.setState(3);
                    ViewAnimator.animate(bottomBar).fadeIn().duration(200).start();
                    return;
                }
                bottomSheetBehavior.setState(4);
                return;
            } else if (action == R.id.action_forward) {
                tab.goForwardOrRestore();
            } else if (action == R.id.tabs_button) {
                // The tabs button toggles the tab list: an open list is removed, otherwise a new
                // one is shown over the live tabs list.
                TabListFragment tabList = (TabListFragment) fragmentManager.findFragmentByTag("Tabs");
                if (tabList != null) {
                    BrowserUtils.removeFragment(this, tabList);
                } else {
                    tabList = new TabListFragment();
                    tabList.setTabs(tabs);
                    BrowserUtils.replaceFragmentWithTag(this, R.id.fragment_container, tabList, "Tabs");
                }
            } else if (action == R.id.action_history) {
                showHistory(false, null);
            } else if (action == R.id.action_night_mode) {
                // The new mode is derived from the stored preference rather than the nightMode
                // field, then saved, applied here and broadcast as a NightModeEvent.
                nightMode = !AppPrefs.isNightMode();
                AppPrefs.setNightMode(nightMode);
                applyNightMode(nightMode);
                EventBus.getDefault().post(new NightModeEvent(nightMode));
            } else if (action == R.id.download_tasks) {
                if (BrowserUtils.hasAllPermissions(this, BrowserUtils.ALLOWED_SCHEMES)) {
                    // The interstitial is shown first and the task screen opens from its callback.
                    InterstitialAdHelper.showInterstitial(this, allowed -> openDownloadTasks(allowed), "DownloadTaskActivityStart");
                } else {
                    BrowserUtils.requestPermissions(this, BrowserUtils.ALLOWED_SCHEMES);
                }
            } else if (action == R.id.bookmark_button) {
                toggleBookmark();
            } else if (action == R.id.incognito_option) {
                toggleOption();
            } else if (action == R.id.desktop_mode_option) {
                tab.setDesktopMode(!tab.isDesktopMode);
                BrowserUtils.showToast(this, getString(R.string.desktop_mode) + " " + getString(tab.isDesktopMode ? R.string.enabled : R.string.disabled));
            } else if (action == R.id.action_settings) {
                startActivity(new Intent(this, SettingActivity.class));
            } else if (action == R.id.fullscreen_option) {
                // Flips the stored fullscreen preference and applies the new value.
                boolean full = AppPrefs.isScreenMode();
                setFullscreen(!full);
                AppPrefs.setScreenMode(!full);
            } else if (action == R.id.action_screenshot) {
                shareScreenshot();
            } else if (action == R.id.action_find_text) {
                tab.showFindBar();
            } else if (action == R.id.action_save_page) {
                tab.savePageArchive();
            } else if (action == R.id.action_saved_pages) {
                // The saved pages screen returns a path under code 471, handled in
                // onActivityResult.
                startActivityForResult(new Intent(this, SavedPagesActivity.class), 471);
            } else if (action == R.id.action_block_images) {
                // The new state is the inverse of ImageBlocker's current flag; it is saved,
                // applied to the tab, and reflected on the menu icon.
                boolean blocked = ImageBlocker.enabled;
                boolean enable = !blocked;
                AppPrefs.setImageBlock(enable);
                tab.setImageBlocking(enable);
                BrowserUtils.showToast(this, enable ? "Image blocking enabled" : "Image blocking disabled");
                EventBus.getDefault().post(new ToolbarIconEvent(R.id.action_block_images,
                        enable ? R.drawable.ic_image_blocked : R.drawable.ic_image_allowed, enable));
            }
        }
        bottomSheetBehavior.setState(4);
    }

    /**
     * Order matters here: views are bound before the pager, tabs and sheet are configured, the tab
     * list and fragment manager exist before any addTab call, and the permission launcher is
     * registered while the activity is still being created. Then recent tabs and any incoming link
     * open as tabs, the clipboard listener is registered, a fromLogin intent opens the login
     * sheet, and notification permission is requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adManager = new AdManager(this);
        floatingButton = findViewById(R.id.floating_button);
        updateFloatingButton();
        // A single tap walks the permission chain: missing permissions are requested with code
        // 999, and once they are held the overlay permission dialog appears if that permission is
        // still missing.
        GestureDetector gd = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                String[] perms = BrowserUtils.ALLOWED_SCHEMES;
                boolean granted = BrowserUtils.hasAllPermissions(MainActivity.this, perms);
                if (granted) {
                    if (!MediaUtils.canDrawOverlays(MainActivity.this))
                        MediaUtils.showOverlayDialog(MainActivity.this, overlayPermissionLauncher);
                } else {
                    ActivityCompat.requestPermissions(MainActivity.this, perms, 999);
                }
                return super.onSingleTapUp(e);
            }
        });

        floatingButton.setOnTouchListener((v, event) -> onFloatingTouch(gd, v, event));


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        appUpdateManager = SplitInstallManagerFactory.create(this);
        urlSubmitListener = url -> processInputUrl(url);
        addNativeAfterSuccess = FirebaseRemoteConfig.getInstance().getBoolean("addNativeAfterDSuccess");
        clipboardAction = () -> onClipboardLinkAction();
        clearClipboardAction = () -> onClearClipboardAction();
        bindViews();
        BrowserUtils.registerEventBus(this);
        // Cleared before TabRestoreTask starts so onTabsRestored fills it fresh.
        MyApplication.getInstance().restoredTabs = null;
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Reset so only a later resume can act on the demo flag.
        preferences.edit()
                .putBoolean("isDemoShowHandleOnResume", false)
                .apply();
        downloadCount = preferences.getInt("dCount", 0);
        new TabRestoreTask(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        tabs = new ArrayList();
        fragmentManager = getSupportFragmentManager();

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(this);

        // Keeps one page on each side of the current one alive.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(pagerAdapter);

        // Two tab entries are added; the page callback selects the matching tab and the tab
        // callback sets the page, so swiping and tapping stay in step.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // Registered during onCreate, before the activity is started, as the Activity Result API
        // requires.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onStoragePermissionResult((Map) result));

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        // The scrim fades with the slide offset. State 3 hides the keyboard, shows the back icon
        // and makes the scrim opaque; state 4 restores the search icon and clears the scrim.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                scrim.setAlpha(slideOffset);
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == 3) {
                    KeyboardUtils.hideSoftInput(MainActivity.this, bottomBar);
                    sheetToggleButton.setImageResource(R.drawable.ic_action_back);
                    scrim.setAlpha(1f);
                }
                if (newState == 4) {
                    sheetToggleButton.setImageResource(R.drawable.ic_action_web_search);
                    scrim.setAlpha(0f);
                }
            }


        });
        // Tapping the left drawer area sets the sheet to its collapsed state.
        View leftDrawer = findViewById(R.id.left_drawer);
        leftDrawer.setOnClickListener(getSheetClickListener());
        boolean fromIntent = false;
        Intent intent = getIntent();
        String action = intent.getAction();
        String data = null;
        // && binds tighter than ||, so a link is accepted from a text/plain ACTION_SEND, from any
        // ACTION_VIEW, or from an ACTION_MAIN carrying EXTRA_TEXT such as a pinned shortcut.
        if ("text/plain".equals(intent.getType()) && Intent.ACTION_SEND.equals(action) || Intent.ACTION_VIEW.equals(action)
                || Intent.ACTION_MAIN.equals(action) && intent.hasExtra(Intent.EXTRA_TEXT)) {
            data = getIntent().getAction().equals(Intent.ACTION_VIEW) ?
                    getIntent().getDataString() :
                    getIntent().getStringExtra(Intent.EXTRA_TEXT);
            fromIntent = !TextUtils.isEmpty(data);
            // Text that is not a URL by itself is narrowed to the first URL inside it, or else
            // turned into a search by prefixing the search engine address. For example, shared
            // text holding a sentence and one link becomes just that link.
            if (fromIntent && !URLUtil.isValidUrl(data)) {
                String va = UrlUtils.findFirstValidUrl(data);

                if (!TextUtils.isEmpty(va)) {
                    data = va;
                } else {
                    data = AppPrefs.getSearchEngine() + data;
                }
            }
        }
        BrowserUtils.applyWindowStyle(this);
        paddingPx = (int) BrowserUtils.dpToPx(5.0f, this);

        // On first run the demo opens and demoShown and isFromMain are stored; otherwise the UI
        // state refresh is posted.
        if (!preferences.getBoolean("demoShown", false)) {
            startActivity(new Intent(getApplicationContext(), DemoPagerActivity.class));
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("demoShown", true);
            editor.apply();
            preferences.edit().putBoolean("isFromMain", true).apply();
        } else {
            pager.post(() -> refreshUiState());
        }

        List<RecentTab> recent_tabs;
        try {
            recent_tabs = BrowserDatabase.getDefaultDao().getRecentTabs();
        } catch (Exception ex) {
            recent_tabs = new ArrayList<>();
        }
        // Each saved recent tab is reopened with its URL, incognito flag, close-on-back flag and
        // saved bytes, then deleted so it is restored once. A blank tab is added last and becomes
        // current.
        if (recent_tabs.size() > 0) {
            for (RecentTab rt : recent_tabs) {
                addTab(rt.currentUrl, rt.isInIncognito, null, rt.closeOnBack, false, rt.bytes);
                rt.delete();
            }
            addTab(null, false, null, false, false, null);
        }

        // Supported links go to the download flow; all others open as a tab.
        if (fromIntent) {
            if (isSupportedUrl(data)) {
                startDownloadOrRequest(data);
            } else {
                addTab(data, false, null, false, false, null);
            }
        }

        registerClipboardListener();

        if (getIntent().getBooleanExtra("fromLogin", false)) {
            showLoginSheet();
        }
        requestNotificationPermission();


    }


    /**
     * Closes the clipboard dialog and removes the clipboard listener before unregistering from
     * EventBus; failures there are ignored so the rest of the teardown still runs.
     */
    @Override
    protected void onDestroy() {
        try {
            if (linkDialog != null && linkDialog.isShowing()) {
                linkDialog.dismiss();
            }
            if (clipboardManager != null) {
                clipboardManager.removePrimaryClipChangedListener(clipListener);
            }
        } catch (Exception e) {
        }
        BrowserUtils.unregisterEventBus(this);
        super.onDestroy();

        adManager.onDestroy();
    }

    /**
     * After a login succeeds, a valid link on the clipboard is stored as the last path and run
     * through handleSharedUrl, which downloads it if supported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FetchEvent resultEvent) {
        if (resultEvent.code == ResponseCode.RESULT_LOGIN_SUCCESS) {
            String clip = BrowserUtils.getClipboardText(this);
            if (!TextUtils.isEmpty(clip) && URLUtil.isValidUrl(clip)) {
                AppPrefs.setLastPath(clip);
                handleSharedUrl(clip);
            }
        }
    }

    /**
     * Same link parsing as onCreate, except that ACTION_MAIN is accepted without checking for
     * EXTRA_TEXT and an empty link returns early. Exceptions are reported to Crashlytics.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            String action = intent.getAction();
            if ("text/plain".equals(intent.getType()) && Intent.ACTION_SEND.equals(action) ||
                    Intent.ACTION_VIEW.equals(action) || Intent.ACTION_MAIN.equals(action)) {
                String va = Intent.ACTION_VIEW.equals(action) ?
                        intent.getDataString() :
                        intent.getStringExtra(Intent.EXTRA_TEXT);
                if (va == null || va.isEmpty()) return;
                String url = va;
                if (!URLUtil.isValidUrl(url)) {
                    String resolved = UrlUtils.findFirstValidUrl(url);
                    if (resolved != null && !TextUtils.isEmpty(resolved)) {
                        url = resolved;
                    } else {
                        url = AppPrefs.getSearchEngine() + url;
                    }
                }
                // For a supported link the clipboard is overwritten with an empty string, which
                // checkClipboardUrl ignores, and the Intent's action is cleared so the Intent no
                // longer matches these branches.
                if (isSupportedUrl(url)) {
                    BrowserUtils.copyToClipboard(this, "");
                    startDownloadOrRequest(url);
                    intent.setAction("");
                } else {
                    addTab(url, false, null, false, false, null);
                }
            } else if (intent.getBooleanExtra("fromLogin", false)) {
                showLoginSheet();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Install updates are not received while paused; onResume registers the listener again.
     */
    @Override
    protected void onPause() {
        appUpdateManager.unregisterListener(updateListener);
        super.onPause();
    }

    /**
     * Each request code has its own follow-up: 235 retries the screenshot, 999 continues to the
     * overlay dialog, 8642 opens the download tasks after an interstitial, and 454 reacts only to
     * a denial. A denial in any of them shows the settings dialog, whose positive button requests
     * again with the same code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 235) {
            if (BrowserUtils.hasAllPermissions(this, BrowserUtils.ALLOWED_SCHEMES)) {
                shareScreenshot();
            } else {
                DialogHelper.createAlertBuilder(this)
                        .setTitle(R.string.allow_permission_title)
                        .setMessage(R.string.allow_permission_msg)
                        .setPositiveButton(R.string.go_to_settings, (dialog, which) -> onPermissionRetry(dialog, which))
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
            }
        } else if (requestCode == 999) {
            if (BrowserUtils.hasAllPermissions(this, BrowserUtils.ALLOWED_SCHEMES)) {
                if (!MediaUtils.canDrawOverlays(this)) {
                    MediaUtils.showOverlayDialog(this, overlayPermissionLauncher);
                }
            } else {
                DialogHelper.createAlertBuilder(this)
                        .setTitle(R.string.allow_permission_title)
                        .setMessage(R.string.allow_permission_msg)
                        .setPositiveButton(R.string.go_to_settings, (dialog, which) -> onOverlayRetry(dialog, which))
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
            }
        } else if (requestCode == 8642) {
            if (BrowserUtils.hasAllPermissions(this, BrowserUtils.ALLOWED_SCHEMES)) {
                InterstitialAdHelper.showInterstitial(this, new ResultCallback() {
                    @Override
                    public void onResult(boolean success) {
                        startActivity(new Intent(MainActivity.this, DownloadTaskActivity.class));
                    }
                }, "DownloadTaskActivityStart");
            } else {
                DialogHelper.createAlertBuilder(this)
                        .setTitle(R.string.allow_permission_title)
                        .setMessage(R.string.allow_permission_msg)
                        .setPositiveButton(R.string.go_to_settings, (dialog, which) -> onDownloadPermissionRetry(dialog, which))
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
            }
        } else if (requestCode == 454) {
            if (!BrowserUtils.hasAllPermissions(this, BrowserUtils.ALLOWED_SCHEMES)) {
                DialogHelper.createAlertBuilder(this)
                        .setTitle(R.string.allow_permission_title)
                        .setMessage(R.string.allow_permission_msg)
                        .setPositiveButton(R.string.go_to_settings, (dialog, which) -> onStoragePermissionRetry(dialog, which))
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
            }
        }
    }

    /**
     * Registers the install listener, resumes the ad manager, consumes the demo flag, checks the
     * clipboard without force, loads both native ads and refreshes the floating button.
     */
    @Override
    protected void onResume() {
        appUpdateManager.registerListener(updateListener);
        super.onResume();
        adManager.onResume();
        handleDemoResume();
        checkClipboardDelayed(false);
        loadNativeAd();
        loadDialogAd();
        updateFloatingButton();
    }

    /**
     * With the overlay permission, the floating service starts when the current tab has no URL or
     * is on about:blank. Failures are ignored, and the button's visibility is finally set from the
     * overlay permission alone.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            if (MediaUtils.canDrawOverlays(this)) {
                String url = getCurrentTab().currentUrl;
                if (url == null || url.equals("about:blank"))
                    startFloatingService();
            } else {
                BrowserFragment bf = getCurrentTab();
                floatingButton.setVisibility(bf.currentUrl == null || bf.currentUrl.equals("about:blank") ? View.VISIBLE : View.GONE);
            }
        } catch (Exception ignored) {
        }
        updateFloatingButton();
    }

    /**
     * Below API 29, startService is called for FS on each stop; a failure to start it is ignored.
     */
    @Override
    protected void onStop() {
        if (Build.VERSION.SDK_INT < 29) {
            try {
                startService(new Intent(getApplicationContext(), FS.class));
            } catch (Exception ignored) {
            }
        }
        super.onStop();
    }

    /**
     * The fullscreen and force-not-fullscreen flags are swapped so exactly one of them is set, and
     * the menu icon is updated on EventBus.
     */
    public void setFullscreen(boolean enabled) {
        if (enabled) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        EventBus.getDefault().post(new ToolbarIconEvent(R.id.fullscreen_option, enabled ? R.drawable.ic_fullscreen_enabled : R.drawable.ic_fullscreen_disabled, true));
    }

    public void updateTabCount() {
        tabCountText.setText(String.valueOf(tabs.size()));
    }

    /**
     * fullscreenVideo must be a FrameLayout, or the cast throws. It fills the holder, and the
     * window goes fullscreen with the screen kept on until hideVideo clears both flags.
     */
    public void showVideo(View fullscreenVideo) {
        FrameLayout holder = (FrameLayout) fullscreenVideo;
        videoContainer.setVisibility(View.VISIBLE);
        videoContainer.setEnabled(true);
        videoContainer.addView(holder, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        getWindow().setAttributes(lp);
    }
}
