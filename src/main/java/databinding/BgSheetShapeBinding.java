/*
 * Binds the bg_sheet_shape layout. inflate creates the tree and bind finds twelve views under its
 * LinearLayout root: five image views, a hover frame, a LinearLayout and a Slider, and four
 * buttons. Any missing view stops binding with an exception naming the first absent id. Callers
 * then work through the public fields and getRoot only.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

public final class BgSheetShapeBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivUndo;

    @NonNull
    public final AppCompatImageView ivRedo;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivDone;

    @NonNull
    public final FrameLayout flHoverContainer;

    /**
     * llEraseSize and sliderSize are looked up separately from the root, so bind does not check
     * whether the slider sits inside llEraseSize.
     */
    @NonNull
    public final LinearLayout llEraseSize;

    @NonNull
    public final Slider sliderSize;

    @NonNull
    public final MaterialButton btnErase;

    @NonNull
    public final MaterialButton btnRefill;

    @NonNull
    public final MaterialButton btnMove;

    @NonNull
    public final MaterialButton btnFlip;

    /**
     * Five AppCompatImageView parameters come in a row (ivClose, ivUndo, ivRedo, ivBackground,
     * ivDone). Positional mix-ups among them compile silently, so the order here and in bind must
     * stay aligned.
     */
    private BgSheetShapeBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivUndo,
            @NonNull AppCompatImageView ivRedo,
            @NonNull AppCompatImageView ivBackground,
            @NonNull AppCompatImageView ivDone,
            @NonNull FrameLayout flHoverContainer,
            @NonNull LinearLayout llEraseSize,
            @NonNull Slider sliderSize,
            @NonNull MaterialButton btnErase,
            @NonNull MaterialButton btnRefill,
            @NonNull MaterialButton btnMove,
            @NonNull MaterialButton btnFlip) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivUndo = ivUndo;
        this.ivRedo = ivRedo;
        this.ivBackground = ivBackground;
        this.ivDone = ivDone;
        this.flHoverContainer = flHoverContainer;
        this.llEraseSize = llEraseSize;
        this.sliderSize = sliderSize;
        this.btnErase = btnErase;
        this.btnRefill = btnRefill;
        this.btnMove = btnMove;
        this.btnFlip = btnFlip;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BgSheetShapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgSheetShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params only; attachment happens below and needs a
        // non-null parent when requested.
        View root = inflater.inflate(R.layout.bg_sheet_shape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgSheetShapeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Searches run in declaration order, and id is updated before each, so a break always
            // reports the id of the first view not found.
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivUndo;
            AppCompatImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
            if (ivUndo == null) {
                break missingId;
            }

            id = R.id.ivRedo;
            AppCompatImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
            if (ivRedo == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.ivDone;
            AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.flHoverContainer;
            FrameLayout flHoverContainer = ViewBindings.findChildViewById(rootView, id);
            if (flHoverContainer == null) {
                break missingId;
            }

            id = R.id.llEraseSize;
            LinearLayout llEraseSize = ViewBindings.findChildViewById(rootView, id);
            if (llEraseSize == null) {
                break missingId;
            }

            id = R.id.sliderSize;
            // The Slider type is checked at this assignment; a view of another class with this id
            // throws ClassCastException before the null check.
            Slider sliderSize = ViewBindings.findChildViewById(rootView, id);
            if (sliderSize == null) {
                break missingId;
            }

            id = R.id.btnErase;
            MaterialButton btnErase = ViewBindings.findChildViewById(rootView, id);
            if (btnErase == null) {
                break missingId;
            }

            id = R.id.btnRefill;
            MaterialButton btnRefill = ViewBindings.findChildViewById(rootView, id);
            if (btnRefill == null) {
                break missingId;
            }

            id = R.id.btnMove;
            MaterialButton btnMove = ViewBindings.findChildViewById(rootView, id);
            if (btnMove == null) {
                break missingId;
            }

            id = R.id.btnFlip;
            MaterialButton btnFlip = ViewBindings.findChildViewById(rootView, id);
            if (btnFlip == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new BgSheetShapeBinding((LinearLayout) rootView, ivClose, ivUndo, ivRedo, ivBackground, ivDone, flHoverContainer, llEraseSize, sliderSize, btnErase, btnRefill, btnMove, btnFlip);
        }
        // For example, if only btnFlip were absent, the message would end with ":id/btnFlip" after
        // the package prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
