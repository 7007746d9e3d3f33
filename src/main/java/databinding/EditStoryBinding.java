/*
 * Inflates or wraps the story_art_edit_story layout, taking its layout and ids from the storyArt R
 * class. It exposes the LinearLayout root plus 39 descendant views as final public fields:
 * buttons, image views, seek bars with labels, font text views, a color picker, an edit text,
 * containers and an appcompat Toolbar. Both inflate overloads end in bind, which resolves the
 * children one id at a time and calls the private constructor only once every lookup has
 * succeeded. The fields, the constructor parameters and the lookups all follow the same
 * case-sensitive alphabetical order of names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.skydoves.colorpickerview.ColorPickerView;

import photo.video.instasaveapp.storyArt.R;

/**
 * Holds nothing but view references and attaches no listeners. Binding the same root twice yields
 * a second object that points at the same views.
 */
public final class EditStoryBinding {
    /**
     * Kept private and exposed only through getRoot; typed LinearLayout because bind casts the
     * root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four MaterialButton fields, like every field here, are non-null by construction, because
     * bind returns no instance when any lookup gives null.
     */
    @NonNull
    public final MaterialButton btnTextColor;

    @NonNull
    public final MaterialButton btnTextFont;

    @NonNull
    public final MaterialButton btnTextShadow;

    @NonNull
    public final MaterialButton btnTextStyle;

    /**
     * findChildViewById returns an unchecked generic cast, so the declared type must match the
     * class the layout inflates for this id. Here that is the androidx ConstraintLayout; any other
     * class throws ClassCastException at the assignment inside bind, even though the id was found.
     */
    @NonNull
    public final ConstraintLayout clEditFont;

    /**
     * This field's type comes from the skydoves colorpickerview library, so that library must be
     * present for this class to load.
     */
    @NonNull
    public final ColorPickerView colorPicker;

    @NonNull
    public final AppCompatImageView dismissButton;

    /**
     * A plain FrameLayout reference; nothing in this class adds content to it.
     */
    @NonNull
    public final FrameLayout flBannerContainer;

    /**
     * Declared as LinearLayout, so the element carrying this id in the layout must be a
     * LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout flowFont;

    /**
     * The twelve MaterialTextView font fields, fontAller through fontWindsong, are each looked up
     * directly from rootView. bind does not check which container they sit in.
     */
    @NonNull
    public final MaterialTextView fontAller;

    @NonNull
    public final MaterialTextView fontAmatic;

    @NonNull
    public final MaterialTextView fontBaloo;

    @NonNull
    public final MaterialTextView fontCaviar;

    @NonNull
    public final MaterialTextView fontEdo;

    @NonNull
    public final MaterialTextView fontEraser;

    @NonNull
    public final MaterialTextView fontOswald;

    @NonNull
    public final MaterialTextView fontPacifico;

    @NonNull
    public final MaterialTextView fontPressStart;

    @NonNull
    public final MaterialTextView fontSeasrn;

    @NonNull
    public final MaterialTextView fontWalkwayBlack;

    @NonNull
    public final MaterialTextView fontWindsong;

    /**
     * hideEditButton, ivTextBold and ivTextItalic are AppCompatImageView references resolved by id
     * like the rest; this class gives them no behaviour.
     */
    @NonNull
    public final AppCompatImageView hideEditButton;

    @NonNull
    public final AppCompatImageView ivTextBold;

    @NonNull
    public final AppCompatImageView ivTextItalic;

    /**
     * Label and seek bar pairs are separate fields. This class does not link a seek bar's progress
     * to its label.
     */
    @NonNull
    public final MaterialTextView letterSpacingLabel;

    @NonNull
    public final AppCompatSeekBar letterSpacingSeekBar;

    @NonNull
    public final MaterialTextView lineSpacingLabel;

    @NonNull
    public final AppCompatSeekBar lineSpacingSeekBar;

    @NonNull
    public final LinearLayout llFontColor;

    @NonNull
    public final LinearLayout llFontStyle;

    /**
     * storyContainer and storyMainLay are container references only. Views placed inside them at
     * runtime are not tracked by this binding.
     */
    @NonNull
    public final FrameLayout storyContainer;

    @NonNull
    public final ConstraintLayout storyMainLay;

    /**
     * Typed AppCompatEditText, so the layout must declare that class or a subclass for this id.
     */
    @NonNull
    public final AppCompatEditText textPreview;

