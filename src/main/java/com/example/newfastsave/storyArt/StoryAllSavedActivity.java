/*
 * Shows the saved story files in a two-column grid and lets the user select and delete them.
 * onCreate observes the view model's saved-story list and asks it to load, and each non-empty list
 * gets a new adapter. A toolbar option or a long press starts an action mode whose shared state is
 * selectedItems (file paths) and the actionMode field; rows toggle entries, and the delete action
 * leads through a confirmation dialog to deleteSelected. Files that cannot be deleted directly go
 * through a MediaStore request launched with deleteLauncher, whose result resets the selection and
 * reloads the list.
 */
package com.example.newfastsave.storyArt;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseStoryActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import databinding.ActivityStoryAllSavedBinding;
import databinding.ItemStoryBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import utils.ViewUtils;

import viewmodel.StoryAllSavedViewModel;

public final class StoryAllSavedActivity extends BaseStoryActivity {
    /**
     * Created on the first getViewModel() call, from the activity's store, default factory and
     * default creation extras via the three provider functions.
     */
    private final Lazy viewModel = new ViewModelLazy<StoryAllSavedViewModel>(
            Reflection.getOrCreateKotlinClass(StoryAllSavedViewModel.class),
            new ViewStoreProvider(this),
            new DefaultFactoryProvider(this),
            new CreationExtrasProvider(null, this)
    );
    private ActivityStoryAllSavedBinding binding;
    private SavedStoriesAdapter adapter;
    private ActionMode actionMode;
    /**
     * File paths of the stories picked in selection mode; rows check it to show their selected
     * overlay, and it is cleared when the action mode starts, when it ends and after a deletion.
     */
    private ArrayList selectedItems = new ArrayList<String>();
    private StoryAllSavedActivity.ActionModeCallback actionModeCallback = this.new ActionModeCallback();

    /**
     * Registered as a field initializer, so it exists before the activity is created, as
     * registerForActivityResult requires; it launches MediaStore delete or access requests and
     * sends the result to onDeleteResult.
     */
    private ActivityResultLauncher deleteLauncher = this.registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            result -> onDeleteResult(this, result)
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityStoryAllSavedBinding.inflate(getLayoutInflater());
        StoryAllSavedActivity.this.setContentView(binding.getRoot());
        StoryAllSavedActivity.this.setSupportActionBar(binding.toolbar);

