/*
 * Binds the bg_sheet_editor layout. inflate creates the view tree and bind collects eleven views
 * under its LinearLayout root: close and done images, a preview frame, a MovableImageView, an
 * image view, a ColorSeekBar, two Sliders and three buttons. Every lookup must succeed before the
 * private constructor runs, so a caller holding an instance can use each field without null
 * checks. The binding only stores references; setting listeners and values is left to the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.example.newfastsave.bgEraser.utils.MovableImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

public final class BgSheetEditorBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivDone;

    @NonNull
    public final FrameLayout flPreview;

    @NonNull
    public final MovableImageView movableView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final ColorSeekBar sbShadowColor;

    @NonNull
    public final Slider sbShadowOpacity;

    @NonNull
    public final Slider sbShadowSoftness;

    @NonNull
    public final MaterialButton btnColor;

    @NonNull
    public final MaterialButton btnOpacity;

    @NonNull
    public final MaterialButton btnSoftness;

    /**
     * Arguments are matched by position, and several share a type: three AppCompatImageView, two
     * Slider and three MaterialButton. Swapping two of the same type in the call from bind would
     * still compile but put each view in the wrong field.
     */
    private BgSheetEditorBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivDone,
            @NonNull FrameLayout flPreview,
            @NonNull MovableImageView movableView,
            @NonNull AppCompatImageView ivImage,
            @NonNull ColorSeekBar sbShadowColor,
            @NonNull Slider sbShadowOpacity,
            @NonNull Slider sbShadowSoftness,
            @NonNull MaterialButton btnColor,
            @NonNull MaterialButton btnOpacity,
            @NonNull MaterialButton btnSoftness) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivDone = ivDone;
        this.flPreview = flPreview;
        this.movableView = movableView;
        this.ivImage = ivImage;
        this.sbShadowColor = sbShadowColor;
        this.sbShadowOpacity = sbShadowOpacity;
        this.sbShadowSoftness = sbShadowSoftness;
        this.btnColor = btnColor;
        this.btnOpacity = btnOpacity;
        this.btnSoftness = btnSoftness;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BgSheetEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root receives no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgSheetEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bg_sheet_editor, parent, false);
        // Attaching is kept out of the inflater call and done here instead, so attachToParent true
        // needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgSheetEditorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run top to bottom and stop at the first miss. If ivDone and btnColor were
            // both absent, the message would name only ivDone.
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivDone;
            AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.flPreview;
            FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
            if (flPreview == null) {
                break missingId;
            }

            id = R.id.movableView;
            // findChildViewById is generic, so the cast to MovableImageView happens on this
            // assignment. A view with this id of another class throws ClassCastException here
            // instead of reaching the null check.
            MovableImageView movableView = ViewBindings.findChildViewById(rootView, id);
            if (movableView == null) {
                break missingId;
            }

            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.sbShadowColor;
            ColorSeekBar sbShadowColor = ViewBindings.findChildViewById(rootView, id);
            if (sbShadowColor == null) {
                break missingId;
            }

            id = R.id.sbShadowOpacity;
            Slider sbShadowOpacity = ViewBindings.findChildViewById(rootView, id);
            if (sbShadowOpacity == null) {
                break missingId;
            }

            id = R.id.sbShadowSoftness;
            Slider sbShadowSoftness = ViewBindings.findChildViewById(rootView, id);
            if (sbShadowSoftness == null) {
                break missingId;
            }

            id = R.id.btnColor;
            MaterialButton btnColor = ViewBindings.findChildViewById(rootView, id);
            if (btnColor == null) {
                break missingId;
            }

            id = R.id.btnOpacity;
            MaterialButton btnOpacity = ViewBindings.findChildViewById(rootView, id);
            if (btnOpacity == null) {
                break missingId;
            }

            id = R.id.btnSoftness;
            MaterialButton btnSoftness = ViewBindings.findChildViewById(rootView, id);
            if (btnSoftness == null) {
                break missingId;
            }

            // The view passed to bind must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new BgSheetEditorBinding((LinearLayout) rootView, ivClose, ivDone, flPreview, movableView, ivImage, sbShadowColor, sbShadowOpacity, sbShadowSoftness, btnColor, btnOpacity, btnSoftness);
        }
        // getResourceName returns the full name in the form package:id/entry, so a missing opacity
        // slider yields a message ending in ":id/sbShadowOpacity".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
