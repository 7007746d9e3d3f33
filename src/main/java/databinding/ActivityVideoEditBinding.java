/*
 * Holds typed references to a root LinearLayout and 26 child views of one inflated layout. Among
 * them are a StyledPlayerView, a RangeBar, two Sliders, two check boxes and a RadioGroup with
 * three radio buttons. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up each child in field order and calls the private constructor only when none is
 * missing; otherwise it throws, naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.appyvet.materialrangebar.RangeBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.slider.Slider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

/**
 * Instances come only from bind. Each field is final, so a binding always refers to the views of
 * the tree it was bound to.
 */
public final class ActivityVideoEditBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * btnBack and btnSave are two of six MaterialButton fields; the other four, btnTrim to
     * btnVolume, are declared last.
     */
    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final FrameLayout flPreview;

    /**
     * The binding attaches no player to this view; it only holds the reference.
     */
    @NonNull
    public final StyledPlayerView playerView;

    /**
     * Nothing here sets this progress bar's visibility; it starts in whatever state the layout
     * gives it.
     */
    @NonNull
    public final ProgressBar prepareLoading;

    /**
     * clTrim, clSpeed, clRotate and clVolume are the four ConstraintLayout fields. Each is
     * declared just before the controls that follow it.
     */
    @NonNull
    public final ConstraintLayout clTrim;

    /**
     * RangeBar is from the com.appyvet.materialrangebar library, so a view of any other class
     * under this id fails at its assignment in bind.
     */
    @NonNull
    public final RangeBar rangeBar;

    /**
     * tvStartTime, tvEndTime, tvSpeed and tvRotation are the four AppCompatTextView fields. The
     * binding writes no text to any of them.
     */
    @NonNull
    public final AppCompatTextView tvStartTime;

    @NonNull
    public final AppCompatTextView tvEndTime;

    @NonNull
    public final ConstraintLayout clSpeed;

    /**
     * Nothing here sets the slider's bounds or value; they stay as the layout defines them.
     */
    @NonNull
    public final Slider sliderSpeed;

    @NonNull
    public final AppCompatTextView tvSpeed;

    @NonNull
    public final ConstraintLayout clRotate;

    /**
     * Like sliderSpeed, this is a material Slider whose bounds and value the binding leaves
     * untouched.
     */
    @NonNull
    public final Slider sliderRotate;

    @NonNull
    public final AppCompatTextView tvRotation;

    /**
     * The two flip check boxes are separate fields, so each keeps its own checked state; the
     * binding links them in no way.
     */
    @NonNull
    public final MaterialCheckBox cbFlipHorizontal;

    @NonNull
    public final MaterialCheckBox cbFlipVertical;

    @NonNull
    public final ConstraintLayout clVolume;

    /**
     * The group and its three MaterialRadioButtons are bound separately, so the choice can be read
     * from the group's checked id or from each button.
     */
    @NonNull
    public final RadioGroup rgAudio;

    @NonNull
    public final MaterialRadioButton rbAudioDefault;

    @NonNull
    public final MaterialRadioButton rbAudioKeep;

    @NonNull
    public final MaterialRadioButton rbAudioNo;

    /**
     * The last four MaterialButton fields. Together with btnBack and btnSave they make six
     * parameters of one type in the constructor.
     */
    @NonNull
    public final MaterialButton btnTrim;

    @NonNull
    public final MaterialButton btnSpeed;

    @NonNull
    public final MaterialButton btnRotate;

    @NonNull
    public final MaterialButton btnVolume;

    /**
     * Takes the root and 26 children by position. Several types repeat (six MaterialButton, four
     * ConstraintLayout, four AppCompatTextView, three MaterialRadioButton), so the argument order
     * in bind must match this list; a swap compiles but wires the wrong view.
     */
    private ActivityVideoEditBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnBack,
            @NonNull MaterialButton btnSave,
            @NonNull FrameLayout flPreview,
            @NonNull StyledPlayerView playerView,
            @NonNull ProgressBar prepareLoading,
            @NonNull ConstraintLayout clTrim,
            @NonNull RangeBar rangeBar,
            @NonNull AppCompatTextView tvStartTime,
            @NonNull AppCompatTextView tvEndTime,
            @NonNull ConstraintLayout clSpeed,
            @NonNull Slider sliderSpeed,
            @NonNull AppCompatTextView tvSpeed,
            @NonNull ConstraintLayout clRotate,
            @NonNull Slider sliderRotate,
            @NonNull AppCompatTextView tvRotation,
            @NonNull MaterialCheckBox cbFlipHorizontal,
            @NonNull MaterialCheckBox cbFlipVertical,
            @NonNull ConstraintLayout clVolume,
            @NonNull RadioGroup rgAudio,
            @NonNull MaterialRadioButton rbAudioDefault,
            @NonNull MaterialRadioButton rbAudioKeep,
            @NonNull MaterialRadioButton rbAudioNo,
            @NonNull MaterialButton btnTrim,
            @NonNull MaterialButton btnSpeed,
            @NonNull MaterialButton btnRotate,
            @NonNull MaterialButton btnVolume) {
        // Plain reference copies; bind has already rejected every null lookup before this runs.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.flPreview = flPreview;
        this.playerView = playerView;
        this.prepareLoading = prepareLoading;
        this.clTrim = clTrim;
        this.rangeBar = rangeBar;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.clSpeed = clSpeed;
        this.sliderSpeed = sliderSpeed;
        this.tvSpeed = tvSpeed;
        this.clRotate = clRotate;
        this.sliderRotate = sliderRotate;
        this.tvRotation = tvRotation;
        this.cbFlipHorizontal = cbFlipHorizontal;
        this.cbFlipVertical = cbFlipVertical;
        this.clVolume = clVolume;
        this.rgAudio = rgAudio;
        this.rbAudioDefault = rbAudioDefault;
        this.rbAudioKeep = rbAudioKeep;
        this.rbAudioNo = rbAudioNo;
        this.btnTrim = btnTrim;
        this.btnSpeed = btnSpeed;
        this.btnRotate = btnRotate;
        this.btnVolume = btnVolume;
    }

    /**
     * Returns the LinearLayout given to bind, suitable for setContentView.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so the root's layout attributes produce no LayoutParams.
     */
    @NonNull
    public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if given, is used by the inflater only to build the root's LayoutParams.
     * Attaching happens below, never inside the inflater.
     */
    @NonNull
    public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_edit, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so if a child is missing the root stays attached to the parent
        // when bind throws.
        return bind(root);
    }

    /**
     * Accepts any inflated view, provided it is a LinearLayout and all 26 child ids can be found
     * from it.
     */
    @NonNull
    public static ActivityVideoEditBinding bind(@NonNull View rootView) {
        int id;
        // Any break jumps past the return to the throw below, with id still holding the value of
        // the failed search.
        missingId: {
            // Setting id before each search is what lets the message name the view that failed.
            // Searching stops at the first miss, so with both btnBack and btnVolume absent only
            // btnBack is reported.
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

            id = R.id.flPreview;
            FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
            if (flPreview == null) {
                break missingId;
            }

            // StyledPlayerView is from ExoPlayer's UI module. A view of another class under this
            // id fails with ClassCastException here rather than taking the missing-view path.
            id = R.id.playerView;
            StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.prepareLoading;
            ProgressBar prepareLoading = ViewBindings.findChildViewById(rootView, id);
            if (prepareLoading == null) {
                break missingId;
            }

            id = R.id.clTrim;
            ConstraintLayout clTrim = ViewBindings.findChildViewById(rootView, id);
            if (clTrim == null) {
                break missingId;
            }

            // The RangeBar lookup; this id must carry the library's RangeBar class, not a platform
            // view.
            id = R.id.rangeBar;
            RangeBar rangeBar = ViewBindings.findChildViewById(rootView, id);
            if (rangeBar == null) {
                break missingId;
            }

            id = R.id.tvStartTime;
            AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tvEndTime;
            AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.clSpeed;
            ConstraintLayout clSpeed = ViewBindings.findChildViewById(rootView, id);
            if (clSpeed == null) {
                break missingId;
            }

            id = R.id.sliderSpeed;
            Slider sliderSpeed = ViewBindings.findChildViewById(rootView, id);
            if (sliderSpeed == null) {
                break missingId;
            }

            id = R.id.tvSpeed;
            AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.clRotate;
            ConstraintLayout clRotate = ViewBindings.findChildViewById(rootView, id);
            if (clRotate == null) {
                break missingId;
            }

            id = R.id.sliderRotate;
            Slider sliderRotate = ViewBindings.findChildViewById(rootView, id);
            if (sliderRotate == null) {
                break missingId;
            }

            id = R.id.tvRotation;
            AppCompatTextView tvRotation = ViewBindings.findChildViewById(rootView, id);
            if (tvRotation == null) {
                break missingId;
            }

            id = R.id.cbFlipHorizontal;
            MaterialCheckBox cbFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (cbFlipHorizontal == null) {
                break missingId;
            }

            id = R.id.cbFlipVertical;
            MaterialCheckBox cbFlipVertical = ViewBindings.findChildViewById(rootView, id);
            if (cbFlipVertical == null) {
                break missingId;
            }

            id = R.id.clVolume;
            ConstraintLayout clVolume = ViewBindings.findChildViewById(rootView, id);
            if (clVolume == null) {
                break missingId;
            }

            // The RadioGroup is found on its own and its three buttons are found separately below,
            // each through its own id.
            id = R.id.rgAudio;
            RadioGroup rgAudio = ViewBindings.findChildViewById(rootView, id);
            if (rgAudio == null) {
                break missingId;
            }

            id = R.id.rbAudioDefault;
            MaterialRadioButton rbAudioDefault = ViewBindings.findChildViewById(rootView, id);
            if (rbAudioDefault == null) {
                break missingId;
            }

            id = R.id.rbAudioKeep;
            MaterialRadioButton rbAudioKeep = ViewBindings.findChildViewById(rootView, id);
            if (rbAudioKeep == null) {
                break missingId;
            }

            id = R.id.rbAudioNo;
            MaterialRadioButton rbAudioNo = ViewBindings.findChildViewById(rootView, id);
            if (rbAudioNo == null) {
                break missingId;
            }

            id = R.id.btnTrim;
            MaterialButton btnTrim = ViewBindings.findChildViewById(rootView, id);
            if (btnTrim == null) {
                break missingId;
            }

            id = R.id.btnSpeed;
            MaterialButton btnSpeed = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeed == null) {
                break missingId;
            }

            id = R.id.btnRotate;
            MaterialButton btnRotate = ViewBindings.findChildViewById(rootView, id);
            if (btnRotate == null) {
                break missingId;
            }

            // btnVolume is the last lookup; only after it succeeds is the binding constructed.
            id = R.id.btnVolume;
            MaterialButton btnVolume = ViewBindings.findChildViewById(rootView, id);
            if (btnVolume == null) {
                break missingId;
            }

            // The root is cast only after every child was found, so a layout with all the ids but
            // another root class fails with ClassCastException, not the missing-view message.
            return new ActivityVideoEditBinding((LinearLayout) rootView, btnBack, btnSave, flPreview, playerView, prepareLoading, clTrim, rangeBar, tvStartTime, tvEndTime, clSpeed, sliderSpeed, tvSpeed, clRotate, sliderRotate, tvRotation, cbFlipHorizontal, cbFlipVertical, clVolume, rgAudio, rbAudioDefault, rbAudioKeep, rbAudioNo, btnTrim, btnSpeed, btnRotate, btnVolume);
        }
        // Reached only by a break. getResourceName turns the numeric id into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
