/*
 * Binds the menu screen layout, a CoordinatorLayout root holding 34 required child views, most of
 * them plain TextViews and some of the app's own view classes. Both inflate overloads inflate
 * R.layout.menu_screen and pass the root to bind. bind looks the children up one by one in a fixed
 * order, from top_app_bar to fab, and constructs the binding only after every lookup succeeds. The
 * first absent id ends the search and is named in a NullPointerException, so a binding that exists
 * never holds a null field.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.AccountStatusView;
import com.talrador.drive.android.app.views.ContentCardCarouselView;
import com.talrador.drive.android.app.views.DriverLockWarningView;
import com.talrador.drive.android.app.views.MovableFloatingActionButton;
import com.talrador.drive.android.app.views.ProfileGigHistoryView;
import com.talrador.drive.android.app.views.ProfileMyBlocksView;
import com.talrador.drive.android.app.views.ProfileSummaryView;

/**
 * Binding for the menu_screen layout: one field per view the screen reads, plus the root.
 */
public final class MenuScreenBinding implements ViewBinding {
  /**
   * The CoordinatorLayout that getRoot returns; bind casts whatever view it is given to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from top_app_bar, the first id bind checks, so a layout missing this view and others
   * reports top_app_bar.
   */
  @NonNull
  public final Toolbar topAppBar;

  /**
   * Typed as the app's DriverLockWarningView; the view at lock_warning must be that class or a
   * subclass, or the assignment in bind throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final DriverLockWarningView lockWarning;

  @NonNull
  public final ProfileSummaryView profileSummary;

  /**
   * A plain TextView field, so any TextView subclass declared at onboarding_section satisfies the
   * cast, AppCompatTextView included.
   */
  @NonNull
  public final TextView onboardingSection;

  /**
   * AccountStatusView; like the other app view types here, its class is checked only by the cast
   * at the assignment in bind.
   */
  @NonNull
  public final AccountStatusView onboardingCard;

  @NonNull
  public final TextView myBalance;

  @NonNull
  public final ProfileGigHistoryView gigContainer;

  @NonNull
  public final TextView weeklyEarnings;

  @NonNull
  public final ProfileMyBlocksView myBlocks;

  @NonNull
  public final ContentCardCarouselView carouselContainerContent;

  @NonNull
  public final TextView vehicleInfoWarning;

  @NonNull
  public final TextView vinItem;

  @NonNull
  public final TextView suggestionProfilePhotoWarning;

  @NonNull
  public final TextView bio;

  @NonNull
  public final TextView licenseInfoExpiration;

  @NonNull
  public final TextView drivingInfo;

  @NonNull
  public final TextView consumerReportCta;

  @NonNull
  public final TextView consumerReportItem;

  @NonNull
  public final TextView supportCta;

  @NonNull
  public final TextView scorecardSupport;

  @NonNull
  public final TextView badgesHeader;

  @NonNull
  public final TextView badges;

  @NonNull
  public final TextView updatesItem;

  @NonNull
  public final TextView howTosItem;

  @NonNull
  public final TextView promosItem;

  @NonNull
  public final TextView helpItem;

  @NonNull
  public final TextView sendFeedbackCta;

  @NonNull
  public final TextView contactSupportCta;

  @NonNull
  public final TextView sendFeedbackItem;

  @NonNull
  public final TextView settingsItem;

  @NonNull
  public final TextView aboutItem;

  @NonNull
  public final TextView manualItem;

  /**
   * Required like every other field: no lookup in bind is optional, so a layout variant without
   * debug_item makes bind throw.
   */
  @NonNull
  public final TextView debugItem;

  /**
   * MovableFloatingActionButton at id fab, the last of the 34 lookups in bind.
   */
  @NonNull
  public final MovableFloatingActionButton fab;

