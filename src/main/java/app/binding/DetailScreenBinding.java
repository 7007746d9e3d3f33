/*
 * Binds a detail screen's view tree to typed fields. bind runs 36 lookups in a fixed order below
 * the given ConstraintLayout root and hands the footer subtree to CardGridBinding.bind. It then
 * passes every reference positionally into a private constructor. The first lookup that returns
 * null ends the walk with a NullPointerException carrying that ID's resource name, so a built
 * instance never holds a null view.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and set once in the constructor, so a binding always points at the tree it
 * was built from; a different tree needs another call to bind.
 */
public final class DetailScreenBinding {
    /**
     * Not found by ID: bind casts the passed view itself, so the root must be a ConstraintLayout
     * or the cast throws ClassCastException.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Found by ID 2131362345, between imageFour and imageFive in the search order; the view there
     * must be a LottieAnimationView or the cast fails.
     */
    public final LottieAnimationView animationView;

    /**
     * Filled from the very first lookup, ID 2131361995, through the constructor parameter named
     * button; if this view is absent, bind throws before any other search runs.
     */
    public final MaterialButton bulkButton;

    /**
     * Never looked up: bind passes rootLayout for this parameter as well, so containerLayout and
     * getRoot() return the same object, and changes made through either apply to both.
     */
    public final ConstraintLayout containerLayout;

    public final MaterialCardView cardEight;

    public final MaterialCardView cardFive;

    public final MaterialCardView cardFour;

    /**
     * Last card lookup, ID 2131362113; titleText is searched right after it.
     */
    public final MaterialCardView cardNine;

    /**
     * cardOne through cardSix are searched one after another right after linearLayout, with IDs
     * rising from 2131362088 to 2131362107.
     */
    public final MaterialCardView cardOne;

    /**
     * cardSeven to cardNine, IDs 2131362110 to 2131362113, are searched only after the footer
     * binding has been built.
     */
    public final MaterialCardView cardSeven;

    /**
     * The footer lookup sits between this card and cardSeven, so a failure in the footer stops the
     * search before any of the last three cards.
     */
    public final MaterialCardView cardSix;

    public final MaterialCardView cardThree;

    public final MaterialCardView cardTwo;

    // Binding of the included child layout.
    public final CardGridBinding footerBinding;

    public final AppCompatImageView imageEight;

    /**
     * Found right after animationView and followed by textOne in the search.
     */
    public final AppCompatImageView imageFive;

    public final AppCompatImageView imageFour;

    public final AppCompatImageView imageNine;

    /**
     * imageOne to imageFour come right after scrollView; from imageFive on, the image lookups
     * alternate with animationView, textOne and textTwo.
     */
    public final AppCompatImageView imageOne;

    public final AppCompatImageView imageSeven;

    public final AppCompatImageView imageSix;

    /**
     * Last image lookup, ID 2131362399, followed directly by recyclerView.
     */
    public final AppCompatImageView imageTen;

    public final AppCompatImageView imageThree;

    public final AppCompatImageView imageTwo;

    /**
     * Second lookup, ID 2131362055; the constructor takes it third, after the root and the button.
     */
    public final LinearLayout linearLayout;

    /**
     * bind only finds this list by ID 2131362656 and casts it; it sets no adapter or layout
     * manager.
     */
    public final RecyclerView recyclerView;

    /**
     * Searched immediately after the root cast; a plain ScrollView is not a HorizontalScrollView,
     * so a vertical scroll container at this ID would fail the cast.
     */
    public final HorizontalScrollView scrollView;

    public final MaterialTextView textEight;

    public final MaterialTextView textFive;

    public final MaterialTextView textFour;

    public final MaterialTextView textNine;

    /**
     * textOne and textTwo are found among the image lookups; textThree onward form the final run
     * of eight lookups.
     */
    public final MaterialTextView textOne;

    public final MaterialTextView textSeven;

    public final MaterialTextView textSix;

    /**
     * Last of all 36 lookups; the constructor is called only when this one succeeds.
     */
    public final MaterialTextView textTen;

    /**
     * First of the trailing run of text lookups, directly after recyclerView.
     */
    public final MaterialTextView textThree;

    /**
     * Searched between imageSix and imageSeven.
     */
    public final MaterialTextView textTwo;

    /**
     * Found by ID 2131362179 after cardNine; the root cast runs only once this lookup succeeds.
     */
    public final MaterialTextView titleText;

