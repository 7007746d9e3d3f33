package com.example.newfastsave.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photo.video.instasaveapp.R;

/** The collage maker as Downloads opens it: two pictures go to the editor, Save writes the collage to the app's
 *  picture folder and opens it in CollageResultActivity. */
@RunWith(RobolectricTestRunner.class)
public class EditorsCollageTest {

    @Test
    public void picturesFromDownloadsMakeASavedCollage() throws Exception {
        // Two 16x16 PNGs, one red and one blue, in the cache folder; their paths go in as pathList
        // in this order.
        ArrayList<String> paths = new ArrayList<>();
        int[] colors = {Color.RED, Color.BLUE};
        for (int i = 0; i < colors.length; i++) {
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "collage" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(picture.getPath());
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CollageMainActivity.class)
                .putExtra("isFromDownload", true)
                .putStringArrayListExtra("pathList", paths);
        Activity main = Robolectric.buildActivity(CollageMainActivity.class, start).setup().get();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(CollageEditActivity.class.getName(), edit.getComponent().getClassName());
        // The main screen forwards the same list, in the same order, under the key imagesPath.
        assertEquals(paths, edit.getStringArrayListExtra("imagesPath"));

        // visible() attaches the window so the collage views are laid out before Save draws them.
        Activity editor = Robolectric.buildActivity(CollageEditActivity.class, edit).setup().visible().get();
        // Runs the work the editor posted while starting.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.btnSave).performClick();
        Intent result = null;
        // Save runs off the main thread. This polls up to 100 rounds of idle plus a 50 ms sleep
        // for the result screen.
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(editor).getNextStartedActivity();
            if (result == null) Thread.sleep(50);
        }
        assertNotNull("the collage was not saved", result);
        assertEquals(CollageResultActivity.class.getName(), result.getComponent().getClassName());
        File saved = new File(result.getStringExtra("filePath"));
        assertEquals("FastSave", saved.getParentFile().getName());
        // A non-null decode means a readable image file was written.
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        assertTrue(editor.isFinishing());

        Activity shown = Robolectric.buildActivity(CollageResultActivity.class, result).setup().get();
        assertFalse(shown.isFinishing());
    }
}
