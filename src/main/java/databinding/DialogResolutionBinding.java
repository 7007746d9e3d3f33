/*
 * Inflates or wraps the dialog_resolution layout and exposes its LinearLayout root, a RadioGroup,
 * four MaterialRadioButtons and a MaterialButton as final public fields. Both inflate overloads
 * delegate to bind. bind resolves the six children by id in the same order the fields are
 * declared. It constructs the binding only when all six are present; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

public final class DialogResolutionBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The group and each radio button are looked up separately from rootView, so bind does not
     * check that the four buttons actually sit inside this RadioGroup.
     */
    @NonNull
    public final RadioGroup rgResolution;

    @NonNull
    public final MaterialRadioButton p240;

    @NonNull
    public final MaterialRadioButton p480;

    @NonNull
    public final MaterialRadioButton p720;

    @NonNull
    public final MaterialRadioButton p1080;

    @NonNull
    public final MaterialButton btnConfirm;

    /**
     * Private: bind is the only caller, and it passes six child references that have each been
     * checked for null.
     */
    private DialogResolutionBinding(@NonNull LinearLayout rootView,
            @NonNull RadioGroup rgResolution,
            @NonNull MaterialRadioButton p240,
            @NonNull MaterialRadioButton p480,
            @NonNull MaterialRadioButton p720,
            @NonNull MaterialRadioButton p1080,
            @NonNull MaterialButton btnConfirm) {
        this.rootView = rootView;
        this.rgResolution = rgResolution;
        this.p240 = p240;
        this.p480 = p480;
        this.p720 = p720;
        this.p1080 = p1080;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogResolutionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root element's layout_ attributes are dropped during inflation.
        // Whoever places getRoot() in a container has to give it layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogResolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; it only uses parent to create layout params for
        // the root. The explicit addView does the attaching, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_resolution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogResolutionBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on failure it names the view that stopped the
        // chain. For example, if p480 and p720 are both absent, the search stops at p480 and the
        // message names p480. getResourceName renders it in the package:type/entry form.
        missingId: {
            id = R.id.rgResolution;
            RadioGroup rgResolution = ViewBindings.findChildViewById(rootView, id);
            if (rgResolution == null) {
                break missingId;
            }

            id = R.id.p240;
            MaterialRadioButton p240 = ViewBindings.findChildViewById(rootView, id);
            if (p240 == null) {
                break missingId;
            }

            id = R.id.p480;
            MaterialRadioButton p480 = ViewBindings.findChildViewById(rootView, id);
            if (p480 == null) {
                break missingId;
            }

            id = R.id.p720;
            MaterialRadioButton p720 = ViewBindings.findChildViewById(rootView, id);
            if (p720 == null) {
                break missingId;
            }

            id = R.id.p1080;
            MaterialRadioButton p1080 = ViewBindings.findChildViewById(rootView, id);
            if (p1080 == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast then requires the layout's root
            // element to be a LinearLayout, or ClassCastException is thrown.
            return new DialogResolutionBinding((LinearLayout) rootView, rgResolution, p240, p480, p720, p1080, btnConfirm);
        }
        // NullPointerException is unchecked, so a layout that lacks one of these ids fails at bind
        // time rather than at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
