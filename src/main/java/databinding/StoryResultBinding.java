/*
 * Binds the story-result layout to typed fields: one LinearLayout root holding three
 * AppCompatImageViews (back, share, preview). inflate builds the view tree and hands its root to
 * bind. bind looks up each child by id and either builds the binding or throws, naming the first
 * id it could not find. Callers use getRoot() as the content view and the public fields to reach
 * the children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;

import photo.video.instasaveapp.storyArt.R;

public final class StoryResultBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatImageView btnShare;

    @NonNull
    public final AppCompatImageView ivPreview;

    private StoryResultBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnShare, @NonNull AppCompatImageView ivPreview) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnShare = btnShare;
        this.ivPreview = ivPreview;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so bind gets the layout's own root and not
        // the parent. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_story_result, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryResultBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btnBack;
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnShare;
            AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.ivPreview;
            AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new StoryResultBinding((LinearLayout) rootView, btnBack, btnShare, ivPreview);
        }
        // id still holds the last id tried, so the message names the first view that is missing,
        // such as btnShare when btnBack was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
