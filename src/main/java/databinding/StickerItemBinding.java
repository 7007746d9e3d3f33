/*
 * Binds the sticker_item layout: a FrameLayout root containing a stickerFrame FrameLayout and the
 * ivSticker image. inflate creates the view and passes it to bind. bind resolves stickerFrame,
 * then ivSticker, and throws naming the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

public final class StickerItemBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * stickerFrame is a separate child found by its own ID; it is not the root itself.
     */
    @NonNull
    public final FrameLayout stickerFrame;

    @NonNull
    public final AppCompatImageView ivSticker;

    private StickerItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout stickerFrame,
            @NonNull AppCompatImageView ivSticker) {
        this.rootView = rootView;
        this.stickerFrame = stickerFrame;
        this.ivSticker = ivSticker;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the explicit addView instead of by the inflater, so the view
        // returned here is always the inflated root that is passed to bind.
        View root = inflater.inflate(R.layout.sticker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If both IDs are missing, the message names stickerFrame, since it is checked first.
            id = R.id.stickerFrame;
            FrameLayout stickerFrame = ViewBindings.findChildViewById(rootView, id);
            if (stickerFrame == null) {
                break missingId;
            }

            id = R.id.ivSticker;
            AppCompatImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
            if (ivSticker == null) {
                break missingId;
            }

            return new StickerItemBinding((FrameLayout) rootView, stickerFrame, ivSticker);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
