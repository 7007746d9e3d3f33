/*
 * Binds the story_art_six_story layout from the storyArt resources: a FrameLayout root with six
 * GestureImageView slots, image views named edit, edit2 and editDone, a close image and a
 * ConstraintLayout frame. inflate creates the tree and hands it to bind. bind checks eleven
 * children in a fixed order and builds the holder only when all are present. The root appears
 * twice in the holder, as rootView and as the public parent field.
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

import photo.video.instasaveapp.storyArt.R;

public final class SixStoryBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView edit;

    @NonNull
    public final AppCompatImageView edit2;

    @NonNull
    public final AppCompatImageView editDone;

    /**
     * image1 through image6 are GestureImageView instances from the gestures library, each bound
     * to its own ID.
     */
    @NonNull
    public final GestureImageView image1;

    @NonNull
    public final GestureImageView image2;

    @NonNull
    public final GestureImageView image3;

    @NonNull
    public final GestureImageView image4;

    @NonNull
    public final GestureImageView image5;

    @NonNull
    public final GestureImageView image6;

    /**
     * parent is never looked up by ID. bind fills it with the root view, so parent and getRoot()
     * are the same FrameLayout.
     */
    @NonNull
    public final FrameLayout parent;

    @NonNull
    public final AppCompatImageView pop5Close;

    @NonNull
    public final ConstraintLayout storyFrameLay;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument was found and is non-null.
     */
    private SixStoryBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView edit, @NonNull AppCompatImageView edit2, @NonNull AppCompatImageView editDone, @NonNull GestureImageView image1, @NonNull GestureImageView image2, @NonNull GestureImageView image3, @NonNull GestureImageView image4, @NonNull GestureImageView image5, @NonNull GestureImageView image6, @NonNull FrameLayout parent, @NonNull AppCompatImageView pop5Close, @NonNull ConstraintLayout storyFrameLay) {
        this.rootView = rootView;
        this.edit = edit;
        this.edit2 = edit2;
        this.editDone = editDone;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.parent = parent;
        this.pop5Close = pop5Close;
        this.storyFrameLay = storyFrameLay;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SixStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SixStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching gives correct layout params while keeping root as the
        // returned view. attachToParent true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.story_art_six_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SixStoryBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        // The order is edit, edit2, editDone, image1 to image6, pop5Close, storyFrameLay. A layout
        // lacking both image4 and pop5Close reports image4, because the break happens at the first
        // null and id still holds image4's ID.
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

            id = R.id.image3;
            GestureImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.image4;
            GestureImageView image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }

            id = R.id.image5;
            GestureImageView image5 = ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }

            id = R.id.image6;
            GestureImageView image6 = ViewBindings.findChildViewById(rootView, id);
            if (image6 == null) {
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

            // rootView is cast twice, once for rootView and once for parent. A root that is not a
            // FrameLayout throws ClassCastException, but only after all eleven lookups succeed.
            return new SixStoryBinding((FrameLayout) rootView, edit, edit2, editDone, image1, image2, image3, image4, image5, image6, (FrameLayout) rootView, pop5Close, storyFrameLay);
        }
        // This line is reached only via break, so id is always the ID of the child that came back
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
