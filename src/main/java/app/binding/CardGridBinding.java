/*
 * Wraps a grid layout whose root is a MaterialCardView, giving typed access to its children. The
 * static bind method looks up nineteen children by id: nine MaterialCardViews, one
 * AppCompatImageView and nine MaterialTextViews. It then hands them to the private constructor,
 * which stores each in a final field. There is no inflate method here, so callers must inflate the
 * layout themselves and pass the resulting root view to bind. After that, getRoot and the public
 * fields give typed access to the card and its children.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import photo.video.instasaveapp.R;
import com.google.android.material.textview.MaterialTextView;

public final class CardGridBinding {
  /**
   * The card passed to bind, cast to MaterialCardView; getRoot returns it.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the card found under R.id.cardEighth, not a text view; the constructor shows which id
   * feeds each field.
   */
  @NonNull
  public final MaterialCardView textSix;

  @NonNull
  public final MaterialCardView cardFive;

  @NonNull
  public final MaterialCardView textTwo;

  @NonNull
  public final MaterialCardView cardFour;

  @NonNull
  public final MaterialCardView cardNine;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MaterialCardView textFive;

  @NonNull
  public final MaterialCardView cardSix;

  @NonNull
  public final MaterialCardView textFour;

  /**
   * Holds the image view found under R.id.imageView.
   */
  @NonNull
  public final AppCompatImageView footerLayout;

  @NonNull
  public final MaterialTextView labelEight;

  @NonNull
  public final MaterialTextView labelFive;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelFour;

  @NonNull
  public final MaterialTextView labelNine;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelSeven;

  @NonNull
  public final MaterialTextView labelSix;

  @NonNull
  public final MaterialTextView labelThree;

  /**
   * Parameters are named after the layout ids and arrive in bind's lookup order, but the fields
   * they fill have other names. For example, cardFirst goes to textTwo, cardThird to textFour,
   * imageView to footerLayout and textFirst to labelOne. Trace a field back through these
   * assignments before changing which view it refers to.
   */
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
    this.textSix = cardEighth;
    this.cardFive = cardFifth;
    this.textTwo = cardFirst;
    this.cardFour = cardFourth;
    this.cardNine = cardNinth;
    this.cardTwo = cardSecond;
    this.textFive = cardSeventh;
    this.cardSix = cardSixth;
    this.textFour = cardThird;
    this.footerLayout = imageView;
    this.labelEight = textEighth;
    this.labelFive = textFifth;
    this.labelOne = textFirst;
    this.labelFour = textFourth;
    this.labelNine = textNinth;
    this.labelTwo = textSecond;
    this.labelSeven = textSeventh;
    this.labelSix = textSixth;
    this.labelThree = textThird;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The view must already be inflated and must itself be a MaterialCardView, otherwise the cast at
   * the end throws ClassCastException. On success the binding holds the same View objects that the
   * lookup found.
   */
  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup leaves id set to the id that failed and jumps past the return. The code
    // after the block then reads id to build the message. Adding a lookup without assigning id
    // first would report the previous id instead.
    missingId: {
      // Lookups run in this fixed order, so only the earliest missing view is named. For example,
      // if cardEighth and textThird are both absent, the exception names cardEighth.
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

      // This is reached only when all nineteen lookups returned non-null, which matches the
      // @NonNull promise on every field.
      return new CardGridBinding((MaterialCardView) rootView, cardEighth, cardFifth, cardFirst,
          cardFourth, cardNinth, cardSecond, cardSeventh, cardSixth, cardThird, imageView,
          textEighth, textFifth, textFirst, textFourth, textNinth, textSecond, textSeventh,
          textSixth, textThird);
    }
    // getResourceName gives the full form package:id/name. For example, a missing cardFirst
    // produces a message ending in a string such as ...:id/cardFirst.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
