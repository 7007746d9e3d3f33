/*
 * Downloads queued lists of media items into the public Pictures and Movies folders on external
 * storage, with one progress notification per queued request. Each start command raises a pending
 * counter, and the worker thread's onHandleIntent lowers it, picks a new notification id and runs
 * downloadMedia, which streams each item to disk and reports through updateProgress. A repeating
 * timer sets a flag every 500 ms so that at most one progress notification is posted per tick. A
 * broadcast from the notification's Cancel action sets a flag that the copy loop polls. onCreate
 * must build the notification objects, timer and receiver before any intent is handled, and
 * onDestroy releases the receiver and timer.
 */
package com.dalnera.data;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import photo.video.instasaveapp.MyDownloadsActivity;
import photo.video.instasaveapp.R;

public class DownloadIntentService extends IntentService {

    /**
     * Id of the notification for the request being processed; it is replaced for each intent and
     * also read by the cancel receiver on the main thread.
     */
    int notificationId = 1;
    /**
     * Broadcast fired by the Cancel action; it is built once in onCreate and attached again
     * whenever downloadMedia rebuilds the action list.
     */
    PendingIntent cancelIntent;
    /**
     * Set by cancelReceiver, polled by the copy loop, and reset at the start of each intent, so a
     * cancel stops only the current request.
     */
    boolean cancelRequested;
    // Allows a progress notification update at most every timer tick.
    TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            progressUpdatePending = true;
        }
    };
    /**
     * Set on the timer thread and cleared by updateProgress on the worker thread; it starts false,
     * so nothing is posted before the first tick at 500 ms.
     */
    boolean progressUpdatePending;
    Timer updateTimer;
    /**
     * Started requests not yet taken by onHandleIntent; the request being downloaded is no longer
     * counted.
     */
    private int pendingTasks = 0;
    /**
     * A matching broadcast removes the notification at once, while the download loop only notices
     * the flag at its next read.
     */
    BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.marothiatechs.foregroundservice.action.stopdownloadtask")) {
                cancelRequested = true;
                //Cancel the persistent notification.
                notificationManager.cancel(notificationId);
            }
        }
    };

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * IntentService takes a worker thread name; an empty one is passed.
     */
    public DownloadIntentService() {
        super("");
    }

    /**
     * Only values[0] is read, as {1-based item number, item count, percent}. Calls arriving
     * between timer ticks are dropped, so rapid calls from the read loop collapse into one update
     * per 500 ms.
     */
    private void updateProgress(Integer[]... values) {
        int currentPostItem = values[0][0];
        int totalPostItems = values[0][1];
        int progress = values[0][2];
        if (this.progressUpdatePending) {
            this.progressUpdatePending = false;
            this.notificationBuilder.setContentTitle("Downloading " + currentPostItem + "/" + totalPostItems);
            this.notificationBuilder.setContentText(progress + "% completed");
            if (pendingTasks > 0) {
                this.notificationBuilder.setSubText(pendingTasks + " tasks in queue");
            }
            this.notificationManager.notify(this.notificationId, this.notificationBuilder.build());
        }
    }

    /**
     * onHandleIntent removes the notification on FAILED or CANCELLED, so only SUCCEEDED leaves the
     * completion notification showing.
     */
    private enum DownloadStatus {

        FAILED, SUCCEEDED, CANCELLED

    }

    /**
     * Both paths are resolved canonically, so ".." segments are collapsed and symlinks followed
     * before comparing. The appended separator stops a sibling such as ".../InstaSave2/x" from
     * matching ".../InstaSave".
     */
    private static boolean isInsideDir(File file, File dir) throws IOException {
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * Timeouts and IOExceptions are handled per item and the loop goes on, so the method still
     * returns SUCCEEDED after them. Any other exception returns FAILED, and a cancel returns
     * CANCELLED. It relies on onCreate having created the notification builder and manager.
     */
    public DownloadStatus downloadMedia(ArrayList<MediaItem> urlsList) {

        int totalSize = urlsList.size();

        this.notificationBuilder.setContentTitle("Downloading");
        this.notificationBuilder.setContentText("Connecting..");
        if (this.pendingTasks > 0) {
            this.notificationBuilder.setSubText(this.pendingTasks + " posts in a queue");
        }
        // The builder is shared across requests, so its actions are cleared before Cancel is added
        // again; otherwise Cancel buttons would pile up.
        this.notificationBuilder.mActions.clear();
        this.notificationBuilder.addAction(new NotificationCompat.Action(R.drawable.downloads_cancel, "Cancel", this.cancelIntent));
        this.notificationBuilder.setSmallIcon(R.drawable.download_icon);
        this.notificationManager.notify(this.notificationId, this.notificationBuilder.build());

        // Both folders are prepared before any item is handled, whatever the mix of photos and
        // videos.
        File picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/InstaSave");
        if (!picturesDir.exists()) {
            picturesDir.mkdirs();

        }

        File videosDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/InstaSave");
        if (!videosDir.exists()) {
            videosDir.mkdirs();

        }
        int progress = 0;
        for (int i = 0; i < totalSize; i++) {
            MediaItem currMediaItem = urlsList.get(i);
            File file = null;
            try {
                String link = urlsList.get(i).url;
                int questionMarkIndex = link.indexOf("?");
                if (questionMarkIndex != -1) {
                    link = link.substring(0, questionMarkIndex);
                }
                String destinationDir;
                if (currMediaItem.isVideo) {
                    destinationDir = videosDir.toString();
                } else {
                    destinationDir = picturesDir.toString();
                }
                File target = new File(destinationDir + "/" + currMediaItem.fileName);
                // A name such as "../x.jpg" is rejected here. file is still null, so the catch
                // below deletes nothing and the loop moves on to the next item.
                if (!isInsideDir(target, new File(destinationDir))) {
                    throw new IOException("Invalid file name: " + currMediaItem.fileName);
                }
                file = target;
                // A file that already exists under this name is kept and not fetched again.
                if (!file.exists()) {
                    URL url = new URL(link);
                    URLConnection conn = url.openConnection();
                    // A connect or read that stalls past 10 seconds ends in the
                    // SocketTimeoutException handler below.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.connect();
                    int lenghtOfFile = conn.getContentLength();
                    InputStream input = new BufferedInputStream(conn.getInputStream(), 8192);
                    OutputStream output = new FileOutputStream(file);
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    updateProgress(new Integer[][]{new Integer[]{i + 1, totalSize, progress}});
                    while ((count = input.read(data)) != -1) {
                        // The flag is checked after each read and before writing, so a chunk read
                        // when the cancel arrives is not written.
                        if (this.cancelRequested) {
                            break;
                        }
                        total += count; 

                        // Percent of the reported length read so far: 512 bytes of 2048 gives 512
                        // * 100 / 2048 = 25. total is a long, so total * 100 cannot overflow an
                        // int on large files.
                        progress = (int) (total * 100 / lenghtOfFile);
                        updateProgress(new Integer[][]{new Integer[]{i + 1, totalSize, progress}});
                        output.write(data, 0, count);
                    }

                    // Cancelling deletes this item's partial file and returns without touching the
                    // items after it.
                    if (this.cancelRequested) {
                        //Delete the partially downloaded file.
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                        return DownloadStatus.CANCELLED;
                    }
                    if (!currMediaItem.isVideo)
                        MediaScanner.scanFile(getApplicationContext(), file, "image/*");
                    else
                        MediaScanner.scanFile(getApplicationContext(), file, "video/*");

                    output.flush();
                    output.close();
                    input.close();
                }else{
                    updateProgress(new Integer[][]{new Integer[]{i + 1, totalSize, (i % 2 == 0)?100:0}});
                }
            } catch (SocketTimeoutException t) {
                if (file != null && file.exists()) {
                    file.delete();
                }
            } catch (IOException io) {
                if (file != null && file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                if (file != null && file.exists()) {
                    file.delete();
                }
                FirebaseCrashlytics.getInstance().recordException(e);
                return DownloadStatus.FAILED;
            }

        }
        // The same notification id switches to a tappable completion state. Auto-cancel together
        // with the content intent from onCreate opens the downloads screen, and with no actions
        // the Cancel button disappears.
        this.notificationBuilder.setContentTitle("Download Completed");
        this.notificationBuilder.setAutoCancel(true);
        this.notificationBuilder.setSubText("");
        this.notificationBuilder.setSmallIcon(R.drawable.notif_tick);
        this.notificationBuilder.setContentText("Click to view Downloads!");
        this.notificationBuilder.mActions.clear();
        this.notificationManager.notify(this.notificationId, this.notificationBuilder.build());
        return DownloadStatus.SUCCEEDED;

    }


    @Override
    public void onCreate() {
        PendingIntent notificationClickIntent = PendingIntent.getActivity(this, 0, new Intent(this, MyDownloadsActivity.class), PendingIntent.FLAG_IMMUTABLE);
        this.cancelIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.marothiatechs.foregroundservice.action.stopdownloadtask"), PendingIntent.FLAG_IMMUTABLE);
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            this.notificationManager.createNotificationChannel(new NotificationChannel("downloads", "Downloads", NotificationManager.IMPORTANCE_LOW));
        this.notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "downloads");
        this.notificationBuilder
                .setContentTitle("Download")
                .setContentIntent(notificationClickIntent)
                .setContentText("Download starting")
                .setSmallIcon(R.drawable.download_icon)
                .addAction(new NotificationCompat.Action(R.drawable.downloads_cancel, "Cancel", this.cancelIntent));
        // The first tick comes after 500 ms, then one every 500 ms.
        if (this.updateTimer == null) {
            this.updateTimer = new Timer();
            this.updateTimer.scheduleAtFixedRate(this.updateTask, 500, 500);
        }
        IntentFilter cancelIntentFilter = new IntentFilter("com.marothiatechs.foregroundservice.action.stopdownloadtask");
        // The receiver is registered as not exported, for the same action that the Cancel
        // PendingIntent broadcasts.
        ContextCompat.registerReceiver(this, this.cancelReceiver, cancelIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        // Failures in either cleanup step are ignored, so super.onDestroy is still reached.
        try {
            unregisterReceiver(this.cancelReceiver);
        } catch (Exception e) {
        }
        try {
            this.updateTask.cancel();
            this.updateTimer.cancel();
        } catch (Exception e2) {
        }
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Reset so that a cancel aimed at an earlier request does not stop this one.
        this.cancelRequested = false;
        pendingTasks--;
        // The current time cut to an int gives each request its own id, so completion
        // notifications from earlier requests stay when a new one appears.
        this.notificationId = (int) System.currentTimeMillis(); // a separate notification for each download

        DownloadStatus status = downloadMedia(intent.getParcelableArrayListExtra("listSources"));

        if (status == DownloadStatus.CANCELLED || status == DownloadStatus.FAILED) {
            //Cancel the persistent notification.
            notificationManager.cancel(this.notificationId);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on the main thread before the intent is queued, so the count includes this request
        // until onHandleIntent starts it.
        pendingTasks++;
        return super.onStartCommand(intent, flags, startId);
    }
}
