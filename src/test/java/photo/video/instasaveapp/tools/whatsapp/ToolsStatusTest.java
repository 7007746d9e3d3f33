/*
 * Tests the status saver against files on this machine. Storage is registered twice, under the
 * external-storage documents authority and under "media". This way the DocumentsContract queries
 * and the MediaStore inserts of the screens both read and write real files under the external
 * storage directory. The test writes a five-byte status into the statuses folder and opens
 * WAMainActivity. It answers the folder picker with a tree URI for that folder, waits until the
 * list shows the status, and opens it in WAMediaActivity. The viewer's playButton must copy the
 * file unchanged into Pictures/FastSave.
 */
package photo.video.instasaveapp.tools.whatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MediaItemBinding;
import app.util.AppPrefs;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photo.video.instasaveapp.R;

@RunWith(RobolectricTestRunner.class)
public class ToolsStatusTest {

    /** Stand-in for the platform's external-storage documents provider and MediaStore, over this machine's storage. */
    public static class Storage extends ContentProvider {
        /**
         * Every document id is "primary:" followed by a path relative to this folder.
         */
        static File root() { return Environment.getExternalStorageDirectory(); }

        /**
         * "media" URIs carry the absolute path that insert put into them. For document URIs, the
         * text after "primary:" is resolved against root(); for example, "primary:Android/media"
         * maps to root()/Android/media.
         */
        static File file(Uri uri) {
            if ("media".equals(uri.getAuthority())) return new File(uri.getPath());
            return new File(root(), DocumentsContract.getDocumentId(uri).substring("primary:".length()));
        }

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            File f = file(uri);
            // A URI ending in "/children" lists every entry of the folder, one row each; any other
            // URI gives a single row for the file itself.
            for (File each : uri.getPath().endsWith("/children") ? f.listFiles() : new File[] {f}) {
                // Only the requested columns are filled; a column not handled below stays null.
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    switch (columns[i]) {
                        // Relativizing against root() gives ids that file() maps back to the same
                        // file.
                        case Document.COLUMN_DOCUMENT_ID: row[i] = "primary:" + root().toPath().relativize(each.toPath()); break;
                        case Document.COLUMN_DISPLAY_NAME: row[i] = each.getName(); break;
                        // Every entry that is not a folder is reported as image/jpeg, whatever its
                        // content.
                        case Document.COLUMN_MIME_TYPE: row[i] = each.isDirectory() ? Document.MIME_TYPE_DIR : "image/jpeg"; break;
                        // Each row reports the same flags: its folder accepts new documents and it
                        // can be written.
                        case Document.COLUMN_FLAGS: row[i] = Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_WRITE; break;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            File dir = Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            dir.mkdirs();
            return Uri.parse("content://media" + new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens the file the URI maps to, with the access that the mode string asks for.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * getType gives no type; delete and update change nothing and report zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The user gives the app WhatsApp's status folder; its status is listed and saved to Pictures/FastSave. */
    @Test
    public void statusFromTheChosenFolderIsListedAndSaved() throws Exception {
        // The two registrations route the picker's tree URIs and the MediaStore inserts to
        // Storage.
        Robolectric.buildContentProvider(Storage.class).create("com.android.externalstorage.documents");
        Robolectric.buildContentProvider(Storage.class).create("media");
        AppPrefs.setWaPath("");
        File statuses = new File(Storage.root(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        // The folder is created at the same path that the tree URI below names.
        statuses.mkdirs();
        byte[] status = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        // The five bytes are compared byte for byte with the saved copy at the end.
        Files.write(new File(statuses, "a1.jpg").toPath(), status);

        WAMainActivity wa = Robolectric.buildActivity(WAMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The permission button starts the folder picker; its intent is answered below with the
        // tree URI.
        wa.findViewById(R.id.permissionButton).performClick();
        Intent pick = shadowOf(wa).getNextStartedActivity();
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents",
                "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        shadowOf(wa).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
        RecyclerView list = wa.findViewById(R.id.statusList);
        // The status list fills asynchronously; each pass idles the looper and lays the list out
        // so rows appear, polling up to 200 times.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1000, 2000);
            list.layout(0, 0, 1000, 2000);
        }
        // Only one file exists in the folder, so exactly one status must be listed.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();

        WAMediaActivity viewer = Robolectric.buildActivity(WAMediaActivity.class, shadowOf(wa).getNextStartedActivity()).setup().get();
        MediaItemBinding.bind(((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).playButton.performClick();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FastSave");
        // dir.list() is null until the folder exists, so both null and empty keep the loop
        // waiting.
        for (int i = 0; i < 200 && (dir.list() == null || dir.list().length == 0); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first file in the folder is taken as the saved status; equal bytes show it was
        // copied unchanged.
        assertArrayEquals(status, Files.readAllBytes(dir.listFiles()[0].toPath()));
    }
}
