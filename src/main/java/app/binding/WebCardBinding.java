/*
 * Holds typed references to the web_card layout: a preview card, an image view, a progress bar,
 * two text views and a WebView. The inflate overloads create the tree and pass its root to bind.
 * bind resolves six children by ID, reuses the root as the content layout and builds the instance.
 * A missing child stops binding with a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import photo.video.instasaveapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class WebCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageFilterView filterImage;

  /**
   * Same object as rootView, since bind casts the root instead of looking up a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final WebView webView;

  /**
   * The parameter loadingBar is stored in progressBar; both names refer to one view.
   */
  private WebCardBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageFilterView filterImage, @NonNull LinearLayout contentLayout,
      @NonNull ProgressBar loadingBar, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.filterImage = filterImage;
    this.contentLayout = contentLayout;
    this.progressBar = loadingBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to the parent only when attachToParent is true, which then requires a non-null
   * parent. Otherwise the parent serves only to supply layout params during inflation.
   */
  @NonNull
  public static WebCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the first view not found.
    int id;
    missingId: {
      id = R.id.previewCard;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.filterImage;
      ImageFilterView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the card and image
      // lookups have already passed.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The title and subtitle come from the messageText and descriptionText IDs, not from IDs
      // matching the field names.
      id = R.id.messageText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebCardBinding((LinearLayout) rootView, cardView, filterImage, contentLayout, loadingBar,
          titleText, subtitleText, webView);
    }
    // For example, if only the WebView is missing, the first five lookups pass and id holds
    // R.id.webView. The message then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
