/*
 * Wraps a checkbox-row layout. inflate builds the view tree and hands its root to bind, which
 * finds the checkbox and the label below that root. bind fails fast with a NullPointerException
 * that names the first ID it could not find, so a returned binding always holds both children and
 * the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;

public final class CheckBoxRowBinding {
    private final ConstraintLayout rootView;

    public final MaterialCheckBox checkBox;

    public final MaterialTextView labelText;

    private CheckBoxRowBinding(final ConstraintLayout rootView, final MaterialCheckBox checkBox, final MaterialTextView labelText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CheckBoxRowBinding bind(final View view) {
        // id is set just before each lookup, so the message names the first failure; for example,
        // if the checkbox is found but the label is not, id is 2131362245 when the throw runs.
        int id = 2131362046;
        final MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, 2131362046);
        if (checkBox != null) {
            id = 2131362245;
            final MaterialTextView labelText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362245);
            if (labelText != null) {
                return new CheckBoxRowBinding((ConstraintLayout) view, checkBox, labelText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CheckBoxRowBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply only layout params and returns
        // the inflated root itself for bind; parent must be non-null when attachToParent is true,
        // and the view is already added to it if bind then throws.
        final View view = inflater.inflate(2131558527, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
