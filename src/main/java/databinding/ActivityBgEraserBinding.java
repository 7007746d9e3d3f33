/*
 * Holds typed references to a root LinearLayout and 28 child views of one inflated layout, so
 * callers need no findViewById of their own. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up every child in a fixed order and only then calls the private
 * constructor. If any child is absent, no binding is built and bind throws. All fields are final
 * and set only in that constructor, so a binding refers to one view tree for its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

/**
 * Instances come only from bind, since the constructor is private. A binding holds its views
 * strongly, so it keeps the whole inflated tree reachable for as long as it is kept.
 */
public final class ActivityBgEraserBinding {
    /**
     * Exposed only through getRoot. bind casts the root to LinearLayout, so a layout whose top
     * element is another class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivClose through ivSave are five AppCompatImageView fields. The generic lookup in bind
     * assigns whatever view carries each id, so a view of another class under one of these ids
     * fails with ClassCastException at that assignment, not with the missing-view message.
     */
    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivEditor;

    @NonNull
    public final AppCompatImageView ivShadow;

    @NonNull
    public final AppCompatImageView ivSave;

    /**
     * bitmapView and stickerContainer are FrameLayouts, with the image view bitmapImage between
     * them; bind looks up all three in this same order.
     */
    @NonNull
    public final FrameLayout bitmapView;

    @NonNull
    public final AppCompatImageView bitmapImage;

    @NonNull
    public final FrameLayout stickerContainer;

    /**
     * Six MaterialButton fields run from selectPhoto to btnWalls. Because they share one type, any
     * two of them could be swapped in the constructor call without a compile error.
     */
    @NonNull
    public final MaterialButton selectPhoto;

    @NonNull
    public final MaterialButton btnGeneral;

    @NonNull
    public final MaterialButton btnDP;

    @NonNull
    public final MaterialButton btnGradient;

    @NonNull
    public final MaterialButton btnQuotes;

    @NonNull
    public final MaterialButton btnWalls;

    /**
     * Typed as HorizontalScrollView, so the view under this id must be that class or a subclass.
     */
    @NonNull
    public final HorizontalScrollView hsGeneral;

    /**
     * Eleven AppCompatImageView fields run from btnBgGallery to btnBgOrange. bind searches for
     * them in this order, so the first absent one in the run is the one the error names.
     */
    @NonNull
    public final AppCompatImageView btnBgGallery;

    @NonNull
    public final AppCompatImageView btnBgWhite;

    @NonNull
    public final AppCompatImageView btnBgYellow;

    @NonNull
    public final AppCompatImageView btnBgRed;

    @NonNull
    public final AppCompatImageView btnBgBlue;

    @NonNull
    public final AppCompatImageView btnBgPurple;

    @NonNull
    public final AppCompatImageView btnBgIndigo;

    @NonNull
    public final AppCompatImageView btnBgLime;

    @NonNull
    public final AppCompatImageView btnBgPink;

    @NonNull
    public final AppCompatImageView btnBgPeach;

    @NonNull
    public final AppCompatImageView btnBgOrange;

    /**
     * llDp and rvBg close the list. The binding sets no adapter or layout manager on rvBg; it only
     * holds the reference.
     */
    @NonNull
    public final LinearLayout llDp;

    @NonNull
    public final RecyclerView rvBg;

