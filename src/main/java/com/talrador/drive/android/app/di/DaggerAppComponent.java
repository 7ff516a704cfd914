package com.talrador.drive.android.app.di;

import android.app.Application;

import androidx.work.WorkerFactory;
import com.google.android.gms.common.api.GoogleApiClient;
import com.talrador.drive.android.app.TalradorApplication;
import com.talrador.drive.android.app.TalradorApplication_MembersInjector;
import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.NotificationPreferenceModule;
import com.talrador.drive.android.app.data.local.NotificationPreferenceModule_ProvideNotificationPreferenceStoreFactory;
import com.talrador.drive.android.app.data.local.PreferenceModule;
import com.talrador.drive.android.app.data.local.PreferenceModule_ProvideSharedPreferencesFactory;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileModule;
import com.talrador.drive.android.app.data.local.ProfileModule_ProvideProfileStoreFactory;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.RoomModule;
import com.talrador.drive.android.app.data.local.RoomModule_ProvideTalradorDatabaseFactory;
import com.talrador.drive.android.app.data.local.RouteModule;
import com.talrador.drive.android.app.data.local.RouteModule_ProvideRouteFactory;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.notification.TalradorNotificationActionReceiver;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager_Factory;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager_MembersInjector;
import com.talrador.drive.android.app.data.remote.service.TrackingWebService;
import com.talrador.drive.android.app.data.remote.service.WebService;
import com.talrador.drive.android.app.di.network.NetworkModule;
import com.talrador.drive.android.app.di.network.NetworkModule_ProvideAnalyticsWebServiceFactory;
import com.talrador.drive.android.app.di.network.NetworkModule_ProvideApolloClientFactory;
import com.talrador.drive.android.app.di.network.NetworkModule_ProvideApolloRequestInterceptorFactory;
import com.talrador.drive.android.app.di.network.NetworkModule_ProvideApolloResponseInterceptorFactory;
import com.talrador.drive.android.app.di.network.NetworkModule_ProvideGsonFactory;
import com.talrador.drive.android.app.di.network.NetworkModule_ProvideHttpCacheFactory;
import com.talrador.drive.android.app.di.network.NetworkModule_ProvideLoggingInterceptorFactory;
import com.talrador.drive.android.app.di.network.NetworkModule_ProvideOkhttpClientFactory;
import com.talrador.drive.android.app.di.network.NetworkModule_ProvideRequestInterceptorFactory;
import com.talrador.drive.android.app.di.network.NetworkModule_ProvideResponseInterceptorFactory;
import com.talrador.drive.android.app.di.network.NetworkModule_ProvideRetrofitFactory;
import com.talrador.drive.android.app.di.network.NetworkModule_ProvideSchedulingWebServiceFactory;
import com.talrador.drive.android.app.di.network.NetworkModule_ProvideTrackingWebServiceFactory;
import com.talrador.drive.android.app.di.network.NetworkModule_ProvideWebServiceFactory;
import com.talrador.drive.android.app.home.HomeActivity;
import com.talrador.drive.android.app.login.LoginActivity;
import com.talrador.drive.android.app.service.ActiveTrackingService;
import com.talrador.drive.android.app.service.ActiveTrackingService_MembersInjector;
import com.talrador.drive.android.app.service.BlockGeofenceBroadcastReceiver;
import com.talrador.drive.android.app.service.BlockGeofenceBroadcastReceiver_MembersInjector;
import com.talrador.drive.android.app.service.FcmListenerService;
import com.talrador.drive.android.app.service.LocationService;
import com.talrador.drive.android.app.splash.SplashActivity;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root object graph for the app. It owns one scoped instance of each network, storage, location
 * and analytics dependency. It hands those to per-entry-point subcomponents through the static
 * access methods below. Every provider is assigned exactly once, in initialize, and nothing here
 * reassigns them afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
  private final Application application;

  /**
   * The eight factory providers from here down to blockGeofenceBroadcastReceiverFactoryProvider
   * are not scoped. Each get() returns a new subcomponent factory object, which holds no state of
   * its own.
   */
  private Provider loginActivityFactoryProvider;

  private Provider splashActivityFactoryProvider;

  private Provider homeActivityFactoryProvider;

  private Provider locationServiceFactoryProvider;

  private Provider fcmListenerServiceFactoryProvider;

  private Provider talradorNotificationActionReceiverFactoryProvider;

  private Provider activeTrackingServiceFactoryProvider;

  private Provider blockGeofenceBroadcastReceiverFactoryProvider;

  /**
   * The providers from here down are wrapped with DoubleCheck in initialize. The first get() runs
   * the module method, and every later get(), from any thread, returns that same object.
   */
  private Provider provideGsonProvider;

  private Provider applicationProvider;

  private Provider provideHttpCacheProvider;

  private Provider provideLoggingInterceptorProvider;

  private Provider provideSharedPreferencesProvider;

  private Provider provideRequestInterceptorProvider;

  private Provider provideResponseInterceptorProvider;

  private Provider provideOkhttpClientProvider;

  private Provider provideRetrofitProvider;

  private Provider provideWebServiceProvider;

  private Provider provideTalradorDatabaseProvider;

  private Provider provideProfileStoreProvider;

  private Provider provideAnalyticsWebServiceProvider;

  private Provider provideLocationStoreProvider;

  private Provider provideAnalyticsManagerProvider;

  private Provider provideCustomWorkerFactoryProvider;

  private Provider provideNotificationPreferenceStoreProvider;

  private Provider provideTrackingWebServiceProvider;

  private Provider provideSchedulingWebServiceProvider;

  private Provider providesFusedLocationProviderClientProvider;

  private Provider provideRouteProvider;

  private Provider provideApolloRequestInterceptorProvider;

  private Provider provideApolloResponseInterceptorProvider;

  private Provider provideApolloClientProvider;

  private Provider provideGoogleApiClientProvider;

  private DaggerAppComponent(
      NetworkModule networkModuleParam,
      PreferenceModule preferenceModuleParam,
      RoomModule roomModuleParam,
      NotificationPreferenceModule notificationPreferenceModuleParam,
      LocationModule locationModuleParam,
      RouteModule routeModuleParam,
      ProfileModule profileModuleParam,
      AnalyticsModule analyticsModuleParam,
      WorkerFactoryModule workerFactoryModuleParam,
      Application applicationParam) {
    this.application = applicationParam;
    // Only wiring happens here. No module method runs until some provider's get() is called, so
    // building the component is cheap and creates no network client or database.
    initialize(
        networkModuleParam,
        preferenceModuleParam,
        roomModuleParam,
        notificationPreferenceModuleParam,
        locationModuleParam,
        routeModuleParam,
        profileModuleParam,
        analyticsModuleParam,
        workerFactoryModuleParam,
        applicationParam);
  }

  /**
   * Entry point for creating the component. The builder requires an Application; each module is
   * optional and default-constructed when absent.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Injects the Android injector and the WorkManager worker factory into the application. See
   * injectTalradorApplication for what this forces into existence.
   */
  @Override
  public void inject(TalradorApplication instance) {
    injectTalradorApplication(instance);
  }

  // Accessors the subcomponents use to reach this component's state.
  static Provider accessActiveTrackingServiceFactoryProvider(DaggerAppComponent component) {
    return component.activeTrackingServiceFactoryProvider;
  }

  static Application accessApplication(DaggerAppComponent component) {
    return component.application;
  }

  static Provider accessApplicationProvider(DaggerAppComponent component) {
    return component.applicationProvider;
  }

  static Provider accessBlockGeofenceBroadcastReceiverFactoryProvider(DaggerAppComponent component) {
    return component.blockGeofenceBroadcastReceiverFactoryProvider;
  }

  static Provider accessFcmListenerServiceFactoryProvider(DaggerAppComponent component) {
    return component.fcmListenerServiceFactoryProvider;
  }

  static Provider accessHomeActivityFactoryProvider(DaggerAppComponent component) {
    return component.homeActivityFactoryProvider;
  }

  static Provider accessLocationServiceFactoryProvider(DaggerAppComponent component) {
    return component.locationServiceFactoryProvider;
  }

  static Provider accessLoginActivityFactoryProvider(DaggerAppComponent component) {
    return component.loginActivityFactoryProvider;
  }

  static Provider accessAnalyticsManagerProvider(DaggerAppComponent component) {
    return component.provideAnalyticsManagerProvider;
  }

  static Provider accessApolloClientProvider(DaggerAppComponent component) {
    return component.provideApolloClientProvider;
  }

  static Provider accessFusedLocationProviderClientProvider(DaggerAppComponent component) {
    return component.providesFusedLocationProviderClientProvider;
  }

  static Provider accessGoogleApiClientProvider(DaggerAppComponent component) {
    return component.provideGoogleApiClientProvider;
  }

  static Provider accessLocationStoreProvider(DaggerAppComponent component) {
    return component.provideLocationStoreProvider;
  }

  static Provider accessNotificationPreferenceStoreProvider(DaggerAppComponent component) {
    return component.provideNotificationPreferenceStoreProvider;
  }

  static Provider accessProfileStoreProvider(DaggerAppComponent component) {
    return component.provideProfileStoreProvider;
  }

  static Provider accessTalradorDatabaseProvider(DaggerAppComponent component) {
    return component.provideTalradorDatabaseProvider;
  }

  static Provider accessRouteProvider(DaggerAppComponent component) {
    return component.provideRouteProvider;
  }

  static Provider accessSchedulingWebServiceProvider(DaggerAppComponent component) {
    return component.provideSchedulingWebServiceProvider;
  }

  static Provider accessSharedPreferencesProvider(DaggerAppComponent component) {
    return component.provideSharedPreferencesProvider;
  }

  static Provider accessTrackingWebServiceProvider(DaggerAppComponent component) {
    return component.provideTrackingWebServiceProvider;
  }

  static Provider accessWebServiceProvider(DaggerAppComponent component) {
    return component.provideWebServiceProvider;
  }

  static Provider accessTalradorNotificationActionReceiverFactoryProvider(DaggerAppComponent component) {
    return component.talradorNotificationActionReceiverFactoryProvider;
  }

  static Provider accessSplashActivityFactoryProvider(DaggerAppComponent component) {
    return component.splashActivityFactoryProvider;
  }

  /**
   * Keyed by concrete class, so only these eight exact types can be injected through the
   * dispatching injector. The capacity of 8 matches the number of entries and should change with
   * them.
   */
  private Map getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.newMapBuilder(8)
        .put(LoginActivity.class, loginActivityFactoryProvider)
        .put(SplashActivity.class, splashActivityFactoryProvider)
        .put(HomeActivity.class, homeActivityFactoryProvider)
        .put(LocationService.class, locationServiceFactoryProvider)
        .put(FcmListenerService.class, fcmListenerServiceFactoryProvider)
        .put(TalradorNotificationActionReceiver.class, talradorNotificationActionReceiverFactoryProvider)
        .put(ActiveTrackingService.class, activeTrackingServiceFactoryProvider)
        .put(BlockGeofenceBroadcastReceiver.class, blockGeofenceBroadcastReceiverFactoryProvider)
        .build();
  }

  /**
   * Order matters in this method. Each Factory.create call captures the current value of the
   * provider fields passed to it, not the field itself. A provider must therefore be assigned
   * before any line that uses it, or the dependent factory would hold null and fail on its first
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final NetworkModule networkModuleParam,
      final PreferenceModule preferenceModuleParam,
      final RoomModule roomModuleParam,
      final NotificationPreferenceModule notificationPreferenceModuleParam,
      final LocationModule locationModuleParam,
      final RouteModule routeModuleParam,
      final ProfileModule profileModuleParam,
      final AnalyticsModule analyticsModuleParam,
      final WorkerFactoryModule workerFactoryModuleParam,
      final Application applicationParam) {
    // These anonymous providers read no component fields when created, so they may stay first. The
    // subcomponents they produce reach this component's singletons only at injection time, through
    // the access methods.
    this.loginActivityFactoryProvider =
        new Provider<ActivityBindingModule_LoginActivity$app_rlsRelease.LoginActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_LoginActivity$app_rlsRelease.LoginActivitySubcomponent.Factory get() {
            return new LoginActivitySubcomponentFactory();
          }
        };
    this.splashActivityFactoryProvider =
        new Provider<ActivityBindingModule_SplashActivity$app_rlsRelease.SplashActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_SplashActivity$app_rlsRelease.SplashActivitySubcomponent.Factory get() {
            return new SplashActivitySubcomponentFactory();
          }
        };
    this.homeActivityFactoryProvider =
        new Provider<ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent.Factory get() {
            return new HomeActivitySubcomponentFactory();
          }
        };
    this.locationServiceFactoryProvider =
        new Provider<ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent.Factory>() {
          @Override
          public ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent.Factory get() {
            return new LocationServiceSubcomponentFactory();
          }
        };
    this.fcmListenerServiceFactoryProvider =
        new Provider<ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent.Factory>() {
          @Override
          public ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent.Factory get() {
            return new FcmListenerServiceSubcomponentFactory();
          }
        };
    this.talradorNotificationActionReceiverFactoryProvider =
        new Provider<ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease.TalradorNotificationActionReceiverSubcomponent.Factory>() {
          @Override
          public ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease.TalradorNotificationActionReceiverSubcomponent.Factory get() {
            return new TalradorNotificationActionReceiverSubcomponentFactory();
          }
        };
    this.activeTrackingServiceFactoryProvider =
        new Provider<ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent.Factory>() {
          @Override
          public ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent.Factory get() {
            return new ActiveTrackingServiceSubcomponentFactory();
          }
        };
    this.blockGeofenceBroadcastReceiverFactoryProvider =
        new Provider<ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent.Factory>() {
          @Override
          public ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent.Factory get() {
            return new BlockGeofenceBroadcastReceiverSubcomponentFactory();
          }
        };
    // Gson has no inputs, so its position only has to come before Retrofit.
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    // The application instance is supplied to the graph from here. It must be assigned before the
    // HTTP cache, shared preferences, request interceptor, database, analytics manager, fused
    // location client and GoogleApiClient factories that take it. The builder has already rejected
    // a null application.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.provideHttpCacheProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpCacheFactory.create(networkModuleParam, applicationProvider));
    this.provideLoggingInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create(networkModuleParam));
    // Shared preferences feed the request interceptor, analytics manager, worker factory and both
    // Apollo providers, so they must be set before all of those.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            PreferenceModule_ProvideSharedPreferencesFactory.create(preferenceModuleParam, applicationProvider));
    this.provideRequestInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRequestInterceptorFactory.create(
                networkModuleParam, provideSharedPreferencesProvider, applicationProvider));
    this.provideResponseInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideResponseInterceptorFactory.create(networkModuleParam));
    // Built after its four inputs. Because it is a singleton, Retrofit and Apollo both receive
    // this same client and share its cache and interceptors.
    this.provideOkhttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkhttpClientFactory.create(
                networkModuleParam,
                provideHttpCacheProvider,
                provideLoggingInterceptorProvider,
                provideRequestInterceptorProvider,
                provideResponseInterceptorProvider));
    // One Retrofit instance backs the web, analytics, tracking and scheduling services created
    // below.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                networkModuleParam, provideGsonProvider, provideOkhttpClientProvider));
    this.provideWebServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideWebServiceFactory.create(networkModuleParam, provideRetrofitProvider));
    this.provideTalradorDatabaseProvider =
        DoubleCheck.provider(RoomModule_ProvideTalradorDatabaseFactory.create(roomModuleParam, applicationProvider));
    this.provideProfileStoreProvider =
        DoubleCheck.provider(ProfileModule_ProvideProfileStoreFactory.create(profileModuleParam));
    this.provideAnalyticsWebServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAnalyticsWebServiceFactory.create(
                networkModuleParam, provideRetrofitProvider));
    // Assigned before the analytics manager, which takes it together with the analytics web
    // service and profile store already set above.
    this.provideLocationStoreProvider =
        DoubleCheck.provider(LocationModule_ProvideLocationStoreFactory.create(locationModuleParam));
    this.provideAnalyticsManagerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAnalyticsManagerFactory.create(
                analyticsModuleParam,
                applicationProvider,
                provideAnalyticsWebServiceProvider,
                provideSharedPreferencesProvider,
                provideLocationStoreProvider,
                provideProfileStoreProvider));
    // This is the deepest dependent in the graph. Its first get() pulls in the web service, and
    // with it Retrofit, OkHttp and the HTTP cache, plus preferences, the database, the profile
    // store and the analytics manager.
    this.provideCustomWorkerFactoryProvider =
        DoubleCheck.provider(
            WorkerFactoryModule_WorkerFactoryFactory.create(
                workerFactoryModuleParam,
                provideWebServiceProvider,
                provideSharedPreferencesProvider,
                provideTalradorDatabaseProvider,
                provideProfileStoreProvider,
                provideAnalyticsManagerProvider));
    // Takes the shared web service singleton, so it must come after provideWebServiceProvider.
    this.provideNotificationPreferenceStoreProvider =
        DoubleCheck.provider(
            NotificationPreferenceModule_ProvideNotificationPreferenceStoreFactory.create(
                notificationPreferenceModuleParam, provideWebServiceProvider));
    this.provideTrackingWebServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideTrackingWebServiceFactory.create(
                networkModuleParam, provideRetrofitProvider));
    this.provideSchedulingWebServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideSchedulingWebServiceFactory.create(
                networkModuleParam, provideRetrofitProvider));
    this.providesFusedLocationProviderClientProvider =
        DoubleCheck.provider(
            LocationModule_ProvideFusedLocationProviderClientFactory.create(
                locationModuleParam, applicationProvider));
    this.provideRouteProvider =
        DoubleCheck.provider(RouteModule_ProvideRouteFactory.create(routeModuleParam));
    this.provideApolloRequestInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApolloRequestInterceptorFactory.create(
                networkModuleParam, provideSharedPreferencesProvider));
    this.provideApolloResponseInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideApolloResponseInterceptorFactory.create(networkModuleParam));
    // Reuses the shared OkHttp client and adds the Apollo-specific request and response
    // interceptors. Those two must be assigned before this line.
    this.provideApolloClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApolloClientFactory.create(
                networkModuleParam,
                provideOkhttpClientProvider,
                provideApolloRequestInterceptorProvider,
                provideApolloResponseInterceptorProvider,
                provideSharedPreferencesProvider));
    // Created on first get() from the application. Every subcomponent that asks for it receives
    // the same client.
    this.provideGoogleApiClientProvider =
        DoubleCheck.provider(
            LocationModule_ProvideGoogleApiClientFactory.create(
                locationModuleParam, applicationProvider));
  }

  /**
   * The Android injector is set first, then the worker factory. Calling get() on the worker
   * factory provider builds the whole network and storage chain listed in initialize at this
   * point, on the calling thread.
   */
  private TalradorApplication injectTalradorApplication(TalradorApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
    TalradorApplication_MembersInjector.injectWorkerFactory(
        instance, (WorkerFactory) provideCustomWorkerFactoryProvider.get());
    return instance;
  }

  /**
   * Builds a new injector and map on every call. The string-keyed map is empty, so lookups go by
   * class only.
   */
  private DispatchingAndroidInjector getDispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Each subcomponent factory throws NullPointerException for a null target before any
   * subcomponent is created.
   */
  private final class LoginActivitySubcomponentFactory
      implements ActivityBindingModule_LoginActivity$app_rlsRelease.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_LoginActivity$app_rlsRelease.LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  private final class SplashActivitySubcomponentFactory
      implements ActivityBindingModule_SplashActivity$app_rlsRelease.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SplashActivity$app_rlsRelease.SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  private final class HomeActivitySubcomponentFactory
      implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(activity);
    }
  }

  private final class LocationServiceSubcomponentFactory
      implements ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent create(LocationService service) {
      Preconditions.checkNotNull(service);
      return new LocationServiceSubcomponentImpl(service);
    }
  }

  private final class FcmListenerServiceSubcomponentFactory
      implements ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent create(FcmListenerService service) {
      Preconditions.checkNotNull(service);
      return new FcmListenerServiceSubcomponentImpl(service);
    }
  }

  private final class TalradorNotificationActionReceiverSubcomponentFactory
      implements ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease.TalradorNotificationActionReceiverSubcomponent.Factory {
    @Override
    public ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease.TalradorNotificationActionReceiverSubcomponent create(TalradorNotificationActionReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new TalradorNotificationActionReceiverSubcomponentImpl(receiver);
    }
  }

  private final class ActiveTrackingServiceSubcomponentFactory
      implements ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent create(ActiveTrackingService service) {
      Preconditions.checkNotNull(service);
      return new ActiveTrackingServiceSubcomponentImpl(service);
    }
  }

  private final class BlockGeofenceBroadcastReceiverSubcomponentFactory
      implements ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent.Factory {
    @Override
    public ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent create(BlockGeofenceBroadcastReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new BlockGeofenceBroadcastReceiverSubcomponentImpl(receiver);
    }
  }

  /**
   * The service passed to the constructor is not kept. The object that actually gets its fields
   * set is the one passed to inject.
   */
  private final class ActiveTrackingServiceSubcomponentImpl
      implements ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent {
    private ActiveTrackingServiceSubcomponentImpl(ActiveTrackingService service) {}

    /**
     * Builds a new notification manager on every call, and nothing here caches it. Each injected
     * service gets its own manager, while the manager's dependencies are the shared singletons.
     */
    private TalradorNotificationManager getTalradorNotificationManager() {
      return injectTalradorNotificationManager(
          TalradorNotificationManager_Factory.newInstance(DaggerAppComponent.accessApplication(DaggerAppComponent.this)));
    }

    /**
     * Every field except the notification manager comes from a component-level singleton. This
     * service therefore shares its web services, route store, preference store, GoogleApiClient
     * and location store with the rest of the app.
     */
    private ActiveTrackingService injectActiveTrackingService(ActiveTrackingService service) {
      ActiveTrackingService_MembersInjector.injectTrackingWebService(service,
          (TrackingWebService) DaggerAppComponent.accessTrackingWebServiceProvider(DaggerAppComponent.this).get());
      ActiveTrackingService_MembersInjector.injectWebService(service,
          (WebService) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
      ActiveTrackingService_MembersInjector.injectTalradorNotificationManager(service, getTalradorNotificationManager());
      ActiveTrackingService_MembersInjector.injectRouteStore(service,
          (RouteStore) DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this).get());
      ActiveTrackingService_MembersInjector.injectPreferenceStore(service,
          (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
      ActiveTrackingService_MembersInjector.injectGoogleApiClient(service,
          (GoogleApiClient) DaggerAppComponent.accessGoogleApiClientProvider(DaggerAppComponent.this).get());
      ActiveTrackingService_MembersInjector.injectLocationStore(service,
          (LocationStore) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
      return service;
    }

    /**
     * The manager receives the application through its constructor. Its remaining fields are set
     * here afterwards, so code that runs in its constructor cannot use them.
     */
    private TalradorNotificationManager injectTalradorNotificationManager(TalradorNotificationManager manager) {
      TalradorNotificationManager_MembersInjector.injectWebService(manager,
          (WebService) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
      TalradorNotificationManager_MembersInjector.injectRouteStore(manager,
          (RouteStore) DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this).get());
      TalradorNotificationManager_MembersInjector.injectPreferenceStore(manager,
          (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
      return manager;
    }

    @Override
    public void inject(ActiveTrackingService service) {
      injectActiveTrackingService(service);
    }
  }

  /**
   * Follows the same pattern as the tracking service subcomponent. The constructor argument is
   * unused, and a new notification manager is built for each injection.
   */
  private final class BlockGeofenceBroadcastReceiverSubcomponentImpl
      implements ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent {
    private BlockGeofenceBroadcastReceiverSubcomponentImpl(BlockGeofenceBroadcastReceiver receiver) {}

    private TalradorNotificationManager getTalradorNotificationManager() {
      return injectTalradorNotificationManager(
          TalradorNotificationManager_Factory.newInstance(DaggerAppComponent.accessApplication(DaggerAppComponent.this)));
    }

    /**
     * The TalradorRoomRepository is the shared database singleton, so the receiver and the worker
     * factory use the same instance.
     */
    private BlockGeofenceBroadcastReceiver injectBlockGeofenceBroadcastReceiver(BlockGeofenceBroadcastReceiver receiver) {
      BlockGeofenceBroadcastReceiver_MembersInjector.injectPreferenceStore(receiver,
          (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
      BlockGeofenceBroadcastReceiver_MembersInjector.injectTalradorRoomRepository(receiver,
          (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
      BlockGeofenceBroadcastReceiver_MembersInjector.injectTalradorNotificationManager(receiver, getTalradorNotificationManager());
      return receiver;
    }

    private TalradorNotificationManager injectTalradorNotificationManager(TalradorNotificationManager manager) {
      TalradorNotificationManager_MembersInjector.injectWebService(manager,
          (WebService) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
      TalradorNotificationManager_MembersInjector.injectRouteStore(manager,
          (RouteStore) DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this).get());
      TalradorNotificationManager_MembersInjector.injectPreferenceStore(manager,
          (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
      return manager;
    }

    @Override
    public void inject(BlockGeofenceBroadcastReceiver receiver) {
      injectBlockGeofenceBroadcastReceiver(receiver);
    }
  }

  /**
   * Collects the application and optional module instances. Module setters and build() may be
   * called in any order.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application applicationParam;

    private NetworkModule networkModule;

    private PreferenceModule preferenceModule;

    private RoomModule roomModule;

    private NotificationPreferenceModule notificationPreferenceModule;

    private LocationModule locationModule;

    private RouteModule routeModule;

    private WorkerFactoryModule workerFactoryModule;

    private ProfileModule profileModule;

    private AnalyticsModule analyticsModule;

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application(...) was never called. There is no default
      // for it.
      Preconditions.checkBuilderRequirement(applicationParam, Application.class);
      // A module left unset here is replaced by a default-constructed instance, and that instance
      // stays stored in the builder.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      if (notificationPreferenceModule == null) {
        this.notificationPreferenceModule = new NotificationPreferenceModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (routeModule == null) {
        this.routeModule = new RouteModule();
      }
      if (workerFactoryModule == null) {
        this.workerFactoryModule = new WorkerFactoryModule();
      }
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // Calling build() again reuses the stored module objects but wires new providers. The second
      // component therefore has its own separate singletons, such as a second OkHttp client and a
      // second database.
      return new DaggerAppComponent(
          networkModule,
          preferenceModule,
          roomModule,
          notificationPreferenceModule,
          locationModule,
          routeModule,
          profileModule,
          analyticsModule,
          workerFactoryModule,
          applicationParam);
    }

    @Override
    public Builder application(Application application) {
      // A null here throws NullPointerException immediately rather than being treated as unset.
      this.applicationParam = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      // Passing null does not restore the default module. It throws instead; leave the setter
      // uncalled to get the default.
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    @Override
    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    @Override
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public Builder notificationPreferenceModule(NotificationPreferenceModule notificationPreferenceModule) {
      this.notificationPreferenceModule = Preconditions.checkNotNull(notificationPreferenceModule);
      return this;
    }

    @Override
    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    @Override
    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    @Override
    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    @Override
    public Builder routeModule(RouteModule routeModule) {
      this.routeModule = Preconditions.checkNotNull(routeModule);
      return this;
    }

    @Override
    public Builder workerFactoryModule(WorkerFactoryModule workerFactoryModule) {
      this.workerFactoryModule = Preconditions.checkNotNull(workerFactoryModule);
      return this;
    }
  }
}
