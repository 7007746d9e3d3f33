/*
 * Shows downloaded images from two folders in a three-column grid and lets the user act on one
 * picture or on a multi-picture selection. A background task fills the static items list, and the
 * grid adapter is built on that same list. Long-press options, menu commands, a back-key listener
 * and activity results all switch selectionMode and the two menu groups together, so the grid
 * selection and the visible menu stay in step. Deletions and the locker flow report back through
 * callbacks or onActivityResult, which remove entries and refresh the empty-state label.
 */
package app.video.fragment;

import gallery.ImageItem;
import gallery.GalleryAdapter;

import ads.InterstitialAdHelper;

import media.MediaType;

import helpers.PremiumPrompt;

import app.util.AppPrefs;
import app.util.BrowserUtils;
import app.util.DialogHelper;

import app.styles.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import photo.video.instasaveapp.MyDownloadsActivity;
import photo.video.instasaveapp.RepostActivity;
import photo.video.instasaveapp.ViewImageActivity;
import photo.video.instasaveapp.tools.dpMaker.DpMakerMainActivity;
import photo.video.instasaveapp.tools.extra.MediaUtils;
import photo.video.instasaveapp.tools.gridMaker.GridMakerMainActivity;
import photo.video.instasaveapp.tools.resizePhoto.ResizePhotoMainActivity;

public class DownloadsFragment extends Fragment implements GalleryAdapter.OnItemClickListener, GalleryAdapter.OnItemLongClickListener {
    /**
     * Shared, untyped list of ImageItem entries that the adapter displays; onItemClick,
     * onOptionSelected and launchToolWithItem look entries up in it by grid position.
     */
    public static ArrayList items = new ArrayList();
    /**
     * Set each time onCreateView runs, so it holds the most recently created view owner.
     */
    public static DownloadsFragment instance;
    private GalleryAdapter adapter;
    Context context;
    TextView emptyView;
    Menu menu;
    private RecyclerView recyclerView;
    /**
     * Position of the last long-pressed item; onActivityResult removes it after a cut when nothing
     * was multi-selected.
     */
    private int selectedPosition;
    /**
     * True while the grid is in multi-select mode; it decides which menu group onCreateOptionsMenu
     * shows and whether the back key is consumed.
     */
    private boolean selectionMode;

    // Collects the .jpg and .png files of both download folders, oldest first, then shows them in the grid.
    class LoadImagesTask extends AsyncTask<Void, Void, Void> {
        /**
         * The suffix test is case-sensitive and exact, so names such as a.JPG or a.jpeg are
         * skipped.
         */
        private boolean isImageFile(File file) {
            String name = file.getName();
            return name.endsWith(".jpg") || name.endsWith(".png");
        }

        /**
         * Orders by last-modified time ascending; equal times keep their listing order because
         * Arrays.sort on objects is stable.
         */
        private int compareByDate(File file, File file2) {
            return Long.valueOf(file.lastModified()).compareTo(Long.valueOf(file2.lastModified()));
        }

        /**
         * Filled only on the worker thread and read in onPostExecute, so the shared items list is
         * not touched until the task finishes.
         */
        private final List<ImageItem> loaded = new ArrayList<>();

