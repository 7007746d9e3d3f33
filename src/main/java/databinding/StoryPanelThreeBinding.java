/*
 * Binds the story_panel_three layout: a FrameLayout root with one GestureImageView slot, image
 * views named edit, editDone and editText1, a close image, a ConstraintLayout frame and a
 * MaterialTextView. inflate builds the tree, and bind checks seven children in a fixed order,
 * building the holder only when all exist. The root is stored as both rootView and parent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.google.android.material.textview.MaterialTextView;

import photo.video.instasaveapp.storyArt.R;

public final class StoryPanelThreeBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView edit;

    @NonNull
    public final AppCompatImageView editDone;

    @NonNull
    public final AppCompatImageView editText1;

    /**
     * image1 is the layout's single image slot: a GestureImageView from the gestures library
     * rather than a plain ImageView.
     */
    @NonNull
    public final GestureImageView image1;

    /**
     * parent is filled with the root in bind, not by an ID lookup, so it is the same object
     * getRoot() returns.
     */
    @NonNull
    public final FrameLayout parent;

    @NonNull
    public final AppCompatImageView pop5Close;

    @NonNull
    public final ConstraintLayout storyFrameLay;

    @NonNull
    public final MaterialTextView text1;

    private StoryPanelThreeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView edit, @NonNull AppCompatImageView editDone, @NonNull AppCompatImageView editText1, @NonNull GestureImageView image1, @NonNull FrameLayout parent, @NonNull AppCompatImageView pop5Close, @NonNull ConstraintLayout storyFrameLay, @NonNull MaterialTextView text1) {
        this.rootView = rootView;
        this.edit = edit;
        this.editDone = editDone;
        this.editText1 = editText1;
        this.image1 = image1;
        this.parent = parent;
        this.pop5Close = pop5Close;
        this.storyFrameLay = storyFrameLay;
        this.text1 = text1;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryPanelThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryPanelThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached so the returned view is the layout root. Attaching, if
        // asked for, follows through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.story_panel_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryPanelThreeBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        // The order is edit, editDone, editText1, image1, pop5Close, storyFrameLay, text1. A
        // layout missing both image1 and text1 reports image1.
        missingId: {
            id = R.id.edit;
            AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.editDone;
            AppCompatImageView editDone = ViewBindings.findChildViewById(rootView, id);
            if (editDone == null) {
                break missingId;
            }

            id = R.id.editText1;
            AppCompatImageView editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) {
                break missingId;
            }

            id = R.id.image1;
            GestureImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.pop5Close;
            AppCompatImageView pop5Close = ViewBindings.findChildViewById(rootView, id);
            if (pop5Close == null) {
                break missingId;
            }

            id = R.id.storyFrameLay;
            ConstraintLayout storyFrameLay = ViewBindings.findChildViewById(rootView, id);
            if (storyFrameLay == null) {
                break missingId;
            }

            id = R.id.text1;
            MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // Both rootView and parent come from casting the same root, so a root that is not a
            // FrameLayout throws ClassCastException here.
            return new StoryPanelThreeBinding((FrameLayout) rootView, edit, editDone, editText1, image1, (FrameLayout) rootView, pop5Close, storyFrameLay, text1);
        }
        // This line is reached only by break. getResourceName renders id as package:type/name text
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
