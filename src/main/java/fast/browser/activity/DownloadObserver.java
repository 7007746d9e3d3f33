/*
 * Rebuilds the download list each time the watched content changes. It queries every
 * DownloadManager entry, turns each row into a DownloadRecord using column indexes captured by the
 * activity, sorts the records newest id first, and pushes the result to the Rx emitter. When there
 * are more than two records, a Boolean marker is inserted as the third element for the adapter's
 * ad row. Emission is skipped once the subscriber has disposed.
 */
package fast.browser.activity;

import android.app.DownloadManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import model.DownloadRecord;

import com.google.common.primitives.Longs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.BrowserUtils;

import io.reactivex.ObservableEmitter;

class DownloadObserver extends ContentObserver {

    final DownloadTaskActivity activity;
    /**
     * Column indexes come from an earlier cursor and are reused for every query here, which like
     * the activity's uses an unfiltered DownloadManager.Query.
     */
    final int totalSizeColumn;
    final int bytesSoFarColumn;
    final int titleColumn;
    final int uriColumn;
    final int idColumn;
    final int localUriColumn;
    final int statusColumn;
    final ObservableEmitter<List<Object>> consumer;

    DownloadObserver(final DownloadTaskActivity a,
                     final Handler h,
                     final int totalSize,
                     final int bytesSoFar,
                     final int title,
                     final int uri,
                     final int id,
                     final int localUri,
                     final int status,
                     final ObservableEmitter<List<Object>> c) {
        super(h);

        activity = a;

        totalSizeColumn = totalSize;
        bytesSoFarColumn = bytesSoFar;
        titleColumn = title;
        uriColumn = uri;
        idColumn = id;
        localUriColumn = localUri;
        statusColumn = status;
        consumer = c;
    }

    /**
     * Reverses the argument order so that larger ids sort first.
     */
    private static int compareByIdDesc(DownloadRecord a, DownloadRecord b) {
        return Longs.compare(b.id, a.id);
    }

    @Override
    public void onChange(boolean selfChange) {
        final Cursor c = activity.downloadManager.query(new DownloadManager.Query());
        final List<DownloadRecord> results = new ArrayList<>();
        // An empty cursor skips the loop, and an empty list is emitted.
        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            final DownloadRecord r = new DownloadRecord(
                    c.getLong(idColumn),
                    c.getLong(totalSizeColumn),
                    c.getLong(bytesSoFarColumn),
                    c.getString(uriColumn),
                    c.getString(titleColumn),
                    c.getString(localUriColumn),
                    c.getInt(statusColumn),
                    BrowserUtils.percentOf(c.getLong(bytesSoFarColumn),
                            c.getLong(totalSizeColumn))
            );
            results.add(r);
        }
        c.close();
        Collections.sort(results, (a, b) -> compareByIdDesc(a, b));
        // With records r0, r1, r2 the model becomes [r0, r1, true, r2]; two or fewer records get
        // no marker.
        final List<Object> model = new ArrayList<Object>(results);
        // an ad slot goes after the second entry
        if(model.size()>2){
           model.add(2,true);
        }
        if(!consumer.isDisposed()){
            consumer.onNext(model);
        }
    }
}
