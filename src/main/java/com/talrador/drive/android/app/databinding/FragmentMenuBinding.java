/*
 * Holds typed references to the views of the fragment_menu layout so callers can reach them
 * without repeated id lookups. A caller gets an instance from one of the two inflate methods,
 * which inflate the layout and pass the root to bind, or calls bind directly on a root it already
 * has. bind resolves 31 child ids in a fixed order. It builds the immutable binding only when
 * every one is found, and otherwise throws naming the first missing id. After that, getRoot
 * exposes the root CoordinatorLayout and the public final fields expose the children; instances
 * share no state.
 */
package com.talrador.drive.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrador.drive.android.app.R;
import com.talrador.drive.android.app.views.AccountStatusView;
import com.talrador.drive.android.app.views.ContentCardCarouselView;
import com.talrador.drive.android.app.views.MovableFloatingActionButton;
import com.talrador.drive.android.app.views.ProfileGigHistoryView;
import com.talrador.drive.android.app.views.ProfileMyBlocksView;
import com.talrador.drive.android.app.views.ProfileSummaryView;

/**
 * Instances are immutable: every view field is final and set once by the private constructor. A
 * binding therefore reflects the hierarchy as it stood when bind ran, and views added or replaced
 * later under the same ids are not picked up.
 */
public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its declared type is what bind casts the root to, so
   * the layout's top-level element has to be a CoordinatorLayout or a subclass.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton aboutButton;

  @NonNull
  public final TextView accountStatusTextview;

  @NonNull
  public final AccountStatusView accountStatusView;

  /**
   * Separators are typed as plain View, so only View members such as setVisibility are reachable
   * through them without a cast.
   */
  @NonNull
  public final View badgeSeparator;

  @NonNull
  public final AppCompatButton badgesButton;

  /**
   * Declared with the app's own view class, so the element under chat_button in the layout must be
   * that class or a subclass, or the typed lookup in bind fails.
   */
  @NonNull
  public final MovableFloatingActionButton chatButton;

  @NonNull
  public final AppCompatButton consumerReportsButton;

  @NonNull
  public final View consumerReportsSeparator;

  @NonNull
  public final ContentCardCarouselView contentCardCarousel;

  @NonNull
  public final LinearLayout dashboardLinearlayout;

  @NonNull
  public final AppCompatButton debugButton;

  @NonNull
  public final ProfileGigHistoryView drivingSummaryView;

  @NonNull
  public final AppCompatButton getHelpButton;

  @NonNull
  public final LinearLayout helpLinearlayout;

  @NonNull
  public final AppCompatButton howTosButton;

  @NonNull
  public final TextView last30DaysTextview;

  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final NestedScrollView mainScrollContainer;

  @NonNull
  public final TextView myBlocksTextview;

  @NonNull
  public final ProfileMyBlocksView myBlocksView;

  @NonNull
  public final TextView myInfoTextview;

  @NonNull
  public final LinearLayoutCompat nestedContainer;

  @NonNull
  public final ProfileSummaryView profileSummaryView;

  @NonNull
  public final AppCompatButton promosButton;

  @NonNull
  public final AppCompatButton sendFeedbackButton;

  /**
   * The id toolbar is also used by the MFA layout; bind resolves it only below this binding's own
   * root, so each binding gets its own toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatButton updateLicenseButton;

  @NonNull
  public final View updateLicenseSeparator;

  @NonNull
  public final AppCompatButton updateVehicleButton;

  @NonNull
  public final View updateVehicleSeparator;

  @NonNull
  public final AppCompatButton updatesButton;

  /**
   * Private, so the only way to build one is bind, which calls it after all 31 lookups have
   * succeeded; every public field is therefore non-null. Arguments are positional and many share
   * the type AppCompatButton, so any reordering here must be mirrored exactly in bind's call, or
   * views land in the wrong fields without a compile error.
   */
  private FragmentMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton aboutButton, @NonNull TextView accountStatusTextview,
      @NonNull AccountStatusView accountStatusView, @NonNull View badgeSeparator,
      @NonNull AppCompatButton badgesButton, @NonNull MovableFloatingActionButton chatButton,
      @NonNull AppCompatButton consumerReportsButton, @NonNull View consumerReportsSeparator,
      @NonNull ContentCardCarouselView contentCardCarousel,
      @NonNull LinearLayout dashboardLinearlayout, @NonNull AppCompatButton debugButton,
      @NonNull ProfileGigHistoryView drivingSummaryView, @NonNull AppCompatButton getHelpButton,
      @NonNull LinearLayout helpLinearlayout, @NonNull AppCompatButton howTosButton,
      @NonNull TextView last30DaysTextview, @NonNull AppCompatButton logoutButton,
      @NonNull NestedScrollView mainScrollContainer, @NonNull TextView myBlocksTextview,
      @NonNull ProfileMyBlocksView myBlocksView, @NonNull TextView myInfoTextview,
      @NonNull LinearLayoutCompat nestedContainer, @NonNull ProfileSummaryView profileSummaryView,
      @NonNull AppCompatButton promosButton, @NonNull AppCompatButton sendFeedbackButton,
      @NonNull Toolbar toolbar, @NonNull AppCompatButton updateLicenseButton,
      @NonNull View updateLicenseSeparator, @NonNull AppCompatButton updateVehicleButton,
      @NonNull View updateVehicleSeparator, @NonNull AppCompatButton updatesButton) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.accountStatusTextview = accountStatusTextview;
    this.accountStatusView = accountStatusView;
    this.badgeSeparator = badgeSeparator;
    this.badgesButton = badgesButton;
    this.chatButton = chatButton;
    this.consumerReportsButton = consumerReportsButton;
    this.consumerReportsSeparator = consumerReportsSeparator;
    this.contentCardCarousel = contentCardCarousel;
    this.dashboardLinearlayout = dashboardLinearlayout;
    this.debugButton = debugButton;
    this.drivingSummaryView = drivingSummaryView;
    this.getHelpButton = getHelpButton;
    this.helpLinearlayout = helpLinearlayout;
    this.howTosButton = howTosButton;
    this.last30DaysTextview = last30DaysTextview;
    this.logoutButton = logoutButton;
    this.mainScrollContainer = mainScrollContainer;
    this.myBlocksTextview = myBlocksTextview;
    this.myBlocksView = myBlocksView;
    this.myInfoTextview = myInfoTextview;
    this.nestedContainer = nestedContainer;
    this.profileSummaryView = profileSummaryView;
    this.promosButton = promosButton;
    this.sendFeedbackButton = sendFeedbackButton;
    this.toolbar = toolbar;
    this.updateLicenseButton = updateLicenseButton;
    this.updateLicenseSeparator = updateLicenseSeparator;
    this.updateVehicleButton = updateVehicleButton;
    this.updateVehicleSeparator = updateVehicleSeparator;
    this.updatesButton = updatesButton;
  }

  /**
   * Returns the same root instance on every call, and the covariant CoordinatorLayout return type
   * spares callers a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout_width and layout_height attributes are not applied. The returned root is detached, and
   * the caller has to add it to a hierarchy.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attachToRoot false, so it only supplies layout
   * params. Attaching is done separately by addView, which keeps the inflated root, not the
   * parent, as the value handed to bind. When attachToParent is true the parent must be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the root whether or not it was attached, so a layout missing a required id throws
    // here even after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any root, not only one produced by inflate, as long as all 31 ids exist below it and
   * the root itself is a CoordinatorLayout. Ids are checked in alphabetical order of their names,
   * so when several are missing, the one reported is the earliest alphabetically.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this block and falls through to the throw below. The only normal exit is the
    // return at the block's end, reached after every lookup has produced a non-null view.
    missingId: {
      id = R.id.about_button;
      // The generic result is cast to the variable's type at this assignment, so a view of some
      // other class under this id raises ClassCastException here rather than the missing-view
      // error.
      AppCompatButton aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.account_status_textview;
      TextView accountStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusTextview == null) {
        break missingId;
      }

      id = R.id.account_status_view;
      AccountStatusView accountStatusView = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusView == null) {
        break missingId;
      }

      id = R.id.badge_separator;
      View badgeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (badgeSeparator == null) {
        break missingId;
      }

      id = R.id.badges_button;
      AppCompatButton badgesButton = ViewBindings.findChildViewById(rootView, id);
      if (badgesButton == null) {
        break missingId;
      }

      id = R.id.chat_button;
      MovableFloatingActionButton chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.consumer_reports_button;
      AppCompatButton consumerReportsButton = ViewBindings.findChildViewById(rootView, id);
      if (consumerReportsButton == null) {
        break missingId;
      }

      id = R.id.consumer_reports_separator;
      View consumerReportsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (consumerReportsSeparator == null) {
        break missingId;
      }

      id = R.id.content_card_carousel;
      ContentCardCarouselView contentCardCarousel = ViewBindings.findChildViewById(rootView, id);
      if (contentCardCarousel == null) {
        break missingId;
      }

      id = R.id.dashboard_linearlayout;
      LinearLayout dashboardLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLinearlayout == null) {
        break missingId;
      }

      id = R.id.debug_button;
      AppCompatButton debugButton = ViewBindings.findChildViewById(rootView, id);
      if (debugButton == null) {
        break missingId;
      }

      id = R.id.driving_summary_view;
      ProfileGigHistoryView drivingSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (drivingSummaryView == null) {
        break missingId;
      }

      id = R.id.get_help_button;
      AppCompatButton getHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (getHelpButton == null) {
        break missingId;
      }

      id = R.id.help_linearlayout;
      LinearLayout helpLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLinearlayout == null) {
        break missingId;
      }

      id = R.id.how_tos_button;
      AppCompatButton howTosButton = ViewBindings.findChildViewById(rootView, id);
      if (howTosButton == null) {
        break missingId;
      }

      id = R.id.last_30_days_textview;
      TextView last30DaysTextview = ViewBindings.findChildViewById(rootView, id);
      if (last30DaysTextview == null) {
        break missingId;
      }

      id = R.id.logout_button;
      AppCompatButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.main_scroll_container;
      NestedScrollView mainScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollContainer == null) {
        break missingId;
      }

      id = R.id.my_blocks_textview;
      TextView myBlocksTextview = ViewBindings.findChildViewById(rootView, id);
      if (myBlocksTextview == null) {
        break missingId;
      }

      id = R.id.my_blocks_view;
      ProfileMyBlocksView myBlocksView = ViewBindings.findChildViewById(rootView, id);
      if (myBlocksView == null) {
        break missingId;
      }

      id = R.id.my_info_textview;
      TextView myInfoTextview = ViewBindings.findChildViewById(rootView, id);
      if (myInfoTextview == null) {
        break missingId;
      }

      id = R.id.nested_container;
      LinearLayoutCompat nestedContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedContainer == null) {
        break missingId;
      }

      id = R.id.profile_summary_view;
      ProfileSummaryView profileSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (profileSummaryView == null) {
        break missingId;
      }

      id = R.id.promos_button;
      AppCompatButton promosButton = ViewBindings.findChildViewById(rootView, id);
      if (promosButton == null) {
        break missingId;
      }

      id = R.id.send_feedback_button;
      AppCompatButton sendFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_license_button;
      AppCompatButton updateLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseButton == null) {
        break missingId;
      }

      id = R.id.update_license_separator;
      View updateLicenseSeparator = ViewBindings.findChildViewById(rootView, id);
      if (updateLicenseSeparator == null) {
        break missingId;
      }

      id = R.id.update_vehicle_button;
      AppCompatButton updateVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (updateVehicleButton == null) {
        break missingId;
      }

      id = R.id.update_vehicle_separator;
      View updateVehicleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (updateVehicleSeparator == null) {
        break missingId;
      }

      id = R.id.updates_button;
      AppCompatButton updatesButton = ViewBindings.findChildViewById(rootView, id);
      if (updatesButton == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type is detected only once all children
      // are found, and then as a ClassCastException.
      return new FragmentMenuBinding((CoordinatorLayout) rootView, aboutButton,
          accountStatusTextview, accountStatusView, badgeSeparator, badgesButton, chatButton,
          consumerReportsButton, consumerReportsSeparator, contentCardCarousel,
          dashboardLinearlayout, debugButton, drivingSummaryView, getHelpButton, helpLinearlayout,
          howTosButton, last30DaysTextview, logoutButton, mainScrollContainer, myBlocksTextview,
          myBlocksView, myInfoTextview, nestedContainer, profileSummaryView, promosButton,
          sendFeedbackButton, toolbar, updateLicenseButton, updateLicenseSeparator,
          updateVehicleButton, updateVehicleSeparator, updatesButton);
    }
    // id still holds the lookup that failed. For example, if about_button is found but
    // account_status_textview is not, the break leaves id at R.id.account_status_textview, and
    // getResourceName turns it into a package:type/entry name ending in
    // id/account_status_textview.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
