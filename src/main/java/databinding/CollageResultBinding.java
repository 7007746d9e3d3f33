/*
 * Inflates or wraps the collage_result layout and holds typed references to its LinearLayout root
 * and four of its child views. Both inflate overloads end in bind. bind looks each child up by
 * resource id and builds an instance only when all four are found; otherwise it throws, naming the
 * first id that was not found. The public fields are final and set once by the private
 * constructor, so a binding always points at a single view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.galsalin.imageview.ProportionalImageView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

public final class CollageResultBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnShare;

    @NonNull
    public final ProportionalImageView ivPreview;

    @NonNull
    public final FrameLayout flNative;

    /**
     * Private, so instances only come from bind, which has already null-checked every argument
     * before calling it.
     */
    private CollageResultBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnBack,
            @NonNull MaterialButton btnShare,
            @NonNull ProportionalImageView ivPreview,
            @NonNull FrameLayout flNative) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnShare = btnShare;
        this.ivPreview = ivPreview;
        this.flNative = flNative;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollageResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the layout_ attributes on the layout's root
        // element. A caller that later adds getRoot() to a container must supply layout params
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching. Here the parent only supplies the root's layout
        // params, and the addView below does the attaching. That means parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.collage_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageResultBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup jumps out of the labelled block to the throw, and id still holds the
        // id that failed. Lookup order decides what gets reported: if both ivPreview and flNative
        // are missing, the search stops at ivPreview and the message names it.
        missingId: {
            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.ivPreview;
            ProportionalImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.flNative;
            FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
            if (flNative == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; a root of any other
            // type throws ClassCastException here.
            return new CollageResultBinding((LinearLayout) rootView, btnBack, btnShare, ivPreview, flNative);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
