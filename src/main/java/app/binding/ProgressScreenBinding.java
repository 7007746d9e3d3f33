/*
 * Holds typed references to the views of the download_activity layout, whose root is a
 * FrameLayout: two buttons, a container, two lists, two LinearLayouts, a progress bar and three
 * text views. inflate creates the tree and hands its root to bind. bind finds the 11 views in
 * order, throws on the first one that is missing, and otherwise builds the holder through the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import photo.video.instasaveapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class ProgressScreenBinding {
  /**
   * Unlike the ConstraintLayout roots of the other bindings, this root is a FrameLayout, and bind
   * casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final MaterialButton buttonSecondary;

  @NonNull
  public final ConstraintLayout constraintLayoutContainer;

  /**
   * Filled from the view with id listView, the same id that ListScreenBinding stores in its
   * listView field.
   */
  @NonNull
  public final RecyclerView downloadRecyclerView;

  @NonNull
  public final LinearLayout linearLayoutFab;

  @NonNull
  public final LinearLayout linearLayoutSecondary;

  /**
   * Holds the ProgressBar with id progress_bar, not one with id loadingSpinner.
   */
  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Filled from the id recyclerView and separate from downloadRecyclerView; both are
   * RecyclerViews, so swapping them compiles.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView textViewMessage;

  @NonNull
  public final MaterialTextView titleList;

  @NonNull
  public final MaterialTextView titleMessage;

  private ProgressScreenBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonPrimary, @NonNull MaterialButton buttonSecondary,
      @NonNull ConstraintLayout constraintLayoutContainer,
      @NonNull RecyclerView downloadRecyclerView, @NonNull LinearLayout linearLayoutFab,
      @NonNull LinearLayout linearLayoutSecondary, @NonNull ProgressBar loadingSpinner,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView textViewMessage,
      @NonNull MaterialTextView titleList, @NonNull MaterialTextView titleMessage) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.downloadRecyclerView = downloadRecyclerView;
    this.linearLayoutFab = linearLayoutFab;
    this.linearLayoutSecondary = linearLayoutSecondary;
    this.loadingSpinner = loadingSpinner;
    this.recyclerView = recyclerView;
    this.textViewMessage = textViewMessage;
    this.titleList = titleList;
    this.titleMessage = titleMessage;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * To inflate without a parent, pass null and false; attachToParent true needs a non-null parent
   * for addView.
   */
  @NonNull
  public static ProgressScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.download_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressScreenBinding bind(@NonNull View rootView) {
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

      // The local is named downloadRecyclerView but is looked up by the listView id.
      id = R.id.listView;
      RecyclerView downloadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (downloadRecyclerView == null) {
        break missingId;
      }

      id = R.id.linearLayoutFab;
      LinearLayout linearLayoutFab = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFab == null) {
        break missingId;
      }

      id = R.id.linearLayoutSecondary;
      LinearLayout linearLayoutSecondary = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSecondary == null) {
        break missingId;
      }

      // The local loadingSpinner takes the view with id progress_bar.
      id = R.id.progress_bar;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // The cast to FrameLayout assumes the layout root has that type; the arguments must follow
      // the constructor's parameter order.
      return new ProgressScreenBinding((FrameLayout) rootView, buttonPrimary, buttonSecondary,
          constraintLayoutContainer, downloadRecyclerView, linearLayoutFab, linearLayoutSecondary,
          loadingSpinner, recyclerView, textViewMessage, titleList, titleMessage);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
