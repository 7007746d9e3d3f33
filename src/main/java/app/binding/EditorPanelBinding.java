/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout, so
 * callers reach its buttons, image views, seek bars, list and labels as fields instead of repeated
 * lookups. Either inflate method builds the view tree from a layout resource and hands it to bind,
 * or a caller passes an already inflated view straight to bind. bind looks up all thirty-one
 * required children by id in a fixed order and calls the private constructor only when every one
 * is found. The first absent id ends the search with a NullPointerException naming that resource.
 * Once built, the binding's fields never change, and getRoot returns the top view for the caller
 * to place on screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.otaliastudios.zoom.ZoomImageView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Root type: LinearLayout
 */
public final class EditorPanelBinding {
  /**
   * Kept private and returned only through getRoot, so callers get the root already typed as
   * LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  // Buttons
  @NonNull public final MaterialButton firstButton;
  @NonNull public final MaterialButton secondButton;
  @NonNull public final MaterialButton thirdButton;
  @NonNull public final MaterialButton fourthButton;
  @NonNull public final MaterialButton fifthButton;
  @NonNull public final MaterialButton sixthButton;

  // Containers
  @NonNull public final ConstraintLayout constraintOne;
  @NonNull public final LinearLayout linearOne;
  @NonNull public final ConstraintLayout constraintTwo;
  @NonNull public final LinearLayout linearTwo;

  // Horizontal scrollers
  @NonNull public final HorizontalScrollView scrollOne;
  @NonNull public final HorizontalScrollView scrollTwo;

  // Shaped images
  @NonNull public final ShapeableImageView shapeImageOne;
  @NonNull public final ShapeableImageView shapeImageTwo;
  @NonNull public final ShapeableImageView shapeImageThree;
  @NonNull public final ShapeableImageView shapeImageFour;
  @NonNull public final ShapeableImageView shapeImageFive;
  @NonNull public final ShapeableImageView shapeImageSix;
  @NonNull public final ShapeableImageView shapeImageSeven;
  @NonNull public final ShapeableImageView shapeImageEight;
  @NonNull public final ShapeableImageView shapeImageNine;
  @NonNull public final ShapeableImageView shapeImageTen;
  @NonNull public final ShapeableImageView shapeImageEleven;

  @NonNull public final AppCompatImageView imageView;
  @NonNull public final ZoomImageView zoomImageView;

  @NonNull public final RecyclerView focusEditorRecyclerView;

  // Seek bars
  @NonNull public final AppCompatSeekBar seekBar;
  @NonNull public final ColorSeekBar colorSeekBar;

  // Text labels
  @NonNull public final MaterialTextView textOne;
  @NonNull public final MaterialTextView textTwo;
  @NonNull public final MaterialTextView textThree;

  /**
   * Private, so a binding can only come from bind, which passes in views that were all found and
   * assigned to variables of the declared types.
   */
  private EditorPanelBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
      @NonNull MaterialButton fifthButton, @NonNull MaterialButton sixthButton,
      @NonNull ConstraintLayout constraintOne, @NonNull LinearLayout linearOne,
      @NonNull ConstraintLayout constraintTwo, @NonNull LinearLayout linearTwo,
      @NonNull HorizontalScrollView scrollOne, @NonNull HorizontalScrollView scrollTwo,
      @NonNull ShapeableImageView shapeImageOne, @NonNull ShapeableImageView shapeImageTwo,
      @NonNull ShapeableImageView shapeImageThree, @NonNull ShapeableImageView shapeImageFour,
      @NonNull ShapeableImageView shapeImageFive, @NonNull ShapeableImageView shapeImageSix,
      @NonNull ShapeableImageView shapeImageSeven, @NonNull ShapeableImageView shapeImageEight,
      @NonNull ShapeableImageView shapeImageNine, @NonNull ShapeableImageView shapeImageTen,
      @NonNull ShapeableImageView shapeImageEleven, @NonNull AppCompatImageView imageView,
      @NonNull ZoomImageView zoomImageView, @NonNull RecyclerView focusEditorRecyclerView,
      @NonNull AppCompatSeekBar seekBar, @NonNull ColorSeekBar colorSeekBar,
      @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo,
      @NonNull MaterialTextView textThree) {
    // Plain field copies. No view is configured here, so each view keeps whatever state the
    // inflated layout gave it.
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.constraintOne = constraintOne;
    this.linearOne = linearOne;
    this.constraintTwo = constraintTwo;
    this.linearTwo = linearTwo;
    this.scrollOne = scrollOne;
    this.scrollTwo = scrollTwo;
    this.shapeImageOne = shapeImageOne;
    this.shapeImageTwo = shapeImageTwo;
    this.shapeImageThree = shapeImageThree;
    this.shapeImageFour = shapeImageFour;
    this.shapeImageFive = shapeImageFive;
    this.shapeImageSix = shapeImageSix;
    this.shapeImageSeven = shapeImageSeven;
    this.shapeImageEight = shapeImageEight;
    this.shapeImageNine = shapeImageNine;
    this.shapeImageTen = shapeImageTen;
    this.shapeImageEleven = shapeImageEleven;
    this.imageView = imageView;
    this.zoomImageView = zoomImageView;
    this.focusEditorRecyclerView = focusEditorRecyclerView;
    this.seekBar = seekBar;
    this.colorSeekBar = colorSeekBar;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  /**
   * Returns the same view that was passed to bind, cast to LinearLayout, not a copy or a new view.
   */
  @NonNull public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params derived from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull public static EditorPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull public static EditorPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent without adding it. Attaching is then done by hand below, so bind receives
    // the layout's own root rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(2131558450, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all the ids, whether freshly inflated or not. The root
   * itself must be a LinearLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull public static EditorPanelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Leaving this block by break means a required view was absent. The block ends in a return, so
    // control reaches the code after it only through a break.
    missingId: {
      // Each id is stored before its lookup, so a failure reports exactly that id. Because the
      // lookups run in this order, only the first missing view is reported. For example, if both
      // the fourth button and the seek bar are absent, the search stops at the fourth button's id
      // and never checks the seek bar.
      id = 2131361968;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches. The result type is inferred from the variable it is
      // assigned to.
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131361975;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131361980;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131361985;
      MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = 2131361987;
      MaterialButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = 2131362010;
      MaterialButton sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      // Containers are required just like the controls, so a layout lacking one of them fails here
      // even if all six buttons were found.
      id = 2131362057;
      ConstraintLayout constraintOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintOne == null) {
        break missingId;
      }

      id = 2131362225;
      LinearLayout linearOne = ViewBindings.findChildViewById(rootView, id);
      if (linearOne == null) {
        break missingId;
      }

      id = 2131362226;
      ConstraintLayout constraintTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintTwo == null) {
        break missingId;
      }

      id = 2131362227;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = 2131362228;
      HorizontalScrollView scrollOne = ViewBindings.findChildViewById(rootView, id);
      if (scrollOne == null) {
        break missingId;
      }

      id = 2131362254;
      HorizontalScrollView scrollTwo = ViewBindings.findChildViewById(rootView, id);
      if (scrollTwo == null) {
        break missingId;
      }

      id = 2131362264;
      // All eleven shaped images are mandatory, so losing any one of them aborts the whole bind.
      ShapeableImageView shapeImageOne = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageOne == null) {
        break missingId;
      }

      id = 2131362265;
      ShapeableImageView shapeImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageTwo == null) {
        break missingId;
      }

      id = 2131362266;
      ShapeableImageView shapeImageThree = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageThree == null) {
        break missingId;
      }

      id = 2131362267;
      ShapeableImageView shapeImageFour = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageFour == null) {
        break missingId;
      }

      id = 2131362268;
      ShapeableImageView shapeImageFive = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageFive == null) {
        break missingId;
      }

      id = 2131362269;
      ShapeableImageView shapeImageSix = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageSix == null) {
        break missingId;
      }

      id = 2131362270;
      ShapeableImageView shapeImageSeven = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageSeven == null) {
        break missingId;
      }

      id = 2131362271;
      ShapeableImageView shapeImageEight = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageEight == null) {
        break missingId;
      }

      id = 2131362272;
      ShapeableImageView shapeImageNine = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageNine == null) {
        break missingId;
      }

      id = 2131362273;
      ShapeableImageView shapeImageTen = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageTen == null) {
        break missingId;
      }

      id = 2131362274;
      ShapeableImageView shapeImageEleven = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageEleven == null) {
        break missingId;
      }

      id = 2131362364;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362365;
      ZoomImageView zoomImageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomImageView == null) {
        break missingId;
      }

      id = 2131362621;
      // The list is only located here. No adapter or layout manager is set, so the caller must
      // configure it before it can show items.
      RecyclerView focusEditorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (focusEditorRecyclerView == null) {
        break missingId;
      }

      id = 2131362685;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131362686;
      // Assigned to a ColorSeekBar variable, so the view with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      ColorSeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBar == null) {
        break missingId;
      }

      id = 2131362814;
      MaterialTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362822;
      MaterialTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131362903;
      MaterialTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed. The cast is unchecked until runtime and
      // throws ClassCastException if the given root is not a LinearLayout.
      return new EditorPanelBinding((LinearLayout) rootView, firstButton, secondButton,
          thirdButton, fourthButton, fifthButton, sixthButton, constraintOne, linearOne,
          constraintTwo, linearTwo, scrollOne, scrollTwo, shapeImageOne, shapeImageTwo,
          shapeImageThree, shapeImageFour, shapeImageFive, shapeImageSix, shapeImageSeven,
          shapeImageEight, shapeImageNine, shapeImageTen, shapeImageEleven, imageView,
          zoomImageView, focusEditorRecyclerView, seekBar, colorSeekBar, textOne, textTwo,
          textThree);
    }
    // getResourceName turns the failing id into its full resource name, which is easier to read in
    // a stack trace than the raw number. It throws Resources.NotFoundException if the id is
    // unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resolved name, so the caller sees which required view
    // the layout did not contain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
