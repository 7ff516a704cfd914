/*
 * Binds view_gig_detail, a ConstraintLayout holding 25 typed children: pickup and completion
 * times, item text and images, sender info, certifications, consolidated deliveries, tip details
 * and two MaterialButtons. A binding comes either from inflate, which creates the view and
 * forwards it to bind, or from bind on an existing view. bind resolves every child by ID in a
 * fixed order. It either returns a binding with every field non-null or throws naming the first ID
 * it could not find, and it never returns a partly filled binding.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.ConsolidationDeliveriesView;
import com.talrador.drive.android.app.views.GigCertificationsView;
import com.talrador.drive.android.app.views.ItemBreakdownInfoView;
import com.talrador.drive.android.app.views.TipDescriptionView;

public final class ViewGigDetailBinding implements ViewBinding {
  /**
   * The root stays private and is exposed only through getRoot, while each child is a public final
   * field set once by the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView additionalInfoText;

  @NonNull
  public final RelativeLayout buttonsContainer;

  @NonNull
  public final MaterialButton cancelOffer;

  @NonNull
  public final AppCompatTextView completeBy;

  @NonNull
  public final AppCompatTextView completeByDay;

  @NonNull
  public final AppCompatTextView completeByTime;

  /**
   * ConsolidationDeliveriesView, GigCertificationsView, ItemBreakdownInfoView and
   * TipDescriptionView are app view classes. The layout must declare these exact classes at their
   * IDs, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConsolidationDeliveriesView consolidationDeliveriesContainer;

  @NonNull
  public final AppCompatTextView consumerReportText;

  @NonNull
  public final AppCompatImageView detailSenderAvatar;

  @NonNull
  public final AppCompatTextView earlyArrivalWarningTextview;

  @NonNull
  public final GigCertificationsView gigCertificationsContainer;

  /**
   * A ConstraintLayout Guideline that positions other children rather than showing content. It is
   * still bound like any other child and must be present.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ItemBreakdownInfoView itemInfoView;

  @NonNull
  public final AppCompatTextView items;

  @NonNull
  public final HorizontalScrollView itemsImageContainer;

  /**
   * Found through its own ID from the root rather than as a child of itemsImageContainer, so bind
   * does not depend on where it sits inside the hierarchy.
   */
  @NonNull
  public final LinearLayout itemsImagePager;

  @NonNull
  public final AppCompatTextView offerBlockReasonTextview;

  @NonNull
  public final AppCompatTextView pickup;

  /**
   * A ConstraintLayout Barrier, another positioning helper rather than a content view. bind still
   * fails if it is missing.
   */
  @NonNull
  public final Barrier pickupBottomGroup;

  @NonNull
  public final AppCompatTextView pickupDate;

  @NonNull
  public final AppCompatTextView pickupTime;

  @NonNull
  public final AppCompatTextView routeId;

  @NonNull
  public final AppCompatTextView senderInfoButton;

  @NonNull
  public final MaterialButton submitOffer;

  @NonNull
  public final TipDescriptionView tipDescriptionContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * parameters follow the same order as the fields, alphabetical by ID.
   */
  private ViewGigDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView additionalInfoText,
      @NonNull RelativeLayout buttonsContainer, @NonNull MaterialButton cancelOffer,
      @NonNull AppCompatTextView completeBy, @NonNull AppCompatTextView completeByDay,
      @NonNull AppCompatTextView completeByTime,
      @NonNull ConsolidationDeliveriesView consolidationDeliveriesContainer,
      @NonNull AppCompatTextView consumerReportText,
      @NonNull AppCompatImageView detailSenderAvatar,
      @NonNull AppCompatTextView earlyArrivalWarningTextview,
      @NonNull GigCertificationsView gigCertificationsContainer, @NonNull Guideline guideline1,
      @NonNull ItemBreakdownInfoView itemInfoView, @NonNull AppCompatTextView items,
      @NonNull HorizontalScrollView itemsImageContainer, @NonNull LinearLayout itemsImagePager,
      @NonNull AppCompatTextView offerBlockReasonTextview, @NonNull AppCompatTextView pickup,
      @NonNull Barrier pickupBottomGroup, @NonNull AppCompatTextView pickupDate,
      @NonNull AppCompatTextView pickupTime, @NonNull AppCompatTextView routeId,
      @NonNull AppCompatTextView senderInfoButton, @NonNull MaterialButton submitOffer,
      @NonNull TipDescriptionView tipDescriptionContainer) {
    this.rootView = rootView;
    this.additionalInfoText = additionalInfoText;
    this.buttonsContainer = buttonsContainer;
    this.cancelOffer = cancelOffer;
    this.completeBy = completeBy;
    this.completeByDay = completeByDay;
    this.completeByTime = completeByTime;
    this.consolidationDeliveriesContainer = consolidationDeliveriesContainer;
    this.consumerReportText = consumerReportText;
    this.detailSenderAvatar = detailSenderAvatar;
    this.earlyArrivalWarningTextview = earlyArrivalWarningTextview;
    this.gigCertificationsContainer = gigCertificationsContainer;
    this.guideline1 = guideline1;
    this.itemInfoView = itemInfoView;
    this.items = items;
    this.itemsImageContainer = itemsImageContainer;
    this.itemsImagePager = itemsImagePager;
    this.offerBlockReasonTextview = offerBlockReasonTextview;
    this.pickup = pickup;
    this.pickupBottomGroup = pickupBottomGroup;
    this.pickupDate = pickupDate;
    this.pickupTime = pickupTime;
    this.routeId = routeId;
    this.senderInfoButton = senderInfoButton;
    this.submitOffer = submitOffer;
    this.tipDescriptionContainer = tipDescriptionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGigDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is created without parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGigDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's top ConstraintLayout rather than the parent, which
    // is what bind casts. Passing parent anyway gives the root layout parameters suited to that
    // parent.
    View root = inflater.inflate(R.layout.view_gig_detail, parent, false);
    // A true attachToParent requires a non-null parent for addView. A caller using false attaches
    // the root itself later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGigDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each step assigns id before searching, so a break always leaves the failing ID in id for
      // the message below. Lookups run alphabetically by ID, matching the fields.
      id = R.id.additional_info_text;
      AppCompatTextView additionalInfoText = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoText == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      RelativeLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cancel_offer;
      MaterialButton cancelOffer = ViewBindings.findChildViewById(rootView, id);
      if (cancelOffer == null) {
        break missingId;
      }

      id = R.id.complete_by;
      AppCompatTextView completeBy = ViewBindings.findChildViewById(rootView, id);
      if (completeBy == null) {
        break missingId;
      }

      id = R.id.complete_by_day;
      AppCompatTextView completeByDay = ViewBindings.findChildViewById(rootView, id);
      if (completeByDay == null) {
        break missingId;
      }

      id = R.id.complete_by_time;
      AppCompatTextView completeByTime = ViewBindings.findChildViewById(rootView, id);
      if (completeByTime == null) {
        break missingId;
      }

      id = R.id.consolidation_deliveries_container;
      // A view at this ID that is not a ConsolidationDeliveriesView fails the cast on assignment
      // with ClassCastException, not with the missing-ID exception.
      ConsolidationDeliveriesView consolidationDeliveriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (consolidationDeliveriesContainer == null) {
        break missingId;
      }

      id = R.id.consumer_report_text;
      AppCompatTextView consumerReportText = ViewBindings.findChildViewById(rootView, id);
      if (consumerReportText == null) {
        break missingId;
      }

      id = R.id.detail_sender_avatar;
      AppCompatImageView detailSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (detailSenderAvatar == null) {
        break missingId;
      }

      id = R.id.early_arrival_warning_textview;
      AppCompatTextView earlyArrivalWarningTextview = ViewBindings.findChildViewById(rootView, id);
      if (earlyArrivalWarningTextview == null) {
        break missingId;
      }

      id = R.id.gig_certifications_container;
      GigCertificationsView gigCertificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (gigCertificationsContainer == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // findChildViewById searches the whole tree under rootView, so helpers such as this
      // Guideline are found no matter which child group they sit in.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.item_info_view;
      ItemBreakdownInfoView itemInfoView = ViewBindings.findChildViewById(rootView, id);
      if (itemInfoView == null) {
        break missingId;
      }

      id = R.id.items;
      AppCompatTextView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.items_image_container;
      HorizontalScrollView itemsImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsImageContainer == null) {
        break missingId;
      }

      id = R.id.items_image_pager;
      LinearLayout itemsImagePager = ViewBindings.findChildViewById(rootView, id);
      if (itemsImagePager == null) {
        break missingId;
      }

      id = R.id.offer_block_reason_textview;
      AppCompatTextView offerBlockReasonTextview = ViewBindings.findChildViewById(rootView, id);
      if (offerBlockReasonTextview == null) {
        break missingId;
      }

      id = R.id.pickup;
      AppCompatTextView pickup = ViewBindings.findChildViewById(rootView, id);
      if (pickup == null) {
        break missingId;
      }

      id = R.id.pickup_bottom_group;
      Barrier pickupBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (pickupBottomGroup == null) {
        break missingId;
      }

      id = R.id.pickup_date;
      AppCompatTextView pickupDate = ViewBindings.findChildViewById(rootView, id);
      if (pickupDate == null) {
        break missingId;
      }

      id = R.id.pickup_time;
      AppCompatTextView pickupTime = ViewBindings.findChildViewById(rootView, id);
      if (pickupTime == null) {
        break missingId;
      }

      // Example: if route_id alone is missing, the 21 lookups before it succeed, id is set to
      // R.id.route_id, and the null check breaks out. The message then ends with id/route_id, and
      // the three later lookups never run.
      id = R.id.route_id;
      AppCompatTextView routeId = ViewBindings.findChildViewById(rootView, id);
      if (routeId == null) {
        break missingId;
      }

      id = R.id.sender_info_button;
      AppCompatTextView senderInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (senderInfoButton == null) {
        break missingId;
      }

      id = R.id.submit_offer;
      MaterialButton submitOffer = ViewBindings.findChildViewById(rootView, id);
      if (submitOffer == null) {
        break missingId;
      }

      id = R.id.tip_description_container;
      TipDescriptionView tipDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipDescriptionContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a view that lacks a child reports that ID even if it is also
      // not a ConstraintLayout. Only a view with all 25 children can reach this
      // ClassCastException.
      return new ViewGigDetailBinding((ConstraintLayout) rootView, additionalInfoText,
          buttonsContainer, cancelOffer, completeBy, completeByDay, completeByTime,
          consolidationDeliveriesContainer, consumerReportText, detailSenderAvatar,
          earlyArrivalWarningTextview, gigCertificationsContainer, guideline1, itemInfoView, items,
          itemsImageContainer, itemsImagePager, offerBlockReasonTextview, pickup,
          pickupBottomGroup, pickupDate, pickupTime, routeId, senderInfoButton, submitOffer,
          tipDescriptionContainer);
    }
    // id here is always one of the 25 child IDs, never the root's, since the root itself is not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
