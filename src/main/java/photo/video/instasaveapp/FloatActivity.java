/*
 * Shows a popup that fetches media for the "link" extra, downloads it through DownloadManager and
 * tracks progress. onCreate registers for EventBus and requests the permissions in
 * BrowserUtils.ALLOWED_SCHEMES, then starts a ProfileFetcher. Its outcome arrives as FetchEvent
 * posts: a MediaResult with items triggers setupDownloadMonitor, while the other codes lead to a
 * login prompt or a retry state. setupDownloadMonitor enqueues every item, binds the first item's
 * thumbnail, title and open or share actions, and registers a ContentObserver that re-queries one
 * download row to update the progress text. The open button's visibility doubles as the "download
 * finished" flag that both share actions check.
 */
package photo.video.instasaveapp;

import ads.AdsInitializer;
import ads.NativeAdCallback;
import ads.NativeAdViewFactory;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.common.collect.Lists;

import org.greenrobot.eventbus.Subscribe;

import fast.browser.activity.DownloadTaskActivity;
import fast.browser.activity.MainActivity;
import fast.browser.eventBus.ServiceModel;
import org.greenrobot.eventbus.ThreadMode;
import fast.browser.views.ChoiceDialogListener;

import model.DownloadItem;
import media.MediaType;
import events.ResponseCode;
import events.FetchEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.util.BrowserUtils;
import app.util.DialogHelper;
import app.util.ProfileFetcher;

import app.styles.AppUtils;
import app.util.AppPrefs;

public class FloatActivity extends AppCompatActivity {
    /**
     * Set from the latest MediaResult. Only element 0 drives the title, thumbnail, file path and
     * share MIME type, but every element is enqueued.
     */
    ArrayList<ServiceModel> items;
    ContentObserver downloadObserver;
    Cursor downloadCursor;
    MaterialTextView titleText;
    /**
     * Mirrors the persisted "dCount" preference after each successful download. It is not read
     * from anywhere else.
     */
    int downloadCount;
    ProgressBar progressBar;
    MaterialTextView progressText;
    View progressContainer;
    private ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Resets the popup to its loading look, then starts a fresh fetch for the same link. Results
     * come back through the EventBus handlers.
     */
    private void retryDownload(View view) {
        progressContainer.setVisibility(View.GONE);
        progressText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        titleText.setText(R.string.loading);
        new ProfileFetcher(this, getIntent().getStringExtra("link"), true).start();
    }

    private void openDownloadList(View view) {
        Intent newTaskIntent = new Intent(this, DownloadTaskActivity.class);
        newTaskIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(newTaskIntent);
    }

    private void openDownloadTasks(View view) {
        Intent newTaskIntent = new Intent(this, DownloadTaskActivity.class);
        newTaskIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(newTaskIntent);
    }

    /**
     * With MyApplication.useMyDownloads set, opens the in-app downloads list, flagged as video
     * when the path contains ".mp4". Otherwise it hands the file path to BrowserUtils.openFile.
     */
    private void openDownloadedFile(String path, View view) {
        if (MyApplication.useMyDownloads) {
            Intent myDownloadsIntent = new Intent(getApplicationContext(), MyDownloadsActivity.class);
            myDownloadsIntent.putExtra("isVideo", path.contains(".mp4"));
            startActivity(myDownloadsIntent);
        } else BrowserUtils.openFile(this, path, null);
    }

