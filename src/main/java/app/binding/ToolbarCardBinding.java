/*
 * Binds a small layout rooted in a ConstraintLayout that holds a button, a card, an icon image, a
 * toolbar and a title text view. inflate builds the tree from a layout resource and hands it to
 * bind, which looks up the five children in order and builds the binding only when all of them
 * exist. A missing child ends bind with a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Root type: ConstraintLayout
 */
public final class ToolbarCardBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton actionButton;
  @NonNull public final MaterialCardView cardView;
  @NonNull public final AppCompatImageView iconImage;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final AppCompatTextView titleText;

  private ToolbarCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull public static ToolbarCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static ToolbarCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params and attaches afterwards if requested, so bind always
    // gets the layout's own root. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(2131558453, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any already inflated view whose descendants carry these five ids can be bound. The root must
   * be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull public static ToolbarCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is recorded before each lookup, so if the toolbar is absent, for example, the
      // search stops there and the title text is never checked.
      id = 2131361973;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362202;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362289;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362845;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362894;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root is cast to ConstraintLayout here.
      return new ToolbarCardBinding((ConstraintLayout) rootView, actionButton, cardView, iconImage,
          toolbar, titleText);
    }
    // Resolves the failing id to its resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
