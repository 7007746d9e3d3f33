/*
 * Reads a file path from the "savedFilePath" extra, shows that file in the preview through Glide,
 * and wires back and share buttons. The share button turns the same path into a content URI and
 * opens a chooser with it.
 */
package com.example.newfastsave.storyArt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import base.BaseStoryActivity;

import com.bumptech.glide.Glide;

import databinding.StoryResultBinding;

import java.io.File;

// Shows the story saved at the extra "savedFilePath" and shares it.
public final class StoryResultActivity extends BaseStoryActivity {

    private StoryResultBinding binding;

    private static void onShareClick(StoryResultActivity activity, String filePath, View view) {
        try {
            // The authority is the package name, so a FileProvider with exactly that authority and
            // a path covering this file must exist. Otherwise getUriForFile throws, the catch
            // below swallows it, and no chooser appears.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName(), new File(filePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The receiving app gets read access to the content URI only through this flag.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Share:"));
        } catch (Exception e) {}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = StoryResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String filePath = getIntent().getStringExtra("savedFilePath");
        // A missing extra closes the screen before any view is loaded or wired.
        if (filePath == null) {
            finish();
            return;
        }

        Glide.with(this)
                .load(new File(filePath))
                .into(binding.ivPreview);

        binding.btnBack.setOnClickListener(view -> finish());
        binding.btnShare.setOnClickListener(view -> onShareClick(this, filePath, view));
    }
}
