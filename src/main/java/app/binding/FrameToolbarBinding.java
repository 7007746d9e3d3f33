/*
 * Inflates or wraps a toolbar layout and keeps typed references to four of its child views plus
 * its ConstraintLayout root. The inflate methods inflate the layout without attaching it,
 * optionally add it to a parent, then pass the root to bind. bind looks up each child by id and
 * builds an instance only when all four are found. All fields are final and set once in the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Root type: ConstraintLayout
 */
public final class FrameToolbarBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton actionButton;
  @NonNull public final FrameLayout flNative;
  @NonNull public final AppCompatImageView iconImage;
  @NonNull public final MaterialToolbar toolbar;

  private FrameToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull FrameLayout frameContainer,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.flNative = frameContainer;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
  }

  @NonNull public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment.
   */
  @NonNull public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static FrameToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, so root is
    // always the view handed to bind; attaching is done separately by addView.
    View root = inflater.inflate(2131558454, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull public static FrameToolbarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing child.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the exception
    // below.
    missingId: {
      id = 2131362013;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362201;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362280;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362795;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; any other view type throws
      // ClassCastException.
      return new FrameToolbarBinding((ConstraintLayout) rootView, actionButton, frameContainer,
          iconImage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
