/*
 * Wraps the sticker_page layout, exposing its FrameLayout root and one RecyclerView named rv. Both
 * inflate overloads finish in bind, which throws a NullPointerException naming rv if the list view
 * is not found below the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

public final class StickerPageBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only the view is bound here; this class sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rv;

    private StickerPageBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickerPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickerPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params. attachToParent true requires a non-null parent, otherwise
        // the addView call below throws.
        View root = inflater.inflate(R.layout.sticker_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickerPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // A root other than a FrameLayout throws ClassCastException at this cast.
            return new StickerPageBinding((FrameLayout) rootView, rv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