  /**
   * Parameter order must match the argument list at the end of bind. Many parameters share the
   * type TextView, so swapping two of them still compiles but stores the wrong view in a field.
   */
  private MenuScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar topAppBar,
      @NonNull DriverLockWarningView lockWarning,
      @NonNull ProfileSummaryView profileSummary,
      @NonNull TextView onboardingSection,
      @NonNull AccountStatusView onboardingCard,
      @NonNull TextView myBalance,
      @NonNull ProfileGigHistoryView gigContainer,
      @NonNull TextView weeklyEarnings,
      @NonNull ProfileMyBlocksView myBlocks,
      @NonNull ContentCardCarouselView carouselContainerContent,
      @NonNull TextView vehicleInfoWarning,
      @NonNull TextView vinItem,
      @NonNull TextView suggestionProfilePhotoWarning,
      @NonNull TextView bio,
      @NonNull TextView licenseInfoExpiration,
      @NonNull TextView drivingInfo,
      @NonNull TextView consumerReportCta,
      @NonNull TextView consumerReportItem,
      @NonNull TextView supportCta,
      @NonNull TextView scorecardSupport,
      @NonNull TextView badgesHeader,
      @NonNull TextView badges,
      @NonNull TextView updatesItem,
      @NonNull TextView howTosItem,
      @NonNull TextView promosItem,
      @NonNull TextView helpItem,
      @NonNull TextView sendFeedbackCta,
      @NonNull TextView contactSupportCta,
      @NonNull TextView sendFeedbackItem,
      @NonNull TextView settingsItem,
      @NonNull TextView aboutItem,
      @NonNull TextView manualItem,
      @NonNull TextView debugItem,
      @NonNull MovableFloatingActionButton fab) {
    this.rootView = rootView;
    this.topAppBar = topAppBar;
    this.lockWarning = lockWarning;
    this.profileSummary = profileSummary;
    this.onboardingSection = onboardingSection;
    this.onboardingCard = onboardingCard;
    this.myBalance = myBalance;
    this.gigContainer = gigContainer;
    this.weeklyEarnings = weeklyEarnings;
    this.myBlocks = myBlocks;
    this.carouselContainerContent = carouselContainerContent;
    this.vehicleInfoWarning = vehicleInfoWarning;
    this.vinItem = vinItem;
    this.suggestionProfilePhotoWarning = suggestionProfilePhotoWarning;
    this.bio = bio;
    this.licenseInfoExpiration = licenseInfoExpiration;
    this.drivingInfo = drivingInfo;
    this.consumerReportCta = consumerReportCta;
    this.consumerReportItem = consumerReportItem;
    this.supportCta = supportCta;
    this.scorecardSupport = scorecardSupport;
    this.badgesHeader = badgesHeader;
    this.badges = badges;
    this.updatesItem = updatesItem;
    this.howTosItem = howTosItem;
    this.promosItem = promosItem;
    this.helpItem = helpItem;
    this.sendFeedbackCta = sendFeedbackCta;
    this.contactSupportCta = contactSupportCta;
    this.sendFeedbackItem = sendFeedbackItem;
    this.settingsItem = settingsItem;
    this.aboutItem = aboutItem;
    this.manualItem = manualItem;
    this.debugItem = debugItem;
    this.fab = fab;
  }

  /**
   * Returns the CoordinatorLayout bind was given, never a parent it was added to in inflate.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; with true it would return parent, which
    // is not the CoordinatorLayout bind casts to.
    View root = inflater.inflate(R.layout.menu_screen, parent, false);
    if (attachToParent) {
      // Called on parent directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view under rootView; the first one missing is named in the exception.
   */
  @NonNull
  public static MenuScreenBinding bind(@NonNull View rootView) {
    // Each lookup below assigns id first, so after a break id names the view that was absent.
    int id;
    // break missingId skips every later lookup and the return and jumps to the throw after the
    // block; the block never completes normally, since it ends in return.
    missingId: {
      id = R.id.top_app_bar;
      Toolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.lock_warning;
      DriverLockWarningView lockWarning = ViewBindings.findChildViewById(rootView, id);
      if (lockWarning == null) {
        break missingId;
      }

      id = R.id.profile_summary;
      ProfileSummaryView profileSummary = ViewBindings.findChildViewById(rootView, id);
      if (profileSummary == null) {
        break missingId;
      }

      id = R.id.onboarding_section;
      TextView onboardingSection = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSection == null) {
        break missingId;
      }

      id = R.id.onboarding_card;
      AccountStatusView onboardingCard = ViewBindings.findChildViewById(rootView, id);
      if (onboardingCard == null) {
        break missingId;
      }

      id = R.id.my_balance;
      TextView myBalance = ViewBindings.findChildViewById(rootView, id);
      if (myBalance == null) {
        break missingId;
      }

      id = R.id.gig_container;
      ProfileGigHistoryView gigContainer = ViewBindings.findChildViewById(rootView, id);
      if (gigContainer == null) {
        break missingId;
      }

      id = R.id.weekly_earnings;
      TextView weeklyEarnings = ViewBindings.findChildViewById(rootView, id);
      if (weeklyEarnings == null) {
        break missingId;
      }

      id = R.id.my_blocks;
      ProfileMyBlocksView myBlocks = ViewBindings.findChildViewById(rootView, id);
      if (myBlocks == null) {
        break missingId;
      }

      // Example: with every view up to my_blocks present and carousel_container_content absent, id
      // is R.id.carousel_container_content at the break, and the 24 lookups after it are skipped.
      id = R.id.carousel_container_content;
      ContentCardCarouselView carouselContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (carouselContainerContent == null) {
        break missingId;
      }

      id = R.id.vehicle_info_warning;
      TextView vehicleInfoWarning = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoWarning == null) {
        break missingId;
      }

      id = R.id.vin_item;
      TextView vinItem = ViewBindings.findChildViewById(rootView, id);
      if (vinItem == null) {
        break missingId;
      }

      id = R.id.suggestion_profile_photo_warning;
      TextView suggestionProfilePhotoWarning = ViewBindings.findChildViewById(rootView, id);
      if (suggestionProfilePhotoWarning == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.license_info_expiration;
      TextView licenseInfoExpiration = ViewBindings.findChildViewById(rootView, id);
      if (licenseInfoExpiration == null) {
        break missingId;
      }

      id = R.id.driving_info;
      TextView drivingInfo = ViewBindings.findChildViewById(rootView, id);
      if (drivingInfo == null) {
        break missingId;
      }

      id = R.id.consumer_report_cta;
      TextView consumerReportCta = ViewBindings.findChildViewById(rootView, id);
      if (consumerReportCta == null) {
        break missingId;
      }

      id = R.id.consumer_report_item;
      TextView consumerReportItem = ViewBindings.findChildViewById(rootView, id);
      if (consumerReportItem == null) {
        break missingId;
      }

      id = R.id.support_cta;
      TextView supportCta = ViewBindings.findChildViewById(rootView, id);
      if (supportCta == null) {
        break missingId;
      }

      id = R.id.scorecard_support;
      TextView scorecardSupport = ViewBindings.findChildViewById(rootView, id);
      if (scorecardSupport == null) {
        break missingId;
      }

      id = R.id.badges_header;
      TextView badgesHeader = ViewBindings.findChildViewById(rootView, id);
      if (badgesHeader == null) {
        break missingId;
      }

      id = R.id.badges;
      TextView badges = ViewBindings.findChildViewById(rootView, id);
      if (badges == null) {
        break missingId;
      }

      id = R.id.updates_item;
      TextView updatesItem = ViewBindings.findChildViewById(rootView, id);
      if (updatesItem == null) {
        break missingId;
      }

      id = R.id.how_tos_item;
      TextView howTosItem = ViewBindings.findChildViewById(rootView, id);
      if (howTosItem == null) {
        break missingId;
      }

      id = R.id.promos_item;
      TextView promosItem = ViewBindings.findChildViewById(rootView, id);
      if (promosItem == null) {
        break missingId;
      }

      id = R.id.help_item;
      TextView helpItem = ViewBindings.findChildViewById(rootView, id);
      if (helpItem == null) {
        break missingId;
      }

      id = R.id.send_feedback_cta;
      TextView sendFeedbackCta = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackCta == null) {
        break missingId;
      }

      id = R.id.contact_support_cta;
      TextView contactSupportCta = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportCta == null) {
        break missingId;
      }

      id = R.id.send_feedback_item;
      TextView sendFeedbackItem = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackItem == null) {
        break missingId;
      }

      id = R.id.settings_item;
      TextView settingsItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem == null) {
        break missingId;
      }

      id = R.id.about_item;
      TextView aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.manual_item;
      TextView manualItem = ViewBindings.findChildViewById(rootView, id);
      if (manualItem == null) {
        break missingId;
      }

      id = R.id.debug_item;
      TextView debugItem = ViewBindings.findChildViewById(rootView, id);
      if (debugItem == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 34 views were found.
      id = R.id.fab;
      MovableFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast throws ClassCastException if
      // the root is not a CoordinatorLayout, even after every lookup succeeded.
      return new MenuScreenBinding((CoordinatorLayout) rootView, topAppBar, lockWarning, profileSummary, onboardingSection, onboardingCard, myBalance, gigContainer, weeklyEarnings, myBlocks, carouselContainerContent, vehicleInfoWarning, vinItem, suggestionProfilePhotoWarning, bio, licenseInfoExpiration, drivingInfo, consumerReportCta, consumerReportItem, supportCta, scorecardSupport, badgesHeader, badges, updatesItem, howTosItem, promosItem, helpItem, sendFeedbackCta, contactSupportCta, sendFeedbackItem, settingsItem, aboutItem, manualItem, debugItem, fab);
    }
    // getResourceName gives package:type/entry, so the example above reports a name ending in
    // :id/carousel_container_content.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with gaps, which keeps every field of a built
    // MenuScreenBinding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
