/*
 * Binds one layout to typed references for five children, a frame, an image, a button, a text view
 * and a toolbar, under a ConstraintLayout root. inflate creates the tree and hands it to bind,
 * which finds each child by ID in turn. bind builds the binding only when all five are present and
 * otherwise throws with the missing child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FramedItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flNative;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialTextView textView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so bind's complete set of lookups comes before every construction.
     */
    private FramedItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
                              @NonNull AppCompatImageView imageView, @NonNull MaterialButton button,
                              @NonNull MaterialTextView textView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        // The frame parameter is stored as flNative.
        this.flNative = frame;
        this.imageView = imageView;
        this.button = button;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FramedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FramedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing the parent with attach false still lets the inflater size the root's layout
        // parameters for that parent.
        View root = inflater.inflate(2131558437, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FramedItemBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // This frame ID is the same value that ImagePreviewBinding and ResultListBinding use
            // for their frames. Lookup is limited to rootView's descendants, so the shared value
            // does not mix up layouts.
            id = 2131362201;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = 2131362279;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362692;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131362771;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = 2131362795;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only if no break happened, so all five children are non-null here; the cast
            // requires a ConstraintLayout root.
            return new FramedItemBinding((ConstraintLayout) rootView, frame, imageView, button, textView,
                    toolbar);
        }
        // id still holds the value set just before the failed lookup, so the message names that
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
