/*
 * Binds a LinearLayout holding seven text views, exposing them as final fields in the order they
 * are looked up. Both inflate overloads build the tree and delegate to bind, which finds the seven
 * children one after another. It constructs the binding only when all are present. The first
 * missing child ends the lookup and is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class TextRowsBinding {
    /**
     * Reached only through getRoot; the seven text fields below are its descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final MaterialTextView secondText;

    @NonNull
    public final MaterialTextView thirdText;

    @NonNull
    public final MaterialTextView fourthText;

    @NonNull
    public final MaterialTextView fifthText;

    @NonNull
    public final MaterialTextView sixthText;

    @NonNull
    public final MaterialTextView seventhText;

    private TextRowsBinding(@NonNull LinearLayout rootView,
                               @NonNull MaterialTextView firstText,
                               @NonNull MaterialTextView secondText,
                               @NonNull MaterialTextView thirdText,
                               @NonNull MaterialTextView fourthText,
                               @NonNull MaterialTextView fifthText,
                               @NonNull MaterialTextView sixthText,
                               @NonNull MaterialTextView seventhText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextRowsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params only. Attachment happens through addView below, which
        // needs parent non-null when attachToParent is true.
        View root = inflater.inflate(2131558536, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRowsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so the exception can name the exact child that failed.
            id = 2131362214;
            MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131362215;
            MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131362216;
            MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131362217;
            MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // For example, if the first four text views resolve and fifthText does not, the break
            // leaves id at fifthText's id, and sixthText and seventhText are never searched.
            id = 2131362218;
            MaterialTextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = 2131362219;
            MaterialTextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = 2131362220;
            MaterialTextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            // Every lookup succeeded. The cast requires the root to be a LinearLayout and throws
            // ClassCastException for any other type.
            return new TextRowsBinding((LinearLayout) rootView, firstText, secondText, thirdText,
                    fourthText, fifthText, sixthText, seventhText);
        }
        // The message is built from the resource name of the id left by the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
