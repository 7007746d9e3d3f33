/*
 * Takes a copied or shared post URL, starts a ProfileFetcher for it, and downloads the media items
 * that come back in a FetchEvent.MediaResult. URLs arrive from three places: the clipboard on each
 * resume (checkClipboardDelayed, then checkClipboardUrl), the "copiedUrl" launch extra, and
 * onNewIntent. Each one goes through processCopiedUrl, which resets the progress panel and starts
 * the fetch. showDownloadItems saves the items through MediaUtils when any URL is an m3u8 stream;
 * otherwise it enqueues them with the system DownloadManager and tracks progress with a
 * ContentObserver. Both paths end the same way: progress hidden, the action buttons unlocked
 * through a shared AtomicBoolean, a preview loaded, and a persisted counter that shows an ad on
 * every fourth download for non-pro users.
 */
package photo.video.instasaveapp.bulkDownload;

import kotlin.Unit;

import ads.AdsInitializer;
import ads.InterstitialAdHelper;
import ads.NativeAdCallback;
import ads.NativeAdViewFactory;

import base.BaseActivity;
import androidx.core.content.ContextCompat;
import logging.AppLogger;
import helpers.PremiumPrompt;
import events.FetchEvent;
import events.ResponseCode;
import media.MediaType;
import model.DownloadItem;
import org.greenrobot.eventbus.Subscribe;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.common.collect.Lists;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import fast.browser.activity.DownloadTaskActivity;
import fast.browser.activity.MainActivity;
import fast.browser.eventBus.ServiceModel;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import photo.video.instasaveapp.DemoPagerActivity;
import photo.video.instasaveapp.MyApplication;
import photo.video.instasaveapp.MyDownloadsActivity;
import photo.video.instasaveapp.R;
import photo.video.instasaveapp.tools.extra.MediaUtils;
import photo.video.instasaveapp.tools.whatsapp.other.MediaAdapter;

import app.util.AppPrefs;
import app.util.BrowserUtils;
import app.util.ProfileFetcher;
import app.util.UrlUtils;

import app.styles.AppUtils;

import app.user.UserProfile;
import app.instagram.api.BulkDownloadViewModel;

import app.binding.ImageTextBinding;
import app.binding.ItemListBinding;

public class InstaDownloadingActivity extends BaseActivity {
    ItemListBinding binding;
    SharedPreferences prefs;
    /**
     * Read from remote config in onCreate. When true, the native ad appears only after a
     * successful download; when false, it is requested for display straight away in onCreate.
     */
    boolean addNativeAfterDownload = false;

    /**
     * Holds the most recently loaded native ad. requestNativeAd sets it on each resume, replacing
     * any earlier ad, and showNativeAd and renderNativeAd read it.
     */
    private final MutableLiveData<NativeAd> adHolder = new MutableLiveData<>();

    /**
     * Renders at once if an ad is already held. Otherwise it attaches an observer bound to this
     * activity's lifecycle, which renders on the first non-null ad and then detaches, so the ad
     * shows even when the load finishes after this call.
     */
    private void showNativeAd(FrameLayout frameLayout, CardView cardView) {
        NativeAd ad = adHolder.getValue();
        Runnable renderAd = () -> renderNativeAd(frameLayout, cardView);

        if (ad != null) {
            renderAd.run();
        } else {
            adHolder.observe(this, new Observer<NativeAd>() {
                @Override
                public void onChanged(NativeAd ad) {
                    handleAd(ad);
                }

                private void handleAd(NativeAd ad) {
                    if (ad != null) {
                        renderAd.run();
                        // Detaching after the first render stops later resumes, which load a fresh
                        // ad, from rebuilding the ad view through this listener.
                        adHolder.removeObserver(this);
                    }
                }
            });
        }
    }