        LoadImagesTask() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The two folders are the image save directory from BrowserUtils and a fixed subfolder
            // of the public Pictures directory; each is sorted on its own and appended in that
            // order.
            for (String str : new String[]{BrowserUtils.getSaveDirectory(MediaType.IMAGE), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/InstaSave"}) {
                File file = new File(str);
                if (file.exists()) {
                    // listFiles returns null if the path is not a readable directory, so the null
                    // check below is needed as well as exists.
                    File[] listFiles = file.listFiles(candidate -> isImageFile(candidate));
                    if (listFiles != null && listFiles.length > 0) {
                        Arrays.sort(listFiles, (first, second) -> compareByDate(first, second));
                        int length = listFiles.length;
                        int i = 0;
                        while (i < length) {
                            loaded.add(new ImageItem(listFiles[i].getPath()));
                            i++;
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // context is assigned in onCreate; without it the grid cannot be built, so the results
            // are dropped.
            if (DownloadsFragment.this.context == null) {
                return;
            }
            DownloadsFragment.items.clear();
            DownloadsFragment.items.addAll(loaded);
            if (!DownloadsFragment.items.isEmpty()) {
                // Reversing the whole concatenation puts the second folder first, newest first.
                // Example: folder one a1 (time 1), a2 (time 3) and folder two b1 (time 2) load as
                // a1, a2, b1 and display as b1, a2, a1.
                Collections.reverse(DownloadsFragment.items);
            }
            DownloadsFragment downloadsFragment = DownloadsFragment.this;
            // The adapter is created only here, after loading, so adapter calls made before the
            // task finishes find it null.
            downloadsFragment.adapter = new GalleryAdapter(downloadsFragment.getActivity(), DownloadsFragment.items);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(DownloadsFragment.this.context, 3);
            DownloadsFragment.this.recyclerView.setLayoutManager(gridLayoutManager);
            DownloadsFragment.this.recyclerView.setHasFixedSize(true);
            DownloadsFragment.this.recyclerView.setAdapter(DownloadsFragment.this.adapter);
            // Both listeners are this fragment, which routes taps to onItemClick and long presses
            // to onItemLongClick.
            DownloadsFragment.this.adapter.setOnItemClickListener(DownloadsFragment.this);
            DownloadsFragment.this.adapter.setOnItemLongClickListener(DownloadsFragment.this);
            DownloadsFragment.this.updateEmptyState();
            super.onPostExecute(result);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        setHasOptionsMenu(true);
        // Stores the application context rather than the activity, and it is used for toasts,
        // intents and FileProvider throughout.
        this.context = getActivity().getApplicationContext();
        super.onCreate(bundle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        getActivity().getMenuInflater().inflate(2131689485, menu);
        // Kept so that option handlers, the back-key handler and callbacks can switch menu groups
        // later without a fresh menu pass.
        this.menu = menu;
        // Rebuilding the menu restores the group that matches the current mode: the normal group
        // outside selection and the selection group inside it.
        if (!this.selectionMode) {
            menu.setGroupVisible(2131362119, true);
            menu.setGroupVisible(2131362162, false);
        } else {
            menu.setGroupVisible(2131362119, false);
            menu.setGroupVisible(2131362162, true);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(2131558666, container, false);
        instance = this;
        // Emptied before the task starts so stale entries from an earlier view are not shown while
        // loading.
        items.clear();
        this.emptyView = view.findViewById(2131362856);
        this.recyclerView = view.findViewById(2131362627);
        // Runs on the thread pool rather than the default serial executor, so it does not wait
        // behind other AsyncTasks.
        new LoadImagesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        view.findViewById(2131362924).setBackgroundColor(AppPrefs.isNightMode() ? BrowserUtils.COLOR_SLATE : BrowserUtils.COLOR_PINK_WHITE);
        return view;
    }

    /**
     * Any exception from the adapter, including the NullPointerException thrown before the load
     * task has created it, is ignored; the empty label is still refreshed.
     */
    public void removeItemAt(int i) {
        try {
            this.adapter.removeItem(i);
        } catch (Exception e) {
        }
        updateEmptyState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Enters multi-select mode, but only when at least one picture exists; otherwise a toast
        // is shown and the menu stays unchanged.
        if (itemId == 2131362308) {
            if (items.size() < 1) {
                Toast.makeText(getActivity(), 2131952270, 0).show();
                            return true;
            }
            this.menu.setGroupVisible(2131362119, false);
            this.menu.setGroupVisible(2131362162, true);
            this.selectionMode = true;
            // Passes -1 as the first argument, where the long-press path passes the pressed
            // position.
            this.adapter.startSelection(-1, 0);
        } else if (itemId == 2131362310) {
            if (items.size() < 1) {
                PremiumPrompt.showMessage(this.context, getString(2131952271));
                        return true;
            }
            // Opens ViewImageActivity with play set to true and no position extra.
            Intent intent = new Intent(this.context, ViewImageActivity.class);
            intent.putExtra("play", true);
            startActivity(intent);
        } else if (itemId == 2131362307) {
            final ArrayList selected = this.adapter.getSelectedItems();
            if (selected.size() < 1) {
                Toast.makeText(this.context, 2131952075, 0).show();
                            return true;
                        }

            // The deletion starts only from AppUtils.showAdThen's callback, with the selection
            // captured when the menu item was pressed.
            AppUtils.showAdThen(MyDownloadsActivity.instance, ()-> processSelected(selected));
        } else if (itemId == 2131362312) {
            ArrayList paths = this.adapter.getSelectedPaths();
            if (paths.size() < 1) {
                Toast.makeText(this.context, 2131952075, 0).show();
                            return true;
                        }

            Intent intent2 = new Intent();
            intent2.setAction("android.intent.action.SEND_MULTIPLE");
            intent2.putExtra("android.intent.extra.SUBJECT", "Video downloader pictures share");
            intent2.setType("image/jpeg");

            // Each path becomes a content Uri through FileProvider with the package name as
            // authority; a path outside the provider's configured roots makes getUriForFile throw.
            ArrayList arrayList = new ArrayList();
            Iterator it = paths.iterator();

            while (it.hasNext()) {
                arrayList.add(FileProvider.getUriForFile(this.context, this.context.getPackageName(), new File((String) it.next())));
            }

            intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
            startActivity(Intent.createChooser(intent2, getString(2131952227)));
        } else if (itemId == 2131362311) {
            this.adapter.selectAll();
        } else if (itemId == 2131362309) {
                    ArrayList paths = this.adapter.getSelectedPaths();
                    if (paths.isEmpty()) {
                        Toast.makeText(this.context, 2131952075, 0).show();
                        return true;
                    }

                    // Locking needs a separate locker app; when it is missing an install prompt is
                    // shown instead of the dialog.
                    if (!AppUtils.isPackageInstalled("smart.calculator.gallerylock", this.context.getPackageManager())) {
                        PremiumPrompt.showInstallPrompt(MyDownloadsActivity.instance);
                    } else {
                        showLockDialog(paths);
                    }
        } else if (itemId == 2131362303) {
            final ArrayList<String> paths = this.adapter.getSelectedPaths();

            // The grid tool accepts 2 to 9 selected pictures inclusive: 1 or 10 shows a toast,
            // while 5 opens the file list.
            if (paths.isEmpty() || paths.size() < 2 || paths.size() > 9) {
                Toast.makeText(this.context, 2131952213, 1).show();
                return true;
            }

            MediaUtils mediaUtils = MediaUtils.INSTANCE;
            if (mediaUtils.isModuleInstalled(this.context, getString(2131951981))) {
                mediaUtils.openFileList(requireActivity(), paths);
            } else {
                MediaUtils.showToast(requireContext(), getString(2131951829));
            }
        } else if (itemId == 2131362306) {
            // Leaving selection mode restores the normal menu group and clears the adapter's
            // marks, the same steps as handleBackKey.
            this.selectionMode = false;
            this.menu.setGroupVisible(2131362119, true);
            this.menu.setGroupVisible(2131362162, false);
            this.adapter.clearSelection();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        // A View receives key events only while focused, so the root is made focusable and focused
        // before the back-key listener is attached.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, i, event)-> {
            return this.handleBackKey(view, i, event);
        });

        super.onResume();
    }

    @Override
    public void onItemClick(int i) {
        Intent intent = new Intent(this.context, ViewImageActivity.class);
        intent.putExtra("position", i);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(final int i) {
        // Saved for onActivityResult, because a cut of this single picture has no adapter
        // selection to remove.
        this.selectedPosition = i;
        ArrayList labels = new ArrayList();
        labels.add(getString(2131952227));
        labels.add("Repost");
        labels.add(getString(2131951800));
        labels.add(getString(2131952224));
        labels.add(getString(2131951900));
        labels.add(getString(2131952052));
        labels.add(getString(2131951787));
        labels.add(getString(2131952131));
        labels.add(getString(2131952130));
        // The order of labels fixes the index that onOptionSelected switches on; the tenth entry
        // exists only when this module is installed, so case 9 is reachable only then.
        if (MediaUtils.INSTANCE.isModuleInstalled(this.context, getString(2131951979))) {
            labels.add(getString(2131952176).replace("\n", " "));
        }
        CharSequence[] items = (CharSequence[]) labels.toArray(new CharSequence[0]);

        AlertDialog.Builder alertDialog = DialogHelper.createAlertBuilder(getActivity());

        alertDialog.setTitle(2131952255);
        // The pressed grid position i is captured here, while i1 is the chosen label's index.
        alertDialog.setItems(items, (di, i1)-> onOptionSelected(i, di, i1));
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Handles only request code 215, which both locker launches use, and only when the result
        // code is -1.
        if (i == 215 && i2 == -1) {
            // After a cut into the locker, the moved pictures leave the list
            if (this.cutMode) {
                ArrayList selected = this.adapter.getSelectedItems();
                if (selected.size() > 0) {

                    // Removes the picked entries from the shared list by equality.
                    items.removeAll(selected);
                } else {
                    items.remove(this.selectedPosition);
                }
            }

            this.selectionMode = false;
            this.menu.setGroupVisible(2131362119, true);
            this.menu.setGroupVisible(2131362162, false);
            this.adapter.clearSelection();
            updateEmptyState();
        }
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Set just before the locker activity starts, so onActivityResult knows whether the pictures
     * were moved or copied.
     */
    private boolean cutMode;

    private void showLockDialog(final ArrayList arrayList) {
        final Dialog dialog = new Dialog(getActivity(), 2132017454);
        View inflate = getActivity().getLayoutInflater().inflate(2131558480, null);
        // The background drawable follows the night-mode preference, as the grid background does
        // in onCreateView.
        inflate.findViewById(2131362924).setBackgroundResource(AppPrefs.isNightMode() ? 2131231356 : 2131231359);
        ((TextView) inflate.findViewById(2131362772)).setText(getString(2131951901));
        ((TextView) inflate.findViewById(2131362901)).setText(getString(2131951737));
        dialog.setContentView(inflate);
        TextView textView = inflate.findViewById(2131362826);
        TextView textView2 = inflate.findViewById(2131362816);
        textView.setText(2131951989);
        textView2.setText(2131951923);
        // One button moves the pictures into the locker (lockAndCut) and the other copies them
        // (lockAndKeep); both pass the same path list.
        inflate.findViewById(2131362640).setOnClickListener((view)-> {
            this.lockAndCut(arrayList, dialog, view);
        });

        inflate.findViewById(2131362639).setOnClickListener((view) -> {
            this.lockAndKeep(arrayList, dialog, view);
        });

        dialog.show();
    }

    private boolean handleBackKey(View view, int i, KeyEvent keyEvent) {
        // Acts only on one key action and key code pair; other events return false and are handled
        // normally.
        if (keyEvent.getAction() == 1 && i == 4) {
            if (!this.selectionMode) {
                // Outside selection mode the key is not consumed, so default back handling
                // proceeds.
                return false;
            }
            this.selectionMode = false;
            this.menu.setGroupVisible(2131362119, true);
            this.menu.setGroupVisible(2131362162, false);
            this.adapter.clearSelection();
            // Returning true consumes the key, so back only exits selection mode instead of
            // leaving the screen.
            return true;
        }
        return false;
    }

    private void lockAndKeep(ArrayList<String> arrayList, Dialog dialog, View view) {
        this.cutMode = false;

        // The request goes out as an implicit action with doCut false and the paths as a stream
        // extra; no handler or a launch failure only shows a toast.
        Intent intent = new Intent("ACTION_LOCK_FROM_SHARE_ACTIVITY");
        intent.putExtra("doCut", false);
        intent.putExtra("type", "insta_pics");
        intent.putStringArrayListExtra("android.intent.extra.STREAM", arrayList);
        try {
            // Request code 215 routes the outcome to onActivityResult.
            startActivityForResult(intent, 215);
        } catch (Exception e) {
            Toast.makeText(this.context, 2131951845, 0).show();
        }
        // The dialog is dismissed whether or not the launch succeeded.
        dialog.dismiss();
    }

    /**
     * Same launch as lockAndKeep, but doCut is true and cutMode tells onActivityResult to drop the
     * moved entries.
     */
    private void lockAndCut(ArrayList<String> arrayList, Dialog dialog, View view) {
        this.cutMode = true;

        Intent intent = new Intent("ACTION_LOCK_FROM_SHARE_ACTIVITY");
        intent.putExtra("doCut", true);
        intent.putExtra("type", "insta_pics");
        intent.putStringArrayListExtra("android.intent.extra.STREAM", arrayList);
        try {
            startActivityForResult(intent, 215);
        } catch (Exception e) {
            Toast.makeText(this.context, 2131951845, 0).show();
        }
        dialog.dismiss();
    }

    private void onOptionSelected(int i, DialogInterface dialogInterface, int i2) {
        switch (i2) {
            case 0:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                // Case 0 shares one picture with a generic image type, while the menu share sends
                // several as image/jpeg.
                File file = new File(((ImageItem) items.get(i)).path);
                Context context = this.context;
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, context.getPackageName(), file));
                startActivity(Intent.createChooser(intent, getString(2131951723)));
                return;
            case 1:
                Intent intent2 = new Intent(this.context, RepostActivity.class);
                intent2.putExtra("filePath", ((ImageItem) items.get(i)).path);
                startActivity(intent2);
                return;
            case 2:
                // Deletion of the single picture is deferred until AppUtils.showAdThen runs its
                // callback.
                AppUtils.showAdThen(MyDownloadsActivity.instance, ()-> {
                    processSingleItem(i);
                });
                return;
            case 3:
                Toast.makeText(getActivity(), 2131951679, 0).show();
                // PremiumPrompt.processImage runs between two toasts that show before and after
                // it.
                PremiumPrompt.processImage(requireContext(), ((ImageItem) items.get(i)).path);
                Toast.makeText(getActivity(), 2131952319, 0).show();
                return;
            case 4:
                // The locker flow takes a path list, so the single path is wrapped in a
                // one-element list.
                final ArrayList arrayList = new ArrayList();

                arrayList.add(((ImageItem) items.get(i)).path);

                if (!AppUtils.isPackageInstalled("smart.calculator.gallerylock", this.context.getPackageManager())) {
                    PremiumPrompt.showInstallPrompt(MyDownloadsActivity.instance);
                    return;
                } else {
                    showLockDialog(arrayList);
                                    return;
                }
            case 5:
                this.menu.setGroupVisible(2131362119, false);
                this.menu.setGroupVisible(2131362162, true);
                this.selectionMode = true;
                // Starts selection with the long-pressed position as the first argument, unlike
                // the menu entry, which passes -1.
                this.adapter.startSelection(i, 0);
                return;
            case 6:
                launchToolWithItem(new Intent(this.context, DpMakerMainActivity.class), i);
                return;
            case 7:
                launchToolWithItem(new Intent(this.context, ResizePhotoMainActivity.class), i);
                return;
            case 8:
                launchToolWithItem(new Intent(this.context, GridMakerMainActivity.class), i);
                return;
            case 9:
                try {
                    // The tool class name comes from a string resource; if it cannot be loaded,
                    // the exception is ignored and nothing opens.
                    launchToolWithItem(new Intent(this.context, Class.forName(getString(2131951980))), i);
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                return;
        }
    }

    private void launchToolWithItem(Intent intent, int i) {
        try {
            // The tool receives a media Uri looked up from the file path, not the path itself; a
            // null Uri means the tool is not started.
            Uri uri = MediaUtils.INSTANCE.findMediaUri(((ImageItem) items.get(i)).path, this.context);
            if (uri != null) {
                intent.putExtra("isFromDownload", true);
                intent.putExtra("imagePath", uri.toString());
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    private void updateEmptyState() {
        // Hides the label whenever the shared list has any entry; otherwise it sets the empty text
        // and shows it.
        if (items.size() > 0) {
            this.emptyView.setVisibility(View.GONE);
            return;
        }

        this.emptyView.setText(2131952198);
        this.emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Callback for a single deletion: the adapter removes the returned items if it exists, then
     * the label is refreshed.
     */
    private void refreshList(ArrayList arrayList) {
        GalleryAdapter galleryAdapter = this.adapter;
        if (galleryAdapter != null) {
            galleryAdapter.removeItems(arrayList);
        }
        updateEmptyState();
    }

    private void processSingleItem(int i) {
        // Deletes one picture through the same progress helper as bulk delete, with a one-element
        // list built from its grid position.
        BrowserUtils.deleteFilesWithProgress(
                getChildFragmentManager(),
                requireContext(),
                BrowserUtils.listOf(new ImageItem[]{ (ImageItem) items.get(i) }),
                MediaType.IMAGE,
                result -> refreshList((ArrayList) result)
        );
    }

    private void processSelected(final ArrayList arrayList) {
        BrowserUtils.deleteFilesWithProgress(getChildFragmentManager(), requireContext(), arrayList, MediaType.IMAGE,
                result -> onMediaProcessed((ArrayList) result));
    }

    /**
     * Bulk-delete callback: it leaves selection mode, removes the returned items, restores the
     * normal menu group and then shows an interstitial; any exception stops the remaining steps
     * silently.
     */
    private void onMediaProcessed(ArrayList arrayList) {
        try {
            this.selectionMode = false;
            updateEmptyState();
            this.adapter.removeItems(arrayList);
            this.adapter.clearSelection();
            this.menu.setGroupVisible(2131362119, true);
            this.menu.setGroupVisible(2131362162, false);
            InterstitialAdHelper.showInterstitial(requireActivity(), null, getClass().getSimpleName());
        } catch (Exception e) {
        }
    }
}
