/*
 * Tests the video editor's path from Downloads through to an exported file. The shared helper
 * registers fake tracks for a cached clip and starts the first screen with that clip. It then
 * checks the hand-off to the editor, runs Save and confirm, polls until the saved screen is
 * started, and finally starts that screen itself. The two tests differ only in whether an audio
 * track exists and whether "No Audio" is chosen, and both compare the output bytes with the video
 * track's bytes.
 */
package com.example.newfastsave.editVideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import photo.video.instasaveapp.R;

/** The video editor as Downloads opens it: the video goes to the editor, Save -> OK exports it to the app's movie
 *  folder through the platform's extractor and muxer (Robolectric's: they hand the track bytes through) and opens
 *  SavedVideoActivity; "No Audio" leaves the audio track out of the file. */
@RunWith(RobolectricTestRunner.class)
public class EditorsVideoTest {

    /**
     * These bytes are both the clip's file content and the sample data of its video track. An
     * export that writes only the video track therefore reproduces exactly this array.
     */
    private static final byte[] VIDEO = "\0\0\0\u0018ftypmp42 video samples".getBytes(StandardCharsets.ISO_8859_1);

    /**
     * Returns the intent that started SavedVideoActivity, so callers can read its "path" extra.
     * withAudio adds a second track to the clip, and noAudio chooses "No Audio" before saving.
     */
    private static Intent export(boolean withAudio, boolean noAudio) throws Exception {
        // Track registrations are static and keyed by data source, so they are cleared here to
        // keep an earlier test's tracks off the same cached path.
        ShadowMediaExtractor.reset();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), VIDEO);
        DataSource source = DataSource.toDataSource(video.getPath());
        // The extractor will report these tracks for any read of this path, whatever the file
        // actually holds.
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 64, 64), VIDEO);
        if (withAudio) {
            // The audio track is given different sample bytes, so its presence in the output would
            // break the byte comparison in the callers.
            ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1),
                    "audio samples".getBytes(StandardCharsets.ISO_8859_1));
        }
        // With isFromDownload set, the first screen is expected to forward straight to the editor,
        // which the next assertion checks.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EditVideoMainActivity.class)
                .putExtra("isFromDownload", true)
                .putExtra("videoPath", Uri.fromFile(video).toString());
        // setup() drives the activity through create, start and resume, and any activity it starts
        // is recorded rather than launched.
        Activity main = Robolectric.buildActivity(EditVideoMainActivity.class, start).setup().get();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), edit.getComponent().getClassName());

        // The editor is built from the forwarded intent. A finishing editor would mean it rejected
        // the video path.
        Activity editor = Robolectric.buildActivity(VideoEditActivity.class, edit).setup().get();
        assertFalse(editor.isFinishing());
        // Choosing "No Audio" must happen before Save, because the export reads the choice when it
        // runs.
        if (noAudio) editor.findViewById(R.id.rbAudioNo).performClick();
        editor.findViewById(R.id.btnSave).performClick();
        // Save only opens a confirmation dialog, and the export begins from its confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        Intent saved = null;
        // The result appears only after work queued outside this call. Each round runs pending
        // main-looper tasks, checks for a started activity, and waits 50 ms, for at most 100
        // rounds, roughly 5 seconds.
        for (int i = 0; i < 100 && saved == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            saved = shadowOf(editor).getNextStartedActivity();
            if (saved == null) Thread.sleep(50);
        }
        assertNotNull("the video was not exported", saved);
        assertEquals(SavedVideoActivity.class.getName(), saved.getComponent().getClassName());
        // The saved screen is also built, to show it accepts the intent the editor produced.
        Activity shown = Robolectric.buildActivity(SavedVideoActivity.class, saved).setup().get();
        assertFalse(shown.isFinishing());
        return saved;
    }

    @Test
    public void videoFromDownloadsIsExportedAndShown() throws Exception {
        File out = new File(export(false, false).getStringExtra("path"));
        // The export must land in a folder named FastSave.
        assertEquals("FastSave", out.getParentFile().getName());
        assertArrayEquals(VIDEO, Files.readAllBytes(out.toPath()));
    }

    @Test
    public void noAudioLeavesTheAudioTrackOut() throws Exception {
        File out = new File(export(true, true).getStringExtra("path"));
        // There is an audio track here, so only its omission lets the output equal the video bytes
        // alone.
        assertArrayEquals(VIDEO, Files.readAllBytes(out.toPath()));
    }
}