    /**
     * Parameters follow bind's lookup order, not the order of the field declarations. Many
     * neighbouring parameters share a type, so swapping two arguments in the call would still
     * compile and silently attach the wrong view to a field.
     */
    private DetailScreenBinding(final ConstraintLayout rootLayout, final MaterialButton button, final LinearLayout linearLayout, final MaterialCardView cardOne, final MaterialCardView cardTwo, final MaterialCardView cardThree, final MaterialCardView cardFour, final MaterialCardView cardFive, final MaterialCardView cardSix, final CardGridBinding footerBinding, final MaterialCardView cardSeven, final MaterialCardView cardEight, final MaterialCardView cardNine, final MaterialTextView titleText, final ConstraintLayout containerLayout, final HorizontalScrollView scrollView, final AppCompatImageView imageOne, final AppCompatImageView imageTwo, final AppCompatImageView imageThree, final AppCompatImageView imageFour, final LottieAnimationView animationView, final AppCompatImageView imageFive, final MaterialTextView textOne, final AppCompatImageView imageSix, final MaterialTextView textTwo, final AppCompatImageView imageSeven, final AppCompatImageView imageEight, final AppCompatImageView imageNine, final AppCompatImageView imageTen, final RecyclerView recyclerView, final MaterialTextView textThree, final MaterialTextView textFour, final MaterialTextView textFive, final MaterialTextView textSix, final MaterialTextView textSeven, final MaterialTextView textEight, final MaterialTextView textNine, final MaterialTextView textTen) {
        this.rootLayout = rootLayout;
        this.bulkButton = button;
        this.linearLayout = linearLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.footerBinding = footerBinding;
        this.cardSeven = cardSeven;
        this.cardEight = cardEight;
        this.cardNine = cardNine;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.scrollView = scrollView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.animationView = animationView;
        this.imageFive = imageFive;
        this.textOne = textOne;
        this.imageSix = imageSix;
        this.textTwo = textTwo;
        this.imageSeven = imageSeven;
        this.imageEight = imageEight;
        this.imageNine = imageNine;
        this.imageTen = imageTen;
        this.recyclerView = recyclerView;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
    }

