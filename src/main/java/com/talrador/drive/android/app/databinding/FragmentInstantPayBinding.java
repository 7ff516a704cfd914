/*
 * Binds the views of the fragment_instant_pay layout to typed final fields, so callers reach them
 * without doing their own id lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up every required child by id in a fixed order and builds the object
 * only once all of them are found; otherwise it throws, naming the first absent id. The private
 * constructor is reached only from bind, so every field of a built instance holds a non-null view,
 * and getRoot hands back the root that bind was given, cast to ConstraintLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.talrador.drive.android.app.R;

public final class FragmentInstantPayBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts its argument to ConstraintLayout, so a layout whose
   * root is another class fails at that cast with ClassCastException and never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields from arrowIcon through valueText come from the second run of lookups in bind, after
   * vehicleCheckIcon. Each is public final and set exactly once by the constructor.
   */
  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatImageView batteryIcon;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final AppCompatTextView clockText;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatImageView helpIcon;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatImageView signalIcon;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * The fields from activeGigsConstraint through vehicleCheckIcon are looked up first in bind. A
   * missing view in this group is therefore reported before any absence in the arrowIcon group.
   */
  @NonNull
  public final ConstraintLayout activeGigsConstraint;

  @NonNull
  public final AppCompatImageView circleEnd;

  @NonNull
  public final AppCompatImageView circleLeft;

  @NonNull
  public final AppCompatImageView circleMiddle;

  @NonNull
  public final AppCompatTextView completedGigsCountText;

  @NonNull
  public final AppCompatTextView daysActiveCountText;

  @NonNull
  public final ConstraintLayout deliverGigsConstraint;

  @NonNull
  public final AppCompatTextView deliveryTextCount;

  @NonNull
  public final AppCompatImageView dividerOne;

  @NonNull
  public final AppCompatImageView dividerTwo;

  @NonNull
  public final AppCompatImageView iconCheck;

  @NonNull
  public final AppCompatImageView iconCreditCard;

  @NonNull
  public final AppCompatImageView iconEligibility;

  @NonNull
  public final AppCompatTextView instantPayInfo;

  @NonNull
  public final AppCompatImageView lineLeft;

  @NonNull
  public final AppCompatImageView lineRight;

  @NonNull
  public final AppCompatButton moreInfoBigButton;

  @NonNull
  public final AppCompatButton moreInfoSmallButton;

  /**
   * oneButtonLayout and twoButtonLayout are both required, so the layout has to hold both
   * containers; bind fails if either id is absent.
   */
  @NonNull
  public final LinearLayout oneButtonLayout;

  @NonNull
  public final AppCompatImageView packageCheckIcon;

  @NonNull
  public final AppCompatImageView packageIcon;

  @NonNull
  public final AppCompatButton setupManageButton;

  @NonNull
  public final AppCompatTextView textEligibility;

  @NonNull
  public final AppCompatTextView textSetup;

  @NonNull
  public final AppCompatTextView textVerification;

  @NonNull
  public final AppCompatTextView textVerificationDate;

  /**
   * Typed as the appcompat Toolbar, so the view carrying the toolbar id has to be that class or a
   * subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as the Material AppBarLayout, so the view under toolbar_layout has to be that class or a
   * subclass of it.
   */
  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final LinearLayout twoButtonLayout;

  @NonNull
  public final AppCompatImageView vehicleCarIcon;

  @NonNull
  public final AppCompatTextView vehicleCarText;

  @NonNull
  public final AppCompatImageView vehicleCheckIcon;

  /**
   * Takes the root first, then the two view groups in exactly the order bind passes them. Many
   * parameters share a type, so swapping two same-typed arguments would still compile yet bind a
   * field to the wrong view.
   */
  private FragmentInstantPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeGigsConstraint, @NonNull AppCompatImageView circleEnd,
      @NonNull AppCompatImageView circleLeft, @NonNull AppCompatImageView circleMiddle,
      @NonNull AppCompatTextView completedGigsCountText,
      @NonNull AppCompatTextView daysActiveCountText,
      @NonNull ConstraintLayout deliverGigsConstraint,
      @NonNull AppCompatTextView deliveryTextCount,
      @NonNull AppCompatImageView dividerOne,
      @NonNull AppCompatImageView dividerTwo,
      @NonNull AppCompatImageView iconCheck,
      @NonNull AppCompatImageView iconCreditCard,
      @NonNull AppCompatImageView iconEligibility,
      @NonNull AppCompatTextView instantPayInfo,
      @NonNull AppCompatImageView lineLeft,
      @NonNull AppCompatImageView lineRight,
      @NonNull AppCompatButton moreInfoBigButton,
      @NonNull AppCompatButton moreInfoSmallButton,
      @NonNull LinearLayout oneButtonLayout,
      @NonNull AppCompatImageView packageCheckIcon,
      @NonNull AppCompatImageView packageIcon,
      @NonNull AppCompatButton setupManageButton,
      @NonNull AppCompatTextView textEligibility,
      @NonNull AppCompatTextView textSetup,
      @NonNull AppCompatTextView textVerification,
      @NonNull AppCompatTextView textVerificationDate,
      @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout,
      @NonNull LinearLayout twoButtonLayout,
      @NonNull AppCompatImageView vehicleCarIcon,
      @NonNull AppCompatTextView vehicleCarText,
      @NonNull AppCompatImageView vehicleCheckIcon,
      @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatImageView avatarImage,
      @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatTextView badgeText,
      @NonNull AppCompatImageView batteryIcon,
      @NonNull AppCompatTextView caption,
      @NonNull AppCompatTextView clockText,
      @NonNull AppCompatImageView closeIcon,
      @NonNull LinearLayout contentLayout,
      @NonNull AppCompatTextView detailText,
      @NonNull AppCompatImageView emptyIcon,
      @NonNull AppCompatImageView emptyImage,
      @NonNull AppCompatTextView emptyText,
      @NonNull LinearLayout headerLayout,
      @NonNull AppCompatImageView helpIcon,
      @NonNull AppCompatTextView infoText,
      @NonNull LinearLayout listLayout,
      @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton retryButton,
      @NonNull AppCompatImageView searchIcon,
      @NonNull AppCompatButton secondaryButton,
      @NonNull AppCompatImageView signalIcon,
      @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueText) {
    // Plain reference copies. Their order differs from the parameter list, but that has no effect
    // because no assignment reads another field.
    this.arrowIcon = arrowIcon;
    this.avatarImage = avatarImage;
    this.backIcon = backIcon;
    this.badgeText = badgeText;
    this.batteryIcon = batteryIcon;
    this.caption = caption;
    this.clockText = clockText;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.emptyIcon = emptyIcon;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.headerLayout = headerLayout;
    this.helpIcon = helpIcon;
    this.infoText = infoText;
    this.listLayout = listLayout;
    this.logoImage = logoImage;
    this.primaryButton = primaryButton;
    this.retryButton = retryButton;
    this.searchIcon = searchIcon;
    this.secondaryButton = secondaryButton;
    this.signalIcon = signalIcon;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.rootView = rootView;
    this.activeGigsConstraint = activeGigsConstraint;
    this.circleEnd = circleEnd;
    this.circleLeft = circleLeft;
    this.circleMiddle = circleMiddle;
    this.completedGigsCountText = completedGigsCountText;
    this.daysActiveCountText = daysActiveCountText;
    this.deliverGigsConstraint = deliverGigsConstraint;
    this.deliveryTextCount = deliveryTextCount;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.iconCheck = iconCheck;
    this.iconCreditCard = iconCreditCard;
    this.iconEligibility = iconEligibility;
    this.instantPayInfo = instantPayInfo;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.moreInfoBigButton = moreInfoBigButton;
    this.moreInfoSmallButton = moreInfoSmallButton;
    this.oneButtonLayout = oneButtonLayout;
    this.packageCheckIcon = packageCheckIcon;
    this.packageIcon = packageIcon;
    this.setupManageButton = setupManageButton;
    this.textEligibility = textEligibility;
    this.textSetup = textSetup;
    this.textVerification = textVerification;
    this.textVerificationDate = textVerificationDate;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.twoButtonLayout = twoButtonLayout;
    this.vehicleCarIcon = vehicleCarIcon;
    this.vehicleCarText = vehicleCarText;
    this.vehicleCheckIcon = vehicleCheckIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very reference bind received, not a copy, and meets ViewBinding's getRoot with
    // the narrower ConstraintLayout type.
    return rootView;
  }

  @NonNull
  public static FragmentInstantPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params generated from a
    // parent. The caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because parent.addView is called on it
   * directly. With false, parent may be null and is only consulted during inflation.
   */
  @NonNull
  public static FragmentInstantPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than parent. A non-null parent still supplies layout params for that root, and
    // attaching, when asked, is done separately below.
    View root = inflater.inflate(R.layout.fragment_instant_pay, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before bind runs, so the binding wraps a view
      // that is already in the hierarchy.
      parent.addView(root);
    }
    // bind throws if any required child is missing, so a layout lacking one fails right here after
    // inflation.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id, such as a root inflated elsewhere, but
   * rootView itself must be a ConstraintLayout for the final cast. The result is built only after
   * all lookups succeed, so a partial binding is never returned.
   */
  @NonNull
  public static FragmentInstantPayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The labelled block lets each failed check leave with a single break. The only normal exit is
    // the return at its end, so the code after the block runs only when some view was not found.
    missingId: {
      // id is assigned before each lookup rather than after it, so at any break it still holds the
      // id that just failed.
      id = R.id.active_gigs_constraint;
      // findChildViewById is generic, so the declared local type picks the cast. A view found
      // under this id but of another class raises ClassCastException at this assignment, rather
      // than returning null or reaching the missing-view error.
      ConstraintLayout activeGigsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (activeGigsConstraint == null) {
        break missingId;
      }

      // Example: if active_gigs_constraint and circle_end exist but circle_left does not, the
      // first two checks pass. The next step sets id to R.id.circle_left, gets null, and breaks
      // with that id still stored.
      id = R.id.circle_end;
      AppCompatImageView circleEnd = ViewBindings.findChildViewById(rootView, id);
      if (circleEnd == null) {
        break missingId;
      }

      id = R.id.circle_left;
      AppCompatImageView circleLeft = ViewBindings.findChildViewById(rootView, id);
      if (circleLeft == null) {
        break missingId;
      }

      id = R.id.circle_middle;
      AppCompatImageView circleMiddle = ViewBindings.findChildViewById(rootView, id);
      if (circleMiddle == null) {
        break missingId;
      }

      id = R.id.completed_gigs_count_text;
      AppCompatTextView completedGigsCountText = ViewBindings.findChildViewById(rootView, id);
      if (completedGigsCountText == null) {
        break missingId;
      }

      id = R.id.days_active_count_text;
      AppCompatTextView daysActiveCountText = ViewBindings.findChildViewById(rootView, id);
      if (daysActiveCountText == null) {
        break missingId;
      }

      id = R.id.deliver_gigs_constraint;
      ConstraintLayout deliverGigsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (deliverGigsConstraint == null) {
        break missingId;
      }

      id = R.id.delivery_text_count;
      AppCompatTextView deliveryTextCount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTextCount == null) {
        break missingId;
      }

      id = R.id.divider_one;
      AppCompatImageView dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      AppCompatImageView dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.icon_check;
      AppCompatImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.icon_credit_card;
      AppCompatImageView iconCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCreditCard == null) {
        break missingId;
      }

      id = R.id.icon_eligibility;
      AppCompatImageView iconEligibility = ViewBindings.findChildViewById(rootView, id);
      if (iconEligibility == null) {
        break missingId;
      }

      id = R.id.instant_pay_info;
      AppCompatTextView instantPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (instantPayInfo == null) {
        break missingId;
      }

      id = R.id.line_left;
      AppCompatImageView lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      AppCompatImageView lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.more_info_big_button;
      AppCompatButton moreInfoBigButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoBigButton == null) {
        break missingId;
      }

      id = R.id.more_info_small_button;
      AppCompatButton moreInfoSmallButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoSmallButton == null) {
        break missingId;
      }

      id = R.id.one_button_layout;
      LinearLayout oneButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneButtonLayout == null) {
        break missingId;
      }

      id = R.id.package_check_icon;
      AppCompatImageView packageCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageCheckIcon == null) {
        break missingId;
      }

      id = R.id.package_icon;
      AppCompatImageView packageIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      id = R.id.setup_manage_button;
      AppCompatButton setupManageButton = ViewBindings.findChildViewById(rootView, id);
      if (setupManageButton == null) {
        break missingId;
      }

      id = R.id.text_eligibility;
      AppCompatTextView textEligibility = ViewBindings.findChildViewById(rootView, id);
      if (textEligibility == null) {
        break missingId;
      }

      id = R.id.text_setup;
      AppCompatTextView textSetup = ViewBindings.findChildViewById(rootView, id);
      if (textSetup == null) {
        break missingId;
      }

      id = R.id.text_verification;
      AppCompatTextView textVerification = ViewBindings.findChildViewById(rootView, id);
      if (textVerification == null) {
        break missingId;
      }

      id = R.id.text_verification_date;
      AppCompatTextView textVerificationDate = ViewBindings.findChildViewById(rootView, id);
      if (textVerificationDate == null) {
        break missingId;
      }

      // Uses the same id name as the item breakdown binding, but each binding searches only under
      // its own root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.two_button_layout;
      LinearLayout twoButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_car_icon;
      AppCompatImageView vehicleCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCarIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_car_text;
      AppCompatTextView vehicleCarText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCarText == null) {
        break missingId;
      }

      id = R.id.vehicle_check_icon;
      AppCompatImageView vehicleCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCheckIcon == null) {
        break missingId;
      }


      // From here the lookups fill the second field group. Because they come later in the
      // sequence, an absence here is reported only when every earlier view was found.
      id = R.id.arrow_icon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.badge_text;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.battery_icon;
      AppCompatImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.caption;
      AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.clock_text;
      AppCompatTextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detail_text;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_image;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.help_icon;
      AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.logo_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.retry_button;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.signal_icon;
      AppCompatImageView signalIcon = ViewBindings.findChildViewById(rootView, id);
      if (signalIcon == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Last check; getting past it means every required view is present.
      id = R.id.value_text;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // The cast of rootView happens only here, so a root of another class fails with
      // ClassCastException only after every child was found.
      return new FragmentInstantPayBinding((ConstraintLayout) rootView, activeGigsConstraint,
          circleEnd, circleLeft, circleMiddle, completedGigsCountText, daysActiveCountText,
          deliverGigsConstraint, deliveryTextCount, dividerOne, dividerTwo, iconCheck,
          iconCreditCard, iconEligibility, instantPayInfo, lineLeft, lineRight, moreInfoBigButton,
          moreInfoSmallButton, oneButtonLayout, packageCheckIcon, packageIcon, setupManageButton,
          textEligibility, textSetup, textVerification, textVerificationDate, toolbar,
          toolbarLayout, twoButtonLayout, vehicleCarIcon, vehicleCarText, vehicleCheckIcon, arrowIcon, avatarImage, backIcon, badgeText, batteryIcon, caption, clockText, closeIcon, contentLayout, detailText, emptyIcon, emptyImage, emptyText, headerLayout, helpIcon, infoText, listLayout, logoImage, primaryButton, retryButton, searchIcon, secondaryButton, signalIcon, statusIcon, subtitleText, titleText, valueText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so in the example above the message ends in id/circle_left; if the
    // id has no resource name, Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as the same NullPointerException type, and no binding object is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