        binding.toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));
        binding.rvMyStories.setLayoutManager((new GridLayoutManager(this, 2)));

        final class SavedStoriesCallback extends Lambda implements Function1 {
            SavedStoriesCallback() {
                super(1);
            }

            public final void showList(List list) {
                View rvView = binding.rvMyStories;
                Intrinsics.checkNotNullExpressionValue(rvView, "binding.rvMyStories");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // A non-empty list shows the grid and hides the empty-state text; an empty list
                // does the reverse.
                boolean notEmpty = !((Collection) list).isEmpty();
                boolean visible = notEmpty;
                rvView.setVisibility(visible ? View.VISIBLE : View.GONE);

                View noData = binding.tvNoDataFound;
                Intrinsics.checkNotNullExpressionValue(noData, "binding.tvNoDataFound");
                noData.setVisibility(list.isEmpty() ^ true ? View.GONE : View.VISIBLE);

                // A new adapter is built for each non-empty list; for an empty list the previous
                // adapter stays attached, but its grid is hidden.
                if (!((Collection) list).isEmpty()) {
                    StoryAllSavedActivity.this.adapter = StoryAllSavedActivity.this.new SavedStoriesAdapter((ArrayList) list);
                    binding.rvMyStories.setAdapter(StoryAllSavedActivity.this.adapter);
                }
            }

            @Override
            public Object invoke(Object p1) {
                this.showList((List<String>) p1);
                return Unit.INSTANCE;
            }
        }

        // The observer is tied to this activity's lifecycle, so lists are delivered only while it
        // is started; each one passes through ObserverAdapter to SavedStoriesCallback.
        StoryAllSavedActivity.this.getViewModel().getSavedStories().observe(this, new ObserverAdapter(new SavedStoriesCallback()));
        StoryAllSavedActivity.this.getViewModel().loadSavedStories(this);
    }

    private static final void onNavigationClick(StoryAllSavedActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Inflates the same menu that the action mode uses, but here only the select item is made
        // visible and tinted with the theme's primary color.
        this.getMenuInflater().inflate(photo.video.instasaveapp.storyArt.R.menu.story_option_menu, menu);
        menu.findItem(photo.video.instasaveapp.storyArt.R.id.story_select_option_menu).setVisible(true);
        MenuItem item = menu.findItem(photo.video.instasaveapp.storyArt.R.id.story_select_option_menu);
        if (item != null) {
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon.setTint(ViewUtils.getThemeColor(this, android.R.attr.colorPrimary));
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The select item starts selection mode only once an adapter exists, that is after a
        // non-empty list has arrived; the click is consumed either way.
        if (item.getItemId() == photo.video.instasaveapp.storyArt.R.id.story_select_option_menu) {
            if (adapter != null) {
                startActionMode();
            }

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Does nothing while an action mode is active. Passing true to updateSelectionState sets the
     * title to Selected(0/N) without finishing the new mode, which has no selection yet.
     */
    private final void startActionMode() {
        if (this.actionMode == null) {
            this.selectedItems.clear();
            this.actionMode = startSupportActionMode(this.actionModeCallback);
            if (this.adapter != null) {
                this.adapter.updateSelectionState(true);
            }
        }
    }

    /**
     * With nothing selected the user gets a toast instead of the dialog; Yes runs deleteSelected
     * and No only dismisses it.
     */
    private final void showDeleteConfirmation() {
        if (this.selectedItems.isEmpty()) {
            ViewUtils.showToast(this, photo.video.instasaveapp.R.string.select_item);
        } else {
            (new MaterialAlertDialogBuilder(this)).setMessage(getString(photo.video.instasaveapp.R.string.delete_selected_files_))
                    .setTitle(getString(photo.video.instasaveapp.R.string.delete_story))
                    .setCancelable(true)
                    .setPositiveButton(getString(photo.video.instasaveapp.R.string.yes), (dialog, which) -> deleteSelected(this, dialog, which)).setNegativeButton(getString(photo.video.instasaveapp.R.string.no), (dialog, which) -> dismissDialog(dialog, which)).show();
        }
    }

    /**
     * Deletes each selected path from the file system, counting successes and collecting failures;
     * paths that no longer exist are neither counted nor treated as failed. Example: three
     * selected paths where one is missing, one deletes and one fails leave failedItems with one
     * path, so no toast appears and the MediaStore route runs instead.
     */
    private static final void deleteSelected(StoryAllSavedActivity activity, DialogInterface dialog, int which) {
        ArrayList failedItems = new ArrayList<String>();
        int deletedCount = 0;

        for (String item : (ArrayList<String>) activity.selectedItems) {
            if ((new File(item)).exists()) {
                if ((new File(item)).delete()) {
                    ++deletedCount;
                } else {
                    failedItems.add(item);
                }
            }
        }

        // Only when every existing file was deleted: show the count in a toast, clear the
        // selection, end the action mode and reload the list.
        if (failedItems.isEmpty()) {
            ViewUtils.showToast(activity, deletedCount + " " + activity.getString(photo.video.instasaveapp.R.string.story_deleted));
            activity.selectedItems.clear();
            ActionMode mode = activity.actionMode;
            if (mode != null) {
                mode.finish();
            }

            activity.getViewModel().loadSavedStories(activity);
        } else {
            // Files that could not be deleted directly are removed through a MediaStore delete request
            ArrayList uriList = new ArrayList<Uri>();

            Uri uri;
            for (String itemToDelete : (ArrayList<String>) failedItems) {
                Intrinsics.checkNotNullExpressionValue(itemToDelete, "itemToDelete");
                // Paths with no matching MediaStore row give null and are left out of the request.
                uri = activity.getMediaUri(itemToDelete);
                if (uri != null) {
                    uriList.add(uri);
                }
            }

            RemoteAction userAction = null;
            PendingIntent pendingIntent = null;

            try {
                // On API 30 and above, the delete request is a PendingIntent that the user must
                // confirm. Below that, the rows are deleted through the resolver directly, and
                // onDeleteResult with a null result then resets the selection and reloads.
                if (Build.VERSION.SDK_INT >= 30) {
                    pendingIntent = MediaStore.createDeleteRequest(activity.getContentResolver(), new ArrayList<Uri>(uriList));
                } else {
                    for (Uri failedUri : (ArrayList<Uri>) uriList) {
                        activity.getContentResolver().delete(failedUri, null, null);
                    }
                    onDeleteResult(activity, null);
                }
            } catch (Exception exception) {
                // On API 29, deleting media the app does not own can throw
                // RecoverableSecurityException; the intent of its user action asks the user for
                // access, and an approved result makes onDeleteResult run the deletion again. Any
                // other exception leaves pendingIntent null, and nothing further happens.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (exception instanceof RecoverableSecurityException) {
                        userAction = ((RecoverableSecurityException) exception).getUserAction();
                        pendingIntent = userAction.getActionIntent();
                    }
                }
            }

            if (pendingIntent != null) {
                ActivityResultLauncher launcher = activity.deleteLauncher;
                IntentSender intentSender = pendingIntent.getIntentSender();
                Intrinsics.checkNotNullExpressionValue(intentSender, "pendingIntent.intentSender");
                launcher.launch((new IntentSenderRequest.Builder(intentSender)).build());
            }
        }

    }

    /**
     * Looks up the MediaStore content URI for a file path by matching both the display name and
     * the absolute path; returns null when the query gives no cursor or no row.
     */
    private final Uri getMediaUri(String imageUrl) {
        File imageFile = new File(imageUrl);
        String imageName = imageFile.getName();
        Intrinsics.checkNotNullExpressionValue(imageName, "imageName");
        // Names ending in mp4 (case-sensitive) are searched in the external video collection and
        // all others in the external images collection; for example, story1.mp4 goes to videos and
        // story1.jpg to images.
        Uri collection = StringsKt.endsWith(imageName, "mp4", false) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = this.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "contentResolver");
        StringsKt.endsWith(imageName, "mp4", false);
        final String[] projection = StringsKt.endsWith(imageName, "mp4", false) ? (new String[]{"_id"}) : (new String[]{"_id"});
        String selection = "_display_name=? AND _data=?";
        String[] selectionArgs = new String[]{imageName, imageFile.getAbsolutePath()};
        Cursor cursor = contentResolver.query(collection, projection, selection, selectionArgs, null);
        Uri mediaUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            // Only the _id of the first matching row is used; it is appended to the collection URI
            // to form the item's content URI.
            long id = cursor.getLong(0);
            mediaUri = ContentUris.withAppendedId(collection, id);
            cursor.close();
        }

        return mediaUri;
    }

    /**
     * Handles both the launcher result and the direct call with a null result from the pre-API-30
     * path. An approved request on API 29 means access was granted, so the deletion runs again.
     * Every other case, including a cancel or an approved API 30 request (where the system deletes
     * the files itself), clears the selection, ends the action mode and reloads.
     */
    private static final void onDeleteResult(StoryAllSavedActivity this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (result != null && result.getResultCode() == Activity.RESULT_OK && Build.VERSION.SDK_INT == 29) {
            deleteSelected(this$0, null, 0);
            return;
        }
        this$0.selectedItems.clear();
        ActionMode mode = this$0.actionMode;
        if (mode != null) {
            mode.finish();
        }

        this$0.getViewModel().loadSavedStories(this$0);
    }

    private static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private final StoryAllSavedViewModel getViewModel() {
        return (StoryAllSavedViewModel) this.viewModel.getValue();
    }

    /**
     * Rebinds all rows; used after the selection is cleared so that every selected overlay is
     * hidden.
     */
    private final void notifyAdapterChanged() {
        SavedStoriesAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }

    }

    public final ActionMode getActionMode() {
        return this.actionMode;
    }

    public final void setActionMode(ActionMode actionMode) {
        this.actionMode = actionMode;
    }

    /**
     * Grid adapter over the list of saved file paths; rows read and change the activity's
     * selectedItems and action mode directly.
     */
    public final class SavedStoriesAdapter extends RecyclerView.Adapter {
        private ArrayList savedItems;

        public SavedStoriesAdapter(ArrayList savedData) {
            super();
            Intrinsics.checkNotNullParameter(savedData, "savedData");
            this.savedItems = savedData;
        }

        public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
            private final ItemStoryBinding rvItemView;

            public ItemViewHolder(ItemStoryBinding binding) {
                super(binding.getRoot());
                Intrinsics.checkNotNullParameter(binding, "binding");
                this.rvItemView = binding;
            }

            public final ItemStoryBinding getRvItemView() {
                return this.rvItemView;
            }
        }

        /**
         * A long press starts selection mode if needed and then fires the row's click, so the
         * pressed item is toggled as if it were tapped in selection mode. Returning true consumes
         * the long press.
         */
        private static final boolean onItemLongClick(StoryAllSavedActivity this$0, ItemViewHolder holder, View v) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(holder, "$holder");
            if (this$0.getActionMode() == null) {
                this$0.startActionMode();
            }
            holder.getRvItemView().itemRoot.callOnClick();
            return true;
        }

        private static final void onItemClick(StoryAllSavedActivity this$0, ItemViewHolder holder, String $post, SavedStoriesAdapter this$1, View v) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(holder, "$holder");
            Intrinsics.checkNotNullParameter($post, "$post");
            Intrinsics.checkNotNullParameter(this$1, "this$1");
            // In selection mode, the overlay's visibility decides the toggle: a hidden overlay
            // adds the path and is shown, a visible one removes it and is hidden. Outside
            // selection mode, the tap opens StoryResultActivity with the file path under
            // savedFilePath.
            if (this$0.getActionMode() != null) {
                if (holder.getRvItemView().selectedItem.getVisibility() == View.GONE) {
                    this$0.selectedItems.add($post);
                    holder.getRvItemView().selectedItem.setVisibility(View.VISIBLE);
                } else {
                    this$0.selectedItems.remove($post);
                    holder.getRvItemView().selectedItem.setVisibility(View.GONE);
                }

                this$1.updateSelectionState(false);
            } else {
                Intent intent = new Intent(this$0, StoryResultActivity.class);
                intent.putExtra("savedFilePath", $post);
                this$0.startActivity(intent);
            }

        }

        private final void fadeIn(View view) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
            fadeIn.setDuration(100L);
            view.startAnimation((Animation) fadeIn);
        }

        public void bindItem(final ItemViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // getOrNull makes an out-of-range position bind nothing instead of throwing.
            final String post = (String) CollectionsKt.getOrNull(this.savedItems, position);
            if (post == null) {
                return;
            }

            View selectedView = holder.getRvItemView().selectedItem;
            Intrinsics.checkNotNullExpressionValue(selectedView, "holder.rvItemView.selectedItem");
            // The overlay is restored from selectedItems because rows are rebound after
            // notifyDataSetChanged and while scrolling.
            selectedView.setVisibility(selectedItems.contains(post) ? View.VISIBLE : View.GONE);
            Glide.with(StoryAllSavedActivity.this).load(new File(post)).into(holder.getRvItemView().thumbnail);
            holder.getRvItemView().itemRoot.setOnLongClickListener(v -> onItemLongClick(StoryAllSavedActivity.this, holder, v));
            holder.getRvItemView().itemRoot.setOnClickListener(v -> onItemClick(StoryAllSavedActivity.this, holder, post, this, v));
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            // Every bind replays a 100 ms fade from transparent to opaque.
            this.fadeIn(itemView);
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ItemStoryBinding binding = ItemStoryBinding.inflate(StoryAllSavedActivity.this.getLayoutInflater(), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
            return new ItemViewHolder(binding);
        }

        /**
         * Updates the action mode title, for example Selected(2/5) for two of five items. With
         * zero selected, the mode is finished unless isLongPress is true; startActionMode passes
         * true so that a freshly started mode with no selection stays open. Otherwise the mode is
         * invalidated so that its menu is prepared again.
         */
        public final void updateSelectionState(boolean isLongPress) {
            int selectedSize = StoryAllSavedActivity.this.selectedItems.size();
            int totalSize = this.savedItems.size();
            ActionMode mode = StoryAllSavedActivity.this.getActionMode();
            if (mode != null) {
                mode.setTitle("Selected(" + selectedSize + '/' + totalSize + ')');
            }

            if (selectedSize == 0) {
                StoryAllSavedActivity.this.selectedItems.clear();
                ActionMode currentMode;
                if (!isLongPress) {
                    currentMode = StoryAllSavedActivity.this.getActionMode();
                    if (currentMode != null) {
                        currentMode.finish();
                    }
                }
            } else {
                mode = StoryAllSavedActivity.this.getActionMode();
                if (mode != null) {
                    mode.invalidate();
                }
            }

        }

        @Override
        public int getItemCount() {
            return this.savedItems.size();
        }

        /**
         * Using the position as the view type gives every row its own type, so RecyclerView reuses
         * a holder only for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            this.bindItem((ItemViewHolder) holder, position);
        }
    }

    /**
     * Drives the contextual bar while selecting: it shows the delete item, sends delete taps to
     * showDeleteConfirmation, and on exit clears the activity's action mode and selection.
     */
    public final class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            Intrinsics.checkNotNullParameter(menu, "menu");
            mode.getMenuInflater().inflate(photo.video.instasaveapp.storyArt.R.menu.story_option_menu, menu);
            // Only the delete item is made visible here, tinted with the theme's primary color.
            menu.findItem(photo.video.instasaveapp.storyArt.R.id.story_delete).setVisible(true);
            MenuItem item = menu.findItem(photo.video.instasaveapp.storyArt.R.id.story_delete);
            if (item != null) {
                Drawable icon = item.getIcon();
                if (icon != null) {
                    icon.setTint(ViewUtils.getThemeColor(StoryAllSavedActivity.this, android.R.attr.colorPrimary));
                }
            }

            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false reports the menu as unchanged; invalidate() from
            // updateSelectionState calls this.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            Intrinsics.checkNotNullParameter(item, "item");
            if (item.getItemId() == photo.video.instasaveapp.storyArt.R.id.story_delete) {
                StoryAllSavedActivity.this.showDeleteConfirmation();
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            // Clearing the field lets startActionMode begin a new mode; the adapter is refreshed
            // only if something was selected, so that the overlays are hidden.
            StoryAllSavedActivity.this.setActionMode(null);
            if (!StoryAllSavedActivity.this.selectedItems.isEmpty()) {
                StoryAllSavedActivity.this.selectedItems.clear();
                StoryAllSavedActivity.this.notifyAdapterChanged();
            }

        }
    }
}
