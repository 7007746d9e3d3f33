/*
 * Binds an image-oriented layout to typed references for ten children under a ConstraintLayout
 * root: two AppCompatImageViews, three buttons, a frame, an ImageFilterView, a RecyclerView, a
 * nested ConstraintLayout and a toolbar. inflate creates the tree and passes it to bind. bind
 * finds each child by ID in a fixed order and builds the binding only when all ten are found; the
 * first missing one ends the lookup with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ImagePreviewBinding {
    /**
     * The outer root; contentLayout below is a separate ConstraintLayout found inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * imageView and imageView2 share a type but are bound to different IDs, so the lookup order in
     * bind keeps them apart.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MaterialButton buttonOne;

    @NonNull
    public final MaterialButton buttonTwo;

    @NonNull
    public final MaterialButton buttonThree;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatImageView imageView2;

    /**
     * Typed as ImageFilterView, the ConstraintLayout utility view, not as a plain image view.
     */
    @NonNull
    public final ImageFilterView filterImage;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested ConstraintLayout found by its own ID, separate from the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The argument order in bind must match this list. The three MaterialButtons and the two
     * AppCompatImageViews sit next to parameters of the same type, so a swap would compile yet
     * bind the wrong views.
     */
    private ImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
                                @NonNull MaterialButton buttonOne, @NonNull MaterialButton buttonTwo,
                                @NonNull MaterialButton buttonThree, @NonNull FrameLayout frame,
                                @NonNull AppCompatImageView imageView2, @NonNull ImageFilterView filterImage,
                                @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
                                @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.frame = frame;
        this.imageView2 = imageView2;
        this.filterImage = filterImage;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters; attaching happens on the
        // next step and only on request.
        View root = inflater.inflate(2131558435, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePreviewBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        // The labelled block holds every lookup, so a single break skips the rest and the
        // constructor and goes straight to the throw.
        missingId: {
            // id is reassigned before each lookup, so after any break it holds the ID that was not
            // found.
            id = 2131361935;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131361966;
            MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }

            id = 2131361991;
            MaterialButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = 2131362010;
            MaterialButton buttonThree = ViewBindings.findChildViewById(rootView, id);
            if (buttonThree == null) {
                break missingId;
            }

            // Uses the same frame ID value as FramedItemBinding and ResultListBinding. The search
            // stays within rootView, so each layout finds its own frame.
            id = 2131362201;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = 2131362231;
            AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = 2131362280;
            ImageFilterView filterImage = ViewBindings.findChildViewById(rootView, id);
            if (filterImage == null) {
                break missingId;
            }

            id = 2131362625;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362667;
            // Typed lookup of a ConstraintLayout below the root; a view of another type under this
            // ID would fail at the assignment with ClassCastException, not return null.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362795;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast requires the root itself to be
            // a ConstraintLayout.
            return new ImagePreviewBinding((ConstraintLayout) rootView, imageView, buttonOne, buttonTwo,
                    buttonThree, frame, imageView2, filterImage, recyclerView, contentLayout, toolbar);
        }
        // The message carries the resource name of the last ID assigned, which is the one whose
        // lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
