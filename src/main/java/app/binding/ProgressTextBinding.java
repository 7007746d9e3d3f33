/*
 * Binds a ConstraintLayout holding a ProgressBar and two text views, exposing them as final
 * fields. inflate delegates to bind, which resolves the three children in order and returns a
 * binding only when all are found, throwing with the first missing resource name otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ProgressTextBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Holds the view passed to the constructor as subtitleText, which bind looks up last.
     */
    @NonNull
    public final MaterialTextView tvTitle;

    private ProgressTextBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull MaterialTextView titleText,
                                  @NonNull MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.tvTitle = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent provides layout params during inflation. Attaching is done separately and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558647, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so the exception names the first missing child. If only
            // the last text view is missing, the message names its id.
            id = 2131362611;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131362857;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362894;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The third argument becomes tvTitle in the constructor; the cast requires a
            // ConstraintLayout root.
            return new ProgressTextBinding((ConstraintLayout) rootView, progressBar, titleText,
                    subtitleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
