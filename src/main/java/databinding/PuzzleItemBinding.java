/*
 * Wraps the puzzle_item layout, exposing its FrameLayout root and the single PuzzleView child from
 * the puzzle library. Callers use inflate for a fresh tree or bind for an existing one. Both end
 * in bind, which throws a NullPointerException naming puzzleView if it is not found under the
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.xiaopo.flying.puzzle.PuzzleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

public final class PuzzleItemBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PuzzleView puzzleView;

    private PuzzleItemBinding(@NonNull FrameLayout rootView,
            @NonNull PuzzleView puzzleView) {
        this.rootView = rootView;
        this.puzzleView = puzzleView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PuzzleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PuzzleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that bind always receives the layout's own
        // root. Attaching through the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.puzzle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PuzzleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.puzzleView;
            PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
            if (puzzleView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout. Any other root type throws
            // ClassCastException here even when puzzleView was found.
            return new PuzzleItemBinding((FrameLayout) rootView, puzzleView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
