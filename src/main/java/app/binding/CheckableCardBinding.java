/*
 * Maps a checkable card layout onto typed fields: bind searches below the given MaterialCardView
 * root for five required children in a fixed order, and throws NullPointerException naming the
 * first absent ID. bind is the only way to build an instance, so callers must pass a view that is
 * already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;

public final class CheckableCardBinding {
    private final MaterialCardView rootView;

    public final MaterialCheckBox checkbox;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final LinearLayout llDownloaded;

    public final MaterialTextView tvPostDownProgress;

    /**
     * Parameter names differ from the field names: checkBox fills checkbox, infoLayout fills
     * llDownloaded, and labelText fills tvPostDownProgress, so changes must follow this mapping
     * and not the names.
     */
    private CheckableCardBinding(final MaterialCardView rootView, final MaterialCheckBox checkBox, final AppCompatImageView iconOne, final AppCompatImageView iconTwo, final LinearLayout infoLayout, final MaterialTextView labelText) {
        this.rootView = rootView;
        this.checkbox = checkBox;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.llDownloaded = infoLayout;
        this.tvPostDownProgress = labelText;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public static CheckableCardBinding bind(final View view) {
        // Each lookup runs only if the one before succeeded, with id updated first; if the
        // checkbox and both icons exist but the LinearLayout does not, id is 2131362425 at the
        // throw and the label is never searched.
        int id = 2131362049;
        final MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131362049);
        if (checkBox != null) {
            id = 2131362369;
            final AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362369);
            if (iconOne != null) {
                id = 2131362370;
                final AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362370);
                if (iconTwo != null) {
                    id = 2131362425;
                    final LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362425);
                    if (infoLayout != null) {
                        id = 2131362866;
                        final MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362866);
                        if (labelText != null) {
                            // The root cast happens only after all five lookups succeed, so a root
                            // that is not a MaterialCardView throws ClassCastException rather than
                            // the NullPointerException.
                            return new CheckableCardBinding((MaterialCardView) view, checkBox, iconOne, iconTwo, infoLayout, labelText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
