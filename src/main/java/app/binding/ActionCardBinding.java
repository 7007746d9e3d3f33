/*
 * Wraps one inflated card layout and exposes its root ConstraintLayout plus five child views as
 * final fields, so callers reach them without repeated id lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind resolves every child in a fixed order and constructs
 * the instance only when all are found. bind can also be called on its own to wrap a tree inflated
 * elsewhere, as long as that tree holds every required id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActionCardBinding {
    /**
     * Kept private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    private ActionCardBinding(@NonNull ConstraintLayout rootView,
                                @NonNull MaterialButton actionButton,
                                @NonNull AppCompatImageView leftIcon,
                                @NonNull AppCompatImageView rightIcon,
                                @NonNull MaterialTextView titleText,
                                @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The explicit addView below then attaches it only when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131558534, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup so that, on a break, it still holds the id of the
            // first child that was not found, and the exception below names exactly that view.
            id = 2131361965;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131362319;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131362329;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = 2131362827;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362894;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The cast requires the bound root to be
            // a ConstraintLayout; otherwise a ClassCastException is thrown instead of the
            // missing-view error.
            return new ActionCardBinding((ConstraintLayout) rootView, actionButton, leftIcon, rightIcon,
                    titleText, subtitleText);
        }
        // getResourceName turns the id into its resource name for the message. For example, if the
        // button and both icons are found but the title lookup returns null, the message names the
        // title's id and the subtitle is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
