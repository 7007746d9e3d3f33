/*
 * Binds a screen layout whose ConstraintLayout root contains three icons, a RecyclerView, a
 * TabLayout, a toolbar and a ViewPager, exposing each as a final field. The root is exposed twice,
 * through getRoot and as the public contentLayout. inflate delegates to bind, which finds the
 * seven children in a fixed order. It constructs the binding only when all exist and otherwise
 * throws with the first missing resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class MainScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView centerIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters arrive in lookup order, not field declaration order; the assignments below map
     * each one to its field by name.
     */
    private MainScreenBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AppCompatImageView leftIcon,
                                @NonNull AppCompatImageView centerIcon,
                                @NonNull AppCompatImageView rightIcon,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull RecyclerView recyclerView,
                                @NonNull TabLayout tabLayout,
                                @NonNull MaterialToolbar toolbar,
                                @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.centerIcon = centerIcon;
        this.contentLayout = contentLayout;
        this.leftIcon = leftIcon;
        this.recyclerView = recyclerView;
        this.rightIcon = rightIcon;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only. The explicit addView attaches the root when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(2131558429, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before every lookup lets the throw below report whichever child was
            // missing first; later lookups are skipped after a break.
            id = 2131362334;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131362336;
            AppCompatImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
            if (centerIcon == null) {
                break missingId;
            }

            id = 2131362384;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // The root view also serves as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself, which is why contentLayout above is taken by casting rather
            // than by lookup.
            id = 2131362656;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362746;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131362795;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131362922;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is passed both as the root and as contentLayout, so both refer to the same
            // ConstraintLayout instance. The cast throws ClassCastException for any other root
            // type.
            return new MainScreenBinding((ConstraintLayout) rootView, leftIcon, centerIcon, rightIcon,
                    contentLayout, recyclerView, tabLayout, toolbar, viewPager);
        }
        // For example, if the three icons and the RecyclerView resolve but the TabLayout does not,
        // id holds the TabLayout's id, and the toolbar and ViewPager are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
