/*
 * Binds a screen layout under a ConstraintLayout root with three buttons, an icon, two
 * LinearLayout rows, a RecyclerView, an edit text, a toolbar, two text views and a ProgressBar,
 * exposing each as a final field. Both inflate overloads hand the tree to bind, which resolves the
 * twelve children in a fixed order. It constructs the binding only when every lookup succeeds. A
 * single missing child aborts the whole bind with an exception naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SearchScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Receives the view that bind found as recyclerView.
     */
    @NonNull
    public final RecyclerView rvData;

    /**
     * Receives the AppCompatEditText that bind found as searchInput.
     */
    @NonNull
    public final AppCompatEditText searchView1;

    @NonNull
    public final LinearLayout bottomRow;

    @NonNull
    public final LinearLayout topRow;

    @NonNull
    public final MaterialTextView messageText;

    /**
     * Receives the ProgressBar that bind found as progressBar.
     */
    @NonNull
    public final ProgressBar tvProgress;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Receives the text view that bind found as titleText.
     */
    @NonNull
    public final MaterialTextView tvNoData;

    /**
     * Parameters follow bind's lookup order, and several are stored under different field names,
     * so check the assignments below when changing the layout.
     */
    private SearchScreenBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull MaterialButton primaryButton,
                                  @NonNull MaterialButton secondaryButton,
                                  @NonNull MaterialButton tertiaryButton,
                                  @NonNull AppCompatImageView iconImage,
                                  @NonNull LinearLayout topRow,
                                  @NonNull LinearLayout bottomRow,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull AppCompatEditText searchInput,
                                  @NonNull MaterialToolbar toolbar,
                                  @NonNull MaterialTextView titleText,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull MaterialTextView messageText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.iconImage = iconImage;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.rvData = recyclerView;
        this.searchView1 = searchInput;
        this.toolbar = toolbar;
        this.tvNoData = titleText;
        this.tvProgress = progressBar;
        this.messageText = messageText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params here. The branch below attaches the root, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131558430, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before every lookup so a break leaves it on the first missing child;
            // later lookups are skipped.
            id = 2131361969;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = 2131361972;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = 2131361993;
            MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = 2131362290;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362444;
            LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
            if (topRow == null) {
                break missingId;
            }

            id = 2131362448;
            LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId;
            }

            // For example, if the three buttons, the icon and both rows resolve but the
            // RecyclerView lookup returns null, id holds the RecyclerView's id and the remaining
            // five lookups never run.
            id = 2131362652;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362674;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = 2131362771;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131362861;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362871;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = 2131362876;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // All twelve lookups succeeded. The cast requires a ConstraintLayout root and throws
            // ClassCastException otherwise.
            return new SearchScreenBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
                    tertiaryButton, iconImage, topRow, bottomRow, recyclerView, searchInput, toolbar,
                    titleText, progressBar, messageText);
        }
        // getResourceName converts the stored id to its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
