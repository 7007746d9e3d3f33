/*
 * Binds the text dialog layout to typed fields: an edit field, a ColorSeekBar, three style toggles
 * (bold, italic, underline) and Cancel/Done buttons under a LinearLayout root. inflate builds the
 * view tree from R.layout.text_dialog and passes the root to bind. bind looks up all seven
 * children by id in a fixed order and returns the binding only when every one is found. Otherwise
 * it throws, naming the first missing id. getRoot gives the view to set as the dialog's content.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

public final class TextDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText inputText;

    @NonNull
    public final ColorSeekBar colorSeekBar;

    @NonNull
    public final AppCompatImageView btnBold;

    @NonNull
    public final AppCompatImageView btnItalic;

    @NonNull
    public final AppCompatImageView btnUnderline;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnDone;

    private TextDialogBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText inputText,
            @NonNull ColorSeekBar colorSeekBar,
            @NonNull AppCompatImageView btnBold,
            @NonNull AppCompatImageView btnItalic,
            @NonNull AppCompatImageView btnUnderline,
            @NonNull MaterialButton btnCancel,
            @NonNull MaterialButton btnDone) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.colorSeekBar = colorSeekBar;
        this.btnBold = btnBold;
        this.btnItalic = btnItalic;
        this.btnUnderline = btnUnderline;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the inflated root itself, which bind needs.
        // Adding to the parent follows separately and requires a non-null parent.
        View root = inflater.inflate(R.layout.text_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the throw with id set to the
        // view that failed. Only a full set of seven reaches the constructor.
        missingId: {
            id = R.id.inputText;
            AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.colorSeekBar;
            ColorSeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (colorSeekBar == null) {
                break missingId;
            }

            id = R.id.btnBold;
            AppCompatImageView btnBold = ViewBindings.findChildViewById(rootView, id);
            if (btnBold == null) {
                break missingId;
            }

            id = R.id.btnItalic;
            AppCompatImageView btnItalic = ViewBindings.findChildViewById(rootView, id);
            if (btnItalic == null) {
                break missingId;
            }

            id = R.id.btnUnderline;
            AppCompatImageView btnUnderline = ViewBindings.findChildViewById(rootView, id);
            if (btnUnderline == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new TextDialogBinding((LinearLayout) rootView, inputText, colorSeekBar, btnBold, btnItalic, btnUnderline, btnCancel, btnDone);
        }
        // getResourceName turns the numeric id into its full resource name for the message. For
        // example, a layout lacking colorSeekBar fails here after inputText was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
