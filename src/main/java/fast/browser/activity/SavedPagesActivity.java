/*
 * Lists saved .mht pages from the saved-pages directory and lets the user pick one, returning it
 * to the caller as an activity result. Files are read from disk into a ChangeObserver adapter, and
 * each row shows the name, modified date and size. A tap returns that page. A long press offers
 * delete, copy path or share path. A delete reloads the list from disk and updates the empty-state
 * text.
 */
package fast.browser.activity;

import photo.video.instasaveapp.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ChangeObserver;
import adapter.ItemViewHolder;
import base.BaseActivity;
import app.util.AppPrefs;
import app.util.BrowserUtils;
import app.util.DialogHelper;

import fast.browser.views.NightModeTextView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SavedPagesActivity extends BaseActivity implements View.OnClickListener {
    private NightModeTextView emptyText;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private RecyclerView recyclerView;
    private ChangeObserver fileAdapter;

    /**
     * Filter for listFiles: keeps only names ending in lowercase ".mht", so "page.MHT" is left
     * out.
     */
    private static boolean isMhtFile(File dir, String name) {
        return name != null && name.endsWith(".mht");
    }

    /**
     * Sends the file's URI string under the "path" extra with RESULT_OK, then finishes, so the
     * caller receives it in its result handler.
     */
    private void returnSelectedFile(File selectedFile, View view) {
        Uri selectedFileUri = Uri.fromFile(selectedFile);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("path", selectedFileUri.toString());
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Returning true marks the long press as handled.
     */
    private boolean onFileLongClick(File manageFile, View view) {
        showFileOptions(manageFile);
        return true;
    }

    private void bindFileItem(DateFormat dateFormat, File manageFile, ItemViewHolder itemViewHolder) {
        String fileName = manageFile.getName();
        // replace strips every ".mht" occurrence from the title, so "news.mht" shows as "news".
        // The date uses the shared dd/MM/yyyy formatter, for example 05/03/2021.
        itemViewHolder.setText(R.id.title_text, fileName.replace(".mht", "")).setText(R.id.date_text, dateFormat.format(new Date(manageFile.lastModified()))).setText(R.id.size_text, BrowserUtils.formatFileSize(manageFile.length())).setOnClickListener(R.id.view_layout, view -> returnSelectedFile(manageFile, view)).setOnLongClickListener(R.id.view_layout, view -> onFileLongClick(manageFile, view));
    }

    /**
     * which is the tapped index in the options dialog: 0 is Delete, 1 is Copy and 2 is Share,
     * matching the array order in showFileOptions. Reordering that array changes which action
     * runs. Copy and share pass the path as text, not the file.
     */
    private void onFileOptionSelected(File manageFile, DialogInterface dialogInterface, int which) {
        String filePath = Uri.parse(manageFile.getPath()).toString();
        if (which != 0) {
            if (which != 1) {
                if (which == 2) {
                    BrowserUtils.shareText(this, filePath);
                    return;
                }
                return;
            }
            BrowserUtils.copyToClipboard(this, filePath);
            return;
        }
        // After a delete, the whole list is rebuilt from disk instead of one row being removed,
        // and the empty text is checked again in case that was the last file.
        BrowserUtils.deleteAndRescan(manageFile.getPath());
        fileAdapter.setItems(listSavedFiles());
        updateEmptyState();
    }

    public void initViews() {
        this.topLayout = findViewById(R.id.topLayout);
        this.bottomLayout = findViewById(R.id.bottomLayout);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.emptyText = findViewById(R.id.empty_text);
        findViewById(R.id.back).setOnClickListener(this);
    }

    /**
     * Reads the directory on each call, so the list reflects the disk at that moment.
     * File.listFiles does not guarantee any order.
     */
    public List listSavedFiles() {
        return BrowserUtils.listOf(new File(BrowserUtils.getSavedPagesDirectory()).listFiles((dir, name) -> isMhtFile(dir, name)));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_saved_pages);
        initViews();
        applyTheme(AppPrefs.isNightMode());
        // Must follow initViews, because setupFileList uses recyclerView and emptyText.
        setupFileList();
    }

    public void applyTheme(boolean isNightMode) {
        int i;
        LinearLayout linearLayout = this.bottomLayout;
        if (isNightMode) {
            i = BrowserUtils.COLOR_DARK_SURFACE;
        } else {
            i = BrowserUtils.COLOR_WHITE;
        }
        linearLayout.setBackgroundColor(i);
        this.topLayout.setBackgroundColor(isNightMode ? BrowserUtils.COLOR_SLATE : BrowserUtils.COLOR_PINK_WHITE);
    }

    public void setupFileList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One formatter is created here and captured by the bind lambda, so every row reuses it.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        fileAdapter = ChangeObserver.create().register(R.layout.list_web_capture_file, File.class, (item, itemViewHolder) -> bindFileItem(dateFormat, (File) item, itemViewHolder)).setItems(listSavedFiles()).attachTo(recyclerView);
        updateEmptyState();
    }

    public void showFileOptions(File manageFile) {
        DialogHelper.createAlertBuilder(this).setItems(new String[]{getString(R.string.delete), getString(R.string.copy), getString(R.string.share)}, (dialog, which) -> onFileOptionSelected(manageFile, dialog, which)).show();
    }

    /**
     * Reads fileAdapter, so it can only run once setupFileList has created the adapter.
     */
    public void updateEmptyState() {
        this.emptyText.setVisibility(fileAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
