/*
 * Shows saved .mp4 videos in a two-column grid and offers actions on one video or on a
 * multi-selection. onCreateView starts a background scan of three folders; when it ends,
 * videoPaths is filled newest first and the GalleryAdapter is built on it, so adapter stays null
 * until then. A tap opens the player activity, and a long press opens an options dialog whose
 * chosen index picks share, repost, delete, lock, multi-select or editor. The selectionMode flag
 * and the two menu groups switch together between main and selection states. Locker moves and
 * copies leave as an intent with request code 216 and are finished in onActivityResult, where
 * cutMode decides whether the list shrinks.
 */
package app.video.fragment;

import adapter.GridSpacingDecoration;
import gallery.ImageItem;
import gallery.GalleryAdapter;

import helpers.PremiumPrompt;

import ads.InterstitialAdHelper;

import media.MediaType;

import android.app.Activity;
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

import app.styles.AppUtils;
import app.util.AppPrefs;
import app.util.BrowserUtils;
import app.util.DialogHelper;

import com.google.common.primitives.Longs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import photo.video.instasaveapp.CreatedVideoActivity;
import photo.video.instasaveapp.MyDownloadsActivity;
import photo.video.instasaveapp.R;
import photo.video.instasaveapp.tools.extra.MediaUtils;

public class VideoListFragment extends Fragment implements GalleryAdapter.OnItemClickListener, GalleryAdapter.OnItemLongClickListener {

    /**
     * Holds ImageItem objects, not strings, and is the same list the adapter is built on, so
     * removals here and in the adapter must stay in step.
     */
    ArrayList videoPaths = new ArrayList();
    private RecyclerView recyclerView;
    private GalleryAdapter adapter;
    /**
     * True while the selection menu group is shown; every path that sets it also flips the g_main
     * and g_selection groups to match.
     */
    private boolean selectionMode;
    TextView emptyView;
    /**
     * Position of the video last tapped, long-pressed or played; used when a single video, not a
     * selection, was sent to the locker.
     */
    int selectedIndex;
    Menu optionsMenu;
    /**
     * Application context taken in onCreate; used for file URIs, toasts and package checks instead
     * of the activity.
     */
    Context ctx;

    /**
     * Points at the most recently created instance, set in onCreate.
     */
    public static VideoListFragment currentInstance = null;
    /**
     * Records whether the last locker request was a move (true) or a copy (false), so
     * onActivityResult knows whether to drop the videos from the list.
     */
    private boolean cutMode;


    public VideoListFragment() {
    }

