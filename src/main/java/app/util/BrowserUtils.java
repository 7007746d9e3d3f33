/*
 * Collects static helpers for the browser and downloader screens: save paths under public external
 * storage, media-type detection by file extension, DownloadManager enqueueing and polling,
 * background deletion with a progress dialog, opening and sharing files through FileProvider,
 * permission prompts, fragment transactions and small formatting routines. Several helpers run
 * work on the RxJava io scheduler and deliver results on the main thread. These helpers return
 * Disposables that callers should keep and dispose, which disposeAll does null-safely. The static
 * initializer reads extension lists from resources through MyApplication.getContext(), so the
 * application context must exist before this class is first used. Each download destination passes
 * through resolveSavePath, which rejects file names that would land outside their target
 * directory.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import adapter.ChangeObserver;
import adapter.ItemViewHolder;
import base.BaseActivity;
import callback.StringResultCallback;
import downloads.DownloadEntity;
import gallery.ImageItem;
import media.MediaType;
import model.DownloadItem;
import model.DownloadLink;
import model.DownloadRecord;
import android.util.Pair;
import browsing.BookmarkEntity;

import com.bumptech.glide.Glide;
import com.google.common.collect.Sets;
import com.google.gson.JsonElement;

import fast.browser.database.BrowserDatabase;
import fast.browser.views.ChoiceDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import photo.video.instasaveapp.MyApplication;
import photo.video.instasaveapp.R;

import dialog.DeleteRequestHelper;

import listener.DialogCallback;

/**
 * Declared abstract and holds only static members, so it is used without instances.
 */
