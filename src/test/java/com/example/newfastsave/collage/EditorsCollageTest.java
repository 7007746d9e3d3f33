/*
 * Drives the collage screens under Robolectric. The first test starts the main screen with file
 * paths, as Downloads does, follows it to the editor and presses Save, then waits for the result
 * screen and a saved file that decodes. The second test answers the main screen's picker with
 * content URIs served by PicturesProvider and checks which paths reach the editor.
 */
package com.example.newfastsave.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photo.video.instasaveapp.R;
import utils.ViewUtils;

/** The collage maker as Downloads opens it: two pictures go to the editor, Save writes the collage to the app's
 *  picture folder and opens it in CollageResultActivity. Picked pictures go to the editor by their files. */
@RunWith(RobolectricTestRunner.class)
public class EditorsCollageTest {

    @Test
    public void picturesFromDownloadsMakeASavedCollage() throws Exception {
        // Writes two 16×16 PNGs, solid red and solid blue, to the cache so the editor has real
        // files to load.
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
        // With isFromDownload set, the main screen must start the editor right away, passing the
        // same list under imagesPath.
        Activity main = Robolectric.buildActivity(CollageMainActivity.class, start).setup().get();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(CollageEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(paths, edit.getStringArrayListExtra("imagesPath"));

        Activity editor = Robolectric.buildActivity(CollageEditActivity.class, edit).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.btnSave).performClick();
        Intent result = null;
        // Allows up to 100 rounds of 50 ms, about five seconds, for the save to start the result
        // screen. Each round runs what is queued on the main looper and then looks for a started
        // activity, since idling alone only runs work that is already queued.
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(editor).getNextStartedActivity();
            if (result == null) Thread.sleep(50);
        }
        assertNotNull("the collage was not saved", result);
        assertEquals(CollageResultActivity.class.getName(), result.getComponent().getClassName());
        File saved = new File(result.getStringExtra("filePath"));
        assertEquals("FastSave", saved.getParentFile().getName());
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
        // The editor must be finishing once it has started the result screen.
        assertTrue(editor.isFinishing());

        // The result screen must start from this intent and stay open.
        Activity shown = Robolectric.buildActivity(CollageResultActivity.class, result).setup().get();
        assertFalse(shown.isFinishing());
    }

    @Test
    public void pickedPicturesWithoutAFileAreLeftOut() {
        Robolectric.setupContentProvider(PicturesProvider.class, "pictures");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ViewUtils.INSTANCE.getStoragePermission());
        Activity main = Robolectric.buildActivity(CollageMainActivity.class).setup().get();
        // The click must start the picker; receiveResult below answers that intent.
        main.findViewById(R.id.toolbarCardActionButton).performClick();
        ClipData picked = ClipData.newRawUri("", Uri.parse("content://pictures/a.png"));
        // Four picks in order: a.png, cloud (a row without a file), gone (no row) and b.png.
        for (String name : new String[]{"cloud", "gone", "b.png"}) picked.addItem(new ClipData.Item(Uri.parse("content://pictures/" + name)));
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(CollageEditActivity.class.getName(), edit.getComponent().getClassName());
        // Only picks whose row gives a file path reach the editor, in the order picked.
        assertEquals(Arrays.asList("/pictures/a.png", "/pictures/b.png"), edit.getStringArrayListExtra("imagesPath"));
    }

    /** A picture provider: a file for each name, a row without a file for "cloud", no row for "gone". */
    public static class PicturesProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The only column is _data, holding the file path; cloud gets a null value and gone
            // gets an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            String name = uri.getLastPathSegment();
            if (!name.equals("gone")) cursor.addRow(new Object[]{name.equals("cloud") ? null : "/pictures/" + name});
            return cursor;
        }

        /**
         * The remaining members are stubs; onCreate returns true so the provider counts as
         * started.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }
}