    /**
     * Consumes the back key only on key-up while in selection mode, leaving selection and
     * restoring the main menu; key-down and any other case return false so normal back handling
     * goes on.
     */
    private boolean onBackKeyPressed(View view, int keyCode, KeyEvent e) {
        if (e.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (!selectionMode) return false;

        selectionMode = false;
        optionsMenu.setGroupVisible(R.id.g_main, true);
        optionsMenu.setGroupVisible(R.id.g_selection, false);
        adapter.clearSelection();
        return true;
    }

    /**
     * Callback target for a finished delete; the list handed back by the delete helper is removed
     * from the adapter, then the empty text is refreshed.
     */
    private void onVideosRemoved(ArrayList previews) {
        if (adapter != null) adapter.removeItems(previews);
        updateEmptyView();
    }

    /**
     * Wraps the single item at the position in a list so the same progress-delete helper serves
     * both single and multiple deletes.
     */
    private void deleteVideo(int position) {
        ImageItem preview = (ImageItem) videoPaths.get(position);
        List items = BrowserUtils.listOf(preview);
        BrowserUtils.deleteFilesWithProgress(getChildFragmentManager(), requireContext(), items, MediaType.VIDEO, given0 -> onVideosRemoved((ArrayList) given0));
    }

    /**
     * The option index is the position in the list built by showOptionsDialog: 0 share, 1 repost,
     * 2 delete, 3 lock, 4 multi-select, 5 editor, where 5 exists only when the editor module is
     * installed.
     */
    private void onOptionChosen(final int position, DialogInterface dialogInterface, int optionIndex) {
        switch (optionIndex) {
            case 0: {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The file path becomes a content URI under an authority equal to the package
                // name, so the receiving app can read it.
                Uri shareLinkUri = FileProvider.getUriForFile(ctx, ctx.getPackageName(), new File(((ImageItem) videoPaths.get(position)).path));
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareLinkUri);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_video)));
                break;
            }
            case 1: {
                try {
                    shareToInstagram("video/*", ((ImageItem) videoPaths.get(position)).path);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), R.string.app_not_installed, Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 2: {
                // The delete runs only after the ad helper calls back, so nothing is removed until
                // that point.
                AppUtils.showAdThen(MyDownloadsActivity.instance, () -> deleteVideo(position));
                break;
            }
            case 3: {
                ArrayList<String> selectedFileList = new ArrayList<>();
                selectedFileList.add(((ImageItem) videoPaths.get(position)).path);

                // The lock dialog appears only when the named package is installed; otherwise an
                // install prompt is shown instead.
                if (!AppUtils.isPackageInstalled("smart.calculator.gallerylock", ctx.getPackageManager())) {
                    PremiumPrompt.showInstallPrompt(MyDownloadsActivity.instance);
                } else showLockDialog(selectedFileList);
                break;
            }
            case 4: {
                optionsMenu.setGroupVisible(R.id.g_main, false);
                optionsMenu.setGroupVisible(R.id.g_selection, true);
                selectionMode = true;
                // Enters selection mode with the long-pressed video as the starting point; the
                // menu action_select passes -1 to start with none.
                adapter.startSelection(position, 0);
                break;
            }
            case 5: {
                // Checked again here because the dialog index alone does not prove the module is
                // still present.
                if (MediaUtils.INSTANCE.isModuleInstalled(ctx, getString(R.string.video_editor))) {
                    MediaUtils.openVideoPlayer(requireActivity(), ((ImageItem) videoPaths.get(position)).path);
                }
                break;
            }
        }
    }

    /**
     * Sends the selected paths to the locker with doCut true; cutMode is set first so the result
     * handler later removes them from this list.
     */
    private void moveToLock(final ArrayList selectedFileList, Dialog dialog, View view) {
        cutMode = true;
        Intent in = new Intent("ACTION_LOCK_FROM_SHARE_ACTIVITY");
        in.putExtra("doCut", true);
        in.putExtra("type", "insta_vids");
        in.putStringArrayListExtra(Intent.EXTRA_STREAM, selectedFileList);

        try {
            // Request code 216 is the value onActivityResult matches; if no activity takes the
            // action, a toast is shown, and the dialog is dismissed either way.
            startActivityForResult(in, 216);
        } catch (Exception e) {
            Toast.makeText(ctx, R.string.locker_not_installed, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    /**
     * Same request as moveToLock but with doCut false, so the videos stay listed after the result
     * returns.
     */
    private void copyToLock(final ArrayList selectedFileList, Dialog dialog, View view) {
        cutMode = false;
        Intent in = new Intent("ACTION_LOCK_FROM_SHARE_ACTIVITY");
        in.putExtra("doCut", false);
        in.putExtra("type", "insta_vids");
        in.putStringArrayListExtra(Intent.EXTRA_STREAM, selectedFileList);

        try {
            startActivityForResult(in, 216);
        } catch (Exception e) {
            Toast.makeText(ctx, R.string.locker_not_installed, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    /**
     * Builds the option labels in the fixed order the switch in onOptionChosen expects; adding or
     * reordering an entry shifts every later case.
     */
    private void showOptionsDialog(final int position) {

        List<CharSequence> options = new ArrayList<>();
        options.add(getString(R.string.share_video));
        options.add("Repost");
        options.add(getString(R.string.delete_video));
        options.add(getString(R.string.lock_selected));
        options.add(getString(R.string.multi_select));

        if (MediaUtils.INSTANCE.isModuleInstalled(ctx, getString(R.string.video_editor))) {
            options.add(getString(R.string.title_activity_video));
        }
        CharSequence[] items = options.toArray(new CharSequence[0]);

        AlertDialog.Builder builder = DialogHelper.createAlertBuilder(getActivity());
        builder.setTitle(R.string.title_options);
        builder.setItems(items, (dialog, which) -> onOptionChosen(position, dialog, which));
        builder.show();
    }

    /**
     * Full-screen dialog whose two buttons route to moveToLock or copyToLock with the same path
     * list; the background follows night mode.
     */
    private void showLockDialog(final ArrayList selectedFileList) {
        Dialog dialog = new Dialog(getActivity(), R.style.FullScreenDialogTheme);
        View view = getActivity().getLayoutInflater().inflate(R.layout.app_lock_layout, null);

        View layoutDialog = view.findViewById(R.id.main_lin_layout);
        layoutDialog.setBackgroundResource(AppPrefs.isNightMode() ? R.drawable.bg_rounded_dark : R.drawable.bg_rounded);

        ((TextView) view.findViewById(R.id.title_text)).setText(getString(R.string.video_lock));
        ((TextView) view.findViewById(R.id.no_thanks_text)).setText(R.string.install_now);
        dialog.setContentView(view);


        TextView txtMoveToLocker = view.findViewById(R.id.btnMoveToLocker);
        txtMoveToLocker.setText(R.string.move_to_locker);
        TextView txtCopyToLocker = view.findViewById(R.id.btnCopyToLocker);
        txtCopyToLocker.setText(R.string.copy_to_locker);

        View btnMove = view.findViewById(R.id.btnMove);
        btnMove.setOnClickListener(view1 -> moveToLock(selectedFileList, dialog, view1));

        View btnCopy = view.findViewById(R.id.btnCopy);
        btnCopy.setOnClickListener(view1 -> copyToLock(selectedFileList, dialog, view1));
        dialog.show();
    }

    /**
     * Shows the no-videos text only when the list is empty; for example after deleting the last of
     * one video, size is 0 and the text appears.
     */
    private void updateEmptyView() {
        if (videoPaths.size() > 0) emptyView.setVisibility(View.GONE);
        else {
            emptyView.setText(R.string.no_videos);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void shareToInstagram(String mime, String path) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(mime);
        File mediaFile = new File(path);
        Uri mediaUri = FileProvider.getUriForFile(ctx, ctx.getPackageName(), mediaFile);
        shareIntent.setPackage("com.dalnera.android");
        shareIntent.putExtra(Intent.EXTRA_STREAM, mediaUri);
        startActivity(shareIntent);
    }

    /**
     * Runs after the locked videos are deleted: leaves selection mode, drops the items from the
     * adapter, restores the main menu and then shows an interstitial.
     */
    private void finishLockAction(ArrayList selectedFileList) {
        selectionMode = false;
        updateEmptyView();
        adapter.removeItems(selectedFileList);
        adapter.clearSelection();
        optionsMenu.setGroupVisible(R.id.g_main, true);
        optionsMenu.setGroupVisible(R.id.g_selection, false);
        InterstitialAdHelper.showInterstitial(requireActivity(), null, getClass().getSimpleName());
    }

    /**
     * Lock from the selection menu deletes the selected items with progress; the deleted list is
     * handed to finishLockAction.
     */
    private void lockVideos(ArrayList selectedFileList) {
        BrowserUtils.deleteFilesWithProgress(getChildFragmentManager(), requireContext(), selectedFileList, MediaType.VIDEO, given0 -> finishLockAction((ArrayList) given0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, and ctx is read from the host activity at the same point.
        currentInstance = this;
        setHasOptionsMenu(true);

        ctx = getActivity().getApplicationContext();
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Inflates with the activity's inflater, then shows the group that matches selectionMode
        // so a rebuilt menu keeps the current state.
        getActivity().getMenuInflater().inflate(R.menu.videos_list_menu, menu);
        optionsMenu = menu;

        if (!selectionMode) {
            optionsMenu.setGroupVisible(R.id.g_main, true);
            optionsMenu.setGroupVisible(R.id.g_selection, false);
        } else {
            optionsMenu.setGroupVisible(R.id.g_main, false);
            optionsMenu.setGroupVisible(R.id.g_selection, true);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_video_lists, container, false);

        emptyView = view.findViewById(R.id.emptyView);
        recyclerView = view.findViewById(R.id.my_video_recycler_view);
        // Adds spacing between the grid tiles before any adapter is attached.
        GridSpacingDecoration space = new GridSpacingDecoration(5);
        recyclerView.addItemDecoration(space);

        // Collects the .mp4 files of all save folders off the main thread, then shows them newest first
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            // Filled on the background thread and copied into videoPaths only in onPostExecute,
            // which runs on the main thread.
            private final ArrayList found = new ArrayList();

            @Override
            protected Void doInBackground(Void... voids) {
                String[] folders = new String[]{
                        BrowserUtils.getSaveDirectory(MediaType.VIDEO),
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/InstaSave",
                        BrowserUtils.getDownloadDirectory(MediaType.VIDEO)
                };

                ArrayList<File> files = new ArrayList<>();
                for (String folderPath : folders) {
                    File folder = new File(folderPath);
                    if (folder.exists()) {
                        // Only names ending in .mp4 are kept; listFiles can return null for an
                        // unreadable folder, which the next line skips.
                        File[] list = folder.listFiles((dir, url) -> url.endsWith(".mp4"));
                        if (list != null) files.addAll(Arrays.asList(list));
                    }
                }

                // Sorts oldest first by last-modified time; onPostExecute reverses it, so times
                // 100, 300, 200 become 100, 200, 300 and then show as 300, 200, 100.
                Collections.sort(files, (left, right) -> Longs.compare(left.lastModified(), right.lastModified()));
                for (File file : files) {
                    ImageItem preview = new ImageItem(file.getAbsolutePath());
                    found.add(preview);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                // Stops without building the adapter if ctx is null.
                if (ctx == null) return;

                videoPaths.clear();
                videoPaths.addAll(found);
                if (!videoPaths.isEmpty()) Collections.reverse(videoPaths);
                // The adapter is created here, on every scan, and owns the same videoPaths list.
                adapter = new GalleryAdapter(getActivity(), videoPaths);

                GridLayoutManager layoutManager = new GridLayoutManager(ctx, 2);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(VideoListFragment.this);
                adapter.setOnItemLongClickListener(VideoListFragment.this);

                updateEmptyView();
            }
        };
        // Runs on the thread pool executor so the scan does not wait behind other queued
        // AsyncTasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        View layoutMain = view.findViewById(R.id.main_lin_layout);
        layoutMain.setBackgroundColor(AppPrefs.isNightMode() ? BrowserUtils.COLOR_SLATE : BrowserUtils.COLOR_PINK_WHITE);
        return view;
    }

    public void notifyCurrentChanged() {
        try {
            // Refreshes the tile at selectedIndex; any exception from the notify is ignored.
            if (adapter != null) adapter.notifyItemChanged(selectedIndex);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        {
            if (id == R.id.action_select) {
                // With no videos, selection mode is not entered and the toast explains why.
                if (videoPaths.size() < 1) {
                    Toast.makeText(getActivity(), R.string.no_videos_found, Toast.LENGTH_SHORT).show();
                    return true;
                }
                optionsMenu.setGroupVisible(R.id.g_main, false);
                optionsMenu.setGroupVisible(R.id.g_selection, true);
                selectionMode = true;
                adapter.startSelection(-1, 0);
            } else if (id == R.id.action_play) {
                if (videoPaths.size() < 1) {
                    PremiumPrompt.showMessage(ctx, getString(R.string.no_videos_found));
                    return true;
                }
                // Play starts at index 0, the newest video, because the list is ordered newest
                // first.
                String videoPath = ((ImageItem) videoPaths.get(0)).path;
                selectedIndex = 0;
                Intent in = new Intent(getActivity(), CreatedVideoActivity.class);
                in.putExtra("videoPath", videoPath);
                in.putExtra("index", 0);
                startActivity(in);
            } else if (id == R.id.selection_lock_video) {
                // Lock uses the selected items, while share and move-to-private below use the
                // selected paths as strings.
                final ArrayList selectedFileList = adapter.getSelectedItems();
                if (selectedFileList.size() < 1) {
                    Toast.makeText(ctx, R.string.no_selection, Toast.LENGTH_SHORT).show();
                    return true;
                }
                AppUtils.showAdThen(MyDownloadsActivity.instance, () -> lockVideos(selectedFileList));
            } else if (id == R.id.selection_share_video) {
                final ArrayList selectedFileList = adapter.getSelectedPaths();
                if (selectedFileList.size() < 1) {
                    Toast.makeText(ctx, R.string.no_selection, Toast.LENGTH_SHORT).show();
                    return true;
                }
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Video Downloader videos share");
                shareIntent.setType("video/*");

                ArrayList<Uri> uriList = new ArrayList<>();
                Iterator itr = selectedFileList.iterator();
                while (itr.hasNext()) {
                    // Each selected path is cast to String and turned into a content URI for the
                    // multi-share intent.
                    Uri shareLinkUri = FileProvider.getUriForFile(ctx, ctx.getPackageName(), new File((String) itr.next()));
                    uriList.add(shareLinkUri);
                }
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_video)));
            } else if (id == R.id.selection_select_all) {
                adapter.selectAll();
            } else if (id == R.id.selection_move_private) {
                final ArrayList selectedFileList = adapter.getSelectedPaths();
                // Move-to-private follows the same install check as the single-video lock option,
                // but with all selected paths.
                if (selectedFileList.isEmpty()) {
                    Toast.makeText(ctx, R.string.no_selection, Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (!AppUtils.isPackageInstalled("smart.calculator.gallerylock", ctx.getPackageManager())) {
                    PremiumPrompt.showInstallPrompt(MyDownloadsActivity.instance);
                } else showLockDialog(selectedFileList);
            } else if (id == R.id.selection_cancel) {
                selectionMode = false;
                optionsMenu.setGroupVisible(R.id.g_main, true);
                optionsMenu.setGroupVisible(R.id.g_selection, false);
                adapter.clearSelection();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem search = menu.findItem(R.id.action_search);
        search.setVisible(false);
    }

    @Override
    public void onResume() {
        // The view must be focusable and focused for its key listener to receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, keyCode, e) -> onBackKeyPressed(view, keyCode, e));
        super.onResume();
    }


    @Override
    public void onItemClick(int position) {
        selectedIndex = position;
        // Opens the player with both the path and the list position.
        String videoPath = ((ImageItem) videoPaths.get(position)).path;
        Intent in = new Intent(getActivity(), CreatedVideoActivity.class);
        in.putExtra("videoPath", videoPath);
        in.putExtra("index", position);
        startActivity(in);
    }

    @Override
    public void onItemLongClick(int position) {
        selectedIndex = position;
        showOptionsDialog(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Handles only the locker request with an OK result; a cancelled request leaves the list
        // and the selection state unchanged.
        if (requestCode == 216 && resultCode == Activity.RESULT_OK) {

            // After a move to the locker the moved videos leave this list
            if (cutMode) {
                // Selected items mean a multi-selection was locked; an empty selection means the
                // single video from the long-press dialog, found at selectedIndex.
                ArrayList selectedFiles = adapter.getSelectedItems();
                if (selectedFiles.size() > 0) videoPaths.removeAll(selectedFiles);
                else videoPaths.remove(selectedIndex);
            }
            selectionMode = false;
            optionsMenu.setGroupVisible(R.id.g_main, true);
            optionsMenu.setGroupVisible(R.id.g_selection, false);
            adapter.clearSelection();
            updateEmptyView();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
