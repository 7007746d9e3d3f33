/*
 * Binds a ConstraintLayout holding a ShapeableImageView and a MaterialTextView. bind finds both
 * below the given root or throws NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;

public final class ThumbnailTextBinding {
    private final ConstraintLayout rootView;

    public final ShapeableImageView imageView;

    public final MaterialTextView textView;

    private ThumbnailTextBinding(final ConstraintLayout rootView, final ShapeableImageView imageView, final MaterialTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ThumbnailTextBinding bind(final View view) {
        // Same IDs and casts as ImageTextBinding; if the image is found but the text is not, id is
        // 2131362846 when the exception is built.
        int id = 2131362369;
        final ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362369);
        if (imageView != null) {
            id = 2131362846;
            final MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362846);
            if (textView != null) {
                return new ThumbnailTextBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
