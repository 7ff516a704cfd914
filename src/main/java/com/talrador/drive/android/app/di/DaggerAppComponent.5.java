package com.talrador.drive.android.app.di;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.remote.service.WebService;
import com.talrador.drive.android.app.home.HomeActivity;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.home.HomeModule_AmazonLabelScanDialog;
import com.talrador.drive.android.app.home.HomeModule_AmazonVerifyFragment;
import com.talrador.drive.android.app.home.HomeModule_FeedbackDialog;
import com.talrador.drive.android.app.home.HomeModule_FeedbackFragment;
import com.talrador.drive.android.app.home.HomeModule_GigPhotoViewerFragment;
import com.talrador.drive.android.app.home.HomeModule_ItemBreakdownFragment;
import com.talrador.drive.android.app.home.HomeModule_LargeVehicleWarningFragment;
import com.talrador.drive.android.app.home.HomeModule_MapFullScreenView;
import com.talrador.drive.android.app.home.HomeModule_OrderVerifyFragment;
import com.talrador.drive.android.app.home.HomeModule_PermissionFragment;
import com.talrador.drive.android.app.home.HomeModule_PleaseWaitDialog;
import com.talrador.drive.android.app.home.HomeModule_RatingDialog;
import com.talrador.drive.android.app.home.HomeModule_RouteOverviewFragment;
import com.talrador.drive.android.app.home.HomeModule_SenderInfoDialog;
import com.talrador.drive.android.app.home.HomeModule_TrailerRequiredFragment;
import com.talrador.drive.android.app.permission.PermissionFragment;
import com.talrador.drive.android.app.route.active.overview.RouteOverviewFragment;
import com.talrador.drive.android.app.route.active.overview.RouteOverviewFragment_MembersInjector;
import com.talrador.drive.android.app.service.ActiveTrackingService;
import com.talrador.drive.android.app.views.AmazonLabelScanDialog;
import com.talrador.drive.android.app.views.AmazonLabelScanDialog_MembersInjector;
import com.talrador.drive.android.app.views.AmazonLabelSetVerifyDialog;
import com.talrador.drive.android.app.views.AmazonLabelSetVerifyDialog_MembersInjector;
import com.talrador.drive.android.app.views.FeedbackDialog;
import com.talrador.drive.android.app.views.FeedbackFragment;
import com.talrador.drive.android.app.views.FeedbackFragment_MembersInjector;
import com.talrador.drive.android.app.views.GigPhotoViewerFragment;
import com.talrador.drive.android.app.views.ItemBreakdownFragment;
import com.talrador.drive.android.app.views.LargeVehicleWarningFragment;
import com.talrador.drive.android.app.views.LargeVehicleWarningFragment_MembersInjector;
import com.talrador.drive.android.app.views.MapFullScreenView;
import com.talrador.drive.android.app.views.MapFullScreenView_MembersInjector;
import com.talrador.drive.android.app.views.OrderVerifyDialog;
import com.talrador.drive.android.app.views.OrderVerifyDialog_MembersInjector;
import com.talrador.drive.android.app.views.PleaseWaitDialog;
import com.talrador.drive.android.app.views.RatingDialog;
import com.talrador.drive.android.app.views.SenderInfoDialog;
import com.talrador.drive.android.app.views.TrailerRequiredFragment;
import com.talrador.drive.android.app.views.TrailerRequiredFragment_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-level component. Its providers back every store, repository and service that the
 * nested subcomponents hand to screens. Nested classes reach those providers through static
 * accessors taking DaggerAppComponent.this rather than reading the fields directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers are raw types, so each get() yields Object and every injection site casts it. A
   * binding of the wrong type therefore fails with ClassCastException only when a screen is
   * injected, not when the component is built.
   */
  private Provider activeTrackingServiceSubcomponentFactoryProvider;

  private Provider homeActivitySubcomponentFactoryProvider;

  private Provider applicationProvider;

  private Provider analyticsManagerProvider;

  private Provider locationStoreProvider;

  private Provider profileStoreProvider;

  private Provider talradorRoomRepositoryProvider;

  private Provider preferenceStoreProvider;

  private Provider webServiceProvider;

  /**
   * Each create call builds a separate subcomponent for the given ActiveTrackingService. Nothing
   * from one service instance is shared with another here.
   */
  private final class ActiveTrackingServiceFactory
      implements ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent create(
        ActiveTrackingService service) {
      // A null service is rejected before any subcomponent is built.
      Preconditions.checkNotNull(service);
      return new ActiveTrackingServiceComponent(service);
    }
  }

  /**
   * Each create call builds a new HomeActivity subcomponent. The dialogs and fragments created
   * through it resolve their dispatching injector and presenter against that one instance.
   */
  private final class HomeActivityFactory
      implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent create(
        HomeActivity activity) {
      // A null activity is rejected before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent for the home activity and the dialogs and fragments it hosts.
  private final class HomeActivitySubcomponentImpl
      implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent {
    /**
     * Two presenter providers sit side by side. Which one a screen gets is decided only by the
     * accessor its inject method calls, not by the screen's type.
     */
    private Provider presenterProvider;

    private Provider androidInjectorProvider;

    private Provider homePresenterProvider;

    /**
     * Each of these providers hands out the matching factory class defined below. A screen type
     * injected through this activity needs such a factory to be injectable at all.
     */
    private Provider permissionFragmentSubcomponentFactoryProvider;

    private Provider senderInfoDialogSubcomponentFactoryProvider;

    private Provider feedbackFragmentSubcomponentFactoryProvider;

    private Provider ratingDialogSubcomponentFactoryProvider;

    private Provider pleaseWaitDialogSubcomponentFactoryProvider;

    private Provider gigPhotoViewerFragmentSubcomponentFactoryProvider;

    /**
     * PermissionFragment needs nothing but the activity's dispatching injector. It gets no stores
     * or presenter from this subcomponent.
     */
    private final class PermissionFragmentSubcomponentImpl
        implements HomeModule_PermissionFragment.PermissionFragmentSubcomponent {
      /**
       * The fragment passed in is never stored. Injection works only on the instance handed to
       * inject, and every subcomponent constructor in this class follows the same rule.
       */
      private PermissionFragmentSubcomponentImpl(PermissionFragment permissionFragment) {
      }

      private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
        // The dispatching injector comes from the enclosing HomeActivitySubcomponentImpl, not from
        // the application component. Anything this fragment later injects into its own children
        // resolves against the home screen's bindings.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance,
            DaggerAppComponent.HomeActivitySubcomponentImpl.dispatchingInjectorOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        return instance;
      }

      @Override
      public void inject(PermissionFragment fragment) {
        injectPermissionFragment(fragment);
      }
    }

    /**
     * Creates one PermissionFragment subcomponent per call. The result is used for a single inject
     * call and holds no state of its own.
     */
    private final class PermissionFragmentSubcomponentFactory
        implements HomeModule_PermissionFragment.PermissionFragmentSubcomponent.Factory {
      @Override
      public HomeModule_PermissionFragment.PermissionFragmentSubcomponent create(
          PermissionFragment fragment) {
        // Every factory in this class checks its argument first. A null screen fails here with
        // NullPointerException instead of later inside inject.
        Preconditions.checkNotNull(fragment);
        return new PermissionFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SenderInfoDialogSubcomponentImpl
        implements HomeModule_SenderInfoDialog.SenderInfoDialogSubcomponent {
      private SenderInfoDialogSubcomponentImpl(SenderInfoDialog senderInfoDialog) {
      }

      /**
       * SenderInfoDialog, like RatingDialog, PleaseWaitDialog, GigPhotoViewerFragment,
       * FeedbackDialog and ItemBreakdownFragment below, receives only the dispatching injector.
       */
      private SenderInfoDialog injectSenderInfoDialog(SenderInfoDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance,
            DaggerAppComponent.HomeActivitySubcomponentImpl.dispatchingInjectorOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        return instance;
      }

      @Override
      public void inject(SenderInfoDialog dialog) {
        injectSenderInfoDialog(dialog);
      }
    }

    private final class SenderInfoDialogSubcomponentFactory
        implements HomeModule_SenderInfoDialog.SenderInfoDialogSubcomponent.Factory {
      @Override
      public HomeModule_SenderInfoDialog.SenderInfoDialogSubcomponent create(SenderInfoDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new SenderInfoDialogSubcomponentImpl(dialog);
      }
    }

    private final class FeedbackFragmentSubcomponentImpl
        implements HomeModule_FeedbackFragment.FeedbackFragmentSubcomponent {
      private FeedbackFragmentSubcomponentImpl(FeedbackFragment feedbackFragment) {
      }

      /**
       * FeedbackFragment receives no android injector here, unlike the dialogs around it. Only the
       * three fields below are set, and they all come from the application component.
       */
      private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
        // Each provider is asked at injection time, once per field. Whether two screens share an
        // AnalyticsManager, WebService or PreferenceStore depends on how those bindings are
        // scoped, not on anything in this method.
        FeedbackFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        FeedbackFragment_MembersInjector.injectWebService(instance, (WebService) DaggerAppComponent.webServiceProviderOf(DaggerAppComponent.this).get());
        FeedbackFragment_MembersInjector.injectPreferenceStore(instance, (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(FeedbackFragment fragment) {
        injectFeedbackFragment(fragment);
      }
    }

    private final class FeedbackFragmentSubcomponentFactory
        implements HomeModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory {
      @Override
      public HomeModule_FeedbackFragment.FeedbackFragmentSubcomponent create(FeedbackFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FeedbackFragmentSubcomponentImpl(fragment);
      }
    }

    private final class RatingDialogSubcomponentImpl
        implements HomeModule_RatingDialog.RatingDialogSubcomponent {
      private RatingDialogSubcomponentImpl(RatingDialog ratingDialog) {
      }

      private RatingDialog injectRatingDialog(RatingDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance,
            DaggerAppComponent.HomeActivitySubcomponentImpl.dispatchingInjectorOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        return instance;
      }

      @Override
      public void inject(RatingDialog dialog) {
        injectRatingDialog(dialog);
      }
    }

    private final class RatingDialogSubcomponentFactory
        implements HomeModule_RatingDialog.RatingDialogSubcomponent.Factory {
      @Override
      public HomeModule_RatingDialog.RatingDialogSubcomponent create(RatingDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new RatingDialogSubcomponentImpl(dialog);
      }
    }

    private final class PleaseWaitDialogSubcomponentImpl
        implements HomeModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent {
      private PleaseWaitDialogSubcomponentImpl(PleaseWaitDialog pleaseWaitDialog) {
      }

      private PleaseWaitDialog injectPleaseWaitDialog(PleaseWaitDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance,
            DaggerAppComponent.HomeActivitySubcomponentImpl.dispatchingInjectorOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        return instance;
      }

      @Override
      public void inject(PleaseWaitDialog dialog) {
        injectPleaseWaitDialog(dialog);
      }
    }

    private final class PleaseWaitDialogSubcomponentFactory
        implements HomeModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent.Factory {
      @Override
      public HomeModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent create(PleaseWaitDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new PleaseWaitDialogSubcomponentImpl(dialog);
      }
    }

    private final class GigPhotoViewerFragmentSubcomponentImpl
        implements HomeModule_GigPhotoViewerFragment.GigPhotoViewerFragmentSubcomponent {
      private GigPhotoViewerFragmentSubcomponentImpl(GigPhotoViewerFragment gigPhotoViewerFragment) {
      }

      private GigPhotoViewerFragment injectGigPhotoViewerFragment(GigPhotoViewerFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance,
            DaggerAppComponent.HomeActivitySubcomponentImpl.dispatchingInjectorOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        return instance;
      }

      @Override
      public void inject(GigPhotoViewerFragment fragment) {
        injectGigPhotoViewerFragment(fragment);
      }
    }

    private final class GigPhotoViewerFragmentSubcomponentFactory
        implements HomeModule_GigPhotoViewerFragment.GigPhotoViewerFragmentSubcomponent.Factory {
      @Override
      public HomeModule_GigPhotoViewerFragment.GigPhotoViewerFragmentSubcomponent create(
          GigPhotoViewerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new GigPhotoViewerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FeedbackDialogSubcomponentImpl
        implements HomeModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackDialogSubcomponentImpl(FeedbackDialog feedbackDialog) {
      }

      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance,
            DaggerAppComponent.HomeActivitySubcomponentImpl.dispatchingInjectorOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        return instance;
      }

      @Override
      public void inject(FeedbackDialog dialog) {
        injectFeedbackDialog(dialog);
      }
    }

    private final class FeedbackDialogSubcomponentFactory
        implements HomeModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public HomeModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new FeedbackDialogSubcomponentImpl(dialog);
      }
    }

    private final class ItemBreakdownFragmentSubcomponentImpl
        implements HomeModule_ItemBreakdownFragment.ItemBreakdownFragmentSubcomponent {
      private ItemBreakdownFragmentSubcomponentImpl(ItemBreakdownFragment itemBreakdownFragment) {
      }

      private ItemBreakdownFragment injectItemBreakdownFragment(ItemBreakdownFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance,
            DaggerAppComponent.HomeActivitySubcomponentImpl.dispatchingInjectorOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        return instance;
      }

      @Override
      public void inject(ItemBreakdownFragment fragment) {
        injectItemBreakdownFragment(fragment);
      }
    }

    private final class ItemBreakdownFragmentSubcomponentFactory
        implements HomeModule_ItemBreakdownFragment.ItemBreakdownFragmentSubcomponent.Factory {
      @Override
      public HomeModule_ItemBreakdownFragment.ItemBreakdownFragmentSubcomponent create(
          ItemBreakdownFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ItemBreakdownFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The android injector is set before the presenter and stores. Each assignment targets its own
     * field, so the order of the calls is not relied on for correctness.
     */
    private final class AmazonLabelScanDialogSubcomponentImpl
        implements HomeModule_AmazonLabelScanDialog.AmazonLabelScanDialogSubcomponent {
      private AmazonLabelScanDialogSubcomponentImpl(AmazonLabelScanDialog amazonLabelScanDialog) {
      }

      private AmazonLabelScanDialog injectAmazonLabelScanDialog(AmazonLabelScanDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance,
            DaggerAppComponent.HomeActivitySubcomponentImpl.dispatchingInjectorOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        // The presenter is taken from this home activity subcomponent. The scan dialog can
        // therefore be injected only through a HomeActivity subcomponent, never from the
        // application component alone.
        AmazonLabelScanDialog_MembersInjector.injectPresenter(instance, DaggerAppComponent.HomeActivitySubcomponentImpl.homePresenterOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        AmazonLabelScanDialog_MembersInjector.injectPreferenceStore(instance, (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        AmazonLabelScanDialog_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) DaggerAppComponent.talradorRoomRepositoryProviderOf(DaggerAppComponent.this).get());
        AmazonLabelScanDialog_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        AmazonLabelScanDialog_MembersInjector.injectProfileStore(instance, (ProfileStore) DaggerAppComponent.profileStoreProviderOf(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(AmazonLabelScanDialog dialog) {
        injectAmazonLabelScanDialog(dialog);
      }
    }

    private final class AmazonLabelScanDialogSubcomponentFactory
        implements HomeModule_AmazonLabelScanDialog.AmazonLabelScanDialogSubcomponent.Factory {
      @Override
      public HomeModule_AmazonLabelScanDialog.AmazonLabelScanDialogSubcomponent create(
          AmazonLabelScanDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new AmazonLabelScanDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * This dialog is bound under HomeModule_AmazonVerifyFragment although its type is
     * AmazonLabelSetVerifyDialog. Search by the module name, not the class name, when changing its
     * binding.
     */
    private final class AmazonLabelSetVerifyDialogSubcomponentImpl
        implements HomeModule_AmazonVerifyFragment.AmazonLabelSetVerifyDialogSubcomponent {
      private AmazonLabelSetVerifyDialogSubcomponentImpl(
          AmazonLabelSetVerifyDialog amazonLabelSetVerifyDialog) {
      }

      private AmazonLabelSetVerifyDialog injectAmazonLabelSetVerifyDialog(
          AmazonLabelSetVerifyDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance,
            DaggerAppComponent.HomeActivitySubcomponentImpl.dispatchingInjectorOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        // Like the scan dialog, this one gets its presenter from the home activity subcomponent.
        // It shares the scan dialog's stores, except the room repository and analytics manager.
        AmazonLabelSetVerifyDialog_MembersInjector.injectPresenter(instance, DaggerAppComponent.HomeActivitySubcomponentImpl.homePresenterOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        AmazonLabelSetVerifyDialog_MembersInjector.injectPreferenceStore(instance, (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        AmazonLabelSetVerifyDialog_MembersInjector.injectProfileStore(instance, (ProfileStore) DaggerAppComponent.profileStoreProviderOf(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(AmazonLabelSetVerifyDialog dialog) {
        injectAmazonLabelSetVerifyDialog(dialog);
      }
    }

    private final class AmazonLabelSetVerifyDialogSubcomponentFactory
        implements HomeModule_AmazonVerifyFragment.AmazonLabelSetVerifyDialogSubcomponent.Factory {
      @Override
      public HomeModule_AmazonVerifyFragment.AmazonLabelSetVerifyDialogSubcomponent create(
          AmazonLabelSetVerifyDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new AmazonLabelSetVerifyDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * This dialog is bound under HomeModule_OrderVerifyFragment although its type is
     * OrderVerifyDialog. Renaming either side must keep the two matched.
     */
    private final class OrderVerifyDialogSubcomponentImpl
        implements HomeModule_OrderVerifyFragment.OrderVerifyDialogSubcomponent {
      private OrderVerifyDialogSubcomponentImpl(OrderVerifyDialog orderVerifyDialog) {
      }

      private OrderVerifyDialog injectOrderVerifyDialog(OrderVerifyDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance,
            DaggerAppComponent.HomeActivitySubcomponentImpl.dispatchingInjectorOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        // Uses the same presenter accessor and the same five dependencies as
        // AmazonLabelScanDialog. Keep the two lists in step if either dialog gains a field.
        OrderVerifyDialog_MembersInjector.injectPresenter(instance, DaggerAppComponent.HomeActivitySubcomponentImpl.homePresenterOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        OrderVerifyDialog_MembersInjector.injectPreferenceStore(instance, (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        OrderVerifyDialog_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) DaggerAppComponent.talradorRoomRepositoryProviderOf(DaggerAppComponent.this).get());
        OrderVerifyDialog_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        OrderVerifyDialog_MembersInjector.injectProfileStore(instance, (ProfileStore) DaggerAppComponent.profileStoreProviderOf(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(OrderVerifyDialog dialog) {
        injectOrderVerifyDialog(dialog);
      }
    }

    private final class OrderVerifyDialogSubcomponentFactory
        implements HomeModule_OrderVerifyFragment.OrderVerifyDialogSubcomponent.Factory {
      @Override
      public HomeModule_OrderVerifyFragment.OrderVerifyDialogSubcomponent create(
          OrderVerifyDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new OrderVerifyDialogSubcomponentImpl(dialog);
      }
    }

    private final class TrailerRequiredFragmentSubcomponentImpl
        implements HomeModule_TrailerRequiredFragment.TrailerRequiredFragmentSubcomponent {
      private TrailerRequiredFragmentSubcomponentImpl(TrailerRequiredFragment trailerRequiredFragment) {
      }

      /**
       * No android injector and no presenter are assigned to this fragment. Every field it gets is
       * an application-level store, repository or the web service.
       */
      private TrailerRequiredFragment injectTrailerRequiredFragment(
          TrailerRequiredFragment instance) {
        TrailerRequiredFragment_MembersInjector.injectWebService(instance, (WebService) DaggerAppComponent.webServiceProviderOf(DaggerAppComponent.this).get());
        TrailerRequiredFragment_MembersInjector.injectLocationStore(instance, (LocationStore) DaggerAppComponent.locationStoreProviderOf(DaggerAppComponent.this).get());
        TrailerRequiredFragment_MembersInjector.injectPreferenceStore(instance, (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        TrailerRequiredFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) DaggerAppComponent.talradorRoomRepositoryProviderOf(DaggerAppComponent.this).get());
        TrailerRequiredFragment_MembersInjector.injectProfileStore(instance, (ProfileStore) DaggerAppComponent.profileStoreProviderOf(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(TrailerRequiredFragment fragment) {
        injectTrailerRequiredFragment(fragment);
      }
    }

    private final class TrailerRequiredFragmentSubcomponentFactory
        implements HomeModule_TrailerRequiredFragment.TrailerRequiredFragmentSubcomponent.Factory {
      @Override
      public HomeModule_TrailerRequiredFragment.TrailerRequiredFragmentSubcomponent create(
          TrailerRequiredFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TrailerRequiredFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * This fragment gets only a presenter, and no android injector. Any child it hosts cannot be
     * injected through this method.
     */
    private final class LargeVehicleWarningFragmentSubcomponentImpl
        implements HomeModule_LargeVehicleWarningFragment.LargeVehicleWarningFragmentSubcomponent {
      private LargeVehicleWarningFragmentSubcomponentImpl(
          LargeVehicleWarningFragment largeVehicleWarningFragment) {
      }

      private LargeVehicleWarningFragment injectLargeVehicleWarningFragment(
          LargeVehicleWarningFragment instance) {
        // The presenter here comes through presenterDependency(...).get() with a cast to
        // HomeContract.Presenter. The scan and verify dialogs use homePresenterOf instead, so
        // changing either accessor can change which presenter object a screen receives.
        LargeVehicleWarningFragment_MembersInjector.injectPresenter(instance, (HomeContract.Presenter) DaggerAppComponent.HomeActivitySubcomponentImpl.presenterDependency(DaggerAppComponent.HomeActivitySubcomponentImpl.this).get());
        return instance;
      }

      @Override
      public void inject(LargeVehicleWarningFragment fragment) {
        injectLargeVehicleWarningFragment(fragment);
      }
    }

    private final class LargeVehicleWarningFragmentSubcomponentFactory
        implements HomeModule_LargeVehicleWarningFragment.LargeVehicleWarningFragmentSubcomponent.Factory {
      @Override
      public HomeModule_LargeVehicleWarningFragment.LargeVehicleWarningFragmentSubcomponent create(
          LargeVehicleWarningFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LargeVehicleWarningFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MapFullScreenViewSubcomponentImpl
        implements HomeModule_MapFullScreenView.MapFullScreenViewSubcomponent {
      private MapFullScreenViewSubcomponentImpl(MapFullScreenView mapFullScreenView) {
      }

      private MapFullScreenView injectMapFullScreenView(MapFullScreenView instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance,
            DaggerAppComponent.HomeActivitySubcomponentImpl.dispatchingInjectorOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        // RouteStore is read through getRoute rather than a ...ProviderOf accessor like the other
        // stores. Of all the screens in this subcomponent, only this view is given a RouteStore.
        MapFullScreenView_MembersInjector.injectRouteStore(instance, (RouteStore) DaggerAppComponent.getRoute(DaggerAppComponent.this).get());
        MapFullScreenView_MembersInjector.injectProfileStore(instance, (ProfileStore) DaggerAppComponent.profileStoreProviderOf(DaggerAppComponent.this).get());
        MapFullScreenView_MembersInjector.injectPreferenceStore(instance, (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(MapFullScreenView view) {
        injectMapFullScreenView(view);
      }
    }

    private final class MapFullScreenViewSubcomponentFactory
        implements HomeModule_MapFullScreenView.MapFullScreenViewSubcomponent.Factory {
      @Override
      public HomeModule_MapFullScreenView.MapFullScreenViewSubcomponent create(
          MapFullScreenView view) {
        Preconditions.checkNotNull(view);
        return new MapFullScreenViewSubcomponentImpl(view);
      }
    }

    /**
     * The dispatching injector plus three application-level dependencies are set here. No
     * presenter is given to this fragment.
     */
    private final class RouteOverviewFragmentSubcomponentImpl
        implements HomeModule_RouteOverviewFragment.RouteOverviewFragmentSubcomponent {
      private RouteOverviewFragmentSubcomponentImpl(
          RouteOverviewFragment routeOverviewFragment) {
      }

      private RouteOverviewFragment injectRouteOverviewFragment(RouteOverviewFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance,
            DaggerAppComponent.HomeActivitySubcomponentImpl.dispatchingInjectorOf(DaggerAppComponent.HomeActivitySubcomponentImpl.this));
        RouteOverviewFragment_MembersInjector.injectPreferenceStore(instance, (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        RouteOverviewFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        RouteOverviewFragment_MembersInjector.injectProfileStore(instance, (ProfileStore) DaggerAppComponent.profileStoreProviderOf(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(RouteOverviewFragment fragment) {
        injectRouteOverviewFragment(fragment);
      }
    }
  }
}