    /**
     * Exposes the file through FileProvider, using the package name as the authority, and sends it
     * with ACTION_SEND to one fixed target package. If that app is not installed, or the path is
     * not covered by the provider, this throws; onShareClick catches that and shows the install
     * toast.
     */
    private void shareToInstagram(String mediaType, String filePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mediaType);
        File file = new File(filePath);
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName(), file);
        intent.setPackage("com.dalnera.android");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(intent);
    }

    /**
     * Starts a MediaUtils save for every item, but only the first item's callback drives the
     * on-screen progress, failure and success handling; the callbacks for the others only log. The
     * screen therefore reports 100% once the first item finishes, whatever state the rest are in.
     */
    private void downloadItems(
        List<DownloadItem> items,
        AtomicBoolean downloadStatus,
        ServiceModel item) {
        for (int i = 0; i < items.size(); i++) {
            DownloadItem itemToSave = items.get(i);
            if (i == 0) {
                MediaUtils.launchSaveMedia(this, itemToSave, (item1, url, progress) -> handleDownloadStatus(downloadStatus, item, (DownloadItem) item1, (String) url, (Integer) progress));
            } else {
                MediaUtils.launchSaveMedia(this, itemToSave, (item1, url, progress) -> logDownloadItem((DownloadItem) item1, (String) url, (Integer) progress));
            }
        }
    }

    /**
     * Returns without doing anything if no ad is held. The media view's height is the
     * native_ad_height dimension plus the pixel value BrowserUtils.dpToPx gives for 20dp; for
     * example, a 250px dimension and a 60px padding give 310px.
     */
    private void renderNativeAd(FrameLayout frameLayout, CardView cardView) {
        NativeAd ad = adHolder.getValue();
        if (ad == null) return;

        int nativeHeight = getResources().getDimensionPixelSize(R.dimen.native_ad_height);
        int padding = (int) BrowserUtils.dpToPx(20.0F, this);

        View unifiedNativeAdView = NativeAdViewFactory.createView(this, ad, AppPrefs.nativeWithDownloadName);

        NativeAdView nativeAdView = unifiedNativeAdView.findViewById(R.id.ad_view);
        nativeAdView.setBackgroundColor(BrowserUtils.getThemeBackgroundColor());

        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams params = mediaView.getLayoutParams();
        params.height = nativeHeight + padding;
        mediaView.setLayoutParams(params);
        // Clearing the container first means repeated calls, such as one after each download,
        // replace the ad view rather than stacking copies.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
        frameLayout.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.VISIBLE);

    }

    /**
     * Ignores clipboard text that is empty or not a valid URL. Unless force is true, it also skips
     * a URL equal to the one saved by the previous call, so returning to the screen does not
     * restart the same fetch. Only URLs that pass BrowserUtils.isInstagramUrl are processed.
     */
    private void checkClipboardUrl(boolean force) {
        String clipboardText = BrowserUtils.getClipboardText(InstaDownloadingActivity.this);

        if (clipboardText != null && !TextUtils.isEmpty(clipboardText)) {
            if (URLUtil.isValidUrl(clipboardText)) {
                String lastPath = AppPrefs.getLastPath();

                if (!force && lastPath != null && lastPath.equals(clipboardText)) {
                    return;
                }

                // Saved before the host check, so a URL the check rejects is also remembered and
                // skipped on the next non-forced call.
                AppPrefs.setLastPath(clipboardText);

                if (BrowserUtils.isInstagramUrl(clipboardText)) {
                    processCopiedUrl(clipboardText);
                }
            }
        }
    }

    private void onDownloadFailed() {
        Toast.makeText(this, R.string.error_occurred, Toast.LENGTH_SHORT)
            .show();
    }

    /**
     * Runs on the UI thread once the first streamed item reports 100. Setting downloadStatus to
     * true unlocks the share, open and my-downloads buttons. Clearing the clipboard keeps the next
     * resume from picking up the same link again.
     */
    private void onDownloadSuccess(AtomicBoolean downloadStatus, ServiceModel item) {
        if (addNativeAfterDownload) {
            showNativeAd(binding.frameContainer, binding.innerCardView);
        }

        binding.captionText.setText("100%");
        downloadStatus.set(true);
        binding.shapeImage.setVisibility(View.GONE);
        binding.loadingBar.setVisibility(View.GONE);
        binding.captionText.setVisibility(View.GONE);
        Toast.makeText(this, R.string.the_file_download, Toast.LENGTH_SHORT)
            .show();
        BrowserUtils.copyToClipboard(InstaDownloadingActivity.this, "");

        // The preview uses the thumbnail when there is one and falls back to the media URL itself.
        if (item.thumbnailUrl != null && !item.thumbnailUrl.isEmpty()) {
            Glide.with(InstaDownloadingActivity.this)
                .load(item.thumbnailUrl)
                .into(binding.shareIcon);
        } else {
            Glide.with(InstaDownloadingActivity.this)
                .load(item.url)
                .into(binding.shareIcon);
        }

        // "dCount" lives in the default shared preferences, so it survives restarts. Pro users
        // neither raise it nor see the ad. For example, a stored 7 becomes 8, and 8 % 4 == 0 shows
        // the ad; the next one comes at 12.
        int downloadCount = prefs.getInt("dCount", 0);
        if (!AppPrefs.isUserPro()) {
            downloadCount++;
            prefs.edit()
                .putInt("dCount", downloadCount)
                .apply();
            if (downloadCount % 4 == 0) {
                AppUtils.showAdAfterDownload(InstaDownloadingActivity.this);
            }
        }
    }

    /**
     * Called through runOnUiThread with the raw percentage; for example, 42 shows "42%".
     */
    private void updateProgress(Integer progress) {
        binding.captionText.setText(progress + "%");
    }

    /**
     * Callback for every item after the first. It only logs, and returns null to meet the Unit
     * result of the Kotlin function type.
     */
    private static Unit logDownloadItem(DownloadItem itemToSave, String url, Integer progress) {
        AppLogger.log("====================================item: " + itemToSave.fileName + "progress: " + progress);

        return null;
    }

    /**
     * Reads the MediaUtils progress code: -1 means failure, 100 means success, and any other value
     * is a percentage to display. Each UI change is posted with runOnUiThread, so the callback can
     * safely be called from any thread.
     */
    private Unit handleDownloadStatus(AtomicBoolean downloadStatus, ServiceModel item, DownloadItem itemToSave, String url, Integer progress) {
        if (progress == -1) {
            AppLogger.log("==================================onFailure: %s", url);

            runOnUiThread(this::onDownloadFailed);
        } else if (progress == 100) {
            AppLogger.log("==================================onSuccess");

            runOnUiThread(() -> {
                onDownloadSuccess(downloadStatus, item);
            });
        } else {
            AppLogger.log("==================================progress: %s", progress);

            runOnUiThread(() -> {
                updateProgress(progress);
            });
        }

        return null;
    }

    /**
     * Built while the activity is being constructed, before onCreate. Its items are UserProfile
     * objects held as Object, so bindUserItem gets a cast.
     */
    MediaAdapter userAdapter = MediaAdapter.create(
        R.layout.image_text_item,
        (holder, user) -> {
            bindUserItem(holder, (UserProfile) user);
        }
    );

    /**
     * Passes the profile's id, name, picture and app id as extras to BulkHomeActivity.
     * openFirstUserProfile sends the same four keys.
     */
    private void openUserProfile(UserProfile userProfile, View it) {
        Intent intent = new Intent(this, BulkHomeActivity.class);
        intent.putExtra("userId", userProfile.getUserId());
        intent.putExtra("userName", userProfile.getUserName());
        intent.putExtra("profilePic", userProfile.getProfilePic());
        intent.putExtra("appId", userProfile.getAppId());
        startActivity(intent);
    }

    /**
     * The local binding belongs to the row, not to the activity's field of the same name. Glide
     * shows a colour placeholder until the profile picture loads, and tapping the row opens that
     * profile.
     */
    private void bindUserItem(RecyclerView.ViewHolder holder, UserProfile user) {
        ImageTextBinding binding = ImageTextBinding.bind(holder.itemView);
        ((RequestBuilder) Glide.with(binding.imageView)
            .load(user.getProfilePic())
            .placeholder(R.color.default_profile))
            .into(binding.imageView);
        binding.textView.setText(user.getUserName());
        binding.getRoot().setOnClickListener(it -> openUserProfile(user, it));
    }

    /* TopBar Setup */
    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Copies the list into an ArrayList<Object> because the adapter works on Object items. The
     * content layout is hidden while the list is empty.
     */
    private void updateUserList(List<UserProfile> list) {
        userAdapter.submitList(new ArrayList<Object>(list));
        binding.contentLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the first listed profile. With an empty list, get(0) throws; the catch turns that into
     * a message instead of a crash.
     */
    private void openFirstUserProfile(View v) {
        try {
            UserProfile userProfile = (UserProfile) userAdapter.getCurrentList().get(0);
            Intent intent = new Intent(this, BulkHomeActivity.class);
            intent.putExtra("userId", userProfile.getUserId());
            intent.putExtra("userName", userProfile.getUserName());
            intent.putExtra("profilePic", userProfile.getProfilePic());
            intent.putExtra("appId", userProfile.getAppId());
            startActivity(intent);
        } catch (Exception e) {
            PremiumPrompt.showMessage(this, getString(R.string.unable_to_open_profile));
        }
    }

    /**
     * Callback given to InterstitialAdHelper for the download-tasks menu entry; it opens the
     * download task list.
     */
    private void onMenuDownloadTasksPermitted(boolean allowed) {
        startActivity(new Intent(this, DownloadTaskActivity.class));
    }

    private void onShareClick(AtomicBoolean downloadedValue, ServiceModel item, String link, View v) {
        if (!downloadedValue.get()) {
            BrowserUtils.showToast(
                this,
                getString(R.string.download_in_progess)
            );

            return;
        }

        try {
            String findVideo = "video/*";
            String findPhoto = "image/*";
            String selectedType = item.fileName.contains("mp4") ? findVideo : findPhoto;

            shareToInstagram(selectedType, link);
        } catch (Exception unused) {
            Toast.makeText(getApplicationContext(), R.string.install_instaoffline, Toast.LENGTH_SHORT)
                .show();
        }
    }

    /**
     * Uses the same download gate as the other buttons, then passes the saved path to
     * BrowserUtils.shareFile.
     */
    private void onOpenFileClick(AtomicBoolean downloadedValue, String link, View it) {
        if (!downloadedValue.get()) {
            BrowserUtils.showToast(
                this,
                getString(R.string.download_in_progess)
            );

            return;
        }

        BrowserUtils.shareFile(this, link, null);
    }

    /**
     * Callback for onDownloadTasksClick once the interstitial helper calls back; it opens the
     * download task list.
     */
    private void onDownloadTasksPermitted(boolean allowed) {
        startActivity(new Intent(this, DownloadTaskActivity.class));
    }

    /**
     * Wired to the multi-item indicator, which is shown only when a fetch returns more than one
     * item. Unlike onDownloadTasksRequestClick, it does not check permissions first.
     */
    private void onDownloadTasksClick(View it) {
        InterstitialAdHelper.showInterstitial(
            this,
            this::onDownloadTasksPermitted,
            "DownloadTaskActivityStart"
        );
    }

    /**
     * Callback for onDownloadTasksRequestClick; it opens the download task list.
     */
    private void onStoragePermitted(boolean allowed) {
        startActivity(new Intent(this, DownloadTaskActivity.class));
    }

    /**
     * If the permissions in BrowserUtils.ALLOWED_SCHEMES are all granted, it goes through the
     * interstitial to the task list; if not, it only requests them, and this tap does not open the
     * list.
     */
    private void onDownloadTasksRequestClick(View it) {
        if (BrowserUtils.hasAllPermissions(this, BrowserUtils.ALLOWED_SCHEMES)) {
            InterstitialAdHelper.showInterstitial(
                this,
                this::onStoragePermitted,
                "DownloadTaskActivityStart"
            );
        } else {
            BrowserUtils.requestPermissions(this, BrowserUtils.ALLOWED_SCHEMES);
        }
    }

    /**
     * Gated on downloadedValue like the other buttons. With MyApplication.useMyDownloads set, it
     * opens the downloads screen, passing isVideo as true when the path contains ".mp4"; otherwise
     * it opens the file directly.
     */
    private void onMyDownloadsClick(AtomicBoolean downloadedValue, String link, View it) {
        if (!downloadedValue.get()) {
            BrowserUtils.showToast(
                this,
                getString(R.string.download_in_progess)
            );

            return;
        }

        if (MyApplication.useMyDownloads) {
            Intent intent = new Intent(
                getApplicationContext(),
                MyDownloadsActivity.class
            );

            intent.putExtra("isVideo", link.contains(".mp4"));
            startActivity(intent);
        } else {
            BrowserUtils.openFile(this, link, null);
        }
    }

    /**
     * Finishes with RESULT_OK and isLoginRequired=true so the calling activity can react to the
     * expired session.
     */
    private void finishWithLoginRequired() {
        Intent intent = new Intent();
        intent.putExtra("isLoginRequired", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Expects a non-empty item list, which onMessageEvent ensures before calling. The first item
     * sets the title, the media type, the save path and the preview. If any item URL contains
     * ".m3u8", the whole batch goes through MediaUtils; otherwise it goes to DownloadManager.
     */
    private void showDownloadItems(FetchEvent.MediaResult itemsEvent) {
        if (itemsEvent.items.size() > 1) {
            binding.photoImage.setVisibility(View.VISIBLE);
            binding.photoImage.setOnClickListener(this::onDownloadTasksClick);
        }

        ServiceModel firstItem = itemsEvent.items.get(0);
        String featuredPhotoUrl = firstItem.thumbnailUrl;
        binding.subtitleText.setText(firstItem.fileName);


        // Based on the first item only, this type picks the directory used for the path that the
        // buttons act on.
        MediaType mediaType1 = firstItem.fileName.contains("mp4")
            ? MediaType.VIDEO
            : MediaType.IMAGE;
        binding.favoriteIcon.setOnClickListener(this::onDownloadTasksRequestClick);
        List<DownloadItem> allItems = Lists.newArrayList();
        boolean multiple = false;

        // Each item gets its own type; for example, a post with "a.mp4" and "b.jpg" produces one
        // VIDEO and one IMAGE item.
        for (int iterator = 0; iterator < itemsEvent.items.size(); iterator++) {
            ServiceModel item = itemsEvent.items.get(iterator);

            if (item.url.contains(".m3u8")) {
                multiple = true;
            }

            MediaType mediaType = item.fileName.contains("mp4")
                ? MediaType.VIDEO
                : MediaType.IMAGE;

            allItems.add(
                new DownloadItem(
                    item.url,
                    item.thumbnailUrl,
                    item.fileName,
                    null,
                    null,
                    mediaType
                )
            );
        }

        String link = new File(
            BrowserUtils.getSaveDirectory(mediaType1),
            firstItem.fileName
        ).getPath();

        String sharePath = link;

        // For streamed batches, the buttons act on the file path in the download directory rather
        // than the save directory.
        if (multiple) {
            sharePath = new File(
                BrowserUtils.getDownloadDirectory(mediaType1),
                firstItem.fileName
            ).getPath();
        }

        // One flag shared by the three button listeners and both completion paths. It stays false
        // until success, so until then every button shows only the in-progress toast.
        AtomicBoolean downloadedValue = new AtomicBoolean(false);
        String finalSharePath = sharePath;

        binding.cardView.setOnClickListener(v -> onMyDownloadsClick(downloadedValue, finalSharePath, v));
        binding.trailingIcon.setOnClickListener(v -> onShareClick(downloadedValue, firstItem, finalSharePath, v));
        binding.badgeIcon.setOnClickListener(v -> onOpenFileClick(downloadedValue, finalSharePath, v));

        if (!allItems.isEmpty()) {
            if (multiple) {
                downloadItems(allItems, downloadedValue, firstItem);
                return;
            } else if (!BrowserUtils.enqueueDownloads(this, allItems)) {
                return;
            }
        } else {
            BrowserUtils.showToast(
                InstaDownloadingActivity.this,
                getString(R.string.unavailable_file_to_download)
            );

            return;
        }

        binding.captionText.setVisibility(View.VISIBLE);
        // From here on, only the DownloadManager path runs: the caption shows progress for the
        // single download whose id is held in BrowserUtils.lastRequestTime.
        DownloadManager downloadManager = ContextCompat.getSystemService(this, DownloadManager.class);

        if (downloadManager == null) {
            return;
        }

        DownloadManager.Query query = new DownloadManager.Query()
            .setFilterById(BrowserUtils.lastRequestTime);

        Cursor cursor = downloadManager.query(query);
        // A latch that is set on the first terminal status. getAndSet makes the failure toast or
        // the success handling run once, even though the observer keeps firing, and onChange stops
        // posting updates after that.
        AtomicBoolean isFailedOrFind = new AtomicBoolean();

        // Created with a null Handler, so onChange is not called on the main thread; every update
        // is therefore posted with runOnUiThread.
        ContentObserver observer = new ContentObserver(null) {
            public void updateFromCursor(
                DownloadManager downloadManager,
                DownloadManager.Query query,
                AtomicBoolean isFailedOrFind,
                AtomicBoolean downloadedValue,
                String featuredPhotoUrl,
                ServiceModel firstItem
            ) {
                // Queries again on each change, since the registered cursor is not re-queried and
                // would keep showing stale values.
                Cursor userCursor = downloadManager.query(query);

                // A missing row, such as a download that was removed, leaves the UI as it is.
                if (userCursor == null || userCursor.getCount() < 1) {
                    return;
                }

                userCursor.moveToFirst();
                int statusCodeColumnIndex = userCursor.getColumnIndex(
                    DownloadManager.COLUMN_STATUS
                );

                int sizeOfAllFilesColumnIndex = userCursor.getColumnIndex(
                    DownloadManager.COLUMN_TOTAL_SIZE_BYTES
                );

                int bytesDownloadedSoFarColumnIndex = userCursor.getColumnIndex(
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR
                );

                int downloadStatus = userCursor.getInt(statusCodeColumnIndex);
                long sizeOfAllFiles = userCursor.getLong(sizeOfAllFilesColumnIndex);
                long bytesDownloadedSoFar = userCursor.getLong(bytesDownloadedSoFarColumnIndex);

                AppLogger.log("====================================downloadStatus: " + downloadStatus);

                if (downloadStatus == DownloadManager.STATUS_FAILED) {
                    AppLogger.log("====================================DownloadManager.STATUS_FAILED");

                    if (isFailedOrFind.getAndSet(true)) {
                        return;
                    }

                    Toast.makeText(InstaDownloadingActivity.this, R.string.error_occurred, Toast.LENGTH_SHORT)
                        .show();
                } else {
                    if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                        AppLogger.log("====================================DownloadManager.STATUS_SUCCESSFUL");

                        if (isFailedOrFind.getAndSet(true)) {
                            return;
                        }

                        if (addNativeAfterDownload) {
                            showNativeAd(binding.frameContainer, binding.innerCardView);
                        }

                        binding.captionText.setText("100%");
                        downloadedValue.set(true);
                        binding.shapeImage.setVisibility(View.GONE);
                        binding.loadingBar.setVisibility(View.GONE);
                        binding.captionText.setVisibility(View.GONE);
                        Toast.makeText(InstaDownloadingActivity.this, R.string.the_file_download, Toast.LENGTH_SHORT)
                            .show();
                        BrowserUtils.copyToClipboard(InstaDownloadingActivity.this, "");

                        if (featuredPhotoUrl != null && !featuredPhotoUrl.isEmpty()) {
                            Glide.with(InstaDownloadingActivity.this)
                                .load(firstItem.thumbnailUrl)
                                .into(binding.shareIcon);
                        } else {
                            Glide.with(InstaDownloadingActivity.this)
                                .load(firstItem.url)
                                .into(binding.shareIcon);
                        }

                        // The same every-fourth-download ad rule as onDownloadSuccess, sharing the
                        // persisted "dCount" counter.
                        int downloadCount = prefs.getInt("dCount", 0);
                        if (!AppPrefs.isUserPro()) {
                            downloadCount++;
                            prefs.edit()
                                .putInt("dCount", downloadCount)
                                .apply();
                            if (downloadCount % 4 == 0) {
                                AppUtils.showAdAfterDownload(InstaDownloadingActivity.this);
                            }
                        }
                    } else {
                        AppLogger.log("====================================progress: ");
                        // The caption shows the percentage BrowserUtils.percentOf derives from
                        // bytes downloaded so far and the total size.
                        int downloadPercentage = BrowserUtils.percentOf(bytesDownloadedSoFar, sizeOfAllFiles);
                        AppLogger.log("====================================progress: " + downloadPercentage);
                        binding.captionText.setText(downloadPercentage + "%");
                    }
                }

                userCursor.close();
            }

            @Override
            public void onChange(boolean selfChange) {
                // Once a terminal status has been seen, or the activity is destroyed, no further
                // UI work is posted.
                if (isFailedOrFind.get()) {
                    return;
                }

                if (InstaDownloadingActivity.this.isDestroyed()) {
                    return;
                }

                runOnUiThread(() -> updateFromCursor(downloadManager, query, isFailedOrFind, downloadedValue, featuredPhotoUrl, firstItem));
            }
        };

        // Registering on the initial query cursor is what delivers change notifications for that
        // download's row to onChange.
        cursor.registerContentObserver(observer);

        // When the activity is destroyed, the observer is unregistered and the cursor closed. The
        // null check covers a query that returned no cursor.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                if (cursor != null) {
                    cursor.unregisterContentObserver(observer);
                    cursor.close();
                }
            }
        });
    }

    /**
     * Puts the result panel back to "please wait", 0% and a visible spinner, then starts a
     * ProfileFetcher for the URL; the screen then waits for the FetchEvent subscribers below.
     */
    private void processCopiedUrl(String copiedUrl) {
        AppLogger.log("============================copiedUrl : %s", copiedUrl);

        binding.subtitleText.setText(getString(R.string.please_wait));
        binding.footerLayout.setVisibility(View.GONE);
        binding.photoImage.setVisibility(View.GONE);
        binding.shareIcon.setImageDrawable(null);
        binding.captionText.setText("0%");
        binding.shapeImage.setVisibility(View.VISIBLE);
        binding.loadingBar.setVisibility(View.VISIBLE);
        binding.captionText.setVisibility(View.VISIBLE);
        ProfileFetcher profileFetcher = new ProfileFetcher(InstaDownloadingActivity.this, copiedUrl);
        profileFetcher.start();
        //  reset post URL
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Clearing the clipboard keeps the clipboard check on the next resume from re-reading this
        // link.
        clipboard.setPrimaryClip(ClipData.newPlainText("postUrl", ""));

    }

    /**
     * Posts the clipboard check 250 ms later on the calling thread's looper. onResume calls it
     * with force false.
     */
    public void checkClipboardDelayed(boolean force) {
        new Handler().postDelayed(() -> checkClipboardUrl(force), 250);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before anything touches a view, and the EventBus is registered
        // here so fetch results posted after onCreate reach the subscribers until onDestroy
        // unregisters it.
        super.onCreate(savedInstanceState);

        binding = ItemListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        BrowserUtils.registerEventBus(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Initialize the view model for instaDownloader
        BulkDownloadViewModel viewModel = new ViewModelProvider(this).get(BulkDownloadViewModel.class);

        // Set up the top bar
        setSupportActionBar(binding.appToolbar);

        // Set the onNavigationClick listener for the back button
        binding.appToolbar.setNavigationOnClickListener(this::onNavigationClick);

        // When the flag is false, showNativeAd is called now; it renders whenever the ad loaded by
        // onResume arrives.
        addNativeAfterDownload = FirebaseRemoteConfig.getInstance().getBoolean("addNativeAfterDSuccess");
        if (!addNativeAfterDownload) {
            showNativeAd(binding.frameContainer, binding.innerCardView);
        }

        // The "isCustomOff" flag hides the native ad card.
        if (FirebaseRemoteConfig.getInstance().getBoolean("isCustomOff")) {
            binding.innerCardView.setVisibility(View.GONE);
        }

        // Initialize the layout manager for the item list

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The user list scrolls horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.itemList.setLayoutManager(linearLayoutManager);

        // Set the adapter for the item list
        binding.itemList.setAdapter(userAdapter);

        // Observe changes to the downloads LiveData object
        LiveData<List<UserProfile>> downloadsLiveData = viewModel.getDownloads();
        // Each update from the view model's profile list replaces the adapter contents and toggles
        // the content layout.
        downloadsLiveData.observe(this, this::updateUserList);

        // Set the onClickListener for the primary button
        binding.primaryButton.setOnClickListener(this::openFirstUserProfile);

        String extraCopyUrl = getIntent().getStringExtra("copiedUrl");

        // A URL passed at launch is fetched straight away. processCopiedUrl clears the clipboard,
        // so the delayed clipboard check in onResume finds nothing to repeat.
        if (extraCopyUrl != null) processCopiedUrl(extraCopyUrl);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.insta_downloader_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the EventBus before super.onDestroy, so no fetch event reaches a
        // destroyed screen.
        BrowserUtils.unregisterEventBus(this);
        super.onDestroy();
    }

    /**
     * Called on every resume. Because LiveData.setValue must run on the main thread, the success
     * callback is expected there. A failed load leaves any previous ad in place.
     */
    void requestNativeAd() {
        AdsInitializer.loadNativeAd(
            this,
            new NativeAdCallback() {
                @Override
                public void onAdLoaded(NativeAd nativeAd) {
                    adHolder.setValue(nativeAd);
                }

                @Override
                public void onAdFailed() {}
            },
            "MainDownloadDialog"
        );
    }

    /**
     * Delivered on the main thread. An empty result shows an error toast; otherwise the items go
     * to showDownloadItems.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FetchEvent.MediaResult itemsEvent) {
        if (itemsEvent.items.isEmpty()) {
            Toast.makeText(InstaDownloadingActivity.this, R.string.downloading_error, Toast.LENGTH_LONG)
                .show();

            return;
        }

        showDownloadItems(itemsEvent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            String intentAction = intent.getAction();

            if (("text/plain".equals(intent.getType()) && Intent.ACTION_SEND.equals(intentAction))
                || Intent.ACTION_VIEW.equals(intentAction)
                || Intent.ACTION_MAIN.equals(intentAction)) {
                String text;

                if (Intent.ACTION_VIEW.equals(intentAction)) {
                    text = intent.getDataString();
                } else {
                    text = intent.getStringExtra(Intent.EXTRA_TEXT);
                }

                if (text != null && !text.isEmpty()) {
                    if (!URLUtil.isValidUrl(text)) {
                        String urlFound = UrlUtils.findFirstValidUrl(text);

                        if (urlFound != null && !TextUtils.isEmpty(urlFound)) {
                            text = urlFound;
                        } else {
                            text = AppPrefs.getSearchEngine() + text;
                        }
                    }

                    if (BrowserUtils.isInstagramUrl(text)) {
                        BrowserUtils.copyToClipboard(InstaDownloadingActivity.this, "");

                        processCopiedUrl(text);

                        // Clearing the action keeps the same intent from being handled a second
                        // time.
                        intent.setAction("");
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // SaveStatus opens DemoPagerActivity. menu_dt requests the permissions when any are
        // missing; otherwise it goes through the interstitial to the task list.
        if (itemId == R.id.SaveStatus) {
            Intent intent = new Intent(this, DemoPagerActivity.class);
            startActivity(intent);
        } else if (itemId == R.id.menu_dt) {
            if (!BrowserUtils.hasAllPermissions(this, BrowserUtils.ALLOWED_SCHEMES)) {
                BrowserUtils.requestPermissions(this, BrowserUtils.ALLOWED_SCHEMES);

                return super.onOptionsItemSelected(item);
            }

            InterstitialAdHelper.showInterstitial(
                this,
                this::onMenuDownloadTasksPermitted,
                "DownloadTaskActivityStart"
            );
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new ad is requested on every resume, and the clipboard is checked without forcing, so
        // a link already seen is skipped.
        requestNativeAd();
        this.checkClipboardDelayed(false);
    }

    /**
     * A required login finishes the screen with the login flag. A checkpoint first removes all
     * WebView cookies and flushes them, then does the same. An exception code shows an error
     * toast, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FetchEvent downloadResult) {
        ResponseCode responseCode = downloadResult.code;

        if (responseCode == ResponseCode.RESULT_LOGIN_REQUIRED) {
            finishWithLoginRequired();
        } else if (responseCode == ResponseCode.RESULT_CHECKPOINT_REQUIRED) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();

            finishWithLoginRequired();
        } else if (responseCode == ResponseCode.RESULT_EXCEPTION) {
            Toast.makeText(InstaDownloadingActivity.this,
                R.string.downloading_error,
                Toast.LENGTH_LONG
            )
                .show();
        }
    }
}
