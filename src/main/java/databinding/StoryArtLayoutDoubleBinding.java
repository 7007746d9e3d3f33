/*
 * Binds the story_art_layout_double layout: a FrameLayout root with two GestureImageView slots,
 * image views named edit, edit2, editDone and editText1, two close images, a ConstraintLayout
 * frame and a MaterialTextView. inflate creates the tree, and bind resolves ten children in a
 * fixed order. The holder is constructed only when all ten are found. The root is stored twice, as
 * rootView and as parent.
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

public final class StoryArtLayoutDoubleBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView edit;

    @NonNull
    public final AppCompatImageView edit2;

    @NonNull
    public final AppCompatImageView editDone;

    /**
     * editText1 is an AppCompatImageView, not a text view; the text itself is shown by text1.
     */
    @NonNull
    public final AppCompatImageView editText1;

    @NonNull
    public final GestureImageView image1;

    @NonNull
    public final GestureImageView image2;

    /**
     * parent is never looked up. bind passes the root here, so parent is the same object getRoot()
     * returns.
     */
    @NonNull
    public final FrameLayout parent;

    @NonNull
    public final AppCompatImageView pop5Close;

    @NonNull
    public final AppCompatImageView pop5Close2;

    @NonNull
    public final ConstraintLayout storyFrameLay;

    /**
     * text1 is a MaterialTextView and the only text-bearing view bound in this holder.
     */
    @NonNull
    public final MaterialTextView text1;

    /**
     * The constructor is private, so instances exist only through bind, after every lookup has
     * returned non-null.
     */
    private StoryArtLayoutDoubleBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView edit, @NonNull AppCompatImageView edit2, @NonNull AppCompatImageView editDone, @NonNull AppCompatImageView editText1, @NonNull GestureImageView image1, @NonNull GestureImageView image2, @NonNull FrameLayout parent, @NonNull AppCompatImageView pop5Close, @NonNull AppCompatImageView pop5Close2, @NonNull ConstraintLayout storyFrameLay, @NonNull MaterialTextView text1) {
        this.rootView = rootView;
        this.edit = edit;
        this.edit2 = edit2;
        this.editDone = editDone;
        this.editText1 = editText1;
        this.image1 = image1;
        this.image2 = image2;
        this.parent = parent;
        this.pop5Close = pop5Close;
        this.pop5Close2 = pop5Close2;
        this.storyFrameLay = storyFrameLay;
        this.text1 = text1;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryArtLayoutDoubleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryArtLayoutDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps root as the layout's top view for bind. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.story_art_layout_double, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryArtLayoutDoubleBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        // Checks run in the order edit, edit2, editDone, editText1, image1, image2, pop5Close,
        // pop5Close2, storyFrameLay, text1. With pop5Close2 and text1 both missing, id holds
        // pop5Close2's ID at the break.
        missingId: {
            id = R.id.edit;
            AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.edit2;
            AppCompatImageView edit2 = ViewBindings.findChildViewById(rootView, id);
            if (edit2 == null) {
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

            id = R.id.image2;
            GestureImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.pop5Close;
            AppCompatImageView pop5Close = ViewBindings.findChildViewById(rootView, id);
            if (pop5Close == null) {
                break missingId;
            }

            id = R.id.pop5Close2;
            AppCompatImageView pop5Close2 = ViewBindings.findChildViewById(rootView, id);
            if (pop5Close2 == null) {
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

            // The cast happens after the ten lookups, so a root of the wrong type surfaces as a
            // ClassCastException rather than as the missing-ID message.
            return new StoryArtLayoutDoubleBinding((FrameLayout) rootView, edit, edit2, editDone, editText1, image1, image2, (FrameLayout) rootView, pop5Close, pop5Close2, storyFrameLay, text1);
        }
        // Here id is always the ID of the first lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
