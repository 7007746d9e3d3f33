/*
 * Runs the download service on one intent under Robolectric and checks the results. Three local
 * files, given as file URIs with target names, should be copied into the picture and movie
 * folders, and a name with a parent step must not land outside them. A completion notification
 * must be posted on a channel that exists.
 */
package com.dalnera.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The background download service writes the files it is given to Pictures/InstaSave and Movies/InstaSave. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    /**
     * Writes the bytes into the app cache and returns the file, whose URI then serves as a
     * download source.
     */
    private static File source(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void writesTheGivenFilesAndReportsCompletion() throws Exception {
        // Points the public directories at the emulated external storage, so the written files can
        // be read back below.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ArrayList<MediaItem> items = new ArrayList<>();
        // The appended query checks that the source is still read despite the extra part. The last
        // argument picks the folder: false here and for the third item means Pictures, and true
        // for the video means Movies.
        items.add(new MediaItem(source("a.jpg", new byte[]{1, 2, 3}).toURI() + "?size=big", "post_a.jpg", false));
        items.add(new MediaItem(source("b.mp4", new byte[]{4, 5}).toURI().toString(), "post_b.mp4", true));
        items.add(new MediaItem(source("c.jpg", new byte[]{6}).toURI().toString(), "../escape.jpg", false));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadIntentService.class)
                .putParcelableArrayListExtra("listSources", items);

        // startCommand hands the intent to the service, which does its work on the IntentService
        // worker thread.
        ServiceController<DownloadIntentService> service =
                Robolectric.buildService(DownloadIntentService.class, intent).create().startCommand(0, 1);
        // as on a device, the IntentService runs the intent on its own worker thread: wait for it
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().startsWith("IntentService[")) shadowOf(looper).idle();
        }

        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "InstaSave");
        File movies = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "InstaSave");
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(pictures, "post_a.jpg").toPath()));
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(new File(movies, "post_b.mp4").toPath()));
        // a name that leads out of the folder is refused
        assertFalse(new File(pictures.getParentFile(), "escape.jpg").exists());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is taken as the completion one.
        Notification done = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Download Completed", done.extras.getString(Notification.EXTRA_TITLE));
        // Android 8 and later show a notification only on a channel that exists
        assertNotNull(manager.getNotificationChannel(done.getChannelId()));
        service.destroy();
    }
}
