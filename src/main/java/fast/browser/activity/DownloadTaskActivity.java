/*
 * Lists every DownloadManager entry in a RecyclerView and keeps the list current. onCreate fixes
 * the night-mode flag and icon map, then loadDownloads subscribes on an IO thread to
 * queryDownloads, which registers a DownloadObserver that emits a fresh sorted list on each
 * change, and showList submits it on the main thread. Rows open an options menu built by
 * showItemMenu and dispatched by onMenuSelected through label text. A native ad, requested in
 * onResume at most every ten seconds, fills the Boolean marker rows. Disposing the subscription in
 * onDestroy unregisters the observer and closes its cursor.
 */
package fast.browser.activity;

import ads.AdsInitializer;
import ads.NativeAdCallback;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.common.collect.ImmutableMap;

import fast.browser.database.BrowserDatabase;
import fast.browser.views.ChoiceDialogListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photo.video.instasaveapp.DemoPagerActivity;
import photo.video.instasaveapp.MyApplication;
import photo.video.instasaveapp.MyDownloadsActivity;
import photo.video.instasaveapp.R;
import photo.video.instasaveapp.RepostActivity;
import photo.video.instasaveapp.tools.dpMaker.DpMakerMainActivity;
import photo.video.instasaveapp.tools.extra.MediaUtils;
import photo.video.instasaveapp.tools.gridMaker.GridMakerMainActivity;
import photo.video.instasaveapp.tools.resizePhoto.ResizePhotoMainActivity;

import app.util.AppPrefs;
import app.util.BrowserUtils;
import app.util.DialogHelper;

import app.styles.AppUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import model.DownloadRecord;
import adapter.ChangeObserver;
import adapter.ItemViewHolder;
import media.MediaType;
import base.BaseActivity;
import premium.PremiumPrompt;

public class DownloadTaskActivity extends BaseActivity {

    private View emptyView;
    private LinearLayout llTop;
    private LinearLayout llBottom;
    private RecyclerView recyclerView;
    /**
     * Package-private because DownloadObserver reads it to run its own queries.
     */
    DownloadManager downloadManager;

    private ChangeObserver adapter;
    /**
     * Read once in onCreate; the theme, the icons and the default file icon all use this value,
     * while populateAd rereads AppPrefs.
     */
    private boolean nightMode;
    private Disposable subscription;
    /**
     * Icon per media type for rows that show no thumbnail; types missing from it fall back to a
     * download icon in bindItem.
     */
    private ImmutableMap<MediaType, Integer> iconMap;

    /**
     * Null until an ad loads, and populateAd does nothing while it is null.
     */
    private NativeAd nativeAd;
    /**
     * Time of the last ad request in milliseconds; zero lets the first request through.
     */
    long lastAdLoadTime=0;

    /**
     * Sends the file through ACTION_SEND to one fixed package, using a FileProvider content URI
     * whose authority is the app's package name. If that package is not installed, startActivity
     * throws, and the Repost branch catches it.
     */
    private void shareToApp(String type, String filePath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(type);

        final File file = new File(filePath);
        final Uri contentUri = FileProvider.getUriForFile(getApplicationContext(),
                getPackageName(),
                file);

        shareIntent.setPackage("com.dalnera.android");
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        startActivity(shareIntent);
    }

    /**
     * Maps item classes to layouts: DownloadRecord rows, and the Boolean marker that
     * DownloadObserver inserts. Must run before loadDownloads, since showList submits to this
     * adapter.
     */
    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        (adapter = ChangeObserver.create())
                .register(R.layout.list_item_download, DownloadRecord.class, (item, v) -> bindItem((DownloadRecord) item, v))
                .register(R.layout.list_item_ad, Boolean.class, (item, v) -> bindAd((Boolean) item, v))
                .attachTo(recyclerView);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void openDownloads(View v) {
        openDownloadsList();
    }

    /**
     * Returns true so the long press is consumed and no click follows.
     */
    private boolean onHeaderLongClick(View v) {
        android.widget.Toast.makeText(this, R.string.str_download_intro, android.widget.Toast.LENGTH_SHORT).show();
        return true;
    }

