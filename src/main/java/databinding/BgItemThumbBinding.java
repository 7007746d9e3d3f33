/*
 * Binds the bg_item_thumb layout, whose root is a card view with one image view inside. inflate
 * creates the tree and bind looks up ivThumb below the card, so each instance pairs one card with
 * its image.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

public final class BgItemThumbBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView ivThumb;

    private BgItemThumbBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView ivThumb) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BgItemThumbBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater builds no layout params for the card, so the layout_
        // attributes on its root are ignored until the view gets params from the container it is
        // added to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgItemThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bg_item_thumb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgItemThumbBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If ivThumb is absent, id already equals R.id.ivThumb when the break runs, so the
            // exception below names it.
            id = R.id.ivThumb;
            AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            // Throws ClassCastException when the layout root is not a MaterialCardView.
            return new BgItemThumbBinding((MaterialCardView) rootView, ivThumb);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