    /**
     * Sharing is allowed only once the open button is visible, which the observer sets on a
     * successful download. Until then it shows a loading toast. If startActivity throws, for
     * example because no app has the target package, the exception is caught and a toast is shown
     * instead.
     */
    private void shareToInstagramIfReady(AppCompatImageView shareBtn, String path, View v) {
        if (shareBtn.getVisibility() == View.VISIBLE) {
            try {
                String type = items.get(0).fileName.contains("mp4") ? "video/*" : "image/*";
                sendToInstagram(type, path);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), R.string.install_instaoffline, Toast.LENGTH_SHORT).show();
            }
        } else {
            BrowserUtils.showToast(this, getString(R.string.loading));
        }
    }

    /**
     * Uses the same visibility check as the other share path, so a file still downloading is not
     * shared.
     */
    private void shareFile(AppCompatImageView shareBtn, String path, View v) {
        if (shareBtn.getVisibility() == View.VISIBLE) {
            BrowserUtils.shareFile(this, path, null);
        } else {
            BrowserUtils.showToast(this, getString(R.string.loading));
        }
    }

    private void goToMainAfterLogin(View view) {
        Intent mainIntent2 = new Intent(getApplicationContext(), MainActivity.class);
        mainIntent2.putExtra("fromLogin", true);
        startActivity(mainIntent2);
        finish();
    }

    /**
     * Reuses the prompt container as a login screen by hiding the progress widgets. The shared cta
     * button is then rewired to open MainActivity with "fromLogin".
     */
    private void showLoginPrompt() {
        progressContainer.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        TextView primary = findViewById(R.id.prompt_text);
        primary.setText(R.string.please_log_in_to_instagram);
        MaterialButton cta = findViewById(R.id.cta);
        cta.setText(R.string.log_in);
        titleText.setText("");
        cta.setOnClickListener(this::goToMainAfterLogin);
    }

    /**
     * Used by the failure retry button. It resets the progress to 0% and enqueues every item again
     * via showDownloadResults.
     */
    private View.OnClickListener showDownloadProgress() {
        progressContainer.setVisibility(View.GONE);
        progressText.setText("0%");
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        showDownloadResults();
        return null;
    }

    /**
     * Shows the prompt container and points the shared cta button at retryDownload, replacing any
     * earlier listener on it.
     */
    private void showRetryState() {
        progressContainer.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        View tryagain = findViewById(R.id.cta);
        tryagain.setOnClickListener(this::retryDownload);
    }

    /**
     * Starts the fetch for the "link" extra once permissions are present. Its results arrive later
     * through onMessageEvent.
     */
    private void startFetch() {
        new ProfileFetcher(this, getIntent().getStringExtra("link"), true).start();
    }

    /**
     * Turns each fetched entry into a DownloadItem, choosing VIDEO when the name contains "mp4",
     * and enqueues them all in one call. With no items it switches to the retry state and shows a
     * not-available toast.
     */
    private void showDownloadResults() {
        List<DownloadItem> downloads = Lists.newArrayList();
        for (int i = 0; i < items.size(); i++) {
            ServiceModel sm = items.get(i);
            MediaType mediaType = sm.fileName.contains("mp4") ? MediaType.VIDEO : MediaType.IMAGE;
            DownloadItem item = new DownloadItem(sm.url, sm.thumbnailUrl, sm.fileName, null, null, mediaType);
            downloads.add(item);
        }
        if (!downloads.isEmpty()) {
            BrowserUtils.enqueueDownloads(this, downloads);
        } else {
            showRetryState();
            BrowserUtils.showToast(this, getString(R.string.sorry_post_is_not_available));
        }
        progressText.setVisibility(View.VISIBLE);
        // The extra downloads-list shortcut appears only for posts with more than one item.
        if (items.size() > 1) {
            ImageView downloads_list = findViewById(R.id.downloads_list);
            downloads_list.setVisibility(View.VISIBLE);
            downloads_list.setOnClickListener(this::openDownloadList);
        }
        findViewById(R.id.downloads).setOnClickListener(this::openDownloadTasks);
    }

    /**
     * Needs items to be non-empty, since element 0 is read directly. The path built here is the
     * save directory for the media type plus the first item's file name, and it is captured by the
     * open and share listeners.
     */
    private void setupDownloadMonitor() {
        AppCompatImageView thumb = findViewById(R.id.thumb);
        Glide.with(this).load(items.get(0).thumbnailUrl).into(thumb);
        titleText.setText(items.get(0).fileName);
        MediaType mediaType = items.get(0).fileName.contains("mp4") ? MediaType.VIDEO : MediaType.IMAGE;
        String path = new File(BrowserUtils.getSaveDirectory(mediaType), items.get(0).fileName).getPath();
        AppCompatImageView openDownload = findViewById(R.id.open);
        openDownload.setOnClickListener(v -> openDownloadedFile(path, v));
        View shareInstagram = findViewById(R.id.instagram);
        shareInstagram.setOnClickListener(v -> shareToInstagramIfReady(openDownload, path, v));
        View share = findViewById(R.id.share);
        share.setOnClickListener(v -> shareFile(openDownload, path, v));
        // Enqueueing happens before the query below is built, so BrowserUtils.lastRequestTime is
        // read after the enqueue step has run.
        showDownloadResults();
        // Monitor download
        DownloadManager dm = ContextCompat.getSystemService(this, DownloadManager.class);
        if (dm == null) {
            return;
        }
        // Watches exactly one DownloadManager row, the one whose id equals
        // BrowserUtils.lastRequestTime. With several items, only that row drives the progress
        // display.
        DownloadManager.Query q = new DownloadManager.Query().setFilterById(BrowserUtils.lastRequestTime);
        downloadCursor = dm.query(q);
        // Shared between the observer and the retry button. Once true, onChange ignores further
        // notifications and each terminal status is handled once.
        AtomicBoolean finished = new AtomicBoolean();
        // The observer has no Handler, so onChange can arrive off the main thread. The UI work is
        // therefore posted with runOnUiThread.
        downloadObserver = new ContentObserver(null) {
            private void updateProgress(DownloadManager downloadManager, DownloadManager.Query q, AtomicBoolean finished, AppCompatImageView openDownload) {
                // Each update re-queries instead of reading the registered cursor, so it sees the
                // row's current status and byte counts.
                Cursor cursor = downloadManager.query(q);
                if (cursor == null || cursor.getCount() < 1) {
                    return;
                }
                cursor.moveToFirst();
                int col_status = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int col_total = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int col_dwnl = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

                int status = cursor.getInt(col_status);
                long total = cursor.getLong(col_total);
                long dwnl = cursor.getLong(col_dwnl);
                if (status == DownloadManager.STATUS_FAILED) {
                    // getAndSet lets only the first failure notification run this block, even if
                    // several were already posted.
                    if (finished.getAndSet(true)) return;
                    progressContainer.setVisibility(View.VISIBLE);
                    Toast.makeText(FloatActivity.this, R.string.insufficient_space_free, Toast.LENGTH_SHORT).show();
                    progressText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    // On retry, the items are enqueued again, the query is pointed at the new
                    // request id, and the flag is cleared last. Clearing it lets onChange resume
                    // forwarding updates.
                    findViewById(R.id.cta).setOnClickListener(v -> {
                        showDownloadProgress();
                        q.setFilterById(BrowserUtils.lastRequestTime);
                        finished.set(false);
                    });
                } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    // Handles success once. Showing the open button is what unlocks the share and
                    // open actions.
                    if (finished.getAndSet(true)) return;
                    openDownload.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    progressText.setText("100%");
                    progressText.setVisibility(View.GONE);
                    Toast.makeText(FloatActivity.this, R.string.download_successful, Toast.LENGTH_SHORT).show();
                    if (!AppPrefs.isUserPro()) {
                        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        downloadCount = sharedPref.getInt("dCount", 0);
                        downloadCount++;
                        sharedPref.edit().putInt("dCount", downloadCount).apply();
                        // For non-pro users the persisted count goes up on each success, and every
                        // fourth one triggers an ad. For example, a stored 7 becomes 8, and 8 % 4
                        // == 0 shows the ad.
                        if (downloadCount % 4 == 0) {
                            AppUtils.showAdAfterDownload(FloatActivity.this);
                        }
                    }
                } else {
                    // Any status other than failed or successful, such as pending, running or
                    // paused, only refreshes the percentage.
                    int percent = BrowserUtils.percentOf(dwnl, total);
                    progressText.setText(percent + "%");
                }
                cursor.close();
            }

            @Override
            public void onChange(boolean selfChange) {
                // Skips work after a terminal status or once the activity is destroyed, so no UI
                // updates reach a dead window.
                if (finished.get()) return;
                if (isDestroyed()) return;
                runOnUiThread(() -> updateProgress(dm, q, finished, openDownload));
            }
        };
        // Registering on the cursor means any change to its underlying data triggers onChange.
        // onDestroy unregisters it and closes the cursor.
        downloadCursor.registerContentObserver(downloadObserver);
    }

    /**
     * Can be called from any thread. It does nothing once the activity is destroyed and otherwise
     * posts the prompt to the UI thread.
     */
    private void showLoginPromptOnUi() {
        if (isDestroyed()) {
            return;
        }
        runOnUiThread(this::showLoginPrompt);
    }

    private void sendToInstagram(String format, String path) {
        Intent instagram = new Intent(Intent.ACTION_SEND);
        instagram.setType(format);
        File newFile = new File(path);
        // The FileProvider authority used is the app's package name, so the manifest's provider
        // must declare that same authority.
        Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName(), newFile);
        // The intent is pinned to one fixed package. If it is not installed, startActivity throws
        // and the caller's catch shows a toast.
        instagram.setPackage("com.dalnera.android");
        instagram.putExtra(Intent.EXTRA_STREAM, contentUri);
        startActivity(instagram);
    }

    private void closeActivity(View view) {
        finish();
    }

    /**
     * This is the positive button of the denied dialog. If the system still allows a rationale for
     * the first permission, the request is launched again. Otherwise it opens the app's settings
     * screen, where the user must grant access by hand. The length check keeps index 0 from being
     * read on an empty array.
     */
    private void requestPermissionsOrOpenSettings(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (BrowserUtils.ALLOWED_SCHEMES.length > 0) {
            final boolean firstTime = ActivityCompat.shouldShowRequestPermissionRationale(this, BrowserUtils.ALLOWED_SCHEMES[0]);
            if (firstTime) {
                permissionLauncher.launch(BrowserUtils.ALLOWED_SCHEMES);
            } else
                ChoiceDialogListener.openAppSettings(this, getPackageName());
        }

    }

    private void closeOnPermissionDenied(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * The result map is not consulted. All permissions are re-checked directly, and the fetch
     * starts only when every one is granted.
     */
    private void handlePermissionResult(Map<String, Boolean> isGranted) {
        if (BrowserUtils.hasAllPermissions(this, BrowserUtils.ALLOWED_SCHEMES)) {
            startFetch();
        } else {
            DialogHelper.createAlertBuilder(this)
                    .setTitle(R.string.permissions_denied)
                    .setMessage(R.string.permissions_denied_message)
                    .setPositiveButton(R.string.okay, this::requestPermissionsOrOpenSettings)
                    .setNegativeButton(R.string.cancel, this::closeOnPermissionDenied)
                    .create()
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the window manager to blur whatever lies behind this popup window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        setContentView(R.layout.popup_window);
        // Registers for EventBus before any fetch starts, so a fast result is not posted while no
        // subscriber exists.
        BrowserUtils.registerEventBus(this);
        titleText = findViewById(R.id.title);
        View close = findViewById(R.id.close);
        close.setOnClickListener(this::closeActivity);
        progressBar = findViewById(R.id.progress);
        progressText = findViewById(R.id.progress_text);
        progressContainer = findViewById(R.id.progress_container);

        AdsInitializer.loadNativeAd(this, new NativeAdCallback() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                FrameLayout adContainer = findViewById(R.id.nativeAdLayout);
                // A fixed media height from resources keeps the ad from resizing the popup. The
                // container is cleared first so ads never stack.
                View adView = NativeAdViewFactory.createView(FloatActivity.this, nativeAd);
                MediaView mediaView = adView.findViewById(R.id.media);
                ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.media_view_fixed_height);
                mediaView.setLayoutParams(layoutParams);
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }

            @Override
            public void onAdUnavailable() {
                FrameLayout adContainer = findViewById(R.id.nativeAdLayout);
                adContainer.setVisibility(View.GONE);
            }
        }, getClass().getSimpleName());
        // The launcher is registered in onCreate, before the activity starts, which the Activity
        // Result API requires.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                this::handlePermissionResult);

        // Either path ends in startFetch: directly when permissions are already held, or through
        // handlePermissionResult after the request.
        if (!BrowserUtils.hasAllPermissions(this, BrowserUtils.ALLOWED_SCHEMES)) {
            permissionLauncher.launch(BrowserUtils.ALLOWED_SCHEMES);
        } else {
            startFetch();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception while releasing the observer or cursor is swallowed, so EventBus
        // unregistration below still runs.
        try {
            if (downloadCursor != null && downloadObserver != null) {
                downloadCursor.unregisterContentObserver(downloadObserver);
                downloadCursor.close();
            }
        } catch (Exception e) {
        }
        BrowserUtils.unregisterEventBus(this);
    }

    /**
     * EventBus delivers this on the main thread. An empty result only reveals the prompt
     * container. A non-empty one replaces items and starts the download and monitoring flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FetchEvent.MediaResult event) {
        if (event.items.isEmpty()) {
            // urls is empty
            View progressContainer = findViewById(R.id.progress_container);
            progressContainer.setVisibility(View.VISIBLE);
        } else {
            items = event.items;
            setupDownloadMonitor();
        }
    }

    /**
     * A checkpoint clears and flushes all WebView cookies before showing the same login prompt as
     * a plain login-required result. An exception shows the retry state, and any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FetchEvent event) {
        if (event.code == ResponseCode.RESULT_LOGIN_REQUIRED) {
            showLoginPromptOnUi();
        } else if (event.code == ResponseCode.RESULT_CHECKPOINT_REQUIRED) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            showLoginPromptOnUi();
        } else if (event.code == ResponseCode.RESULT_EXCEPTION) {
            showRetryState();
        }
    }
}
