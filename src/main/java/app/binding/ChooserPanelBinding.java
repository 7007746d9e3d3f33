/*
 * Binds a panel layout to typed references for its twenty-two child views under a ConstraintLayout
 * root: ten buttons, a frame, two horizontal scroll views, an image, three row layouts, a list, a
 * text field, a toolbar and two text views. inflate builds the tree from a layout resource and
 * passes it to bind. bind looks up each child in a fixed order and builds the binding only if
 * every lookup succeeds; otherwise it throws. An instance holds nothing but these final references
 * into one tree, so each newly inflated tree needs its own binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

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

public final class ChooserPanelBinding {
    /**
     * Kept private; callers reach the root only through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * buttonOne through buttonTen are bound in this declared order, each to its own ID, and the
     * lookups use that same order.
     */
    @NonNull
    public final MaterialButton buttonOne;

    @NonNull
    public final MaterialButton buttonTwo;

    @NonNull
    public final MaterialButton buttonThree;

    @NonNull
    public final MaterialButton buttonFour;

    @NonNull
    public final MaterialButton buttonFive;

    @NonNull
    public final MaterialButton buttonSix;

    @NonNull
    public final MaterialButton buttonSeven;

    @NonNull
    public final MaterialButton buttonEight;

    @NonNull
    public final MaterialButton buttonNine;

    @NonNull
    public final MaterialButton buttonTen;

    /**
     * Filled from the constructor's frame argument; the field name and the parameter name differ.
     */
    @NonNull
    public final FrameLayout flBannerContainer;

    @NonNull
    public final HorizontalScrollView scrollTop;

    @NonNull
    public final HorizontalScrollView scrollBottom;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the AppCompatEditText passed in as editText.
     */
    @NonNull
    public final AppCompatEditText searchView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView titleView;

    @NonNull
    public final MaterialTextView subtitleView;

    /**
     * Many neighbouring parameters share a type, so the argument order in bind must match this
     * list exactly. Swapping two buttons would still compile but would bind each field to the
     * wrong view.
     */
    private ChooserPanelBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonOne,
                                @NonNull MaterialButton buttonTwo, @NonNull MaterialButton buttonThree,
                                @NonNull MaterialButton buttonFour, @NonNull MaterialButton buttonFive,
                                @NonNull MaterialButton buttonSix, @NonNull MaterialButton buttonSeven,
                                @NonNull MaterialButton buttonEight, @NonNull MaterialButton buttonNine,
                                @NonNull MaterialButton buttonTen, @NonNull FrameLayout frame,
                                @NonNull HorizontalScrollView scrollTop,
                                @NonNull HorizontalScrollView scrollBottom,
                                @NonNull AppCompatImageView imageView, @NonNull LinearLayout rowOne,
                                @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
                                @NonNull RecyclerView recyclerView, @NonNull AppCompatEditText editText,
                                @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView titleView,
                                @NonNull MaterialTextView subtitleView) {
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
        this.buttonEight = buttonEight;
        this.buttonNine = buttonNine;
        this.buttonTen = buttonTen;
        // One of the two places where a field name differs from its parameter name; the other is
        // searchView.
        this.flBannerContainer = frame;
        this.scrollTop = scrollTop;
        this.scrollBottom = scrollBottom;
        this.imageView = imageView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.recyclerView = recyclerView;
        this.searchView = editText;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooserPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attach false means the caller must add getRoot() to a
        // container before the panel can be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooserPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout parameters; the
        // actual attach happens below, and only when requested.
        View root = inflater.inflate(2131558432, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent set to true fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooserPanelBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        // Any failed lookup breaks out of this labelled block straight to the throw below. That
        // skips every later lookup and the constructor, so a partly bound instance can never be
        // returned.
        missingId: {
            // id is set before each lookup so that, after a break, it names exactly the child that
            // was missing.
            id = 2131361967;
            MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }

            id = 2131361986;
            MaterialButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = 2131361988;
            MaterialButton buttonThree = ViewBindings.findChildViewById(rootView, id);
            if (buttonThree == null) {
                break missingId;
            }

            id = 2131361990;
            MaterialButton buttonFour = ViewBindings.findChildViewById(rootView, id);
            if (buttonFour == null) {
                break missingId;
            }

            id = 2131361998;
            MaterialButton buttonFive = ViewBindings.findChildViewById(rootView, id);
            if (buttonFive == null) {
                // Lookups stop at the first miss. If both this button and the subtitle view were
                // absent, the exception would name only this button's ID.
                break missingId;
            }

            id = 2131361999;
            MaterialButton buttonSix = ViewBindings.findChildViewById(rootView, id);
            if (buttonSix == null) {
                break missingId;
            }

            id = 2131362003;
            MaterialButton buttonSeven = ViewBindings.findChildViewById(rootView, id);
            if (buttonSeven == null) {
                break missingId;
            }

            id = 2131362016;
            MaterialButton buttonEight = ViewBindings.findChildViewById(rootView, id);
            if (buttonEight == null) {
                break missingId;
            }

            id = 2131362017;
            MaterialButton buttonNine = ViewBindings.findChildViewById(rootView, id);
            if (buttonNine == null) {
                break missingId;
            }

            id = 2131362020;
            MaterialButton buttonTen = ViewBindings.findChildViewById(rootView, id);
            if (buttonTen == null) {
                break missingId;
            }

            id = 2131362198;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = 2131362254;
            HorizontalScrollView scrollTop = ViewBindings.findChildViewById(rootView, id);
            if (scrollTop == null) {
                break missingId;
            }

            id = 2131362255;
            HorizontalScrollView scrollBottom = ViewBindings.findChildViewById(rootView, id);
            if (scrollBottom == null) {
                break missingId;
            }

            id = 2131362290;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362444;
            // The three LinearLayout rows are checked in the same order as their fields: rowOne,
            // rowTwo, rowThree.
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = 2131362465;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = 2131362466;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = 2131362658;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362673;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // This toolbar ID has the same value as the toolbar ID in the other bindings here. The
            // search only looks below rootView, so each layout resolves its own toolbar.
            id = 2131362795;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131362819;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131362858;
            MaterialTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ChooserPanelBinding((ConstraintLayout) rootView, buttonOne, buttonTwo, buttonThree,
                    buttonFour, buttonFive, buttonSix, buttonSeven, buttonEight, buttonNine, buttonTen, frame,
                    scrollTop, scrollBottom, imageView, rowOne, rowTwo, rowThree, recyclerView, editText, toolbar,
                    titleView, subtitleView);
        }
        // getResourceName turns the numeric ID back into its package:type/name form, so the
        // message names the missing view instead of a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
