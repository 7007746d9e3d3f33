/*
 * Holds typed references to a root LinearLayout and three child views: a RecyclerView, a Toolbar
 * and a MaterialTextView. The inflate overloads inflate the layout and pass the root to bind,
 * which builds the binding only when all three views are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textview.MaterialTextView;

import photo.video.instasaveapp.storyArt.R;

public final class ActivityStoryAllSavedBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvMyStories;

    /**
     * This is the androidx.appcompat Toolbar, so a platform android.widget.Toolbar under this id
     * would fail at the cast in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The binding only holds this text view; it decides nothing about when the view is shown or
     * hidden.
     */
    @NonNull
    public final MaterialTextView tvNoDataFound;

    /**
     * Private, so every instance comes from bind with all three references already checked for
     * null.
     */
    private ActivityStoryAllSavedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMyStories, @NonNull Toolbar toolbar, @NonNull MaterialTextView tvNoDataFound) {
        this.rootView = rootView;
        this.rvMyStories = rvMyStories;
        this.toolbar = toolbar;
        this.tvNoDataFound = tvNoDataFound;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoryAllSavedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoryAllSavedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams for the root; attaching is left to the addView
        // below.
        View root = inflater.inflate(R.layout.activity_story_all_saved, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoryAllSavedBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // id is set before each search so that after a break it holds the id of the view that
            // was not found.
            id = R.id.rvMyStories;
            RecyclerView rvMyStories = ViewBindings.findChildViewById(rootView, id);
            if (rvMyStories == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvNoDataFound;
            MaterialTextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataFound == null) {
                break missingId;
            }

            // The root is cast only after all three children were found, so a non-LinearLayout
            // root fails here with ClassCastException.
            return new ActivityStoryAllSavedBinding((LinearLayout) rootView, rvMyStories, toolbar, tvNoDataFound);
        }
        // Reached only through a break. The message carries the resource name, not the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
