/*
 * Binds a profile screen layout whose root is a CoordinatorLayout to 71 required child views.
 * inflate builds the tree from layout 2131558577, optionally adds it to a parent, and passes the
 * root to bind. bind runs 38 lookups by literal id and then 33 by R.id constant, casting each
 * result to the type of its local variable. It returns a binding only if every lookup finds a
 * view, and otherwise throws for the first id it could not find. The private constructor only
 * stores what bind found, so inflate and bind are the only ways to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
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
 * Implements ViewBinding, which here requires only getRoot; every other view is reached through
 * the public final fields.
 */
public final class ProfileScreenBinding implements ViewBinding {
  /**
   * Holds the object bind received, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared first but passed last to the constructor and looked up last in bind, by R.id.fab; a
   * missing fab is reported only when all 70 earlier lookups found their views.
   */
  @NonNull
  public final MovableFloatingActionButton fab;

  /**
   * Plain View, like many fields here, so bind accepts any view class under R.id.badges; reaching
   * subclass methods needs a cast by the caller.
   */
  @NonNull
  public final View badges;

  @NonNull
  public final View badgesHeader;

  @NonNull
  public final AppCompatTextView bio;

  /**
   * Must be a LinearLayout or subclass in the layout; any other class under
   * R.id.carousel_container_content fails with ClassCastException in bind, not with the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout carouselContainerContent;

  @NonNull
  public final AppCompatButton consumerReportCta;

  @NonNull
  public final View consumerReportItem;

  @NonNull
  public final AppCompatButton contactSupportCta;

  @NonNull
  public final View debugItem;

  @NonNull
  public final AppCompatTextView drivingInfo;

  @NonNull
  public final LinearLayout gigContainer;

  @NonNull
  public final View helpItem;

  @NonNull
  public final View howTosItem;

  @NonNull
  public final View instantPayErrorView;

  @NonNull
  public final View licenseInfoExpiration;

  @NonNull
  public final View lockWarning;

  @NonNull
  public final View myBalance;

  @NonNull
  public final View myBlocks;

  @NonNull
  public final View onboardingCard;

  @NonNull
  public final LinearLayout onboardingSection;

  @NonNull
  public final View profileSummary;

  @NonNull
  public final View promosItem;

  @NonNull
  public final View scorecardSupport;

  @NonNull
  public final AppCompatButton sendFeedbackCta;

  @NonNull
  public final View sendFeedbackItem;

  @NonNull
  public final View settingsItem;

  @NonNull
  public final View suggestionProfilePhotoWarning;

  @NonNull
  public final AppCompatButton supportCta;

  @NonNull
  public final View topAppBar;

  @NonNull
  public final View updatesItem;

  @NonNull
  public final View vehicleInfoWarning;

  @NonNull
  public final AppCompatTextView vinItem;

  @NonNull
  public final View weeklyEarnings;

  @NonNull
  public final AppCompatButton addcontent;

  @NonNull
  public final AppCompatButton addcontent2;

  @NonNull
  public final View bottomDivider;

  /**
   * Typed as the platform TextView, so any TextView subclass, AppCompat ones included, is accepted
   * under id 2131361854.
   */
  @NonNull
  public final TextView details;

  /**
   * Typed as AccountStatusView; bind casts the view found under id 2131361855 to that class.
   */
  @NonNull
  public final AccountStatusView driverLockWarning;

  @NonNull
  public final View driverLockWarningSpacer;

  @NonNull
  public final AppCompatButton editProfile;

  /**
   * Same MovableFloatingActionButton type as fab but found under its own literal id, 2131362240,
   * so the two lookups are independent of each other.
   */
  @NonNull
  public final MovableFloatingActionButton fabEditProfile;

  /**
   * Typed as AppCompatButton; the view under id 2131362450 must be one, whatever its name
   * suggests.
   */
  @NonNull
  public final AppCompatButton fabShareProfileJson;

