/*
 * Binds one inflated layout to typed references for its five child views: a card, an image, a
 * button, a title text and a toolbar, all under a ConstraintLayout root. inflate builds the view
 * tree and passes it to bind. bind can also take a tree inflated elsewhere. bind resolves each
 * child by its ID and calls the private constructor only once all five are found, so every public
 * field is non-null on any instance that exists.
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

public final class CardHeaderBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView flNativeContainer;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so bind is the only way to create an instance, and the non-null promise on each
     * field depends on bind's checks.
     */
    private CardHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardView,
                              @NonNull AppCompatImageView imageView, @NonNull MaterialButton button,
                              @NonNull MaterialTextView titleView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.flNativeContainer = cardView;
        this.imageView = imageView;
        this.button = button;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout parameters from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Giving the inflater the parent while keeping attach false lets it build layout
        // parameters that suit that parent without adding the view yet.
        View root = inflater.inflate(2131558436, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, because it is
            // dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardHeaderBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it still holds the ID of the
            // child that was not found.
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

            id = 2131362460;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131362774;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362795;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new CardHeaderBinding((ConstraintLayout) rootView, cardView, imageView, button, titleView,
                    toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
