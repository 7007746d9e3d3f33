/*
 * Binds a caption editing layout to typed references for eight children under a ConstraintLayout
 * root: a button, an editable text field, two cards, a TagCloudLinkView, a RecyclerView, a toolbar
 * and a text view. inflate creates the tree and passes it to bind. bind finds each child by ID in
 * a fixed order and constructs the binding only when all eight are present; the first missing one
 * ends in an exception naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import photo.video.instasaveapp.tools.caption.extra.TagCloudLinkView;

public final class TagCaptionBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatEditText captionTxt;

    @NonNull
    public final MaterialCardView cardView1;

    @NonNull
    public final MaterialCardView cvRvHashtag;

    /**
     * Typed as the app's own TagCloudLinkView, so the layout must declare that exact class under
     * this ID for the typed lookup to succeed.
     */
    @NonNull
    public final TagCloudLinkView hashtag;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView tvSelectHashDes;

    /**
     * Parameters are named generically while the fields are not: editText becomes captionTxt,
     * cardView2 becomes cvRvHashtag, tagCloud becomes hashtag and textView becomes
     * tvSelectHashDes.
     */
    private TagCaptionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
                              @NonNull AppCompatEditText editText, @NonNull MaterialCardView cardView1,
                              @NonNull MaterialCardView cardView2, @NonNull TagCloudLinkView tagCloud,
                              @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar,
                              @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.captionTxt = editText;
        // cardView1 and cardView2 are both MaterialCardViews, so the argument order in bind is all
        // that keeps them from being swapped.
        this.cardView1 = cardView1;
        this.cvRvHashtag = cardView2;
        this.hashtag = tagCloud;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvSelectHashDes = textView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TagCaptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root comes back detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagCaptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent is supplied only so the inflater can create matching layout parameters;
        // attaching is left to the next step.
        View root = inflater.inflate(2131558431, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TagCaptionBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        // A break anywhere in this block skips every later lookup and the constructor and lands on
        // the throw with id still set.
        missingId: {
            // id is set before each lookup, so after a break it identifies exactly which child was
            // absent.
            id = 2131361978;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = 2131362029;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = 2131362030;
            MaterialCardView cardView1 = ViewBindings.findChildViewById(rootView, id);
            if (cardView1 == null) {
                break missingId;
            }

            id = 2131362105;
            MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = 2131362245;
            // If this ID exists but refers to a view of another class, the typed assignment fails
            // with ClassCastException instead of taking the null branch.
            TagCloudLinkView tagCloud = ViewBindings.findChildViewById(rootView, id);
            if (tagCloud == null) {
                break missingId;
            }

            id = 2131362653;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This toolbar ID has the same value as in most of the other bindings here, which is
            // fine because the search only covers rootView's descendants.
            id = 2131362795;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131362880;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new TagCaptionBinding((ConstraintLayout) rootView, button, editText, cardView1, cardView2,
                    tagCloud, recyclerView, toolbar, textView);
        }
        // Builds the message from the resource name of the last ID assigned, which is the child
        // whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
