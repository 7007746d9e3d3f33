/*
 * Tests the grid maker from start to end. A blank 600x900 PNG is passed with isFromDownload, the
 * cropper is confirmed, and its result is handed back. The tool then starts GridResultActivity
 * with "aspectRatio" set to "3:3". That screen must list nine tiles, and its button must save nine
 * PNGs in Pictures/FastSave named with a shared prefix, an underscore and the numbers 1 to 9.
 * names gives the polling loop and the final check the set of PNG names in that folder.
 */
package photo.video.instasaveapp.tools.gridMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import app.binding.ResultListBinding;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsGridTest {

    /** A picture from the downloads is cropped 3:3, split into nine tiles, and the tiles are saved numbered 1-9. */
    @Test
    public void pictureIsCroppedSplitAndSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File picked = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // The picture is fully transparent; only tile counts and file names are checked, not
            // pixels.
            Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GridMakerMainActivity tool = Robolectric.buildActivity(GridMakerMainActivity.class, new Intent(context, GridMakerMainActivity.class)
                .putExtra("isFromDownload", true).putExtra("imagePath", Uri.fromFile(picked).toString())).setup().get();
        Intent crop = shadowOf(tool).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        // The last child of the cropper's layout root is pressed as its confirm control.
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        shadowOf(tool).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        Intent result = shadowOf(tool).getNextStartedActivity();
        // "3:3" means three columns by three rows, which gives the nine tiles checked below.
        assertEquals("3:3", result.getStringExtra("aspectRatio"));

        GridResultActivity grid = Robolectric.buildActivity(GridResultActivity.class, result).setup().get();
        ResultListBinding tiles = ResultListBinding.bind(((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(9, tiles.recyclerView.getAdapter().getItemCount());
        tiles.button.performClick();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FastSave");
        // Tiles are saved asynchronously; this polls up to 200 times, 25 ms apart, until nine PNGs
        // exist.
        for (int i = 0; i < 200 && names(dir).size() < 9; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Set<String> names = names(dir);
        // The text before the first underscore of any saved name is taken as the shared prefix.
        // For example, if one file is "T_4.png", the check expects "T_1.png" up to "T_9.png".
        String time = names.iterator().next().split("_")[0];
        for (int n = 1; n <= 9; n++) assertTrue(names.contains(time + "_" + n + ".png"));
    }

    private static Set<String> names(File dir) {
        // File.list returns null when the folder does not exist yet; the empty set then keeps the
        // polling loop going instead of failing.
        String[] tiles = dir.list((d, name) -> name.endsWith(".png"));
        return tiles == null ? new HashSet<>() : new HashSet<>(Arrays.asList(tiles));
    }
}
