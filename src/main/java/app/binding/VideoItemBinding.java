/*
 * Gives typed access to the seventeen required child views of a layout rooted in a
 * ConstraintLayout, among them a card, a VideoView, several images and containers, and seven text
 * labels. inflate creates the tree from a layout resource and passes it to bind. bind looks up
 * every child in a fixed order and constructs the binding only when all are found. The first
 * absent id stops the search, and bind throws a NullPointerException with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Root type: ConstraintLayout
 */
public final class VideoItemBinding {
  /**
   * The root exactly as given to bind, returned by getRoot and typed as ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton actionButton;
  @NonNull public final MaterialCardView cardView;

  @NonNull public final FrameLayout frameContainer;
  @NonNull public final AppCompatImageView imageOne;
  @NonNull public final AppCompatImageView imageTwo;
  @NonNull public final LinearLayout linearContainer;
  @NonNull public final AppCompatImageView iconImage;
  @NonNull public final MaterialTextView titleText;
  /**
   * Only located by id. No video source is set, so playback setup is up to the caller.
   */
  @NonNull public final VideoView videoView;

  @NonNull public final LinearLayout infoRow;
  @NonNull public final MaterialTextView label1;
  @NonNull public final MaterialTextView label2;
  @NonNull public final MaterialTextView label3;
  @NonNull public final MaterialTextView label4;
  @NonNull public final MaterialTextView label5;
  @NonNull public final MaterialTextView label6;
  @NonNull public final MaterialTextView label7;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private VideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialCardView cardView,
      @NonNull FrameLayout frameContainer, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull LinearLayout linearContainer,
      @NonNull AppCompatImageView iconImage, @NonNull MaterialTextView titleText,
      @NonNull VideoView videoView, @NonNull LinearLayout infoRow,
      @NonNull MaterialTextView label1, @NonNull MaterialTextView label2,
      @NonNull MaterialTextView label3, @NonNull MaterialTextView label4,
      @NonNull MaterialTextView label5, @NonNull MaterialTextView label6,
      @NonNull MaterialTextView label7) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.frameContainer = frameContainer;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.linearContainer = linearContainer;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.videoView = videoView;
    this.infoRow = infoRow;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
  }

  @NonNull public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params come from the parent while
    // the returned view stays the layout's own root. Attaching, if requested, happens next and
    // requires a non-null parent.
    View root = inflater.inflate(2131558451, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view as well as one from inflate. The view must be a
   * ConstraintLayout whose descendants hold all seventeen ids.
   */
  @NonNull public static VideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block means a lookup returned null. id is left holding that lookup's
    // value for the error message.
    missingId: {
      // Because each id is assigned before its lookup and lookups run in order, only the first
      // missing view is reported. For example, if both the VideoView and the fifth label are
      // absent, the message names only the VideoView's id.
      id = 2131361976;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362103;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362203;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362257;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362329;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131362338;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131362341;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362354;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362395;
      // Assigned to a VideoView variable, so the view with this id must be a VideoView or a
      // subclass, or the assignment throws ClassCastException.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = 2131362438;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = 2131362827;
      // The seven labels are checked one after another and all are required. Missing any of them
      // aborts the bind even though the earlier views were found.
      MaterialTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131362867;
      MaterialTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131362868;
      MaterialTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = 2131362870;
      MaterialTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = 2131362875;
      MaterialTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = 2131362885;
      MaterialTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = 2131362889;
      MaterialTextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      // Only reached once all seventeen views are non-null. The root is cast to ConstraintLayout
      // here.
      return new VideoItemBinding((ConstraintLayout) rootView, actionButton, cardView,
          frameContainer, imageOne, imageTwo, linearContainer, iconImage, titleText, videoView,
          infoRow, label1, label2, label3, label4, label5, label6, label7);
    }
    // getResourceName gives a readable resource name for the failing id. It throws
    // Resources.NotFoundException if the id is not known to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines a fixed prefix with the resolved name, so crash reports show which
    // required view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
