/*
 * Binds a MaterialCardView layout holding two ImageFilterViews, a FrameLayout, a ProgressBar and a
 * custom text view, exposing the children as final fields. Its only factory is bind, so the caller
 * inflates the layout itself and passes the resulting root. bind resolves the five children in
 * order and throws, naming the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fast.browser.views.NightModeTextView;

public final class MediaCardBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageFilterView coverImage;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final NightModeTextView captionText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageFilterView thumbnailImage;

    /**
     * Parameter order follows the lookup order in bind, which differs from the field declaration
     * order.
     */
    private MediaCardBinding(@NonNull MaterialCardView rootView,
                            @NonNull ImageFilterView coverImage,
                            @NonNull ImageFilterView thumbnailImage,
                            @NonNull FrameLayout container,
                            @NonNull ProgressBar progressBar,
                            @NonNull NightModeTextView captionText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.thumbnailImage = thumbnailImage;
        this.container = container;
        this.progressBar = progressBar;
        this.captionText = captionText;
    }

    @NonNull
    public static MediaCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is set before its lookup, so a break leaves it on the failing child. For
            // example, if both images resolve but the FrameLayout does not, the exception names
            // the FrameLayout's id and the last two lookups never run.
            id = 2131362339;
            ImageFilterView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = 2131362368;
            ImageFilterView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = 2131362589;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362599;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131362871;
            NightModeTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The root is cast to MaterialCardView; a root of another type throws
            // ClassCastException rather than the missing-view error.
            return new MediaCardBinding((MaterialCardView) rootView, coverImage, thumbnailImage,
                    container, progressBar, captionText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
