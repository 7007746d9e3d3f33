/*
 * Binds the bg_sheet_shadow layout. inflate builds the tree from that resource and bind finds
 * thirteen views below its LinearLayout root: close and done images, a preview frame, a
 * MovableImageView, an image view, a ColorSeekBar, three Sliders and four buttons. Each view must
 * be found before the private constructor runs, and the first one missing aborts binding with an
 * exception naming its id. The resulting object stores only references and has no behaviour of its
 * own.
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

public final class BgSheetShadowBinding {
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
    public final ColorSeekBar sbOutlineColor;

    @NonNull
    public final Slider sbOutlineOpacity;

    @NonNull
    public final Slider sbOutlineSize;

    @NonNull
    public final Slider sbOutlineGlow;

    @NonNull
    public final MaterialButton btnColor;

    @NonNull
    public final MaterialButton btnOpacity;

    @NonNull
    public final MaterialButton btnSize;

    @NonNull
    public final MaterialButton btnGlow;

    /**
     * Parameter order must match the constructor call in bind. With three Slider and four
     * MaterialButton parameters, a swap within one type still compiles; for example, the size
     * slider would land in sbOutlineGlow.
     */
    private BgSheetShadowBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivDone,
            @NonNull FrameLayout flPreview,
            @NonNull MovableImageView movableView,
            @NonNull AppCompatImageView ivImage,
            @NonNull ColorSeekBar sbOutlineColor,
            @NonNull Slider sbOutlineOpacity,
            @NonNull Slider sbOutlineSize,
            @NonNull Slider sbOutlineGlow,
            @NonNull MaterialButton btnColor,
            @NonNull MaterialButton btnOpacity,
            @NonNull MaterialButton btnSize,
            @NonNull MaterialButton btnGlow) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivDone = ivDone;
        this.flPreview = flPreview;
        this.movableView = movableView;
        this.ivImage = ivImage;
        this.sbOutlineColor = sbOutlineColor;
        this.sbOutlineOpacity = sbOutlineOpacity;
        this.sbOutlineSize = sbOutlineSize;
        this.sbOutlineGlow = sbOutlineGlow;
        this.btnColor = btnColor;
        this.btnOpacity = btnOpacity;
        this.btnSize = btnSize;
        this.btnGlow = btnGlow;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BgSheetShadowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without parent layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgSheetShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater so that attachment happens only through the explicit
        // addView below; that call needs a non-null parent.
        View root = inflater.inflate(R.layout.bg_sheet_shadow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgSheetShadowBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return straight to the throw. Locals declared inside the block
        // are out of scope there, which is why only id carries information out.
        missingId: {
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
            MovableImageView movableView = ViewBindings.findChildViewById(rootView, id);
            if (movableView == null) {
                break missingId;
            }

            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // The ColorSeekBar type is checked on this assignment through the generic return, so a
            // different widget with this id throws ClassCastException here.
            id = R.id.sbOutlineColor;
            ColorSeekBar sbOutlineColor = ViewBindings.findChildViewById(rootView, id);
            if (sbOutlineColor == null) {
                break missingId;
            }

            id = R.id.sbOutlineOpacity;
            Slider sbOutlineOpacity = ViewBindings.findChildViewById(rootView, id);
            if (sbOutlineOpacity == null) {
                break missingId;
            }

            id = R.id.sbOutlineSize;
            Slider sbOutlineSize = ViewBindings.findChildViewById(rootView, id);
            if (sbOutlineSize == null) {
                break missingId;
            }

            // If only sbOutlineGlow were missing, the eight views found before it are discarded,
            // and the exception reports sbOutlineGlow.
            id = R.id.sbOutlineGlow;
            Slider sbOutlineGlow = ViewBindings.findChildViewById(rootView, id);
            if (sbOutlineGlow == null) {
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

            id = R.id.btnSize;
            MaterialButton btnSize = ViewBindings.findChildViewById(rootView, id);
            if (btnSize == null) {
                break missingId;
            }

            id = R.id.btnGlow;
            MaterialButton btnGlow = ViewBindings.findChildViewById(rootView, id);
            if (btnGlow == null) {
                break missingId;
            }

            // Requires the root to be a LinearLayout; otherwise ClassCastException is thrown
            // before any field is set.
            return new BgSheetShadowBinding((LinearLayout) rootView, ivClose, ivDone, flPreview, movableView, ivImage, sbOutlineColor, sbOutlineOpacity, sbOutlineSize, sbOutlineGlow, btnColor, btnOpacity, btnSize, btnGlow);
        }
        // The message carries the full resource name, for a missing glow button ending in
        // ":id/btnGlow".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
