/*
 * Binds a LinearLayout row holding an icon and a message text, exposing both children as final
 * fields. Only the three-argument inflate is offered, so callers always choose the parent and
 * whether to attach. bind can also wrap an already inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class IconTextRowBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final MaterialTextView messageText;

    private IconTextRowBinding(@NonNull LinearLayout rootView,
                                @NonNull AppCompatImageView iconImage,
                                @NonNull MaterialTextView messageText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent.
        // attachToParent true requires parent to be non-null.
        View root = inflater.inflate(2131558669, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconTextRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icon is resolved first, so when both children are missing the exception names
            // the icon's id.
            id = 2131362393;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362902;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Both lookups succeeded; the root must be a LinearLayout for this cast.
            return new IconTextRowBinding((LinearLayout) rootView, iconImage, messageText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
