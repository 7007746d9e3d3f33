/*
 * Binds a row layout to typed references for five children, a button, a card, an image, a toolbar
 * and a text view, under a ConstraintLayout root. inflate produces the view tree and passes it to
 * bind. bind looks up each child by ID in turn and constructs the binding only when all are
 * present; otherwise it throws with the missing child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ListRowBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialCardView flNativeContainer;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView textView;

    /**
     * Private, so bind's checks always run before any instance exists.
     */
    private ListRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
                           @NonNull MaterialCardView cardView, @NonNull AppCompatImageView imageView,
                           @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.button = button;
        // The card parameter is stored as flNativeContainer.
        this.flNativeContainer = cardView;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.textView = textView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent; the root is returned unattached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent is passed so the inflater can create layout parameters for it, while
        // attaching is left to the check below.
        View root = inflater.inflate(2131558441, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRowBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        // A break from this block skips all remaining lookups and the constructor, and control
        // reaches the throw with id still set.
        missingId: {
            id = 2131362012;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The card and image IDs match the ones CardHeaderBinding uses. The search is limited
            // to rootView's descendants, so each binding finds its own views.
            id = 2131362202;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131362354;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362791;
            // Unlike the toolbars in the other bindings here, this one is looked up under a
            // different ID value.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131362894;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only if all five lookups succeeded; the cast requires a ConstraintLayout
            // root.
            return new ListRowBinding((ConstraintLayout) rootView, button, cardView, imageView, toolbar,
                    textView);
        }
        // Reports the ID held in id at the time of the break, that is, the first child that was
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
