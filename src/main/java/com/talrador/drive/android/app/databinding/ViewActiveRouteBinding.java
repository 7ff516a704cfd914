/*
 * Holds typed references to the views of the R.layout.view_active_route hierarchy, so callers can
 * use fields instead of repeated ID lookups. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and hand its root to bind, or by calling bind directly on a
 * hierarchy inflated elsewhere. bind looks up each required child by resource ID and checks each
 * result for null before the private constructor stores them in public final fields. If any
 * required view is absent, no instance is returned and a NullPointerException names the first
 * absent ID. The root LinearLayoutCompat is stored twice: as rootView, returned by getRoot, and as
 * bottomSheetView.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.BlockSummaryView;
import com.talrador.drive.android.app.views.DriverActionButtonView;
import com.talrador.drive.android.app.views.StopTransitionView;

/**
 * Every field is final and is set once by the private constructor, which only bind calls, so a
 * returned binding has every required view present; there is no partial binding.
 */
public final class ViewActiveRouteBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy; kept private and exposed through getRoot, while bind also
   * places this same object in bottomSheetView.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like every field below, this is resolved by bind through its R.id value and is never null once
   * the binding exists.
   */
  @NonNull
  public final ConstraintLayout activeLayout;

  @NonNull
  public final AppCompatButton activeRouteOverviewButton;

  @NonNull
  public final AppCompatTextView arriveByTextview;

  @NonNull
  public final LinearLayout arrivedLayout;

  @NonNull
  public final BlockSummaryView blockSummary;

  /**
   * Not a separate child: bind casts the root itself into this field, so it is the same object
   * getRoot returns, and any change made through one reference shows through the other.
   */
  @NonNull
  public final LinearLayoutCompat bottomSheetView;

  /**
   * A ConstraintLayout Barrier is a non-drawing helper whose position follows the edges of the
   * views it references; bind still requires it like any visible view.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final LinearLayoutCompat cardLayouts;

  /**
   * NestedScrollView accepts only one direct child, so extra content must go inside that child in
   * the layout, not beside it.
   */
  @NonNull
  public final NestedScrollView cardsNestedscrollview;

  /**
   * The cc-prefixed fields from here to ccTitleTextview map to IDs with a cc_ prefix and are bound
   * and checked the same way as the rest.
   */
  @NonNull
  public final AppCompatTextView ccArriveByTextview;

  @NonNull
  public final AppCompatTextView ccArriveTimeTextview;

  @NonNull
  public final LinearLayoutCompat ccLookingForGigs;

  /**
   * Typed as AppCompatImageButton, unlike navigationButton, which is a MaterialButton; each field
   * type must match or be a supertype of the class declared in the layout.
   */
  @NonNull
  public final AppCompatImageButton ccNavigationButton;

  @NonNull
  public final AppCompatTextView ccRouteAddressLine1Textview;

  @NonNull
  public final AppCompatTextView ccRouteAddressLine2Textview;

  @NonNull
  public final AppCompatButton ccStartButton;

  @NonNull
  public final LinearLayoutCompat ccStartButtonDisabled;

  @NonNull
  public final AppCompatTextView ccStartButtonDisabledText;

  @NonNull
  public final AppCompatTextView ccTitleTextview;

  @NonNull
  public final ConstraintLayout committedCapacityLayout;

  @NonNull
  public final MaterialButton completeButton;

  @NonNull
  public final AppCompatTextView confirmArrivedAtAddressTextview;

  @NonNull
  public final AppCompatTextView confirmArrivedAtTextview;

  /**
   * A RecyclerView shows nothing until an adapter and a layout manager are set on it, and bind
   * sets neither.
   */
  @NonNull
  public final RecyclerView consolidationListRecyclerView;

  @NonNull
  public final MaterialButton contactButton;

  @NonNull
  public final AppCompatTextView deliveryLabelTextview;

  @NonNull
  public final AppCompatTextView deliveryNumberTextview;

  /**
   * Custom view type; bind only checks that a view with this ID exists and can be assigned to this
   * class.
   */
  @NonNull
  public final DriverActionButtonView driverActionButton;

  @NonNull
  public final AppCompatTextView earlyArrivalWarningText;

  @NonNull
  public final AppCompatTextView estimatedDateTextview;

  @NonNull
  public final AppCompatTextView estimatedTimeTextview;

  /**
   * A public field despite the get prefix; it is read directly, and no accessor method exists. The
   * same holds for getCcHelpButton and getHelpButton.
   */
  @NonNull
  public final AppCompatButton getActiveHelpButton;

  @NonNull
  public final AppCompatButton getCcHelpButton;

  @NonNull
  public final AppCompatButton getHelpButton;

  @NonNull
  public final AppCompatTextView gigIdTextview;

  /**
   * A ConstraintLayout Guideline is an invisible anchor line that other views constrain to; moving
   * it at runtime moves those views with it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatTextView instructionsTextview;

  /**
   * Renders a Lottie animation; bind neither starts nor stops playback, so any control of it
   * happens outside this class.
   */
  @NonNull
  public final LottieAnimationView lookingForGigsAnimation;

  @NonNull
  public final AppCompatTextView lookingForGigsText;

  @NonNull
  public final AppCompatImageView mapIcon;

  @NonNull
  public final MaterialButton navigationButton;

  @NonNull
  public final AppCompatTextView paymentLabelTextview;

  @NonNull
  public final AppCompatTextView paymentNumberTextview;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; separator is the
   * same.
   */
  @NonNull
  public final View returnBackgroundView;

  @NonNull
  public final AppCompatTextView returnButtonSubtitle;

  @NonNull
  public final AppCompatTextView returnButtonTitle;

  @NonNull
  public final AppCompatImageView returnImageview;

  @NonNull
  public final ConstraintLayout returnInfoView;

  @NonNull
  public final AppCompatTextView routeAddressLine1Textview;

  @NonNull
  public final AppCompatTextView routeAddressLine2Textview;

  @NonNull
  public final AppCompatButton routeOverviewButton;

  @NonNull
  public final AppCompatTextView routeStartHelperTextview;

  @NonNull
  public final AppCompatTextView routeStartTitleTextview;

  @NonNull
  public final AppCompatTextView routeTitleTextview;

  @NonNull
  public final View separator;

  @NonNull
  public final LottieAnimationView startBlockAnimator;

  /**
   * Declared as a Barrier like buttonBarrier, so it holds no children and draws nothing.
   */
  @NonNull
  public final Barrier startBlockButtonArea;

  @NonNull
  public final AppCompatTextView startByTextview;

  @NonNull
  public final MaterialButton startGigButton;

  @NonNull
  public final ConstraintLayout startLayout;

  @NonNull
  public final AppCompatTextView startPickupDeliverTextview;

  @NonNull
  public final AppCompatTextView startTimeTextview;

  /**
   * Another custom view type; bind checks only its presence and class, not its content.
   */
  @NonNull
  public final StopTransitionView stopTransitionView;

  @NonNull
  public final AppCompatTextView stopsTextview;

  /**
   * Private so that only bind can create an instance, and only after each argument has passed its
   * null check. The parameter order must match the argument order in bind's final new call
   * exactly: many parameters share a type, such as AppCompatTextView, so swapping two would still
   * compile and wire the wrong views silently.
   */
  private ViewActiveRouteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout activeLayout, @NonNull AppCompatButton activeRouteOverviewButton,
      @NonNull AppCompatTextView arriveByTextview, @NonNull LinearLayout arrivedLayout,
      @NonNull BlockSummaryView blockSummary, @NonNull LinearLayoutCompat bottomSheetView,
      @NonNull Barrier buttonBarrier, @NonNull LinearLayoutCompat cardLayouts,
      @NonNull NestedScrollView cardsNestedscrollview, @NonNull AppCompatTextView ccArriveByTextview,
      @NonNull AppCompatTextView ccArriveTimeTextview,
      @NonNull LinearLayoutCompat ccLookingForGigs,
      @NonNull AppCompatImageButton ccNavigationButton,
      @NonNull AppCompatTextView ccRouteAddressLine1Textview,
      @NonNull AppCompatTextView ccRouteAddressLine2Textview, @NonNull AppCompatButton ccStartButton,
      @NonNull LinearLayoutCompat ccStartButtonDisabled,
      @NonNull AppCompatTextView ccStartButtonDisabledText,
      @NonNull AppCompatTextView ccTitleTextview,
      @NonNull ConstraintLayout committedCapacityLayout, @NonNull MaterialButton completeButton,
      @NonNull AppCompatTextView confirmArrivedAtAddressTextview,
      @NonNull AppCompatTextView confirmArrivedAtTextview,
      @NonNull RecyclerView consolidationListRecyclerView, @NonNull MaterialButton contactButton,
      @NonNull AppCompatTextView deliveryLabelTextview,
      @NonNull AppCompatTextView deliveryNumberTextview,
      @NonNull DriverActionButtonView driverActionButton,
      @NonNull AppCompatTextView earlyArrivalWarningText,
      @NonNull AppCompatTextView estimatedDateTextview,
      @NonNull AppCompatTextView estimatedTimeTextview, @NonNull AppCompatButton getActiveHelpButton,
      @NonNull AppCompatButton getCcHelpButton, @NonNull AppCompatButton getHelpButton,
      @NonNull AppCompatTextView gigIdTextview, @NonNull Guideline guideline,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatTextView instructionsTextview,
      @NonNull LottieAnimationView lookingForGigsAnimation,
      @NonNull AppCompatTextView lookingForGigsText, @NonNull AppCompatImageView mapIcon,
      @NonNull MaterialButton navigationButton,
      @NonNull AppCompatTextView paymentLabelTextview,
      @NonNull AppCompatTextView paymentNumberTextview, @NonNull View returnBackgroundView,
      @NonNull AppCompatTextView returnButtonSubtitle,
      @NonNull AppCompatTextView returnButtonTitle, @NonNull AppCompatImageView returnImageview,
      @NonNull ConstraintLayout returnInfoView,
      @NonNull AppCompatTextView routeAddressLine1Textview,
      @NonNull AppCompatTextView routeAddressLine2Textview,
      @NonNull AppCompatButton routeOverviewButton,
      @NonNull AppCompatTextView routeStartHelperTextview,
      @NonNull AppCompatTextView routeStartTitleTextview,
      @NonNull AppCompatTextView routeTitleTextview, @NonNull View separator,
      @NonNull LottieAnimationView startBlockAnimator, @NonNull Barrier startBlockButtonArea,
      @NonNull AppCompatTextView startByTextview, @NonNull MaterialButton startGigButton,
      @NonNull ConstraintLayout startLayout,
      @NonNull AppCompatTextView startPickupDeliverTextview,
      @NonNull AppCompatTextView startTimeTextview,
      @NonNull StopTransitionView stopTransitionView, @NonNull AppCompatTextView stopsTextview) {
    // Each assignment stores the reference it was given, so the fields point at the live views in
    // the hierarchy rather than at snapshots.
    this.rootView = rootView;
    this.activeLayout = activeLayout;
    this.activeRouteOverviewButton = activeRouteOverviewButton;
    this.arriveByTextview = arriveByTextview;
    this.arrivedLayout = arrivedLayout;
    this.blockSummary = blockSummary;
    // Receives the same reference that was just stored in rootView, because bind passes the root
    // in both positions.
    this.bottomSheetView = bottomSheetView;
    this.buttonBarrier = buttonBarrier;
    this.cardLayouts = cardLayouts;
    this.cardsNestedscrollview = cardsNestedscrollview;
    this.ccArriveByTextview = ccArriveByTextview;
    this.ccArriveTimeTextview = ccArriveTimeTextview;
    this.ccLookingForGigs = ccLookingForGigs;
    this.ccNavigationButton = ccNavigationButton;
    this.ccRouteAddressLine1Textview = ccRouteAddressLine1Textview;
    this.ccRouteAddressLine2Textview = ccRouteAddressLine2Textview;
    this.ccStartButton = ccStartButton;
    this.ccStartButtonDisabled = ccStartButtonDisabled;
    this.ccStartButtonDisabledText = ccStartButtonDisabledText;
    this.ccTitleTextview = ccTitleTextview;
    this.committedCapacityLayout = committedCapacityLayout;
    this.completeButton = completeButton;
    this.confirmArrivedAtAddressTextview = confirmArrivedAtAddressTextview;
    this.confirmArrivedAtTextview = confirmArrivedAtTextview;
    this.consolidationListRecyclerView = consolidationListRecyclerView;
    this.contactButton = contactButton;
    this.deliveryLabelTextview = deliveryLabelTextview;
    this.deliveryNumberTextview = deliveryNumberTextview;
    this.driverActionButton = driverActionButton;
    this.earlyArrivalWarningText = earlyArrivalWarningText;
    this.estimatedDateTextview = estimatedDateTextview;
    this.estimatedTimeTextview = estimatedTimeTextview;
    this.getActiveHelpButton = getActiveHelpButton;
    this.getCcHelpButton = getCcHelpButton;
    this.getHelpButton = getHelpButton;
    this.gigIdTextview = gigIdTextview;
    this.guideline = guideline;
    this.headerLayout = headerLayout;
    this.instructionsTextview = instructionsTextview;
    this.lookingForGigsAnimation = lookingForGigsAnimation;
    this.lookingForGigsText = lookingForGigsText;
    this.mapIcon = mapIcon;
    this.navigationButton = navigationButton;
    this.paymentLabelTextview = paymentLabelTextview;
    this.paymentNumberTextview = paymentNumberTextview;
    this.returnBackgroundView = returnBackgroundView;
    this.returnButtonSubtitle = returnButtonSubtitle;
    this.returnButtonTitle = returnButtonTitle;
    this.returnImageview = returnImageview;
    this.returnInfoView = returnInfoView;
    this.routeAddressLine1Textview = routeAddressLine1Textview;
    this.routeAddressLine2Textview = routeAddressLine2Textview;
    this.routeOverviewButton = routeOverviewButton;
    this.routeStartHelperTextview = routeStartHelperTextview;
    this.routeStartTitleTextview = routeStartTitleTextview;
    this.routeTitleTextview = routeTitleTextview;
    this.separator = separator;
    this.startBlockAnimator = startBlockAnimator;
    this.startBlockButtonArea = startBlockButtonArea;
    this.startByTextview = startByTextview;
    this.startGigButton = startGigButton;
    this.startLayout = startLayout;
    this.startPickupDeliverTextview = startPickupDeliverTextview;
    this.startTimeTextview = startTimeTextview;
    this.stopTransitionView = stopTransitionView;
    this.stopsTextview = stopsTextview;
  }

  /**
   * Satisfies the ViewBinding contract. The declared return type is the concrete
   * LinearLayoutCompat, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, the inflater does not turn the root's XML
   * layout_ attributes into LayoutParams, and the root stays detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ViewActiveRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls LayoutInflater.inflate with attachToRoot false and attaches by hand afterwards.
   * With true, inflate would return the parent rather than the layout root, and bind would then
   * search and cast the wrong view.
   */
  @NonNull
  public static ViewActiveRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent even with false lets the inflater build LayoutParams for the root from
    // the parent's type, so the layout's own width and height attributes take effect.
    View root = inflater.inflate(R.layout.view_active_route, parent, false);
    // addView is called on parent directly, so a non-null parent is needed whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout root here, not the parent, whichever way attachToParent was
    // set.
    return bind(root);
  }

  /**
   * Works on any hierarchy whose root is a LinearLayoutCompat and that contains every required ID.
   * If the root is some other class, the casts into bottomSheetView and the root field throw
   * ClassCastException instead of returning a binding.
   */
  @NonNull
  public static ViewActiveRouteBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so that after a failed lookup exits the block it still
    // holds the ID that was not found, for the message at the end.
    int id;
    // Labeled block: each failed lookup breaks to the code after it, which skips the constructor
    // call and reaches the throw; the only normal exit is the return at its end. Its label and the
    // later String local share the name missingId without conflict, because Java keeps statement
    // labels and variable names in separate namespaces.
    missingId: {
      id = R.id.active_layout;
      // ViewBindings.findChildViewById searches the views inside rootView, not rootView itself,
      // and returns null when none has the ID. Its generic result is cast to the declared type, so
      // a view of an unrelated class under this ID throws ClassCastException here rather than
      // taking the null path.
      ConstraintLayout activeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLayout == null) {
        // The first absent view ends all further lookups, so only one ID is reported even when
        // several are absent.
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so this sequence, not the nesting in the
      // layout, decides which absent ID gets reported first.
      id = R.id.active_route_overview_button;
      AppCompatButton activeRouteOverviewButton = ViewBindings.findChildViewById(rootView, id);
      if (activeRouteOverviewButton == null) {
        break missingId;
      }

      id = R.id.arrive_by_textview;
      AppCompatTextView arriveByTextview = ViewBindings.findChildViewById(rootView, id);
      if (arriveByTextview == null) {
        break missingId;
      }

      id = R.id.arrived_layout;
      LinearLayout arrivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivedLayout == null) {
        break missingId;
      }

      id = R.id.block_summary;
      BlockSummaryView blockSummary = ViewBindings.findChildViewById(rootView, id);
      if (blockSummary == null) {
        break missingId;
      }

      // The root view itself is the bottom sheet view.
      LinearLayoutCompat bottomSheetView = (LinearLayoutCompat) rootView;

      // Layout helpers such as this Barrier are required just like visible views; removing one
      // from the layout makes bind throw.
      id = R.id.button_barrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.card_layouts;
      LinearLayoutCompat cardLayouts = ViewBindings.findChildViewById(rootView, id);
      if (cardLayouts == null) {
        break missingId;
      }

      id = R.id.cards_nestedscrollview;
      NestedScrollView cardsNestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (cardsNestedscrollview == null) {
        break missingId;
      }

      id = R.id.cc_arrive_by_textview;
      AppCompatTextView ccArriveByTextview = ViewBindings.findChildViewById(rootView, id);
      if (ccArriveByTextview == null) {
        break missingId;
      }

      id = R.id.cc_arrive_time_textview;
      AppCompatTextView ccArriveTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (ccArriveTimeTextview == null) {
        break missingId;
      }

      id = R.id.cc_looking_for_gigs;
      LinearLayoutCompat ccLookingForGigs = ViewBindings.findChildViewById(rootView, id);
      if (ccLookingForGigs == null) {
        break missingId;
      }

      id = R.id.cc_navigation_button;
      AppCompatImageButton ccNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (ccNavigationButton == null) {
        break missingId;
      }

      id = R.id.cc_route_address_line1_textview;
      AppCompatTextView ccRouteAddressLine1Textview = ViewBindings.findChildViewById(rootView, id);
      if (ccRouteAddressLine1Textview == null) {
        break missingId;
      }

      id = R.id.cc_route_address_line2_textview;
      AppCompatTextView ccRouteAddressLine2Textview = ViewBindings.findChildViewById(rootView, id);
      if (ccRouteAddressLine2Textview == null) {
        break missingId;
      }

      // Worked case: if the layout lacks cc_start_button, every earlier lookup succeeds, id is
      // left at R.id.cc_start_button, the break below skips all later lookups and the return, and
      // the exception message ends with that ID's resource name.
      id = R.id.cc_start_button;
      AppCompatButton ccStartButton = ViewBindings.findChildViewById(rootView, id);
      if (ccStartButton == null) {
        break missingId;
      }

      id = R.id.cc_start_button_disabled;
      LinearLayoutCompat ccStartButtonDisabled = ViewBindings.findChildViewById(rootView, id);
      if (ccStartButtonDisabled == null) {
        break missingId;
      }

      id = R.id.cc_start_button_disabled_text;
      AppCompatTextView ccStartButtonDisabledText = ViewBindings.findChildViewById(rootView, id);
      if (ccStartButtonDisabledText == null) {
        break missingId;
      }

      id = R.id.cc_title_textview;
      AppCompatTextView ccTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (ccTitleTextview == null) {
        break missingId;
      }

      id = R.id.committed_capacity_layout;
      ConstraintLayout committedCapacityLayout = ViewBindings.findChildViewById(rootView, id);
      if (committedCapacityLayout == null) {
        break missingId;
      }

      id = R.id.complete_button;
      MaterialButton completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.confirm_arrived_at_address_textview;
      AppCompatTextView confirmArrivedAtAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (confirmArrivedAtAddressTextview == null) {
        break missingId;
      }

      id = R.id.confirm_arrived_at_textview;
      AppCompatTextView confirmArrivedAtTextview = ViewBindings.findChildViewById(rootView, id);
      if (confirmArrivedAtTextview == null) {
        break missingId;
      }

      // This ID must match the layout's android:id exactly, including its letter case, since the
      // R.id field name comes from that value.
      id = R.id.consolidation_list_recyclerView;
      RecyclerView consolidationListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (consolidationListRecyclerView == null) {
        break missingId;
      }

      id = R.id.contact_button;
      MaterialButton contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.delivery_label_textview;
      AppCompatTextView deliveryLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabelTextview == null) {
        break missingId;
      }

      id = R.id.delivery_number_textview;
      AppCompatTextView deliveryNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNumberTextview == null) {
        break missingId;
      }

      // A custom view class is resolved the same way as framework views; a layout that uses a
      // different class under this ID fails with ClassCastException.
      id = R.id.driver_action_button;
      DriverActionButtonView driverActionButton = ViewBindings.findChildViewById(rootView, id);
      if (driverActionButton == null) {
        break missingId;
      }

      id = R.id.early_arrival_warning_text;
      AppCompatTextView earlyArrivalWarningText = ViewBindings.findChildViewById(rootView, id);
      if (earlyArrivalWarningText == null) {
        break missingId;
      }

      id = R.id.estimated_date_textview;
      AppCompatTextView estimatedDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (estimatedDateTextview == null) {
        break missingId;
      }

      id = R.id.estimated_time_textview;
      AppCompatTextView estimatedTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeTextview == null) {
        break missingId;
      }

      id = R.id.get_active_help_button;
      AppCompatButton getActiveHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (getActiveHelpButton == null) {
        break missingId;
      }

      id = R.id.get_cc_help_button;
      AppCompatButton getCcHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (getCcHelpButton == null) {
        break missingId;
      }

      id = R.id.get_help_button;
      AppCompatButton getHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (getHelpButton == null) {
        break missingId;
      }

      id = R.id.gig_id_textview;
      AppCompatTextView gigIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (gigIdTextview == null) {
        break missingId;
      }

      // The Guideline is looked up through the root like any child, so it must sit inside the
      // hierarchy under this ID.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.instructions_textview;
      AppCompatTextView instructionsTextview = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTextview == null) {
        break missingId;
      }

      id = R.id.looking_for_gigs_animation;
      LottieAnimationView lookingForGigsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lookingForGigsAnimation == null) {
        break missingId;
      }

      id = R.id.looking_for_gigs_text;
      AppCompatTextView lookingForGigsText = ViewBindings.findChildViewById(rootView, id);
      if (lookingForGigsText == null) {
        break missingId;
      }

      id = R.id.map_icon;
      AppCompatImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.navigation_button;
      MaterialButton navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.payment_label_textview;
      AppCompatTextView paymentLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabelTextview == null) {
        break missingId;
      }

      id = R.id.payment_number_textview;
      AppCompatTextView paymentNumberTextview = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumberTextview == null) {
        break missingId;
      }

      // findChildViewById returns a plain View here, so no narrowing cast can fail; only absence
      // can stop the binding at this step.
      id = R.id.return_background_view;
      View returnBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (returnBackgroundView == null) {
        break missingId;
      }

      id = R.id.return_button_subtitle;
      AppCompatTextView returnButtonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (returnButtonSubtitle == null) {
        break missingId;
      }

      id = R.id.return_button_title;
      AppCompatTextView returnButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnButtonTitle == null) {
        break missingId;
      }

      id = R.id.return_imageview;
      AppCompatImageView returnImageview = ViewBindings.findChildViewById(rootView, id);
      if (returnImageview == null) {
        break missingId;
      }

      id = R.id.return_info_view;
      ConstraintLayout returnInfoView = ViewBindings.findChildViewById(rootView, id);
      if (returnInfoView == null) {
        break missingId;
      }

      id = R.id.route_address_line1_textview;
      AppCompatTextView routeAddressLine1Textview = ViewBindings.findChildViewById(rootView, id);
      if (routeAddressLine1Textview == null) {
        break missingId;
      }

      id = R.id.route_address_line2_textview;
      AppCompatTextView routeAddressLine2Textview = ViewBindings.findChildViewById(rootView, id);
      if (routeAddressLine2Textview == null) {
        break missingId;
      }

      id = R.id.route_overview_button;
      AppCompatButton routeOverviewButton = ViewBindings.findChildViewById(rootView, id);
      if (routeOverviewButton == null) {
        break missingId;
      }

      id = R.id.route_start_helper_textview;
      AppCompatTextView routeStartHelperTextview = ViewBindings.findChildViewById(rootView, id);
      if (routeStartHelperTextview == null) {
        break missingId;
      }

      id = R.id.route_start_title_textview;
      AppCompatTextView routeStartTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (routeStartTitleTextview == null) {
        break missingId;
      }

      id = R.id.route_title_textview;
      AppCompatTextView routeTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (routeTitleTextview == null) {
        break missingId;
      }

      // Also a plain View, so only its presence is checked.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start_block_animator;
      LottieAnimationView startBlockAnimator = ViewBindings.findChildViewById(rootView, id);
      if (startBlockAnimator == null) {
        break missingId;
      }

      id = R.id.start_block_button_area;
      Barrier startBlockButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (startBlockButtonArea == null) {
        break missingId;
      }

      id = R.id.start_by_textview;
      AppCompatTextView startByTextview = ViewBindings.findChildViewById(rootView, id);
      if (startByTextview == null) {
        break missingId;
      }

      id = R.id.start_gig_button;
      MaterialButton startGigButton = ViewBindings.findChildViewById(rootView, id);
      if (startGigButton == null) {
        break missingId;
      }

      id = R.id.start_layout;
      ConstraintLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.start_pickup_deliver_textview;
      AppCompatTextView startPickupDeliverTextview = ViewBindings.findChildViewById(rootView, id);
      if (startPickupDeliverTextview == null) {
        break missingId;
      }

      id = R.id.start_time_textview;
      AppCompatTextView startTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextview == null) {
        break missingId;
      }

      // Declared with the custom StopTransitionView type, so the layout must use that class or a
      // subclass under this ID.
      id = R.id.stop_transition_view;
      StopTransitionView stopTransitionView = ViewBindings.findChildViewById(rootView, id);
      if (stopTransitionView == null) {
        break missingId;
      }

      // The final check; getting past it means every required child was found and the return below
      // runs.
      id = R.id.stops_textview;
      AppCompatTextView stopsTextview = ViewBindings.findChildViewById(rootView, id);
      if (stopsTextview == null) {
        break missingId;
      }

      // rootView is passed twice, cast once for the private root field and again through the
      // bottomSheetView local, so both fields hold the same object. The argument order mirrors the
      // constructor's parameter list and must change with it.
      return new ViewActiveRouteBinding((LinearLayoutCompat) rootView, activeLayout,
          activeRouteOverviewButton, arriveByTextview, arrivedLayout, blockSummary,
          bottomSheetView, buttonBarrier, cardLayouts, cardsNestedscrollview, ccArriveByTextview,
          ccArriveTimeTextview, ccLookingForGigs, ccNavigationButton, ccRouteAddressLine1Textview,
          ccRouteAddressLine2Textview, ccStartButton, ccStartButtonDisabled,
          ccStartButtonDisabledText, ccTitleTextview, committedCapacityLayout, completeButton,
          confirmArrivedAtAddressTextview, confirmArrivedAtTextview, consolidationListRecyclerView,
          contactButton, deliveryLabelTextview, deliveryNumberTextview, driverActionButton,
          earlyArrivalWarningText, estimatedDateTextview, estimatedTimeTextview,
          getActiveHelpButton, getCcHelpButton, getHelpButton, gigIdTextview, guideline,
          headerLayout, instructionsTextview, lookingForGigsAnimation, lookingForGigsText, mapIcon,
          navigationButton, paymentLabelTextview, paymentNumberTextview, returnBackgroundView,
          returnButtonSubtitle, returnButtonTitle, returnImageview, returnInfoView,
          routeAddressLine1Textview, routeAddressLine2Textview, routeOverviewButton,
          routeStartHelperTextview, routeStartTitleTextview, routeTitleTextview, separator,
          startBlockAnimator, startBlockButtonArea, startByTextview, startGigButton, startLayout,
          startPickupDeliverTextview, startTimeTextview, stopTransitionView, stopsTextview);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // returns the package:type/entry form, so the entry here reads like id/stops_textview after
    // the package, and it throws Resources.NotFoundException if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as a NullPointerException rather than a dedicated type; the ID's
    // resource name in the message is what identifies which view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
