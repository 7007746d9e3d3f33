package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardGridBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardEighth;

  @NonNull
  public final MaterialCardView cardFifth;

  @NonNull
  public final MaterialCardView cardFirst;

  @NonNull
  public final MaterialCardView cardFourth;

  @NonNull
  public final MaterialCardView cardNinth;

  @NonNull
  public final MaterialCardView cardSecond;

  @NonNull
  public final MaterialCardView cardSeventh;

  @NonNull
  public final MaterialCardView cardSixth;

  @NonNull
  public final MaterialCardView cardThird;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView textEighth;

  @NonNull
  public final MaterialTextView textFifth;

  @NonNull
  public final MaterialTextView textFirst;

  @NonNull
  public final MaterialTextView textFourth;

  @NonNull
  public final MaterialTextView textNinth;

  @NonNull
  public final MaterialTextView textSecond;

  @NonNull
  public final MaterialTextView textSeventh;

  @NonNull
  public final MaterialTextView textSixth;

  @NonNull
  public final MaterialTextView textThird;

  private CardGridBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardEighth,
      @NonNull MaterialCardView cardFifth, @NonNull MaterialCardView cardFirst,
      @NonNull MaterialCardView cardFourth, @NonNull MaterialCardView cardNinth,
      @NonNull MaterialCardView cardSecond, @NonNull MaterialCardView cardSeventh,
      @NonNull MaterialCardView cardSixth, @NonNull MaterialCardView cardThird,
      @NonNull AppCompatImageView imageView, @NonNull MaterialTextView textEighth,
      @NonNull MaterialTextView textFifth, @NonNull MaterialTextView textFirst,
      @NonNull MaterialTextView textFourth, @NonNull MaterialTextView textNinth,
      @NonNull MaterialTextView textSecond, @NonNull MaterialTextView textSeventh,
      @NonNull MaterialTextView textSixth, @NonNull MaterialTextView textThird) {
    this.rootView = rootView;
    this.cardEighth = cardEighth;
    this.cardFifth = cardFifth;
    this.cardFirst = cardFirst;
    this.cardFourth = cardFourth;
    this.cardNinth = cardNinth;
    this.cardSecond = cardSecond;
    this.cardSeventh = cardSeventh;
    this.cardSixth = cardSixth;
    this.cardThird = cardThird;
    this.imageView = imageView;
    this.textEighth = textEighth;
    this.textFifth = textFifth;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textNinth = textNinth;
    this.textSecond = textSecond;
    this.textSeventh = textSeventh;
    this.textSixth = textSixth;
    this.textThird = textThird;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cardEighth;
      MaterialCardView cardEighth = ViewBindings.findChildViewById(rootView, id);
      if (cardEighth == null) {
        break missingId;
      }

      id = R.id.cardFifth;
      MaterialCardView cardFifth = ViewBindings.findChildViewById(rootView, id);
      if (cardFifth == null) {
        break missingId;
      }

      id = R.id.cardFirst;
      MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.cardFourth;
      MaterialCardView cardFourth = ViewBindings.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }

      id = R.id.cardNinth;
      MaterialCardView cardNinth = ViewBindings.findChildViewById(rootView, id);
      if (cardNinth == null) {
        break missingId;
      }

      id = R.id.cardSecond;
      MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.cardSeventh;
      MaterialCardView cardSeventh = ViewBindings.findChildViewById(rootView, id);
      if (cardSeventh == null) {
        break missingId;
      }

      id = R.id.cardSixth;
      MaterialCardView cardSixth = ViewBindings.findChildViewById(rootView, id);
      if (cardSixth == null) {
        break missingId;
      }

      id = R.id.cardThird;
      MaterialCardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textEighth;
      MaterialTextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.textFifth;
      MaterialTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.textFirst;
      MaterialTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textFourth;
      MaterialTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.textNinth;
      MaterialTextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.textSecond;
      MaterialTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textSeventh;
      MaterialTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.textSixth;
      MaterialTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.textThird;
      MaterialTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      return new CardGridBinding((MaterialCardView) rootView, cardEighth, cardFifth, cardFirst,
          cardFourth, cardNinth, cardSecond, cardSeventh, cardSixth, cardThird, imageView,
          textEighth, textFifth, textFirst, textFourth, textNinth, textSecond, textSeventh,
          textSixth, textThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
