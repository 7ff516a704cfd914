/*
 * Turns the view_gig_summary_card layout into an object with typed references to twenty-five
 * views. These cover the card's contents, details area, error state, loading animations and top
 * bar. inflate builds the tree without letting the inflater attach it, adds it to a parent only on
 * request, then calls bind. bind looks up twenty-four views below the root in a fixed order and
 * stops at the first one missing. The card view itself is taken from the root rather than found by
 * id. A binding is built only after every lookup succeeds, so each field is non-null from
 * construction on.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrador.drive.android.app.R;

/**
 * All fields are final and filled once in bind, so showing or hiding the loading, error and
 * content parts is left to the code that holds the binding.
 */
public final class ViewGigSummaryCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cardContents;

  @NonNull
  public final AppCompatTextView cardPositons;

  @NonNull
  public final AppCompatButton closeDetails;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final NestedScrollView detailsContainerScroll;

  /**
   * Like loadingCircle and the seven loading bars, this is only found here. bind does not
   * configure or start any animation on it.
   */
  @NonNull
  public final LottieAnimationView dollarLoading;

  @NonNull
  public final ConstraintLayout errorState;

  @NonNull
  public final AppCompatTextView errorStateBody;

  @NonNull
  public final AppCompatImageView errorStateIcon;

  @NonNull
  public final AppCompatTextView errorStateTitle;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final LinearLayout errorTopBar;

  @NonNull
  public final AppCompatTextView gigAvailability;

  /**
   * The same object as rootView: bind casts the root to CardView for both.
   */
  @NonNull
  public final CardView gigSummaryCard;

  /**
   * loadingBar1 to loadingBar7 each have their own id, and each is looked up and checked on its
   * own.
   */
  @NonNull
  public final LottieAnimationView loadingBar1;

  @NonNull
  public final LottieAnimationView loadingBar2;

  @NonNull
  public final LottieAnimationView loadingBar3;

  @NonNull
  public final LottieAnimationView loadingBar4;

  @NonNull
  public final LottieAnimationView loadingBar5;

  @NonNull
  public final LottieAnimationView loadingBar6;

  @NonNull
  public final LottieAnimationView loadingBar7;

  @NonNull
  public final ConstraintLayout loadingCard;

  @NonNull
  public final LottieAnimationView loadingCircle;

  @NonNull
  public final AppCompatTextView subtitleTextview;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Private, so only bind creates instances, and only after all twenty-four lookups have returned
   * views.
   */
  private ViewGigSummaryCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout cardContents, @NonNull AppCompatTextView cardPositons,
      @NonNull AppCompatButton closeDetails, @NonNull LinearLayout detailsContainer,
      @NonNull NestedScrollView detailsContainerScroll,
      @NonNull LottieAnimationView dollarLoading, @NonNull ConstraintLayout errorState,
      @NonNull AppCompatTextView errorStateBody, @NonNull AppCompatImageView errorStateIcon,
      @NonNull AppCompatTextView errorStateTitle, @NonNull AppCompatTextView errorText,
      @NonNull LinearLayout errorTopBar, @NonNull AppCompatTextView gigAvailability,
      @NonNull CardView gigSummaryCard, @NonNull LottieAnimationView loadingBar1,
      @NonNull LottieAnimationView loadingBar2, @NonNull LottieAnimationView loadingBar3,
      @NonNull LottieAnimationView loadingBar4, @NonNull LottieAnimationView loadingBar5,
      @NonNull LottieAnimationView loadingBar6, @NonNull LottieAnimationView loadingBar7,
      @NonNull ConstraintLayout loadingCard, @NonNull LottieAnimationView loadingCircle,
      @NonNull AppCompatTextView subtitleTextview, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.cardContents = cardContents;
    this.cardPositons = cardPositons;
    this.closeDetails = closeDetails;
    this.detailsContainer = detailsContainer;
    this.detailsContainerScroll = detailsContainerScroll;
    this.dollarLoading = dollarLoading;
    this.errorState = errorState;
    this.errorStateBody = errorStateBody;
    this.errorStateIcon = errorStateIcon;
    this.errorStateTitle = errorStateTitle;
    this.errorText = errorText;
    this.errorTopBar = errorTopBar;
    this.gigAvailability = gigAvailability;
    this.gigSummaryCard = gigSummaryCard;
    this.loadingBar1 = loadingBar1;
    this.loadingBar2 = loadingBar2;
    this.loadingBar3 = loadingBar3;
    this.loadingBar4 = loadingBar4;
    this.loadingBar5 = loadingBar5;
    this.loadingBar6 = loadingBar6;
    this.loadingBar7 = loadingBar7;
    this.loadingCard = loadingCard;
    this.loadingCircle = loadingCircle;
    this.subtitleTextview = subtitleTextview;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The caller then receives a
   * detached card.
   */
  @NonNull
  public static ViewGigSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGigSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; false keeps the inflater from attaching. A true
    // attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_gig_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGigSummaryCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Each break exits with id naming the failed lookup, so the error names the first missing view
    // in this order. For example, if error_text is absent, card_contents through error_state_title
    // have already been found.
    missingId: {
      id = R.id.card_contents;
      // The view type comes from the local variable's type. A view found under this id but of
      // another class throws ClassCastException here, not the missing-view error.
      ConstraintLayout cardContents = ViewBindings.findChildViewById(rootView, id);
      if (cardContents == null) {
        break missingId;
      }

      id = R.id.card_positons;
      AppCompatTextView cardPositons = ViewBindings.findChildViewById(rootView, id);
      if (cardPositons == null) {
        break missingId;
      }

      id = R.id.close_details;
      AppCompatButton closeDetails = ViewBindings.findChildViewById(rootView, id);
      if (closeDetails == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.details_container_scroll;
      NestedScrollView detailsContainerScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainerScroll == null) {
        break missingId;
      }

      id = R.id.dollar_loading;
      LottieAnimationView dollarLoading = ViewBindings.findChildViewById(rootView, id);
      if (dollarLoading == null) {
        break missingId;
      }

      id = R.id.error_state;
      ConstraintLayout errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.error_state_body;
      AppCompatTextView errorStateBody = ViewBindings.findChildViewById(rootView, id);
      if (errorStateBody == null) {
        break missingId;
      }

      id = R.id.error_state_icon;
      AppCompatImageView errorStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorStateIcon == null) {
        break missingId;
      }

      id = R.id.error_state_title;
      AppCompatTextView errorStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorStateTitle == null) {
        break missingId;
      }

      id = R.id.error_text;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_top_bar;
      LinearLayout errorTopBar = ViewBindings.findChildViewById(rootView, id);
      if (errorTopBar == null) {
        break missingId;
      }

      id = R.id.gig_availability;
      AppCompatTextView gigAvailability = ViewBindings.findChildViewById(rootView, id);
      if (gigAvailability == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the card is the root cast directly. A
      // root that is not a CardView throws ClassCastException at this point, after thirteen
      // lookups have succeeded.
      CardView gigSummaryCard = (CardView) rootView;

      // Lookups go on after the cast, so a missing loading bar is still reported by its id even
      // though the root check has already passed.
      id = R.id.loading_bar_1;
      LottieAnimationView loadingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar1 == null) {
        break missingId;
      }

      id = R.id.loading_bar_2;
      LottieAnimationView loadingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar2 == null) {
        break missingId;
      }

      id = R.id.loading_bar_3;
      LottieAnimationView loadingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar3 == null) {
        break missingId;
      }

      id = R.id.loading_bar_4;
      LottieAnimationView loadingBar4 = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar4 == null) {
        break missingId;
      }

      id = R.id.loading_bar_5;
      LottieAnimationView loadingBar5 = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar5 == null) {
        break missingId;
      }

      id = R.id.loading_bar_6;
      LottieAnimationView loadingBar6 = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar6 == null) {
        break missingId;
      }

      id = R.id.loading_bar_7;
      LottieAnimationView loadingBar7 = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar7 == null) {
        break missingId;
      }

      id = R.id.loading_card;
      ConstraintLayout loadingCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingCard == null) {
        break missingId;
      }

      id = R.id.loading_circle;
      LottieAnimationView loadingCircle = ViewBindings.findChildViewById(rootView, id);
      if (loadingCircle == null) {
        break missingId;
      }

      id = R.id.subtitle_textview;
      AppCompatTextView subtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextview == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all twenty-four views were found.
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Casts the root to CardView a second time for the private root field, so rootView and
      // gigSummaryCard point to the same view.
      return new ViewGigSummaryCardBinding((CardView) rootView, cardContents, cardPositons,
          closeDetails, detailsContainer, detailsContainerScroll, dollarLoading, errorState,
          errorStateBody, errorStateIcon, errorStateTitle, errorText, errorTopBar, gigAvailability,
          gigSummaryCard, loadingBar1, loadingBar2, loadingBar3, loadingBar4, loadingBar5,
          loadingBar6, loadingBar7, loadingCard, loadingCircle, subtitleTextview, topBar);
    }
    // Reached only through a break. getResourceName turns the stored id into a package:id/name
    // string, which is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
