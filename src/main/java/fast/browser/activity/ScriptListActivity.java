/*
 * Manages per-domain scripts stored in BrowserDatabase: lists them and lets the user add, edit,
 * preview, copy, share and delete them. The list is a ChangeObserver adapter filled from the
 * default DAO. Each write goes through a ScriptEntity's insert, update or delete and is followed
 * by refreshScriptList, which reloads every script and toggles the empty text. A single editor
 * dialog serves both adding and editing, and whether it was given an entity decides which.
 */
package fast.browser.activity;

import photo.video.instasaveapp.R;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ChangeObserver;
import adapter.ItemViewHolder;
import base.BaseActivity;
import app.browser.data.ScriptEntity;
import app.util.AppPrefs;
import app.util.BrowserUtils;
import app.util.DialogHelper;

import fast.browser.database.BrowserDatabase;
import fast.browser.views.NightModeEditText;
import fast.browser.views.NightModeTextView;

public class ScriptListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private RecyclerView recyclerView;
    private NightModeTextView emptyText;
    private ChangeObserver scriptAdapter;

    /**
     * A short tap opens the editor already filled with this script.
     */
    private void onScriptClick(ScriptEntity entity, View view) {
        showScriptEditor(entity);
    }

    private boolean onScriptLongClick(ScriptEntity entity, View view) {
        showScriptOptions(entity);
        return true;
    }

    private void bindScriptItem(ScriptEntity entity, ItemViewHolder itemViewHolder) {
        itemViewHolder.setText(R.id.url_text, entity.domain).setText(R.id.script_text, entity.script).setOnClickListener(R.id.view_layout, entityView -> onScriptClick(entity, entityView)).setOnLongClickListener(R.id.view_layout, entityView -> onScriptLongClick(entity, entityView));
    }

    /**
     * Runs on the editor's Ok button. Both fields must be non-empty. If either is blank, the
     * dialog closes and nothing is saved or refreshed. With an entity, that same record is changed
     * and updated. Without one, a new record is inserted.
     */
    private void saveScript(NightModeEditText domainEditText, NightModeEditText scriptEditText, ScriptEntity entity, DialogInterface dialog, int which) {
        String domain = BrowserUtils.getTextString(domainEditText);
        String script = BrowserUtils.getTextString(scriptEditText);
        if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(script)) {
            if (entity != null) {
                entity.domain = domain;
                entity.script = script;
                entity.update();
            } else {
                new ScriptEntity(domain, script).insert();
            }
            refreshScriptList();
        }
    }

    private void onScriptOptionSelected(ScriptEntity entity, DialogInterface dialog, int which) {
        // which is the tapped index and matches the array order in showScriptOptions: 0 is Edit, 1
        // is Preview, 2 is Delete and 3 is Share. Reordering that array changes the actions.
        if (which == 0) {
            showScriptEditor(entity);
        } else if (which == 1) {
            showScriptPreview(entity);
        } else if (which == 2) {
            entity.delete();
            refreshScriptList();
        } else if (which == 3) {
            // For domain "example.com" and script "x()", the shared text is "Domain : ", a
            // newline, "example.com", a blank line, "Script", a newline, then "x()".
            BrowserUtils.shareText(this, "Domain : \n" + entity.domain + "\n\nScript\n" + entity.script);
        }
    }

    private void copyScript(ScriptEntity entity, DialogInterface dialog, int which) {
        BrowserUtils.copyToClipboard(this, entity.script);
        BrowserUtils.showToast(this, "Script copied");
    }

    /**
     * Shows the domain as the title and the script as the body. Ok has no listener and only
     * dismisses. Copy Text copies the script and confirms with a toast.
     */
    public void showScriptPreview(ScriptEntity entity) {
        DialogHelper.createAlertBuilder(this).setTitle(entity.domain).setMessage(entity.script).setPositiveButton("Ok", null).setNeutralButton("Copy Text", (dialog, which) -> copyScript(entity, dialog, which)).show();
    }

    public void initViews() {
        this.topLayout = findViewById(R.id.topLayout);
        this.bottomLayout = findViewById(R.id.bottomLayout);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.emptyText = findViewById(R.id.empty_text);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.add_button).setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            onBackPressed();
        } else if (id == R.id.add_button) {
            showScriptEditor(null);
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_script_list);
        initViews();
        applyTheme(AppPrefs.isNightMode());
        setupScriptList();
    }

    /**
     * Reloads the whole list from the database each time instead of patching rows, so the list
     * matches the table after any insert, update or delete.
     */
    public void refreshScriptList() {
        this.scriptAdapter.setItems(BrowserDatabase.getDefaultDao().getScripts());
        this.emptyText.setVisibility(this.scriptAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    public void applyTheme(boolean isNightMode) {
        int i;
        this.topLayout.setBackgroundColor(isNightMode ? BrowserUtils.COLOR_SLATE : BrowserUtils.COLOR_PINK_WHITE);
        LinearLayout linearLayout = this.bottomLayout;
        if (isNightMode) {
            i = BrowserUtils.COLOR_DARK_SURFACE;
        } else {
            i = BrowserUtils.COLOR_WHITE;
        }
        linearLayout.setBackgroundColor(i);
    }

    /**
     * scriptAdapter must be created before refreshScriptList runs, since that method sets its
     * items.
     */
    public void setupScriptList() {
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.scriptAdapter = ChangeObserver.create();
        this.scriptAdapter.register(R.layout.list_script_item, ScriptEntity.class, (item, itemViewHolder) -> bindScriptItem((ScriptEntity) item, itemViewHolder)).attachTo(this.recyclerView).observeChanges();
        refreshScriptList();
    }

    public void showScriptEditor(ScriptEntity entity) {
        View dialogView = BrowserUtils.inflateView(this, R.layout.dialog_script_edit);
        NightModeEditText domainEditText = dialogView.findViewById(R.id.dd_domain);
        NightModeEditText scriptEditText = dialogView.findViewById(R.id.dd_script);
        // A null entity means a new script and leaves both fields empty. Otherwise the current
        // domain and script are appended into the fresh, empty fields.
        if (entity != null) {
            domainEditText.append(entity.domain);
            scriptEditText.append(entity.script);
        }
        // Add and edit use the same title. Cancel has no listener and only dismisses the dialog.
        DialogHelper.createAlertBuilder(this).setTitle("Add a Script").setView(dialogView).setPositiveButton("Ok", (dialog, which) -> saveScript(domainEditText, scriptEditText, entity, dialog, which)).setNegativeButton("Cancel", null).show();
    }

    public void showScriptOptions(ScriptEntity entity) {
        DialogHelper.createAlertBuilder(this).setItems(new String[]{"Edit this", "Preview", "Delete", "Share"}, (dialog, which) -> onScriptOptionSelected(entity, dialog, which)).show();
    }
}