    private void onItemOpen(DownloadRecord r, View v) {
        String filePath = r.localUri;
        if (filePath != null) {
            filePath = Uri.parse(filePath).getPath();
        }
        if (filePath == null) {
            filePath = new File(BrowserUtils.getSaveDirectory(r.mediaType),
                    r.title).getPath();
        }
        showItemMenu(r.id,r.uri,filePath);
    }

    private void onItemAction(DownloadRecord r, View v) {
        // Status 8 is DownloadManager.STATUS_SUCCESSFUL, so only finished downloads are opened;
        // others show a not-ready toast.
        if (r.status == 8) {
            BrowserUtils.openFile(this, Uri.parse(r.localUri).getPath(), null);
        } else {
            Toast.makeText(this, R.string.not_ready, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses the same path resolution and menu as onItemOpen; returning true consumes the long
     * press.
     */
    private boolean onItemLongClick(DownloadRecord r, View v) {
        String filePath = r.localUri;
        if (filePath != null) {
            filePath = Uri.parse(filePath).getPath();
        }
        if (filePath == null) {
            filePath = new File(BrowserUtils.getSaveDirectory(r.mediaType),
                    r.title).getPath();
        }
        showItemMenu(r.id, r.uri,filePath);
        return true;
    }

    private void bindItem(DownloadRecord item, ItemViewHolder v) {
        final ProgressBar progress = v.getView(R.id.progress);
        int progressValue = item.progress;
        int stat = item.status;
        // Status 2 is STATUS_RUNNING, so the bar shows for running downloads and for any at 0
        // percent; a paused download at 40 percent hides it.
        final boolean active = stat == 2|| progressValue == 0;
        progress.setVisibility(active ? View.VISIBLE : View.GONE);
        progress.setProgress(progressValue);

        final boolean isComplete = stat == 8;
        final AppCompatImageView icon = v.getView(R.id.iconimage);
        // Finished images and videos show a center-cropped thumbnail that Glide loads from the
        // local URI; everything else uses an icon.
        if (isComplete && (item.mediaType == MediaType.IMAGE || item.mediaType == MediaType.VIDEO)) {
            RequestBuilder<Drawable> bld = Glide.with(this)
                    .load(item.localUri)
                    .centerCrop();
            bld.into(icon);
        } else {
            // Types absent from iconMap get the plain download icon, in a variant picked by
            // nightMode.
            final Integer id = iconMap.getOrDefault(item.mediaType,
                    nightMode ? R.drawable.baseline_file_download_24: R.drawable.baseline_file_download_white_24);
            if (id != null) {
                icon.setImageResource(id);
            }
        }

        // A finished download whose file no longer exists is removed from DownloadManager and from
        // the database while binding, so later queries drop it.
        if (isComplete) {
            String filePath = item.localUri;
            if (filePath != null) {
                filePath = Uri.parse(filePath).getPath();
            } else {
                filePath = new File(BrowserUtils.getSaveDirectory(item.mediaType), item.title).getPath();
            }
            File file=new File(filePath);
            if(!file.exists()){
                downloadManager.remove(item.id);
                BrowserDatabase.getDefaultDao().deleteDownloadByDownloadId(item.id);
            }
        }
        // Finished rows show total/total. Others show downloaded/total, plus " | N%" while the
        // progress bar is visible; for example, a running download at 25 percent ends in " | 25%".
        final String progressStr = isComplete
                ? (BrowserUtils.formatFileSize(item.totalBytes) + "/" + BrowserUtils.formatFileSize(item.totalBytes))
                : (BrowserUtils.formatFileSize(item.downloadedBytes) + "/" + BrowserUtils.formatFileSize(item.totalBytes)
                + (active ? (" | " + progressValue + "%") : ""));
        // An empty title shows the failure text for failed downloads and a no-file string
        // otherwise.
        final String filename = TextUtils.isEmpty(item.title)
                ? (stat == DownloadManager.STATUS_FAILED ? statusText(stat)
                : getString(R.string.download_adapter_no_file)) : item.title;

        // The play button shows only for finished videos; the more button opens the menu, a tap on
        // the row opens the file, and a long press on the row opens the menu.
        v.setText(R.id.filename, filename)
         .setText(R.id.downprogress, progressStr)
         .setText(R.id.statustext, statusText(item.status))
         .setVisibility(R.id.play_button, (item.mediaType != MediaType.VIDEO || !isComplete) ? View.GONE : View.VISIBLE )
         .setOnClickListener(R.id.img_more, vx -> onItemOpen(item, vx))
         .setOnClickListener(R.id.ll_top_bar, vx -> onItemAction(item, vx))
         .setOnLongClickListener(R.id.ll_top_bar, vx -> (onItemLongClick(item, vx)));
    }

    /**
     * The Boolean value carries nothing; each marker row gets the same loaded ad, or is left
     * untouched before one loads.
     */
    private void bindAd(Boolean item, ItemViewHolder v) {
        FrameLayout adContainer=v.getView(R.id.ad_card_container);
        populateAd(adContainer);
    }

    private void openDemo(View v) {
        Intent intent = new Intent(getApplicationContext(), DemoPagerActivity.class);
        startActivity(intent);
    }

    public void findViews(){


        recyclerView =findViewById(R.id.downloads_list);
        llTop =findViewById(R.id.ll_top_bar);
        llBottom =findViewById(R.id.ll_bottom_bar);
        emptyView =findViewById(R.id.empty_view);

        findViewById(R.id.back_img).setOnClickListener(this::onBackClicked);
        // Tapping the header opens the downloads screen once permissions are held; a long press
        // shows an intro toast.
        findViewById(R.id.top_menu_view).setOnClickListener(this::openDownloads);
        findViewById(R.id.top_menu_view).setOnLongClickListener(this::onHeaderLongClick);
    }

    /**
     * Relies on nightMode being set before it runs, which onCreate does.
     */
    public void applyTheme(){
        llTop.setBackgroundColor(nightMode? BrowserUtils.COLOR_SLATE:BrowserUtils.COLOR_PINK_WHITE);
        llBottom.setBackgroundColor(nightMode? BrowserUtils.COLOR_DARK_SURFACE: BrowserUtils.COLOR_WHITE);
    }
    /**
     * OK on the explanation dialog requests the permissions again with code 454, so a further
     * refusal comes back to onRequestPermissionsResult and shows the dialog again.
     */
    private void onPermissionDenied(DialogInterface d,int r){
        d.dismiss();
        BrowserUtils.requestPermissionsActivity(this, BrowserUtils.ALLOWED_SCHEMES, 454);
    }
    /**
     * Runs on the IO scheduler when loadDownloads subscribes. A null cursor returns without
     * emitting, erroring or completing, so no list is shown.
     */
    private void queryDownloads(final ObservableEmitter<List<Object>> c) {

        Cursor cursor = downloadManager.query(new DownloadManager.Query());
        if (cursor == null) return;
        // Indexes come from this cursor and are handed to the observer, whose queries return the
        // same columns.
        final int idColumn = cursor.getColumnIndex(DownloadManager.COLUMN_ID);
        final int uriColumn = cursor.getColumnIndex(DownloadManager.COLUMN_URI);
        final int titleColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TITLE);
        final int statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
        final int localUriColumn = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
        final int totalSizeColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
        final int bytesSoFarColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
        // A null Handler means later onChange calls run on whichever thread delivers the change,
        // not the main thread; observeOn still moves the results to the UI.
        final ContentObserver observer = new DownloadObserver(this,
                null,
                totalSizeColumn,
                bytesSoFarColumn,
                titleColumn,
                uriColumn,
                idColumn,
                localUriColumn,
                statusColumn,
                c);
        // Emits the first snapshot before registering, so the list appears without waiting for a
        // change.
        observer.onChange(true);
        cursor.registerContentObserver(observer);
        // This cursor stays open only to hold the observer registration; disposal unregisters the
        // observer and closes the cursor.
        c.setCancellable(() -> closeCursor(cursor, observer));
    }

    /**
     * The empty view shows only for an empty list; a marker never appears alone, since it is added
     * only with three or more records.
     */
    private void showList(java.util.List<Object> results) {
        emptyView.setVisibility(results.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.submitList(results);
    }

    /**
     * Errors are otherwise dropped, and the adapter keeps whatever list it had.
     */
    private void showError(Throwable ex) {
        emptyView.setVisibility(View.VISIBLE);
    }

    private static void closeCursor(Cursor cursor,
                             ContentObserver observer)
    {
        cursor.unregisterContentObserver(observer);
        cursor.close();
    }


    /**
     * Runs only from the confirm dialog's yes button; removal from DownloadManager and the
     * database takes the row out of later queries.
     */
    private void deleteDownload(long id,String path,DialogInterface dialog,int which){
        downloadManager.remove(id);
        BrowserDatabase.getDefaultDao().deleteDownloadByDownloadId(id);
        BrowserUtils.deleteAndRescan(path);
        android.widget.Toast.makeText(DownloadTaskActivity.this, R.string.file_deleted, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps the chosen index back to its label and compares it with the same strings showItemMenu
     * added. Both methods must therefore build labels identically, including the literal "Repost"
     * and the photo picker label with newlines turned into spaces.
     */
    private void onMenuSelected(List<String> optionArray,long id,String path,String name,boolean isVideo,DialogInterface dialog,int option){
        String selectedMenu = optionArray.get(option);
        if (selectedMenu.equals(getString(R.string.delete))) {
            DialogHelper.createAlertBuilder(this)
                    .setTitle(R.string.delete)
                    .setMessage(R.string.alert_message_delete)
                    .setPositiveButton(R.string.yes, (dg,w)->deleteDownload(id,path,dg,w))
                    .setNegativeButton(R.string.alert_cancel, null)
                    .create().show();

        } else if (selectedMenu.equals(getString(R.string.saved_delete_no_confirmation))) {
            // Deletes the entry and the file without confirmation, then starts the download again
            // from name, which holds the source URI, into the same path; the database row is left
            // as is.
            downloadManager.remove(id);
            BrowserUtils.deleteAndRescan(path);
            ChoiceDialogListener.restartDownload(id,name,path);
        }  else if (selectedMenu.equals(getString(R.string.share_as_text))) {
            BrowserUtils.shareText(this, name);
        } else if (selectedMenu.equals(getString(R.string.main_menu_share))) {
            BrowserUtils.shareFile(this, path, null);
        }  else if (selectedMenu.equals("Repost")) {
            // Images go to RepostActivity by path; videos go through shareToApp, and a failure to
            // start it shows the install message.
            if(!isVideo){
                Intent intent = new Intent(getApplicationContext(), RepostActivity.class);
                intent.putExtra("filePath", path);
                startActivity(intent);
            }else{
                try {
                    shareToApp("video/*",path);
                } catch (Exception ex) {
                    Toast.makeText(this, R.string.str_install_instagram, Toast.LENGTH_LONG).show();
                }
            }
        }else if (selectedMenu.equals(getString(R.string.home_dp_maker))) {
            Intent intent = new Intent(this, DpMakerMainActivity.class);
            launchWithImage(intent, path);
        } else if (selectedMenu.equals(getString(R.string.resize_photo_label))) {
            Intent intent = new Intent(this, ResizePhotoMainActivity.class);
            launchWithImage(intent, path);
        } else if (selectedMenu.equals(getString(R.string.grid_maker_label))) {
            Intent intent = new Intent(this, GridMakerMainActivity.class);
            launchWithImage(intent, path);
        } else if (selectedMenu.equals(getString(R.string.PhotoPicker_label).replace("\n", " "))) {
            try {
                // The activity class name comes from a string resource and may live in an optional
                // module; lookup and launch failures are swallowed.
                Intent intent = new Intent(this, Class.forName(getString(R.string.PhotoPickerMainActivity)));
                launchWithImage(intent, path);
            } catch (Exception e) {
            }
        } else if (selectedMenu.equals(getString(R.string.action_play))) {
            MediaUtils.openVideoPlayer(this, path);
        }

    }
    private void loadAd() {
        // Throttles requests to one per ten seconds: a resume at 0 s requests, one at 6 s is
        // skipped, and one at 12 s requests again. The time is stamped before the request, so a
        // failed load also counts.
        if (System.currentTimeMillis() - lastAdLoadTime < 10_000) return;
        lastAdLoadTime = System.currentTimeMillis();

        AdsInitializer.loadNativeAd(this,
                new NativeAdCallback() {
                    @Override
                    public void onAdLoaded(NativeAd ad) {
                        nativeAd = ad;
                        // Redraws the list so that marker rows run populateAd again with the new
                        // ad.
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onAdFailed() {
                    }
                },getClass().getSimpleName());
    }

    private void openDownloadsList() {
        String[] allowedPermission = BrowserUtils.ALLOWED_SCHEMES;
        // Without every permission it requests them under code 454, handled in
        // onRequestPermissionsResult; otherwise it opens the downloads screen under code 112,
        // handled in onActivityResult.
        if (!BrowserUtils.hasAllPermissions(this, allowedPermission)) {
            androidx.core.app.ActivityCompat.requestPermissions(this, allowedPermission, 454);
        } else {
            Intent intent = new Intent(getApplicationContext(), MyDownloadsActivity.class);
            startActivityForResult(intent, 112);
        }

    }
    private void populateAd(FrameLayout adContainer) {
        try {
            if(nativeAd==null){
                return;
            }
            // Inflates a fresh ad view on every bind and replaces the container's contents;
            // colours follow the current AppPrefs night mode.
            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_medium_layout_app, null);
            adView.findViewById(R.id.ad_header_admob).setBackgroundColor(!AppPrefs.isNightMode()?0xFFFEFEFE:0xFF202020);
            adView.findViewById(R.id.ad_background).setBackgroundColor(!AppPrefs.isNightMode()?0xFFEFEFEF:0xFF101010);
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adContainer.setVisibility(View.VISIBLE);
            // Asset views are registered and filled before setNativeAd, which comes last.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            TextView headlineText = (TextView) adView.getHeadlineView();
            headlineText.setTextColor(AppPrefs.isNightMode()?0xFFFAFAFA : 0xFF2A2A2A);
            headlineText.setText(nativeAd.getHeadline());
            // Missing media hides the media view; a missing body or call to action is made
            // INVISIBLE and keeps its space, while a missing icon is removed with GONE.
            if (nativeAd.getMediaContent() != null) {
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            } else {
                adView.getMediaView().setVisibility(View.GONE);
            }
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                TextView bodyText = (TextView) adView.getBodyView();
                bodyText.setTextColor(AppPrefs.isNightMode()? 0xFFAAAAAA : 0xFF888888);
                bodyText.setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((android.widget.Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((android.widget.ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
        }
    }


    private void loadDownloads() {
        // Queries on the IO scheduler and delivers lists on the main thread; the subscription is
        // disposed in onDestroy.
        subscription = Observable.create(this::queryDownloads)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        results -> showList(results),
                        error -> showError(error));
    }

    private void showItemMenu(long id,String title, String path) {
            // Video is decided only by a case-sensitive .mp4 suffix, so clip.MP4 gets the image
            // options.
            final boolean isVideo = path.endsWith(".mp4");
            List<String> optionArray = new ArrayList<>();
            optionArray.add(getString(R.string.delete));
            // title here holds whatever the caller passed, which is the record's source URI.
            if(!title.contains("dwnldmngr")){
                optionArray.add(getString(R.string.saved_delete_no_confirmation));
            }
            optionArray.add("Repost");
            optionArray.add(getString(R.string.share_as_text));
            optionArray.add(getString(R.string.main_menu_share));
            if(!isVideo){
                optionArray.add(getString(R.string.home_dp_maker));
                optionArray.add(getString(R.string.resize_photo_label));
                optionArray.add(getString(R.string.grid_maker_label));
                if (MediaUtils.INSTANCE.isModuleInstalled(this, getString(R.string.PhotoPickerFeatureName))) {
                    optionArray.add(getString(R.string.PhotoPicker_label).replace("\n", " "));
                }
            }else{
                if (MediaUtils.INSTANCE.isModuleInstalled(this, getString(R.string.DownloaderFeatureName))) {
                    optionArray.add(getString(R.string.action_play));
                }
            }
            // optionArray itself, not this array, is passed on so that onMenuSelected can map the
            // index back to a label.
            final String[] optionArr = optionArray.toArray(new String[] {});
            DialogHelper.createAlertBuilder(this)
                    .setItems(optionArr, (dialog, which) -> onMenuSelected(optionArray,id,path,title,isVideo,dialog,which))
                    .show();
    }
    private void launchWithImage(Intent next, String path) {
        try {
            // Resolves the path to a media store URI; a null result shows the not-ready toast, and
            // any exception is swallowed.
            Uri itemUri = MediaUtils.INSTANCE.findMediaUri(path, this);
            if (itemUri != null) {
                next.putExtra("isFromDownload", true);
                next.putExtra("imagePath", itemUri.toString());
                startActivity(next);
            } else {
                android.widget.Toast.makeText(this, R.string.not_ready, android.widget.Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Any status outside the five DownloadManager constants maps to the unknown string.
     */
    private String statusText(final int statusInfo) {
        switch (statusInfo) {
            case DownloadManager.STATUS_PAUSED:
                return getString(R.string.download_paused);
            case DownloadManager.STATUS_PENDING:
                return getString(R.string.download_pending);
            case DownloadManager.STATUS_RUNNING:
                return getString(R.string.download_running);
            case DownloadManager.STATUS_SUCCESSFUL:
                return getString(R.string.download_success);
            case DownloadManager.STATUS_FAILED:
                return getString(R.string.download_failed);
            default:
                return getString(R.string.download_unknown);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs when the downloads screen started with code 112 returns. showCount is read before
        // the increment: 1 or 3 shows the rate dialog unless neverRate is set, and an even count
        // shows the premium prompt if products are loaded. With neverRate false, counts 0, 1, 2,
        // 3, 4 give premium, rate, premium, rate, premium; with neverRate true, odd counts show
        // nothing.
        if (requestCode == 112) {
            SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            int showCount = prefs.getInt("showCount", 0);
            boolean never = prefs.getBoolean("neverRate", false);
            if ((showCount == 1 || prefs.getInt("showCount", 0) == 3) && !never) {
                AppUtils.showRateDialog(this);
            } else if (showCount % 2 == 0) {
                if (MyApplication.getInstance().productList != null && !MyApplication.getInstance().productList.isEmpty()) {
                    PremiumPrompt.show(this, MyApplication.getInstance().getProductDetails());
                }
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("showCount", showCount + 1);
            editor.apply();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // nightMode must be set before the icon map and applyTheme read it.
        nightMode = AppPrefs.isNightMode();

        iconMap = new ImmutableMap.Builder<MediaType, Integer>()
                .put(MediaType.IMAGE, nightMode ? R.drawable.file_image_dark : R.drawable.file_image)
                .put(MediaType.VIDEO, nightMode ? R.drawable.file_video_dark : R.drawable.file_video)
                .put(MediaType.MUSIC, nightMode ? R.drawable.file_music_dark : R.drawable.file_music)
                .put(MediaType.APP, nightMode ? R.drawable.application_android_dark : R.drawable.application_android)
                .build();

        // Assigned before loadDownloads, whose query and observer use it.
        downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);

        findViews();
        applyTheme();
        // setupRecycler comes before loadDownloads so the adapter exists when lists arrive.
        setupRecycler();
        loadDownloads();

        findViewById(R.id.btn_demo).setOnClickListener(this::openDemo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The home button goes back, and the item is still passed on to super.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] p, int[] results) {
        super.onRequestPermissionsResult(requestCode, p, results);
        // Granted permissions open the downloads screen under code 112; a refusal shows an
        // explanation whose OK asks again.
        if (requestCode == 454) {
            final String[] allowedPermission = BrowserUtils.ALLOWED_SCHEMES;
            if (BrowserUtils.hasAllPermissions(this, allowedPermission)) {
                Intent intent = new Intent(getApplicationContext(), MyDownloadsActivity.class);
                startActivityForResult(intent, 112);
            }else{
                    DialogHelper.createAlertBuilder(this)
                            .setTitle(R.string.str_permission_mandatory)
                            .setMessage(R.string.str_permission_message2)
                            .setPositiveButton(getString(R.string.alert_ok), (dialog,op) -> onPermissionDenied(dialog,op))
                            .setNegativeButton(R.string.alert_cancel, null)
                            .create().show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing runs the emitter's cancellable, which unregisters the observer and closes the
        // query cursor.
        BrowserUtils.disposeAll(subscription);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ads load only when the app flag allows it, and loadAd throttles repeated resumes.
        if(MyApplication.getInstance().showAds){
           loadAd();
        }
    }


}
