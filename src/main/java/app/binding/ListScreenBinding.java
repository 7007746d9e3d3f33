/*
 * Holds typed references to the views of the fragment_list layout: two buttons, a container, a
 * list, a scroll view, two progress bars and three text views. inflate creates the tree and hands
 * its root to bind, which finds each view and passes it to the private constructor. Several public
 * field names differ from their layout ids, so the constructor is the one place where each id is
 * matched to its field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import photo.video.instasaveapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class ListScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ConstraintLayout clBulkDownloadView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Holds the LinearLayout found under the id linearLayoutFab.
   */
  @NonNull
  public final LinearLayout ivLogin;

  /**
   * Holds the view with id loadingSpinner, while progressBar below holds the view with id
   * progress_bar; both are ProgressBar, so confusing the two fields still compiles.
   */
  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * tvNoData holds the view with id textViewMessage, tvCancel holds title_list, and subtitleText
   * holds title_message.
   */
  @NonNull
  public final MaterialTextView tvNoData;

  @NonNull
  public final MaterialTextView tvCancel;

  @NonNull
  public final MaterialTextView subtitleText;

  /**
   * Parameters keep the layout-id names and are stored in differently named fields; for example,
   * buttonPrimary goes to primaryButton and constraintLayoutContainer goes to clBulkDownloadView.
   */
  private ListScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPrimary, @NonNull MaterialButton buttonSecondary,
      @NonNull ConstraintLayout constraintLayoutContainer, @NonNull RecyclerView listView,
      @NonNull LinearLayout linearLayoutFab, @NonNull ProgressBar loadingSpinner,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull MaterialTextView textViewMessage, @NonNull MaterialTextView titleList,
      @NonNull MaterialTextView titleMessage) {
    this.rootView = rootView;
    this.primaryButton = buttonPrimary;
    this.secondaryButton = buttonSecondary;
    this.clBulkDownloadView = constraintLayoutContainer;
    this.listView = listView;
    this.ivLogin = linearLayoutFab;
    this.mainProgress = loadingSpinner;
    this.scrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.tvNoData = textViewMessage;
    this.tvCancel = titleList;
    this.subtitleText = titleMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers without a parent pass null and false. A true attachToParent needs a non-null parent,
   * otherwise addView throws a NullPointerException.
   */
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs rather than
    // the parent; any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks 11 views in order, from buttonPrimary to title_message, and reports the first one that
   * is missing by its resource name.
   */
  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonPrimary;
      MaterialButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.buttonSecondary;
      MaterialButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.constraintLayoutContainer;
      ConstraintLayout constraintLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainer == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.linearLayoutFab;
      LinearLayout linearLayoutFab = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFab == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      MaterialTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.title_list;
      MaterialTextView titleList = ViewBindings.findChildViewById(rootView, id);
      if (titleList == null) {
        break missingId;
      }

      id = R.id.title_message;
      MaterialTextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Because several share a type,
      // such as two ProgressBars and three MaterialTextViews, a swap would compile but bind the
      // wrong view to a field.
      return new ListScreenBinding((ConstraintLayout) rootView, buttonPrimary, buttonSecondary,
          constraintLayoutContainer, listView, linearLayoutFab, loadingSpinner, nestedScrollView,
          progressBar, textViewMessage, titleList, titleMessage);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
