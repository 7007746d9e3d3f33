/*
 * Binds a ConstraintLayout holding an AppCompatImageView and a ShapeableImageView. bind searches
 * below the given root for each in turn and throws NullPointerException naming the first ID it
 * could not find.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;

public final class ImagePairBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView avatarImage;

    public final ShapeableImageView imageView;

    private ImagePairBinding(final ConstraintLayout rootView, final AppCompatImageView avatarImage, final ShapeableImageView imageView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.imageView = imageView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImagePairBinding bind(final View view) {
        // If the first image exists but the ShapeableImageView does not, id is 2131362701 at the
        // throw; the root is cast only after both lookups succeed.
        int id = 2131362367;
        final AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362367);
        if (avatarImage != null) {
            id = 2131362701;
            final ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362701);
            if (imageView != null) {
                return new ImagePairBinding((ConstraintLayout) view, avatarImage, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
