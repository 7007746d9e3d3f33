/*
 * Holds typed references to the views of the item_list layout, so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * resolves 22 child views by ID, treats the root itself as the container layout, and passes them
 * all to the private constructor; it can also be called on a tree that was already inflated. Every
 * reference is final and set once, so an instance stays tied to the single tree it was built from.
 * A missing child view ends binding with a NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import photo.video.instasaveapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemListBinding {
  /**
   * Root of the bound tree. bind casts it to ConstraintLayout, so a root of another type fails
   * with ClassCastException before any instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CardView innerCardView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   * Changes made through either reference affect the one view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Resolved from the toolbar ID, not from an ID matching this field's name.
   */
  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Stores each reference unchanged. Being private, it is reached only from bind, after every
   * lookup has returned non-null, which is what lets all fields carry NonNull.
   */
  private ItemListBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView shapeImage,
      @NonNull MaterialButton primaryButton, @NonNull AppCompatImageView leadingIcon,
      @NonNull MaterialTextView titleText, @NonNull AppCompatImageView trailingIcon,
      @NonNull MaterialButton secondaryButton, @NonNull AppCompatImageView badgeIcon,
      @NonNull LinearLayout contentLayout, @NonNull MaterialCardView cardView,
      @NonNull CardView innerCardView, @NonNull FrameLayout frameContainer,
      @NonNull ImageView photoImage, @NonNull AppCompatImageView favoriteIcon,
      @NonNull AppCompatImageView shareIcon, @NonNull LinearLayout actionsLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull RecyclerView itemList,
      @NonNull MaterialToolbar appToolbar, @NonNull TextView statusText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView captionText,
      @NonNull LinearLayout footerLayout, @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.shapeImage = shapeImage;
    this.primaryButton = primaryButton;
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.trailingIcon = trailingIcon;
    this.secondaryButton = secondaryButton;
    this.badgeIcon = badgeIcon;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.innerCardView = innerCardView;
    this.frameContainer = frameContainer;
    this.photoImage = photoImage;
    this.favoriteIcon = favoriteIcon;
    this.shareIcon = shareIcon;
    this.actionsLayout = actionsLayout;
    this.containerLayout = containerLayout;
    this.itemList = itemList;
    this.appToolbar = appToolbar;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerLayout = footerLayout;
    this.loadingBar = loadingBar;
  }

  /**
   * Returns the root that was passed to bind, the view a caller places into a parent or window.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree: with no parent, the root gets no parent-derived layout params and is
   * attached nowhere.
   */
  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root to the parent afterwards only when asked.
   * Passing the parent still lets the inflater build layout params for the root from it. When
   * attachToParent is true the parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside a labeled block. The first null lookup
   * breaks out, skipping the rest, and control falls to the error path below. Reaching the return
   * means all 22 lookups succeeded.
   */
  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the ID that failed; the
    // error message depends on this ordering.
    int id;
    missingId: {
      id = R.id.shapeImage;
      // findChildViewById searches the root's descendants; the root itself is not matched here.
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.leadingIcon;
      AppCompatImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.trailingIcon;
      AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.innerCardView;
      CardView innerCardView = ViewBindings.findChildViewById(rootView, id);
      if (innerCardView == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.favoriteIcon;
      AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // The root doubles as the container layout. This cast sits between lookups, so a
      // non-ConstraintLayout root throws ClassCastException here even though the earlier lookups
      // succeeded.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.captionText;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the cast above has passed.
      return new ItemListBinding((ConstraintLayout) rootView, shapeImage, primaryButton,
          leadingIcon, titleText, trailingIcon, secondaryButton, badgeIcon, contentLayout, cardView,
          innerCardView, frameContainer, photoImage, favoriteIcon, shareIcon, actionsLayout,
          containerLayout, itemList, appToolbar, statusText, subtitleText, captionText, footerLayout,
          loadingBar);
    }
    // Turns the failing ID into its full resource name, in package:id/name form. For example, if
    // every view except the loading bar is found, the first 21 lookups pass and id stays
    // R.id.loadingBar. The message is then "Missing required view with ID: " followed by a name
    // ending in id/loadingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
