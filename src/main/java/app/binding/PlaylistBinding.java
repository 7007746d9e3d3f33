/*
 * Holds typed references to the six views of the playlist layout: two buttons, a thumbnail image,
 * a LinearLayout, a control ConstraintLayout and a RecyclerView. Both inflate overloads pass the
 * inflated root to bind, which finds each view in a fixed order and builds the holder through the
 * private constructor; it throws on the first view that is missing. The fields use generic names
 * that differ from the layout ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import photo.video.instasaveapp.R;

public final class PlaylistBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds confirm_button; secondaryButton below holds create_button.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * The id image_view_thumbnail is also looked up by MediaItemBinding. Lookups only search below
   * the given root, so each binding finds the view in its own tree.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * Holds linear_layout; recyclerView below holds recyclerview_playlist.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final ConstraintLayout mediaPlayerControlConstraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private PlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton createButton,
      @NonNull AppCompatImageView imageViewThumbnail, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout mediaPlayerControlConstraintLayout,
      @NonNull RecyclerView recyclerviewPlaylist) {
    this.rootView = rootView;
    this.primaryButton = confirmButton;
    this.secondaryButton = createButton;
    this.image = imageViewThumbnail;
    this.list = linearLayout;
    this.mediaPlayerControlConstraintLayout = mediaPlayerControlConstraintLayout;
    this.recyclerView = recyclerviewPlaylist;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the playlist root itself, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.playlist, parent, false);
    // When attachToParent is true, the parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      MaterialButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.image_view_thumbnail;
      AppCompatImageView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.media_player_control_constraint_layout;
      ConstraintLayout mediaPlayerControlConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerControlConstraintLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_playlist;
      RecyclerView recyclerviewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPlaylist == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view, so the holder is never partly filled.
      return new PlaylistBinding((ConstraintLayout) rootView, confirmButton, createButton,
          imageViewThumbnail, linearLayout, mediaPlayerControlConstraintLayout,
          recyclerviewPlaylist);
    }
    // The message names the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