public abstract class BrowserUtils {
    /**
     * Characters that isValidFileName rejects; a name containing any of them, such as "a/b.jpg",
     * fails the check.
     */
    public static final String[] INVALID_FILE_CHARS = new String[]{"|", "\\", "?", "*", "<", "\"", ":", ">", "/"};
    public static final List URL_PREFIXES = Arrays.asList("http://", "www.", ".com", ".net", ".org", ".in");
    /**
     * Suffixes checked by endsWithDomainSuffix; the match is a plain case-sensitive endsWith, so
     * "example.COM" does not match.
     */
    public static final List DOMAIN_SUFFIXES = Arrays.asList(".com", ".net", ".org", ".in");
    public static final String[] EXPORT_HEADERS = new String[]{"Title", "URL", "Domain"};
    /**
     * Pairs of engine label and query prefix, filled by the static initializer; each prefix ends
     * with its query parameter name and "=".
     */
    public static final List<Pair<String, String>> SEARCH_ENGINES = new ArrayList<>();
    /**
     * Window bar colour used by applyWindowStyle in night mode; COLOR_WHITE is the day value.
     */
    public static final int COLOR_DARK_SURFACE = Color.parseColor("#292A2D");
    public static final int COLOR_WHITE = Color.parseColor("#FFFFFF");
    public static final int COLOR_ACCENT_TRANSLUCENT = Color.parseColor("#1F9988CD");
    public static final int COLOR_LAVENDER = Color.parseColor("#e4c5fa");
    public static final int COLOR_DARK_TEXT = Color.parseColor("#1c1b1f");
    public static final int COLOR_LIGHT_SURFACE = Color.parseColor("#fffbfe");
    public static final int COLOR_OVERLAY_WHITE = Color.parseColor("#E6FFFFFF");
    public static final int COLOR_PLUM = Color.parseColor("#3f145d");
    public static final int COLOR_OFF_WHITE = Color.parseColor("#FAFAFA");
    public static final int COLOR_CHARCOAL = Color.parseColor("#2A2A2A");
    public static final int COLOR_SLATE = Color.parseColor("#2c2c2f");
    public static final int COLOR_PINK_WHITE = Color.parseColor("#fbf7fa");
    public static final int COLOR_PURE_WHITE = Color.parseColor("#ffffff");
    public static final int COLOR_GRAY = Color.parseColor("#565656");
    public static final int COLOR_DARK_GRAY = Color.parseColor("#333333");
    public static final int COLOR_SILVER = Color.parseColor("#c4c4c4");
    /** Id of the first download of the last batch handed to the DownloadManager. */
    public static long lastRequestTime;
    /**
     * Storage permissions to request on this device: none from API 33 (Tiramisu) up,
     * READ_EXTERNAL_STORAGE on API 30 to 32, and WRITE_EXTERNAL_STORAGE below 30. Evaluated once
     * when the class loads.
     */
    public static final String[] ALLOWED_SCHEMES = isSdkAtLeast(Build.VERSION_CODES.TIRAMISU) ? new String[0]
            : isSdkAtLeast(Build.VERSION_CODES.R) ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
            : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] AVATAR_COLORS = new String[]{"#e57373", "#f06292", "#ba68c8", "#9575cd", "#7986cb", "#64b5f6", "#4fc3f7", "#4dd0e1", "#4db6ac", "#81c784", "#aed581", "#ff8a65", "#d4e157", "#ffd54f", "#ffb74d", "#a1887f", "#90a4ae"};
    /**
     * Lower-case video extensions held in a Guava hash set for constant-time lookups; separate
     * from VIDEO_EXTENSIONS, which comes from resources.
     */
    public static final HashSet MEDIA_EXTENSIONS = Sets.newHashSet("mp4", "3gp", "avi", "mkv", "mpeg", "vob", "wmv", "webm", "mov");
    /**
     * Extension lists consulted by detectFileType in the order image, video, music, document,
     * contact, app. The static initializer fills them from string-array resources, so their
     * contents depend on those resources.
     */
    private static final ArrayList IMAGE_EXTENSIONS;
    private static final ArrayList VIDEO_EXTENSIONS;
    private static final ArrayList MUSIC_EXTENSIONS;
    private static final ArrayList DOC_EXTENSIONS;
    private static final ArrayList CONTACT_EXTENSIONS;
    private static final ArrayList APP_EXTENSIONS;

    /**
     * Removes every occurrence of a fixed marker substring, Base64-decodes the remainder with
     * default flags and reads the bytes as UTF-8. Base64.decode throws IllegalArgumentException on
     * malformed input, and that exception propagates to the caller; only the charset failure maps
     * to null.
     */
    public static String decodeString(String encoded) {
        // Strips the marker before the Base64 decode
        String stripped = encoded.replace("aHR0cHM6Ul9tb2Jpc29mdHdhcm8KLmNvD39maW5kL2ZldGNofXJsLnBocA", "");
        byte[] decode = Base64.decode(stripped, 0);

        try {
            return new String(decode, "UTF-8");
        } catch (UnsupportedEncodingException exception) {
            return null;
        }
    }

    /**
     * Binds one DownloadRecord row. A running download shows the spinner and percent text; a
     * finished image or video gets a Glide thumbnail, and a finished video also gets a play badge.
     * Status values 2 and 8 match DownloadManager STATUS_RUNNING and STATUS_SUCCESSFUL. As a side
     * effect, a finished record whose file has gone from disk is removed from both the
     * DownloadManager and the app database.
     */
    private static void bindDownloadItem(final Context context, final DownloadManager manager, final DialogCallback dialogCallback, final DownloadRecord item, final ItemViewHolder holder) {
        final ProgressBar progressBar = (ProgressBar) holder.findView(R.id.download_progress);
        final int progress = item.progress;
        // Progress 0 also counts as downloading, so a pending entry still shows the bar. For
        // example, status 8 with progress 0 makes the bar visible here, but the chain at the end
        // hides it again because the download is complete.
        final boolean isDownloading = item.status == 2 || progress == 0;
        // 8 and 0 are View.GONE and View.VISIBLE.
        progressBar.setVisibility(!isDownloading ? 8 : 0);
        final boolean isDownloadComplete = item.status == 8;
        final AppCompatImageView imageView = (AppCompatImageView) holder.findView(R.id.centerImage);
        if (isDownloadComplete && (item.mediaType == MediaType.IMAGE || item.mediaType == MediaType.VIDEO)) {
            // Disk caching is turned off so Glide reads the file itself rather than a cached copy.
            Glide.with(context).load(item.localUri).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageView);
        } else {
            imageView.setImageDrawable(null);
        }

        if (isDownloadComplete) {
            String uri = item.localUri;
            // Prefers the path from the DownloadManager local URI. Without one, it falls back to
            // the save directory for the media type joined with the record's file name.
            String fileUri = uri != null ? Uri.parse(uri).getPath() : (new File(getSaveDirectory(item.mediaType), item.fileName)).getPath();
            File file = new File(fileUri);
            // A completed download whose file was removed outside the app is dropped from the
            // system queue and from the database, so later refreshes stop listing it.
            if (!file.exists()) {
                manager.remove(item.id);
                BrowserDatabase.getDefaultDao().deleteDownloadByDownloadId(item.id);
            }
        }

        // The percent text is blank unless the download is running. Only the checkbox view
        // receives the click handler, which routes to onDownloadClick.
        holder.setText(R.id.center_percent, isDownloading ? progress + "%" : "").setVisibility(R.id.center_percent, isDownloadComplete ? 8 : 0).setVisibility(R.id.download_progress, isDownloadComplete ? 8 : 0).setVisibility(R.id.playImage, item.mediaType == MediaType.VIDEO && isDownloadComplete ? 0 : 8).setOnClickListener(R.id.checkbox, (View view) -> onDownloadClick(item, dialogCallback, context, view));
    }

    /**
     * Deletes the app cache directory itself along with its contents. Failures are ignored, so a
     * partial deletion can remain.
     */
    public static void clearCache(Context context) {
        try {
            deleteRecursively(context.getCacheDir());
        } catch (Exception exception) {
        }
    }

    /**
     * Binder for the Boolean placeholder row registered in createItemBinder; the placeholder
     * layout takes no data.
     */
    private static void ignoreToggle(Boolean boolean1, ItemViewHolder holder) {
    }

    /**
     * Deletes depth-first, children before parents, because File.delete cannot remove a non-empty
     * directory. Stops at the first child that fails and leaves the rest in place. Returns false
     * for null or for a path that is neither a file nor a directory.
     */
    private static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] list = file.list();

            for (String child : list) {
                boolean deleted = deleteRecursively(new File(file, child));
                if (!deleted) {
                    return false;
                }
            }

            return file.delete();
        } else if (file != null && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * Joins directory and file name and returns the path only when its canonical form lies
     * strictly inside the directory. For directory /d, "a.jpg" gives /d/a.jpg. "../x.jpg" resolves
     * beside /d and yields null, as does a name that resolves to /d itself. Any I/O error also
     * yields null, and every caller treats null as "do not save".
     */
    private static String resolveSavePath(String directory, String fileName) {
        try {
            File target = new File(directory, fileName);
            String basePath = new File(directory).getCanonicalPath();
            // Appending the separator stops a sibling such as /dx from passing as a child of /d.
            if (!target.getCanonicalPath().startsWith(basePath + File.separator)) {
                return null;
            }

            return target.getPath();
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Cancellation action for queryDownloads. It detaches the observer before closing the cursor,
     * so no change callback arrives for a closed cursor.
     */
    private static void releaseCursor(Cursor cursor, ContentObserver contentObserver) {
        cursor.unregisterContentObserver(contentObserver);
        cursor.close();
    }

    /**
     * Deletes the given ImageItems on the io scheduler while a horizontal progress dialog counts
     * them. Two streams cooperate: a PublishSubject carries the running count to the dialog, and a
     * Single does the deletion and delivers the list of removed items. When the Single ends in any
     * way, doFinally disposes the progress subscription and dismisses the dialog. A failure
     * reaches the callback as an empty list, so an empty result can mean either that nothing was
     * deleted or that the work failed.
     */
    public static io.reactivex.disposables.Disposable deleteFilesWithProgress(final FragmentManager fm, final Context context, final List files, final MediaType mediaType, final StringResultCallback stringResultCallback) {
        // The dialog theme follows the night-mode preference.
        final ProgressDialog progressDialog = new ProgressDialog(context, AppPrefs.isNightMode() ? 2132017457 : 2132017755);
        progressDialog.setMessage(context.getString(R.string.deleting_files));
        progressDialog.setCancelable(false);
        // 1 is ProgressDialog.STYLE_HORIZONTAL, which shows the count against the maximum set from
        // the list size.
        progressDialog.setProgressStyle(1);
        progressDialog.setMax(files.size());
        final io.reactivex.subjects.PublishSubject progressSubject = io.reactivex.subjects.PublishSubject.create();
        // The progress subscription is made before the deletion starts, and doOnSubscribe shows
        // the dialog. A PublishSubject drops values emitted before a subscriber attaches, so this
        // order keeps early counts.
        final io.reactivex.disposables.Disposable handle = progressSubject.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(subscription -> showProgressDialog(progressDialog, (io.reactivex.disposables.Disposable) subscription)).subscribe(value -> progressDialog.setProgress((Integer) value));
        final io.reactivex.disposables.Disposable disposable = io.reactivex.Single.create(emitter -> deleteFilesInBackground(files, context, mediaType, progressSubject, fm, emitter)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(() -> finishDelete(handle, progressDialog)).subscribe(result -> stringResultCallback.onSuccess(result), throwable -> deliverEmptyResult(stringResultCallback, (Throwable) throwable));
        // Only the deletion Single is returned. Disposing it also triggers doFinally, which tears
        // down the progress subscription and the dialog.
        return disposable;
    }

    /**
     * Emitter body for fetchDownloadsObservable. It queries all DownloadManager entries, looks up
     * the column indexes once and hands them to a DownloadObserver, which reads the entries and
     * emits into the emitter. Calling onChange(true) directly produces the first emission before
     * any system change arrives; registering the observer afterwards re-emits on later changes.
     * With a null cursor nothing is emitted and the stream stays open without completing.
     */
    private static void queryDownloads(Context context, io.reactivex.ObservableEmitter emitter) {
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
        final DownloadManager.Query query = new DownloadManager.Query();
        final Cursor cursor = downloadManager.query(query);

        if (cursor == null) {
            return;
        }
        // These literals are the DownloadManager COLUMN_ID, COLUMN_URI, COLUMN_TITLE,
        // COLUMN_STATUS, COLUMN_LOCAL_URI, COLUMN_TOTAL_SIZE_BYTES and
        // COLUMN_BYTES_DOWNLOADED_SO_FAR names.
        int idIndex = cursor.getColumnIndex("_id");
        int uriIndex = cursor.getColumnIndex("uri");
        int titleIndex = cursor.getColumnIndex("title");
        int statusIndex = cursor.getColumnIndex("status");
        int localUriIndex = cursor.getColumnIndex("local_uri");
        int totalSizeIndex = cursor.getColumnIndex("total_size");
        int bytesSoFarIndex = cursor.getColumnIndex("bytes_so_far");

        ContentObserver contentObserver = new DownloadObserver(null, downloadManager, totalSizeIndex, bytesSoFarIndex, titleIndex, uriIndex, idIndex, localUriIndex, statusIndex, emitter);
        contentObserver.onChange(true);
        cursor.registerContentObserver(contentObserver);

        // Disposing the subscription unregisters the observer and closes the cursor.
        emitter.setCancellable(() -> releaseCursor(cursor, contentObserver));
    }

    /**
     * Handles only URLs that start with "data". The embedded image is written to disk and recorded
     * as a DownloadEntity with id -1, because no DownloadManager entry exists for it. Returns
     * false for any other URL, for a failed save or on any exception, which tells saveFile to fall
     * back to the DownloadManager.
     */
    private static boolean saveDataUrl(DownloadLink downloadLink) {
        try {
            if (downloadLink.url.startsWith("data")) {
                String saveBase64Image = saveBase64Image(downloadLink);
                if (saveBase64Image != null) {
                    new DownloadEntity(-1L, downloadLink.fileName, null, saveBase64Image, downloadLink.pageUrl, downloadLink.mimeType, downloadLink.fileSize).save();
                    return true;
                }
            }
        } catch (Exception exception) {
        }

        return false;
    }

    /**
     * Error path of fetchDownloadsObservable; the throwable is dropped and only onError is
     * signalled.
     */
    private static void notifyFailure(ResultCallback resultCallback, Throwable throwable) {
        resultCallback.onError();
    }

    /**
     * Opens a plain GET and returns the response body stream. The connect step waits up to 15 s
     * and each read up to 10 s. getInputStream throws IOException for error statuses, so callers
     * see HTTP failures as exceptions. The caller owns the returned stream, and the connection
     * stays open until that stream is closed.
     */
    public static InputStream openUrlStream(String string) throws IOException {
        URL url = new URL(string);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setReadTimeout(10000);
        connection.setConnectTimeout(15000);
        connection.setRequestMethod("GET");
        connection.setDoInput(true);
        connection.connect();
        return connection.getInputStream();
    }

    /**
     * Starts one named launcher activity. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
     * it.
     */
    private static void launchLauncherActivity(String packageName, String activityName, Context context) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setComponent(new ComponentName(packageName, activityName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Converts density-independent pixels by densityDpi over the 160 dpi baseline. At 480 dpi, 10
     * dp gives 10 * 3 = 30 px.
     */
    public static float dpToPx(float dp, Context context) {
        float densityDpi = (float) context.getResources().getDisplayMetrics().densityDpi;
        return dp * (densityDpi / 160.0F);
    }

    public static boolean endsWithDomainSuffix(String url) {
        for (String domainSuffix : (List<String>)DOMAIN_SUFFIXES) {
            if (url.endsWith(domainSuffix)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Encodes the bytes from the platform default charset with Base64 default flags. Those flags
     * wrap the output with a newline every 76 characters and add a trailing newline.
     */
    public static String base64Encode(String text) {
        byte[] data = Base64.encode(text.getBytes(), 0);
        return new String(data);
    }

    /**
     * Opens a file in an app that handles its type, through a FileProvider content URI with read
     * permission granted. When mimeType is empty, getMimeType guesses the type from the extension.
     * Any failure, such as no matching app or a path outside the provider's roots, shows the
     * no-app toast.
     */
    public static void openFile(Activity activity, String fileName, String mimeType) {
        try {
            Uri uri = getFileUri(activity, (new File(fileName)).getPath());
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, TextUtils.isEmpty(mimeType) ? getMimeType(fileName) : mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception exception) {
            showToastRes(activity, R.string.no_app);
        }
    }

    /**
     * Looks up the size of a remote file on the io scheduler and delivers the formatted text on
     * the main thread; the callback may be null. Errors are swallowed here, and fetchFileSize also
     * returns "unknown" for its own failures.
     */
    public static io.reactivex.disposables.Disposable fetchFileSizeAsync(final String string, final StringResultCallback stringResultCallback) {
        return io.reactivex.Single.fromCallable(() -> fetchFileSize(string)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> deliverResult(stringResultCallback, (String) result), throwable -> ignoreError((Throwable) throwable));
    }

    /**
     * Same as openFile but adds FLAG_ACTIVITY_NEW_TASK, so a non-Activity context can start the
     * viewer.
     */
    public static void openFileInNewTask(Context context, String fileName, String mimeType) {
        try {
            Uri uri = getFileUri(context, (new File(fileName)).getPath());
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, TextUtils.isEmpty(mimeType) ? getMimeType(fileName) : mimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception exception) {
            showToastRes(context, R.string.no_app);
        }
    }

    /**
     * Searches a Gson tree depth-first for the first object member named key and returns that
     * member's value as JSON text. A string value therefore keeps its quotes: {"a":{"b":"x"}} with
     * key "b" gives "\"x\"". Arrays are scanned in order, and inside an object a matching key is
     * checked before its value is searched. A primitive whose JSON text equals key is returned as
     * itself. Returns null when nothing matches.
     */
    public static String findJsonValue(String key, JsonElement gson) {
        if (gson.isJsonArray()) {
            Iterator iterator = gson.getAsJsonArray().iterator();

            while (iterator.hasNext()) {
                JsonElement obj = (JsonElement) iterator.next();
                String value = findJsonValue(key, obj);
                if (value != null) {
                    return value;
                }
            }
        } else if (gson.isJsonObject()) {
            Iterator iterator = gson.getAsJsonObject().entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (((String) entry.getKey()).equals(key)) {
                    return ((JsonElement) entry.getValue()).toString();
                }

                String value = findJsonValue(key, (JsonElement) entry.getValue());
                if (value != null) {
                    return value;
                }
            }
        } else if (gson.toString().equals(key)) {
            return gson.toString();
        }

        return null;
    }

    /**
     * Fetches query suggestions as XML and collects the first attribute of each suggestion
     * element. Event codes 1 and 2 are XmlPullParser END_DOCUMENT and START_TAG. Any network or
     * parse error yields an empty list.
     */
    public static List fetchSuggestions(String string, int maxResults) {
        try {
            List searchResults = new ArrayList();
            XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
            // The query is inserted into the URL exactly as given, so any URL encoding must
            // already be applied by the caller.
            xmlPullParser.setInput(openUrlStream(String.format("http://suggestqueries.google.com/complete/search?client=toolbar&q=%s", string)), (String)null);

            for (int event = xmlPullParser.getEventType(); event != 1; event = xmlPullParser.next()) {
                if (event == 2 && xmlPullParser.getName().equalsIgnoreCase("suggestion")) {
                    String result = xmlPullParser.getAttributeValue(0);
                    // The size check runs before each add, so up to maxResults + 1 entries come
                    // back. With maxResults 2, the fourth suggestion ends the loop with three
                    // kept.
                    if (searchResults.size() > maxResults) {
                        return searchResults;
                    }

                    searchResults.add(result);
                }
            }

            return searchResults;
        } catch (Exception exception) {
            return new ArrayList();
        }
    }

    /**
     * Starts a form body whose referrer field holds this app's package name; callers can add more
     * fields to the returned builder.
     */
    public static FormBody.Builder buildReferrerForm(Context context) {
        return (new FormBody.Builder()).add("referrer", context.getPackageName());
    }

    /**
     * Accepts either a plain path or a file: URI. Deletes the file, then asks the media scanner to
     * rescan that path so the media index drops it. Errors are ignored, and the rescan runs even
     * when delete returns false.
     */
    public static void deleteAndRescan(String str) {
        try {
            String string;
            if (str.startsWith("file")) {
                string = Uri.parse(str).getPath();
            } else {
                string = str;
            }

            File file = new File(string);
            file.delete();
            scanMediaFile(MyApplication.getContext(), file);
        } catch (Exception exception) {
        }
    }

    public static int getThemeBackgroundColor() {
        return Color.parseColor(AppPrefs.isNightMode() ? "#4C4C4F" : "#EEF0FC");
    }

    // status and navigation bars in the colours of the current (day or night) theme
    public static void applyWindowStyle(Activity activity) {
        int color = AppPrefs.isNightMode() ? COLOR_DARK_SURFACE : COLOR_WHITE;
        activity.getWindow().setStatusBarColor(color);
        activity.getWindow().setNavigationBarColor(color);
    }

    /**
     * Integer percentage capped at 100; a total of zero or less returns 0, which avoids dividing
     * by zero. For example, 512 of 2048 gives 51200 / 2048 = 25, and 3000 of 2048 gives 146,
     * capped to 100.
     */
    public static int percentOf(long done, long total) {
        if (total <= 0L) {
            return 0;
        } else {
            try {
                return Math.min((int) (done * 100L / total), 100);
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Builds the fixed list of social-site bookmarks. On every call, each icon is decoded from a
     * drawable and written to a new PNG in the icons directory, so repeated calls add files. If a
     * write fails, that entry uses the shared globe icon path instead.
     */
    public static List getSocialSites(AppCompatActivity activity) {
        List socialSites = Arrays.asList(new BookmarkEntity("Facebook", "https://www.facebook.com/", saveBitmapToFile(activity, loadBitmap(2131231086))), new BookmarkEntity("Instagram", "https://dalnera.com/", saveBitmapToFile(activity, loadBitmap(2131231168))), new BookmarkEntity("X", "https://x.com/", saveBitmapToFile(activity, loadBitmap(2131231372))), new BookmarkEntity("Vimeo", "https://vimeo.com/watch", saveBitmapToFile(activity, loadBitmap(2131231401))), new BookmarkEntity("Dailymotion", "https://www.dailymotion.com", saveBitmapToFile(activity, loadBitmap(2131231014))), new BookmarkEntity("Pinterest", "https://www.pinterest.com/ideas", saveBitmapToFile(activity, loadBitmap(2131231276))));
        return socialSites;
    }

    /**
     * Registers only once. EventBus throws if the same subscriber registers twice, and this check
     * avoids that.
     */
    public static void registerEventBus(Object subscriber) {
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * Returns the path of globe.png in the icons directory, writing it from a drawable the first
     * time. The path is returned even if the write failed, so the file may not exist.
     */
    public static String getGlobeIconPath(AppCompatActivity activity) {
        String fileName = getIconsDirectory(activity) + "/globe.png";
        File file = new File(fileName);
        if (!file.exists()) {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), 2131230951);
                FileOutputStream out = new FileOutputStream(fileName);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception exception) {
            }
        }

        return file.getPath();
    }

    /**
     * Counterpart of registerEventBus; a subscriber that is not registered is skipped.
     */
    public static void unregisterEventBus(Object subscriber) {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Public save folder for a media type: a FastSave subfolder of Pictures for images or of
     * Movies for videos, created if missing, and the plain Downloads folder for every other type.
     * The enqueue helpers, saveFile, saveBase64Image and isDownloadComplete all use it, so
     * changing it also changes where finished files are looked for.
     */
    public static String getSaveDirectory(MediaType mediaType) {
        File file;
        switch (mediaType) {
            case IMAGE:
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FastSave");
                if (!file.exists()) {
                    file.mkdirs();
                }
                break;
            case VIDEO:
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "FastSave");
                if (!file.exists()) {
                    file.mkdirs();
                }
                break;
            default:
                file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                break;
        }

        return file.getPath();
    }

    /**
     * Writes a data URL's Base64 payload into the save directory of the link's media type and
     * returns the written path. Returns null on any failure or when the file name would land
     * outside that directory. Only the PNG and JPEG data-URL prefixes are stripped before
     * decoding.
     */
    private static String saveBase64Image(DownloadLink downloadLink) {
        FileOutputStream out = null;
        String fileName = null;
        try {
            if (downloadLink.url == null) {
                return null;
            }

            String saveDirectory = getSaveDirectory(downloadLink.mediaType);
            fileName = resolveSavePath(saveDirectory, downloadLink.fileName);
            if (fileName == null) {
                return null;
            }
            String base64String = downloadLink.url.replace("data:image/png;base64,", "").replace("data:image/jpeg;base64,", "");
            byte[] data = Base64.decode(base64String, 0);
            out = new FileOutputStream(fileName);
            out.write(data);
            out.flush();
            // Closed here and again in finally; closing a FileOutputStream a second time has no
            // effect.
            out.close();
        } catch (Exception exception) {
            return null;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }

        return fileName;
    }

    /**
     * Per-type folders under Downloads/FastSave: Images, Videos, or FastSave itself for other
     * types, each created on demand. Unlike getSaveDirectory, every type gets a FastSave folder
     * here.
     */
    public static String getDownloadDirectory(MediaType mediaType) {
        File file;
        switch (mediaType) {
            case IMAGE:
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "FastSave/Images");
                if (!file.exists()) {
                    file.mkdirs();
                }

                return file.getPath();
            case VIDEO:
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "FastSave/Videos");
                if (!file.exists()) {
                    file.mkdirs();
                }

                return file.getPath();
            default:
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "FastSave");
                if (!file.exists()) {
                    file.mkdirs();
                }

                return file.getPath();
        }
    }

    /**
     * Writes the bitmap as PNG under a name built from the current time in milliseconds and
     * returns that path. On failure it returns the globe icon path instead. PNG is lossless, so
     * the quality argument has no effect.
     */
    public static String saveBitmapToFile(AppCompatActivity activity, Bitmap bitmap) {
        try {
            String iconPath = getIconsDirectory(activity) + "/" + System.currentTimeMillis() + ".png";
            FileOutputStream out = new FileOutputStream(iconPath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return iconPath;
        } catch (Exception exception) {
            return getGlobeIconPath(activity);
        }
    }

    /**
     * Maps an extension to a MediaType. When extension is null it is taken from the text after the
     * last dot of fileName, so "clip.MP4" gives "mp4" and a name without a dot uses the whole
     * name. Fixed checks for js, css/scss and json come first, then the resource lists in order,
     * then txt, pdf, xls/xlsx and zip. Anything else, or any exception such as a null fileName,
     * gives UNKNOWN. Because of this order, an extension found in two lists takes the earlier
     * type.
     */
    public static MediaType detectFileType(String fileName, String extension) {
        try {
            String downloadExt;
            if (extension == null) {
                downloadExt = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
            } else {
                downloadExt = extension;
            }

            // Lowercases again so a caller-supplied extension also matches regardless of case.
            downloadExt = downloadExt.toLowerCase();
            if (downloadExt.equals("js")) {
                return MediaType.JS;
            } else if (!downloadExt.equals("css") && !downloadExt.equals("scss")) {
                if (downloadExt.equals("json")) {
                    return MediaType.JSON;
                } else if (IMAGE_EXTENSIONS.contains(downloadExt)) {
                    return MediaType.IMAGE;
                } else if (VIDEO_EXTENSIONS.contains(downloadExt)) {
                    return MediaType.VIDEO;
                } else if (MUSIC_EXTENSIONS.contains(downloadExt)) {
                    return MediaType.MUSIC;
                } else if (DOC_EXTENSIONS.contains(downloadExt)) {
                    return MediaType.DOC;
                } else if (CONTACT_EXTENSIONS.contains(downloadExt)) {
                    return MediaType.CONTACT;
                } else if (APP_EXTENSIONS.contains(downloadExt)) {
                    return MediaType.APP;
                } else if (downloadExt.equals("txt")) {
                    return MediaType.TEXT;
                } else if (downloadExt.equals("pdf")) {
                    return MediaType.PDF;
                } else if (!downloadExt.equals("xlsx") && !downloadExt.equals("xls")) {
                    return downloadExt.equals("zip") ? MediaType.ZIP : MediaType.UNKNOWN;
                } else {
                    return MediaType.EXCEL;
                }
            } else {
                return MediaType.CSS;
            }
        } catch (Exception exception) {
            return MediaType.UNKNOWN;
        }
    }

    /**
     * Asks the media scanner to re-index one path, so galleries reflect a new or deleted file.
     * Below API 21 the MediaStore row for that path is deleted through its _data column instead.
     * Errors are ignored.
     */
    public static void scanMediaFile(Context context, File file) {
        try {
            if (isSdkAtLeast(21)) {
                MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
            } else {
                context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data= ?", new String[]{file.getAbsolutePath()});
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Cold Single: the HEAD request runs on subscription, on whichever scheduler the caller
     * subscribes on.
     */
    public static io.reactivex.Single fetchRemoteFileNameSingle(String url, String cookie) {
        return io.reactivex.Single.create(emitter -> fetchRemoteFileName(url, cookie, emitter));
    }

    /**
     * Streams the DownloadManager list, one list per DownloadObserver pass, delivered on the main
     * thread. The stream stays open until disposed, and disposal unregisters the observer and
     * closes the cursor.
     */
    public static io.reactivex.disposables.Disposable fetchDownloadsObservable(Context context, ResultCallback resultCallback) {
        return io.reactivex.Observable.create(emitter -> queryDownloads(context, emitter)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(downloads -> resultCallback.onResult((List) downloads), throwable -> notifyFailure(resultCallback, (Throwable) throwable));
    }

    /**
     * Decodes a drawable through the application context, so no activity is needed.
     */
    private static Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(MyApplication.getContext().getResources(), resId);
    }

    /**
     * Shares one file through a chooser using a FileProvider URI. An empty mimeType falls back to
     * getMimeType. Read permission is added to the chooser intent; failures show the no-app toast.
     */
    public static void shareFile(AppCompatActivity activity, String fileName, String mimeType) {
        try {
            File file = new File(fileName);
            Uri uri = getFileUri(activity, fileName);
            Intent intent = ShareCompat.IntentBuilder.from(activity).setChooserTitle(R.string.share_file).setType(TextUtils.isEmpty(mimeType) ? getMimeType(fileName) : mimeType).addStream(uri).createChooserIntent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (Exception exception) {
            showToastRes(activity, R.string.no_app);
        }
    }

    /**
     * Maps a status code to a drawable id. Codes 0 to 4 each have their own drawable, and any
     * other value gets the default.
     */
    public static int getFileIconRes(int downloadStatus) {
        switch (downloadStatus) {
            case 0:
                return 2131231134;
            case 1:
                return 2131231156;
            case 2:
                return 2131231114;
            case 3:
                return 2131231112;
            case 4:
                return 2131231130;
            default:
                return 2131230951;
        }
    }

    public static void shareText(AppCompatActivity activity, String link) {
        ShareCompat.IntentBuilder.from(activity).setText(link).setType("text/plain").setChooserTitle(R.string.share_link).startChooser();
    }

    /**
     * The icons folder is in app-private internal storage, so using it needs no storage
     * permission.
     */
    public static String getIconsDirectory(AppCompatActivity activity) {
        File file = new File(activity.getFilesDir(), "icons");
        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getPath();
    }

    public static void showToastRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The constant begins with the marker that decodeString strips, so only the text after that
     * marker is Base64-decoded.
     */
    public static String getDecodedValue() {
        String encodedValue = "aHR0cHM6Ul9tb2Jpc29mdHdhcm8KLmNvD39maW5kL2ZldGNofXJsLnBocAaHR0cHM6Ly9tb2Jpc29mdHdhcmVzLmNvbS9maW5kL2ZldGNodXJsLnBocA==";
        return decodeString(encodedValue);
    }

    /**
     * 0 is Toast.LENGTH_SHORT.
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, 0).show();
    }

    /**
     * Finds a file's MediaStore content URI by matching its path against the _data column: the
     * video collection for VIDEO, the image collection otherwise. The path is bound as a LIKE
     * pattern, so % or _ in it act as wildcards. When nothing matches, reading the empty cursor
     * throws, the exception is caught, and the method returns null.
     */
    public static Uri findMediaUri(String fileName, MediaType mediaType) {
        try {
            Uri baseUri;
            if (mediaType == MediaType.VIDEO) {
                baseUri = MediaStore.Video.Media.getContentUri("external");
            } else {
                baseUri = MediaStore.Images.Media.getContentUri("external");
            }

            String[] columns = new String[]{"_id"};
            Cursor cursor = MyApplication.getContext().getContentResolver().query(baseUri, columns, "_data LIKE ?", new String[]{fileName}, null);
            cursor.moveToFirst();
            long id = cursor.getLong(cursor.getColumnIndex(columns[0]));
            Uri mediaUri = ContentUris.withAppendedId(baseUri, id);
            cursor.close();
            return mediaUri;
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Formats a size in powers of 1024 with at most one decimal; the unit index is
     * floor(log1024(bytes)). For example, 1536 gives index 1 and 1536 / 1024 = 1.5, so "1.5 KB";
     * 1023 gives "1,023 B". Zero and negative sizes return "0B".
     */
    public static String formatFileSize(long bytes) {
        if (bytes <= 0L) {
            return "0B";
        }

        String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int index = (int)(Math.log10((double)bytes) / Math.log10(1024.0));
        double value = (double)bytes / Math.pow(1024.0, (double)index);
        return (new DecimalFormat("#,##0.#")).format(value) + " " + units[index];
    }

    /**
     * Puts a random UUID in front of the given text; ".jpg" gives a 36-character UUID followed by
     * .jpg.
     */
    public static String generateUniqueName(String string) {
        return UUID.randomUUID().toString() + string;
    }

    public static boolean enqueueDownloads(Context context, List list) {
        List downloadItems = list;

        try {
            DownloadManager manager = (DownloadManager) androidx.core.content.ContextCompat.getSystemService(context, DownloadManager.class);
            DownloadManager downloadManager = (DownloadManager) requireNonNullOrThrow(manager, "Download manager not available");

            for (int i = 0; i < downloadItems.size(); ++i) {
                DownloadItem downloadItem = (DownloadItem) downloadItems.get(i);
                String destination = resolveSavePath(getSaveDirectory(downloadItem.mediaType), downloadItem.fileName);
                if (destination == null) {
                    continue;
                }

                Uri uri = Uri.parse(downloadItem.url);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // Affects only older releases; the call is deprecated from API 29.
                request.allowScanningByMediaScanner();
                String mimeType;
                if (downloadItem.mediaType == MediaType.IMAGE) {
                    mimeType = "image/*";
                } else {
                    mimeType = "video/*";
                }

                request.setMimeType(mimeType);
                request.setTitle(downloadItem.fileName);
                request.setDescription(downloadItem.description);
                // setRequiresCharging and setRequiresDeviceIdle exist from API 24; false lets the
                // download start without waiting for either condition.
                request.setRequiresCharging(false);
                request.setRequiresDeviceIdle(false);
                Map headers = downloadItem.headers;
                if (headers != null) {
                    Iterator iterator = headers.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        request.addRequestHeader((String) entry.getKey(), (String) entry.getValue());
                    }
                }

                // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED and 0 is VISIBILITY_VISIBLE, which
                // shows the notification only while the download runs. The destination is an
                // explicit file URI built from the checked path.
                request.setAllowedOverRoaming(true).setAllowedOverMetered(true).setNotificationVisibility(MyApplication.showDownloadNotification ? 1 : 0).setDestinationUri(Uri.fromFile(new File(destination)));

                // Only the first item's id is recorded in lastRequestTime, so it marks the start
                // of this batch.
                try {
                    long id = downloadManager.enqueue(request);
                    if (i == 0) {
                        lastRequestTime = id;
                    }
                } catch (SecurityException exception) {
                    request.setNotificationVisibility(0);
                    long id = downloadManager.enqueue(request);
                    if (i == 0) {
                        lastRequestTime = id;
                    }
                }
            }

            return true;
        } catch (Exception exception) {
            showToastRes(context, R.string.something_went_wrong);
            return false;
        }
    }

    /**
     * Folder under Downloads whose name starts with a dot, which hides it in most file lists;
     * created on demand.
     */
    public static String getSavedPagesDirectory() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), ".savedPages");
        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getPath();
    }

    /**
     * Same enqueueing as enqueueDownloads, but without a description, without recording ids and
     * without a result. A failure shows a toast and stops the remaining items.
     */
    public static void enqueueDownloadsQuiet(Context context, List list) {
        try {
            DownloadManager downloadManager = (DownloadManager) androidx.core.content.ContextCompat.getSystemService(context, DownloadManager.class);
            requireNonNullOrThrow(downloadManager, "Download manager not available");
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                DownloadItem downloadItem = (DownloadItem)iterator.next();
                String destination = resolveSavePath(getSaveDirectory(downloadItem.mediaType), downloadItem.fileName);
                if (destination == null) {
                    continue;
                }

                Uri uri = Uri.parse(downloadItem.url);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.allowScanningByMediaScanner();
                String mimeType = downloadItem.mediaType == MediaType.IMAGE ? "image/*" : "video/*";
                request.setMimeType(mimeType);
                request.setTitle(downloadItem.fileName);
                request.setRequiresCharging(false);
                request.setRequiresDeviceIdle(false);
                Map requestHeaders = downloadItem.headers;
                if (requestHeaders != null) {
                    Iterator headerIterator = requestHeaders.entrySet().iterator();

                    while(headerIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry)headerIterator.next();
                        request.addRequestHeader((String)entry.getKey(), (String)entry.getValue());
                    }
                }

                request.setAllowedOverRoaming(true).setAllowedOverMetered(true).setNotificationVisibility(MyApplication.showDownloadNotification ? 1 : 0).setDestinationUri(Uri.fromFile(new File(destination)));

                try {
                    downloadManager.enqueue(request);
                } catch (SecurityException e) {
                    request.setNotificationVisibility(0);
                    downloadManager.enqueue(request);
                }
            }
        } catch (Exception e) {
            showToastRes(context, R.string.something_went_wrong);
        }
    }

    /**
     * Reads the field's text and returns an empty string when the field has no Editable.
     */
    public static String getTextString(AppCompatEditText appCompatEditText) {
        Editable editable = appCompatEditText.getText();
        return editable != null ? editable.toString() : "";
    }

    /**
     * Saves a link. Data URLs are written directly. Any other link is queued through
     * ChoiceDialogListener.enqueueDownload into the save directory chosen from the file name's
     * extension. It is then recorded as a DownloadEntity with the returned id and confirmed with a
     * toast. Nothing is recorded when the name would land outside the directory or the returned id
     * is not positive.
     */
    public static void saveFile(DownloadLink downloadLink) {
        if (!saveDataUrl(downloadLink)) {
            // The type here comes from the file name, whereas saveBase64Image uses the link's own
            // mediaType.
            MediaType fileType = detectFileType(downloadLink.fileName, (String)null);
            String fileName = resolveSavePath(getSaveDirectory(fileType), downloadLink.fileName);
            if (fileName == null) {
                return;
            }

            long downloadId = ChoiceDialogListener.enqueueDownload(downloadLink, fileName);
            if (downloadId <= 0L) {
                return;
            }

            (new DownloadEntity(downloadId, downloadLink.fileName, (String)null, fileName, downloadLink.pageUrl, downloadLink.mimeType, downloadLink.fileSize)).save();
            showToastRes(MyApplication.getContext(), R.string.added_to_download);
        }
    }

    public static String getDisplayTitle(Context context, String title, String url) {
        try {
            int titleMode = AppPrefs.getUrlBoxContentIndex();
            switch (titleMode) {
                case 0:
                default:
                    if (TextUtils.isEmpty(title)) {
                        title = context.getString(R.string.page_title);
                    }

                    return title;
                case 1:
                    if (!TextUtils.isEmpty(url)) {
                        // URLs that start with "file" display as Home.
                        if (url.startsWith("file")) {
                            url = "Home";
                        }
                    } else {
                        url = context.getString(R.string.page_title);
                    }

                    return url;
                case 2:
                    if (TextUtils.isEmpty(url)) {
                        title = context.getString(R.string.page_title);
                    } else {
                        title = Uri.parse(url).getHost();
                    }

                    if (TextUtils.isEmpty(title)) {
                        title = context.getString(R.string.page_title);
                    }

                    return title;
            }
        } catch (Exception e) {
            return "Home";
        }
    }

    /**
     * Adds the fragment to the container; fragments already in it stay. commit throws
     * IllegalStateException after state has been saved, so the transaction is rebuilt and
     * committed allowing state loss.
     */
    public static void replaceFragment(AppCompatActivity activity, int containerId, Fragment fragment) {
        try {
            activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
        } catch (Exception e) {
            activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Returns the text of the first clip item. An empty clipboard, a non-text clip or any
     * exception gives null.
     */
    public static String getClipboardText(AppCompatActivity activity) {
        try {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)activity.getSystemService("clipboard");
            android.content.ClipData clip = clipboard.getPrimaryClip();
            return clip.getItemAt(0).getText().toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same add-and-commit fallback as replaceFragment, with a tag so the fragment can later be
     * found by findFragmentByTag.
     */
    public static void replaceFragmentWithTag(AppCompatActivity activity, int containerId, Fragment fragment, String tag) {
        try {
            activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
        } catch (Exception e) {
            activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
        }
    }

    public static String getMimeType(String fileName) {
        try {
            MediaType fileType = detectFileType(fileName, (String)null);
            if (fileType == MediaType.IMAGE) {
                return "image/*";
            } else if (fileType == MediaType.VIDEO) {
                return "video/*";
            } else if (fileType == MediaType.MUSIC) {
                return "audio/*";
            } else if (fileType == MediaType.PDF) {
                return "application/pdf";
            } else if (fileType == MediaType.EXCEL) {
                return "application/vnd.ms-excel";
            } else if (fileType == MediaType.DOC) {
                return "application/doc";
            } else if (fileType == MediaType.APP) {
                return "application/vnd.android.package-archive";
            } else {
                return fileType == MediaType.CONTACT ? "text/x-vcard" : "*/*";
            }
        } catch (Exception e) {
            return "*/*";
        }
    }

    /**
     * Scans every launcher activity for one whose package equals packageName, ignoring case, and
     * starts the first match. Does nothing if the package has no launcher activity or on any
     * error.
     */
    public static void openAppByPackage(Context context, String packageName) {
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            PackageManager packageManager = context.getPackageManager();
            List activities = packageManager.queryIntentActivities(intent, 0);
            Iterator iterator = activities.iterator();

            ResolveInfo info;
            // The loop leaves by return when the list runs out, so the launch below runs only for
            // a match.
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                info = (ResolveInfo)iterator.next();
            } while(!info.activityInfo.packageName.equalsIgnoreCase(packageName));

            launchLauncherActivity(info.activityInfo.packageName, info.activityInfo.name, context);
        } catch (Exception e) {
        }
    }

    /**
     * The authority must match the FileProvider declared for the app, and the path must fall under
     * its configured roots. Otherwise getUriForFile throws IllegalArgumentException, which the
     * open and share helpers catch.
     */
    public static Uri getFileUri(Context context, String filePath) {
        return FileProvider.getUriForFile(context, "photo.video.instasaveapp", new File(filePath));
    }

    /**
     * Disposes each handle in turn; null and already disposed handles are skipped.
     */
    public static void disposeAll(io.reactivex.disposables.Disposable... handles) {
        int length = handles.length;

        for(int index = 0; index < length; ++index) {
            io.reactivex.disposables.Disposable handle = handles[index];
            if (handle != null && !handle.isDisposed()) {
                handle.dispose();
            }
        }
    }

    /**
     * Pairs of label and WebSettings.TextSize, largest first.
     */
    public static List getTextSizeOptions() {
        List textSizes = new ArrayList();
        textSizes.add(new Pair("Largest", WebSettings.TextSize.LARGEST));
        textSizes.add(new Pair("Large", WebSettings.TextSize.LARGER));
        textSizes.add(new Pair("Normal", WebSettings.TextSize.NORMAL));
        textSizes.add(new Pair("Small", WebSettings.TextSize.SMALLER));
        textSizes.add(new Pair("Smallest", WebSettings.TextSize.SMALLEST));
        return textSizes;
    }

    public static void flushCookies(Context context) {
        // Writes in-memory cookies to persistent storage now instead of waiting for the periodic
        // sync.
        CookieManager.getInstance().flush();
    }

    public static boolean hasPermission(Activity activity, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == 0;
    }

    /**
     * True only if every permission is granted. An empty array gives true, which is what
     * ALLOWED_SCHEMES holds on API 33 and above.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        String[] permissionList = permissions;
        int count = permissions.length;

        for(int index = 0; index < count; ++index) {
            String permission = permissionList[index];
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied.
     */
    public static View inflateView(Context context, int id) {
        return LayoutInflater.from(context).inflate(id, null);
    }

    /**
     * Builds a ChangeObserver that binds DownloadRecord items to the download row layout and
     * Boolean items to the empty placeholder. The DownloadManager is fetched once here and shared
     * by every row it binds.
     */
    public static ChangeObserver createItemBinder(Context context, DialogCallback dialogCallback) {
        ChangeObserver binder = ChangeObserver.create();
        DownloadManager downloadManager = (DownloadManager)MyApplication.getContext().getSystemService("download");
        Class downloadRecordClass = DownloadRecord.class;
        binder.register(R.layout.download_item, downloadRecordClass, (item, holder) -> bindDownloadItem(context, downloadManager, dialogCallback, (DownloadRecord) item, holder)).register(R.layout.empty_placeholder, Boolean.class, (value, holder) -> ignoreToggle((Boolean) value, holder));
        return binder;
    }

    /**
     * Inserts text at the cursor and moves the cursor to just after it. A negative selection start
     * means no cursor and counts as 0, so inserting "x" into "abc" gives "xabc" with the cursor at
     * 1. Null text is ignored.
     */
    public static void insertText(AppCompatEditText appCompatEditText, String text) {
        if (text == null) {
            return;
        }

        String currentText = getTextString(appCompatEditText);
        int selectionStart = Math.max(appCompatEditText.getSelectionStart(), 0);
        StringBuilder builder = new StringBuilder(currentText);
        builder.insert(selectionStart, text);
        appCompatEditText.setText(builder.toString());
        appCompatEditText.setSelection(selectionStart + text.length());
    }

    public static boolean isSdkAtLeast(int api) {
        return Build.VERSION.SDK_INT >= api;
    }

    /**
     * A download counts as complete when its file exists under the save directory for its type and
     * is not empty. A zero-byte file gives false. getSaveDirectory creates the folder if it is
     * missing.
     */
    public static boolean isDownloadComplete(DownloadItem downloadItem) {
        try {
            return downloadItem != null && downloadItem.fileName != null && (new File(getSaveDirectory(downloadItem.mediaType), downloadItem.fileName)).exists() && (new File(getSaveDirectory(downloadItem.mediaType), downloadItem.fileName)).length() > 0L;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * doOnSubscribe hook; shows the dialog as soon as the progress subject is subscribed.
     */
    private static void showProgressDialog(ProgressDialog progressDialog, io.reactivex.disposables.Disposable handle) {
        progressDialog.show();
    }

    public static boolean isNetworkConnected() {
        // Reports connected when the check itself fails
        boolean connected = true;

        try {
            ConnectivityManager conMgr = (ConnectivityManager)MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null manager or no active network gives false; only an exception keeps the initial
            // true.
            connected = conMgr != null && conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isConnected();
        } catch (Exception exception) {
        }

        return connected;
    }

    /**
     * True for URLs containing dalnera.com or any text that isSocialMediaUrl matches. The test is
     * a substring match on the whole URL, so a match in a path or query also counts.
     */
    public static boolean isInstagramUrl(String url) {
        return url != null && !TextUtils.isEmpty(url) && (url.contains("dalnera.com") || isSocialMediaUrl(url));
    }

    public static boolean isSocialMediaUrl(String url) {
        // Substring tests against a fixed list of social video hosts and short-link hosts.
        return url != null && !TextUtils.isEmpty(url) && (url.contains("facebook.com") || url.contains("fb.watch") || url.contains("x.com") || url.contains("x.com") || url.contains("pinterest") || url.contains("pin.it") || url.contains("tiktok.com") || url.contains("dailymotion") || url.contains("dai.ly") || url.contains("vimeo.com"));
    }

    /**
     * Returns a mutable ArrayList, unlike the fixed-size list Arrays.asList gives; a null array
     * gives an empty list.
     */
    public static List listOf(Object... values) {
        List arrayList = new ArrayList();
        if (values != null) {
            arrayList.addAll(Arrays.asList(values));
        }

        return arrayList;
    }

    /**
     * Rejects names containing any character in INVALID_FILE_CHARS. A null name throws inside the
     * loop and is reported invalid; an empty name passes.
     */
    public static boolean isValidFileName(String name) {
        try {
            String[] invalidChars = INVALID_FILE_CHARS;

            for (String s : invalidChars) {
                if (name.contains(s)) {
                    return false;
                }
            }

            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    public static void requestPermissions(BaseActivity activity, String[] permissions) {
        // Uses a fixed request code, so onRequestPermissionsResult must check for 8642 to
        // recognise this request.
        ActivityCompat.requestPermissions(activity, permissions, 8642);
    }

    /**
     * Positive-button handler of the permission dialog; opens this app's system settings page.
     */
    private static void openAppSettings(Fragment fragment, DialogInterface dialogInterface, int i) {
        ChoiceDialogListener.openAppSettings(fragment.getActivity(), fragment.getActivity().getPackageName());
    }

    /**
     * Builds a user-agent string that embeds this device's build id, Android release, SDK level,
     * brand and model. Only the Chrome version differs: SDK 24 and below report 58, newer ones
     * 103. The density and screen-size fields are fixed text, not read from the device.
     */
    public static String buildUserAgent() {
        String buildId = Build.ID;
        int sdkInt = Build.VERSION.SDK_INT;
        String release = Build.VERSION.RELEASE;
        String brand = Build.BRAND;
        String model = Build.MODEL;

        String agent;
        if (sdkInt <= 24) {
            agent = "Mozilla/5.0 (Linux; Android " + release + "; " + model + " Build/" + buildId + "; wv) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.96 Mobile Safari/537.36 Instagram 244.1.0.19.110 Android (" + sdkInt + "/" + release + "; 480dpi; 1080x2176; " + brand + "; " + model + "; o1q; qcom; en_US;)";
        } else {
            agent = "Mozilla/5.0 (Linux; Android " + release + "; " + model + " Build/" + buildId + "; wv) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.5060.129 Mobile Safari/537.36 Instagram 244.1.0.19.110 Android (" + sdkInt + "/" + release + "; 480dpi; 1080x2176; " + brand + "; " + model + "; o1q; qcom; en_US;)";
        }

        return agent;
    }

    /**
     * The first permission alone decides the branch. If the system says a rationale should be
     * shown for it, all permissions are requested again. Otherwise a dialog offers the app
     * settings page. shouldShowRequestPermissionRationale is also false before the first request,
     * so a first call shows the settings dialog rather than the system prompt. A null fragment or
     * an empty array does nothing.
     */
    public static void requestPermissionsWithRationale(Fragment fragment, String[] permissions, int requestCode) {
        if (fragment != null) {
            if (permissions.length > 0) {
                if (fragment.shouldShowRequestPermissionRationale(permissions[0])) {
                    fragment.requestPermissions(permissions, requestCode);
                } else {
                    DialogHelper.createAlertBuilder(fragment.getActivity()).setTitle(R.string.permission).setMessage(R.string.permission_alert).setPositiveButton(R.string.app_settings, (dialogInterface, i) -> openAppSettings(fragment, dialogInterface, i)).setNegativeButton(R.string.see_later, (DialogInterface.OnClickListener)null).show();
                }
            }
        }
    }

    /**
     * Worker for deleteFilesWithProgress, run on the io scheduler. Each ImageItem is deleted
     * directly when possible and then rescanned. On API 30 and up, a file that cannot be deleted
     * this way is looked up in MediaStore and its URI saved for a single system confirmation.
     * Below API 30, such files are left alone. A progress count is pushed after every item,
     * whether or not it was deleted.
     */
    private static void deleteFilesInBackground(List files, Context context, MediaType mediaType, io.reactivex.subjects.PublishSubject progressSubject, FragmentManager fragmentManager, io.reactivex.SingleEmitter singleEmitter) {
        try {
            List uriList = new ArrayList();
            ArrayList deletedFiles = new ArrayList();
            AtomicInteger progress = new AtomicInteger();
            Iterator iterator = files.iterator();

            while(iterator.hasNext()) {
                ImageItem item = (ImageItem) iterator.next();
                File file = new File(item.path);
                if (file.delete()) {
                    scanMediaFile(context, file);
                    deletedFiles.add(item);
                } else if (isSdkAtLeast(30)) {
                    Uri mediaUri = findMediaUri(item.path, mediaType);
                    if (mediaUri != null) {
                        uriList.add(mediaUri);
                    }
                }

                progressSubject.onNext(progress.incrementAndGet());
            }

            // The confirmation goes through DeleteRequestHelper on this io thread. If it reports
            // success, the whole input list is appended to the result.
            if (uriList.size() > 0 && DeleteRequestHelper.confirmDelete(fragmentManager, uriList)) {
                deletedFiles.addAll(files);
            }

            // Emits only while the emitter is still live, so a cancelled run does not deliver into
            // a disposed emitter.
            if (!singleEmitter.isDisposed()) {
                singleEmitter.onSuccess(deletedFiles);
            }
        } catch (Exception exception) {
            if (!singleEmitter.isDisposed()) {
                singleEmitter.onError(exception);
            }
        }
    }

    /**
     * Activity version of the rationale check. When no rationale is due it opens the app settings
     * directly, without a dialog.
     */
    public static void requestPermissionsActivity(FragmentActivity activity, String[] permissions, int requestCode) {
        if (activity != null) {
            if (permissions.length > 0) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                } else {
                    ChoiceDialogListener.openAppSettings(activity, activity.getPackageName());
                }
            }
        }
    }

    /**
     * doFinally action of the deletion Single. It disposes the progress stream and closes the
     * dialog after success, failure or cancellation.
     */
    private static void finishDelete(io.reactivex.disposables.Disposable handle, ProgressDialog progressDialog) {
        if (!handle.isDisposed()) {
            handle.dispose();
        }

        progressDialog.dismiss();
    }

    /**
     * Throws a bare NullPointerException for null and otherwise returns the argument unchanged.
     */
    public static Object requireNonNullObject(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        } else {
            return obj;
        }
    }

    /**
     * Error path of deleteFilesWithProgress; reports the failure as an empty list.
     */
    private static void deliverEmptyResult(StringResultCallback stringResultCallback, Throwable throwable) {
        stringResultCallback.onSuccess(new ArrayList());
    }

    /**
     * Checked-exception variant used by the enqueue helpers, so a missing service lands in their
     * catch block with this message.
     */
    public static Object requireNonNullOrThrow(Object obj, String message) throws Exception {
        if (obj == null) {
            throw new Exception(message);
        } else {
            return obj;
        }
    }

    /**
     * Connects with the default GET and formats the reported content length. getContentLength
     * returns -1 when the length is unknown, and formatFileSize turns -1 into "0B". A failed
     * connection or an unparsable header returns "unknown".
     */
    private static String fetchFileSize(String urlString) {
        try {
            URL url = new URL(urlString);
            URLConnection connection = url.openConnection();
            connection.connect();
            int fileLength = connection.getContentLength();
            if (fileLength == 0) {
                fileLength = Integer.parseInt(connection.getHeaderField("content-length"));
            }

            return formatFileSize(fileLength);
        } catch (Exception exception) {
            return "unknown";
        }
    }

    /**
     * Clears the kinds of browsing data chosen by the flags: index 0 history, 1 cookies, 2 web
     * storage, 3 form data, 4 caches. Each step has its own try, so a failure in one does not stop
     * the others. The array needs at least five entries; a shorter one makes the missing steps
     * throw and be skipped.
     */
    public static void clearBrowsingData(boolean[] bools, AppCompatActivity activity, ChoiceDialogListener customWebView) {
        try {
            if (bools[4]) {
                customWebView.clearCache(true);
                clearCache(activity);
            }
        } catch (Exception exception) {
        }

        try {
            if (bools[3] && customWebView != null) {
                customWebView.clearFormData();
            }
        } catch (Exception exception) {
        }

        try {
            if (bools[0]) {
                BrowserDatabase.getDefaultDao().clearHistory();
            }
        } catch (Exception exception) {
        }

        try {
            if (bools[2]) {
                WebStorage.getInstance().deleteAllData();
            }
        } catch (Exception exception) {
        }

        try {
            if (bools[1]) {
                CookieManager.getInstance().removeAllCookies(null);
                // Flushing writes the removal to storage right away.
                CookieManager.getInstance().flush();
            }
        } catch (Exception exception) {
        }
    }

    private static void deliverResult(StringResultCallback stringResultCallback, String string) {
        // fetchFileSizeAsync accepts a null callback, so the result is dropped in that case.
        if (stringResultCallback != null) {
            stringResultCallback.onSuccess(string);
        }
    }

    /**
     * Same commit fallback as the add helpers: if commit throws after state is saved, the removal
     * is committed allowing state loss.
     */
    public static void removeFragment(AppCompatActivity activity, Fragment fragment) {
        try {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        } catch (Exception e) {
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Error consumer that discards the throwable; having one keeps RxJava from routing the error
     * to its global handler.
     */
    private static void ignoreError(Throwable throwable) {
    }

    /**
     * Formats milliseconds as MM:SS, or as HH:MM:SS from one hour up. Hours wrap at 24, so
     * 90061000 ms (25 h 1 m 1 s) shows 01:01:01, and 65000 ms shows 01:05.
     */
    public static String formatDuration(long durationMillis) {
        long seconds = (durationMillis / 1000L) % 60L;
        long minutes = (durationMillis / 1000L / 60L) % 60L;
        long hours = (durationMillis / 1000L / 3600L) % 24L;
        if (hours > 0L) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Sends a HEAD request with the given cookie and without following redirects. Takes the text
     * after filename= in Content-Disposition and removes the quotes, so attachment;
     * filename="a.mp4" gives a.mp4. A missing header, or one without filename=, throws and is
     * emitted as an error.
     */
    private static void fetchRemoteFileName(String url, String cookie, io.reactivex.SingleEmitter singleEmitter) {
        try {
            HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
            connection.setRequestProperty("Cookie", cookie);
            connection.setRequestMethod("HEAD");
            connection.setInstanceFollowRedirects(false);
            connection.connect();
            String remoteFileName = connection.getHeaderField("Content-Disposition").split("filename=")[1].replace("filename=", "").replace("\"", "").trim();
            connection.disconnect();
            if (!singleEmitter.isDisposed()) {
                singleEmitter.onSuccess(remoteFileName);
            }
        } catch (Exception exception) {
            if (!singleEmitter.isDisposed()) {
                singleEmitter.onError(exception);
            }
        }
    }

    /**
     * Puts the text on the clipboard as a plain-text clip; any failure shows a toast.
     */
    public static void copyToClipboard(AppCompatActivity activity, String text) {
        try {
            android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager)activity.getSystemService("clipboard");
            ClipData clip = ClipData.newPlainText("browser", text);
            clipboardManager.setPrimaryClip(clip);
        } catch (Exception e) {
            showToastRes(activity, R.string.something_went_wrong);
        }
    }

    /**
     * Row click handler. A finished download (status 8, STATUS_SUCCESSFUL) closes the dialog and
     * opens the file; any other status shows a wait toast.
     */
    private static void onDownloadClick(DownloadRecord item, DialogCallback dialogCallback, Context context, View view) {
        if (item.status == 8) {
            String filePath = Uri.parse(item.localUri).getPath();
            dialogCallback.onDismiss(null);
            openFileInNewTask(context, filePath, (String)null);
        } else {
            Toast.makeText(context, R.string.wait_download_to_complete, 0).show();
        }
    }

    /**
     * Callback carrying a single result object, plus an error signal with no argument.
     */
    public interface ValueCallback {
        void onError();

        void onResult(Object value);
    }

    /**
     * Callback for fetchDownloadsObservable: onResult for each emitted list, onError once on
     * failure.
     */
    public interface ResultCallback {
        void onError();

        void onResult(List results);
    }

    static {
        SEARCH_ENGINES.clear();
        SEARCH_ENGINES.add(new Pair("Google", "https://www.google.com/search?q="));
        SEARCH_ENGINES.add(new Pair("Yahoo", "https://search.yahoo.com/search?p="));
        SEARCH_ENGINES.add(new Pair("Bing", "https://www.bing.com/search?q="));
        SEARCH_ENGINES.add(new Pair("Baidu", "https://www.baidu.com/s?wd="));
        SEARCH_ENGINES.add(new Pair("DuckDuckGo", "https://duckduckgo.com/?q="));

        // Class initialization needs MyApplication.getContext() to be non-null. Using this class
        // before the application context is set fails with an initializer error.
        Context context = MyApplication.getContext();
        IMAGE_EXTENSIONS = new ArrayList(Arrays.asList(context.getResources().getStringArray(2130903046)));
        VIDEO_EXTENSIONS = new ArrayList(Arrays.asList(context.getResources().getStringArray(2130903048)));
        MUSIC_EXTENSIONS = new ArrayList(Arrays.asList(context.getResources().getStringArray(2130903041)));
        DOC_EXTENSIONS = new ArrayList(Arrays.asList(context.getResources().getStringArray(2130903045)));
        CONTACT_EXTENSIONS = new ArrayList(Arrays.asList(context.getResources().getStringArray(2130903044)));
        APP_EXTENSIONS = new ArrayList(Arrays.asList(context.getResources().getStringArray(2130903040)));
    }
}
