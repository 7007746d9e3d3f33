/*
 * Holds typed references to the text_banner layout: a FrameLayout and a MaterialTextView under a
 * ConstraintLayout root. Either inflate overload passes the root to bind, which finds both views
 * and builds the holder, or throws naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import photo.video.instasaveapp.R;

public final class TextBannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds layout_message_frame; textView below holds message_text_view.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final MaterialTextView textView;

  private TextBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutMessageFrame, @NonNull MaterialTextView messageTextView) {
    this.rootView = rootView;
    this.frame = layoutMessageFrame;
    this.textView = messageTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the banner is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the banner root rather than parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.text_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // If layout_message_frame is found but message_text_view is not, id holds
    // R.id.message_text_view at the break, and that name is reported.
    missingId: {
      id = R.id.layout_message_frame;
      FrameLayout layoutMessageFrame = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageFrame == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // Built only when both views exist; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new TextBannerBinding((ConstraintLayout) rootView, layoutMessageFrame,
          messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
