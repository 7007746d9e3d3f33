/*
 * Holds typed references to the views of the search_bar layout: the buttons, query field, results
 * container, hint and empty-state text, and toolbar. The inflate overloads create the tree and
 * forward its root to bind. bind resolves 12 children by ID in a fixed order and hands them, with
 * the root, to the private constructor; it also works on a tree inflated elsewhere. Lookup stops
 * at the first missing view and reports its resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import photo.video.instasaveapp.R;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchBarBinding {
  /**
   * Root of the tree. bind casts the passed view to ConstraintLayout only at construction, so
   * another root type raises ClassCastException after all 12 lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final AppCompatImageButton micButton;

  @NonNull
  public final AppCompatImageButton filterButton;

  @NonNull
  public final AppCompatImageButton voiceButton;

  @NonNull
  public final TextInputEditText queryInput;

  @NonNull
  public final FrameLayout resultsContainer;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Resolved from the messageText ID rather than an ID named after this field, so a layout change
   * to that ID must be matched in bind.
   */
  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Keeps each reference as given. It is reached only from bind, once no lookup has returned null.
   */
  private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton backButton,
      @NonNull MaterialButton confirmButton, @NonNull AppCompatImageButton clearButton,
      @NonNull MaterialButton searchButton, @NonNull AppCompatImageButton micButton,
      @NonNull AppCompatImageButton filterButton, @NonNull AppCompatImageButton voiceButton,
      @NonNull TextInputEditText queryInput, @NonNull FrameLayout resultsContainer,
      @NonNull AppCompatTextView hintText, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.micButton = micButton;
    this.filterButton = filterButton;
    this.voiceButton = voiceButton;
    this.queryInput = queryInput;
    this.resultsContainer = resultsContainer;
    this.hintText = hintText;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree with no parent, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params, and attachment happens in a
   * separate addView call. That call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block and falls through to the code after it, which
    // means binding failed. Finishing the block returns the binding.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.micButton;
      AppCompatImageButton micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.filterButton;
      AppCompatImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.voiceButton;
      AppCompatImageButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.queryInput;
      TextInputEditText queryInput = ViewBindings.findChildViewById(rootView, id);
      if (queryInput == null) {
        break missingId;
      }

      id = R.id.resultsContainer;
      FrameLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsContainer == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.messageText;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new SearchBarBinding((ConstraintLayout) rootView, backButton, confirmButton,
          clearButton, searchButton, micButton, filterButton, voiceButton, queryInput,
          resultsContainer, hintText, toolbar, emptyText);
    }
    // Builds the message from the full resource name. For example, if the back and confirm buttons
    // are found but clearButton is not, the third lookup breaks and id stays R.id.clearButton. The
    // remaining nine lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
