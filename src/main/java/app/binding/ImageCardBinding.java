/*
 * Wraps an image card layout. inflate builds the tree and passes its root to bind, which finds the
 * image and the text below that MaterialCardView root. bind throws NullPointerException naming the
 * first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;

public final class ImageCardBinding {
    private final MaterialCardView rootView;

    public final AppCompatImageView imageView;

    public final MaterialTextView textView;

    private ImageCardBinding(final MaterialCardView rootView, final AppCompatImageView imageView, final MaterialTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ImageCardBinding bind(final View view) {
        // id is set before each lookup, so if the image exists but the text does not, the message
        // names 2131362818.
        int id = 2131362327;
        final AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362327);
        if (imageView != null) {
            id = 2131362818;
            final MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362818);
            if (textView != null) {
                return new ImageCardBinding((MaterialCardView) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ImageCardBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false returns the card itself for bind and uses parent
        // only for layout params; when attachToParent is true, parent must be non-null, and the
        // card stays added even if bind throws.
        final View view = inflater.inflate(2131558530, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