  @NonNull
  public final View footerNavigationSpacer;

  /**
   * ContentCardCarouselView found under id 2131362457; bind casts to exactly that imported class.
   */
  @NonNull
  public final ContentCardCarouselView homeContentCarousel;

  @NonNull
  public final LinearLayout llDetailTwo;

  @NonNull
  public final AppCompatButton logOut;

  @NonNull
  public final AppCompatButton myteshbutton3;

  @NonNull
  public final View myteshbutton4;

  @NonNull
  public final ProfileGigHistoryView profileGigHistory;

  @NonNull
  public final AppCompatButton profileReportButton;

  @NonNull
  public final LinearLayout profileStatsContainer;

  @NonNull
  public final AppCompatButton profileUpdate;

  @NonNull
  public final TextView profileUpdateStatus;

  /**
   * Typed as DriverLockWarningView; bind casts the view under id 2131363168 to that class.
   */
  @NonNull
  public final DriverLockWarningView profileVerificationStatus;

  @NonNull
  public final AppCompatButton retryButton;

  /**
   * NestedScrollView from androidx.core; the view under id 2131363195 must be that class or a
   * subclass.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ProfileMyBlocksView tfMyBlocksProfile;

  @NonNull
  public final TextView title;

  /**
   * LinearLayoutCompat from appcompat; a platform LinearLayout under id 2131363402 would fail the
   * cast, since neither class extends the other.
   */
  @NonNull
  public final LinearLayoutCompat tyres;

  @NonNull
  public final ProfileSummaryView tyresSummary;

  @NonNull
  public final AppCompatButton viewAtButton;

  @NonNull
  public final AppCompatButton viewAtButton1;

  /**
   * The appcompat Toolbar, not the platform android.widget.Toolbar; the view in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final Toolbar viewAtToolbar;

  @NonNull
  public final AppCompatButton viewAtownload;

  @NonNull
  public final View viewdgbfnh;

  @NonNull
  public final AppCompatButton zeroimage;

  @NonNull
  public final View zeroimage2;

  @NonNull
  public final AppCompatButton zeroimage7;

  /**
   * lastDivider and lastButton are the final two literal-id lookups; after them bind switches to
   * R.id constants.
   */
  @NonNull
  public final View lastDivider;

  @NonNull
  public final AppCompatButton lastButton;

