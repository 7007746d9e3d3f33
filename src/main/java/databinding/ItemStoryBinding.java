/*
 * Binds the item_story layout from the storyArt resource set, exposing its FrameLayout root plus
 * the selectedItem and thumbnail image views. inflate creates the view tree and hands it to bind,
 * which resolves each child in order and builds the holder with final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;

import photo.video.instasaveapp.storyArt.R;

public final class ItemStoryBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * itemRoot is not looked up by ID: bind stores the root view itself here, so itemRoot and
     * getRoot() return the same object.
     */
    @NonNull
    public final FrameLayout itemRoot;

    @NonNull
    public final AppCompatImageView selectedItem;

    @NonNull
    public final AppCompatImageView thumbnail;

    private ItemStoryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemRoot, @NonNull AppCompatImageView selectedItem, @NonNull AppCompatImageView thumbnail) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.selectedItem = selectedItem;
        this.thumbnail = thumbnail;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params only. Attaching happens through addView when
        // attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.item_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoryBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        // id is reassigned before each lookup so that the throw after the block names whichever
        // lookup broke out. If both children are missing, the message names selectedItem because
        // it is checked first.
        missingId: {
            id = R.id.selectedItem;
            AppCompatImageView selectedItem = ViewBindings.findChildViewById(rootView, id);
            if (selectedItem == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            return new ItemStoryBinding((FrameLayout) rootView, (FrameLayout) rootView, selectedItem, thumbnail);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
