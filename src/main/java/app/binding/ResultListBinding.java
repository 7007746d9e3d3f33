/*
 * Binds a list screen layout to typed references for six children, a button, a frame, a
 * RecyclerView, a toolbar and two text views, under a ConstraintLayout root. inflate creates the
 * tree and hands it to bind. bind resolves each child by ID in a fixed order and builds the
 * binding only after all six succeed. The first missing child stops the process with an exception
 * that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ResultListBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final FrameLayout flNative;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialTextView subtitleView;

    /**
     * The order here must match the argument order in bind. titleView and subtitleView are
     * adjacent MaterialTextViews, so swapping them would compile silently.
     */
    private ResultListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
                              @NonNull FrameLayout frame, @NonNull RecyclerView recyclerView,
                              @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView titleView,
                              @NonNull MaterialTextView subtitleView) {
        this.rootView = rootView;
        this.button = button;
        // The frame parameter is stored as flNative.
        this.flNative = frame;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; getRoot() must be added to a container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Handing over the parent lets the inflater derive layout parameters for it, even though
        // the view is only attached below when asked.
        View root = inflater.inflate(2131558442, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultListBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        // All lookups sit inside this labelled block so that any single miss jumps past the
        // constructor to the throw.
        missingId: {
            // This button ID has the same value as buttonThree in ImagePreviewBinding. Lookups
            // stay within rootView, so each layout resolves its own view.
            id = 2131362010;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131362201;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = 2131362651;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362795;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131362904;
            // The two text views have consecutive ID values but are separate lookups. If only
            // subtitleView were missing, the title would still be found first and the exception
            // would name the subtitle's ID.
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362905;
            MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast requires a ConstraintLayout
            // root.
            return new ResultListBinding((ConstraintLayout) rootView, button, frame, recyclerView, toolbar,
                    titleView, subtitleView);
        }
        // id holds the value assigned just before the failed lookup, and getResourceName turns it
        // into the readable name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
