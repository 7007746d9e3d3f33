/*
 * Wraps a card holding two buttons, a caption and a TagCloudLinkView. inflate builds the tree and
 * passes its root to bind. bind runs four lookups in order below the MaterialCardView root and
 * throws NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import photo.video.instasaveapp.tools.caption.extra.TagCloudLinkView;
import androidx.viewbinding.ViewBindings;

public final class TagCardBinding {
    private final MaterialCardView rootView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final MaterialTextView captionTxt;

    public final TagCloudLinkView hashtag;

    /**
     * Names differ between parameters and fields: titleText fills captionTxt and tagCloud fills
     * hashtag.
     */
    private TagCardBinding(final MaterialCardView rootView, final MaterialButton primaryButton, final MaterialButton secondaryButton, final MaterialTextView titleText, final TagCloudLinkView tagCloud) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.captionTxt = titleText;
        this.hashtag = tagCloud;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public static TagCardBinding bind(final View view) {
        // id follows the lookups, so with both buttons found but no caption, the message names
        // 2131362029 and the last search never runs.
        int id = 2131361978;
        final MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131361978);
        if (primaryButton != null) {
            id = 2131361984;
            final MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131361984);
            if (secondaryButton != null) {
                id = 2131362029;
                final MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362029);
                if (titleText != null) {
                    id = 2131362245;
                    // The view at this ID must be a TagCloudLinkView or the cast throws
                    // ClassCastException.
                    final TagCloudLinkView tagCloud = (TagCloudLinkView) ViewBindings.findChildViewById(view, 2131362245);
                    if (tagCloud != null) {
                        return new TagCardBinding((MaterialCardView) view, primaryButton, secondaryButton, titleText, tagCloud);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TagCardBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false hands bind the card itself and uses parent only for
        // layout params; parent must be non-null when attachToParent is true.
        final View view = inflater.inflate(2131558526, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
