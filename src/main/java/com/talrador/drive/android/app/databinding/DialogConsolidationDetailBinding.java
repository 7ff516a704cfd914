/*
 * Binds the views of the dialog_consolidation_detail layout to typed fields, so callers can reach
 * them without doing their own id lookups. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up each required id below the root in a fixed order, wraps the two
 * included containers in nested bindings, and passes everything to the private constructor. The
 * first lookup that returns null makes bind throw at once, naming the id it was looking for. An
 * instance is therefore built only after every lookup found its view, and it holds nothing but
 * these references.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.GigTagView;
import com.talrador.drive.android.app.views.StopTransitionView;

/**
 * Instances come only from bind, because the constructor is private. Each public field is final
 * and refers to a view inside the layout rooted at rootView.
 */
public final class DialogConsolidationDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout. getRoot returns it, and container holds the same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView buttonAnimation;

  @NonNull
  public final AppCompatImageView closeDetails;

  /**
   * Not looked up by id. bind sets it to the root itself, so container and getRoot() are one view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout detailsArea;

  @NonNull
  public final NestedScrollView detailsContainerScroll;

  @NonNull
  public final StopTransitionView dialogTransitionView;

  @NonNull
  public final AppCompatTextView errorStateBody;

  @NonNull
  public final AppCompatTextView errorStateButton;

  @NonNull
  public final LinearLayout errorStateContainer;

  @NonNull
  public final AppCompatImageView errorStateIcon;

  @NonNull
  public final AppCompatTextView errorStateTitle;

  @NonNull
  public final MapView fragmentMapMapview;

  /**
   * A nested binding rather than a view. bind finds the included layout's root by id and wraps it
   * with ViewGigDetailBinding.bind, so that layout's views are reached through this object.
   */
  @NonNull
  public final ViewGigDetailBinding gigDetailsContainer;

  /**
   * Built the same way as gigDetailsContainer: the included root is found by id and passed to
   * ViewGigSummaryBinding.bind.
   */
  @NonNull
  public final ViewGigSummaryBinding gigSummaryContainer;

  @NonNull
  public final GigTagView gigTags;

  @NonNull
  public final AppCompatTextView loadingButtonsContainer;

  @NonNull
  public final LottieAnimationView loadingChip;

  @NonNull
  public final LottieAnimationView loadingCompleteBy;

  @NonNull
  public final LottieAnimationView loadingCompleteByDay;

  @NonNull
  public final LottieAnimationView loadingCompleteByTime;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final LottieAnimationView loadingDetailSenderAvatar;

  @NonNull
  public final LottieAnimationView loadingHeaviestItemText;

  @NonNull
  public final LottieAnimationView loadingHeaviestItemTextview;

  @NonNull
  public final LottieAnimationView loadingItemBreakdownText;

  @NonNull
  public final LottieAnimationView loadingItems;

  @NonNull
  public final LottieAnimationView loadingLongestDimensionText;

  @NonNull
  public final LottieAnimationView loadingLongestDimensionTextview;

  @NonNull
  public final LottieAnimationView loadingMoreInfoTextview;

  @NonNull
  public final LottieAnimationView loadingPickup;

  @NonNull
  public final LottieAnimationView loadingPickupDate;

  @NonNull
  public final LottieAnimationView loadingPickupTime;

  @NonNull
  public final LottieAnimationView loadingQuantityText;

  @NonNull
  public final LottieAnimationView loadingQuantityTextview;

  @NonNull
  public final LottieAnimationView loadingRouteId;

  @NonNull
  public final LottieAnimationView loadingSenderInfoButton;

  /**
   * Typed as a plain View, like loadingSeparator2, so only base View methods are reachable without
   * a cast.
   */
  @NonNull
  public final View loadingSeparator1;

  @NonNull
  public final View loadingSeparator2;

  @NonNull
  public final LinearLayout scrollChild;

  @NonNull
  public final AppCompatTextView timeSinceOfferTextview;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Stores each argument unchanged. The parameters are positional and many share the type
   * LottieAnimationView, so the call in bind must list them in exactly this order. A swap still
   * compiles but wires a field to the wrong view.
   */
  private DialogConsolidationDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView buttonAnimation, @NonNull AppCompatImageView closeDetails,
      @NonNull FrameLayout container, @NonNull LinearLayout detailsArea,
      @NonNull NestedScrollView detailsContainerScroll,
      @NonNull StopTransitionView dialogTransitionView, @NonNull AppCompatTextView errorStateBody,
      @NonNull AppCompatTextView errorStateButton, @NonNull LinearLayout errorStateContainer,
      @NonNull AppCompatImageView errorStateIcon, @NonNull AppCompatTextView errorStateTitle,
      @NonNull MapView fragmentMapMapview, @NonNull ViewGigDetailBinding gigDetailsContainer,
      @NonNull ViewGigSummaryBinding gigSummaryContainer, @NonNull GigTagView gigTags,
      @NonNull AppCompatTextView loadingButtonsContainer, @NonNull LottieAnimationView loadingChip,
      @NonNull LottieAnimationView loadingCompleteBy,
      @NonNull LottieAnimationView loadingCompleteByDay,
      @NonNull LottieAnimationView loadingCompleteByTime,
      @NonNull ConstraintLayout loadingContainer,
      @NonNull LottieAnimationView loadingDetailSenderAvatar,
      @NonNull LottieAnimationView loadingHeaviestItemText,
      @NonNull LottieAnimationView loadingHeaviestItemTextview,
      @NonNull LottieAnimationView loadingItemBreakdownText,
      @NonNull LottieAnimationView loadingItems,
      @NonNull LottieAnimationView loadingLongestDimensionText,
      @NonNull LottieAnimationView loadingLongestDimensionTextview,
      @NonNull LottieAnimationView loadingMoreInfoTextview,
      @NonNull LottieAnimationView loadingPickup, @NonNull LottieAnimationView loadingPickupDate,
      @NonNull LottieAnimationView loadingPickupTime,
      @NonNull LottieAnimationView loadingQuantityText,
      @NonNull LottieAnimationView loadingQuantityTextview,
      @NonNull LottieAnimationView loadingRouteId,
      @NonNull LottieAnimationView loadingSenderInfoButton, @NonNull View loadingSeparator1,
      @NonNull View loadingSeparator2, @NonNull LinearLayout scrollChild,
      @NonNull AppCompatTextView timeSinceOfferTextview,
      @NonNull ConstraintLayout toolbarLayout, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonAnimation = buttonAnimation;
    this.closeDetails = closeDetails;
    this.container = container;
    this.detailsArea = detailsArea;
    this.detailsContainerScroll = detailsContainerScroll;
    this.dialogTransitionView = dialogTransitionView;
    this.errorStateBody = errorStateBody;
    this.errorStateButton = errorStateButton;
    this.errorStateContainer = errorStateContainer;
    this.errorStateIcon = errorStateIcon;
    this.errorStateTitle = errorStateTitle;
    this.fragmentMapMapview = fragmentMapMapview;
    this.gigDetailsContainer = gigDetailsContainer;
    this.gigSummaryContainer = gigSummaryContainer;
    this.gigTags = gigTags;
    this.loadingButtonsContainer = loadingButtonsContainer;
    this.loadingChip = loadingChip;
    this.loadingCompleteBy = loadingCompleteBy;
    this.loadingCompleteByDay = loadingCompleteByDay;
    this.loadingCompleteByTime = loadingCompleteByTime;
    this.loadingContainer = loadingContainer;
    this.loadingDetailSenderAvatar = loadingDetailSenderAvatar;
    this.loadingHeaviestItemText = loadingHeaviestItemText;
    this.loadingHeaviestItemTextview = loadingHeaviestItemTextview;
    this.loadingItemBreakdownText = loadingItemBreakdownText;
    this.loadingItems = loadingItems;
    this.loadingLongestDimensionText = loadingLongestDimensionText;
    this.loadingLongestDimensionTextview = loadingLongestDimensionTextview;
    this.loadingMoreInfoTextview = loadingMoreInfoTextview;
    this.loadingPickup = loadingPickup;
    this.loadingPickupDate = loadingPickupDate;
    this.loadingPickupTime = loadingPickupTime;
    this.loadingQuantityText = loadingQuantityText;
    this.loadingQuantityTextview = loadingQuantityTextview;
    this.loadingRouteId = loadingRouteId;
    this.loadingSenderInfoButton = loadingSenderInfoButton;
    this.loadingSeparator1 = loadingSeparator1;
    this.loadingSeparator2 = loadingSeparator2;
    this.scrollChild = scrollChild;
    this.timeSinceOfferTextview = timeSinceOfferTextview;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the same FrameLayout that bind received. It is typed as FrameLayout rather than View
   * through a covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML get no container to
   * resolve against. Use the three-argument overload when a parent is known.
   */
  @NonNull
  public static DialogConsolidationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsolidationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent is then used only
    // to build the root's layout params, and inflate returns the layout root itself. Passing true
    // would return the parent, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.dialog_consolidation_detail, parent, false);
    // The root is added by hand after inflation, using the params built above. When attachToParent
    // is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view below rootView in the order written and stops at the first miss.
   * rootView must be a FrameLayout, since it is cast both for container and for the rootView
   * argument; any other type throws ClassCastException. Binding a view not inflated from this
   * layout succeeds only if every id is present beneath it.
   */
  @NonNull
  public static DialogConsolidationDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Every break jumps past the return to the throw below, with id still holding the id that was
    // not found. Only a full pass with no miss reaches the return.
    missingId: {
      id = R.id.button_animation;
      // findChildViewById searches the root's descendants for the id and yields null when none
      // matches. Its generic result takes the declared variable type, so a view of another type
      // carrying this id fails with ClassCastException at the assignment rather than here.
      LottieAnimationView buttonAnimation = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnimation == null) {
        break missingId;
      }

      id = R.id.close_details;
      AppCompatImageView closeDetails = ViewBindings.findChildViewById(rootView, id);
      if (closeDetails == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup, because findChildViewById searches only
      // below rootView and would never match the root. This cast runs after two lookups, so a
      // missing button_animation or close_details is reported before a wrong root type.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.details_area;
      LinearLayout detailsArea = ViewBindings.findChildViewById(rootView, id);
      if (detailsArea == null) {
        break missingId;
      }

      id = R.id.details_container_scroll;
      NestedScrollView detailsContainerScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainerScroll == null) {
        break missingId;
      }

      id = R.id.dialog_transition_view;
      StopTransitionView dialogTransitionView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTransitionView == null) {
        break missingId;
      }

      id = R.id.error_state_body;
      AppCompatTextView errorStateBody = ViewBindings.findChildViewById(rootView, id);
      if (errorStateBody == null) {
        break missingId;
      }

      id = R.id.error_state_button;
      AppCompatTextView errorStateButton = ViewBindings.findChildViewById(rootView, id);
      if (errorStateButton == null) {
        break missingId;
      }

      id = R.id.error_state_container;
      LinearLayout errorStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorStateContainer == null) {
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

      id = R.id.fragment_map_mapview;
      MapView fragmentMapMapview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMapMapview == null) {
        break missingId;
      }

      id = R.id.gig_details_container;
      // Found as a plain View because it is only passed on to ViewGigDetailBinding.bind. The null
      // check comes first, so the nested bind is never handed null.
      View gigDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gigDetailsContainer == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what the constructor receives and stores.
      ViewGigDetailBinding binding_gigDetailsContainer = ViewGigDetailBinding.bind(gigDetailsContainer);

      id = R.id.gig_summary_container;
      // Same pattern as gig_details_container: a null check on the included root, then the nested
      // bind on the next step.
      View gigSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (gigSummaryContainer == null) {
        break missingId;
      }
      ViewGigSummaryBinding binding_gigSummaryContainer = ViewGigSummaryBinding.bind(gigSummaryContainer);

      id = R.id.gig_tags;
      GigTagView gigTags = ViewBindings.findChildViewById(rootView, id);
      if (gigTags == null) {
        break missingId;
      }

      // Example: if loading_buttons_container is absent, every lookup above succeeds, id is set
      // here, the break fires, and the message names this id. None of the later ids are checked.
      id = R.id.loading_buttons_container;
      AppCompatTextView loadingButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingButtonsContainer == null) {
        break missingId;
      }

      id = R.id.loading_chip;
      LottieAnimationView loadingChip = ViewBindings.findChildViewById(rootView, id);
      if (loadingChip == null) {
        break missingId;
      }

      id = R.id.loading_complete_by;
      LottieAnimationView loadingCompleteBy = ViewBindings.findChildViewById(rootView, id);
      if (loadingCompleteBy == null) {
        break missingId;
      }

      id = R.id.loading_complete_by_day;
      LottieAnimationView loadingCompleteByDay = ViewBindings.findChildViewById(rootView, id);
      if (loadingCompleteByDay == null) {
        break missingId;
      }

      id = R.id.loading_complete_by_time;
      LottieAnimationView loadingCompleteByTime = ViewBindings.findChildViewById(rootView, id);
      if (loadingCompleteByTime == null) {
        break missingId;
      }

      id = R.id.loading_container;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading_detail_sender_avatar;
      LottieAnimationView loadingDetailSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (loadingDetailSenderAvatar == null) {
        break missingId;
      }

      id = R.id.loading_heaviest_item_text;
      LottieAnimationView loadingHeaviestItemText = ViewBindings.findChildViewById(rootView, id);
      if (loadingHeaviestItemText == null) {
        break missingId;
      }

      id = R.id.loading_heaviest_item_textview;
      LottieAnimationView loadingHeaviestItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (loadingHeaviestItemTextview == null) {
        break missingId;
      }

      id = R.id.loading_item_breakdown_text;
      LottieAnimationView loadingItemBreakdownText = ViewBindings.findChildViewById(rootView, id);
      if (loadingItemBreakdownText == null) {
        break missingId;
      }

      id = R.id.loading_items;
      LottieAnimationView loadingItems = ViewBindings.findChildViewById(rootView, id);
      if (loadingItems == null) {
        break missingId;
      }

      id = R.id.loading_longest_dimension_text;
      LottieAnimationView loadingLongestDimensionText = ViewBindings.findChildViewById(rootView, id);
      if (loadingLongestDimensionText == null) {
        break missingId;
      }

      id = R.id.loading_longest_dimension_textview;
      LottieAnimationView loadingLongestDimensionTextview = ViewBindings.findChildViewById(rootView, id);
      if (loadingLongestDimensionTextview == null) {
        break missingId;
      }

      id = R.id.loading_more_info_textview;
      LottieAnimationView loadingMoreInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreInfoTextview == null) {
        break missingId;
      }

      id = R.id.loading_pickup;
      LottieAnimationView loadingPickup = ViewBindings.findChildViewById(rootView, id);
      if (loadingPickup == null) {
        break missingId;
      }

      id = R.id.loading_pickup_date;
      LottieAnimationView loadingPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (loadingPickupDate == null) {
        break missingId;
      }

      id = R.id.loading_pickup_time;
      LottieAnimationView loadingPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (loadingPickupTime == null) {
        break missingId;
      }

      id = R.id.loading_quantity_text;
      LottieAnimationView loadingQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (loadingQuantityText == null) {
        break missingId;
      }

      id = R.id.loading_quantity_textview;
      LottieAnimationView loadingQuantityTextview = ViewBindings.findChildViewById(rootView, id);
      if (loadingQuantityTextview == null) {
        break missingId;
      }

      id = R.id.loading_route_id;
      LottieAnimationView loadingRouteId = ViewBindings.findChildViewById(rootView, id);
      if (loadingRouteId == null) {
        break missingId;
      }

      id = R.id.loading_sender_info_button;
      LottieAnimationView loadingSenderInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingSenderInfoButton == null) {
        break missingId;
      }

      id = R.id.loading_separator1;
      // Looked up as a base View, so any view type under this id is accepted.
      View loadingSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSeparator1 == null) {
        break missingId;
      }

      id = R.id.loading_separator2;
      View loadingSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingSeparator2 == null) {
        break missingId;
      }

      id = R.id.scroll_child;
      LinearLayout scrollChild = ViewBindings.findChildViewById(rootView, id);
      if (scrollChild == null) {
        break missingId;
      }

      id = R.id.time_since_offer_textview;
      AppCompatTextView timeSinceOfferTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeSinceOfferTextview == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // The last lookup. If it succeeds, no break was taken and control falls through to the
      // return.
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for the rootView
      // argument, so rootView and container are the same object. The arguments must stay in the
      // constructor's parameter order.
      return new DialogConsolidationDetailBinding((FrameLayout) rootView, buttonAnimation,
          closeDetails, container, detailsArea, detailsContainerScroll, dialogTransitionView,
          errorStateBody, errorStateButton, errorStateContainer, errorStateIcon, errorStateTitle,
          fragmentMapMapview, binding_gigDetailsContainer, binding_gigSummaryContainer, gigTags,
          loadingButtonsContainer, loadingChip, loadingCompleteBy, loadingCompleteByDay,
          loadingCompleteByTime, loadingContainer, loadingDetailSenderAvatar,
          loadingHeaviestItemText, loadingHeaviestItemTextview, loadingItemBreakdownText,
          loadingItems, loadingLongestDimensionText, loadingLongestDimensionTextview,
          loadingMoreInfoTextview, loadingPickup, loadingPickupDate, loadingPickupTime,
          loadingQuantityText, loadingQuantityTextview, loadingRouteId, loadingSenderInfoButton,
          loadingSeparator1, loadingSeparator2, scrollChild, timeSinceOfferTextview,
          toolbarLayout, toolbarTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, and the caller receives no partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
