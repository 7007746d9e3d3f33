/*
 * Holds typed references to the seven views of the media_item layout: two buttons, two image
 * views, a control ConstraintLayout, a FrameLayout and a VideoView. Both inflate overloads produce
 * the tree and pass its root to bind, which looks up each view and builds the holder through the
 * private constructor. The fields have shorter names than the layout ids, and the constructor
 * matches them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import photo.video.instasaveapp.R;

public final class MediaItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds button_play; closeButton below holds close_bottom_nav_drawer_button.
   */
  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * Holds image_view_thumbnail; icon below holds media_kind_icon.
   */
  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout mediaPlayerControlConstraintLayout;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final VideoView videoView;

  private MediaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPlay, @NonNull MaterialButton closeBottomNavDrawerButton,
      @NonNull AppCompatImageView imageViewThumbnail, @NonNull AppCompatImageView mediaKindIcon,
      @NonNull ConstraintLayout mediaPlayerControlConstraintLayout,
      @NonNull FrameLayout videoContainer, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.playButton = buttonPlay;
    this.closeButton = closeBottomNavDrawerButton;
    this.thumbnail = imageViewThumbnail;
    this.icon = mediaKindIcon;
    this.mediaPlayerControlConstraintLayout = mediaPlayerControlConstraintLayout;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root rather than parent;
    // attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.button_play;
      MaterialButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.close_bottom_nav_drawer_button;
      MaterialButton closeBottomNavDrawerButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomNavDrawerButton == null) {
        break missingId;
      }

      id = R.id.image_view_thumbnail;
      AppCompatImageView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.media_kind_icon;
      AppCompatImageView mediaKindIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaKindIcon == null) {
        break missingId;
      }

      id = R.id.media_player_control_constraint_layout;
      ConstraintLayout mediaPlayerControlConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerControlConstraintLayout == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast needs the layout root to be a
      // ConstraintLayout.
      return new MediaItemBinding((ConstraintLayout) rootView, buttonPlay,
          closeBottomNavDrawerButton, imageViewThumbnail, mediaKindIcon,
          mediaPlayerControlConstraintLayout, videoContainer, videoView);
    }
    // Converts the failed id to its package:type/name string before it is thrown in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
