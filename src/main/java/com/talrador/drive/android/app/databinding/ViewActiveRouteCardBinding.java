/*
 * Binds the view_active_route_card layout to typed, final fields so callers reach its views
 * without repeated lookups. A binding comes from inflate, which inflates the layout and hands its
 * root to bind, from bind on an existing root, or from the public constructor when the caller
 * already holds most views. bind looks up each required id under the root in a fixed order and
 * throws on the first one absent, so a binding returned by bind has every field filled. The root
 * card is both what getRoot returns and the activeCardView field, and the private constructor sets
 * every field exactly once.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.StopTransitionView;

/**
 * Holds one final reference per bound view plus the root; the references never change after
 * construction, even if the view tree later does.
 */
public final class ViewActiveRouteCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; in both construction paths it is the very same object passed as
   * activeCardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This field and the four after it are checked last in bind and taken as the last five
   * parameters of the private constructor, so their place in each call differs from their place
   * among the fields.
   */
  @NonNull
  public final Chip ccTimeUpdatedChip;

  /**
   * A Compose host view; bind only checks that it exists and never sets its content.
   */
  @NonNull
  public final ComposeView closesByPill;

  @NonNull
  public final AppCompatTextView estimatedTimeArrivalTextview;

  @NonNull
  public final AppCompatImageButton keyButton;

  /**
   * Typed as plain View, so bind applies no cast and accepts a view of any class under
   * address_view.
   */
  @NonNull
  public final View addressView;

  /**
   * Always the root card itself: bind passes the cast root, and the public constructor passes
   * rootView twice.
   */
  @NonNull
  public final CardView activeCardView;

  @NonNull
  public final ConstraintLayout activeLayout;

  @NonNull
  public final ConstraintLayout activeLayoutCollapsible;

  @NonNull
  public final AppCompatTextView arriveByTextview;

  /**
   * A ConstraintLayout helper; the public constructor finds it with findViewById instead of taking
   * it as an argument.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final AppCompatTextView ccArriveByTextview;

  @NonNull
  public final AppCompatTextView ccArriveTimeTextview;

  @NonNull
  public final AppCompatTextView ccBlockTimesTextview;

  /**
   * Also found by the public constructor itself, while bind requires it like any other view.
   */
  @NonNull
  public final ConstraintLayout ccLayoutCollapsible;

  @NonNull
  public final LinearLayoutCompat ccLookingForGigs;

  @NonNull
  public final AppCompatImageButton ccNavigationButton;

  @NonNull
  public final AppCompatTextView ccRouteAddressLine1Textview;

  @NonNull
  public final AppCompatTextView ccRouteAddressLine2Textview;

  @NonNull
  public final AppCompatButton ccStartButton;

  /**
   * A LinearLayoutCompat rather than a button; bind requires it as well as ccStartButton, so every
   * card bound by bind holds both.
   */
  @NonNull
  public final LinearLayoutCompat ccStartButtonDisabled;

  @NonNull
  public final AppCompatTextView ccStartButtonDisabledText;

  /**
   * Found by the public constructor with findViewById rather than passed in.
   */
  @NonNull
  public final AppCompatTextView ccStepTextview;

  @NonNull
  public final AppCompatTextView ccTitleTextview;

  @NonNull
  public final ConstraintLayout committedCapacityLayout;

  @NonNull
  public final AppCompatImageButton contactButton;

  @NonNull
  public final AppCompatTextView estimatedDateTextview;

  @NonNull
  public final AppCompatTextView estimatedTimeTextview;

  @NonNull
  public final AppCompatTextView gigNumberTextview;

  /**
   * Like lookingForGigsText below, it is looked up by the public constructor rather than passed
   * in.
   */
  @NonNull
  public final LottieAnimationView lookingForGigsAnimation;

  @NonNull
  public final AppCompatTextView lookingForGigsText;

  @NonNull
  public final AppCompatImageButton navigationButton;

  @NonNull
  public final AppCompatTextView routeAddressLine1Textview;

  @NonNull
  public final AppCompatTextView routeAddressLine2Textview;

  @NonNull
  public final AppCompatTextView routeStartHelperTextview;

  @NonNull
  public final AppCompatTextView routeStartTitleTextview;

  @NonNull
  public final AppCompatTextView routeTitleTextview;

  @NonNull
  public final LottieAnimationView startBlockAnimator;

  @NonNull
  public final AppCompatTextView startByTextview;

  /**
   * A MaterialButton, unlike ccStartButton, which is an AppCompatButton; each cast in bind expects
   * its own class.
   */
  @NonNull
  public final MaterialButton startGigButton;

  @NonNull
  public final AppCompatTextView startGigNumberTextview;

  @NonNull
  public final ConstraintLayout startLayout;

  @NonNull
  public final ConstraintLayout startLayoutCollapsible;

  @NonNull
  public final AppCompatTextView startStepTextview;

  @NonNull
  public final AppCompatTextView startTimeTextview;

  @NonNull
  public final AppCompatTextView stepTextview;

  /**
   * The app's own view class; bind casts to it, so a view of another class under
   * stop_transition_view throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final StopTransitionView stopTransitionView;

  /**
   * Only stores its arguments, and its only callers are bind and the public constructor. Many
   * neighbouring parameters share the AppCompatTextView or ConstraintLayout type, so passing two
   * of them in swapped order still compiles and silently binds the wrong views.
   */
  private ViewActiveRouteCardBinding(@NonNull CardView rootView, @NonNull CardView activeCardView,
      @NonNull ConstraintLayout activeLayout, @NonNull ConstraintLayout activeLayoutCollapsible,
      @NonNull AppCompatTextView arriveByTextview, @NonNull Barrier buttonBarrier,
      @NonNull AppCompatTextView ccArriveByTextview, @NonNull AppCompatTextView ccArriveTimeTextview,
      @NonNull AppCompatTextView ccBlockTimesTextview,
      @NonNull ConstraintLayout ccLayoutCollapsible,
      @NonNull LinearLayoutCompat ccLookingForGigs,
      @NonNull AppCompatImageButton ccNavigationButton,
      @NonNull AppCompatTextView ccRouteAddressLine1Textview,
      @NonNull AppCompatTextView ccRouteAddressLine2Textview,
      @NonNull AppCompatButton ccStartButton,
      @NonNull LinearLayoutCompat ccStartButtonDisabled,
      @NonNull AppCompatTextView ccStartButtonDisabledText,
      @NonNull AppCompatTextView ccStepTextview, @NonNull AppCompatTextView ccTitleTextview,
      @NonNull ConstraintLayout committedCapacityLayout,
      @NonNull AppCompatImageButton contactButton, @NonNull AppCompatTextView estimatedDateTextview,
      @NonNull AppCompatTextView estimatedTimeTextview,
      @NonNull AppCompatTextView gigNumberTextview,
      @NonNull LottieAnimationView lookingForGigsAnimation,
      @NonNull AppCompatTextView lookingForGigsText,
      @NonNull AppCompatImageButton navigationButton,
      @NonNull AppCompatTextView routeAddressLine1Textview,
      @NonNull AppCompatTextView routeAddressLine2Textview,
      @NonNull AppCompatTextView routeStartHelperTextview,
      @NonNull AppCompatTextView routeStartTitleTextview,
      @NonNull AppCompatTextView routeTitleTextview,
      @NonNull LottieAnimationView startBlockAnimator, @NonNull AppCompatTextView startByTextview,
      @NonNull MaterialButton startGigButton, @NonNull AppCompatTextView startGigNumberTextview,
      @NonNull ConstraintLayout startLayout, @NonNull ConstraintLayout startLayoutCollapsible,
      @NonNull AppCompatTextView startStepTextview, @NonNull AppCompatTextView startTimeTextview,
      @NonNull AppCompatTextView stepTextview, @NonNull StopTransitionView stopTransitionView,
      @NonNull Chip ccTimeUpdatedChip,
      @NonNull ComposeView closesByPill,
      @NonNull AppCompatTextView estimatedTimeArrivalTextview,
      @NonNull AppCompatImageButton keyButton,
      @NonNull View addressView) {
    // Assignment order differs from parameter order; since each line only stores a reference,
    // reordering these lines has no effect.
    this.ccTimeUpdatedChip = ccTimeUpdatedChip;
    this.closesByPill = closesByPill;
    this.estimatedTimeArrivalTextview = estimatedTimeArrivalTextview;
    this.keyButton = keyButton;
    this.addressView = addressView;
    this.rootView = rootView;
    this.activeCardView = activeCardView;
    this.activeLayout = activeLayout;
    this.activeLayoutCollapsible = activeLayoutCollapsible;
    this.arriveByTextview = arriveByTextview;
    this.buttonBarrier = buttonBarrier;
    this.ccArriveByTextview = ccArriveByTextview;
    this.ccArriveTimeTextview = ccArriveTimeTextview;
    this.ccBlockTimesTextview = ccBlockTimesTextview;
    this.ccLayoutCollapsible = ccLayoutCollapsible;
    this.ccLookingForGigs = ccLookingForGigs;
    this.ccNavigationButton = ccNavigationButton;
    this.ccRouteAddressLine1Textview = ccRouteAddressLine1Textview;
    this.ccRouteAddressLine2Textview = ccRouteAddressLine2Textview;
    this.ccStartButton = ccStartButton;
    this.ccStartButtonDisabled = ccStartButtonDisabled;
    this.ccStartButtonDisabledText = ccStartButtonDisabledText;
    this.ccStepTextview = ccStepTextview;
    this.ccTitleTextview = ccTitleTextview;
    this.committedCapacityLayout = committedCapacityLayout;
    this.contactButton = contactButton;
    this.estimatedDateTextview = estimatedDateTextview;
    this.estimatedTimeTextview = estimatedTimeTextview;
    this.gigNumberTextview = gigNumberTextview;
    this.lookingForGigsAnimation = lookingForGigsAnimation;
    this.lookingForGigsText = lookingForGigsText;
    this.navigationButton = navigationButton;
    this.routeAddressLine1Textview = routeAddressLine1Textview;
    this.routeAddressLine2Textview = routeAddressLine2Textview;
    this.routeStartHelperTextview = routeStartHelperTextview;
    this.routeStartTitleTextview = routeStartTitleTextview;
    this.routeTitleTextview = routeTitleTextview;
    this.startBlockAnimator = startBlockAnimator;
    this.startByTextview = startByTextview;
    this.startGigButton = startGigButton;
    this.startGigNumberTextview = startGigNumberTextview;
    this.startLayout = startLayout;
    this.startLayoutCollapsible = startLayoutCollapsible;
    this.startStepTextview = startStepTextview;
    this.startTimeTextview = startTimeTextview;
    this.stepTextview = stepTextview;
    this.stopTransitionView = stopTransitionView;
  }

  /**
   * For views that look their children up themselves and then build the binding: the arguments
   * are the views that caller holds, in its order. The root stands in for activeCardView, and the
   * views that caller only checks for are found here under the root.
   */
  public ViewActiveRouteCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout activeLayout, @NonNull ConstraintLayout activeLayoutCollapsible,
      @NonNull AppCompatTextView arriveByTextview, @NonNull AppCompatTextView ccArriveByTextview,
      @NonNull AppCompatTextView ccArriveTimeTextview,
      @NonNull AppCompatTextView ccBlockTimesTextview,
      @NonNull LinearLayoutCompat ccLookingForGigs,
      @NonNull AppCompatImageButton ccNavigationButton,
      @NonNull AppCompatTextView ccRouteAddressLine1Textview,
      @NonNull AppCompatTextView ccRouteAddressLine2Textview,
      @NonNull AppCompatButton ccStartButton,
      @NonNull LinearLayoutCompat ccStartButtonDisabled,
      @NonNull AppCompatTextView ccStartButtonDisabledText, @NonNull Chip ccTimeUpdatedChip,
      @NonNull AppCompatTextView ccTitleTextview, @NonNull ComposeView closesByPill,
      @NonNull ConstraintLayout committedCapacityLayout,
      @NonNull AppCompatImageButton contactButton,
      @NonNull AppCompatTextView estimatedDateTextview,
      @NonNull AppCompatTextView estimatedTimeArrivalTextview,
      @NonNull AppCompatTextView estimatedTimeTextview,
      @NonNull AppCompatTextView gigNumberTextview, @NonNull AppCompatImageButton keyButton,
      @NonNull AppCompatImageButton navigationButton,
      @NonNull AppCompatTextView routeAddressLine1Textview,
      @NonNull AppCompatTextView routeAddressLine2Textview,
      @NonNull AppCompatTextView routeStartHelperTextview,
      @NonNull AppCompatTextView routeStartTitleTextview,
      @NonNull AppCompatTextView routeTitleTextview,
      @NonNull LottieAnimationView startBlockAnimator,
      @NonNull AppCompatTextView startByTextview, @NonNull MaterialButton startGigButton,
      @NonNull AppCompatTextView startGigNumberTextview, @NonNull ConstraintLayout startLayout,
      @NonNull ConstraintLayout startLayoutCollapsible,
      @NonNull AppCompatTextView startStepTextview, @NonNull AppCompatTextView startTimeTextview,
      @NonNull AppCompatTextView stepTextview, @NonNull StopTransitionView stopTransitionView) {
    // Passes rootView as both the root and activeCardView. The six lookups here use findViewById
    // on the root, which checks the root itself before its descendants, whereas bind searches only
    // under it. Each typed lookup is cast to the parameter's class, so a view of another class
    // under that id throws ClassCastException here.
    this(rootView, rootView, activeLayout, activeLayoutCollapsible, arriveByTextview,
        rootView.<Barrier>findViewById(R.id.button_barrier), ccArriveByTextview,
        ccArriveTimeTextview, ccBlockTimesTextview,
        rootView.<ConstraintLayout>findViewById(R.id.cc_layout_collapsible), ccLookingForGigs,
        ccNavigationButton, ccRouteAddressLine1Textview, ccRouteAddressLine2Textview,
        ccStartButton, ccStartButtonDisabled, ccStartButtonDisabledText,
        rootView.<AppCompatTextView>findViewById(R.id.cc_step_textview), ccTitleTextview,
        committedCapacityLayout, contactButton, estimatedDateTextview, estimatedTimeTextview,
        gigNumberTextview,
        rootView.<LottieAnimationView>findViewById(R.id.looking_for_gigs_animation),
        rootView.<AppCompatTextView>findViewById(R.id.looking_for_gigs_text), navigationButton,
        routeAddressLine1Textview, routeAddressLine2Textview, routeStartHelperTextview,
        routeStartTitleTextview, routeTitleTextview, startBlockAnimator, startByTextview,
        startGigButton, startGigNumberTextview, startLayout, startLayoutCollapsible,
        startStepTextview, startTimeTextview, stepTextview, stopTransitionView,
        ccTimeUpdatedChip, closesByPill, estimatedTimeArrivalTextview, keyButton,
        rootView.findViewById(R.id.address_view));
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Same reference as activeCardView, so changes made through either field affect one card.
    return rootView;
  }

  @NonNull
  public static ViewActiveRouteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Without a parent, the root's layout_ attributes
    // are not turned into layout params, so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActiveRouteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the card itself rather than the
    // parent. A non-null parent still lets the inflater build layout params for the root from its
    // layout_ attributes.
    View root = inflater.inflate(R.layout.view_active_route_card, parent, false);
    // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
    // true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so an inflated layout missing a required id throws here
    // rather than returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static ViewActiveRouteCardBinding bind(@NonNull View rootView) {
    // Every path that leaves the block by break assigns this first, which Java's
    // definite-assignment rule requires before the throw at the end reads it.
    int id;
    // Each lookup breaks out of this labelled block on its first null, carrying the missing id in
    // id. Only a full set of views reaches the return inside the block; every other path falls
    // through to the throw.
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException rather
      // than the missing-view error. This same reference later becomes activeCardView.
      CardView collapsibleActiveCard = (CardView) rootView;

      // Example: if active_layout is absent, id becomes R.id.active_layout and the block exits
      // here. No later id is checked, so only the first missing view in this order is ever
      // reported.
      ConstraintLayout activeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.active_layout);
      if (activeLayout == null) {
        id = R.id.active_layout;
        break missingId;
      }

      ConstraintLayout activeLayoutCollapsible = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.active_layout_collapsible);
      if (activeLayoutCollapsible == null) {
        id = R.id.active_layout_collapsible;
        break missingId;
      }

      AppCompatTextView arriveByTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.arrive_by_textview);
      if (arriveByTextview == null) {
        id = R.id.arrive_by_textview;
        break missingId;
      }

      Barrier buttonBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.button_barrier);
      if (buttonBarrier == null) {
        id = R.id.button_barrier;
        break missingId;
      }

      AppCompatTextView ccArriveByTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.cc_arrive_by_textview);
      if (ccArriveByTextview == null) {
        id = R.id.cc_arrive_by_textview;
        break missingId;
      }

      AppCompatTextView ccArriveTimeTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.cc_arrive_time_textview);
      if (ccArriveTimeTextview == null) {
        id = R.id.cc_arrive_time_textview;
        break missingId;
      }

      AppCompatTextView ccBlockTimesTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.cc_block_times_textview);
      if (ccBlockTimesTextview == null) {
        id = R.id.cc_block_times_textview;
        break missingId;
      }

      ConstraintLayout ccLayoutCollapsible = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cc_layout_collapsible);
      if (ccLayoutCollapsible == null) {
        id = R.id.cc_layout_collapsible;
        break missingId;
      }

      LinearLayoutCompat ccLookingForGigs = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.cc_looking_for_gigs);
      if (ccLookingForGigs == null) {
        id = R.id.cc_looking_for_gigs;
        break missingId;
      }

      AppCompatImageButton ccNavigationButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.cc_navigation_button);
      if (ccNavigationButton == null) {
        id = R.id.cc_navigation_button;
        break missingId;
      }

      AppCompatTextView ccRouteAddressLine1Textview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.cc_route_address_line1_textview);
      if (ccRouteAddressLine1Textview == null) {
        id = R.id.cc_route_address_line1_textview;
        break missingId;
      }

      AppCompatTextView ccRouteAddressLine2Textview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.cc_route_address_line2_textview);
      if (ccRouteAddressLine2Textview == null) {
        id = R.id.cc_route_address_line2_textview;
        break missingId;
      }

      AppCompatButton ccStartButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.cc_start_button);
      if (ccStartButton == null) {
        id = R.id.cc_start_button;
        break missingId;
      }

      LinearLayoutCompat ccStartButtonDisabled = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.cc_start_button_disabled);
      if (ccStartButtonDisabled == null) {
        id = R.id.cc_start_button_disabled;
        break missingId;
      }

      AppCompatTextView ccStartButtonDisabledText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.cc_start_button_disabled_text);
      if (ccStartButtonDisabledText == null) {
        id = R.id.cc_start_button_disabled_text;
        break missingId;
      }

      AppCompatTextView ccStepTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.cc_step_textview);
      if (ccStepTextview == null) {
        id = R.id.cc_step_textview;
        break missingId;
      }

      AppCompatTextView ccTitleTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.cc_title_textview);
      if (ccTitleTextview == null) {
        id = R.id.cc_title_textview;
        break missingId;
      }

      ConstraintLayout committedCapacityLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.committed_capacity_layout);
      if (committedCapacityLayout == null) {
        id = R.id.committed_capacity_layout;
        break missingId;
      }

      AppCompatImageButton contactButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.contact_button);
      if (contactButton == null) {
        id = R.id.contact_button;
        break missingId;
      }

      AppCompatTextView estimatedDateTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.estimated_date_textview);
      if (estimatedDateTextview == null) {
        id = R.id.estimated_date_textview;
        break missingId;
      }

      AppCompatTextView estimatedTimeTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.estimated_time_textview);
      if (estimatedTimeTextview == null) {
        id = R.id.estimated_time_textview;
        break missingId;
      }

      AppCompatTextView gigNumberTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.gig_number_textview);
      if (gigNumberTextview == null) {
        id = R.id.gig_number_textview;
        break missingId;
      }

      LottieAnimationView lookingForGigsAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.looking_for_gigs_animation);
      if (lookingForGigsAnimation == null) {
        id = R.id.looking_for_gigs_animation;
        break missingId;
      }

      AppCompatTextView lookingForGigsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.looking_for_gigs_text);
      if (lookingForGigsText == null) {
        id = R.id.looking_for_gigs_text;
        break missingId;
      }

      AppCompatImageButton navigationButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.navigation_button);
      if (navigationButton == null) {
        id = R.id.navigation_button;
        break missingId;
      }

      AppCompatTextView routeAddressLine1Textview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.route_address_line1_textview);
      if (routeAddressLine1Textview == null) {
        id = R.id.route_address_line1_textview;
        break missingId;
      }

      AppCompatTextView routeAddressLine2Textview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.route_address_line2_textview);
      if (routeAddressLine2Textview == null) {
        id = R.id.route_address_line2_textview;
        break missingId;
      }

      AppCompatTextView routeStartHelperTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.route_start_helper_textview);
      if (routeStartHelperTextview == null) {
        id = R.id.route_start_helper_textview;
        break missingId;
      }

      AppCompatTextView routeStartTitleTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.route_start_title_textview);
      if (routeStartTitleTextview == null) {
        id = R.id.route_start_title_textview;
        break missingId;
      }

      AppCompatTextView routeTitleTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.route_title_textview);
      if (routeTitleTextview == null) {
        id = R.id.route_title_textview;
        break missingId;
      }

      LottieAnimationView startBlockAnimator = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.start_block_animator);
      if (startBlockAnimator == null) {
        id = R.id.start_block_animator;
        break missingId;
      }

      AppCompatTextView startByTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.start_by_textview);
      if (startByTextview == null) {
        id = R.id.start_by_textview;
        break missingId;
      }

      MaterialButton startGigButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.start_gig_button);
      if (startGigButton == null) {
        id = R.id.start_gig_button;
        break missingId;
      }

      AppCompatTextView startGigNumberTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.start_gig_number_textview);
      if (startGigNumberTextview == null) {
        id = R.id.start_gig_number_textview;
        break missingId;
      }

      // Worked case: with every earlier view present but start_layout absent, id is set to
      // R.id.start_layout and the message names start_layout. The later step and time text views
      // and the five views checked last are never looked up.
      ConstraintLayout startLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.start_layout);
      if (startLayout == null) {
        id = R.id.start_layout;
        break missingId;
      }

      ConstraintLayout startLayoutCollapsible = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.start_layout_collapsible);
      if (startLayoutCollapsible == null) {
        id = R.id.start_layout_collapsible;
        break missingId;
      }

      AppCompatTextView startStepTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.start_step_textview);
      if (startStepTextview == null) {
        id = R.id.start_step_textview;
        break missingId;
      }

      AppCompatTextView startTimeTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.start_time_textview);
      if (startTimeTextview == null) {
        id = R.id.start_time_textview;
        break missingId;
      }

      AppCompatTextView stepTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.step_textview);
      if (stepTextview == null) {
        id = R.id.step_textview;
        break missingId;
      }

      StopTransitionView stopTransitionView = (StopTransitionView) ViewBindings.findChildViewById(rootView, R.id.stop_transition_view);
      if (stopTransitionView == null) {
        id = R.id.stop_transition_view;
        break missingId;
      }


      // From here on, id is set before the lookup rather than inside the null branch; either way
      // it holds the id being checked when the break runs. The generic return type is inferred
      // from the local's type, so no cast is written, but a view of the wrong class still throws
      // ClassCastException.
      id = R.id.cc_time_updated_chip;
      Chip ccTimeUpdatedChip = ViewBindings.findChildViewById(rootView, id);
      if (ccTimeUpdatedChip == null) {
        break missingId;
      }

      id = R.id.closes_by_pill;
      ComposeView closesByPill = ViewBindings.findChildViewById(rootView, id);
      if (closesByPill == null) {
        break missingId;
      }

      id = R.id.estimated_time_arrival_textview;
      AppCompatTextView estimatedTimeArrivalTextview = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeArrivalTextview == null) {
        break missingId;
      }

      id = R.id.key_button;
      AppCompatImageButton keyButton = ViewBindings.findChildViewById(rootView, id);
      if (keyButton == null) {
        break missingId;
      }

      id = R.id.address_view;
      // No cast here, since the field is a plain View.
      View addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }
      // Passes the root twice, once as the root and once as activeCardView, and passes the five
      // late-checked views last, matching the private constructor's order.
      return new ViewActiveRouteCardBinding((CardView) rootView, collapsibleActiveCard, activeLayout,
          activeLayoutCollapsible, arriveByTextview, buttonBarrier, ccArriveByTextview,
          ccArriveTimeTextview, ccBlockTimesTextview, ccLayoutCollapsible, ccLookingForGigs,
          ccNavigationButton, ccRouteAddressLine1Textview, ccRouteAddressLine2Textview,
          ccStartButton, ccStartButtonDisabled, ccStartButtonDisabledText, ccStepTextview,
          ccTitleTextview, committedCapacityLayout, contactButton, estimatedDateTextview,
          estimatedTimeTextview, gigNumberTextview, lookingForGigsAnimation, lookingForGigsText,
          navigationButton, routeAddressLine1Textview, routeAddressLine2Textview,
          routeStartHelperTextview, routeStartTitleTextview, routeTitleTextview, startBlockAnimator,
          startByTextview, startGigButton, startGigNumberTextview, startLayout,
          startLayoutCollapsible, startStepTextview, startTimeTextview, stepTextview,
          stopTransitionView, ccTimeUpdatedChip, closesByPill, estimatedTimeArrivalTextview, keyButton, addressView);
    }
    // id holds the first missing id. getResourceName turns it into the package:type/entry form, so
    // the message ends in id/ and the id's name, such as id/active_layout. Every id assigned above
    // comes from R, so the name lookup has a resource to find.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the missing view, not the layout; for any binding built by inflate,
    // that layout is view_active_route_card.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
