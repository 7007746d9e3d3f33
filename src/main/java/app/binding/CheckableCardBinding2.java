/*
 * Binds a selectable card layout whose root is a MaterialCardView. bind looks up a check box, two
 * image views, a LinearLayout and a title text view, then passes them to the private constructor.
 * getRoot and the public fields then expose the views. A missing child stops binding with a
 * NullPointerException that names its resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import photo.video.instasaveapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class CheckableCardBinding2 {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView imageEnd;

  @NonNull
  public final AppCompatImageView imageStart;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameter order differs from the field declaration order, but each value is assigned to the
   * field of the same name, so order only has to match the call in bind.
   */
  private CheckableCardBinding2(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull AppCompatImageView imageEnd,
      @NonNull AppCompatImageView imageStart, @NonNull LinearLayout container,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageEnd = imageEnd;
    this.imageStart = imageStart;
    this.container = container;
    this.titleText = titleText;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckableCardBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Order of checks: checkBox, imageEnd, imageStart, container, titleText. Only the first absent
    // one is reported.
    missingId: {
      id = R.id.checkBox;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageEnd;
      AppCompatImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = R.id.imageStart;
      AppCompatImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here.
      return new CheckableCardBinding2((MaterialCardView) rootView, checkBox, imageEnd, imageStart,
          container, titleText);
    }
    // id still holds the lookup that failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
