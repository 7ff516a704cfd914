package com.talrador.drive.android.app.di;

import android.app.Application;

import com.apollographql.apollo3.ApolloClient;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.notification.TalradorNotificationActionReceiver;
import com.talrador.drive.android.app.data.remote.service.WebService;
import com.talrador.drive.android.app.home.HomeActivity;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.home.HomeFragment;
import com.talrador.drive.android.app.home.HomeFragment_MembersInjector;
import com.talrador.drive.android.app.home.HomeModule_AllDeliveriesFragment;
import com.talrador.drive.android.app.home.HomeModule_AmazonScanFragment;
import com.talrador.drive.android.app.home.HomeModule_ConsolidationDetailsFragment;
import com.talrador.drive.android.app.home.HomeModule_GigDetailsFragment;
import com.talrador.drive.android.app.home.HomeModule_GigPhotoFragment;
import com.talrador.drive.android.app.home.HomeModule_HomeFragment;
import com.talrador.drive.android.app.home.HomeModule_LabelSetWarningBottomSheetFragment;
import com.talrador.drive.android.app.login.LoginActivity;
import com.talrador.drive.android.app.photo.AmazonScanFragment;
import com.talrador.drive.android.app.photo.AmazonScanFragment_MembersInjector;
import com.talrador.drive.android.app.photo.GigPhotoFragment;
import com.talrador.drive.android.app.photo.GigPhotoFragment_MembersInjector;
import com.talrador.drive.android.app.service.ActiveTrackingService;
import com.talrador.drive.android.app.service.BlockGeofenceBroadcastReceiver;
import com.talrador.drive.android.app.service.FcmListenerService;
import com.talrador.drive.android.app.service.LocationService;
import com.talrador.drive.android.app.splash.SplashActivity;
import com.talrador.drive.android.app.splash.SplashActivity_MembersInjector;
import com.talrador.drive.android.app.splash.SplashContract;
import com.talrador.drive.android.app.splash.SplashFragment;
import com.talrador.drive.android.app.splash.SplashFragment_Factory;
import com.talrador.drive.android.app.splash.SplashFragment_MembersInjector;
import com.talrador.drive.android.app.splash.SplashModule_SplashFragment;
import com.talrador.drive.android.app.splash.SplashPresenter_Factory;
import com.talrador.drive.android.app.views.AllDeliveriesFragment;
import com.talrador.drive.android.app.views.ConsolidationDetailDialog;
import com.talrador.drive.android.app.views.ConsolidationDetailDialog_MembersInjector;
import com.talrador.drive.android.app.views.GigDetailDialog;
import com.talrador.drive.android.app.views.GigDetailDialog_MembersInjector;
import com.talrador.drive.android.app.views.LabelSetWarningBottomSheetFragment;
import com.talrador.drive.android.app.views.LabelSetWarningBottomSheetFragment_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds the app-wide providers and the factories for each activity, service and
 * receiver in the dispatch map. Each factory builds one short-lived subcomponent per instance, and
 * that subcomponent reads the shared stores and clients back from here.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider activeTrackingServiceSubcomponentFactoryProvider;

  private Provider applicationProvider;

  private Provider blockGeofenceBroadcastReceiverSubcomponentFactoryProvider;

  private Provider fcmListenerServiceSubcomponentFactoryProvider;

  private Provider homeActivitySubcomponentFactoryProvider;

  private Provider locationServiceSubcomponentFactoryProvider;

  private Provider loginActivitySubcomponentFactoryProvider;

  private Provider analyticsManagerProvider;

  private Provider apolloClientProvider;

  private Provider locationStoreProvider;

  private Provider contextProvider;

  private Provider profileStoreProvider;

  private Provider talradorRoomRepositoryProvider;

  private Provider routeStoreProvider;

  private Provider preferenceStoreProvider;

  private Provider webServiceProvider;

  private Provider talradorNotificationActionReceiverSubcomponentFactoryProvider;

  private Provider splashActivitySubcomponentFactoryProvider;

  private Provider talradorDatabaseProvider;

  private final Application application;

  private final class ActiveTrackingServiceFactory
      implements ServiceBindingModule_ActiveTrackingService$app_rlsRelease
          .ActiveTrackingServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent
        create(ActiveTrackingService activeTrackingService) {
      // checkNotNull throws NullPointerException on a null argument before any subcomponent is
      // built. The same check guards every factory in this class.
      Preconditions.checkNotNull(activeTrackingService);
      return new ActiveTrackingServiceComponent(activeTrackingService);
    }
  }

  private final class TalradorNotificationActionReceiverFactory
      implements ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease
          .TalradorNotificationActionReceiverSubcomponent.Factory {
    @Override
    public ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease
        .TalradorNotificationActionReceiverSubcomponent
        create(TalradorNotificationActionReceiver talradorNotificationActionReceiver) {
      Preconditions.checkNotNull(talradorNotificationActionReceiver);
      return new TalradorNotificationActionReceiverComponent(talradorNotificationActionReceiver);
    }
  }

  private final class FcmListenerServiceFactory
      implements ServiceBindingModule_FcmListenerService$app_rlsRelease
          .FcmListenerServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent
        create(FcmListenerService fcmListenerService) {
      Preconditions.checkNotNull(fcmListenerService);
      return new FcmListenerServiceComponent(fcmListenerService);
    }
  }

  private final class LocationServiceFactory
      implements ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent
          .Factory {
    @Override
    public ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent create(
        LocationService locationService) {
      Preconditions.checkNotNull(locationService);
      return new LocationServiceComponent(locationService);
    }
  }

  /**
   * One subcomponent per HomeActivity instance. Its nested factories build a separate, short-lived
   * subcomponent for each fragment or dialog being injected.
   */
  private final class HomeActivitySubcomponentImpl
      implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent {
    private Provider collectPackagesFragmentFactory;

    private Provider analyticsManagerProvider;

    private Provider apolloClientProvider;

    private Provider locationStoreProvider;

    private Provider profileStoreProvider;

    private Provider talradorRoomRepositoryProvider;

    private Provider preferenceStoreProvider;

    private Provider webServiceProvider;

    private Provider androidInjectorProvider;

    private Provider consolidationDetailDialogFactory;

    private final class LabelSetWarningBottomSheetFragmentSubcomponentImpl
        implements HomeModule_LabelSetWarningBottomSheetFragment
            .LabelSetWarningBottomSheetFragmentSubcomponent {
      /**
       * The fragment passed to the constructor is not kept. Members are set only when inject is
       * called.
       */
      private LabelSetWarningBottomSheetFragmentSubcomponentImpl(
          LabelSetWarningBottomSheetFragment labelSetWarningBottomSheetFragment) {
      }

      private LabelSetWarningBottomSheetFragment injectLabelSetWarningBottomSheetFragment(
          LabelSetWarningBottomSheetFragment labelSetWarningBottomSheetFragment) {
        // The providers are raw, so each result is cast. A binding of another type fails here with
        // ClassCastException when inject runs, not earlier.
        LabelSetWarningBottomSheetFragment_MembersInjector.injectPreferenceStore(
            labelSetWarningBottomSheetFragment,
            (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        return labelSetWarningBottomSheetFragment;
      }

      @Override
      public void inject(LabelSetWarningBottomSheetFragment labelSetWarningBottomSheetFragment) {
        injectLabelSetWarningBottomSheetFragment(labelSetWarningBottomSheetFragment);
      }
    }

    private final class LabelSetWarningBottomSheetFragmentSubcomponentFactory
        implements HomeModule_LabelSetWarningBottomSheetFragment
            .LabelSetWarningBottomSheetFragmentSubcomponent.Factory {
      @Override
      public HomeModule_LabelSetWarningBottomSheetFragment.LabelSetWarningBottomSheetFragmentSubcomponent
          create(LabelSetWarningBottomSheetFragment arg) {
        Preconditions.checkNotNull(arg);
        return new LabelSetWarningBottomSheetFragmentSubcomponentImpl(arg);
      }
    }

    private final class AmazonScanFragmentSubcomponentImpl
        implements HomeModule_AmazonScanFragment.AmazonScanFragmentSubcomponent {
      private AmazonScanFragmentSubcomponentImpl(AmazonScanFragment amazonScanFragment) {
      }

      private AmazonScanFragment injectAmazonScanFragment(AmazonScanFragment amazonScanFragment) {
        AmazonScanFragment_MembersInjector.injectPreferenceStore(
            amazonScanFragment,
            (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        AmazonScanFragment_MembersInjector.injectTalradorRoomRepository(
            amazonScanFragment,
            (TalradorRoomRepository) DaggerAppComponent.talradorRoomRepositoryProviderOf(DaggerAppComponent.this).get());
        AmazonScanFragment_MembersInjector.injectLocationStore(
            amazonScanFragment,
            (LocationStore) DaggerAppComponent.locationStoreProviderOf(DaggerAppComponent.this).get());
        return amazonScanFragment;
      }

      @Override
      public void inject(AmazonScanFragment amazonScanFragment) {
        injectAmazonScanFragment(amazonScanFragment);
      }
    }

    private final class AmazonScanFragmentSubcomponentFactory
        implements HomeModule_AmazonScanFragment.AmazonScanFragmentSubcomponent.Factory {
      @Override
      public HomeModule_AmazonScanFragment.AmazonScanFragmentSubcomponent create(
          AmazonScanFragment arg) {
        Preconditions.checkNotNull(arg);
        return new AmazonScanFragmentSubcomponentImpl(arg);
      }
    }

    private final class GigPhotoFragmentSubcomponentImpl
        implements HomeModule_GigPhotoFragment.GigPhotoFragmentSubcomponent {
      private GigPhotoFragmentSubcomponentImpl(GigPhotoFragment gigPhotoFragment) {
      }

      private GigPhotoFragment injectGigPhotoFragment(GigPhotoFragment gigPhotoFragment) {
        GigPhotoFragment_MembersInjector.injectPreferenceStore(
            gigPhotoFragment,
            (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        GigPhotoFragment_MembersInjector.injectTalradorRoomRepository(
            gigPhotoFragment,
            (TalradorRoomRepository) DaggerAppComponent.talradorRoomRepositoryProviderOf(DaggerAppComponent.this).get());
        GigPhotoFragment_MembersInjector.injectAnalyticsManager(
            gigPhotoFragment,
            (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        GigPhotoFragment_MembersInjector.injectLocationStore(
            gigPhotoFragment,
            (LocationStore) DaggerAppComponent.locationStoreProviderOf(DaggerAppComponent.this).get());
        return gigPhotoFragment;
      }

      @Override
      public void inject(GigPhotoFragment gigPhotoFragment) {
        injectGigPhotoFragment(gigPhotoFragment);
      }
    }

    private final class GigPhotoFragmentSubcomponentFactory
        implements HomeModule_GigPhotoFragment.GigPhotoFragmentSubcomponent.Factory {
      @Override
      public HomeModule_GigPhotoFragment.GigPhotoFragmentSubcomponent create(GigPhotoFragment arg) {
        Preconditions.checkNotNull(arg);
        return new GigPhotoFragmentSubcomponentImpl(arg);
      }
    }

    private final class AllDeliveriesFragmentSubcomponentImpl
        implements HomeModule_AllDeliveriesFragment.AllDeliveriesFragmentSubcomponent {
      private AllDeliveriesFragmentSubcomponentImpl(AllDeliveriesFragment allDeliveriesFragment) {
      }

      private AllDeliveriesFragment injectAllDeliveriesFragment(
          AllDeliveriesFragment allDeliveriesFragment) {
        // Home-screen fragments receive the activity subcomponent's injector. Anything they inject
        // in turn is resolved against the bindings of HomeActivitySubcomponentImpl, not the root
        // component.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            allDeliveriesFragment, dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
        return allDeliveriesFragment;
      }

      @Override
      public void inject(AllDeliveriesFragment allDeliveriesFragment) {
        injectAllDeliveriesFragment(allDeliveriesFragment);
      }
    }

    private final class AllDeliveriesFragmentSubcomponentFactory
        implements HomeModule_AllDeliveriesFragment.AllDeliveriesFragmentSubcomponent.Factory {
      @Override
      public HomeModule_AllDeliveriesFragment.AllDeliveriesFragmentSubcomponent create(
          AllDeliveriesFragment arg) {
        Preconditions.checkNotNull(arg);
        return new AllDeliveriesFragmentSubcomponentImpl(arg);
      }
    }

    private final class GigDetailDialogSubcomponentImpl
        implements HomeModule_GigDetailsFragment.GigDetailDialogSubcomponent {
      private GigDetailDialogSubcomponentImpl(GigDetailDialog gigDetailDialog) {
      }

      private GigDetailDialog injectGigDetailDialog(GigDetailDialog gigDetailDialog) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            gigDetailDialog, dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
        GigDetailDialog_MembersInjector.injectWebService(
            gigDetailDialog,
            (WebService) DaggerAppComponent.webServiceProviderOf(DaggerAppComponent.this).get());
        GigDetailDialog_MembersInjector.injectAnalyticsManager(
            gigDetailDialog,
            (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        return gigDetailDialog;
      }

      @Override
      public void inject(GigDetailDialog gigDetailDialog) {
        injectGigDetailDialog(gigDetailDialog);
      }
    }

    private final class GigDetailDialogSubcomponentFactory
        implements HomeModule_GigDetailsFragment.GigDetailDialogSubcomponent.Factory {
      @Override
      public HomeModule_GigDetailsFragment.GigDetailDialogSubcomponent create(GigDetailDialog arg) {
        Preconditions.checkNotNull(arg);
        return new GigDetailDialogSubcomponentImpl(arg);
      }
    }

    private final class ConsolidationDetailDialogSubcomponentImpl
        implements HomeModule_ConsolidationDetailsFragment.ConsolidationDetailDialogSubcomponent {
      private ConsolidationDetailDialogSubcomponentImpl(
          ConsolidationDetailDialog consolidationDetailDialog) {
      }

      private ConsolidationDetailDialog injectConsolidationDetailDialog(
          ConsolidationDetailDialog consolidationDetailDialog) {
        // This dialog uses the AppCompat dialog members injector, while GigDetailDialog and
        // AllDeliveriesFragment use the DaggerDialogFragment one. The members injector must match
        // the dagger.android base class the view extends, or the call does not compile.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
            consolidationDetailDialog, dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
        ConsolidationDetailDialog_MembersInjector.injectWebService(
            consolidationDetailDialog,
            (WebService) DaggerAppComponent.webServiceProviderOf(DaggerAppComponent.this).get());
        ConsolidationDetailDialog_MembersInjector.injectLocationStore(
            consolidationDetailDialog,
            (LocationStore) DaggerAppComponent.locationStoreProviderOf(DaggerAppComponent.this).get());
        ConsolidationDetailDialog_MembersInjector.injectRouteStore(
            consolidationDetailDialog,
            (RouteStore) DaggerAppComponent.routeStoreProviderOf(DaggerAppComponent.this).get());
        ConsolidationDetailDialog_MembersInjector.injectProfileStore(
            consolidationDetailDialog,
            (ProfileStore) DaggerAppComponent.profileStoreProviderOf(DaggerAppComponent.this).get());
        ConsolidationDetailDialog_MembersInjector.injectPreferenceStore(
            consolidationDetailDialog,
            (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        ConsolidationDetailDialog_MembersInjector.injectAnalyticsManager(
            consolidationDetailDialog,
            (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        return consolidationDetailDialog;
      }

      @Override
      public void inject(ConsolidationDetailDialog consolidationDetailDialog) {
        injectConsolidationDetailDialog(consolidationDetailDialog);
      }
    }

    private final class ConsolidationDetailDialogSubcomponentFactory
        implements HomeModule_ConsolidationDetailsFragment
                .ConsolidationDetailDialogSubcomponent
                .Factory {
      @Override
      public HomeModule_ConsolidationDetailsFragment.ConsolidationDetailDialogSubcomponent create(
          ConsolidationDetailDialog arg) {
        Preconditions.checkNotNull(arg);
        return new ConsolidationDetailDialogSubcomponentImpl(arg);
      }
    }

    private final class HomeFragmentSubcomponentImpl
        implements HomeModule_HomeFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment homeFragment) {
      }

      private HomeFragment injectHomeFragment(HomeFragment homeFragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            homeFragment, dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
        // The presenter comes from the activity subcomponent, not the root component. The shared
        // stores and clients below come from DaggerAppComponent.
        HomeFragment_MembersInjector.injectPresenter(
            homeFragment,
            (HomeContract.Presenter) presenterProviderOf(HomeActivitySubcomponentImpl.this).get());
        HomeFragment_MembersInjector.injectPreferenceStore(
            homeFragment,
            (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        HomeFragment_MembersInjector.injectTalradorRoomRepository(
            homeFragment,
            (TalradorRoomRepository) DaggerAppComponent.talradorRoomRepositoryProviderOf(DaggerAppComponent.this).get());
        HomeFragment_MembersInjector.injectRouteStore(
            homeFragment,
            (RouteStore) DaggerAppComponent.routeStoreProviderOf(DaggerAppComponent.this).get());
        HomeFragment_MembersInjector.injectLocationStore(
            homeFragment,
            (LocationStore) DaggerAppComponent.locationStoreProviderOf(DaggerAppComponent.this).get());
        HomeFragment_MembersInjector.injectProfileStore(
            homeFragment,
            (ProfileStore) DaggerAppComponent.profileStoreProviderOf(DaggerAppComponent.this).get());
        // The notification manager is obtained from the activity subcomponent, unlike the stores
        // around it.
        HomeFragment_MembersInjector.injectTalradorNotificationManager(
            homeFragment, talradorNotificationManagerOf(HomeActivitySubcomponentImpl.this));
        HomeFragment_MembersInjector.injectAnalyticsManager(
            homeFragment,
            (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        HomeFragment_MembersInjector.injectApolloClient(
            homeFragment,
            (ApolloClient) DaggerAppComponent.apolloClientProviderOf(DaggerAppComponent.this).get());
        return homeFragment;
      }

      @Override
      public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
      }
    }

    private final class HomeFragmentSubcomponentFactory
        implements HomeModule_HomeFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public HomeModule_HomeFragment.HomeFragmentSubcomponent create(HomeFragment arg) {
        Preconditions.checkNotNull(arg);
        return new HomeFragmentSubcomponentImpl(arg);
      }
    }
  }

  private final class HomeActivityFactory
      implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent
          .Factory {
    @Override
    public ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent
    create(HomeActivity homeActivity) {
      Preconditions.checkNotNull(homeActivity);
      return new HomeActivitySubcomponentImpl(homeActivity);
    }
  }

  /**
   * One subcomponent per SplashActivity instance. The shared presenter lives here, so it lives
   * exactly as long as this subcomponent.
   */
  private final class SplashActivitySubcomponentImpl
      implements ActivityBindingModule_SplashActivity$app_rlsRelease.SplashActivitySubcomponent {
    private Provider splashFragmentFactory;

    private Provider splashPresenterProvider;

    /**
     * initialize must run before any inject call, because injection reads both
     * splashFragmentFactory and splashPresenterProvider.
     */
    private SplashActivitySubcomponentImpl(SplashActivity splashActivity) {
      initialize(splashActivity);
    }

    // Accessors used by the nested fragment subcomponent.
    static Provider getProvider(SplashActivitySubcomponentImpl component) {
      return component.splashPresenterProvider;
    }

    static DispatchingAndroidInjector getInjector(SplashActivitySubcomponentImpl component) {
      return component.getDispatchingAndroidInjectorOfObject();
    }

    private DispatchingAndroidInjector getDispatchingAndroidInjectorOfObject() {
      // The second map, keyed by class name, is always empty here, so lookups depend only on the
      // class-keyed map. Every call builds a new injector and a new map.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Builds a new map on every call. It has nine entries: the eight activity, service and
     * receiver factories from the root component plus SplashFragment. Keys are the exact classes
     * being injected, so a class not listed here has no factory in this injector. When an entry is
     * added or removed, change the capacity given to newMapBuilder to match.
     */
    private Map getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.newMapBuilder(9)
          .put(LoginActivity.class,
              DaggerAppComponent.loginActivityFactoryProviderOf(DaggerAppComponent.this))
          .put(SplashActivity.class,
              DaggerAppComponent.splashActivityFactoryProviderOf(DaggerAppComponent.this))
          .put(HomeActivity.class,
              DaggerAppComponent.homeActivityFactoryProviderOf(DaggerAppComponent.this))
          .put(LocationService.class,
              DaggerAppComponent.locationServiceFactoryProviderOf(DaggerAppComponent.this))
          .put(FcmListenerService.class,
              DaggerAppComponent.fcmListenerServiceFactoryProviderOf(DaggerAppComponent.this))
          .put(TalradorNotificationActionReceiver.class,
              DaggerAppComponent.talradorNotificationActionReceiverFactoryProviderOf(DaggerAppComponent.this))
          .put(ActiveTrackingService.class,
              DaggerAppComponent.activeTrackingServiceFactoryProviderOf(DaggerAppComponent.this))
          .put(BlockGeofenceBroadcastReceiver.class,
              DaggerAppComponent.blockGeofenceBroadcastReceiverFactoryProviderOf(DaggerAppComponent.this))
          .put(SplashFragment.class, splashFragmentFactory)
          .build();
    }

    /**
     * The fragment is built and injected here directly, not through
     * SplashFragmentSubcomponentImpl. Both injectSplashFragment methods set the same four members
     * and must be kept in step.
     */
    private SplashFragment createSplashFragment() {
      return injectSplashFragment(SplashFragment_Factory.newInstance());
    }

    private void initialize(SplashActivity splashActivity) {
      // This provider does not cache: every get() returns a new factory. Only the presenter below
      // is shared.
      splashFragmentFactory = new Provider() {
        @Override
        public SplashModule_SplashFragment.SplashFragmentSubcomponent.Factory get() {
          return new SplashFragmentSubcomponentFactoryImpl();
        }
      };
      // DoubleCheck keeps the first presenter it builds. Within one SplashActivity subcomponent,
      // the activity, the fragment built in createSplashFragment and any fragment injected through
      // SplashFragmentSubcomponentImpl all get the same presenter instance. A new SplashActivity
      // subcomponent gets a new presenter.
      splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create());
    }

    /**
     * The fragment is created and fully injected while the activity itself is being injected. Both
     * get their presenter from splashPresenterProvider, so they hold one shared instance.
     */
    private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          splashActivity, getDispatchingAndroidInjectorOfObject());
      SplashActivity_MembersInjector.injectSplashPresenter(
          splashActivity, (SplashContract.Presenter) splashPresenterProvider.get());
      SplashActivity_MembersInjector.injectSplashFragment(splashActivity, createSplashFragment());
      return splashActivity;
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      SplashFragment_MembersInjector.injectPreferenceStore(
          instance,
          (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
      SplashFragment_MembersInjector.injectTalradorRoomRepository(
          instance,
          (TalradorRoomRepository) DaggerAppComponent.talradorRoomRepositoryProviderOf(DaggerAppComponent.this).get());
      SplashFragment_MembersInjector.injectPresenter(
          instance, (SplashContract.Presenter) splashPresenterProvider.get());
      SplashFragment_MembersInjector.injectAnalyticsManager(
          instance,
          (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    private final class SplashFragmentSubcomponentImpl
        implements SplashModule_SplashFragment.SplashFragmentSubcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragment splashFragment) {
      }

      private SplashFragment injectSplashFragment(SplashFragment splashFragment) {
        // getInjector builds a new DispatchingAndroidInjector from this activity subcomponent's
        // map for each fragment, so the fragment can inject its own children through it.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            splashFragment, SplashActivitySubcomponentImpl.getInjector(SplashActivitySubcomponentImpl.this));
        SplashFragment_MembersInjector.injectPreferenceStore(
            splashFragment,
            (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        SplashFragment_MembersInjector.injectTalradorRoomRepository(
            splashFragment,
            (TalradorRoomRepository) DaggerAppComponent.talradorRoomRepositoryProviderOf(DaggerAppComponent.this).get());
        // This uses the same DoubleCheck provider as the activity, so this fragment shares the
        // activity's presenter.
        SplashFragment_MembersInjector.injectPresenter(
            splashFragment,
            (SplashContract.Presenter) SplashActivitySubcomponentImpl.getProvider(SplashActivitySubcomponentImpl.this).get());
        SplashFragment_MembersInjector.injectAnalyticsManager(
            splashFragment,
            (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        return splashFragment;
      }

      @Override
      public void inject(SplashFragment splashFragment) {
        injectSplashFragment(splashFragment);
      }
    }

    private final class SplashFragmentSubcomponentFactoryImpl
        implements SplashModule_SplashFragment.SplashFragmentSubcomponent.Factory {
      @Override
      public SplashModule_SplashFragment.SplashFragmentSubcomponent create(SplashFragment arg) {
        Preconditions.checkNotNull(arg);
        return new SplashFragmentSubcomponentImpl(arg);
      }
    }
  }

  private final class SplashActivityFactory
      implements ActivityBindingModule_SplashActivity$app_rlsRelease.SplashActivitySubcomponent
          .Factory {
    @Override
    public ActivityBindingModule_SplashActivity$app_rlsRelease.SplashActivitySubcomponent create(
        SplashActivity splashActivity) {
      Preconditions.checkNotNull(splashActivity);
      return new SplashActivitySubcomponentImpl(splashActivity);
    }
  }

  /**
   * One subcomponent per LoginActivity instance. Its providers are all assigned once, in
   * initializeProviders during construction.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivityBindingModule_LoginActivity$app_rlsRelease.LoginActivitySubcomponent {

    private Provider idvHelperFragmentFactory;

    private Provider mfaFragmentFactory;

    private Provider facialVerificationResultFragmentFactory;

    private Provider envFragmentProvider;

    private Provider debugFragmentFactory;

    private Provider pleaseWaitDialogFactory;

    private Provider permissionFragmentFactory;

    private Provider loginFragmentFactory;

    private Provider loginPresenterProvider;

    private Provider debugPresenterFactory;

    private Provider locationProvider;

    private Provider clientProvider;

    private Provider contextProvider;

    private Provider analyticsProvider;

    private Provider factoryProvider;

    private Provider presenterProvider;

    private Provider permissionPresenterProvider;

    private Provider debugPresenterProvider;

    private LoginActivitySubcomponentImpl(LoginActivity instance) {
      initializeProviders(instance);
    }

    /**
     * These static accessors let nested classes read providers that are private to this
     * subcomponent.
     */
    static Provider debugPresenterProviderOf(LoginActivitySubcomponentImpl component) {
      return component.debugPresenterProvider;
    }

    static Provider analyticsProviderOf(LoginActivitySubcomponentImpl component) {
      return component.analyticsProvider;
    }
  }
}