    /**
     * Takes the root and the 28 children by position. Seventeen parameters are AppCompatImageView
     * and six are MaterialButton, so the argument order in bind must match this list exactly: a
     * swap still compiles but wires one field to another field's view.
     */
    private ActivityBgEraserBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivEditor,
            @NonNull AppCompatImageView ivShadow,
            @NonNull AppCompatImageView ivSave,
            @NonNull FrameLayout bitmapView,
            @NonNull AppCompatImageView bitmapImage,
            @NonNull FrameLayout stickerContainer,
            @NonNull MaterialButton selectPhoto,
            @NonNull MaterialButton btnGeneral,
            @NonNull MaterialButton btnDP,
            @NonNull MaterialButton btnGradient,
            @NonNull MaterialButton btnQuotes,
            @NonNull MaterialButton btnWalls,
            @NonNull HorizontalScrollView hsGeneral,
            @NonNull AppCompatImageView btnBgGallery,
            @NonNull AppCompatImageView btnBgWhite,
            @NonNull AppCompatImageView btnBgYellow,
            @NonNull AppCompatImageView btnBgRed,
            @NonNull AppCompatImageView btnBgBlue,
            @NonNull AppCompatImageView btnBgPurple,
            @NonNull AppCompatImageView btnBgIndigo,
            @NonNull AppCompatImageView btnBgLime,
            @NonNull AppCompatImageView btnBgPink,
            @NonNull AppCompatImageView btnBgPeach,
            @NonNull AppCompatImageView btnBgOrange,
            @NonNull LinearLayout llDp,
            @NonNull RecyclerView rvBg) {
        // Each line stores a reference that bind has already checked for null, so nothing is
        // validated here.
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivBack = ivBack;
        this.ivEditor = ivEditor;
        this.ivShadow = ivShadow;
        this.ivSave = ivSave;
        this.bitmapView = bitmapView;
        this.bitmapImage = bitmapImage;
        this.stickerContainer = stickerContainer;
        this.selectPhoto = selectPhoto;
        this.btnGeneral = btnGeneral;
        this.btnDP = btnDP;
        this.btnGradient = btnGradient;
        this.btnQuotes = btnQuotes;
        this.btnWalls = btnWalls;
        this.hsGeneral = hsGeneral;
        this.btnBgGallery = btnBgGallery;
        this.btnBgWhite = btnBgWhite;
        this.btnBgYellow = btnBgYellow;
        this.btnBgRed = btnBgRed;
        this.btnBgBlue = btnBgBlue;
        this.btnBgPurple = btnBgPurple;
        this.btnBgIndigo = btnBgIndigo;
        this.btnBgLime = btnBgLime;
        this.btnBgPink = btnBgPink;
        this.btnBgPeach = btnBgPeach;
        this.btnBgOrange = btnBgOrange;
        this.llDp = llDp;
        this.rvBg = rvBg;
    }

    /**
     * Returns the same LinearLayout that bind received, typed narrowly, for setContentView or for
     * adding to a parent.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach. With no parent, the inflater builds no LayoutParams from the
     * root's layout attributes.
     */
    @NonNull
    public static ActivityBgEraserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only so that the root gets LayoutParams from it. The
     * inflater is always told not to attach; the addView below does the attaching instead.
     */
    @NonNull
    public static ActivityBgEraserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bg_eraser, parent, false);
        // attachToParent true with a null parent reaches parent.addView and throws
        // NullPointerException, so callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so on a missing child the root may already sit in
        // the parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any already inflated view, not only one from inflate, as long as it is a
     * LinearLayout and views with all 28 ids can be found from it.
     */
    @NonNull
    public static ActivityBgEraserBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, for the message below.
        int id;
        // A break out of missingId skips the constructor call and lands on the throw. The block
        // cannot end normally, because its last statement is a return.
        missingId: {
            // Each step sets id before searching, so the throw names exactly the first missing
            // view, and searching stops there. For example, with both ivEditor and rvBg absent, id
            // holds ivEditor's value at the break and rvBg is never searched.
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivEditor;
            AppCompatImageView ivEditor = ViewBindings.findChildViewById(rootView, id);
            if (ivEditor == null) {
                break missingId;
            }

            id = R.id.ivShadow;
            AppCompatImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
            if (ivShadow == null) {
                break missingId;
            }

            id = R.id.ivSave;
            AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.bitmapView;
            FrameLayout bitmapView = ViewBindings.findChildViewById(rootView, id);
            if (bitmapView == null) {
                break missingId;
            }

            id = R.id.bitmapImage;
            AppCompatImageView bitmapImage = ViewBindings.findChildViewById(rootView, id);
            if (bitmapImage == null) {
                break missingId;
            }

            id = R.id.stickerContainer;
            FrameLayout stickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (stickerContainer == null) {
                break missingId;
            }

            // The six MaterialButton lookups run in field order. A view here that is not a
            // MaterialButton fails at its assignment rather than through the missing-id path.
            id = R.id.selectPhoto;
            MaterialButton selectPhoto = ViewBindings.findChildViewById(rootView, id);
            if (selectPhoto == null) {
                break missingId;
            }

            id = R.id.btnGeneral;
            MaterialButton btnGeneral = ViewBindings.findChildViewById(rootView, id);
            if (btnGeneral == null) {
                break missingId;
            }

            id = R.id.btnDP;
            MaterialButton btnDP = ViewBindings.findChildViewById(rootView, id);
            if (btnDP == null) {
                break missingId;
            }

            id = R.id.btnGradient;
            MaterialButton btnGradient = ViewBindings.findChildViewById(rootView, id);
            if (btnGradient == null) {
                break missingId;
            }

            id = R.id.btnQuotes;
            MaterialButton btnQuotes = ViewBindings.findChildViewById(rootView, id);
            if (btnQuotes == null) {
                break missingId;
            }

            id = R.id.btnWalls;
            MaterialButton btnWalls = ViewBindings.findChildViewById(rootView, id);
            if (btnWalls == null) {
                break missingId;
            }

            id = R.id.hsGeneral;
            HorizontalScrollView hsGeneral = ViewBindings.findChildViewById(rootView, id);
            if (hsGeneral == null) {
                break missingId;
            }

            // The eleven image-view lookups follow. Adding one more view means a field, a
            // constructor parameter, an assignment and a step here, all in matching positions.
            id = R.id.btnBgGallery;
            AppCompatImageView btnBgGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnBgGallery == null) {
                break missingId;
            }

            id = R.id.btnBgWhite;
            AppCompatImageView btnBgWhite = ViewBindings.findChildViewById(rootView, id);
            if (btnBgWhite == null) {
                break missingId;
            }

            id = R.id.btnBgYellow;
            AppCompatImageView btnBgYellow = ViewBindings.findChildViewById(rootView, id);
            if (btnBgYellow == null) {
                break missingId;
            }

            id = R.id.btnBgRed;
            AppCompatImageView btnBgRed = ViewBindings.findChildViewById(rootView, id);
            if (btnBgRed == null) {
                break missingId;
            }

            id = R.id.btnBgBlue;
            AppCompatImageView btnBgBlue = ViewBindings.findChildViewById(rootView, id);
            if (btnBgBlue == null) {
                break missingId;
            }

            id = R.id.btnBgPurple;
            AppCompatImageView btnBgPurple = ViewBindings.findChildViewById(rootView, id);
            if (btnBgPurple == null) {
                break missingId;
            }

            id = R.id.btnBgIndigo;
            AppCompatImageView btnBgIndigo = ViewBindings.findChildViewById(rootView, id);
            if (btnBgIndigo == null) {
                break missingId;
            }

            id = R.id.btnBgLime;
            AppCompatImageView btnBgLime = ViewBindings.findChildViewById(rootView, id);
            if (btnBgLime == null) {
                break missingId;
            }

            id = R.id.btnBgPink;
            AppCompatImageView btnBgPink = ViewBindings.findChildViewById(rootView, id);
            if (btnBgPink == null) {
                break missingId;
            }

            id = R.id.btnBgPeach;
            AppCompatImageView btnBgPeach = ViewBindings.findChildViewById(rootView, id);
            if (btnBgPeach == null) {
                break missingId;
            }

            id = R.id.btnBgOrange;
            AppCompatImageView btnBgOrange = ViewBindings.findChildViewById(rootView, id);
            if (btnBgOrange == null) {
                break missingId;
            }

            // llDp is assigned to a LinearLayout local, the same type the root is cast to, but it
            // is found among the children, never taken from the root itself.
            id = R.id.llDp;
            LinearLayout llDp = ViewBindings.findChildViewById(rootView, id);
            if (llDp == null) {
                break missingId;
            }

            id = R.id.rvBg;
            RecyclerView rvBg = ViewBindings.findChildViewById(rootView, id);
            if (rvBg == null) {
                break missingId;
            }

            // The root cast happens only after every child was found. A layout with all the ids
            // but a different root class therefore fails with ClassCastException, not with the
            // missing-view message.
            return new ActivityBgEraserBinding((LinearLayout) rootView, ivClose, ivBack, ivEditor, ivShadow, ivSave, bitmapView, bitmapImage, stickerContainer, selectPhoto, btnGeneral, btnDP, btnGradient, btnQuotes, btnWalls, hsGeneral, btnBgGallery, btnBgWhite, btnBgYellow, btnBgRed, btnBgBlue, btnBgPurple, btnBgIndigo, btnBgLime, btnBgPink, btnBgPeach, btnBgOrange, llDp, rvBg);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // The exception type is NullPointerException even though no null was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
