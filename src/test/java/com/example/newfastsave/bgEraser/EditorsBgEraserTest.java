package com.example.newfastsave.bgEraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import photo.video.instasaveapp.R;
import photo.video.instasaveapp.TestHost;
import photo.video.instasaveapp.tools.resizePhoto.ResizePhotoResultActivity;
import utils.ViewUtils;

/** The background eraser, opened from a download with its picture: the cut-out comes on the first DP background,
 *  Save writes the picture (with the whole cut-out) to the app's folder and opens it on the result screen. */
@RunWith(RobolectricTestRunner.class)
public class EditorsBgEraserTest {

    /**
     * Polls up to 100 rounds. Each round advances the main looper's clock by 100 ms and then
     * sleeps 20 ms so work running off the main thread can post back. Returns null if nothing was
     * started by then.
     */
    private static Intent waitForStart(ShadowActivity shadow) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            started = shadow.getNextStartedActivity();
            if (started == null) Thread.sleep(20);
        }
        return started;
    }

    @Test
    public void pictureFromDownloadSavesAndOpensTheResult() throws Exception {
        // A 16x16 all-red PNG. Every pixel is red, so counting red pixels in the saved file shows
        // whether the whole cut-out came through.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "person.png");
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent fromDownload = new Intent(RuntimeEnvironment.getApplication(), BgEraserMainActivity.class)
                .putExtra("isFromDownload", true)
                .putExtra("imagePath", Uri.fromFile(picture).toString());
        // With isFromDownload set, creating the main screen forwards the picture straight to the
        // editor.
        BgEraserMainActivity main = Robolectric.buildActivity(BgEraserMainActivity.class, fromDownload).setup().get();
        Intent toEditor = shadowOf(main).getNextStartedActivity();
        assertEquals(BgEraserActivity.class.getName(), toEditor.getComponent().getClassName());

        BgEraserActivity editor = Robolectric.buildActivity(BgEraserActivity.class, toEditor).setup().get();
        View dpList = editor.findViewById(R.id.llDp);
        // The DP list shows only once the cut-out is ready, which happens off the main thread, so
        // wait up to 100 rounds for it.
        for (int i = 0; i < 100 && dpList.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("the cut-out did not come on the DP background", View.VISIBLE, dpList.getVisibility());

        ShadowActivity shadow = shadowOf(editor);
        editor.findViewById(R.id.ivSave).performClick();
        Intent result = waitForStart(shadow);
        assertNotNull("the picture was not saved", result);
        assertEquals(ResizePhotoResultActivity.class.getName(), result.getComponent().getClassName());
        File saved = new File(result.getStringExtra("image"));
        assertTrue(saved.length() > 0);
        assertEquals("FastSave", saved.getParentFile().getName());
        Bitmap savedPicture = android.graphics.BitmapFactory.decodeFile(saved.getPath());
        int red = 0;
        for (int x = 0; x < savedPicture.getWidth(); x++)
            for (int y = 0; y < savedPicture.getHeight(); y++)
                if (savedPicture.getPixel(x, y) == Color.RED) red++;
        // Exact colour match: all 16 * 16 = 256 pixels must be Color.RED, so any scaling, blending
        // or cropping of the cut-out fails here.
        assertEquals("the whole cut-out is in the saved picture", 16 * 16, red);
        // Save finishes the editor once the result screen is started.
        assertTrue(editor.isFinishing());

        Activity shown = Robolectric.buildActivity(ResizePhotoResultActivity.class, result).setup().get();
        assertFalse(shown.isFinishing());
    }

    /** The camera's photo opens in the editor, also when the screen was made again while the camera app was in front. */
    @Test
    public void cameraPhotoOpensInTheEditorAfterTheScreenIsRecreated() throws Exception {
        // The public folders and external storage are joined as on a device, and the file provider
        // roots known so far are forgotten, so the camera file can be shared.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        TestHost.forgetFileProviderRoots();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ViewUtils.INSTANCE.getStoragePermission());
        ActivityController<BgEraserMainActivity> screen = Robolectric.buildActivity(BgEraserMainActivity.class).setup();
        screen.get().findViewById(R.id.btnCamera).performClick();
        // The request code is needed to deliver the camera's result to the recreated screen's
        // registry.
        int camera = shadowOf(screen.get()).getNextStartedActivityForResult().requestCode;

        // recreate() destroys the screen and builds a new one, so the path given to the camera
        // must survive into the new instance.
        BgEraserMainActivity recreated = screen.recreate().get();
        // The data is null because the camera writes into the file it was given and returns
        // nothing in the result.
        recreated.getActivityResultRegistry().dispatchResult(camera, Activity.RESULT_OK, null);
        Intent toEditor = shadowOf(recreated).getNextStartedActivity();
        assertEquals(BgEraserActivity.class.getName(), toEditor.getComponent().getClassName());
        // The file exists only if the path handed to the camera is the one that reaches the
        // editor.
        assertTrue(new File(Uri.parse(toEditor.getStringExtra("imagePath")).getPath()).exists());
    }
}