    /**
     * Returns the view given to bind, cast to ConstraintLayout; the same reference as
     * containerLayout.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup is nested inside the success branch of the one before, so the searches stop at
     * the first null and later IDs are never queried. Only the subtree under view is searched.
     */
    public static DetailScreenBinding bind(final View view) {
        // id is reassigned just before each lookup, so after a failure it still holds the failing
        // ID; for example, if every view through cardSix exists but the footer does not, id is
        // 2131362108 at the throw.
        int id = 2131361995;
        final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131361995);
        if (button != null) {
            id = 2131362055;
            final LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362055);
            if (linearLayout != null) {
                id = 2131362088;
                final MaterialCardView cardOne = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362088);
                if (cardOne != null) {
                    id = 2131362093;
                    final MaterialCardView cardTwo = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362093);
                    if (cardTwo != null) {
                        id = 2131362096;
                        final MaterialCardView cardThree = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362096);
                        if (cardThree != null) {
                            id = 2131362100;
                            final MaterialCardView cardFour = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362100);
                            if (cardFour != null) {
                                id = 2131362102;
                                final MaterialCardView cardFive = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362102);
                                if (cardFive != null) {
                                    id = 2131362107;
                                    final MaterialCardView cardSix = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362107);
                                    if (cardSix != null) {
                                        id = 2131362108;
                                        // Fetched as a plain View with no cast and handed to
                                        // CardGridBinding.bind; any exception from that call
                                        // escapes this method as is, without the resource-name
                                        // message below.
                                        final View footerView = ViewBindings.findChildViewById(view, 2131362108);
                                        if (footerView != null) {
                                            // Built at once, before id moves on to cardSeven's ID,
                                            // so this child binding is created even when a later
                                            // lookup fails and the whole result is thrown away.
                                            final CardGridBinding footerBinding = CardGridBinding.bind(footerView);
                                            id = 2131362110;
                                            final MaterialCardView cardSeven = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362110);
                                            if (cardSeven != null) {
                                                id = 2131362112;
                                                final MaterialCardView cardEight = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362112);
                                                if (cardEight != null) {
                                                    id = 2131362113;
                                                    final MaterialCardView cardNine = (MaterialCardView) ViewBindings.findChildViewById(view, 2131362113);
                                                    if (cardNine != null) {
                                                        id = 2131362179;
                                                        final MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362179);
                                                        if (titleText != null) {
                                                            // The root is cast only here, after 13 successful
                                                            // lookups, so a root of the wrong type throws
                                                            // ClassCastException only when all of those earlier
                                                            // views exist.
                                                            final ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                            id = 2131362254;
                                                            final HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, 2131362254);
                                                            if (scrollView != null) {
                                                                id = 2131362331;
                                                                final AppCompatImageView imageOne = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362331);
                                                                if (imageOne != null) {
                                                                    id = 2131362334;
                                                                    final AppCompatImageView imageTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362334);
                                                                    if (imageTwo != null) {
                                                                        id = 2131362337;
                                                                        final AppCompatImageView imageThree = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362337);
                                                                        if (imageThree != null) {
                                                                            id = 2131362341;
                                                                            final AppCompatImageView imageFour = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362341);
                                                                            if (imageFour != null) {
                                                                                id = 2131362345;
                                                                                final LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362345);
                                                                                if (animationView != null) {
                                                                                    id = 2131362350;
                                                                                    final AppCompatImageView imageFive = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362350);
                                                                                    if (imageFive != null) {
                                                                                        id = 2131362354;
                                                                                        final MaterialTextView textOne = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362354);
                                                                                        if (textOne != null) {
                                                                                            id = 2131362366;
                                                                                            final AppCompatImageView imageSix = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362366);
                                                                                            if (imageSix != null) {
                                                                                                id = 2131362372;
                                                                                                final MaterialTextView textTwo = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362372);
                                                                                                if (textTwo != null) {
                                                                                                    id = 2131362394;
                                                                                                    final AppCompatImageView imageSeven = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362394);
                                                                                                    if (imageSeven != null) {
                                                                                                        id = 2131362396;
                                                                                                        final AppCompatImageView imageEight = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362396);
                                                                                                        if (imageEight != null) {
                                                                                                            id = 2131362397;
                                                                                                            final AppCompatImageView imageNine = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362397);
                                                                                                            if (imageNine != null) {
                                                                                                                id = 2131362399;
                                                                                                                final AppCompatImageView imageTen = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362399);
                                                                                                                if (imageTen != null) {
                                                                                                                    id = 2131362656;
                                                                                                                    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362656);
                                                                                                                    if (recyclerView != null) {
                                                                                                                        id = 2131362824;
                                                                                                                        final MaterialTextView textThree = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362824);
                                                                                                                        if (textThree != null) {
                                                                                                                            id = 2131362836;
                                                                                                                            final MaterialTextView textFour = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362836);
                                                                                                                            if (textFour != null) {
                                                                                                                                id = 2131362854;
                                                                                                                                final MaterialTextView textFive = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362854);
                                                                                                                                if (textFive != null) {
                                                                                                                                    id = 2131362864;
                                                                                                                                    final MaterialTextView textSix = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362864);
                                                                                                                                    if (textSix != null) {
                                                                                                                                        id = 2131362892;
                                                                                                                                        final MaterialTextView textSeven = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362892);
                                                                                                                                        if (textSeven != null) {
                                                                                                                                            id = 2131362895;
                                                                                                                                            final MaterialTextView textEight = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362895);
                                                                                                                                            if (textEight != null) {
                                                                                                                                                id = 2131362899;
                                                                                                                                                final MaterialTextView textNine = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362899);
                                                                                                                                                if (textNine != null) {
                                                                                                                                                    id = 2131362900;
                                                                                                                                                    final MaterialTextView textTen = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362900);
                                                                                                                                                    if (textTen != null) {
                                                                                                                                                        // Reached only when all 36 lookups succeeded; the
                                                                                                                                                        // argument list must keep the constructor's
                                                                                                                                                        // parameter order exactly.
                                                                                                                                                        return new DetailScreenBinding(rootLayout, button, linearLayout, cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix, footerBinding, cardSeven, cardEight, cardNine, titleText, rootLayout, scrollView, imageOne, imageTwo, imageThree, imageFour, animationView, imageFive, textOne, imageSix, textTwo, imageSeven, imageEight, imageNine, imageTen, recyclerView, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever a lookup returned null; getResourceName turns the saved id into its
        // resource name for the message, and throws Resources.NotFoundException if the id is not a
        // known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
