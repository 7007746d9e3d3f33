/*
 * Binds one thumbnail list item to typed fields: an image view and a name text view under a
 * LinearLayout root. inflate builds the item from R.layout.thumbnail_item and passes its root to
 * bind. bind finds both children by id, then returns the binding or throws naming the missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

public final class ThumbnailItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivThumb;

    @NonNull
    public final AppCompatTextView tvName;

    private ThumbnailItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivThumb,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
        this.tvName = tvName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that bind receives the item's own root. Attaching,
        // when asked for, needs a non-null parent.
        View root = inflater.inflate(R.layout.thumbnail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThumbnailItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivThumb;
            AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The item's root must be a LinearLayout, or the cast throws ClassCastException.
            return new ThumbnailItemBinding((LinearLayout) rootView, ivThumb, tvName);
        }
        // Reports the first id not found. For example, it names tvName when only ivThumb exists.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