    /**
     * The digits in textSize4Button, textSize5Button and textSize6Button are part of the ids; the
     * three are looked up in that order, just after textPreview.
     */
    @NonNull
    public final AppCompatImageView textSize4Button;

    @NonNull
    public final AppCompatImageView textSize5Button;

    @NonNull
    public final AppCompatImageView textSize6Button;

    @NonNull
    public final MaterialTextView textSizeLabel;

    @NonNull
    public final AppCompatSeekBar textSizeSeekBar;

    /**
     * This is the androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. A layout using
     * the platform widget under this id would fail the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes the root and then the 39 children in lookup order. It is private so that only bind,
     * after its null checks, can create an instance.
     */
    private EditStoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnTextColor, @NonNull MaterialButton btnTextFont, @NonNull MaterialButton btnTextShadow, @NonNull MaterialButton btnTextStyle, @NonNull ConstraintLayout clEditFont, @NonNull ColorPickerView colorPicker, @NonNull AppCompatImageView dismissButton, @NonNull FrameLayout flBannerContainer, @NonNull LinearLayout flowFont, @NonNull MaterialTextView fontAller, @NonNull MaterialTextView fontAmatic, @NonNull MaterialTextView fontBaloo, @NonNull MaterialTextView fontCaviar, @NonNull MaterialTextView fontEdo, @NonNull MaterialTextView fontEraser, @NonNull MaterialTextView fontOswald, @NonNull MaterialTextView fontPacifico, @NonNull MaterialTextView fontPressStart, @NonNull MaterialTextView fontSeasrn, @NonNull MaterialTextView fontWalkwayBlack, @NonNull MaterialTextView fontWindsong, @NonNull AppCompatImageView hideEditButton, @NonNull AppCompatImageView ivTextBold, @NonNull AppCompatImageView ivTextItalic, @NonNull MaterialTextView letterSpacingLabel, @NonNull AppCompatSeekBar letterSpacingSeekBar, @NonNull MaterialTextView lineSpacingLabel, @NonNull AppCompatSeekBar lineSpacingSeekBar, @NonNull LinearLayout llFontColor, @NonNull LinearLayout llFontStyle, @NonNull FrameLayout storyContainer, @NonNull ConstraintLayout storyMainLay, @NonNull AppCompatEditText textPreview, @NonNull AppCompatImageView textSize4Button, @NonNull AppCompatImageView textSize5Button, @NonNull AppCompatImageView textSize6Button, @NonNull MaterialTextView textSizeLabel, @NonNull AppCompatSeekBar textSizeSeekBar, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnTextColor = btnTextColor;
        this.btnTextFont = btnTextFont;
        this.btnTextShadow = btnTextShadow;
        this.btnTextStyle = btnTextStyle;
        this.clEditFont = clEditFont;
        this.colorPicker = colorPicker;
        this.dismissButton = dismissButton;
        this.flBannerContainer = flBannerContainer;
        this.flowFont = flowFont;
        this.fontAller = fontAller;
        this.fontAmatic = fontAmatic;
        this.fontBaloo = fontBaloo;
        this.fontCaviar = fontCaviar;
        this.fontEdo = fontEdo;
        this.fontEraser = fontEraser;
        this.fontOswald = fontOswald;
        this.fontPacifico = fontPacifico;
        this.fontPressStart = fontPressStart;
        this.fontSeasrn = fontSeasrn;
        this.fontWalkwayBlack = fontWalkwayBlack;
        this.fontWindsong = fontWindsong;
        this.hideEditButton = hideEditButton;
        this.ivTextBold = ivTextBold;
        this.ivTextItalic = ivTextItalic;
        this.letterSpacingLabel = letterSpacingLabel;
        this.letterSpacingSeekBar = letterSpacingSeekBar;
        this.lineSpacingLabel = lineSpacingLabel;
        this.lineSpacingSeekBar = lineSpacingSeekBar;
        this.llFontColor = llFontColor;
        this.llFontStyle = llFontStyle;
        this.storyContainer = storyContainer;
        this.storyMainLay = storyMainLay;
        this.textPreview = textPreview;
        this.textSize4Button = textSize4Button;
        this.textSize5Button = textSize5Button;
        this.textSize6Button = textSize6Button;
        this.textSizeLabel = textSizeLabel;
        this.textSizeSeekBar = textSizeSeekBar;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same view bind received. All the child fields were found beneath it.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditStoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent makes the inflater ignore the root element's layout_ attributes. A
        // caller adding the root to a container later has to set layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching while still letting parent shape the root's
        // layout params. The addView below attaches instead and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.story_art_edit_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditStoryBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        // Lookups run in field order and stop at the first null. If both fontEdo and toolbar are
        // missing, the break happens at fontEdo with id still set to R.id.fontEdo. The message
        // names only that view; toolbar is reported only after fontEdo is found.
        missingId: {
            id = R.id.btnTextColor;
            MaterialButton btnTextColor = ViewBindings.findChildViewById(rootView, id);
            if (btnTextColor == null) {
                break missingId;
            }

            id = R.id.btnTextFont;
            MaterialButton btnTextFont = ViewBindings.findChildViewById(rootView, id);
            if (btnTextFont == null) {
                break missingId;
            }

            id = R.id.btnTextShadow;
            MaterialButton btnTextShadow = ViewBindings.findChildViewById(rootView, id);
            if (btnTextShadow == null) {
                break missingId;
            }

            id = R.id.btnTextStyle;
            MaterialButton btnTextStyle = ViewBindings.findChildViewById(rootView, id);
            if (btnTextStyle == null) {
                break missingId;
            }

            id = R.id.clEditFont;
            ConstraintLayout clEditFont = ViewBindings.findChildViewById(rootView, id);
            if (clEditFont == null) {
                break missingId;
            }

            id = R.id.colorPicker;
            ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
            if (colorPicker == null) {
                break missingId;
            }

            id = R.id.dismissButton;
            AppCompatImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            id = R.id.flBannerContainer;
            FrameLayout flBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (flBannerContainer == null) {
                break missingId;
            }

            // flowFont is searched from rootView like every other view, not from clEditFont or any
            // other container. Its depth in the tree does not matter as long as it is below
            // rootView.
            id = R.id.flowFont;
            LinearLayout flowFont = ViewBindings.findChildViewById(rootView, id);
            if (flowFont == null) {
                break missingId;
            }

            // The twelve font lookups come after flowFont simply because of the alphabetical
            // order; none of them depends on an earlier lookup.
            id = R.id.fontAller;
            MaterialTextView fontAller = ViewBindings.findChildViewById(rootView, id);
            if (fontAller == null) {
                break missingId;
            }

            id = R.id.fontAmatic;
            MaterialTextView fontAmatic = ViewBindings.findChildViewById(rootView, id);
            if (fontAmatic == null) {
                break missingId;
            }

            id = R.id.fontBaloo;
            MaterialTextView fontBaloo = ViewBindings.findChildViewById(rootView, id);
            if (fontBaloo == null) {
                break missingId;
            }

            id = R.id.fontCaviar;
            MaterialTextView fontCaviar = ViewBindings.findChildViewById(rootView, id);
            if (fontCaviar == null) {
                break missingId;
            }

            id = R.id.fontEdo;
            MaterialTextView fontEdo = ViewBindings.findChildViewById(rootView, id);
            if (fontEdo == null) {
                break missingId;
            }

            id = R.id.fontEraser;
            MaterialTextView fontEraser = ViewBindings.findChildViewById(rootView, id);
            if (fontEraser == null) {
                break missingId;
            }

            id = R.id.fontOswald;
            MaterialTextView fontOswald = ViewBindings.findChildViewById(rootView, id);
            if (fontOswald == null) {
                break missingId;
            }

            id = R.id.fontPacifico;
            MaterialTextView fontPacifico = ViewBindings.findChildViewById(rootView, id);
            if (fontPacifico == null) {
                break missingId;
            }

            id = R.id.fontPressStart;
            MaterialTextView fontPressStart = ViewBindings.findChildViewById(rootView, id);
            if (fontPressStart == null) {
                break missingId;
            }

            id = R.id.fontSeasrn;
            MaterialTextView fontSeasrn = ViewBindings.findChildViewById(rootView, id);
            if (fontSeasrn == null) {
                break missingId;
            }

            id = R.id.fontWalkwayBlack;
            MaterialTextView fontWalkwayBlack = ViewBindings.findChildViewById(rootView, id);
            if (fontWalkwayBlack == null) {
                break missingId;
            }

            id = R.id.fontWindsong;
            MaterialTextView fontWindsong = ViewBindings.findChildViewById(rootView, id);
            if (fontWindsong == null) {
                break missingId;
            }

            // If the layout reused an id, only one of those views would be bound: the first one
            // the search reaches.
            id = R.id.hideEditButton;
            AppCompatImageView hideEditButton = ViewBindings.findChildViewById(rootView, id);
            if (hideEditButton == null) {
                break missingId;
            }

            id = R.id.ivTextBold;
            AppCompatImageView ivTextBold = ViewBindings.findChildViewById(rootView, id);
            if (ivTextBold == null) {
                break missingId;
            }

            id = R.id.ivTextItalic;
            AppCompatImageView ivTextItalic = ViewBindings.findChildViewById(rootView, id);
            if (ivTextItalic == null) {
                break missingId;
            }

            id = R.id.letterSpacingLabel;
            MaterialTextView letterSpacingLabel = ViewBindings.findChildViewById(rootView, id);
            if (letterSpacingLabel == null) {
                break missingId;
            }

            id = R.id.letterSpacingSeekBar;
            AppCompatSeekBar letterSpacingSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (letterSpacingSeekBar == null) {
                break missingId;
            }

            id = R.id.lineSpacingLabel;
            MaterialTextView lineSpacingLabel = ViewBindings.findChildViewById(rootView, id);
            if (lineSpacingLabel == null) {
                break missingId;
            }

            id = R.id.lineSpacingSeekBar;
            AppCompatSeekBar lineSpacingSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (lineSpacingSeekBar == null) {
                break missingId;
            }

            // llFontColor and llFontStyle are typed LinearLayout. As with every lookup here, a
            // different class under these ids throws ClassCastException rather than taking the
            // missing-view path.
            id = R.id.llFontColor;
            LinearLayout llFontColor = ViewBindings.findChildViewById(rootView, id);
            if (llFontColor == null) {
                break missingId;
            }

            id = R.id.llFontStyle;
            LinearLayout llFontStyle = ViewBindings.findChildViewById(rootView, id);
            if (llFontStyle == null) {
                break missingId;
            }

            id = R.id.storyContainer;
            FrameLayout storyContainer = ViewBindings.findChildViewById(rootView, id);
            if (storyContainer == null) {
                break missingId;
            }

            id = R.id.storyMainLay;
            ConstraintLayout storyMainLay = ViewBindings.findChildViewById(rootView, id);
            if (storyMainLay == null) {
                break missingId;
            }

            id = R.id.textPreview;
            AppCompatEditText textPreview = ViewBindings.findChildViewById(rootView, id);
            if (textPreview == null) {
                break missingId;
            }

            id = R.id.textSize4Button;
            AppCompatImageView textSize4Button = ViewBindings.findChildViewById(rootView, id);
            if (textSize4Button == null) {
                break missingId;
            }

            id = R.id.textSize5Button;
            AppCompatImageView textSize5Button = ViewBindings.findChildViewById(rootView, id);
            if (textSize5Button == null) {
                break missingId;
            }

            id = R.id.textSize6Button;
            AppCompatImageView textSize6Button = ViewBindings.findChildViewById(rootView, id);
            if (textSize6Button == null) {
                break missingId;
            }

            id = R.id.textSizeLabel;
            MaterialTextView textSizeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textSizeLabel == null) {
                break missingId;
            }

            id = R.id.textSizeSeekBar;
            AppCompatSeekBar textSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (textSizeSeekBar == null) {
                break missingId;
            }

            // toolbar is the last lookup, so getting past this check means all 39 ids were
            // resolved.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast is the only check that remains; a non-LinearLayout root throws
            // ClassCastException even after every child was found.
            return new EditStoryBinding((LinearLayout) rootView, btnTextColor, btnTextFont, btnTextShadow, btnTextStyle, clEditFont, colorPicker, dismissButton, flBannerContainer, flowFont, fontAller, fontAmatic, fontBaloo, fontCaviar, fontEdo, fontEraser, fontOswald, fontPacifico, fontPressStart, fontSeasrn, fontWalkwayBlack, fontWindsong, hideEditButton, ivTextBold, ivTextItalic, letterSpacingLabel, letterSpacingSeekBar, lineSpacingLabel, lineSpacingSeekBar, llFontColor, llFontStyle, storyContainer, storyMainLay, textPreview, textSize4Button, textSize5Button, textSize6Button, textSizeLabel, textSizeSeekBar, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry name. Because
        // NullPointerException is unchecked, a layout missing any id fails as soon as bind runs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