  /**
   * Takes the root and 71 views strictly by position: first the 38 literal-id views in lookup
   * order, then the R.id group ending with fab. Many neighbouring parameters share a type such as
   * View or AppCompatButton. A swapped pair of arguments in bind's call therefore still compiles
   * and stores a view in the wrong field.
   */
  private ProfileScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton addcontent, @NonNull AppCompatButton addcontent2,
      @NonNull View bottomDivider, @NonNull TextView details,
      @NonNull AccountStatusView driverLockWarning, @NonNull View driverLockWarningSpacer,
      @NonNull AppCompatButton editProfile, @NonNull MovableFloatingActionButton fabEditProfile,
      @NonNull AppCompatButton fabShareProfileJson, @NonNull View footerNavigationSpacer,
      @NonNull ContentCardCarouselView homeContentCarousel, @NonNull LinearLayout llDetailTwo,
      @NonNull AppCompatButton logOut, @NonNull AppCompatButton myteshbutton3,
      @NonNull View myteshbutton4, @NonNull ProfileGigHistoryView profileGigHistory,
      @NonNull AppCompatButton profileReportButton,
      @NonNull LinearLayout profileStatsContainer, @NonNull AppCompatButton profileUpdate,
      @NonNull TextView profileUpdateStatus,
      @NonNull DriverLockWarningView profileVerificationStatus,
      @NonNull AppCompatButton retryButton, @NonNull NestedScrollView scrollView,
      @NonNull TextView subtitle, @NonNull ProfileMyBlocksView tfMyBlocksProfile,
      @NonNull TextView title, @NonNull LinearLayoutCompat tyres,
      @NonNull ProfileSummaryView tyresSummary, @NonNull AppCompatButton viewAtButton,
      @NonNull AppCompatButton viewAtButton1, @NonNull Toolbar viewAtToolbar,
      @NonNull AppCompatButton viewAtownload, @NonNull View viewdgbfnh,
      @NonNull AppCompatButton zeroimage, @NonNull View zeroimage2,
      @NonNull AppCompatButton zeroimage7, @NonNull View lastDivider,
      @NonNull AppCompatButton lastButton,
      @NonNull View badges,
      @NonNull View badgesHeader,
      @NonNull AppCompatTextView bio,
      @NonNull LinearLayout carouselContainerContent,
      @NonNull AppCompatButton consumerReportCta,
      @NonNull View consumerReportItem,
      @NonNull AppCompatButton contactSupportCta,
      @NonNull View debugItem,
      @NonNull AppCompatTextView drivingInfo,
      @NonNull LinearLayout gigContainer,
      @NonNull View helpItem,
      @NonNull View howTosItem,
      @NonNull View instantPayErrorView,
      @NonNull View licenseInfoExpiration,
      @NonNull View lockWarning,
      @NonNull View myBalance,
      @NonNull View myBlocks,
      @NonNull View onboardingCard,
      @NonNull LinearLayout onboardingSection,
      @NonNull View profileSummary,
      @NonNull View promosItem,
      @NonNull View scorecardSupport,
      @NonNull AppCompatButton sendFeedbackCta,
      @NonNull View sendFeedbackItem,
      @NonNull View settingsItem,
      @NonNull View suggestionProfilePhotoWarning,
      @NonNull AppCompatButton supportCta,
      @NonNull View topAppBar,
      @NonNull View updatesItem,
      @NonNull View vehicleInfoWarning,
      @NonNull AppCompatTextView vinItem,
      @NonNull View weeklyEarnings,
      @NonNull MovableFloatingActionButton fab) {
    // Assignment order matches neither the parameter list nor the field declarations. Each final
    // field must be assigned exactly once, which the compiler checks, so the order itself has no
    // effect.
    this.fab = fab;
    this.badges = badges;
    this.badgesHeader = badgesHeader;
    this.bio = bio;
    this.carouselContainerContent = carouselContainerContent;
    this.consumerReportCta = consumerReportCta;
    this.consumerReportItem = consumerReportItem;
    this.contactSupportCta = contactSupportCta;
    this.debugItem = debugItem;
    this.drivingInfo = drivingInfo;
    this.gigContainer = gigContainer;
    this.helpItem = helpItem;
    this.howTosItem = howTosItem;
    this.instantPayErrorView = instantPayErrorView;
    this.licenseInfoExpiration = licenseInfoExpiration;
    this.lockWarning = lockWarning;
    this.myBalance = myBalance;
    this.myBlocks = myBlocks;
    this.onboardingCard = onboardingCard;
    this.onboardingSection = onboardingSection;
    this.profileSummary = profileSummary;
    this.promosItem = promosItem;
    this.scorecardSupport = scorecardSupport;
    this.sendFeedbackCta = sendFeedbackCta;
    this.sendFeedbackItem = sendFeedbackItem;
    this.settingsItem = settingsItem;
    this.suggestionProfilePhotoWarning = suggestionProfilePhotoWarning;
    this.supportCta = supportCta;
    this.topAppBar = topAppBar;
    this.updatesItem = updatesItem;
    this.vehicleInfoWarning = vehicleInfoWarning;
    this.vinItem = vinItem;
    this.weeklyEarnings = weeklyEarnings;
    // Nothing in the constructor reads a field, so no assignment depends on another and rootView
    // can sit anywhere in the list.
    this.rootView = rootView;
    this.addcontent = addcontent;
    this.addcontent2 = addcontent2;
    this.bottomDivider = bottomDivider;
    this.details = details;
    this.driverLockWarning = driverLockWarning;
    this.driverLockWarningSpacer = driverLockWarningSpacer;
    this.editProfile = editProfile;
    this.fabEditProfile = fabEditProfile;
    this.fabShareProfileJson = fabShareProfileJson;
    this.footerNavigationSpacer = footerNavigationSpacer;
    this.homeContentCarousel = homeContentCarousel;
    this.llDetailTwo = llDetailTwo;
    this.logOut = logOut;
    this.myteshbutton3 = myteshbutton3;
    this.myteshbutton4 = myteshbutton4;
    this.profileGigHistory = profileGigHistory;
    this.profileReportButton = profileReportButton;
    this.profileStatsContainer = profileStatsContainer;
    this.profileUpdate = profileUpdate;
    this.profileUpdateStatus = profileUpdateStatus;
    this.profileVerificationStatus = profileVerificationStatus;
    this.retryButton = retryButton;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.tfMyBlocksProfile = tfMyBlocksProfile;
    this.title = title;
    this.tyres = tyres;
    this.tyresSummary = tyresSummary;
    this.viewAtButton = viewAtButton;
    this.viewAtButton1 = viewAtButton1;
    this.viewAtToolbar = viewAtToolbar;
    this.viewAtownload = viewAtownload;
    this.viewdgbfnh = viewdgbfnh;
    this.zeroimage = zeroimage;
    this.zeroimage2 = zeroimage2;
    this.zeroimage7 = zeroimage7;
    this.lastDivider = lastDivider;
    this.lastButton = lastButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrows the ViewBinding return type from View to CoordinatorLayout, returning exactly the
    // object bind was given.
    return rootView;
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but without attaching, so the root gets layout params generated by
    // parent; parent may be null only when attachToParent is false.
    View root = inflater.inflate(2131558577, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws, the inflated root stays attached to
      // parent. When attachToParent is true, a null parent makes this line throw
      // NullPointerException.
      parent.addView(root);
    }
    // All lookups happen in bind, so inflate fails exactly as bind does when a required view is
    // absent from layout 2131558577.
    return bind(root);
  }

  /**
   * rootView must be a ViewGroup whose descendants hold all 71 ids. findChildViewById searches
   * only its children and their subtrees and returns null for a non-ViewGroup. In that case the
   * very first lookup fails and the exception names id 2131361808.
   */
  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Every path through the block either returns a binding or breaks, so the two lines after the
    // block are the single failure path for all 71 lookups.
    missingId: {
      // Literal ids run in increasing numeric order, from 2131361808 here to 2131364284 for
      // lastButton; when several views are missing, this order decides which id the exception
      // names.
      id = 2131361808;
      // The lookup's generic result is cast to the declared local type, so a view of another class
      // under this id throws ClassCastException at this assignment instead of the missing-view
      // NullPointerException. A null result means no descendant carries the id.
      AppCompatButton addcontent = ViewBindings.findChildViewById(rootView, id);
      if (addcontent == null) {
        break missingId;
      }

      id = 2131361852;
      AppCompatButton addcontent2 = ViewBindings.findChildViewById(rootView, id);
      if (addcontent2 == null) {
        break missingId;
      }

      id = 2131361853;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131361854;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = 2131361855;
      AccountStatusView driverLockWarning = ViewBindings.findChildViewById(rootView, id);
      if (driverLockWarning == null) {
        break missingId;
      }

      id = 2131362039;
      View driverLockWarningSpacer = ViewBindings.findChildViewById(rootView, id);
      if (driverLockWarningSpacer == null) {
        break missingId;
      }

      id = 2131362041;
      AppCompatButton editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = 2131362240;
      MovableFloatingActionButton fabEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (fabEditProfile == null) {
        break missingId;
      }

      id = 2131362450;
      AppCompatButton fabShareProfileJson = ViewBindings.findChildViewById(rootView, id);
      if (fabShareProfileJson == null) {
        break missingId;
      }

      id = 2131362451;
      View footerNavigationSpacer = ViewBindings.findChildViewById(rootView, id);
      if (footerNavigationSpacer == null) {
        break missingId;
      }

      id = 2131362457;
      ContentCardCarouselView homeContentCarousel = ViewBindings.findChildViewById(rootView, id);
      if (homeContentCarousel == null) {
        break missingId;
      }

      id = 2131362496;
      LinearLayout llDetailTwo = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTwo == null) {
        break missingId;
      }

      id = 2131362505;
      AppCompatButton logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = 2131362653;
      AppCompatButton myteshbutton3 = ViewBindings.findChildViewById(rootView, id);
      if (myteshbutton3 == null) {
        break missingId;
      }

      id = 2131362654;
      View myteshbutton4 = ViewBindings.findChildViewById(rootView, id);
      if (myteshbutton4 == null) {
        break missingId;
      }

      id = 2131362656;
      ProfileGigHistoryView profileGigHistory = ViewBindings.findChildViewById(rootView, id);
      if (profileGigHistory == null) {
        break missingId;
      }

      id = 2131362848;
      AppCompatButton profileReportButton = ViewBindings.findChildViewById(rootView, id);
      if (profileReportButton == null) {
        break missingId;
      }

      id = 2131362919;
      LinearLayout profileStatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsContainer == null) {
        break missingId;
      }

      id = 2131362949;
      AppCompatButton profileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (profileUpdate == null) {
        break missingId;
      }

      id = 2131363084;
      TextView profileUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileUpdateStatus == null) {
        break missingId;
      }

      id = 2131363168;
      DriverLockWarningView profileVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileVerificationStatus == null) {
        break missingId;
      }

      id = 2131363181;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = 2131363195;
      // The search starts below the root, so this id must belong to a descendant; it can never
      // match the CoordinatorLayout itself.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363352;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363353;
      ProfileMyBlocksView tfMyBlocksProfile = ViewBindings.findChildViewById(rootView, id);
      if (tfMyBlocksProfile == null) {
        break missingId;
      }

      id = 2131363354;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363402;
      LinearLayoutCompat tyres = ViewBindings.findChildViewById(rootView, id);
      if (tyres == null) {
        break missingId;
      }

      id = 2131363641;
      ProfileSummaryView tyresSummary = ViewBindings.findChildViewById(rootView, id);
      if (tyresSummary == null) {
        break missingId;
      }

      id = 2131363651;
      AppCompatButton viewAtButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAtButton == null) {
        break missingId;
      }

      id = 2131363878;
      AppCompatButton viewAtButton1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAtButton1 == null) {
        break missingId;
      }

      id = 2131364173;
      Toolbar viewAtToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewAtToolbar == null) {
        break missingId;
      }

      id = 2131364278;
      AppCompatButton viewAtownload = ViewBindings.findChildViewById(rootView, id);
      if (viewAtownload == null) {
        break missingId;
      }

      id = 2131364279;
      View viewdgbfnh = ViewBindings.findChildViewById(rootView, id);
      if (viewdgbfnh == null) {
        break missingId;
      }

      id = 2131364280;
      AppCompatButton zeroimage = ViewBindings.findChildViewById(rootView, id);
      if (zeroimage == null) {
        break missingId;
      }

      id = 2131364281;
      View zeroimage2 = ViewBindings.findChildViewById(rootView, id);
      if (zeroimage2 == null) {
        break missingId;
      }

      id = 2131364282;
      AppCompatButton zeroimage7 = ViewBindings.findChildViewById(rootView, id);
      if (zeroimage7 == null) {
        break missingId;
      }

      id = 2131364283;
      View lastDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider == null) {
        break missingId;
      }

      // Last literal-id lookup; if it fails, id is 2131364284 and none of the R.id lookups below
      // are attempted.
      id = 2131364284;
      AppCompatButton lastButton = ViewBindings.findChildViewById(rootView, id);
      if (lastButton == null) {
        break missingId;
      }


      // From here ids come from R.id constants instead of literals, while lookup, cast and failure
      // handling stay the same. Because this group runs after all 38 literal lookups, a missing
      // badges view is reported only if those all succeeded.
      id = R.id.badges;
      View badges = ViewBindings.findChildViewById(rootView, id);
      if (badges == null) {
        break missingId;
      }

      id = R.id.badges_header;
      View badgesHeader = ViewBindings.findChildViewById(rootView, id);
      if (badgesHeader == null) {
        break missingId;
      }

      id = R.id.bio;
      // Unlike badges, bio must be an AppCompatTextView or subclass; a plain TextView under
      // R.id.bio fails the cast here.
      AppCompatTextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.carousel_container_content;
      LinearLayout carouselContainerContent = ViewBindings.findChildViewById(rootView, id);
      if (carouselContainerContent == null) {
        break missingId;
      }

      id = R.id.consumer_report_cta;
      AppCompatButton consumerReportCta = ViewBindings.findChildViewById(rootView, id);
      if (consumerReportCta == null) {
        break missingId;
      }

      id = R.id.consumer_report_item;
      View consumerReportItem = ViewBindings.findChildViewById(rootView, id);
      if (consumerReportItem == null) {
        break missingId;
      }

      id = R.id.contact_support_cta;
      AppCompatButton contactSupportCta = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportCta == null) {
        break missingId;
      }

      id = R.id.debug_item;
      View debugItem = ViewBindings.findChildViewById(rootView, id);
      if (debugItem == null) {
        break missingId;
      }

      id = R.id.driving_info;
      AppCompatTextView drivingInfo = ViewBindings.findChildViewById(rootView, id);
      if (drivingInfo == null) {
        break missingId;
      }

      id = R.id.gig_container;
      LinearLayout gigContainer = ViewBindings.findChildViewById(rootView, id);
      if (gigContainer == null) {
        break missingId;
      }

      id = R.id.help_item;
      View helpItem = ViewBindings.findChildViewById(rootView, id);
      if (helpItem == null) {
        break missingId;
      }

      id = R.id.how_tos_item;
      View howTosItem = ViewBindings.findChildViewById(rootView, id);
      if (howTosItem == null) {
        break missingId;
      }

      id = R.id.instant_pay_error_view;
      View instantPayErrorView = ViewBindings.findChildViewById(rootView, id);
      if (instantPayErrorView == null) {
        break missingId;
      }

      id = R.id.license_info_expiration;
      View licenseInfoExpiration = ViewBindings.findChildViewById(rootView, id);
      if (licenseInfoExpiration == null) {
        break missingId;
      }

      // lockWarning is bound from its own id, separately from driverLockWarning and
      // profileVerificationStatus, and accepts any View class.
      id = R.id.lock_warning;
      View lockWarning = ViewBindings.findChildViewById(rootView, id);
      if (lockWarning == null) {
        break missingId;
      }

      id = R.id.my_balance;
      View myBalance = ViewBindings.findChildViewById(rootView, id);
      if (myBalance == null) {
        break missingId;
      }

      id = R.id.my_blocks;
      View myBlocks = ViewBindings.findChildViewById(rootView, id);
      if (myBlocks == null) {
        break missingId;
      }

      id = R.id.onboarding_card;
      View onboardingCard = ViewBindings.findChildViewById(rootView, id);
      if (onboardingCard == null) {
        break missingId;
      }

      id = R.id.onboarding_section;
      LinearLayout onboardingSection = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSection == null) {
        break missingId;
      }

      // profileSummary is a plain View from R.id.profile_summary and is separate from
      // tyresSummary, which must be a ProfileSummaryView under id 2131363641.
      id = R.id.profile_summary;
      View profileSummary = ViewBindings.findChildViewById(rootView, id);
      if (profileSummary == null) {
        break missingId;
      }

      id = R.id.promos_item;
      View promosItem = ViewBindings.findChildViewById(rootView, id);
      if (promosItem == null) {
        break missingId;
      }

      id = R.id.scorecard_support;
      View scorecardSupport = ViewBindings.findChildViewById(rootView, id);
      if (scorecardSupport == null) {
        break missingId;
      }

      id = R.id.send_feedback_cta;
      AppCompatButton sendFeedbackCta = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackCta == null) {
        break missingId;
      }

      id = R.id.send_feedback_item;
      View sendFeedbackItem = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackItem == null) {
        break missingId;
      }

      id = R.id.settings_item;
      View settingsItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem == null) {
        break missingId;
      }

      id = R.id.suggestion_profile_photo_warning;
      View suggestionProfilePhotoWarning = ViewBindings.findChildViewById(rootView, id);
      if (suggestionProfilePhotoWarning == null) {
        break missingId;
      }

      id = R.id.support_cta;
      AppCompatButton supportCta = ViewBindings.findChildViewById(rootView, id);
      if (supportCta == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      View topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.updates_item;
      View updatesItem = ViewBindings.findChildViewById(rootView, id);
      if (updatesItem == null) {
        break missingId;
      }

      id = R.id.vehicle_info_warning;
      View vehicleInfoWarning = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfoWarning == null) {
        break missingId;
      }

      id = R.id.vin_item;
      AppCompatTextView vinItem = ViewBindings.findChildViewById(rootView, id);
      if (vinItem == null) {
        break missingId;
      }

      id = R.id.weekly_earnings;
      View weeklyEarnings = ViewBindings.findChildViewById(rootView, id);
      if (weeklyEarnings == null) {
        break missingId;
      }

      // Final lookup; fab goes to the constructor as its last argument, matching the parameter
      // order rather than the field declaration order.
      id = R.id.fab;
      MovableFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      // Reached only when all 71 lookups are non-null. The argument list must match the
      // constructor's positional order, and the cast throws ClassCastException if the layout root
      // is not a CoordinatorLayout.
      return new ProfileScreenBinding((CoordinatorLayout) rootView, addcontent, addcontent2,
          bottomDivider, details, driverLockWarning, driverLockWarningSpacer, editProfile,
          fabEditProfile, fabShareProfileJson, footerNavigationSpacer, homeContentCarousel,
          llDetailTwo, logOut, myteshbutton3, myteshbutton4, profileGigHistory, profileReportButton,
          profileStatsContainer, profileUpdate, profileUpdateStatus, profileVerificationStatus,
          retryButton, scrollView, subtitle, tfMyBlocksProfile, title, tyres, tyresSummary,
          viewAtButton, viewAtButton1, viewAtToolbar, viewAtownload, viewdgbfnh, zeroimage,
          zeroimage2, zeroimage7, lastDivider, lastButton, badges, badgesHeader, bio, carouselContainerContent, consumerReportCta, consumerReportItem, contactSupportCta, debugItem, drivingInfo, gigContainer, helpItem, howTosItem, instantPayErrorView, licenseInfoExpiration, lockWarning, myBalance, myBlocks, onboardingCard, onboardingSection, profileSummary, promosItem, scorecardSupport, sendFeedbackCta, sendFeedbackItem, settingsItem, suggestionProfilePhotoWarning, supportCta, topAppBar, updatesItem, vehicleInfoWarning, vinItem, weeklyEarnings, fab);
    }
    // Turns the int id left by the break into a package:type/entry resource name. For example, if
    // every lookup through lastButton succeeds but badges is missing, id equals R.id.badges and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException with that name; if getResourceName cannot
    // resolve the id, it throws Resources.NotFoundException before this line runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
