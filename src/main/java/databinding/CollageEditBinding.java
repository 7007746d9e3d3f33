/*
 * Binds the collage_edit layout, the largest here. inflate builds the tree and bind resolves
 * forty-seven views below its LinearLayout root, among them a PuzzleView, a TabLayout and
 * ViewPager, four RecyclerViews, four SeekBars, a ColorSeekBar, a RadioGroup, six LinearLayouts
 * and twenty-one MaterialButtons. All forty-seven must be present before the private constructor
 * is called. The first missing one, in the order bind searches, is reported in a
 * NullPointerException. Once built, the object is a set of final references into that single tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.puzzle.PuzzleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

public final class CollageEditBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnSave;

    /**
     * Declared as plain View, so the layout may use any view class for this id and bind accepts it
     * without a class check; callers get only View methods unless they cast.
     */
    @NonNull
    public final View ivRatioFrame;

    /**
     * rlPuzzle, backgroundView, puzzleView and stickerContainer are each found from the root on
     * their own, so the binding does not enforce how they are nested.
     */
    @NonNull
    public final RelativeLayout rlPuzzle;

    @NonNull
    public final AppCompatImageView backgroundView;

    @NonNull
    public final PuzzleView puzzleView;

    @NonNull
    public final FrameLayout stickerContainer;

    @NonNull
    public final MaterialButton btnReplace;

    @NonNull
    public final MaterialButton btnRotate;

    @NonNull
    public final MaterialButton btnFlip;

    @NonNull
    public final MaterialButton btnFlipHor;

    @NonNull
    public final RecyclerView rclFrames;

    @NonNull
    public final ConstraintLayout clBorder;

    @NonNull
    public final SeekBar seekBarPadding;

    @NonNull
    public final SeekBar seekBarRadian;

    @NonNull
    public final ConstraintLayout clRation;

    @NonNull
    public final RadioGroup rgRatio;

    @NonNull
    public final LinearLayout llColor;

    @NonNull
    public final MaterialButton btnWhite;

    @NonNull
    public final MaterialButton btnBlack;

    @NonNull
    public final MaterialButton btnColorTab;

    @NonNull
    public final MaterialButton btnGradientTab;

    @NonNull
    public final MaterialButton btnPatternTab;

    @NonNull
    public final LinearLayout llSbColor;

    /**
     * ColorSeekBar is a separate widget class from the android SeekBar fields, so SeekBar
     * listeners do not apply to it.
     */
    @NonNull
    public final ColorSeekBar colorSeekBar;

    @NonNull
    public final LinearLayout llGradPattern;

    @NonNull
    public final RecyclerView rvPatterns;

    @NonNull
    public final FrameLayout flFilter;

    @NonNull
    public final RecyclerView rvStickers;

    @NonNull
    public final LinearLayout llStickerList;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * This is the androidx ViewPager, not ViewPager2, so any adapter given to it must be a
     * PagerAdapter.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final LinearLayout llStickerAlpha;

    @NonNull
    public final SeekBar alphaSeekBar;

    @NonNull
    public final LinearLayout llChangeBGTools;

    @NonNull
    public final MaterialButton btnCustomBg;

    @NonNull
    public final MaterialButton btnBlurBg;

    @NonNull
    public final SeekBar blurSeekBar;

    @NonNull
    public final RecyclerView rvBlurImages;

    @NonNull
    public final MaterialButton btnLayout;

    @NonNull
    public final MaterialButton btnBorder;

    @NonNull
    public final MaterialButton btnRatio;

    @NonNull
    public final MaterialButton btnColor;

    @NonNull
    public final MaterialButton btnFilter;

    @NonNull
    public final MaterialButton btnChangeBg;

    @NonNull
    public final MaterialButton btnAddText;

    @NonNull
    public final MaterialButton btnSticker;

    /**
     * Forty-eight positional parameters, twenty-one of them MaterialButton. A swap between two
     * buttons in the call from bind compiles without error and binds the wrong view to a field, so
     * edits must keep both lists in the same order.
     */
    private CollageEditBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnBack,
            @NonNull MaterialButton btnSave,
            @NonNull View ivRatioFrame,
            @NonNull RelativeLayout rlPuzzle,
            @NonNull AppCompatImageView backgroundView,
            @NonNull PuzzleView puzzleView,
            @NonNull FrameLayout stickerContainer,
            @NonNull MaterialButton btnReplace,
            @NonNull MaterialButton btnRotate,
            @NonNull MaterialButton btnFlip,
            @NonNull MaterialButton btnFlipHor,
            @NonNull RecyclerView rclFrames,
            @NonNull ConstraintLayout clBorder,
            @NonNull SeekBar seekBarPadding,
            @NonNull SeekBar seekBarRadian,
            @NonNull ConstraintLayout clRation,
            @NonNull RadioGroup rgRatio,
            @NonNull LinearLayout llColor,
            @NonNull MaterialButton btnWhite,
            @NonNull MaterialButton btnBlack,
            @NonNull MaterialButton btnColorTab,
            @NonNull MaterialButton btnGradientTab,
            @NonNull MaterialButton btnPatternTab,
            @NonNull LinearLayout llSbColor,
            @NonNull ColorSeekBar colorSeekBar,
            @NonNull LinearLayout llGradPattern,
            @NonNull RecyclerView rvPatterns,
            @NonNull FrameLayout flFilter,
            @NonNull RecyclerView rvStickers,
            @NonNull LinearLayout llStickerList,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager,
            @NonNull LinearLayout llStickerAlpha,
            @NonNull SeekBar alphaSeekBar,
            @NonNull LinearLayout llChangeBGTools,
            @NonNull MaterialButton btnCustomBg,
            @NonNull MaterialButton btnBlurBg,
            @NonNull SeekBar blurSeekBar,
            @NonNull RecyclerView rvBlurImages,
            @NonNull MaterialButton btnLayout,
            @NonNull MaterialButton btnBorder,
            @NonNull MaterialButton btnRatio,
            @NonNull MaterialButton btnColor,
            @NonNull MaterialButton btnFilter,
            @NonNull MaterialButton btnChangeBg,
            @NonNull MaterialButton btnAddText,
            @NonNull MaterialButton btnSticker) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.ivRatioFrame = ivRatioFrame;
        this.rlPuzzle = rlPuzzle;
        this.backgroundView = backgroundView;
        this.puzzleView = puzzleView;
        this.stickerContainer = stickerContainer;
        this.btnReplace = btnReplace;
        this.btnRotate = btnRotate;
        this.btnFlip = btnFlip;
        this.btnFlipHor = btnFlipHor;
        this.rclFrames = rclFrames;
        this.clBorder = clBorder;
        this.seekBarPadding = seekBarPadding;
        this.seekBarRadian = seekBarRadian;
        this.clRation = clRation;
        this.rgRatio = rgRatio;
        this.llColor = llColor;
        this.btnWhite = btnWhite;
        this.btnBlack = btnBlack;
        this.btnColorTab = btnColorTab;
        this.btnGradientTab = btnGradientTab;
        this.btnPatternTab = btnPatternTab;
        this.llSbColor = llSbColor;
        this.colorSeekBar = colorSeekBar;
        this.llGradPattern = llGradPattern;
        this.rvPatterns = rvPatterns;
        this.flFilter = flFilter;
        this.rvStickers = rvStickers;
        this.llStickerList = llStickerList;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.llStickerAlpha = llStickerAlpha;
        this.alphaSeekBar = alphaSeekBar;
        this.llChangeBGTools = llChangeBGTools;
        this.btnCustomBg = btnCustomBg;
        this.btnBlurBg = btnBlurBg;
        this.blurSeekBar = blurSeekBar;
        this.rvBlurImages = rvBlurImages;
        this.btnLayout = btnLayout;
        this.btnBorder = btnBorder;
        this.btnRatio = btnRatio;
        this.btnColor = btnColor;
        this.btnFilter = btnFilter;
        this.btnChangeBg = btnChangeBg;
        this.btnAddText = btnAddText;
        this.btnSticker = btnSticker;
    }

    /**
     * Returns the same LinearLayout that bind received, which is what a caller adds to the screen
     * or passes as content.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollageEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are ignored until it is placed in a
        // container with params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the explicit addView below does, so attachToParent
        // true with a null parent throws at that call.
        View root = inflater.inflate(R.layout.collage_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollageEditBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block through break skips the return, and the throw after it is reached
        // only on a missing view. Locals found so far are dropped, and only id survives.
        missingId: {
            // Lookups proceed in this order and stop at the first miss, so with both btnSave and
            // btnSticker absent the message names btnSave.
            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.ivRatioFrame;
            // The target type is View, so this lookup fails only when no view has the id, never on
            // class.
            View ivRatioFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivRatioFrame == null) {
                break missingId;
            }

            id = R.id.rlPuzzle;
            RelativeLayout rlPuzzle = ViewBindings.findChildViewById(rootView, id);
            if (rlPuzzle == null) {
                break missingId;
            }

            id = R.id.backgroundView;
            AppCompatImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.puzzleView;
            // The generic return is cast to PuzzleView on this assignment, so a view of another
            // class with this id throws ClassCastException here, before the null check.
            PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
            if (puzzleView == null) {
                break missingId;
            }

            id = R.id.stickerContainer;
            FrameLayout stickerContainer = ViewBindings.findChildViewById(rootView, id);
            if (stickerContainer == null) {
                break missingId;
            }

            id = R.id.btnReplace;
            MaterialButton btnReplace = ViewBindings.findChildViewById(rootView, id);
            if (btnReplace == null) {
                break missingId;
            }

            id = R.id.btnRotate;
            MaterialButton btnRotate = ViewBindings.findChildViewById(rootView, id);
            if (btnRotate == null) {
                break missingId;
            }

            id = R.id.btnFlip;
            MaterialButton btnFlip = ViewBindings.findChildViewById(rootView, id);
            if (btnFlip == null) {
                break missingId;
            }

            id = R.id.btnFlipHor;
            MaterialButton btnFlipHor = ViewBindings.findChildViewById(rootView, id);
            if (btnFlipHor == null) {
                break missingId;
            }

            id = R.id.rclFrames;
            // The four RecyclerView lookups only fetch the widgets; no adapter or layout manager
            // is attached anywhere in this class.
            RecyclerView rclFrames = ViewBindings.findChildViewById(rootView, id);
            if (rclFrames == null) {
                break missingId;
            }

            id = R.id.clBorder;
            ConstraintLayout clBorder = ViewBindings.findChildViewById(rootView, id);
            if (clBorder == null) {
                break missingId;
            }

            id = R.id.seekBarPadding;
            SeekBar seekBarPadding = ViewBindings.findChildViewById(rootView, id);
            if (seekBarPadding == null) {
                break missingId;
            }

            id = R.id.seekBarRadian;
            SeekBar seekBarRadian = ViewBindings.findChildViewById(rootView, id);
            if (seekBarRadian == null) {
                break missingId;
            }

            id = R.id.clRation;
            ConstraintLayout clRation = ViewBindings.findChildViewById(rootView, id);
            if (clRation == null) {
                break missingId;
            }

            id = R.id.rgRatio;
            // The RadioGroup keeps whatever checked state the layout gives it, because bind reads
            // it without changing anything.
            RadioGroup rgRatio = ViewBindings.findChildViewById(rootView, id);
            if (rgRatio == null) {
                break missingId;
            }

            id = R.id.llColor;
            LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
            if (llColor == null) {
                break missingId;
            }

            id = R.id.btnWhite;
            MaterialButton btnWhite = ViewBindings.findChildViewById(rootView, id);
            if (btnWhite == null) {
                break missingId;
            }

            id = R.id.btnBlack;
            MaterialButton btnBlack = ViewBindings.findChildViewById(rootView, id);
            if (btnBlack == null) {
                break missingId;
            }

            id = R.id.btnColorTab;
            MaterialButton btnColorTab = ViewBindings.findChildViewById(rootView, id);
            if (btnColorTab == null) {
                break missingId;
            }

            id = R.id.btnGradientTab;
            MaterialButton btnGradientTab = ViewBindings.findChildViewById(rootView, id);
            if (btnGradientTab == null) {
                break missingId;
            }

            id = R.id.btnPatternTab;
            MaterialButton btnPatternTab = ViewBindings.findChildViewById(rootView, id);
            if (btnPatternTab == null) {
                break missingId;
            }

            id = R.id.llSbColor;
            LinearLayout llSbColor = ViewBindings.findChildViewById(rootView, id);
            if (llSbColor == null) {
                break missingId;
            }

            id = R.id.colorSeekBar;
            ColorSeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (colorSeekBar == null) {
                break missingId;
            }

            id = R.id.llGradPattern;
            LinearLayout llGradPattern = ViewBindings.findChildViewById(rootView, id);
            if (llGradPattern == null) {
                break missingId;
            }

            id = R.id.rvPatterns;
            RecyclerView rvPatterns = ViewBindings.findChildViewById(rootView, id);
            if (rvPatterns == null) {
                break missingId;
            }

            id = R.id.flFilter;
            FrameLayout flFilter = ViewBindings.findChildViewById(rootView, id);
            if (flFilter == null) {
                break missingId;
            }

            id = R.id.rvStickers;
            RecyclerView rvStickers = ViewBindings.findChildViewById(rootView, id);
            if (rvStickers == null) {
                break missingId;
            }

            id = R.id.llStickerList;
            LinearLayout llStickerList = ViewBindings.findChildViewById(rootView, id);
            if (llStickerList == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // tabLayout and viewPager are found independently, and nothing here links the tabs to
            // the pager.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.llStickerAlpha;
            LinearLayout llStickerAlpha = ViewBindings.findChildViewById(rootView, id);
            if (llStickerAlpha == null) {
                break missingId;
            }

            // If alphaSeekBar were the only missing view, the thirty-three views already found are
            // discarded and the exception names alphaSeekBar.
            id = R.id.alphaSeekBar;
            SeekBar alphaSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (alphaSeekBar == null) {
                break missingId;
            }

            id = R.id.llChangeBGTools;
            LinearLayout llChangeBGTools = ViewBindings.findChildViewById(rootView, id);
            if (llChangeBGTools == null) {
                break missingId;
            }

            id = R.id.btnCustomBg;
            MaterialButton btnCustomBg = ViewBindings.findChildViewById(rootView, id);
            if (btnCustomBg == null) {
                break missingId;
            }

            id = R.id.btnBlurBg;
            MaterialButton btnBlurBg = ViewBindings.findChildViewById(rootView, id);
            if (btnBlurBg == null) {
                break missingId;
            }

            id = R.id.blurSeekBar;
            SeekBar blurSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (blurSeekBar == null) {
                break missingId;
            }

            id = R.id.rvBlurImages;
            RecyclerView rvBlurImages = ViewBindings.findChildViewById(rootView, id);
            if (rvBlurImages == null) {
                break missingId;
            }

            id = R.id.btnLayout;
            MaterialButton btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.btnBorder;
            MaterialButton btnBorder = ViewBindings.findChildViewById(rootView, id);
            if (btnBorder == null) {
                break missingId;
            }

            id = R.id.btnRatio;
            MaterialButton btnRatio = ViewBindings.findChildViewById(rootView, id);
            if (btnRatio == null) {
                break missingId;
            }

            // btnColor is searched after btnRatio, well after llColor and the other color views,
            // so when llColor and btnColor are both missing the message names llColor.
            id = R.id.btnColor;
            MaterialButton btnColor = ViewBindings.findChildViewById(rootView, id);
            if (btnColor == null) {
                break missingId;
            }

            id = R.id.btnFilter;
            MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btnChangeBg;
            MaterialButton btnChangeBg = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeBg == null) {
                break missingId;
            }

            id = R.id.btnAddText;
            MaterialButton btnAddText = ViewBindings.findChildViewById(rootView, id);
            if (btnAddText == null) {
                break missingId;
            }

            id = R.id.btnSticker;
            MaterialButton btnSticker = ViewBindings.findChildViewById(rootView, id);
            if (btnSticker == null) {
                break missingId;
            }

            // The argument list must follow the constructor's parameter order exactly, and the
            // root must be a LinearLayout, or the cast throws ClassCastException.
            return new CollageEditBinding((LinearLayout) rootView, btnBack, btnSave, ivRatioFrame, rlPuzzle, backgroundView, puzzleView, stickerContainer, btnReplace, btnRotate, btnFlip, btnFlipHor, rclFrames, clBorder, seekBarPadding, seekBarRadian, clRation, rgRatio, llColor, btnWhite, btnBlack, btnColorTab, btnGradientTab, btnPatternTab, llSbColor, colorSeekBar, llGradPattern, rvPatterns, flFilter, rvStickers, llStickerList, tabLayout, viewPager, llStickerAlpha, alphaSeekBar, llChangeBGTools, btnCustomBg, btnBlurBg, blurSeekBar, rvBlurImages, btnLayout, btnBorder, btnRatio, btnColor, btnFilter, btnChangeBg, btnAddText, btnSticker);
        }
        // Each of the forty-seven lookups searches the tree again, so a bind call costs that many
        // searches. On failure the message ends with the full resource name, for example
        // ":id/btnSticker".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
