/*
 * Holds typed references to the views of the fragment_detail layout so callers can reach its
 * buttons, cards, dividers, images, rows, lists and titles without looking them up. A caller
 * either inflates the layout through an inflate overload or hands an already inflated root to
 * bind. Both routes end in bind, which finds each required view under the root and builds the
 * holder through the private constructor. Every field is final and set once, so a binding stays
 * tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import photo.video.instasaveapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class DetailBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given root to ConstraintLayout only
   * after all lookups succeed, so a layout with another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPlay;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final MaterialButton buttonTrash;

  /**
   * Looked up among the root's descendants, so this is a nested ConstraintLayout and never the
   * same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final LinearLayout headerSection;

  @NonNull
  public final MaterialCardView mediaContainer;

  @NonNull
  public final CardView mediaContainerImageView;

  @NonNull
  public final MaterialCardView mediaContainerView;

  @NonNull
  public final MaterialDivider menuDivider;

  @NonNull
  public final MaterialDivider menuDividerFull;

  @NonNull
  public final AppCompatImageView menuImage;

  @NonNull
  public final AppCompatImageView menuImage1;

  @NonNull
  public final AppCompatImageView menuImage2;

  @NonNull
  public final AppCompatImageView menuImage3;

  @NonNull
  public final AppCompatImageView menuImage4;

  @NonNull
  public final LinearLayout menuRow;

  @NonNull
  public final LinearLayout menuRowGeneric;

  @NonNull
  public final LinearLayout menuRowMedia;

  @NonNull
  public final RecyclerView menuRowRecyclerView;

  /**
   * Bound from the layout id menuRowRecyclerView_grid; the underscore in the id does not appear in
   * the field name.
   */
  @NonNull
  public final RecyclerView menuRowRecyclerViewGrid;

  @NonNull
  public final MaterialTextView menuTitle;

  @NonNull
  public final MaterialTextView menuTitle1;

  @NonNull
  public final MaterialTextView menuTitle2;

  @NonNull
  public final MaterialTextView menuTitle3;

  @NonNull
  public final MaterialTextView menuTitle4;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private DetailBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonPlay,
      @NonNull MaterialButton buttonShare, @NonNull MaterialButton buttonTrash,
      @NonNull ConstraintLayout constraintLayoutMain, @NonNull LinearLayout headerSection,
      @NonNull MaterialCardView mediaContainer,
      @NonNull CardView mediaContainerImageView,
      @NonNull MaterialCardView mediaContainerView,
      @NonNull MaterialDivider menuDivider, @NonNull MaterialDivider menuDividerFull,
      @NonNull AppCompatImageView menuImage, @NonNull AppCompatImageView menuImage1,
      @NonNull AppCompatImageView menuImage2, @NonNull AppCompatImageView menuImage3,
      @NonNull AppCompatImageView menuImage4, @NonNull LinearLayout menuRow,
      @NonNull LinearLayout menuRowGeneric, @NonNull LinearLayout menuRowMedia,
      @NonNull RecyclerView menuRowRecyclerView, @NonNull RecyclerView menuRowRecyclerViewGrid,
      @NonNull MaterialTextView menuTitle, @NonNull MaterialTextView menuTitle1,
      @NonNull MaterialTextView menuTitle2, @NonNull MaterialTextView menuTitle3,
      @NonNull MaterialTextView menuTitle4) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.buttonShare = buttonShare;
    this.buttonTrash = buttonTrash;
    this.constraintLayoutMain = constraintLayoutMain;
    this.headerSection = headerSection;
    this.mediaContainer = mediaContainer;
    this.mediaContainerImageView = mediaContainerImageView;
    this.mediaContainerView = mediaContainerView;
    this.menuDivider = menuDivider;
    this.menuDividerFull = menuDividerFull;
    this.menuImage = menuImage;
    this.menuImage1 = menuImage1;
    this.menuImage2 = menuImage2;
    this.menuImage3 = menuImage3;
    this.menuImage4 = menuImage4;
    this.menuRow = menuRow;
    this.menuRowGeneric = menuRowGeneric;
    this.menuRowMedia = menuRowMedia;
    this.menuRowRecyclerView = menuRowRecyclerView;
    this.menuRowRecyclerViewGrid = menuRowRecyclerViewGrid;
    this.menuTitle = menuTitle;
    this.menuTitle1 = menuTitle1;
    this.menuTitle2 = menuTitle2;
    this.menuTitle3 = menuTitle3;
    this.menuTitle4 = menuTitle4;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, whether it came from inflate or from the
    // caller.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters and the view is not attached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false for attachToRoot so the inflater returns the layout's own root rather
    // than the parent, which is the view bind must receive; a non-null parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    // Attaching is done by hand instead, so attachToParent true requires a non-null parent; with
    // null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree, not only one made by inflate. It checks 25 views in a fixed order
   * and stops at the first one that is absent.
   */
  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with one break and land
    // on the error path; the block cannot finish normally because it ends in return. Example: if
    // buttonPlay through constraintLayoutMain are found but headerSection is not, id still equals
    // R.id.headerSection at the break, so the message names headerSection.
    missingId: {
      id = R.id.buttonPlay;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view with the right id but a different class throws
      // ClassCastException instead of giving null.
      MaterialButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      MaterialButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonTrash;
      MaterialButton buttonTrash = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrash == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMain;
      ConstraintLayout constraintLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMain == null) {
        break missingId;
      }

      id = R.id.headerSection;
      LinearLayout headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      MaterialCardView mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.mediaContainerImageView;
      CardView mediaContainerImageView = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainerImageView == null) {
        break missingId;
      }

      id = R.id.mediaContainerView;
      MaterialCardView mediaContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainerView == null) {
        break missingId;
      }

      id = R.id.menuDivider;
      MaterialDivider menuDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.menuDividerFull;
      MaterialDivider menuDividerFull = ViewBindings.findChildViewById(rootView, id);
      if (menuDividerFull == null) {
        break missingId;
      }

      id = R.id.menuImage;
      AppCompatImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menuImage1;
      AppCompatImageView menuImage1 = ViewBindings.findChildViewById(rootView, id);
      if (menuImage1 == null) {
        break missingId;
      }

      id = R.id.menuImage2;
      AppCompatImageView menuImage2 = ViewBindings.findChildViewById(rootView, id);
      if (menuImage2 == null) {
        break missingId;
      }

      id = R.id.menuImage3;
      AppCompatImageView menuImage3 = ViewBindings.findChildViewById(rootView, id);
      if (menuImage3 == null) {
        break missingId;
      }

      id = R.id.menuImage4;
      AppCompatImageView menuImage4 = ViewBindings.findChildViewById(rootView, id);
      if (menuImage4 == null) {
        break missingId;
      }

      id = R.id.menuRow;
      LinearLayout menuRow = ViewBindings.findChildViewById(rootView, id);
      if (menuRow == null) {
        break missingId;
      }

      id = R.id.menuRowGeneric;
      LinearLayout menuRowGeneric = ViewBindings.findChildViewById(rootView, id);
      if (menuRowGeneric == null) {
        break missingId;
      }

      id = R.id.menuRowMedia;
      LinearLayout menuRowMedia = ViewBindings.findChildViewById(rootView, id);
      if (menuRowMedia == null) {
        break missingId;
      }

      id = R.id.menuRowRecyclerView;
      RecyclerView menuRowRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRowRecyclerView == null) {
        break missingId;
      }

      id = R.id.menuRowRecyclerView_grid;
      RecyclerView menuRowRecyclerViewGrid = ViewBindings.findChildViewById(rootView, id);
      if (menuRowRecyclerViewGrid == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      MaterialTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.menuTitle1;
      MaterialTextView menuTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle1 == null) {
        break missingId;
      }

      id = R.id.menuTitle2;
      MaterialTextView menuTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle2 == null) {
        break missingId;
      }

      id = R.id.menuTitle3;
      MaterialTextView menuTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle3 == null) {
        break missingId;
      }

      id = R.id.menuTitle4;
      MaterialTextView menuTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle4 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null views; the cast assumes the layout root
      // is a ConstraintLayout.
      return new DetailBinding((ConstraintLayout) rootView, buttonPlay, buttonShare, buttonTrash,
          constraintLayoutMain, headerSection, mediaContainer, mediaContainerImageView,
          mediaContainerView, menuDivider, menuDividerFull, menuImage, menuImage1, menuImage2,
          menuImage3, menuImage4, menuRow, menuRowGeneric, menuRowMedia, menuRowRecyclerView,
          menuRowRecyclerViewGrid, menuTitle, menuTitle1, menuTitle2, menuTitle3, menuTitle4);
    }
    // getResourceName turns the int id into its full package:type/name form for the message, so
    // the report shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
