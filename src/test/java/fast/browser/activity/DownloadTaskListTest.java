/*
 * Drives the download task screen against Robolectric's DownloadManager shadow. Each test first
 * clears the app's stored row for download id 1. It then enqueues an unrelated request, so that
 * the download saved through BrowserUtils.saveFile is request 1, and edits that request's shadow
 * status and sizes. The activity is built only afterwards, and waitFor pumps the main looper until
 * the list has rows. The shadow installed by @Config wraps every query cursor so the screen can
 * walk it and can be told of changes through the captured observer, and the second test answers a
 * MediaStore query from a one-row provider.
 */
package fast.browser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.MatrixCursor;
import android.widget.ListAdapter;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import app.util.BrowserUtils;
import fast.browser.database.BrowserDatabase;
import media.MediaType;
import model.DownloadLink;
import photo.video.instasaveapp.R;

/** The task list: a download the app hands to DownloadManager shows with its name, state and progress. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadTaskListTest.ShadowListedDownloads.class)
public class DownloadTaskListTest {

    /** Robolectric's download cursor lacks isAfterLast and content observers, which DownloadManager's cursor has. */
    @Implements(DownloadManager.class)
    public static class ShadowListedDownloads extends ShadowDownloadManager {
        /**
         * Holds the last observer registered on any wrapped cursor. It is static so the test can
         * reach it, and each registration replaces it, so only the newest cursor's observer gets
         * the dispatch in the first test.
         */
        static ContentObserver observer;

        /**
         * Every query the screen makes comes back wrapped, with the real shadow cursor underneath
         * supplying the rows.
         */
        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            return new CursorWrapper(super.query(query)) {
                // Reports past-the-end for an empty cursor and once the position reaches the
                // count. For example, with 2 rows, positions 0 and 1 are in range and 2 is after
                // last.
                @Override public boolean isAfterLast() { return getCount() == 0 || getPosition() >= getCount(); }
                // Keeps the observer instead of registering it, so the test can trigger a reload
                // by hand. Unregistering is ignored, so the field keeps pointing at the last one
                // registered.
                @Override public void registerContentObserver(ContentObserver o) { observer = o; }
                @Override public void unregisterContentObserver(ContentObserver o) { }
            };
        }
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), idling the main looper each round
     * so results posted from background threads get delivered. On timeout it returns silently,
     * leaving the assertion after it to fail.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reads a view's text in the first row only, and throws if the list has no children yet, hence
     * the waitFor before each call.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void enqueuedDownloadShowsWithItsState() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Drops any database row left for download id 1, so the saved download is recorded afresh
        // under the id the shadow will give it.
        BrowserDatabase.getDefaultDao().deleteDownloadByDownloadId(1);
        manager.enqueue(new DownloadManager.Request(Uri.parse("http://localhost:9/other")).setTitle("other")
                .setDestinationUri(Uri.parse("file:///sdcard/Download/other"))); // Robolectric counts ids from 0
        // Goes through the app's own save path and becomes request 1. The assertions below expect
        // it in the list's first row.
        BrowserUtils.saveFile(new DownloadLink("http://localhost:9/cat.png", null, 0, "cat.png", null, null, null));
        // The shadow request lets the test set what the query cursor reports for this download.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(1));
        request.setStatus(DownloadManager.STATUS_RUNNING);
        request.setTotalSize(1000);
        // 400 of 1000 bytes, so the row's progress text should end in 40%.
        request.setBytesSoFar(400);

        // Built after the request is prepared, so its first query already sees the running state
        // and sizes.
        DownloadTaskActivity activity = Robolectric.buildActivity(DownloadTaskActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.downloads_list);
        waitFor(() -> list.getChildCount() > 0);
        // Both enqueued requests are listed, the unrelated one included.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("cat.png", text(list, R.id.filename));
        assertEquals(activity.getString(R.string.download_running), text(list, R.id.statustext));
        assertTrue(text(list, R.id.downprogress).endsWith("40%"));

        // 700 of 1000 gives 70%. The screen learns of the new size only through the dispatch on
        // the captured observer below.
        request.setBytesSoFar(700); // DownloadManager tells its cursor's observers of progress
        ShadowListedDownloads.observer.dispatchChange(false);
        waitFor(() -> text(list, R.id.downprogress).endsWith("70%"));
        assertTrue(text(list, R.id.downprogress).endsWith("70%"));
    }

    /** MediaStore's answer for the downloaded video: one row. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers any uri with a single row whose first column holds 7, under whatever column
         * names the caller asked for. The test expects that 7 to become the id in the content uri
         * handed to the video screen.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[] {7});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /** A finished video's menu offers Play, which opens the video screen with the video. */
    @Test
    public void finishedVideoPlaysFromItsMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Registers Media under the authority media, so MediaStore lookups by the code under test
        // reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        BrowserDatabase.getDefaultDao().deleteDownloadByDownloadId(1);
        manager.enqueue(new DownloadManager.Request(Uri.parse("http://localhost:9/other")).setTitle("other")
                .setDestinationUri(Uri.parse("file:///sdcard/Download/other")));
        BrowserUtils.saveFile(new DownloadLink("http://localhost:9/clip.mp4", null, 0, "clip.mp4", null, null, null));
        // Puts a file of that name in the app's video save folder, so the finished download has
        // something on disk.
        new File(BrowserUtils.getSaveDirectory(MediaType.VIDEO), "clip.mp4").createNewFile();
        // Only the status is set: request 1 is reported finished, with no sizes needed for this
        // test.
        shadowOf(shadowOf(manager).getRequest(1)).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        DownloadTaskActivity activity = Robolectric.buildActivity(DownloadTaskActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.downloads_list);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.img_more).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = menu.getListView().getAdapter();
        // Play is expected as the menu's last item, so its index is the count minus one.
        int play = items.getCount() - 1;
        assertEquals(activity.getString(R.string.action_play), items.getItem(play));
        // Clicking by position runs the dialog's item listener as a tap on that row would.
        menu.getListView().performItemClick(null, play, play);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(context.getString(R.string.preview_video_clazz), next.getComponent().getClassName());
        // The 7 from Media's row ends up as the last segment of the video content uri.
        assertEquals("content://media/external/video/media/7", next.getStringExtra("videoPath"));
    }
}
