/*
 * Loads the picture at the path from the extra with Glide. When the button is pressed, it shares
 * the picture through ACTION_SEND to one fixed target package, granting read access through a
 * FileProvider content URI.
 */
package photo.video.instasaveapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.File;

// Repost: shows the saved picture of the extra filePath and hands it to the Instagram app.
public class RepostActivity extends AppCompatActivity {
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repost);
        filePath = getIntent().getStringExtra("filePath");
        Glide.with(this).load(new File(filePath)).fitCenter().into((ImageView) findViewById(R.id.repost_image));
        findViewById(R.id.repost_button).setOnClickListener(v -> repost());
    }

    private void repost() {
        // The FileProvider authority used here is the package name. The manifest's provider must
        // declare that same authority and a path that covers this file, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName(), new File(filePath));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.setPackage("com.dalnera.android");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // If the target package isn't installed, startActivity throws
            // ActivityNotFoundException, which is caught here and shown as a toast.
            startActivity(shareIntent);
        } catch (Exception e) {
            Toast.makeText(this, R.string.str_install_instagram, Toast.LENGTH_LONG).show();
        }
    }
}
