/*
 * Binds the eleven required child views of a layout whose root is a ConstraintLayout: three
 * buttons, two frames, two images, two linear containers, a RecyclerView and a SwipeRefreshLayout.
 * inflate creates the view tree from a layout resource and passes it to bind. bind checks each id
 * in a fixed order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * Root type: ConstraintLayout
 */
public final class RefreshListBinding {
  /**
   * The root as passed to bind, typed as ConstraintLayout and exposed through getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton firstButton;
  @NonNull public final MaterialButton secondButton;
  @NonNull public final MaterialButton thirdButton;

  @NonNull public final FrameLayout frameOne;
  @NonNull public final AppCompatImageView imageOne;
  @NonNull public final AppCompatImageView imageTwo;
  @NonNull public final LinearLayout linearOne;
  @NonNull public final FrameLayout frameTwo;
  @NonNull public final LinearLayout linearTwo;

  /**
   * Found but not configured here, so the caller supplies the adapter and layout manager.
   */
  @NonNull public final RecyclerView recyclerList;
  /**
   * Only located by id. Refresh listeners and the refreshing state are left to the caller.
   */
  @NonNull public final SwipeRefreshLayout refreshLayout;

  private RefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull FrameLayout frameOne,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull LinearLayout linearOne, @NonNull FrameLayout frameTwo,
      @NonNull LinearLayout linearTwo, @NonNull RecyclerView recyclerList,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.frameOne = frameOne;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.linearOne = linearOne;
    this.frameTwo = frameTwo;
    this.linearTwo = linearTwo;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, while attaching is done separately
    // below. This keeps the returned view the layout's own root, which bind needs.
    View root = inflater.inflate(2131558458, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout that contains every id below among its descendants,
   * or bind fails with ClassCastException or NullPointerException.
   */
  @NonNull public static RefreshListBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block signals a missing view, and id still holds the failing
    // lookup.
    missingId: {
      // Setting id before each lookup makes the error name the exact view that failed. For
      // example, if only the refresh layout is missing, all ten earlier lookups succeed and the
      // message names that last id.
      id = 2131362001;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131362004;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131362018;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131362198;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = 2131362320;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362377;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362427;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = 2131362437;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = 2131362450;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = 2131362657;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131362744;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Runs only after all eleven lookups return non-null views.
      return new RefreshListBinding((ConstraintLayout) rootView, firstButton, secondButton,
          thirdButton, frameOne, imageOne, imageTwo, linearOne, frameTwo, linearTwo, recyclerList,
          refreshLayout);
    }
    // Converts the stored id to its resource name for the exception message. The result depends on
    // the view's resources knowing that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
