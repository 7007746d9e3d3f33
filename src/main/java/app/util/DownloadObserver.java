/*
 * Content observer that, on each change notice, reads every row DownloadManager returns, turns
 * each into a DownloadRecord and pushes the list to an RxJava emitter. Column indexes are worked
 * out by the creator and passed in, so they must match the cursor of an unfiltered
 * DownloadManager.Query. The list is sorted by record id, highest first, and a copy is sent only
 * while the subscriber is not disposed.
 */
package app.util;

import android.app.DownloadManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import model.DownloadRecord;

import com.google.common.primitives.Longs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.ObservableEmitter;

class DownloadObserver extends ContentObserver {

    final DownloadManager downloadManager;

    /**
     * Column positions, not names, reused for every query this observer runs.
     */
    final int totalBytesColumn, downloadedBytesColumn, titleColumn, uriColumn,
            lastModifiedColumn, mediaTypeColumn, statusColumn;

    final ObservableEmitter<List<DownloadRecord>> consumer;

    DownloadObserver(Handler handler, DownloadManager downloadManager,
                     int totalBytesColumn, int downloadedBytesColumn, int titleColumn, int uriColumn,
                     int lastModifiedColumn, int mediaTypeColumn, int statusColumn, ObservableEmitter<List<DownloadRecord>> consumer) {
        super(handler);
        this.downloadManager = downloadManager;
        this.totalBytesColumn = totalBytesColumn;
        this.downloadedBytesColumn = downloadedBytesColumn;
        this.titleColumn = titleColumn;
        this.uriColumn = uriColumn;
        this.lastModifiedColumn = lastModifiedColumn;
        this.mediaTypeColumn = mediaTypeColumn;
        this.statusColumn = statusColumn;
        this.consumer = consumer;
    }

    // Orders newer records first
    private static int compareNewestFirst(DownloadRecord first, DownloadRecord second) {
        return Longs.compare(second.id, first.id);
    }

    @Override
    public void onChange(boolean selfChange) {
        // An empty Query applies no id or status filter, so every download is listed.
        Cursor cursor = downloadManager.query(new DownloadManager.Query());

        List<DownloadRecord> recordList = new ArrayList<>();
        // On an empty cursor isAfterLast is true straight away, so the loop runs zero times and an
        // empty list is emitted.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            long totalBytes = cursor.getLong(totalBytesColumn);
            long downloadedBytes = cursor.getLong(downloadedBytesColumn);
            String title = cursor.getString(titleColumn);
            String uri = cursor.getString(uriColumn);
            long time = cursor.getLong(lastModifiedColumn);
            String type = cursor.getString(mediaTypeColumn);
            int status = cursor.getInt(statusColumn);

            recordList.add(new DownloadRecord(time, totalBytes, downloadedBytes, uri, title, type,
                    status, BrowserUtils.percentOf(downloadedBytes, totalBytes)));
            cursor.moveToNext();
        }
        // Closed before sorting and emitting; the records hold values read out of the cursor, not
        // the cursor itself.
        cursor.close();

        Collections.sort(recordList, (record1, record2) -> compareNewestFirst(record1, record2));

        if(!consumer.isDisposed()) {
            // Sends a new ArrayList built from the sorted records, so the subscriber gets its own
            // list.
            consumer.onNext(new ArrayList<>(recordList));
        }
    }
}
