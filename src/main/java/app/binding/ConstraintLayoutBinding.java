/*
 * Binds a layout whose only referenced view is its ConstraintLayout root. inflate builds the
 * layout and then delegates to bind, which wraps the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import photo.video.instasaveapp.R;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ConstraintLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params without adding the
    // view. Attaching is then done by hand, so attachToParent true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.constraint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintLayoutBinding bind(@NonNull View rootView) {
    // The root is cast without a type check, so a non-ConstraintLayout root throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConstraintLayoutBinding((ConstraintLayout) rootView);
  }
}
