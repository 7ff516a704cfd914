/*
 * Builds and holds the application's object graph with Dagger. The Builder fills in any module
 * left unset and creates the component, and the component's initialize wires one memoized provider
 * per shared dependency: Gson, the HTTP stack, the web services, the Room database, the stores,
 * analytics, the location clients and the worker factory. Injecting the application hands it a
 * dispatching Android injector keyed by activity, service and receiver class. Resolving an entry
 * in that map yields a fresh subcomponent for each injected object. The home, splash and login
 * activity subcomponents wire their own memoized presenters and nested fragment subcomponents, and
 * every nested class reads the shared providers through static accessors.
 */
package com.talrador.drive.android.app.di;

import com.talrador.drive.android.app.debug.DebugFragment_Factory;
import com.talrador.drive.android.app.home.HomeFragment_Factory;
import com.talrador.drive.android.app.data.notification.TalradorNotificationActionReceiver_MembersInjector;
import com.talrador.drive.android.app.service.FcmListenerService_MembersInjector;
import com.talrador.drive.android.app.service.LocationService_MembersInjector;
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
import com.talrador.drive.android.app.data.local.DriverPreferences;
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
import com.talrador.drive.android.app.service.PassiveTrackingBroadcastReceiver;
import com.talrador.drive.android.app.service.PassiveTrackingBroadcastReceiver_MembersInjector;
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
import com.talrador.drive.android.app.debug.DebugModule_DebugFragment;
import com.talrador.drive.android.app.debug.DebugModule_FacialVerificationResultFragment;
import com.talrador.drive.android.app.debug.DebugModule_IDVHelperFragment;
import com.talrador.drive.android.app.debug.DebugModule_VerifyIdBottomSheetFragment;
import com.talrador.drive.android.app.debug.DebugPresenter_Factory;
import com.talrador.drive.android.app.home.HomeModule_ActiveRouteFragment;
import com.talrador.drive.android.app.home.HomeModule_AllDeliveriesFragment;
import com.talrador.drive.android.app.home.HomeModule_AmazonLabelScanDialog;
import com.talrador.drive.android.app.home.HomeModule_AmazonScanFragment;
import com.talrador.drive.android.app.home.HomeModule_AmazonVerifyFragment;
import com.talrador.drive.android.app.home.HomeModule_BottomsheetPrintingLabel;
import com.talrador.drive.android.app.home.HomeModule_CollectPackagesBottomSheet;
import com.talrador.drive.android.app.home.HomeModule_CollectPackagesFragment;
import com.talrador.drive.android.app.home.HomeModule_ConsentBottomsheetFragment;
import com.talrador.drive.android.app.home.HomeModule_ConsolidationDetailsFragment;
import com.talrador.drive.android.app.home.HomeModule_ContactFragment;
import com.talrador.drive.android.app.home.HomeModule_ContinueBlockBottomSheet;
import com.talrador.drive.android.app.home.HomeModule_DeliveryPhotoHelpBottomSheetFragment;
import com.talrador.drive.android.app.home.HomeModule_DriverActionsFragment;
import com.talrador.drive.android.app.home.HomeModule_ExpenseFragment;
import com.talrador.drive.android.app.home.HomeModule_FeedbackDialog;
import com.talrador.drive.android.app.home.HomeModule_FeedbackFragment;
import com.talrador.drive.android.app.home.HomeModule_GetHelpFragment;
import com.talrador.drive.android.app.home.HomeModule_GigDetailsFragment;
import com.talrador.drive.android.app.home.HomeModule_GigPhotoFragment;
import com.talrador.drive.android.app.home.HomeModule_GigPhotoViewerFragment;
import com.talrador.drive.android.app.home.HomeModule_HomeFragment;
import com.talrador.drive.android.app.home.HomeModule_IsScanFragment;
import com.talrador.drive.android.app.home.HomeModule_ItemBreakdownFragment;
import com.talrador.drive.android.app.home.HomeModule_LabelSetWarningBottomSheetFragment;
import com.talrador.drive.android.app.home.HomeModule_LargeVehicleWarningFragment;
import com.talrador.drive.android.app.home.HomeModule_MapFullScreenView;
import com.talrador.drive.android.app.home.HomeModule_NotesFragment;
import com.talrador.drive.android.app.home.HomeModule_OrderVerifyFragment;
import com.talrador.drive.android.app.home.HomeModule_PermissionFragment;
import com.talrador.drive.android.app.home.HomeModule_PickupAttemptBottomSheet;
import com.talrador.drive.android.app.home.HomeModule_PleaseWaitDialog;
import com.talrador.drive.android.app.home.HomeModule_PrintingShippingLabelAtKioskBottomsheet;
import com.talrador.drive.android.app.home.HomeModule_RatingDialog;
import com.talrador.drive.android.app.home.HomeModule_RatingFragment;
import com.talrador.drive.android.app.home.HomeModule_ReceiptPhotoFragment;
import com.talrador.drive.android.app.home.HomeModule_RouteOverviewFragment;
import com.talrador.drive.android.app.home.HomeModule_ScannerPhotoFragment;
import com.talrador.drive.android.app.home.HomeModule_SenderInfoDialog;
import com.talrador.drive.android.app.home.HomeModule_SupportFragment;
import com.talrador.drive.android.app.home.HomeModule_TrailerRequiredFragment;
import com.talrador.drive.android.app.home.HomePresenter_Factory;
import com.talrador.drive.android.app.menu.MenuModule_AboutDialog;
import com.talrador.drive.android.app.menu.MenuModule_AppSettingsFragment;
import com.talrador.drive.android.app.menu.MenuModule_BrazeMessageInboxFragment;
import com.talrador.drive.android.app.menu.MenuModule_InstantPayFragment;
import com.talrador.drive.android.app.menu.MenuModule_InstantPayPayoutFragment;
import com.talrador.drive.android.app.menu.MenuModule_MenuFragment;
import com.talrador.drive.android.app.menu.MenuPresenter_Factory;
import com.talrador.drive.android.app.route.active.signature.SignatureModule_SignatureFragment;
import com.talrador.drive.android.app.route.active.signature.SignaturePresenter_Factory;
import com.talrador.drive.android.app.views.FacialVerificationResultFragment;
import com.talrador.drive.android.app.views.VerifyIdBottomSheetFragment;
import com.talrador.drive.android.app.webview.WebViewModule_WebviewFragment;
import com.talrador.drive.android.app.webview.WebViewPresenter_Factory;
import com.talrador.drive.android.app.utils.JsonConfig;
import com.apollographql.apollo.ApolloClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.remote.service.SchedulingWebService;
import com.talrador.drive.android.app.debug.DebugContract;
import com.talrador.drive.android.app.debug.DebugFragment;
import com.talrador.drive.android.app.debug.DebugFragment_MembersInjector;
import com.talrador.drive.android.app.home.HomeActivity_MembersInjector;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.home.HomeFragment;
import com.talrador.drive.android.app.home.HomeFragment_MembersInjector;
import com.talrador.drive.android.app.home.HomePresenter;
import com.talrador.drive.android.app.home.HomePresenter_MembersInjector;
import com.talrador.drive.android.app.views.AboutDialog;
import com.talrador.drive.android.app.views.FacialVerificationResultFragment_MembersInjector;
import com.talrador.drive.android.app.views.IDVHelperFragment;
import com.talrador.drive.android.app.views.IDVHelperFragment_MembersInjector;
import com.talrador.drive.android.app.views.VerifyIdBottomSheetFragment_MembersInjector;
import com.talrador.drive.android.app.webview.WebViewFragment;
import com.talrador.drive.android.app.webview.WebViewFragment_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import com.talrador.drive.android.app.menu.BrazeMessageInboxFragment;
import com.talrador.drive.android.app.menu.BrazeMessageInboxFragment_MembersInjector;
import com.talrador.drive.android.app.menu.InstantPayPayoutFragment;
import com.talrador.drive.android.app.menu.InstantPayPayoutFragment_MembersInjector;
import com.talrador.drive.android.app.menu.MenuContract;
import com.talrador.drive.android.app.menu.MenuFragment;
import com.talrador.drive.android.app.menu.MenuFragment_MembersInjector;
import com.talrador.drive.android.app.route.active.ActiveRouteFragment;
import com.talrador.drive.android.app.route.active.ActiveRouteFragment_MembersInjector;
import com.talrador.drive.android.app.route.active.signature.SignatureContract;
import com.talrador.drive.android.app.route.active.signature.SignatureFragment;
import com.talrador.drive.android.app.route.active.signature.SignatureFragment_MembersInjector;
import com.talrador.drive.android.app.views.AppSettingsFragment;
import com.talrador.drive.android.app.views.AppSettingsFragment_MembersInjector;
import com.talrador.drive.android.app.views.ContactFragment;
import com.talrador.drive.android.app.views.ContactFragment_MembersInjector;
import com.talrador.drive.android.app.views.ContinueBlockBottomSheet;
import com.talrador.drive.android.app.views.ContinueBlockBottomSheet_MembersInjector;
import com.talrador.drive.android.app.views.DeliveryPhotoHelpBottomSheetFragment;
import com.talrador.drive.android.app.views.DeliveryPhotoHelpBottomSheetFragment_MembersInjector;
import com.talrador.drive.android.app.views.GetHelpFragment;
import com.talrador.drive.android.app.views.GetHelpFragment_MembersInjector;
import com.talrador.drive.android.app.views.InstantPayFragment;
import com.talrador.drive.android.app.views.InstantPayFragment_MembersInjector;
import com.talrador.drive.android.app.permission.PermissionFragment;
import com.talrador.drive.android.app.route.active.overview.RouteOverviewFragment;
import com.talrador.drive.android.app.route.active.overview.RouteOverviewFragment_MembersInjector;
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
import com.talrador.drive.android.app.views.MessageDialogFragment;
import com.talrador.drive.android.app.views.RatingDialog;
import com.talrador.drive.android.app.views.SenderInfoDialog;
import com.talrador.drive.android.app.views.TrailerRequiredFragment;
import com.talrador.drive.android.app.views.TrailerRequiredFragment_MembersInjector;
import com.talrador.drive.android.app.photo.IdScanFragment;
import com.talrador.drive.android.app.photo.IdScanFragment_MembersInjector;
import com.talrador.drive.android.app.photo.ReceiptPhotoFragment;
import com.talrador.drive.android.app.photo.ReceiptPhotoFragment_MembersInjector;
import com.talrador.drive.android.app.photo.ScannerPhotoFragment;
import com.talrador.drive.android.app.photo.ScannerPhotoFragment_MembersInjector;
import com.talrador.drive.android.app.support.SupportFragment;
import com.talrador.drive.android.app.support.SupportFragment_MembersInjector;
import com.talrador.drive.android.app.views.BottomSheetPrintingLabel;
import com.talrador.drive.android.app.views.BottomSheetPrintingLabel_MembersInjector;
import com.talrador.drive.android.app.views.CollectPackagesBottomSheet;
import com.talrador.drive.android.app.views.CollectPackagesBottomSheet_MembersInjector;
import com.talrador.drive.android.app.views.CollectPackagesFragment;
import com.talrador.drive.android.app.views.CollectPackagesFragment_MembersInjector;
import com.talrador.drive.android.app.views.ConsentBottomsheetFragment;
import com.talrador.drive.android.app.views.ConsentBottomsheetFragment_MembersInjector;
import com.talrador.drive.android.app.views.ExpenseFragment;
import com.talrador.drive.android.app.views.ExpenseFragment_MembersInjector;
import com.talrador.drive.android.app.views.NotesFragment;
import com.talrador.drive.android.app.views.NotesFragment_MembersInjector;
import com.talrador.drive.android.app.views.PickupAttemptBottomsheet;
import com.talrador.drive.android.app.views.PickupAttemptBottomsheet_MembersInjector;
import com.talrador.drive.android.app.views.PrintingShippingLabelAtKioskBottomsheet;
import com.talrador.drive.android.app.views.PrintingShippingLabelAtKioskBottomsheet_MembersInjector;
import com.talrador.drive.android.app.views.RatingFragment;
import com.talrador.drive.android.app.views.RatingFragment_MembersInjector;
import com.talrador.drive.android.app.views.actions.driver.DriverActionsFragment;
import com.talrador.drive.android.app.views.actions.driver.DriverActionsFragment_MembersInjector;
import com.talrador.drive.android.app.photo.AmazonScanFragment;
import com.talrador.drive.android.app.photo.AmazonScanFragment_MembersInjector;
import com.talrador.drive.android.app.photo.GigPhotoFragment;
import com.talrador.drive.android.app.photo.GigPhotoFragment_MembersInjector;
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
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import com.talrador.drive.android.app.login.EnvFragment;
import com.talrador.drive.android.app.login.EnvFragment_MembersInjector;
import com.talrador.drive.android.app.login.LoginActivity_MembersInjector;
import com.talrador.drive.android.app.login.LoginContract;
import com.talrador.drive.android.app.login.LoginFragment;
import com.talrador.drive.android.app.login.LoginModule_EnvFragment;
import com.talrador.drive.android.app.login.LoginModule_LoginFragment;
import com.talrador.drive.android.app.login.LoginModule_MfaFragment;
import com.talrador.drive.android.app.login.LoginModule_PermissionFragment;
import com.talrador.drive.android.app.login.LoginModule_PleaseWaitDialog;
import com.talrador.drive.android.app.login.LoginModule_SignUpFragment;
import com.talrador.drive.android.app.login.LoginModule_SignedOutFragment;
import com.talrador.drive.android.app.login.LoginPresenter_Factory;
import com.talrador.drive.android.app.login.MfaFragment;
import com.talrador.drive.android.app.login.SignUpFragment;
import com.talrador.drive.android.app.login.SignedOutFragment;
import com.talrador.drive.android.app.login.LoginFragment_MembersInjector;
import com.talrador.drive.android.app.login.MfaFragment_MembersInjector;
import com.talrador.drive.android.app.login.SignUpFragment_MembersInjector;
import com.talrador.drive.android.app.login.SignedOutFragment_MembersInjector;

/**
 * Implements AppComponent, with one instance per Builder.build() call. Every DoubleCheck provider
 * below is therefore a singleton only within that instance: a second built component would own a
 * second HTTP client, database and analytics manager. All fields are written during construction
 * and only read afterwards. The nested subcomponents read them through the static access methods,
 * which take the component as an argument, and call get() at injection time rather than caching
 * values.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The Application passed to the Builder, already null-checked there. The notification manager
   * helpers in the subcomponents read it raw through accessApplication and pass it to the
   * manager's constructor. Factories that need it as a dependency use applicationProvider, which
   * wraps this same object, so both paths end at one instance.
   */
  private final Application application;

  /**
   * Like the other eight subcomponent factory providers, this one is never memoized. Each get()
   * returns a new factory, and that factory's create builds a new subcomponent. Every
   * LoginActivity injected through the dispatching injector therefore gets its own login, web view
   * and debug presenters.
   */
  private Provider loginActivityFactoryProvider;

  private Provider splashActivityFactoryProvider;

  /**
   * Resolves HomeActivity injections. Each injected activity instance gets a separate
   * HomeActivitySubcomponentImpl, and with it a separate home, debug, signature, menu and web view
   * presenter. Fragments resolved from one activity's map share that activity's presenters.
   */
  private Provider homeActivityFactoryProvider;

  /**
   * Service-level factory provider. Unlike the activity ones, the service and receiver
   * subcomponents hold no fields of their own. They read every dependency from this component at
   * injection time, so creating one allocates nothing beyond the subcomponent object.
   */
  private Provider locationServiceFactoryProvider;

  private Provider fcmListenerServiceFactoryProvider;

  private Provider talradorNotificationActionReceiverFactoryProvider;

  private Provider activeTrackingServiceFactoryProvider;

  private Provider blockGeofenceBroadcastReceiverFactoryProvider;

  private Provider passiveTrackingBroadcastReceiverFactoryProvider;

  /**
   * Memoized Gson built by NetworkModule. Retrofit is its only consumer in this class, so it is
   * first created when the Retrofit instance is first requested.
   */
  private Provider provideGsonProvider;

  /**
   * Wraps applicationParam so that it can be passed wherever a Provider is expected. get() returns
   * that same object every time, without locking, which is why it is not wrapped in DoubleCheck.
   */
  private Provider applicationProvider;

  /**
   * Memoized HTTP cache built from the Application. It is created the first time the OkHttp client
   * is requested, not during construction.
   */
  private Provider provideHttpCacheProvider;

  /**
   * Memoized logging interceptor, one of the four inputs of the OkHttp client. It needs nothing
   * but the network module.
   */
  private Provider provideLoggingInterceptorProvider;

  /**
   * Memoized preference store. Injection sites cast its result either to PreferenceStore or to
   * DriverPreferences. The single object must therefore be of both types, or the first injection
   * that uses the other cast fails with a ClassCastException.
   */
  private Provider provideSharedPreferencesProvider;

  /**
   * Memoized request interceptor built from the preference store and the Application. Its first
   * get() also creates the preference store if nothing has done so yet.
   */
  private Provider provideRequestInterceptorProvider;

  /**
   * Memoized response interceptor. It needs only the network module.
   */
  private Provider provideResponseInterceptorProvider;

  /**
   * Memoized OkHttp client. Retrofit and the Apollo client factory both receive this one provider,
   * so every web service and the Apollo client are built over the same client object.
   */
  private Provider provideOkhttpClientProvider;

  /**
   * Memoized Retrofit instance. The general, analytics, tracking and scheduling web services are
   * all created from it, so they share its Gson and its OkHttp client.
   */
  private Provider provideRetrofitProvider;

  /**
   * Memoized general web service. Injection sites cast it either to the api package's interface or
   * to WebService, so the created object must implement both for every injection path to work.
   */
  private Provider provideWebServiceProvider;

  /**
   * Memoized database. Every injection site casts it to TalradorRoomRepository and hands it out as
   * the Room repository, so the worker factory, services, receivers, presenters and fragments all
   * see one instance.
   */
  private Provider provideTalradorDatabaseProvider;

  /**
   * Memoized profile store. Sites cast it to ProfileStore, or to DriverDataCache for fields the
   * injectors call session store, app settings or local cache.
   */
  private Provider provideProfileStoreProvider;

  /**
   * Memoized analytics web service. In this class only the analytics manager factory consumes it.
   */
  private Provider provideAnalyticsWebServiceProvider;

  /**
   * Memoized location store from LocationModule. Depending on the injection site it is cast to
   * LocationStore or to MapPosition.
   */
  private Provider provideLocationStoreProvider;

  /**
   * Memoized analytics manager. Its first get() also creates the analytics web service, and
   * through it Retrofit and the whole HTTP stack, plus the preference store, the location store
   * and the profile store, if none of them exists yet.
   */
  private Provider provideAnalyticsManagerProvider;

  /**
   * Memoized WorkManager WorkerFactory. It is the only provider that the application injection
   * itself calls get() on. That call is therefore where the web service, database, profile store
   * and analytics manager are first created.
   */
  private Provider provideCustomWorkerFactoryProvider;

  /**
   * Memoized notification preference store, built on top of the general web service. The home
   * activity, the app settings fragment, the sign-up fragment and the login presenter read it.
   */
  private Provider provideNotificationPreferenceStoreProvider;

  /**
   * Memoized tracking web service from the shared Retrofit. Sites cast it to TrackingWebService or
   * to api.TrackLocationApi.
   */
  private Provider provideTrackingWebServiceProvider;

  /**
   * Memoized scheduling web service, also from the shared Retrofit. The home presenter factory,
   * the menu presenter factory and the home presenter members injection read it.
   */
  private Provider provideSchedulingWebServiceProvider;

  /**
   * Memoized fused location provider client built from the Application. The location service and
   * the home presenter paths read it.
   */
  private Provider providesFusedLocationProviderClientProvider;

  /**
   * Memoized route store. It needs only its module, so it can be created without touching the
   * network stack.
   */
  private Provider provideRouteProvider;

  /**
   * Memoized request interceptor for the Apollo client, built from the preference store.
   */
  private Provider provideApolloRequestInterceptorProvider;

  /**
   * Memoized response interceptor for the Apollo client. It needs only the network module.
   */
  private Provider provideApolloResponseInterceptorProvider;

  /**
   * Memoized Apollo client. It is assembled from the shared OkHttp client, the two Apollo
   * interceptors and the preference store. Within this class only the home presenter factory reads
   * it.
   */
  private Provider provideApolloClientProvider;

  /**
   * Memoized Google API client built from the Application. The location service and the active
   * tracking service read it.
   */
  private Provider provideGoogleApiClientProvider;

  /**
   * Private, so components are made only through the Builder, which has already supplied every
   * module and checked the Application. The parameters are distinct module types, so passing them
   * in the wrong order fails to compile rather than silently mixing modules.
   */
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
    // Stored before initialize runs. The providers reach the Application through
    // applicationProvider instead, and both paths end at this same object.
    this.application = applicationParam;
    // Every provider field used later is assigned inside this call. The accessors and injection
    // methods are therefore usable as soon as construction returns.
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
   * Entry point for creating the component: set the Application, optionally replace any module,
   * then call build().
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

  /**
   * Gives subcomponents the raw Application. They pass it straight to the notification manager
   * constructor when they build a manager directly instead of through a provider.
   */
  static Application accessApplication(DaggerAppComponent component) {
    return component.application;
  }

  /**
   * Returns the InstanceFactory wrapper. It is used where a factory, such as the notification
   * manager factory or the login presenter factory, needs the Application as a Provider.
   */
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

  /**
   * Returns the memoized provider itself, not its value. Every caller's get() yields the one
   * analytics manager, and its creation waits until the first injection that needs it.
   */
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

  /**
   * Like every accessor here, this reads the field on each call. Subcomponents that keep no fields
   * of their own always reach the component's current memoized provider.
   */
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
   * Builds a fresh nine-entry map, from class to subcomponent factory provider, on each call, with
   * the builder sized to those nine keys. Only instances of exactly these classes can be injected
   * through a dispatching injector built from this map.
   */
  private Map getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.newMapBuilder(9)
        .put(LoginActivity.class, loginActivityFactoryProvider)
        .put(SplashActivity.class, splashActivityFactoryProvider)
        .put(HomeActivity.class, homeActivityFactoryProvider)
        .put(LocationService.class, locationServiceFactoryProvider)
        .put(FcmListenerService.class, fcmListenerServiceFactoryProvider)
        .put(TalradorNotificationActionReceiver.class, talradorNotificationActionReceiverFactoryProvider)
        .put(ActiveTrackingService.class, activeTrackingServiceFactoryProvider)
        .put(BlockGeofenceBroadcastReceiver.class, blockGeofenceBroadcastReceiverFactoryProvider)
        .put(PassiveTrackingBroadcastReceiver.class, passiveTrackingBroadcastReceiverFactoryProvider)
        .build();
  }

  /**
   * Assigns every provider field once, in dependency order. Each factory's create call receives
   * the current values of the fields it depends on, so a provider must be assigned above any line
   * that passes it on. Moving the OkHttp client assignment above the cache assignment, for
   * example, would pass null where the cache provider is expected. No service object is created
   * here; objects appear only on the first get().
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
    // The nine subcomponent factory providers come first because they depend on no other field.
    // Each get() allocates a new factory, whose create allocates a new subcomponent bound to this
    // component.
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
    // Service factory providers follow the same pattern. The service subcomponents they create are
    // inner classes of this component and read its providers through DaggerAppComponent.this.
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
    this.passiveTrackingBroadcastReceiverFactoryProvider =
        new Provider<ServiceBindingModule_PassiveTrackingBroadcastReceiver$app_rlsRelease.PassiveTrackingBroadcastReceiverSubcomponent.Factory>() {
          @Override
          public ServiceBindingModule_PassiveTrackingBroadcastReceiver$app_rlsRelease.PassiveTrackingBroadcastReceiverSubcomponent.Factory get() {
            return new PassiveTrackingBroadcastReceiverSubcomponentFactory();
          }
        };
    // DoubleCheck.provider turns the unscoped module factory into a lazy singleton. The first
    // get() calls the module method, later calls return the stored object, and locking keeps
    // concurrent first calls from creating two.
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    // Must come before the cache, preference store, request interceptor, database and location
    // client providers, which all receive it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The cache takes applicationProvider, so it has to follow that assignment. It is the first of
    // the OkHttp client's four inputs.
    this.provideHttpCacheProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpCacheFactory.create(networkModuleParam, applicationProvider));
    this.provideLoggingInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create(networkModuleParam));
    // The preference store is assigned before both request interceptors and before the analytics,
    // worker factory and Apollo factories that take it.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            PreferenceModule_ProvideSharedPreferencesFactory.create(preferenceModuleParam, applicationProvider));
    // Takes the preference store and the Application. When its get() runs, the store is created
    // first if needed.
    this.provideRequestInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRequestInterceptorFactory.create(
                networkModuleParam, provideSharedPreferencesProvider, applicationProvider));
    this.provideResponseInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideResponseInterceptorFactory.create(networkModuleParam));
    // The first get() requests the cache, logging, request and response interceptor providers, and
    // the request interceptor in turn creates the preference store. A second get(), whether from
    // Retrofit or from Apollo, returns the same client without rebuilding anything.
    this.provideOkhttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkhttpClientFactory.create(
                networkModuleParam,
                provideHttpCacheProvider,
                provideLoggingInterceptorProvider,
                provideRequestInterceptorProvider,
                provideResponseInterceptorProvider));
    // Retrofit depends on Gson and on the OkHttp client, so both fields must already be assigned.
    // All four web services below share the single resulting Retrofit.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                networkModuleParam, provideGsonProvider, provideOkhttpClientProvider));
    // The general web service. The notification preference store, the worker factory, the
    // presenters and many fragment injections depend on it.
    this.provideWebServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideWebServiceFactory.create(networkModuleParam, provideRetrofitProvider));
    // The database needs only the Application. It is created lazily, the first time the worker
    // factory, a receiver, a service, a presenter or a fragment asks for the repository.
    this.provideTalradorDatabaseProvider =
        DoubleCheck.provider(RoomModule_ProvideTalradorDatabaseFactory.create(roomModuleParam, applicationProvider));
    // The profile store needs no other binding, so its position only has to precede the analytics
    // manager and the worker factory.
    this.provideProfileStoreProvider =
        DoubleCheck.provider(ProfileModule_ProvideProfileStoreFactory.create(profileModuleParam));
    // Shares Retrofit with the general web service. It must be assigned before the analytics
    // manager provider, which consumes it.
    this.provideAnalyticsWebServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideAnalyticsWebServiceFactory.create(
                networkModuleParam, provideRetrofitProvider));
    // Comes from LocationModule and needs no other binding. It is assigned before the analytics
    // manager, which takes it.
    this.provideLocationStoreProvider =
        DoubleCheck.provider(LocationModule_ProvideLocationStoreFactory.create(locationModuleParam));
    // The analytics manager takes five providers: the Application, the analytics web service, the
    // preference store, the location store and the profile store. All five are assigned above,
    // which is why this line cannot move earlier.
    this.provideAnalyticsManagerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAnalyticsManagerFactory.create(
                analyticsModuleParam,
                applicationProvider,
                provideAnalyticsWebServiceProvider,
                provideSharedPreferencesProvider,
                provideLocationStoreProvider,
                provideProfileStoreProvider));
    // Takes the web service, preference store, database, profile store and analytics manager. Its
    // first get(), during application injection, therefore creates all five and everything they
    // depend on.
    this.provideCustomWorkerFactoryProvider =
        DoubleCheck.provider(
            WorkerFactoryModule_WorkerFactoryFactory.create(
                workerFactoryModuleParam,
                provideWebServiceProvider,
                provideSharedPreferencesProvider,
                provideTalradorDatabaseProvider,
                provideProfileStoreProvider,
                provideAnalyticsManagerProvider));
    // Built over the general web service, so it must follow provideWebServiceProvider.
    this.provideNotificationPreferenceStoreProvider =
        DoubleCheck.provider(
            NotificationPreferenceModule_ProvideNotificationPreferenceStoreFactory.create(
                notificationPreferenceModuleParam, provideWebServiceProvider));
    // Tracking and scheduling services both come from the one Retrofit. Nothing above depends on
    // them, so their position only has to follow provideRetrofitProvider.
    this.provideTrackingWebServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideTrackingWebServiceFactory.create(
                networkModuleParam, provideRetrofitProvider));
    this.provideSchedulingWebServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideSchedulingWebServiceFactory.create(
                networkModuleParam, provideRetrofitProvider));
    // Built from the Application. Nothing in initialize depends on it.
    this.providesFusedLocationProviderClientProvider =
        DoubleCheck.provider(
            LocationModule_ProvideFusedLocationProviderClientFactory.create(
                locationModuleParam, applicationProvider));
    // The route store needs only its module.
    this.provideRouteProvider =
        DoubleCheck.provider(RouteModule_ProvideRouteFactory.create(routeModuleParam));
    // Reads the preference store. The Apollo client below needs both Apollo interceptors and the
    // shared OkHttp client assigned first.
    this.provideApolloRequestInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApolloRequestInterceptorFactory.create(
                networkModuleParam, provideSharedPreferencesProvider));
    this.provideApolloResponseInterceptorProvider =
        DoubleCheck.provider(NetworkModule_ProvideApolloResponseInterceptorFactory.create(networkModuleParam));
    // Reuses provideOkhttpClientProvider rather than configuring a new client. Whichever of
    // Retrofit or Apollo asks first creates the client, and the other receives that same instance.
    this.provideApolloClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApolloClientFactory.create(
                networkModuleParam,
                provideOkhttpClientProvider,
                provideApolloRequestInterceptorProvider,
                provideApolloResponseInterceptorProvider,
                provideSharedPreferencesProvider));
    // Assigned last because nothing in initialize depends on it. The location services read it at
    // injection time.
    this.provideGoogleApiClientProvider =
        DoubleCheck.provider(
            LocationModule_ProvideGoogleApiClientFactory.create(
                locationModuleParam, applicationProvider));
  }

  /**
   * The Android injector is built first, from the nine-entry map, without creating any
   * subcomponent. The worker factory get() then forces creation of the web service, Retrofit,
   * Gson, the OkHttp client, the HTTP cache, three interceptors, the preference store, the
   * database, the profile store, the analytics web service, the location store and the analytics
   * manager, each at most once. Returns the same instance it received.
   */
  private TalradorApplication injectTalradorApplication(TalradorApplication instance) {
    // Gives the application the class-keyed injector. Its activities, services and receivers are
    // later resolved through the nine factory providers, and only by their exact class.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
    // The cast is checked at run time because the provider field is raw. A module returning
    // something other than a WorkerFactory would fail here, during application injection.
    TalradorApplication_MembersInjector.injectWorkerFactory(
        instance, (WorkerFactory) provideCustomWorkerFactoryProvider.get());
    return instance;
  }

  /**
   * Wraps a fresh class-keyed map. The second argument is an empty map for string-keyed factories,
   * so lookup depends only on the instance's class. Injecting an instance whose class is not one
   * of the nine keys fails inside the returned injector.
   */
  private DispatchingAndroidInjector getDispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Rejects a null activity with a NullPointerException, then creates a new subcomponent per call.
   * Nothing is cached, so two LoginActivity instances get two login presenters.
   */
  private final class LoginActivitySubcomponentFactory
      implements ActivityBindingModule_LoginActivity$app_rlsRelease.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_LoginActivity$app_rlsRelease.LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Each SplashActivity injection gets a new subcomponent and therefore a new memoized splash
   * presenter.
   */
  private final class SplashActivitySubcomponentFactory
      implements ActivityBindingModule_SplashActivity$app_rlsRelease.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_SplashActivity$app_rlsRelease.SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Called for every HomeActivity injection. The new subcomponent runs its initialize in the
   * constructor, so its fragment factory providers and presenter providers exist before inject is
   * called.
   */
  private final class HomeActivitySubcomponentFactory
      implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Null check, then a subcomponent without fields. Creation is cheap because it allocates no
   * providers.
   */
  private final class LocationServiceSubcomponentFactory
      implements ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent create(LocationService service) {
      Preconditions.checkNotNull(service);
      return new LocationServiceSubcomponentImpl(service);
    }
  }

  /**
   * Same pattern as the other service factories: a null service is rejected with a
   * NullPointerException before any subcomponent is built.
   */
  private final class FcmListenerServiceSubcomponentFactory
      implements ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent create(FcmListenerService service) {
      Preconditions.checkNotNull(service);
      return new FcmListenerServiceSubcomponentImpl(service);
    }
  }

  /**
   * Receiver factory. Each created subcomponent builds its own notification manager during
   * injection.
   */
  private final class TalradorNotificationActionReceiverSubcomponentFactory
      implements ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease.TalradorNotificationActionReceiverSubcomponent.Factory {
    @Override
    public ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease.TalradorNotificationActionReceiverSubcomponent create(TalradorNotificationActionReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new TalradorNotificationActionReceiverSubcomponentImpl(receiver);
    }
  }

  /**
   * Each active tracking service injection creates a new subcomponent, which in turn builds one
   * new notification manager.
   */
  private final class ActiveTrackingServiceSubcomponentFactory
      implements ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent create(ActiveTrackingService service) {
      Preconditions.checkNotNull(service);
      return new ActiveTrackingServiceSubcomponentImpl(service);
    }
  }

  /**
   * Null-checks the receiver, then creates a subcomponent that reads shared singletons and builds
   * one notification manager.
   */
  private final class BlockGeofenceBroadcastReceiverSubcomponentFactory
      implements ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent.Factory {
    @Override
    public ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent create(BlockGeofenceBroadcastReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new BlockGeofenceBroadcastReceiverSubcomponentImpl(receiver);
    }
  }

  /**
   * Subcomponent for the active tracking service. Every member comes either from this component's
   * memoized providers or from a notification manager built on the spot.
   */
  private final class ActiveTrackingServiceSubcomponentImpl
      implements ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent {
    /**
     * The service argument is not retained. inject receives the same instance again and does all
     * the work.
     */
    private ActiveTrackingServiceSubcomponentImpl(ActiveTrackingService service) {}

    /**
     * Builds a new notification manager for this injection. Its constructor receives the raw
     * Application, then members injection adds the web service, route store and preference store.
     * Each call yields a distinct manager over the shared singletons.
     */
    private TalradorNotificationManager getTalradorNotificationManager() {
      return injectTalradorNotificationManager(
          TalradorNotificationManager_Factory.newInstance(DaggerAppComponent.accessApplication(DaggerAppComponent.this)));
    }

    /**
     * Sets seven members from the app-level providers plus one new notification manager. Injecting
     * a second service instance reuses every singleton and differs only in that manager.
     */
    private ActiveTrackingService injectActiveTrackingService(ActiveTrackingService service) {
      // The tracking web service is received through the api.TrackLocationApi cast. A binding that
      // did not implement it would fail here, at injection time, rather than at startup.
      ActiveTrackingService_MembersInjector.injectTrackingApi(service,
          (api.TrackLocationApi) DaggerAppComponent.accessTrackingWebServiceProvider(DaggerAppComponent.this).get());
      ActiveTrackingService_MembersInjector.injectWebService(service,
          (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
      ActiveTrackingService_MembersInjector.injectTalradorNotificationManager(service, getTalradorNotificationManager());
      ActiveTrackingService_MembersInjector.injectRouteStore(service,
          (RouteStore) DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this).get());
      ActiveTrackingService_MembersInjector.injectPreferenceStore(service,
          (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
      ActiveTrackingService_MembersInjector.injectGoogleApiClient(service,
          (GoogleApiClient) DaggerAppComponent.accessGoogleApiClientProvider(DaggerAppComponent.this).get());
      // The location store is cast to MapPosition here, while the passive receiver and the
      // location service cast the same object to LocationStore.
      ActiveTrackingService_MembersInjector.injectLocationStore(service,
          (com.talrador.drive.android.app.data.local.MapPosition) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
      return service;
    }

    /**
     * Fills the manager before the service receives it, so the service never holds a partly
     * injected manager. The three members are app-level singletons.
     */
    private TalradorNotificationManager injectTalradorNotificationManager(TalradorNotificationManager manager) {
      TalradorNotificationManager_MembersInjector.injectWebService(manager,
          (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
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
   * Receiver subcomponent. A new one is created for each receiver injection, and it keeps nothing
   * once injection ends.
   */
  private final class BlockGeofenceBroadcastReceiverSubcomponentImpl
      implements ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent {
    private BlockGeofenceBroadcastReceiverSubcomponentImpl(BlockGeofenceBroadcastReceiver receiver) {}

    /**
     * Identical to the copies in the other subcomponents: each receiver injection creates one new
     * notification manager with the raw Application.
     */
    private TalradorNotificationManager getTalradorNotificationManager() {
      return injectTalradorNotificationManager(
          TalradorNotificationManager_Factory.newInstance(DaggerAppComponent.accessApplication(DaggerAppComponent.this)));
    }

    /**
     * The TalradorRoomRepository is the shared database singleton, so the receiver and the worker
     * factory use the same instance.
     */
    private BlockGeofenceBroadcastReceiver injectBlockGeofenceBroadcastReceiver(BlockGeofenceBroadcastReceiver receiver) {
      // The preference store is read first. Like every get() in this method, it returns an
      // existing singleton after the first call anywhere in the application.
      BlockGeofenceBroadcastReceiver_MembersInjector.injectPreferenceStore(receiver,
          (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
      BlockGeofenceBroadcastReceiver_MembersInjector.injectTalradorRoomRepository(receiver,
          (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
      // The notification manager is the only member not shared with other injected objects.
      BlockGeofenceBroadcastReceiver_MembersInjector.injectTalradorNotificationManager(receiver, getTalradorNotificationManager());
      return receiver;
    }

    /**
     * Sets the web service, route store and preference store on the freshly constructed manager,
     * then returns it for the injection above.
     */
    private TalradorNotificationManager injectTalradorNotificationManager(TalradorNotificationManager manager) {
      TalradorNotificationManager_MembersInjector.injectWebService(manager,
          (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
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
   * Shares the component's location client, tracking web service, stores and repository.
   */
  private final class PassiveTrackingBroadcastReceiverSubcomponentFactory
      implements ServiceBindingModule_PassiveTrackingBroadcastReceiver$app_rlsRelease.PassiveTrackingBroadcastReceiverSubcomponent.Factory {
    @Override
    public ServiceBindingModule_PassiveTrackingBroadcastReceiver$app_rlsRelease.PassiveTrackingBroadcastReceiverSubcomponent create(PassiveTrackingBroadcastReceiver receiver) {
      // Rejects a null receiver, then builds a subcomponent without fields.
      Preconditions.checkNotNull(receiver);
      return new PassiveTrackingBroadcastReceiverSubcomponentImpl(receiver);
    }
  }

  /**
   * Receiver subcomponent with no notification manager. Its three members are all app-level
   * singletons.
   */
  private final class PassiveTrackingBroadcastReceiverSubcomponentImpl
      implements ServiceBindingModule_PassiveTrackingBroadcastReceiver$app_rlsRelease.PassiveTrackingBroadcastReceiverSubcomponent {
    private PassiveTrackingBroadcastReceiverSubcomponentImpl(PassiveTrackingBroadcastReceiver receiver) {}

    /**
     * Sets the tracking web service, the preference store and the location store. All three are
     * memoized, so every receiver injection hands out the same three objects.
     */
    private PassiveTrackingBroadcastReceiver injectPassiveTrackingBroadcastReceiver(PassiveTrackingBroadcastReceiver receiver) {
      PassiveTrackingBroadcastReceiver_MembersInjector.injectTrackingWebService(receiver,
          (TrackingWebService) DaggerAppComponent.accessTrackingWebServiceProvider(DaggerAppComponent.this).get());
      PassiveTrackingBroadcastReceiver_MembersInjector.injectPreferenceStore(receiver,
          (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
      PassiveTrackingBroadcastReceiver_MembersInjector.injectLocationStore(receiver,
          (LocationStore) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
      return receiver;
    }

    @Override
    public void inject(PassiveTrackingBroadcastReceiver receiver) {
      injectPassiveTrackingBroadcastReceiver(receiver);
    }
  }

  /**
   * Location service subcomponent. It holds no state and builds nothing of its own.
   */
  private final class LocationServiceSubcomponentImpl
      implements ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent {
    private LocationServiceSubcomponentImpl(LocationService service) {}

    /**
     * All six members are app-level singletons: the Google API client, the fused location client,
     * the tracking web service, the preference store, the Room repository and the location store.
     * This injection may be the call that first creates the location clients.
     */
    private LocationService injectLocationService(LocationService service) {
      LocationService_MembersInjector.injectGoogleApiClient(service,
          (GoogleApiClient) DaggerAppComponent.accessGoogleApiClientProvider(DaggerAppComponent.this).get());
      LocationService_MembersInjector.injectFusedLocationClient(service,
          (FusedLocationProviderClient) DaggerAppComponent.accessFusedLocationProviderClientProvider(DaggerAppComponent.this).get());
      LocationService_MembersInjector.injectTrackingWebService(service,
          (TrackingWebService) DaggerAppComponent.accessTrackingWebServiceProvider(DaggerAppComponent.this).get());
      LocationService_MembersInjector.injectPreferenceStore(service,
          (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
      LocationService_MembersInjector.injectTalradorRoomRepository(service,
          (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
      LocationService_MembersInjector.injectLocationStore(service,
          (LocationStore) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
      return service;
    }

    @Override
    public void inject(LocationService service) {
      injectLocationService(service);
    }
  }

  /**
   * Each injected service gets its own notification manager over the shared singletons.
   */
  private final class FcmListenerServiceSubcomponentImpl
      implements ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent {
    /**
     * The service argument is only null-checked by the factory and is then dropped.
     */
    private FcmListenerServiceSubcomponentImpl(FcmListenerService service) {}

    private TalradorNotificationManager getTalradorNotificationManager() {
      return injectTalradorNotificationManager(
          TalradorNotificationManager_Factory.newInstance(DaggerAppComponent.accessApplication(DaggerAppComponent.this)));
    }

    /**
     * Sets five members. The analytics manager's first get() may create it and its dependencies if
     * no earlier injection did.
     */
    private FcmListenerService injectFcmListenerService(FcmListenerService service) {
      FcmListenerService_MembersInjector.injectPreferenceStore(service,
          (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
      FcmListenerService_MembersInjector.injectTalradorRoomRepository(service,
          (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
      FcmListenerService_MembersInjector.injectWebService(service,
          (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
      // Built fresh per injection by getTalradorNotificationManager, after which it is filled with
      // the web service, route store and preference store.
      FcmListenerService_MembersInjector.injectTalradorNotificationManager(service, getTalradorNotificationManager());
      FcmListenerService_MembersInjector.injectAnalyticsManager(service,
          (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
      return service;
    }

    private TalradorNotificationManager injectTalradorNotificationManager(TalradorNotificationManager manager) {
      TalradorNotificationManager_MembersInjector.injectWebService(manager,
          (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
      TalradorNotificationManager_MembersInjector.injectRouteStore(manager,
          (RouteStore) DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this).get());
      TalradorNotificationManager_MembersInjector.injectPreferenceStore(manager,
          (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
      return manager;
    }

    @Override
    public void inject(FcmListenerService service) {
      injectFcmListenerService(service);
    }
  }

  /**
   * Each injected receiver gets its own notification manager over the shared singletons.
   */
  private final class TalradorNotificationActionReceiverSubcomponentImpl
      implements ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease.TalradorNotificationActionReceiverSubcomponent {
    /**
     * Receiver subcomponent without fields.
     */
    private TalradorNotificationActionReceiverSubcomponentImpl(TalradorNotificationActionReceiver receiver) {}

    private TalradorNotificationManager getTalradorNotificationManager() {
      return injectTalradorNotificationManager(
          TalradorNotificationManager_Factory.newInstance(DaggerAppComponent.accessApplication(DaggerAppComponent.this)));
    }

    /**
     * Sets the notification manager, route store and web service. Each is fetched independently,
     * so their order does not change the values the receiver ends up with.
     */
    private TalradorNotificationActionReceiver injectTalradorNotificationActionReceiver(TalradorNotificationActionReceiver receiver) {
      TalradorNotificationActionReceiver_MembersInjector.injectTalradorNotificationManager(receiver, getTalradorNotificationManager());
      TalradorNotificationActionReceiver_MembersInjector.injectRouteStore(receiver,
          (RouteStore) DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this).get());
      TalradorNotificationActionReceiver_MembersInjector.injectWebService(receiver,
          (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
      return receiver;
    }

    private TalradorNotificationManager injectTalradorNotificationManager(TalradorNotificationManager manager) {
      TalradorNotificationManager_MembersInjector.injectWebService(manager,
          (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
      TalradorNotificationManager_MembersInjector.injectRouteStore(manager,
          (RouteStore) DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this).get());
      TalradorNotificationManager_MembersInjector.injectPreferenceStore(manager,
          (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
      return manager;
    }

    @Override
    public void inject(TalradorNotificationActionReceiver receiver) {
      injectTalradorNotificationActionReceiver(receiver);
    }
  }


  /**
   * Collects the Application and any module overrides. build() stores its defaults back into these
   * fields, so calling build() twice returns two components built from the same module objects and
   * the same Application.
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Required. build() fails through checkBuilderRequirement if application(...) was never
     * called.
     */
    private Application applicationParam;

    /**
     * Optional, like the other module fields. When left null, build() creates a default instance.
     */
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
      // Throws IllegalStateException naming Application when application(...) was never called.
      // This is the only required input.
      Preconditions.checkBuilderRequirement(applicationParam, Application.class);
      // Each null module is replaced with a default instance and stored in the builder field. A
      // module passed through its setter is kept as given.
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
      // Arguments follow the constructor's order, not the order in which the fields are declared.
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
      // Null is rejected here with a NullPointerException. build() can therefore only see a
      // missing Application, never an explicit null.
      this.applicationParam = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      // Replaces the AnalyticsModule that build() would otherwise create. That module is used only
      // by the analytics manager factory.
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    @Override
    public Builder locationModule(LocationModule locationModule) {
      // The LocationModule given here feeds the location store, fused location client and Google
      // API client factories.
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    @Override
    public Builder networkModule(NetworkModule networkModule) {
      // Every network provider in initialize is created from this NetworkModule, including the
      // Gson, HTTP cache, interceptor, Retrofit, web service and Apollo factories.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public Builder notificationPreferenceModule(NotificationPreferenceModule notificationPreferenceModule) {
      // Used only by the notification preference store factory.
      this.notificationPreferenceModule = Preconditions.checkNotNull(notificationPreferenceModule);
      return this;
    }

    @Override
    public Builder preferenceModule(PreferenceModule preferenceModule) {
      // Used only by the preference store factory.
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    @Override
    public Builder profileModule(ProfileModule profileModule) {
      // Used only by the profile store factory.
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    @Override
    public Builder roomModule(RoomModule roomModule) {
      // Used only by the database factory.
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    @Override
    public Builder routeModule(RouteModule routeModule) {
      // Used only by the route store factory.
      this.routeModule = Preconditions.checkNotNull(routeModule);
      return this;
    }

    @Override
    public Builder workerFactoryModule(WorkerFactoryModule workerFactoryModule) {
      // Used only by the worker factory provider.
      this.workerFactoryModule = Preconditions.checkNotNull(workerFactoryModule);
      return this;
    }
  }

  /**
   * Per-activity graph for HomeActivity. Its initialize assigns one factory provider per fragment
   * or dialog type and five memoized presenters. Nested subcomponents read those presenters
   * through HomeActivitySubcomponentImpl.this, so one activity's fragments share them while
   * another activity's fragments do not.
   */
  private final class HomeActivitySubcomponentImpl
      implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent {
    /**
     * The activity is passed to initialize but not stored. Once the constructor returns, every
     * provider used by the map and by injection is ready.
     */
    private HomeActivitySubcomponentImpl(HomeActivity activity) {
      initialize(activity);
    }

    /**
     * The application's injectors and this activity's fragment and dialog injectors, keyed by the
     * concrete class injected.
     */
    private Map getMapOfClassOfAndProviderOfFactoryOf() {
      // 61 entries: eight application-level classes plus 53 fragments and dialogs.
      // MessageDialogFragment is keyed to pleaseWaitDialogFactory, so any MessageDialogFragment
      // injected through this map gets the please-wait subcomponent, which sets nothing.
      return MapBuilder.newMapBuilder(61)
          .put(LoginActivity.class, DaggerAppComponent.accessLoginActivityFactoryProvider(DaggerAppComponent.this))
          .put(SplashActivity.class, DaggerAppComponent.accessSplashActivityFactoryProvider(DaggerAppComponent.this))
          .put(HomeActivity.class, DaggerAppComponent.accessHomeActivityFactoryProvider(DaggerAppComponent.this))
          .put(LocationService.class, DaggerAppComponent.accessLocationServiceFactoryProvider(DaggerAppComponent.this))
          .put(FcmListenerService.class, DaggerAppComponent.accessFcmListenerServiceFactoryProvider(DaggerAppComponent.this))
          .put(TalradorNotificationActionReceiver.class, DaggerAppComponent.accessTalradorNotificationActionReceiverFactoryProvider(DaggerAppComponent.this))
          .put(ActiveTrackingService.class, DaggerAppComponent.accessActiveTrackingServiceFactoryProvider(DaggerAppComponent.this))
          .put(BlockGeofenceBroadcastReceiver.class, DaggerAppComponent.accessBlockGeofenceBroadcastReceiverFactoryProvider(DaggerAppComponent.this))
          .put(HomeFragment.class, homeFragmentFactory)
          .put(ConsolidationDetailDialog.class, consolidationDetailDialogFactory)
          .put(GigDetailDialog.class, gigDetailDialogFactory)
          .put(AllDeliveriesFragment.class, allDeliveriesFragmentFactory)
          .put(GigPhotoFragment.class, gigPhotoFragmentFactory)
          .put(AmazonScanFragment.class, amazonScanFragmentFactory)
          .put(LabelSetWarningBottomSheetFragment.class, labelSetWarningBottomSheetFragmentFactory)
          .put(CollectPackagesFragment.class, collectPackagesFragmentFactory)
          .put(CollectPackagesBottomSheet.class, collectPackagesBottomSheetFactory)
          .put(PickupAttemptBottomsheet.class, pickupAttemptBottomsheetFactory)
          .put(NotesFragment.class, notesFragmentFactory)
          .put(RatingFragment.class, ratingFragmentFactory)
          .put(ExpenseFragment.class, expenseFragmentFactory)
          .put(ReceiptPhotoFragment.class, receiptPhotoFragmentFactory)
          .put(ScannerPhotoFragment.class, scannerPhotoFragmentFactory)
          .put(IdScanFragment.class, idScanFragmentFactory)
          .put(SupportFragment.class, supportFragmentFactory)
          .put(DriverActionsFragment.class, driverActionsFragmentFactory)
          .put(ConsentBottomsheetFragment.class, consentBottomsheetFragmentFactory)
          .put(BottomSheetPrintingLabel.class, bottomSheetPrintingLabelFactory)
          .put(PrintingShippingLabelAtKioskBottomsheet.class, printingShippingLabelAtKioskBottomsheetFactory)
          .put(RouteOverviewFragment.class, routeOverviewFragmentFactory)
          .put(MapFullScreenView.class, mapFullScreenViewFactory)
          .put(LargeVehicleWarningFragment.class, largeVehicleWarningFragmentFactory)
          .put(TrailerRequiredFragment.class, trailerRequiredFragmentFactory)
          .put(OrderVerifyDialog.class, orderVerifyDialogFactory)
          .put(AmazonLabelSetVerifyDialog.class, amazonLabelSetVerifyDialogFactory)
          .put(AmazonLabelScanDialog.class, amazonLabelScanDialogFactory)
          .put(ItemBreakdownFragment.class, itemBreakdownFragmentFactory)
          .put(FeedbackDialog.class, feedbackDialogFactory)
          .put(GigPhotoViewerFragment.class, gigPhotoViewerFragmentFactory)
          .put(MessageDialogFragment.class, pleaseWaitDialogFactory)
          .put(RatingDialog.class, ratingDialogFactory)
          .put(FeedbackFragment.class, feedbackFragmentFactory)
          .put(SenderInfoDialog.class, senderInfoDialogFactory)
          .put(PermissionFragment.class, permissionFragmentFactory)
          .put(GetHelpFragment.class, getHelpFragmentFactory)
          .put(DeliveryPhotoHelpBottomSheetFragment.class, deliveryPhotoHelpBottomSheetFragmentFactory)
          .put(ContinueBlockBottomSheet.class, continueBlockBottomSheetFactory)
          .put(ActiveRouteFragment.class, activeRouteFragmentFactory)
          .put(ContactFragment.class, contactFragmentFactory)
          .put(SignatureFragment.class, signatureFragmentFactory)
          .put(MenuFragment.class, menuFragmentFactory)
          .put(InstantPayFragment.class, instantPayFragmentFactory)
          .put(InstantPayPayoutFragment.class, instantPayPayoutFragmentFactory)
          .put(BrazeMessageInboxFragment.class, brazeMessageInboxFragmentFactory)
          .put(AppSettingsFragment.class, appSettingsFragmentFactory)
          .put(AboutDialog.class, aboutDialogFactory)
          .put(WebViewFragment.class, webViewFragmentFactory)
          .put(DebugFragment.class, debugFragmentFactory)
          .put(IDVHelperFragment.class, idvHelperFragmentFactory)
          .put(VerifyIdBottomSheetFragment.class, verifyIdBottomSheetFragmentFactory)
          .put(FacialVerificationResultFragment.class, facialVerificationResultFragmentFactory)
          .build();
    }

    /**
     * Builds a new dispatching injector over a new copy of the 61-entry map on every call. The
     * second argument is empty, so there are no string-keyed factories.
     */
    private DispatchingAndroidInjector dispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Creates a HomeFragment with its no-argument factory and injects it at once. This is the
     * fragment handed to HomeActivity during activity injection.
     */
    private HomeFragment homeFragment() {
      return injectHomeFragment(HomeFragment_Factory.newInstance());
    }

    /**
     * Same pattern for DebugFragment: construct it, then inject it through this subcomponent's
     * injectDebugFragment.
     */
    private DebugFragment debugFragment() {
      return injectDebugFragment(DebugFragment_Factory.newInstance());
    }

    /**
     * Builds and injects a new notification manager on each call. HomeActivity injection reaches
     * it once, through the HomeFragment it builds. Each dispatched HomeFragment or
     * ActiveRouteFragment injection calls it again.
     */
    private TalradorNotificationManager talradorNotificationManager() {
      return injectTalradorNotificationManager(
          TalradorNotificationManager_Factory.newInstance(DaggerAppComponent.accessApplication(DaggerAppComponent.this)));
    }

    /**
     * Fragment and dialog factory providers like this one are assigned in initialize and read only
     * as map values. Each get() returns a new subcomponent factory.
     */
    private Provider amazonLabelSetVerifyDialogFactory;

    private Provider amazonLabelScanDialogFactory;

    private Provider itemBreakdownFragmentFactory;

    private Provider feedbackDialogFactory;

    private Provider gigPhotoViewerFragmentFactory;

    /**
     * The map stores this provider under MessageDialogFragment, not under a class named after the
     * field.
     */
    private Provider pleaseWaitDialogFactory;

    private Provider ratingDialogFactory;

    private Provider feedbackFragmentFactory;

    private Provider senderInfoDialogFactory;

    private Provider permissionFragmentFactory;

    private Provider getHelpFragmentFactory;

    private Provider deliveryPhotoHelpBottomSheetFragmentFactory;

    private Provider continueBlockBottomSheetFactory;

    private Provider activeRouteFragmentFactory;

    private Provider contactFragmentFactory;

    private Provider signatureFragmentFactory;

    private Provider menuFragmentFactory;

    private Provider instantPayFragmentFactory;

    private Provider instantPayPayoutFragmentFactory;

    private Provider brazeMessageInboxFragmentFactory;

    private Provider appSettingsFragmentFactory;

    private Provider aboutDialogFactory;

    private Provider webViewFragmentFactory;

    private Provider debugFragmentFactory;

    private Provider idvHelperFragmentFactory;

    private Provider verifyIdBottomSheetFragmentFactory;

    /**
     * Map value for HomeFragment. It is separate from homeFragment(), which builds the activity's
     * own HomeFragment without going through a subcomponent.
     */
    private Provider homeFragmentFactory;

    private Provider facialVerificationResultFragmentFactory;

    private Provider consolidationDetailDialogFactory;

    /**
     * Unscoped: each get() constructs a new notification manager. Its only consumer is the home
     * presenter factory, and because that presenter is memoized, one activity subcomponent pulls
     * it once.
     */
    private Provider talradorNotificationManagerProvider;

    private Provider gigDetailDialogFactory;

    /**
     * The unscoped home presenter factory, kept alongside the memoized wrapper. A get() on this
     * field would build a second presenter; shared access goes through homePresenter.
     */
    private Provider homePresenterProvider;

    private Provider allDeliveriesFragmentFactory;

    /**
     * Memoized home presenter. The first get(), whether from the activity, a fragment or a dialog,
     * creates it, and every later get() in this subcomponent returns the same object.
     */
    private Provider homePresenter;

    private Provider gigPhotoFragmentFactory;

    /**
     * Unscoped debug presenter factory. The memoized wrapper is debugPresenter.
     */
    private Provider debugPresenterProvider;

    private Provider amazonScanFragmentFactory;

    /**
     * Shared by the DebugFragment built for HomeActivity and by dispatched DebugFragment
     * injections from this subcomponent.
     */
    private Provider debugPresenter;

    private Provider labelSetWarningBottomSheetFragmentFactory;

    /**
     * Unscoped signature presenter factory, kept apart from the memoized wrapper below.
     */
    private Provider signaturePresenterProvider;

    private Provider collectPackagesFragmentFactory;

    /**
     * Memoized signature presenter read by SignatureFragment injections. Repeated fragment
     * instances within one activity get the same presenter.
     */
    private Provider signaturePresenter;

    private Provider collectPackagesBottomSheetFactory;

    /**
     * Unscoped menu presenter factory stored by the assignment expression in initialize.
     */
    private Provider menuPresenterProvider;

    private Provider pickupAttemptBottomsheetFactory;

    /**
     * Memoized menu presenter built from the web service, scheduling service, preference store,
     * database, profile store and route store.
     */
    private Provider menuPresenter;

    private Provider notesFragmentFactory;

    /**
     * Unscoped web view presenter factory.
     */
    private Provider webViewPresenterProvider;

    private Provider ratingFragmentFactory;

    /**
     * Memoized web view presenter for WebViewFragment injections dispatched from this
     * subcomponent. The login subcomponent keeps a separate one.
     */
    private Provider webViewPresenter;

    private Provider expenseFragmentFactory;

    private Provider receiptPhotoFragmentFactory;

    private Provider scannerPhotoFragmentFactory;

    private Provider idScanFragmentFactory;

    private Provider supportFragmentFactory;

    private Provider driverActionsFragmentFactory;

    private Provider consentBottomsheetFragmentFactory;

    private Provider bottomSheetPrintingLabelFactory;

    private Provider printingShippingLabelAtKioskBottomsheetFactory;

    private Provider routeOverviewFragmentFactory;

    private Provider mapFullScreenViewFactory;

    private Provider largeVehicleWarningFragmentFactory;

    private Provider trailerRequiredFragmentFactory;

    private Provider orderVerifyDialogFactory;

    /**
     * Creates the home-scope facial verification result subcomponent after rejecting a null
     * fragment.
     */
    private final class FacialVerificationResultFragmentSubcomponentFactory
        implements DebugModule_FacialVerificationResultFragment.FacialVerificationResultFragmentSubcomponent.Factory {
      @Override
      public DebugModule_FacialVerificationResultFragment.FacialVerificationResultFragmentSubcomponent create(
          FacialVerificationResultFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FacialVerificationResultFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same pattern for the ID verification bottom sheet: null check, then a new home-scope
     * subcomponent.
     */
    private final class VerifyIdBottomSheetFragmentSubcomponentFactory
        implements DebugModule_VerifyIdBottomSheetFragment.VerifyIdBottomSheetFragmentSubcomponent.Factory {
      @Override
      public DebugModule_VerifyIdBottomSheetFragment.VerifyIdBottomSheetFragmentSubcomponent create(
          VerifyIdBottomSheetFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new VerifyIdBottomSheetFragmentSubcomponentImpl(fragment);
      }
    }

    // Wires the fragment subcomponent factories and the scoped presenters of the home screen.
    private void initialize(HomeActivity activity) {
      // Every fragment and dialog factory provider here is anonymous and allocates a new factory
      // per get(). Each factory is an inner class of this subcomponent, which is how the nested
      // subcomponents reach this activity's presenters.
      this.homeFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_HomeFragment.HomeFragmentSubcomponent.Factory get() {
              return new HomeFragmentSubcomponentFactory();
            }
          };
      this.consolidationDetailDialogFactory =
          new Provider() {
            @Override
            public HomeModule_ConsolidationDetailsFragment.ConsolidationDetailDialogSubcomponent.Factory get() {
              return new ConsolidationDetailDialogSubcomponentFactory();
            }
          };
      this.gigDetailDialogFactory =
          new Provider() {
            @Override
            public HomeModule_GigDetailsFragment.GigDetailDialogSubcomponent.Factory get() {
              return new GigDetailDialogSubcomponentFactory();
            }
          };
      this.allDeliveriesFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_AllDeliveriesFragment.AllDeliveriesFragmentSubcomponent.Factory get() {
              return new AllDeliveriesFragmentSubcomponentFactory();
            }
          };
      this.gigPhotoFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_GigPhotoFragment.GigPhotoFragmentSubcomponent.Factory get() {
              return new GigPhotoFragmentSubcomponentFactory();
            }
          };
      this.amazonScanFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_AmazonScanFragment.AmazonScanFragmentSubcomponent.Factory get() {
              return new AmazonScanFragmentSubcomponentFactory();
            }
          };
      this.labelSetWarningBottomSheetFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_LabelSetWarningBottomSheetFragment.LabelSetWarningBottomSheetFragmentSubcomponent.Factory get() {
              return new LabelSetWarningBottomSheetFragmentSubcomponentFactory();
            }
          };
      this.collectPackagesFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_CollectPackagesFragment.CollectPackagesFragmentSubcomponent.Factory get() {
              return new CollectPackagesFragmentSubcomponentFactory();
            }
          };
      this.collectPackagesBottomSheetFactory =
          new Provider() {
            @Override
            public HomeModule_CollectPackagesBottomSheet.CollectPackagesBottomSheetSubcomponent.Factory get() {
              return new CollectPackagesBottomSheetSubcomponentFactory();
            }
          };
      this.pickupAttemptBottomsheetFactory =
          new Provider() {
            @Override
            public HomeModule_PickupAttemptBottomSheet.PickupAttemptBottomsheetSubcomponent.Factory get() {
              return new PickupAttemptBottomsheetSubcomponentFactory();
            }
          };
      this.notesFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_NotesFragment.NotesFragmentSubcomponent.Factory get() {
              return new NotesFragmentSubcomponentFactory();
            }
          };
      this.ratingFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_RatingFragment.RatingFragmentSubcomponent.Factory get() {
              return new RatingFragmentSubcomponentFactory();
            }
          };
      this.expenseFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_ExpenseFragment.ExpenseFragmentSubcomponent.Factory get() {
              return new ExpenseFragmentSubcomponentFactory();
            }
          };
      this.receiptPhotoFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_ReceiptPhotoFragment.ReceiptPhotoFragmentSubcomponent.Factory get() {
              return new ReceiptPhotoFragmentSubcomponentFactory();
            }
          };
      this.scannerPhotoFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_ScannerPhotoFragment.ScannerPhotoFragmentSubcomponent.Factory get() {
              return new ScannerPhotoFragmentSubcomponentFactory();
            }
          };
      this.idScanFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_IsScanFragment.IdScanFragmentSubcomponent.Factory get() {
              return new IdScanFragmentSubcomponentFactory();
            }
          };
      this.supportFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_SupportFragment.SupportFragmentSubcomponent.Factory get() {
              return new SupportFragmentSubcomponentFactory();
            }
          };
      this.driverActionsFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_DriverActionsFragment.DriverActionsFragmentSubcomponent.Factory get() {
              return new DriverActionsFragmentSubcomponentFactory();
            }
          };
      this.consentBottomsheetFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_ConsentBottomsheetFragment.ConsentBottomsheetFragmentSubcomponent.Factory get() {
              return new ConsentBottomsheetFragmentSubcomponentFactory();
            }
          };
      this.bottomSheetPrintingLabelFactory =
          new Provider() {
            @Override
            public HomeModule_BottomsheetPrintingLabel.BottomSheetPrintingLabelSubcomponent.Factory get() {
              return new BottomSheetPrintingLabelSubcomponentFactory();
            }
          };
      this.printingShippingLabelAtKioskBottomsheetFactory =
          new Provider() {
            @Override
            public HomeModule_PrintingShippingLabelAtKioskBottomsheet.PrintingShippingLabelAtKioskBottomsheetSubcomponent.Factory get() {
              return new PrintingShippingLabelAtKioskBottomsheetSubcomponentFactory();
            }
          };
      this.routeOverviewFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_RouteOverviewFragment.RouteOverviewFragmentSubcomponent.Factory get() {
              return new RouteOverviewFragmentSubcomponentFactory();
            }
          };
      this.mapFullScreenViewFactory =
          new Provider() {
            @Override
            public HomeModule_MapFullScreenView.MapFullScreenViewSubcomponent.Factory get() {
              return new MapFullScreenViewSubcomponentFactory();
            }
          };
      this.largeVehicleWarningFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_LargeVehicleWarningFragment.LargeVehicleWarningFragmentSubcomponent.Factory get() {
              return new LargeVehicleWarningFragmentSubcomponentFactory();
            }
          };
      this.trailerRequiredFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_TrailerRequiredFragment.TrailerRequiredFragmentSubcomponent.Factory get() {
              return new TrailerRequiredFragmentSubcomponentFactory();
            }
          };
      this.orderVerifyDialogFactory =
          new Provider() {
            @Override
            public HomeModule_OrderVerifyFragment.OrderVerifyDialogSubcomponent.Factory get() {
              return new OrderVerifyDialogSubcomponentFactory();
            }
          };
      this.amazonLabelSetVerifyDialogFactory =
          new Provider() {
            @Override
            public HomeModule_AmazonVerifyFragment.AmazonLabelSetVerifyDialogSubcomponent.Factory get() {
              return new AmazonLabelSetVerifyDialogSubcomponentFactory();
            }
          };
      this.amazonLabelScanDialogFactory =
          new Provider() {
            @Override
            public HomeModule_AmazonLabelScanDialog.AmazonLabelScanDialogSubcomponent.Factory get() {
              return new AmazonLabelScanDialogSubcomponentFactory();
            }
          };
      this.itemBreakdownFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_ItemBreakdownFragment.ItemBreakdownFragmentSubcomponent.Factory get() {
              return new ItemBreakdownFragmentSubcomponentFactory();
            }
          };
      this.feedbackDialogFactory =
          new Provider() {
            @Override
            public HomeModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory get() {
              return new FeedbackDialogSubcomponentFactory();
            }
          };
      this.gigPhotoViewerFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_GigPhotoViewerFragment.GigPhotoViewerFragmentSubcomponent.Factory get() {
              return new GigPhotoViewerFragmentSubcomponentFactory();
            }
          };
      // The please-wait factory is stored under MessageDialogFragment in the map, so the field's
      // name and its key type differ.
      this.pleaseWaitDialogFactory =
          new Provider() {
            @Override
            public HomeModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent.Factory get() {
              return new PleaseWaitDialogSubcomponentFactory();
            }
          };
      this.ratingDialogFactory =
          new Provider() {
            @Override
            public HomeModule_RatingDialog.RatingDialogSubcomponent.Factory get() {
              return new RatingDialogSubcomponentFactory();
            }
          };
      this.feedbackFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory get() {
              return new FeedbackFragmentSubcomponentFactory();
            }
          };
      this.senderInfoDialogFactory =
          new Provider() {
            @Override
            public HomeModule_SenderInfoDialog.SenderInfoDialogSubcomponent.Factory get() {
              return new SenderInfoDialogSubcomponentFactory();
            }
          };
      this.permissionFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_PermissionFragment.PermissionFragmentSubcomponent.Factory get() {
              return new PermissionFragmentSubcomponentFactory();
            }
          };
      this.getHelpFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_GetHelpFragment.GetHelpFragmentSubcomponent.Factory get() {
              return new GetHelpFragmentSubcomponentFactory();
            }
          };
      this.deliveryPhotoHelpBottomSheetFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_DeliveryPhotoHelpBottomSheetFragment.DeliveryPhotoHelpBottomSheetFragmentSubcomponent.Factory get() {
              return new DeliveryPhotoHelpBottomSheetFragmentSubcomponentFactory();
            }
          };
      this.continueBlockBottomSheetFactory =
          new Provider() {
            @Override
            public HomeModule_ContinueBlockBottomSheet.ContinueBlockBottomSheetSubcomponent.Factory get() {
              return new ContinueBlockBottomSheetSubcomponentFactory();
            }
          };
      this.activeRouteFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_ActiveRouteFragment.ActiveRouteFragmentSubcomponent.Factory get() {
              return new ActiveRouteFragmentSubcomponentFactory();
            }
          };
      this.contactFragmentFactory =
          new Provider() {
            @Override
            public HomeModule_ContactFragment.ContactFragmentSubcomponent.Factory get() {
              return new ContactFragmentSubcomponentFactory();
            }
          };
      // The signature fragment factory comes from SignatureModule rather than HomeModule, but it
      // is still bound inside this activity subcomponent and reads its signature presenter.
      this.signatureFragmentFactory =
          new Provider() {
            @Override
            public SignatureModule_SignatureFragment.SignatureFragmentSubcomponent.Factory get() {
              return new SignatureFragmentSubcomponentFactory();
            }
          };
      // Menu-module fragments are wired into the home activity's map as well, so they resolve
      // within this activity's scope.
      this.menuFragmentFactory =
          new Provider() {
            @Override
            public MenuModule_MenuFragment.MenuFragmentSubcomponent.Factory get() {
              return new MenuFragmentSubcomponentFactory();
            }
          };
      this.instantPayFragmentFactory =
          new Provider() {
            @Override
            public MenuModule_InstantPayFragment.InstantPayFragmentSubcomponent.Factory get() {
              return new InstantPayFragmentSubcomponentFactory();
            }
          };
      this.instantPayPayoutFragmentFactory =
          new Provider() {
            @Override
            public MenuModule_InstantPayPayoutFragment.InstantPayPayoutFragmentSubcomponent.Factory get() {
              return new InstantPayPayoutFragmentSubcomponentFactory();
            }
          };
      this.brazeMessageInboxFragmentFactory =
          new Provider() {
            @Override
            public MenuModule_BrazeMessageInboxFragment.BrazeMessageInboxFragmentSubcomponent.Factory get() {
              return new BrazeMessageInboxFragmentSubcomponentFactory();
            }
          };
      this.appSettingsFragmentFactory =
          new Provider() {
            @Override
            public MenuModule_AppSettingsFragment.AppSettingsFragmentSubcomponent.Factory get() {
              return new AppSettingsFragmentSubcomponentFactory();
            }
          };
      this.aboutDialogFactory =
          new Provider() {
            @Override
            public MenuModule_AboutDialog.AboutDialogSubcomponent.Factory get() {
              return new AboutDialogSubcomponentFactory();
            }
          };
      this.webViewFragmentFactory =
          new Provider() {
            @Override
            public WebViewModule_WebviewFragment.WebViewFragmentSubcomponent.Factory get() {
              return new WebViewFragmentSubcomponentFactory();
            }
          };
      // Debug-module factories appear here as well as in the login subcomponent. Each copy reads
      // the debug presenter of the subcomponent that owns it.
      this.debugFragmentFactory =
          new Provider() {
            @Override
            public DebugModule_DebugFragment.DebugFragmentSubcomponent.Factory get() {
              return new DebugFragmentSubcomponentFactory();
            }
          };
      this.idvHelperFragmentFactory =
          new Provider() {
            @Override
            public DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent.Factory get() {
              return new IdvHelperFragmentSubcomponentFactory();
            }
          };
      this.verifyIdBottomSheetFragmentFactory =
          new Provider() {
            @Override
            public DebugModule_VerifyIdBottomSheetFragment.VerifyIdBottomSheetFragmentSubcomponent.Factory get() {
              return new VerifyIdBottomSheetFragmentSubcomponentFactory();
            }
          };
      this.facialVerificationResultFragmentFactory =
          new Provider() {
            @Override
            public DebugModule_FacialVerificationResultFragment.FacialVerificationResultFragmentSubcomponent.Factory get() {
              return new FacialVerificationResultFragmentSubcomponentFactory();
            }
          };
      // Passes the provider fields themselves, not their values. Creating this factory does not
      // create the web service, route store or preference store; they appear when a manager is
      // first requested.
      this.talradorNotificationManagerProvider =
          TalradorNotificationManager_Factory.create(
              DaggerAppComponent.accessApplicationProvider(DaggerAppComponent.this),
              DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this),
              DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this),
              DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this));
      // The assignment inside the call stores the unscoped factory in homePresenterProvider and
      // wraps it in homePresenter in one expression. The factory takes twelve providers, among
      // them the unscoped notification manager provider and the Apollo client, and none is
      // resolved before the first homePresenter.get().
      this.homePresenter =
          DoubleCheck.provider(
              this.homePresenterProvider =
                  HomePresenter_Factory.create(
                      DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessTrackingWebServiceProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessSchedulingWebServiceProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessFusedLocationProviderClientProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this),
                      talradorNotificationManagerProvider,
                      DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessApolloClientProvider(DaggerAppComponent.this)));
      // The debug presenter needs only the web service. It is wrapped the same way as the home
      // presenter.
      this.debugPresenter =
          DoubleCheck.provider(
              this.debugPresenterProvider =
                  DebugPresenter_Factory.create(
                      DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this)));
      // The signature presenter is built from the web service, the preference store and the route
      // store.
      this.signaturePresenter =
          DoubleCheck.provider(
              this.signaturePresenterProvider =
                  SignaturePresenter_Factory.create(
                      DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this)));
      // The menu presenter is built from six app-level providers, all resolved on its first get().
      this.menuPresenter =
          DoubleCheck.provider(
              this.menuPresenterProvider =
                  MenuPresenter_Factory.create(
                      DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessSchedulingWebServiceProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this)));
      // The web view presenter is built from the web service, the profile store and the preference
      // store. It is separate from the login subcomponent's instance.
      this.webViewPresenter =
          DoubleCheck.provider(
              this.webViewPresenterProvider =
                  WebViewPresenter_Factory.create(
                      DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this)));
    }
        private Provider aboutDialogFactoryProvider;
        private Provider debugFragmentFactoryProvider;
        private Provider facialVerificationResultFragmentFactoryProvider;
        private Provider idvHelperFragmentFactoryProvider;
        private Provider debugFragmentPresenterProvider;
        private Provider verifyIdBottomSheetFragmentFactoryProvider;
        private Provider webViewFragmentFactoryProvider;
        private Provider homeFragmentFactoryProvider;
        private Provider homeActivityProvider;
        private Provider homePresenterImplProvider;
        private Provider debugPresenterImplProvider;
        private Provider webViewPresenterImplProvider;
        private Provider homeFragmentProvider;
        private Provider debugFragmentProvider;

        /**
         * Injects the DebugFragment built by debugFragment(). The dispatched
         * DebugFragmentSubcomponentImpl sets the same six members in the same order, so both paths
         * produce equally wired fragments.
         */
        private DebugFragment injectDebugFragment(DebugFragment instance) {
            // This sets the injector the dialog uses for anything injected beneath it, so it is
            // set before the other members.
            // The presenter comes from this subcomponent's memoized debug presenter, so repeated
            // injections share one presenter.
            DebugFragment_MembersInjector.injectPresenter(
                    instance, (DebugContract.Presenter) debugPresenter.get());
            DebugFragment_MembersInjector.injectPreferenceStore(
                    instance,
                    (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
            DebugFragment_MembersInjector.injectTalradorRoomRepository(
                    instance,
                    (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
            DebugFragment_MembersInjector.injectWebService(
                    instance,
                    (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
            DebugFragment_MembersInjector.injectProfileStore(
                    instance,
                    (ProfileStore) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
            DebugFragment_MembersInjector.injectAnalyticsManager(
                    instance,
                    (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
            return instance;
        }

        /**
         * Sets ten members. homeFragment() and debugFragment() each build and inject a new
         * fragment, so every HomeActivity injection produces one new HomeFragment, one new
         * DebugFragment and one new notification manager.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            // HomeActivity and HomeFragment both draw their HomeContract.Presenter from the
            // memoized homePresenter, so they hold the same instance.
            HomeActivity_MembersInjector.injectAppSettings(
                    instance, (com.talrador.drive.android.app.home.HomeContract) homePresenter.get());
            // The HomeFragment built here goes through injectHomeFragment, which reads
            // homePresenter. That presenter was already created by the preceding injectAppSettings
            // call, so the fragment receives the same instance.
            HomeActivity_MembersInjector.injectHomeFragment(instance, homeFragment());
            HomeActivity_MembersInjector.injectDebugFragment(instance, debugFragment());
            // From here on each member is an app-level singleton, fetched through the cast its
            // injector expects: DriverPreferences, the repository, the notification preference
            // store, the route store, DriverDataCache, the web service and the analytics manager.
            HomeActivity_MembersInjector.injectLocalDataSource(
                    instance,
                    (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
            HomeActivity_MembersInjector.injectRoomRepository(
                    instance,
                    (com.talrador.drive.android.app.data.local.TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
            HomeActivity_MembersInjector.injectLocalFeatures(
                    instance,
                    (com.talrador.drive.android.app.data.local.NotificationPreferenceStore)
                            DaggerAppComponent.accessNotificationPreferenceStoreProvider(DaggerAppComponent.this).get());
            HomeActivity_MembersInjector.injectLocalStore(
                    instance,
                    (com.talrador.drive.android.app.data.local.RouteStore) DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this).get());
            HomeActivity_MembersInjector.injectLocalCache(
                    instance,
                    (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
            HomeActivity_MembersInjector.injectLogger(
                    instance,
                    (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
            HomeActivity_MembersInjector.injectAnalyticsManager(
                    instance,
                    (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
            return instance;
        }

        /**
         * Sets eight members. The presenter comes from the memoized homePresenter, the
         * notification manager from a fresh talradorNotificationManager() call, and the rest from
         * app-level singletons.
         */
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            HomeFragment_MembersInjector.injectAppSettings(
                    instance, (com.talrador.drive.android.app.home.HomeContract) homePresenter.get());
            HomeFragment_MembersInjector.injectLocalDataSource(
                    instance,
                    (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
            HomeFragment_MembersInjector.injectRoomRepository(
                    instance,
                    (com.talrador.drive.android.app.data.local.TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
            HomeFragment_MembersInjector.injectLocalStore(
                    instance,
                    (com.talrador.drive.android.app.data.local.RouteStore) DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this).get());
            HomeFragment_MembersInjector.injectLocalPreferences(
                    instance,
                    (com.talrador.drive.android.app.data.local.MapPosition) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
            HomeFragment_MembersInjector.injectLocalCache(
                    instance,
                    (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
            HomeFragment_MembersInjector.injectNotificationManager(
                    instance, (com.talrador.drive.android.app.data.notification.TalradorNotificationManager) talradorNotificationManager());
            HomeFragment_MembersInjector.injectAnalyticsManager(
                    instance,
                    (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
            return instance;
        }

        /**
         * Members injection for a HomePresenter instance: eleven fields, including a newly built
         * notification manager. The remaining ten are app-level singletons fetched through the
         * casts its injector expects.
         */
        private HomePresenter injectHomePresenter(HomePresenter instance) {
            HomePresenter_MembersInjector.injectLogger(
                    instance,
                    (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectRemoteConfig(
                    instance,
                    (api.TrackLocationApi) DaggerAppComponent.accessTrackingWebServiceProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectFeatureFlags(
                    instance,
                    (api.BlockApi)
                            DaggerAppComponent.accessSchedulingWebServiceProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectSchedulers(
                    instance,
                    (com.google.android.gms.location.FusedLocationProviderClient)
                            DaggerAppComponent.accessFusedLocationProviderClientProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectLocalDataSource(
                    instance,
                    (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectRoomRepository(
                    instance,
                    (com.talrador.drive.android.app.data.local.TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectLocalStore(
                    instance,
                    (com.talrador.drive.android.app.data.local.RouteStore) DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectLocalPreferences(
                    instance,
                    (com.talrador.drive.android.app.data.local.MapPosition) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectLocalCache(
                    instance,
                    (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectNotificationManager(
                    instance, (com.talrador.drive.android.app.data.notification.TalradorNotificationManager) talradorNotificationManager());
            HomePresenter_MembersInjector.injectAnalyticsManager(
                    instance,
                    (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
            return instance;
        }

        /**
         * Called only with a manager just created by talradorNotificationManager(). Sets the web
         * service, route store and preference store, then returns the same object so the caller
         * can pass it on directly.
         */
        private TalradorNotificationManager injectTalradorNotificationManager(
                TalradorNotificationManager instance) {
            TalradorNotificationManager_MembersInjector.injectWebService(
                    instance,
                    (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
            TalradorNotificationManager_MembersInjector.injectRouteStore(
                    instance,
                    (RouteStore) DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this).get());
            TalradorNotificationManager_MembersInjector.injectPreferenceStore(
                    instance,
                    (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
            return instance;
        }

        /**
         * Entry point used by the dispatching injector. The return value is discarded because
         * injection works on the instance passed in.
         */
        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }

        /**
         * Home-scope facial verification result subcomponent. It sets four app-level members and
         * no presenter, so it holds no activity state.
         */
        private final class FacialVerificationResultFragmentSubcomponentImpl
                implements DebugModule_FacialVerificationResultFragment.FacialVerificationResultFragmentSubcomponent {
            private FacialVerificationResultFragmentSubcomponentImpl(
                    FacialVerificationResultFragment fragment) {}

            private FacialVerificationResultFragment injectFacialVerificationResultFragment(
                    FacialVerificationResultFragment instance) {
                FacialVerificationResultFragment_MembersInjector.injectPreferenceStore(
                        instance,
                        (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
                FacialVerificationResultFragment_MembersInjector.injectTalradorRoomRepository(
                        instance,
                        (TalradorRoomRepository)
                                DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
                FacialVerificationResultFragment_MembersInjector.injectWebService(
                        instance,
                        (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
                FacialVerificationResultFragment_MembersInjector.injectAnalyticsManager(
                        instance,
                        (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
                return instance;
            }

            @Override
            public void inject(FacialVerificationResultFragment fragment) {
                injectFacialVerificationResultFragment(fragment);
            }
        }

        /**
         * ID verification bottom sheet: the preference store as DriverPreferences, the analytics
         * manager, the profile store for the session store field, and the web service.
         */
        private final class VerifyIdBottomSheetFragmentSubcomponentImpl
                implements DebugModule_VerifyIdBottomSheetFragment.VerifyIdBottomSheetFragmentSubcomponent {
            private VerifyIdBottomSheetFragmentSubcomponentImpl(VerifyIdBottomSheetFragment fragment) {}

            private VerifyIdBottomSheetFragment injectVerifyIdBottomSheetFragment(
                    VerifyIdBottomSheetFragment instance) {
                VerifyIdBottomSheetFragment_MembersInjector.injectPreferenceStore(
                        instance,
                        (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
                VerifyIdBottomSheetFragment_MembersInjector.injectAnalyticsManager(
                        instance,
                        (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
                VerifyIdBottomSheetFragment_MembersInjector.injectSessionStore(
                        instance,
                        (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
                VerifyIdBottomSheetFragment_MembersInjector.injectWebService(
                        instance,
                        (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
                return instance;
            }

            @Override
            public void inject(VerifyIdBottomSheetFragment fragment) {
                injectVerifyIdBottomSheetFragment(fragment);
            }
        }

        /**
         * Injects the helper fragment with the preference store, the web service and the analytics
         * manager, each an app-level singleton.
         */
        private final class IdvHelperFragmentSubcomponentImpl
                implements DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent {
            private IdvHelperFragmentSubcomponentImpl(IDVHelperFragment fragment) {}

            private IDVHelperFragment injectIdvHelperFragment(IDVHelperFragment instance) {
                IDVHelperFragment_MembersInjector.injectPreferenceStore(
                        instance,
                        (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
                IDVHelperFragment_MembersInjector.injectWebService(
                        instance,
                        (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
                IDVHelperFragment_MembersInjector.injectAnalyticsManager(
                        instance,
                        (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
                return instance;
            }

            @Override
            public void inject(IDVHelperFragment fragment) {
                injectIdvHelperFragment(fragment);
            }
        }

        /**
         * Null-checks the fragment, then builds the home-scope helper subcomponent.
         */
        private final class IdvHelperFragmentSubcomponentFactory
                implements DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent.Factory {
            @Override
            public DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent create(
                    IDVHelperFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new IdvHelperFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * The dispatched DebugFragment path for the home activity. It pairs with
         * injectDebugFragment in the enclosing class.
         */
        private final class DebugFragmentSubcomponentImpl
                implements DebugModule_DebugFragment.DebugFragmentSubcomponent {
            private DebugFragmentSubcomponentImpl(DebugFragment fragment) {}

            private DebugFragment injectDebugFragment(DebugFragment instance) {
                // Reads the enclosing activity's memoized debug presenter. This fragment and the
                // one built by debugFragment() for the same activity therefore share a presenter.
                DebugFragment_MembersInjector.injectPresenter(
                        instance,
                        (DebugContract.Presenter)
                                HomeActivitySubcomponentImpl.this.debugPresenter.get());
                DebugFragment_MembersInjector.injectPreferenceStore(
                        instance,
                        (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
                DebugFragment_MembersInjector.injectTalradorRoomRepository(
                        instance,
                        (TalradorRoomRepository)
                                DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
                DebugFragment_MembersInjector.injectWebService(
                        instance,
                        (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
                DebugFragment_MembersInjector.injectProfileStore(
                        instance,
                        (ProfileStore) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
                DebugFragment_MembersInjector.injectAnalyticsManager(
                        instance,
                        (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
                return instance;
            }

            @Override
            public void inject(DebugFragment fragment) {
                injectDebugFragment(fragment);
            }
        }

        /**
         * Factory for dispatched DebugFragment injections in the home scope.
         */
        private final class DebugFragmentSubcomponentFactory
                implements DebugModule_DebugFragment.DebugFragmentSubcomponent.Factory {
            @Override
            public DebugModule_DebugFragment.DebugFragmentSubcomponent create(
                    DebugFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new DebugFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Web view fragment subcomponent for the home activity. Its presenter is this activity's
         * memoized webViewPresenter, and its other five members are app-level.
         */
        private final class WebViewFragmentSubcomponentImpl
                implements WebViewModule_WebviewFragment.WebViewFragmentSubcomponent {
            private WebViewFragmentSubcomponentImpl(WebViewFragment fragment) {}

            private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
                // The activity's dispatching injector is passed here, as for the other dialogs.
                // The presenter is fetched before the stores. Each get() is independent, so
                // reordering these calls changes nothing unless a provider has side effects.
                WebViewFragment_MembersInjector.injectWebViewPresenter(
                        instance,
                        (com.talrador.drive.android.app.webview.WebViewPresenter)
                                HomeActivitySubcomponentImpl.this.webViewPresenter.get());
                WebViewFragment_MembersInjector.injectAnalyticsManager(
                        instance,
                        (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
                WebViewFragment_MembersInjector.injectPreferenceStore(
                        instance,
                        (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
                WebViewFragment_MembersInjector.injectTalradorRoomRepository(
                        instance,
                        (TalradorRoomRepository)
                                DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
                // The profile store is cast to DriverDataCache and the location store to
                // MapPosition, matching the casts used by the other home-scope fragments.
                WebViewFragment_MembersInjector.injectSessionStore(
                        instance,
                        (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
                WebViewFragment_MembersInjector.injectLocationStore(
                        instance,
                        (com.talrador.drive.android.app.data.local.MapPosition) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
                return instance;
            }

            @Override
            public void inject(WebViewFragment fragment) {
                injectWebViewFragment(fragment);
            }
        }

        /**
         * Null-checks the fragment and builds the home-scope web view subcomponent.
         */
        private final class WebViewFragmentSubcomponentFactory
                implements WebViewModule_WebviewFragment.WebViewFragmentSubcomponent.Factory {
            @Override
            public WebViewModule_WebviewFragment.WebViewFragmentSubcomponent create(
                    WebViewFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new WebViewFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * No members are injected into AboutDialog. Having a map entry still lets dispatching
         * injection of the class succeed.
         */
        private final class AboutDialogSubcomponentImpl
                implements MenuModule_AboutDialog.AboutDialogSubcomponent {
            private AboutDialogSubcomponentImpl(AboutDialog dialog) {}

            private AboutDialog injectAboutDialog(AboutDialog instance) {
                return instance;
            }

            @Override
            public void inject(AboutDialog dialog) {
                injectAboutDialog(dialog);
            }
        }
    private Provider menuFragmentSubcomponentFactoryProvider;

    private Provider activeRouteFragmentSubcomponentFactoryProvider;

    private Provider signatureFragmentSubcomponentFactoryProvider;

    private Provider contactFragmentSubcomponentFactoryProvider;

    private Provider instantPayPayoutFragmentSubcomponentFactoryProvider;

    private Provider instantPayFragmentSubcomponentFactoryProvider;

    private Provider deliveryPhotoHelpBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider continueBlockBottomSheetSubcomponentFactoryProvider;

    private Provider appSettingsFragmentSubcomponentFactoryProvider;

    private Provider aboutDialogSubcomponentFactoryProvider;

    private Provider getHelpFragmentSubcomponentFactoryProvider;

    private Provider brazeMessageInboxFragmentSubcomponentFactoryProvider;

    /**
     * Factory for the AboutDialog subcomponent, which sets nothing.
     */
    private final class AboutDialogSubcomponentFactory
        implements MenuModule_AboutDialog.AboutDialogSubcomponent.Factory {
      @Override
      public MenuModule_AboutDialog.AboutDialogSubcomponent create(AboutDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new AboutDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * App settings fragment: six members, all app-level singletons.
     */
    private final class AppSettingsFragmentSubcomponentImpl
        implements MenuModule_AppSettingsFragment.AppSettingsFragmentSubcomponent {
      private AppSettingsFragmentSubcomponentImpl(AppSettingsFragment fragment) {}

      private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment fragment) {
        // The notification preference store goes into the field the injector names account store.
        AppSettingsFragment_MembersInjector.injectAccountStore(
            fragment,
            (NotificationPreferenceStore)
                DaggerAppComponent.accessNotificationPreferenceStoreProvider(DaggerAppComponent.this).get());
        AppSettingsFragment_MembersInjector.injectPreferenceStore(
            fragment,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        AppSettingsFragment_MembersInjector.injectTalradorRoomRepository(
            fragment,
            (TalradorRoomRepository)
                DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        AppSettingsFragment_MembersInjector.injectSessionStore(
            fragment,
            (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        AppSettingsFragment_MembersInjector.injectWebService(
            fragment,
            (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
        AppSettingsFragment_MembersInjector.injectAnalyticsManager(
            fragment,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(AppSettingsFragment fragment) {
        injectAppSettingsFragment(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the app settings subcomponent.
     */
    private final class AppSettingsFragmentSubcomponentFactory
        implements MenuModule_AppSettingsFragment.AppSettingsFragmentSubcomponent.Factory {
      @Override
      public MenuModule_AppSettingsFragment.AppSettingsFragmentSubcomponent create(
          AppSettingsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AppSettingsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Message inbox fragment subcomponent. Its single member is the analytics manager.
     */
    private final class BrazeMessageInboxFragmentSubcomponentImpl
        implements MenuModule_BrazeMessageInboxFragment.BrazeMessageInboxFragmentSubcomponent {
      private BrazeMessageInboxFragmentSubcomponentImpl(BrazeMessageInboxFragment fragment) {}

      private BrazeMessageInboxFragment injectBrazeMessageInboxFragment(
          BrazeMessageInboxFragment fragment) {
        BrazeMessageInboxFragment_MembersInjector.injectAnalyticsManager(
            fragment,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(BrazeMessageInboxFragment fragment) {
        injectBrazeMessageInboxFragment(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the message inbox subcomponent.
     */
    private final class BrazeMessageInboxFragmentSubcomponentFactory
        implements MenuModule_BrazeMessageInboxFragment.BrazeMessageInboxFragmentSubcomponent.Factory {
      @Override
      public MenuModule_BrazeMessageInboxFragment.BrazeMessageInboxFragmentSubcomponent create(
          BrazeMessageInboxFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new BrazeMessageInboxFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Instant pay payout fragment: the web service, the profile store and the analytics manager.
     */
    private final class InstantPayPayoutFragmentSubcomponentImpl
        implements MenuModule_InstantPayPayoutFragment.InstantPayPayoutFragmentSubcomponent {
      private InstantPayPayoutFragmentSubcomponentImpl(InstantPayPayoutFragment fragment) {}

      private InstantPayPayoutFragment injectInstantPayPayoutFragment(
          InstantPayPayoutFragment fragment) {
        InstantPayPayoutFragment_MembersInjector.injectAuthService(
            fragment,
            (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
        InstantPayPayoutFragment_MembersInjector.injectAppSettings(
            fragment,
            (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        InstantPayPayoutFragment_MembersInjector.injectAnalyticsManager(
            fragment,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(InstantPayPayoutFragment fragment) {
        injectInstantPayPayoutFragment(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the payout subcomponent.
     */
    private final class InstantPayPayoutFragmentSubcomponentFactory
        implements MenuModule_InstantPayPayoutFragment.InstantPayPayoutFragmentSubcomponent.Factory {
      @Override
      public MenuModule_InstantPayPayoutFragment.InstantPayPayoutFragmentSubcomponent create(
          InstantPayPayoutFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new InstantPayPayoutFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Instant pay fragment: only the web service and the profile store.
     */
    private final class InstantPayFragmentSubcomponentImpl
        implements MenuModule_InstantPayFragment.InstantPayFragmentSubcomponent {
      private InstantPayFragmentSubcomponentImpl(InstantPayFragment fragment) {}

      private InstantPayFragment injectInstantPayFragment(InstantPayFragment fragment) {
        InstantPayFragment_MembersInjector.injectWebService(
            fragment,
            (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
        InstantPayFragment_MembersInjector.injectSessionStore(
            fragment,
            (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(InstantPayFragment fragment) {
        injectInstantPayFragment(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the instant pay subcomponent.
     */
    private final class InstantPayFragmentSubcomponentFactory
        implements MenuModule_InstantPayFragment.InstantPayFragmentSubcomponent.Factory {
      @Override
      public MenuModule_InstantPayFragment.InstantPayFragmentSubcomponent create(
          InstantPayFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new InstantPayFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Menu fragment subcomponent: the profile store, the preference store and the analytics
     * manager, all app-level.
     */
    private final class MenuFragmentSubcomponentImpl
        implements MenuModule_MenuFragment.MenuFragmentSubcomponent {
      private MenuFragmentSubcomponentImpl(MenuFragment fragment) {}

      private MenuFragment injectMenuFragment(MenuFragment fragment) {
        MenuFragment_MembersInjector.injectAppSettings(
            fragment,
            (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        MenuFragment_MembersInjector.injectUserPreferences(
            fragment,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        MenuFragment_MembersInjector.injectAnalyticsManager(
            fragment,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        // Passed as a value, not through get(), because talradorNotificationManagerOf returns the
        // manager itself rather than a provider.
        return fragment;
      }

      @Override
      public void inject(MenuFragment fragment) {
        injectMenuFragment(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the menu subcomponent.
     */
    private final class MenuFragmentSubcomponentFactory
        implements MenuModule_MenuFragment.MenuFragmentSubcomponent.Factory {
      @Override
      public MenuModule_MenuFragment.MenuFragmentSubcomponent create(MenuFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MenuFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Signature fragment subcomponent. The presenter comes from the activity scope and the other
     * four members from the application.
     */
    private final class SignatureFragmentSubcomponentImpl
        implements SignatureModule_SignatureFragment.SignatureFragmentSubcomponent {
      private SignatureFragmentSubcomponentImpl(SignatureFragment fragment) {}

      private SignatureFragment injectSignatureFragment(SignatureFragment fragment) {
        // Memoized per activity, so two SignatureFragments injected within the same HomeActivity
        // subcomponent share this presenter.
        SignatureFragment_MembersInjector.injectSignaturePresenter(
            fragment,
            (SignatureContract.Presenter)
                HomeActivitySubcomponentImpl.this.signaturePresenter.get());
        SignatureFragment_MembersInjector.injectPreferenceStore(
            fragment,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        SignatureFragment_MembersInjector.injectTalradorRoomRepository(
            fragment,
            (TalradorRoomRepository)
                DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        SignatureFragment_MembersInjector.injectLocationStore(
            fragment,
            (com.talrador.drive.android.app.data.local.MapPosition) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
        SignatureFragment_MembersInjector.injectAnalyticsManager(
            fragment,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(SignatureFragment fragment) {
        injectSignatureFragment(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the signature subcomponent.
     */
    private final class SignatureFragmentSubcomponentFactory
        implements SignatureModule_SignatureFragment.SignatureFragmentSubcomponent.Factory {
      @Override
      public SignatureModule_SignatureFragment.SignatureFragmentSubcomponent create(
          SignatureFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SignatureFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Contact fragment: the activity's home presenter, cast to HomeContract, plus the analytics
     * manager.
     */
    private final class ContactFragmentSubcomponentImpl
        implements HomeModule_ContactFragment.ContactFragmentSubcomponent {
      private ContactFragmentSubcomponentImpl(ContactFragment fragment) {}

      private ContactFragment injectContactFragment(ContactFragment fragment) {
        ContactFragment_MembersInjector.injectHomePresenter(
            fragment,
            (HomeContract)
                HomeActivitySubcomponentImpl.this.homePresenter.get());
        ContactFragment_MembersInjector.injectAnalyticsManager(
            fragment,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(ContactFragment fragment) {
        injectContactFragment(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the contact subcomponent.
     */
    private final class ContactFragmentSubcomponentFactory
        implements HomeModule_ContactFragment.ContactFragmentSubcomponent.Factory {
      @Override
      public HomeModule_ContactFragment.ContactFragmentSubcomponent create(ContactFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ContactFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Active route fragment: seven members, mixing the shared home presenter, a newly built
     * notification manager and app-level stores.
     */
    private final class ActiveRouteFragmentSubcomponentImpl
        implements HomeModule_ActiveRouteFragment.ActiveRouteFragmentSubcomponent {
      private ActiveRouteFragmentSubcomponentImpl(ActiveRouteFragment fragment) {}

      private ActiveRouteFragment injectActiveRouteFragment(ActiveRouteFragment fragment) {
        // Cast to HomeContract.Presenter here, while other sites cast the same object to
        // HomeContract, HomePresenter or HomeView. The one presenter must satisfy every cast used
        // in this activity, or the first mismatching injection throws ClassCastException.
        ActiveRouteFragment_MembersInjector.injectPresenter(
            fragment,
            (HomeContract.Presenter)
                HomeActivitySubcomponentImpl.this.homePresenter.get());
        ActiveRouteFragment_MembersInjector.injectPreferenceStore(
            fragment,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        ActiveRouteFragment_MembersInjector.injectTalradorRoomRepository(
            fragment,
            (TalradorRoomRepository)
                DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        // A new manager for each fragment injection, built by the activity subcomponent's helper
        // with the raw Application.
        ActiveRouteFragment_MembersInjector.injectTalradorNotificationManager(
            fragment,
            HomeActivitySubcomponentImpl.this.talradorNotificationManager());
        ActiveRouteFragment_MembersInjector.injectProfileStore(
            fragment,
            (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        ActiveRouteFragment_MembersInjector.injectAnalyticsManager(
            fragment,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        ActiveRouteFragment_MembersInjector.injectLocationStore(
            fragment,
            (com.talrador.drive.android.app.data.local.MapPosition) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(ActiveRouteFragment fragment) {
        injectActiveRouteFragment(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the active route subcomponent.
     */
    private final class ActiveRouteFragmentSubcomponentFactory
        implements HomeModule_ActiveRouteFragment.ActiveRouteFragmentSubcomponent.Factory {
      @Override
      public HomeModule_ActiveRouteFragment.ActiveRouteFragmentSubcomponent create(
          ActiveRouteFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ActiveRouteFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Continue-block bottom sheet: the home presenter and the preference store.
     */
    private final class ContinueBlockBottomSheetSubcomponentImpl
        implements HomeModule_ContinueBlockBottomSheet.ContinueBlockBottomSheetSubcomponent {
      private ContinueBlockBottomSheetSubcomponentImpl(ContinueBlockBottomSheet sheet) {}

      private ContinueBlockBottomSheet injectContinueBlockBottomSheet(
          ContinueBlockBottomSheet sheet) {
        ContinueBlockBottomSheet_MembersInjector.injectHomePresenter(
            sheet,
            (com.talrador.drive.android.app.home.HomeContract)
                HomeActivitySubcomponentImpl.this.homePresenter.get());
        ContinueBlockBottomSheet_MembersInjector.injectPreferenceStore(
            sheet,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        return sheet;
      }

      @Override
      public void inject(ContinueBlockBottomSheet sheet) {
        injectContinueBlockBottomSheet(sheet);
      }
    }

    /**
     * Null-checks the sheet, then builds its subcomponent.
     */
    private final class ContinueBlockBottomSheetSubcomponentFactory
        implements HomeModule_ContinueBlockBottomSheet.ContinueBlockBottomSheetSubcomponent.Factory {
      @Override
      public HomeModule_ContinueBlockBottomSheet.ContinueBlockBottomSheetSubcomponent create(
          ContinueBlockBottomSheet sheet) {
        Preconditions.checkNotNull(sheet);
        return new ContinueBlockBottomSheetSubcomponentImpl(sheet);
      }
    }

    /**
     * The delivery photo help sheet receives only the preference store, typed as PreferenceStore.
     */
    private final class DeliveryPhotoHelpBottomSheetFragmentSubcomponentImpl
        implements HomeModule_DeliveryPhotoHelpBottomSheetFragment
            .DeliveryPhotoHelpBottomSheetFragmentSubcomponent {
      private DeliveryPhotoHelpBottomSheetFragmentSubcomponentImpl(
          DeliveryPhotoHelpBottomSheetFragment fragment) {}

      private DeliveryPhotoHelpBottomSheetFragment injectDeliveryPhotoHelpBottomSheetFragment(
          DeliveryPhotoHelpBottomSheetFragment fragment) {
        DeliveryPhotoHelpBottomSheetFragment_MembersInjector.injectPrefStore(
            fragment,
            (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(DeliveryPhotoHelpBottomSheetFragment fragment) {
        injectDeliveryPhotoHelpBottomSheetFragment(fragment);
      }
    }

    /**
     * Factory for the delivery photo help sheet subcomponent.
     */
    private final class DeliveryPhotoHelpBottomSheetFragmentSubcomponentFactory
        implements HomeModule_DeliveryPhotoHelpBottomSheetFragment
            .DeliveryPhotoHelpBottomSheetFragmentSubcomponent
            .Factory {
      @Override
      public HomeModule_DeliveryPhotoHelpBottomSheetFragment.DeliveryPhotoHelpBottomSheetFragmentSubcomponent create(
          DeliveryPhotoHelpBottomSheetFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DeliveryPhotoHelpBottomSheetFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Get-help fragment: the preference store and the profile store.
     */
    private final class GetHelpFragmentSubcomponentImpl
        implements HomeModule_GetHelpFragment.GetHelpFragmentSubcomponent {
      private GetHelpFragmentSubcomponentImpl(GetHelpFragment fragment) {}

      private GetHelpFragment injectGetHelpFragment(GetHelpFragment fragment) {
        GetHelpFragment_MembersInjector.injectPreferenceStore(
            fragment,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        GetHelpFragment_MembersInjector.injectSessionStore(
            fragment,
            (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(GetHelpFragment fragment) {
        injectGetHelpFragment(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the get-help subcomponent.
     */
    private final class GetHelpFragmentSubcomponentFactory
        implements HomeModule_GetHelpFragment.GetHelpFragmentSubcomponent.Factory {
      @Override
      public HomeModule_GetHelpFragment.GetHelpFragmentSubcomponent create(GetHelpFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new GetHelpFragmentSubcomponentImpl(fragment);
      }
    }
    private Provider presenterProvider;

    private Provider androidInjectorProvider;

    private Provider permissionFragmentSubcomponentFactoryProvider;

    private Provider senderInfoDialogSubcomponentFactoryProvider;

    private Provider feedbackFragmentSubcomponentFactoryProvider;

    private Provider ratingDialogSubcomponentFactoryProvider;

    private Provider pleaseWaitDialogSubcomponentFactoryProvider;

    private Provider gigPhotoViewerFragmentSubcomponentFactoryProvider;

    /**
     * PermissionFragment gets nothing injected here. The subcomponent only gives the class an
     * entry in the home map.
     */
    private final class PermissionFragmentSubcomponentImpl
        implements HomeModule_PermissionFragment.PermissionFragmentSubcomponent {
      private PermissionFragmentSubcomponentImpl(PermissionFragment permissionFragment) {
      }

      private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
        return instance;
      }

      @Override
      public void inject(PermissionFragment fragment) {
        injectPermissionFragment(fragment);
      }
    }

    /**
     * Null-checks the fragment and returns the subcomponent that sets nothing.
     */
    private final class PermissionFragmentSubcomponentFactory
        implements HomeModule_PermissionFragment.PermissionFragmentSubcomponent.Factory {
      @Override
      public HomeModule_PermissionFragment.PermissionFragmentSubcomponent create(
          PermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The sender info dialog gets nothing injected; the subcomponent returns the dialog unchanged.
     */
    private final class SenderInfoDialogSubcomponentImpl
        implements HomeModule_SenderInfoDialog.SenderInfoDialogSubcomponent {
      private SenderInfoDialogSubcomponentImpl(SenderInfoDialog senderInfoDialog) {
      }

      private SenderInfoDialog injectSenderInfoDialog(SenderInfoDialog instance) {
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

    /**
     * Feedback fragment: the analytics manager, the web service and the preference store.
     */
    private final class FeedbackFragmentSubcomponentImpl
        implements HomeModule_FeedbackFragment.FeedbackFragmentSubcomponent {
      private FeedbackFragmentSubcomponentImpl(FeedbackFragment feedbackFragment) {
      }

      private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
        FeedbackFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        FeedbackFragment_MembersInjector.injectWebService(instance, (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
        FeedbackFragment_MembersInjector.injectPreferenceStore(instance, (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(FeedbackFragment fragment) {
        injectFeedbackFragment(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the feedback subcomponent.
     */
    private final class FeedbackFragmentSubcomponentFactory
        implements HomeModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory {
      @Override
      public HomeModule_FeedbackFragment.FeedbackFragmentSubcomponent create(FeedbackFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FeedbackFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The rating dialog is mapped but receives no members.
     */
    private final class RatingDialogSubcomponentImpl
        implements HomeModule_RatingDialog.RatingDialogSubcomponent {
      private RatingDialogSubcomponentImpl(RatingDialog ratingDialog) {
      }

      private RatingDialog injectRatingDialog(RatingDialog instance) {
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

    /**
     * Bound under MessageDialogFragment in the home map. Injection leaves the dialog unchanged.
     */
    private final class PleaseWaitDialogSubcomponentImpl
        implements HomeModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent {
      private PleaseWaitDialogSubcomponentImpl(MessageDialogFragment pleaseWaitDialog) {
      }

      private MessageDialogFragment injectPleaseWaitDialog(MessageDialogFragment instance) {
        return instance;
      }

      @Override
      public void inject(MessageDialogFragment dialog) {
        injectPleaseWaitDialog(dialog);
      }
    }

    private final class PleaseWaitDialogSubcomponentFactory
        implements HomeModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent.Factory {
      @Override
      public HomeModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent create(MessageDialogFragment dialog) {
        Preconditions.checkNotNull(dialog);
        return new PleaseWaitDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * The gig photo viewer fragment is mapped but receives no members.
     */
    private final class GigPhotoViewerFragmentSubcomponentImpl
        implements HomeModule_GigPhotoViewerFragment.GigPhotoViewerFragmentSubcomponent {
      private GigPhotoViewerFragmentSubcomponentImpl(GigPhotoViewerFragment gigPhotoViewerFragment) {
      }

      private GigPhotoViewerFragment injectGigPhotoViewerFragment(GigPhotoViewerFragment instance) {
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

    /**
     * The feedback dialog is mapped but receives no members, unlike the feedback fragment.
     */
    private final class FeedbackDialogSubcomponentImpl
        implements HomeModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackDialogSubcomponentImpl(FeedbackDialog feedbackDialog) {
      }

      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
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

    /**
     * The item breakdown fragment is mapped but receives no members.
     */
    private final class ItemBreakdownFragmentSubcomponentImpl
        implements HomeModule_ItemBreakdownFragment.ItemBreakdownFragmentSubcomponent {
      private ItemBreakdownFragmentSubcomponentImpl(ItemBreakdownFragment itemBreakdownFragment) {
      }

      private ItemBreakdownFragment injectItemBreakdownFragment(ItemBreakdownFragment instance) {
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
     * Label scan dialog: the presenter plus four app-level members.
     */
    private final class AmazonLabelScanDialogSubcomponentImpl
        implements HomeModule_AmazonLabelScanDialog.AmazonLabelScanDialogSubcomponent {
      private AmazonLabelScanDialogSubcomponentImpl(AmazonLabelScanDialog amazonLabelScanDialog) {
      }

      private AmazonLabelScanDialog injectAmazonLabelScanDialog(AmazonLabelScanDialog instance) {
        // The shared home presenter is cast to the concrete HomePresenter class here, so this
        // dialog fails to inject if the presenter binding ever produces a different class.
        AmazonLabelScanDialog_MembersInjector.injectPresenter(instance, ((HomePresenter) HomeActivitySubcomponentImpl.this.homePresenter.get()));
        AmazonLabelScanDialog_MembersInjector.injectPreferenceStore(instance, (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        AmazonLabelScanDialog_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        AmazonLabelScanDialog_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        AmazonLabelScanDialog_MembersInjector.injectProfileStore(instance, (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(AmazonLabelScanDialog dialog) {
        injectAmazonLabelScanDialog(dialog);
      }
    }

    /**
     * Null-checks the dialog, then builds the label scan subcomponent.
     */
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
     * Label set verify dialog: the presenter, the preference store and the profile store.
     */
    private final class AmazonLabelSetVerifyDialogSubcomponentImpl
        implements HomeModule_AmazonVerifyFragment.AmazonLabelSetVerifyDialogSubcomponent {
      private AmazonLabelSetVerifyDialogSubcomponentImpl(
          AmazonLabelSetVerifyDialog amazonLabelSetVerifyDialog) {
      }

      private AmazonLabelSetVerifyDialog injectAmazonLabelSetVerifyDialog(
          AmazonLabelSetVerifyDialog instance) {
        // The same memoized home presenter, cast here to HomeView.
        AmazonLabelSetVerifyDialog_MembersInjector.injectPresenter(instance, ((com.talrador.drive.android.app.home.HomeView) HomeActivitySubcomponentImpl.this.homePresenter.get()));
        AmazonLabelSetVerifyDialog_MembersInjector.injectPreferenceStore(instance, (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        AmazonLabelSetVerifyDialog_MembersInjector.injectProfileStore(instance, (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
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
     * Order verify dialog: the home presenter plus the preference store, the repository, the
     * analytics manager and the profile store.
     */
    private final class OrderVerifyDialogSubcomponentImpl
        implements HomeModule_OrderVerifyFragment.OrderVerifyDialogSubcomponent {
      private OrderVerifyDialogSubcomponentImpl(OrderVerifyDialog orderVerifyDialog) {
      }

      private OrderVerifyDialog injectOrderVerifyDialog(OrderVerifyDialog instance) {
        // Reads the activity's memoized home presenter, so this dialog and the home fragments
        // operate on one presenter object.
        OrderVerifyDialog_MembersInjector.injectPresenter(instance, ((com.talrador.drive.android.app.home.HomeView) HomeActivitySubcomponentImpl.this.homePresenter.get()));
        OrderVerifyDialog_MembersInjector.injectPreferenceStore(instance, (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        OrderVerifyDialog_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        OrderVerifyDialog_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        OrderVerifyDialog_MembersInjector.injectProfileStore(instance, (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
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

    /**
     * Trailer-required fragment: five app-level members and no activity state. It uses the
     * WebService, LocationStore, PreferenceStore and ProfileStore casts.
     */
    private final class TrailerRequiredFragmentSubcomponentImpl
        implements HomeModule_TrailerRequiredFragment.TrailerRequiredFragmentSubcomponent {
      private TrailerRequiredFragmentSubcomponentImpl(TrailerRequiredFragment trailerRequiredFragment) {
      }

      private TrailerRequiredFragment injectTrailerRequiredFragment(
          TrailerRequiredFragment instance) {
        TrailerRequiredFragment_MembersInjector.injectWebService(instance, (WebService) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
        TrailerRequiredFragment_MembersInjector.injectLocationStore(instance, (LocationStore) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
        TrailerRequiredFragment_MembersInjector.injectPreferenceStore(instance, (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        TrailerRequiredFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        TrailerRequiredFragment_MembersInjector.injectProfileStore(instance, (ProfileStore) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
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
     * Large-vehicle warning fragment: just the home presenter, as HomeContract.Presenter.
     */
    private final class LargeVehicleWarningFragmentSubcomponentImpl
        implements HomeModule_LargeVehicleWarningFragment.LargeVehicleWarningFragmentSubcomponent {
      private LargeVehicleWarningFragmentSubcomponentImpl(
          LargeVehicleWarningFragment largeVehicleWarningFragment) {
      }

      private LargeVehicleWarningFragment injectLargeVehicleWarningFragment(
          LargeVehicleWarningFragment instance) {
        LargeVehicleWarningFragment_MembersInjector.injectPresenter(instance, (HomeContract.Presenter) HomeActivitySubcomponentImpl.this.homePresenter.get());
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

    /**
     * Full-screen map view: the route store, the profile store and the preference store.
     */
    private final class MapFullScreenViewSubcomponentImpl
        implements HomeModule_MapFullScreenView.MapFullScreenViewSubcomponent {
      private MapFullScreenViewSubcomponentImpl(MapFullScreenView mapFullScreenView) {
      }

      private MapFullScreenView injectMapFullScreenView(MapFullScreenView instance) {
        MapFullScreenView_MembersInjector.injectRouteStore(instance, (RouteStore) DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this).get());
        MapFullScreenView_MembersInjector.injectSessionStore(instance, (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        MapFullScreenView_MembersInjector.injectPreferenceStore(instance, (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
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
     * Route overview fragment: the preference store, the analytics manager and the profile store.
     */
    private final class RouteOverviewFragmentSubcomponentImpl
        implements HomeModule_RouteOverviewFragment.RouteOverviewFragmentSubcomponent {
      private RouteOverviewFragmentSubcomponentImpl(
          RouteOverviewFragment routeOverviewFragment) {
      }

      private RouteOverviewFragment injectRouteOverviewFragment(RouteOverviewFragment instance) {
        RouteOverviewFragment_MembersInjector.injectPreferenceStore(instance, (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        RouteOverviewFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        RouteOverviewFragment_MembersInjector.injectProfileStore(instance, (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(RouteOverviewFragment fragment) {
        injectRouteOverviewFragment(fragment);
      }
    }
                        private Provider factoryProvider;
                        private Provider instanceProvider;
                        private Provider moduleProvider;
                        private Provider scopedProvider;
                        private Provider delegateProvider;
                        private Provider sourceProvider;
                        private Provider lazyProvider;
                        private Provider bindingProvider;

                        /**
                         * Null-checks the fragment, then builds the route overview subcomponent.
                         */
                        private final class RouteOverviewFragmentSubcomponentFactory
                                implements HomeModule_RouteOverviewFragment.RouteOverviewFragmentSubcomponent.Factory {
                                @Override
                                public HomeModule_RouteOverviewFragment.RouteOverviewFragmentSubcomponent create(
                                        RouteOverviewFragment fragment) {
                                        Preconditions.checkNotNull(fragment);
                                        return new RouteOverviewFragmentSubcomponentImpl(fragment);
                                }
                        }

                        /**
                         * Factory for the pickup-attempt bottom sheet subcomponent.
                         */
                        private final class PickupAttemptBottomsheetSubcomponentFactory
                                implements HomeModule_PickupAttemptBottomSheet.PickupAttemptBottomsheetSubcomponent.Factory {
                                @Override
                                public HomeModule_PickupAttemptBottomSheet.PickupAttemptBottomsheetSubcomponent create(
                                        PickupAttemptBottomsheet bottomsheet) {
                                        Preconditions.checkNotNull(bottomsheet);
                                        return new PickupAttemptBottomsheetSubcomponentImpl(bottomsheet);
                                }
                        }

                        /**
                         * Pickup-attempt bottom sheet: only the preference store.
                         */
                        private final class PickupAttemptBottomsheetSubcomponentImpl
                                implements HomeModule_PickupAttemptBottomSheet.PickupAttemptBottomsheetSubcomponent {

                                private PickupAttemptBottomsheetSubcomponentImpl(PickupAttemptBottomsheet bottomsheet) {}

                                @Override
                                public void inject(PickupAttemptBottomsheet bottomsheet) {
                                        injectPickupAttemptBottomsheet(bottomsheet);
                                }

                                private PickupAttemptBottomsheet injectPickupAttemptBottomsheet(
                                        PickupAttemptBottomsheet instance) {
                                        PickupAttemptBottomsheet_MembersInjector.injectPreferenceStore(
                                                instance,
                                                (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Null-checks the sheet, then builds its subcomponent.
                         */
                        private final class CollectPackagesBottomSheetSubcomponentFactory
                                implements HomeModule_CollectPackagesBottomSheet.CollectPackagesBottomSheetSubcomponent.Factory {
                                @Override
                                public HomeModule_CollectPackagesBottomSheet.CollectPackagesBottomSheetSubcomponent create(
                                        CollectPackagesBottomSheet sheet) {
                                        Preconditions.checkNotNull(sheet);
                                        return new CollectPackagesBottomSheetSubcomponentImpl(sheet);
                                }
                        }

                        /**
                         * Collect-packages bottom sheet: only the preference store, typed as
                         * PreferenceStore.
                         */
                        private final class CollectPackagesBottomSheetSubcomponentImpl 
implements HomeModule_CollectPackagesBottomSheet.CollectPackagesBottomSheetSubcomponent {
                                private CollectPackagesBottomSheetSubcomponentImpl(
                                        CollectPackagesBottomSheet sheet) {}

                                @Override
                                public void inject(CollectPackagesBottomSheet sheet) {
                                        injectCollectPackagesBottomSheet(sheet);
                                }

                                private CollectPackagesBottomSheet injectCollectPackagesBottomSheet(
                                        CollectPackagesBottomSheet instance) {
                                        CollectPackagesBottomSheet_MembersInjector.injectPreferenceStore(
                                                instance,
                                                (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Null-checks the fragment, then builds the collect-packages subcomponent.
                         */
                        private final class CollectPackagesFragmentSubcomponentFactory
                                implements HomeModule_CollectPackagesFragment.CollectPackagesFragmentSubcomponent.Factory {
                                @Override
                                public HomeModule_CollectPackagesFragment.CollectPackagesFragmentSubcomponent create(
                                        CollectPackagesFragment fragment) {
                                        Preconditions.checkNotNull(fragment);
                                        return new CollectPackagesFragmentSubcomponentImpl(fragment);
                                }
                        }

                        /**
                         * Collect-packages fragment: the home presenter as HomePresenter, and the
                         * preference store.
                         */
                        private final class CollectPackagesFragmentSubcomponentImpl
                                implements HomeModule_CollectPackagesFragment.CollectPackagesFragmentSubcomponent {
                                private CollectPackagesFragmentSubcomponentImpl(CollectPackagesFragment fragment) {}

                                @Override
                                public void inject(CollectPackagesFragment fragment) {
                                        injectCollectPackagesFragment(fragment);
                                }

                                private CollectPackagesFragment injectCollectPackagesFragment(
                                        CollectPackagesFragment instance) {
                                        // The dispatching injector comes from the enclosing
                                        // HomeActivity subcomponent, not from the app component.
                                        // Child fragments therefore resolve against the same
                                        // activity scope.
                                        // The presenter is obtained through getHomePresenter
                                        // directly. DriverActionsFragment and SupportFragment
                                        // instead call get() on getHomePresenterProvider. Changing
                                        // either path can change whether these fragments see the
                                        // same presenter object.
                                        CollectPackagesFragment_MembersInjector.injectPresenter(
                                                instance,
                                                ((HomePresenter) HomeActivitySubcomponentImpl.this.homePresenter.get()));
                                        // The preference store follows the presenter. Both are
                                        // fetched independently, so the order carries no
                                        // dependency.
                                        CollectPackagesFragment_MembersInjector.injectPreferenceStore(
                                                instance,
                                                (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Factory for the kiosk label-printing bottom sheet subcomponent.
                         */
                        private final class PrintingShippingLabelAtKioskBottomsheetSubcomponentFactory
                                implements HomeModule_PrintingShippingLabelAtKioskBottomsheet.PrintingShippingLabelAtKioskBottomsheetSubcomponent.Factory {
                                @Override
                                public HomeModule_PrintingShippingLabelAtKioskBottomsheet.PrintingShippingLabelAtKioskBottomsheetSubcomponent create(
                                        PrintingShippingLabelAtKioskBottomsheet bottomsheet) {
                                        Preconditions.checkNotNull(bottomsheet);
                                        return new PrintingShippingLabelAtKioskBottomsheetSubcomponentImpl(bottomsheet);
                                }
                        }

                        /**
                         * Kiosk label-printing bottom sheet: only the preference store, as
                         * DriverPreferences.
                         */
                        private final class PrintingShippingLabelAtKioskBottomsheetSubcomponentImpl
                                implements HomeModule_PrintingShippingLabelAtKioskBottomsheet.PrintingShippingLabelAtKioskBottomsheetSubcomponent {

                                private PrintingShippingLabelAtKioskBottomsheetSubcomponentImpl(
                                        PrintingShippingLabelAtKioskBottomsheet bottomsheet) {}

                                @Override
                                public void inject(PrintingShippingLabelAtKioskBottomsheet bottomsheet) {
                                        injectPrintingShippingLabelAtKioskBottomsheet(bottomsheet);
                                }

                                private PrintingShippingLabelAtKioskBottomsheet
                                        injectPrintingShippingLabelAtKioskBottomsheet(
                                                PrintingShippingLabelAtKioskBottomsheet instance) {
                                        PrintingShippingLabelAtKioskBottomsheet_MembersInjector
                                                .injectPreferenceStore(
                                                        instance,
                                                        (DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Factory for the label-printing bottom sheet subcomponent.
                         */
                        private final class BottomSheetPrintingLabelSubcomponentFactory
                                implements HomeModule_BottomsheetPrintingLabel.BottomSheetPrintingLabelSubcomponent.Factory {
                                @Override
                                public HomeModule_BottomsheetPrintingLabel.BottomSheetPrintingLabelSubcomponent create(
                                        BottomSheetPrintingLabel label) {
                                        Preconditions.checkNotNull(label);
                                        return new BottomSheetPrintingLabelSubcomponentImpl(label);
                                }
                        }

                        /**
                         * Label-printing bottom sheet: only the preference store, as
                         * PreferenceStore.
                         */
                        private final class BottomSheetPrintingLabelSubcomponentImpl
                                implements HomeModule_BottomsheetPrintingLabel.BottomSheetPrintingLabelSubcomponent {

                                private BottomSheetPrintingLabelSubcomponentImpl(BottomSheetPrintingLabel label) {}

                                @Override
                                public void inject(BottomSheetPrintingLabel label) {
                                        injectBottomSheetPrintingLabel(label);
                                }

                                private BottomSheetPrintingLabel injectBottomSheetPrintingLabel(
                                        BottomSheetPrintingLabel instance) {
                                        BottomSheetPrintingLabel_MembersInjector.injectPreferenceStore(
                                                instance,
                                                (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Factory for the consent bottom sheet subcomponent.
                         */
                        private final class ConsentBottomsheetFragmentSubcomponentFactory
                                implements HomeModule_ConsentBottomsheetFragment.ConsentBottomsheetFragmentSubcomponent.Factory {
                                @Override
                                public HomeModule_ConsentBottomsheetFragment.ConsentBottomsheetFragmentSubcomponent create(
                                        ConsentBottomsheetFragment fragment) {
                                        Preconditions.checkNotNull(fragment);
                                        return new ConsentBottomsheetFragmentSubcomponentImpl(fragment);
                                }
                        }

                        /**
                         * Consent bottom sheet: the web service, the preference store and the
                         * profile store.
                         */
                        private final class ConsentBottomsheetFragmentSubcomponentImpl
                                implements HomeModule_ConsentBottomsheetFragment.ConsentBottomsheetFragmentSubcomponent {

                                private ConsentBottomsheetFragmentSubcomponentImpl(ConsentBottomsheetFragment fragment) {}

                                @Override
                                public void inject(ConsentBottomsheetFragment fragment) {
                                        injectConsentBottomsheetFragment(fragment);
                                }

                                private ConsentBottomsheetFragment injectConsentBottomsheetFragment(
                                        ConsentBottomsheetFragment instance) {
                                        ConsentBottomsheetFragment_MembersInjector.injectWebService(
                                                instance,
                                                (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
                                        ConsentBottomsheetFragment_MembersInjector.injectPreferenceStore(
                                                instance,
                                                (DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
                                        ConsentBottomsheetFragment_MembersInjector.injectSessionStore(
                                                instance,
                                                (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Factory for the driver actions subcomponent.
                         */
                        private final class DriverActionsFragmentSubcomponentFactory
                                implements HomeModule_DriverActionsFragment.DriverActionsFragmentSubcomponent.Factory {
                                @Override
                                public HomeModule_DriverActionsFragment.DriverActionsFragmentSubcomponent create(
                                        DriverActionsFragment fragment) {
                                        Preconditions.checkNotNull(fragment);
                                        return new DriverActionsFragmentSubcomponentImpl(fragment);
                                }
                        }

                        /**
                         * Driver actions fragment: the home presenter and the repository.
                         */
                        private final class DriverActionsFragmentSubcomponentImpl
                                implements HomeModule_DriverActionsFragment.DriverActionsFragmentSubcomponent {

                                private DriverActionsFragmentSubcomponentImpl(DriverActionsFragment fragment) {}

                                @Override
                                public void inject(DriverActionsFragment fragment) {
                                        injectDriverActionsFragment(fragment);
                                }

                                private DriverActionsFragment injectDriverActionsFragment(
                                        DriverActionsFragment instance) {
                                        // Reads the activity's memoized presenter through
                                        // HomeActivitySubcomponentImpl.this, the same object every
                                        // other home-scope presenter read returns.
                                        DriverActionsFragment_MembersInjector.injectPresenter(
                                                instance,
                                                (HomeContract) HomeActivitySubcomponentImpl.this.homePresenter.get());
                                        DriverActionsFragment_MembersInjector.injectTalradorRoomRepository(
                                                instance,
                                                (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Factory for the support fragment subcomponent.
                         */
                        private final class SupportFragmentSubcomponentFactory
                                implements HomeModule_SupportFragment.SupportFragmentSubcomponent.Factory {
                                @Override
                                public HomeModule_SupportFragment.SupportFragmentSubcomponent create(SupportFragment fragment) {
                                        Preconditions.checkNotNull(fragment);
                                        return new SupportFragmentSubcomponentImpl(fragment);
                                }
                        }

                        /**
                         * Support fragment: the home presenter plus the repository, the preference
                         * store and the profile store.
                         */
                        private final class SupportFragmentSubcomponentImpl
                                implements HomeModule_SupportFragment.SupportFragmentSubcomponent {

                                private SupportFragmentSubcomponentImpl(SupportFragment fragment) {}

                                @Override
                                public void inject(SupportFragment fragment) {
                                        injectSupportFragment(fragment);
                                }

                                private SupportFragment injectSupportFragment(SupportFragment instance) {
                                        SupportFragment_MembersInjector.injectHomePresenter(
                                                instance,
                                                (HomeContract.Presenter) HomeActivitySubcomponentImpl.this.homePresenter.get());
                                        SupportFragment_MembersInjector.injectTalradorRoomRepository(
                                                instance,
                                                (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
                                        SupportFragment_MembersInjector.injectPreferenceStore(
                                                instance,
                                                (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
                                        SupportFragment_MembersInjector.injectSessionStore(
                                                instance,
                                                (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Factory for the expense fragment subcomponent.
                         */
                        private final class ExpenseFragmentSubcomponentFactory
                                implements HomeModule_ExpenseFragment.ExpenseFragmentSubcomponent.Factory {
                                @Override
                                public HomeModule_ExpenseFragment.ExpenseFragmentSubcomponent create(ExpenseFragment fragment) {
                                        Preconditions.checkNotNull(fragment);
                                        return new ExpenseFragmentSubcomponentImpl(fragment);
                                }
                        }

                        /**
                         * Expense fragment: only the analytics manager.
                         */
                        private final class ExpenseFragmentSubcomponentImpl
                                implements HomeModule_ExpenseFragment.ExpenseFragmentSubcomponent {

                                private ExpenseFragmentSubcomponentImpl(ExpenseFragment fragment) {}

                                @Override
                                public void inject(ExpenseFragment fragment) {
                                        injectExpenseFragment(fragment);
                                }

                                private ExpenseFragment injectExpenseFragment(ExpenseFragment instance) {
                                        ExpenseFragment_MembersInjector.injectAnalyticsManager(
                                                instance,
                                                (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Factory for the ID scan fragment subcomponent.
                         */
                        private final class IdScanFragmentSubcomponentFactory
                                implements HomeModule_IsScanFragment.IdScanFragmentSubcomponent.Factory {
                                @Override
                                public HomeModule_IsScanFragment.IdScanFragmentSubcomponent create(IdScanFragment fragment) {
                                        Preconditions.checkNotNull(fragment);
                                        return new IdScanFragmentSubcomponentImpl(fragment);
                                }
                        }

                        /**
                         * ID scan fragment: five members, four app-level and the activity's
                         * presenter.
                         */
                        private final class IdScanFragmentSubcomponentImpl
                                implements HomeModule_IsScanFragment.IdScanFragmentSubcomponent {

                                private IdScanFragmentSubcomponentImpl(IdScanFragment fragment) {}

                                @Override
                                public void inject(IdScanFragment fragment) {
                                        injectIdScanFragment(fragment);
                                }

                                private IdScanFragment injectIdScanFragment(IdScanFragment instance) {
                                        IdScanFragment_MembersInjector.injectPreferenceStore(
                                                instance,
                                                (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
                                        IdScanFragment_MembersInjector.injectProfileStore(
                                                instance,
                                                (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
                                        IdScanFragment_MembersInjector.injectAnalyticsManager(
                                                instance,
                                                (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
                                        // The presenter, cast to HomeView, is set fourth, after
                                        // three app-level members. All five values are
                                        // independent, so the order does not change what the
                                        // fragment receives.
                                        IdScanFragment_MembersInjector.injectPresenter(
                                                instance,
                                                ((com.talrador.drive.android.app.home.HomeView) HomeActivitySubcomponentImpl.this.homePresenter.get()));
                                        IdScanFragment_MembersInjector.injectWebService(
                                                instance,
                                                (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Factory for the receipt photo subcomponent.
                         */
                        private final class ReceiptPhotoFragmentSubcomponentFactory
                                implements HomeModule_ReceiptPhotoFragment.ReceiptPhotoFragmentSubcomponent.Factory {
                                @Override
                                public HomeModule_ReceiptPhotoFragment.ReceiptPhotoFragmentSubcomponent create(
                                        ReceiptPhotoFragment fragment) {
                                        Preconditions.checkNotNull(fragment);
                                        return new ReceiptPhotoFragmentSubcomponentImpl(fragment);
                                }
                        }

                        /**
                         * Receipt photo fragment: the analytics manager and the location store, as
                         * MapPosition.
                         */
                        private final class ReceiptPhotoFragmentSubcomponentImpl
                                implements HomeModule_ReceiptPhotoFragment.ReceiptPhotoFragmentSubcomponent {

                                private ReceiptPhotoFragmentSubcomponentImpl(ReceiptPhotoFragment fragment) {}

                                @Override
                                public void inject(ReceiptPhotoFragment fragment) {
                                        injectReceiptPhotoFragment(fragment);
                                }

                                private ReceiptPhotoFragment injectReceiptPhotoFragment(
                                        ReceiptPhotoFragment instance) {
                                        ReceiptPhotoFragment_MembersInjector.injectAnalyticsManager(
                                                instance,
                                                (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
                                        ReceiptPhotoFragment_MembersInjector.injectLocationStore(
                                                instance,
                                                (com.talrador.drive.android.app.data.local.MapPosition) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Factory for the notes subcomponent.
                         */
                        private final class NotesFragmentSubcomponentFactory
                                implements HomeModule_NotesFragment.NotesFragmentSubcomponent.Factory {
                                @Override
                                public HomeModule_NotesFragment.NotesFragmentSubcomponent create(NotesFragment fragment) {
                                        Preconditions.checkNotNull(fragment);
                                        return new NotesFragmentSubcomponentImpl(fragment);
                                }
                        }

                        /**
                         * Notes fragment: only the analytics manager.
                         */
                        private final class NotesFragmentSubcomponentImpl
                                implements HomeModule_NotesFragment.NotesFragmentSubcomponent {

                                private NotesFragmentSubcomponentImpl(NotesFragment fragment) {}

                                @Override
                                public void inject(NotesFragment fragment) {
                                        injectNotesFragment(fragment);
                                }

                                private NotesFragment injectNotesFragment(NotesFragment instance) {
                                        NotesFragment_MembersInjector.injectAnalyticsManager(
                                                instance,
                                                (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Factory for the rating fragment subcomponent.
                         */
                        private final class RatingFragmentSubcomponentFactory
                                implements HomeModule_RatingFragment.RatingFragmentSubcomponent.Factory {
                                @Override
                                public HomeModule_RatingFragment.RatingFragmentSubcomponent create(RatingFragment fragment) {
                                        Preconditions.checkNotNull(fragment);
                                        return new RatingFragmentSubcomponentImpl(fragment);
                                }
                        }

                        /**
                         * Rating fragment: only the analytics manager.
                         */
                        private final class RatingFragmentSubcomponentImpl
                                implements HomeModule_RatingFragment.RatingFragmentSubcomponent {

                                private RatingFragmentSubcomponentImpl(RatingFragment fragment) {}

                                @Override
                                public void inject(RatingFragment fragment) {
                                        injectRatingFragment(fragment);
                                }

                                private RatingFragment injectRatingFragment(RatingFragment instance) {
                                        RatingFragment_MembersInjector.injectAnalyticsManager(
                                                instance,
                                                (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Factory for the scanner photo subcomponent.
                         */
                        private final class ScannerPhotoFragmentSubcomponentFactory
                                implements HomeModule_ScannerPhotoFragment.ScannerPhotoFragmentSubcomponent.Factory {
                                @Override
                                public HomeModule_ScannerPhotoFragment.ScannerPhotoFragmentSubcomponent create(
                                        ScannerPhotoFragment fragment) {
                                        Preconditions.checkNotNull(fragment);
                                        return new ScannerPhotoFragmentSubcomponentImpl(fragment);
                                }
                        }

                        /**
                         * Scanner photo fragment: the preference store, the analytics manager, the
                         * repository and the location store.
                         */
                        private final class ScannerPhotoFragmentSubcomponentImpl
                                implements HomeModule_ScannerPhotoFragment.ScannerPhotoFragmentSubcomponent {

                                private ScannerPhotoFragmentSubcomponentImpl(ScannerPhotoFragment fragment) {}

                                @Override
                                public void inject(ScannerPhotoFragment fragment) {
                                        injectScannerPhotoFragment(fragment);
                                }

                                private ScannerPhotoFragment injectScannerPhotoFragment(
                                        ScannerPhotoFragment instance) {
                                        ScannerPhotoFragment_MembersInjector.injectPreferenceStore(
                                                instance,
                                                (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
                                        ScannerPhotoFragment_MembersInjector.injectAnalyticsManager(
                                                instance,
                                                (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
                                        ScannerPhotoFragment_MembersInjector.injectTalradorRoomRepository(
                                                instance,
                                                (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
                                        ScannerPhotoFragment_MembersInjector.injectLocationStore(
                                                instance,
                                                (com.talrador.drive.android.app.data.local.MapPosition) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

    private Provider analyticsManagerProvider;

    private Provider apolloClientProvider;

    private Provider locationStoreProvider;

    private Provider profileStoreProvider;

    private Provider talradorRoomRepositoryProvider;

    private Provider preferenceStoreProvider;

    private Provider webServiceProvider;

    /**
     * Label set warning bottom sheet: only the preference store.
     */
    private final class LabelSetWarningBottomSheetFragmentSubcomponentImpl
        implements HomeModule_LabelSetWarningBottomSheetFragment
            .LabelSetWarningBottomSheetFragmentSubcomponent {
      private LabelSetWarningBottomSheetFragmentSubcomponentImpl(
          LabelSetWarningBottomSheetFragment labelSetWarningBottomSheetFragment) {
      }

      private LabelSetWarningBottomSheetFragment injectLabelSetWarningBottomSheetFragment(
          LabelSetWarningBottomSheetFragment labelSetWarningBottomSheetFragment) {
        LabelSetWarningBottomSheetFragment_MembersInjector.injectPreferenceStore(
            labelSetWarningBottomSheetFragment,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        return labelSetWarningBottomSheetFragment;
      }

      @Override
      public void inject(LabelSetWarningBottomSheetFragment labelSetWarningBottomSheetFragment) {
        injectLabelSetWarningBottomSheetFragment(labelSetWarningBottomSheetFragment);
      }
    }

    /**
     * Null-checks the sheet, then builds its subcomponent.
     */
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

    /**
     * Scan fragment: the preference store, the repository and the location store, as MapPosition.
     */
    private final class AmazonScanFragmentSubcomponentImpl
        implements HomeModule_AmazonScanFragment.AmazonScanFragmentSubcomponent {
      private AmazonScanFragmentSubcomponentImpl(AmazonScanFragment amazonScanFragment) {
      }

      private AmazonScanFragment injectAmazonScanFragment(AmazonScanFragment amazonScanFragment) {
        AmazonScanFragment_MembersInjector.injectPreferenceStore(
            amazonScanFragment,
            (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        AmazonScanFragment_MembersInjector.injectTalradorRoomRepository(
            amazonScanFragment,
            (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        AmazonScanFragment_MembersInjector.injectLocationStore(
            amazonScanFragment,
            (com.talrador.drive.android.app.data.local.MapPosition) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
        return amazonScanFragment;
      }

      @Override
      public void inject(AmazonScanFragment amazonScanFragment) {
        injectAmazonScanFragment(amazonScanFragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the scan subcomponent.
     */
    private final class AmazonScanFragmentSubcomponentFactory
        implements HomeModule_AmazonScanFragment.AmazonScanFragmentSubcomponent.Factory {
      @Override
      public HomeModule_AmazonScanFragment.AmazonScanFragmentSubcomponent create(
          AmazonScanFragment arg) {
        Preconditions.checkNotNull(arg);
        return new AmazonScanFragmentSubcomponentImpl(arg);
      }
    }

    /**
     * Gig photo fragment: the preference store, the repository, the analytics manager and the
     * location store.
     */
    private final class GigPhotoFragmentSubcomponentImpl
        implements HomeModule_GigPhotoFragment.GigPhotoFragmentSubcomponent {
      private GigPhotoFragmentSubcomponentImpl(GigPhotoFragment gigPhotoFragment) {
      }

      private GigPhotoFragment injectGigPhotoFragment(GigPhotoFragment gigPhotoFragment) {
        GigPhotoFragment_MembersInjector.injectPreferenceStore(
            gigPhotoFragment,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        GigPhotoFragment_MembersInjector.injectTalradorRoomRepository(
            gigPhotoFragment,
            (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        GigPhotoFragment_MembersInjector.injectAnalyticsManager(
            gigPhotoFragment,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        GigPhotoFragment_MembersInjector.injectLocationStore(
            gigPhotoFragment,
            (com.talrador.drive.android.app.data.local.MapPosition) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
        return gigPhotoFragment;
      }

      @Override
      public void inject(GigPhotoFragment gigPhotoFragment) {
        injectGigPhotoFragment(gigPhotoFragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the gig photo subcomponent.
     */
    private final class GigPhotoFragmentSubcomponentFactory
        implements HomeModule_GigPhotoFragment.GigPhotoFragmentSubcomponent.Factory {
      @Override
      public HomeModule_GigPhotoFragment.GigPhotoFragmentSubcomponent create(GigPhotoFragment arg) {
        Preconditions.checkNotNull(arg);
        return new GigPhotoFragmentSubcomponentImpl(arg);
      }
    }

    /**
     * The all-deliveries fragment is mapped but receives no members.
     */
    private final class AllDeliveriesFragmentSubcomponentImpl
        implements HomeModule_AllDeliveriesFragment.AllDeliveriesFragmentSubcomponent {
      private AllDeliveriesFragmentSubcomponentImpl(AllDeliveriesFragment allDeliveriesFragment) {
      }

      private AllDeliveriesFragment injectAllDeliveriesFragment(
          AllDeliveriesFragment allDeliveriesFragment) {
        return allDeliveriesFragment;
      }

      @Override
      public void inject(AllDeliveriesFragment allDeliveriesFragment) {
        injectAllDeliveriesFragment(allDeliveriesFragment);
      }
    }

    /**
     * Null-checks the fragment and returns the subcomponent that sets nothing.
     */
    private final class AllDeliveriesFragmentSubcomponentFactory
        implements HomeModule_AllDeliveriesFragment.AllDeliveriesFragmentSubcomponent.Factory {
      @Override
      public HomeModule_AllDeliveriesFragment.AllDeliveriesFragmentSubcomponent create(
          AllDeliveriesFragment arg) {
        Preconditions.checkNotNull(arg);
        return new AllDeliveriesFragmentSubcomponentImpl(arg);
      }
    }

    /**
     * Gig detail dialog: the web service and the analytics manager.
     */
    private final class GigDetailDialogSubcomponentImpl
        implements HomeModule_GigDetailsFragment.GigDetailDialogSubcomponent {
      private GigDetailDialogSubcomponentImpl(GigDetailDialog gigDetailDialog) {
      }

      private GigDetailDialog injectGigDetailDialog(GigDetailDialog gigDetailDialog) {
        GigDetailDialog_MembersInjector.injectWebService(
            gigDetailDialog,
            (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
        GigDetailDialog_MembersInjector.injectAnalyticsManager(
            gigDetailDialog,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return gigDetailDialog;
      }

      @Override
      public void inject(GigDetailDialog gigDetailDialog) {
        injectGigDetailDialog(gigDetailDialog);
      }
    }

    /**
     * Null-checks the dialog, then builds the gig detail subcomponent.
     */
    private final class GigDetailDialogSubcomponentFactory
        implements HomeModule_GigDetailsFragment.GigDetailDialogSubcomponent.Factory {
      @Override
      public HomeModule_GigDetailsFragment.GigDetailDialogSubcomponent create(GigDetailDialog arg) {
        Preconditions.checkNotNull(arg);
        return new GigDetailDialogSubcomponentImpl(arg);
      }
    }

    /**
     * Consolidation detail dialog: six app-level members, the widest set among the dialogs without
     * a presenter.
     */
    private final class ConsolidationDetailDialogSubcomponentImpl
        implements HomeModule_ConsolidationDetailsFragment.ConsolidationDetailDialogSubcomponent {
      private ConsolidationDetailDialogSubcomponentImpl(
          ConsolidationDetailDialog consolidationDetailDialog) {
      }

      private ConsolidationDetailDialog injectConsolidationDetailDialog(
          ConsolidationDetailDialog consolidationDetailDialog) {
        ConsolidationDetailDialog_MembersInjector.injectWebService(
            consolidationDetailDialog,
            (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
        ConsolidationDetailDialog_MembersInjector.injectLocationStore(
            consolidationDetailDialog,
            (com.talrador.drive.android.app.data.local.MapPosition) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
        ConsolidationDetailDialog_MembersInjector.injectRouteStore(
            consolidationDetailDialog,
            (RouteStore) DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this).get());
        ConsolidationDetailDialog_MembersInjector.injectSessionStore(
            consolidationDetailDialog,
            (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        ConsolidationDetailDialog_MembersInjector.injectPreferenceStore(
            consolidationDetailDialog,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        ConsolidationDetailDialog_MembersInjector.injectAnalyticsManager(
            consolidationDetailDialog,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return consolidationDetailDialog;
      }

      @Override
      public void inject(ConsolidationDetailDialog consolidationDetailDialog) {
        injectConsolidationDetailDialog(consolidationDetailDialog);
      }
    }

    /**
     * Null-checks the dialog, then builds the consolidation detail subcomponent.
     */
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

    /**
     * The dispatched HomeFragment path. It sets the same eight members as injectHomeFragment in
     * the enclosing class, including the shared presenter and a new notification manager.
     */
    private final class HomeFragmentSubcomponentImpl
        implements HomeModule_HomeFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment homeFragment) {
      }

      private HomeFragment injectHomeFragment(HomeFragment homeFragment) {
        HomeFragment_MembersInjector.injectAppSettings(
            homeFragment,
            (com.talrador.drive.android.app.home.HomeContract) HomeActivitySubcomponentImpl.this.homePresenter.get());
        HomeFragment_MembersInjector.injectLocalDataSource(
            homeFragment,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        HomeFragment_MembersInjector.injectRoomRepository(
            homeFragment,
            (com.talrador.drive.android.app.data.local.TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        HomeFragment_MembersInjector.injectLocalStore(
            homeFragment,
            (com.talrador.drive.android.app.data.local.RouteStore) DaggerAppComponent.accessRouteProvider(DaggerAppComponent.this).get());
        HomeFragment_MembersInjector.injectLocalPreferences(
            homeFragment,
            (com.talrador.drive.android.app.data.local.MapPosition) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
        HomeFragment_MembersInjector.injectLocalCache(
            homeFragment,
            (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        // A new manager for this fragment. The HomeFragment built for HomeActivity received a
        // different one.
        HomeFragment_MembersInjector.injectNotificationManager(
            homeFragment, (com.talrador.drive.android.app.data.notification.TalradorNotificationManager) HomeActivitySubcomponentImpl.this.talradorNotificationManager());
        HomeFragment_MembersInjector.injectAnalyticsManager(
            homeFragment,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return homeFragment;
      }

      @Override
      public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the HomeFragment subcomponent.
     */
    private final class HomeFragmentSubcomponentFactory
        implements HomeModule_HomeFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public HomeModule_HomeFragment.HomeFragmentSubcomponent create(HomeFragment arg) {
        Preconditions.checkNotNull(arg);
        return new HomeFragmentSubcomponentImpl(arg);
      }
    }
  }
    private Provider gsonProvider;
    private Provider talradorRoomRepositoryProvider;
    private Provider schedulingWebServiceProvider;
    private Provider trackingWebServiceProvider;
    private Provider webServiceProvider;

  private Provider dispatchingAndroidInjectorProvider;
    private Provider appBindingProvider;
    private Provider appFactoryProvider;
    private Provider appInstanceProvider;

  private Provider loginActivitySubcomponentFactoryProvider;

  private Provider splashActivitySubcomponentFactoryProvider;

  /**
   * Per-activity graph for SplashActivity, with one memoized splash presenter and one fragment
   * factory provider. The activity and its SplashFragment, whether built by createSplashFragment
   * or dispatched through the map, all receive that one presenter.
   */
  private final class SplashActivitySubcomponentImpl
      implements ActivityBindingModule_SplashActivity$app_rlsRelease.SplashActivitySubcomponent {
    /**
     * Anonymous provider assigned in initialize. Each get() returns a new splash fragment
     * subcomponent factory.
     */
    private Provider splashFragmentFactory;

    /**
     * Memoized splash presenter. SplashPresenter_Factory takes no dependencies.
     */
    private Provider splashPresenterProvider;

    /**
     * Runs initialize before returning, so the map and injection methods never see unassigned
     * fields.
     */
    private SplashActivitySubcomponentImpl(SplashActivity splashActivity) {
      initialize(splashActivity);
    }

    // Accessors used by the nested fragment subcomponent.
    static Provider getProvider(SplashActivitySubcomponentImpl component) {
      // Static accessor used by the nested fragment subcomponent. It returns the memoized
      // provider, not a new presenter.
      return component.splashPresenterProvider;
    }

    /**
     * Builds a new dispatching injector for this subcomponent's nine-entry map on each call.
     */
    static DispatchingAndroidInjector getInjector(SplashActivitySubcomponentImpl component) {
      return component.getDispatchingAndroidInjectorOfObject();
    }

    /**
     * A new injector and a new map on each call; the string-keyed map is empty.
     */
    private DispatchingAndroidInjector getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * Nine entries: eight application-level classes and SplashFragment.
     */
    private Map getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.newMapBuilder(9)
          .put(LoginActivity.class,
              DaggerAppComponent.accessLoginActivityFactoryProvider(DaggerAppComponent.this))
          .put(SplashActivity.class,
              DaggerAppComponent.accessSplashActivityFactoryProvider(DaggerAppComponent.this))
          .put(HomeActivity.class,
              DaggerAppComponent.accessHomeActivityFactoryProvider(DaggerAppComponent.this))
          .put(LocationService.class,
              DaggerAppComponent.accessLocationServiceFactoryProvider(DaggerAppComponent.this))
          .put(FcmListenerService.class,
              DaggerAppComponent.accessFcmListenerServiceFactoryProvider(DaggerAppComponent.this))
          .put(TalradorNotificationActionReceiver.class,
              DaggerAppComponent.accessTalradorNotificationActionReceiverFactoryProvider(DaggerAppComponent.this))
          .put(ActiveTrackingService.class,
              DaggerAppComponent.accessActiveTrackingServiceFactoryProvider(DaggerAppComponent.this))
          .put(BlockGeofenceBroadcastReceiver.class,
              DaggerAppComponent.accessBlockGeofenceBroadcastReceiverFactoryProvider(DaggerAppComponent.this))
          .put(SplashFragment.class, splashFragmentFactory)
          .build();
    }

    /**
     * Constructs a SplashFragment and injects it with this subcomponent's members. It is called
     * once per SplashActivity injection.
     */
    private SplashFragment createSplashFragment() {
      return injectSplashFragment(SplashFragment_Factory.newInstance());
    }

    /**
     * splashFragmentFactory must be assigned before the map is built, and splashPresenterProvider
     * before any injection. Both happen here, during construction.
     */
    private void initialize(SplashActivity splashActivity) {
      splashFragmentFactory = new Provider() {
        @Override
        public SplashModule_SplashFragment.SplashFragmentSubcomponent.Factory get() {
          return new SplashFragmentSubcomponentFactoryImpl();
        }
      };
      // Wrapped in DoubleCheck so that every get() within this subcomponent returns one presenter.
      splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create());
    }

    private SplashActivity injectSplashActivity(SplashActivity splashActivity) {
      // SplashActivity is on its Hilt base: it holds no dagger.android injector.
      SplashActivity_MembersInjector.injectSplashPresenter(
          splashActivity, (SplashContract.Presenter) splashPresenterProvider.get());
      // The fragment is created after the presenter has been pulled, so createSplashFragment's
      // presenter get() returns the instance the activity already holds.
      SplashActivity_MembersInjector.injectSplashFragment(splashActivity, createSplashFragment());
      return splashActivity;
    }

    /**
     * Sets four members. The presenter read here is the same memoized one the activity receives.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      SplashFragment_MembersInjector.injectPreferenceStore(
          instance,
          (DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
      SplashFragment_MembersInjector.injectTalradorRoomRepository(
          instance,
          (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
      SplashFragment_MembersInjector.injectPresenter(
          instance, (SplashContract.Presenter) splashPresenterProvider.get());
      SplashFragment_MembersInjector.injectAnalyticsManager(
          instance,
          (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * The dispatched SplashFragment path, matching injectSplashFragment in the enclosing class
     * member for member.
     */
    private final class SplashFragmentSubcomponentImpl
        implements SplashModule_SplashFragment.SplashFragmentSubcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragment splashFragment) {
      }

      private SplashFragment injectSplashFragment(SplashFragment splashFragment) {
        SplashFragment_MembersInjector.injectPreferenceStore(
            splashFragment,
            (DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        SplashFragment_MembersInjector.injectTalradorRoomRepository(
            splashFragment,
            (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        // Goes through the static getProvider accessor instead of the field, but both return
        // splashPresenterProvider, so the presenter is the same object.
        SplashFragment_MembersInjector.injectPresenter(
            splashFragment,
            (SplashContract.Presenter) SplashActivitySubcomponentImpl.getProvider(SplashActivitySubcomponentImpl.this).get());
        SplashFragment_MembersInjector.injectAnalyticsManager(
            splashFragment,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return splashFragment;
      }

      @Override
      public void inject(SplashFragment splashFragment) {
        injectSplashFragment(splashFragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the splash fragment subcomponent.
     */
    private final class SplashFragmentSubcomponentFactoryImpl
        implements SplashModule_SplashFragment.SplashFragmentSubcomponent.Factory {
      @Override
      public SplashModule_SplashFragment.SplashFragmentSubcomponent create(SplashFragment arg) {
        Preconditions.checkNotNull(arg);
        return new SplashFragmentSubcomponentImpl(arg);
      }
    }
  }

  /**
   * Per-activity graph for LoginActivity, with twelve fragment and dialog factory providers and
   * three memoized presenters: login, web view and debug. Nested fragment subcomponents reach the
   * presenters through LoginActivitySubcomponentImpl.this or the static accessors.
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

    /**
     * Memoized login presenter, assigned in initialize. LoginActivity and the fragments that ask
     * for a LoginContract all receive it.
     */
    private Provider loginPresenterProvider;

    private Provider debugPresenterFactory;

    private Provider locationProvider;

    private Provider clientProvider;

    private Provider contextProvider;

    private Provider analyticsProvider;

    private Provider factoryProvider;

    private Provider presenterProvider;

    private Provider permissionPresenterProvider;

    /**
     * Memoized debug presenter, read through debugPresenterProviderOf by dispatched DebugFragment
     * injections.
     */
    private Provider debugPresenterProvider;

    /**
     * The constructor runs initialize, so the providers exist before the activity's inject call.
     */
    private LoginActivitySubcomponentImpl(LoginActivity instance) {
      initialize(instance);
    }

    /**
     * Static accessor returning the memoized debug presenter provider.
     */
    static Provider debugPresenterProviderOf(LoginActivitySubcomponentImpl component) {
      return component.debugPresenterProvider;
    }

    static Provider analyticsProviderOf(LoginActivitySubcomponentImpl component) {
      return component.analyticsProvider;
    }
    /**
     * The fragment factory providers are assigned in initialize and read when the 20-entry map is
     * built.
     */
    private Provider loginFragmentSubcomponentFactoryProvider;

    private Provider signedOutFragmentSubcomponentFactoryProvider;

    private Provider signUpFragmentSubcomponentFactoryProvider;

    private Provider envFragmentSubcomponentFactoryProvider;

    private Provider mfaFragmentSubcomponentFactoryProvider;

    private Provider pleaseWaitDialogSubcomponentFactoryProvider;

    private Provider permissionFragmentSubcomponentFactoryProvider;

    private Provider webViewFragmentSubcomponentFactoryProvider;

    private Provider debugFragmentSubcomponentFactoryProvider;

    private Provider iDVHelperFragmentSubcomponentFactoryProvider;

    private Provider verifyIdBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider facialVerificationResultFragmentSubcomponentFactoryProvider;

    /**
     * Unscoped login presenter factory. A get() here would build an extra presenter, so shared use
     * goes through loginPresenterProvider.
     */
    private Provider loginPresenterFactoryProvider;

    private Provider webViewPresenterFactoryProvider;

    /**
     * Memoized web view presenter for this login activity, independent of the home activity's one.
     */
    private Provider webViewPresenterProvider;

    private Provider debugPresenterFactoryProvider;

    /**
     * Factory for the login-scope please-wait dialog, which the map keys as MessageDialogFragment.
     */
    private final class PleaseWaitDialogSubcomponentFactory
        implements LoginModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent.Factory {
      @Override
      public LoginModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent create(
          MessageDialogFragment pleaseWaitDialog) {
        Preconditions.checkNotNull(pleaseWaitDialog);
        return new PleaseWaitDialogSubcomponentImpl(pleaseWaitDialog);
      }
    }

    /**
     * Environment fragment subcomponent. The preference store and the Room repository it sets are
     * app-level singletons.
     */
    private final class EnvFragmentSubcomponentImpl
        implements LoginModule_EnvFragment.EnvFragmentSubcomponent {
      private EnvFragmentSubcomponentImpl(EnvFragment instance) {}

      private EnvFragment injectEnvFragment(EnvFragment instance) {
        EnvFragment_MembersInjector.injectPreferenceStore(
            instance,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        EnvFragment_MembersInjector.injectTalradorRoomRepository(
            instance,
            (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        EnvFragment_MembersInjector.injectPreferenceStore(
            instance,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        EnvFragment_MembersInjector.injectTalradorRoomRepository(
            instance,
            (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(EnvFragment envFragment) {
        injectEnvFragment(envFragment);
      }
    }

    /**
     * Static accessor for the memoized web view presenter used by dispatched WebViewFragment
     * injections.
     */
    static Provider getWebViewPresenterProvider(LoginActivitySubcomponentImpl subcomponent) {
      return subcomponent.webViewPresenterProvider;
    }

    /**
     * Static accessor returning a newly built dispatching injector over this subcomponent's map.
     */
    static DispatchingAndroidInjector getDispatchingAndroidInjector(
        LoginActivitySubcomponentImpl subcomponent) {
      return subcomponent.dispatchingAndroidInjector();
    }

    /**
     * A new injector and a new map on each call; the string-keyed map is empty.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    // Injector factories for every type this subcomponent can inject.
    private Map mapOfClassOfAndProviderOfFactoryOf() {
      // Twenty entries: eight application-level classes plus twelve login-scope fragments and
      // dialogs. Several of these classes also appear in the home map, but each map points to its
      // own subcomponent's factories.
      return MapBuilder.newMapBuilder(20)
          .put(
              LoginActivity.class,
              DaggerAppComponent.accessLoginActivityFactoryProvider(DaggerAppComponent.this))
          .put(
              SplashActivity.class,
              DaggerAppComponent.accessSplashActivityFactoryProvider(DaggerAppComponent.this))
          .put(
              HomeActivity.class,
              DaggerAppComponent.accessHomeActivityFactoryProvider(DaggerAppComponent.this))
          .put(
              LocationService.class,
              DaggerAppComponent.accessLocationServiceFactoryProvider(DaggerAppComponent.this))
          .put(
              FcmListenerService.class,
              DaggerAppComponent.accessFcmListenerServiceFactoryProvider(DaggerAppComponent.this))
          .put(
              TalradorNotificationActionReceiver.class,
              DaggerAppComponent.accessTalradorNotificationActionReceiverFactoryProvider(DaggerAppComponent.this))
          .put(
              ActiveTrackingService.class,
              DaggerAppComponent.accessActiveTrackingServiceFactoryProvider(DaggerAppComponent.this))
          .put(
              BlockGeofenceBroadcastReceiver.class,
              DaggerAppComponent.accessBlockGeofenceBroadcastReceiverFactoryProvider(DaggerAppComponent.this))
          .put(LoginFragment.class, loginFragmentSubcomponentFactoryProvider)
          .put(SignedOutFragment.class, signedOutFragmentSubcomponentFactoryProvider)
          .put(SignUpFragment.class, signUpFragmentSubcomponentFactoryProvider)
          .put(EnvFragment.class, envFragmentSubcomponentFactoryProvider)
          .put(MfaFragment.class, mfaFragmentSubcomponentFactoryProvider)
          .put(MessageDialogFragment.class, pleaseWaitDialogSubcomponentFactoryProvider)
          .put(PermissionFragment.class, permissionFragmentSubcomponentFactoryProvider)
          .put(WebViewFragment.class, webViewFragmentSubcomponentFactoryProvider)
          .put(DebugFragment.class, debugFragmentSubcomponentFactoryProvider)
          .put(IDVHelperFragment.class, iDVHelperFragmentSubcomponentFactoryProvider)
          .put(VerifyIdBottomSheetFragment.class, verifyIdBottomSheetFragmentSubcomponentFactoryProvider)
          .put(
              FacialVerificationResultFragment.class,
              facialVerificationResultFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Assigns the twelve fragment factory providers, then the three memoized presenters. Each
     * presenter line uses an assignment inside the call to keep the unscoped factory in a separate
     * field.
     */
    private void initialize(LoginActivity loginActivityParam) {
      // Anonymous provider returning a new LoginFragment subcomponent factory on every get().
      this.loginFragmentSubcomponentFactoryProvider =
          new Provider() {
            @Override
            public LoginModule_LoginFragment.LoginFragmentSubcomponent.Factory get() {
              return new LoginFragmentSubcomponentFactory();
            }
          };

      this.signedOutFragmentSubcomponentFactoryProvider =
          new Provider() {
            @Override
            public LoginModule_SignedOutFragment.SignedOutFragmentSubcomponent.Factory get() {
              return new SignedOutFragmentSubcomponentFactory();
            }
          };

      this.signUpFragmentSubcomponentFactoryProvider =
          new Provider() {
            @Override
            public LoginModule_SignUpFragment.SignUpFragmentSubcomponent.Factory get() {
              return new SignUpFragmentSubcomponentFactory();
            }
          };

      this.envFragmentSubcomponentFactoryProvider =
          new Provider() {
            @Override
            public LoginModule_EnvFragment.EnvFragmentSubcomponent.Factory get() {
              return new EnvFragmentSubcomponentFactory();
            }
          };

      this.mfaFragmentSubcomponentFactoryProvider =
          new Provider() {
            @Override
            public LoginModule_MfaFragment.MfaFragmentSubcomponent.Factory get() {
              return new MfaFragmentSubcomponentFactory();
            }
          };

      // Stored under MessageDialogFragment in the map.
      this.pleaseWaitDialogSubcomponentFactoryProvider =
          new Provider() {
            @Override
            public LoginModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent.Factory get() {
              return new PleaseWaitDialogSubcomponentFactory();
            }
          };

      this.permissionFragmentSubcomponentFactoryProvider =
          new Provider() {
            @Override
            public LoginModule_PermissionFragment.PermissionFragmentSubcomponent.Factory get() {
              return new PermissionFragmentSubcomponentFactory();
            }
          };

      // The web view and debug-module factories repeat the home subcomponent's set, but they are
      // inner classes of this class, so they read this activity's presenters.
      this.webViewFragmentSubcomponentFactoryProvider =
          new Provider() {
            @Override
            public WebViewModule_WebviewFragment.WebViewFragmentSubcomponent.Factory get() {
              return new WebViewFragmentSubcomponentFactory();
            }
          };

      this.debugFragmentSubcomponentFactoryProvider =
          new Provider() {
            @Override
            public DebugModule_DebugFragment.DebugFragmentSubcomponent.Factory get() {
              return new DebugFragmentSubcomponentFactory();
            }
          };

      this.iDVHelperFragmentSubcomponentFactoryProvider =
          new Provider() {
            @Override
            public DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent.Factory get() {
              return new IDVHelperFragmentSubcomponentFactory();
            }
          };

      this.verifyIdBottomSheetFragmentSubcomponentFactoryProvider =
          new Provider() {
            @Override
            public
                DebugModule_VerifyIdBottomSheetFragment.VerifyIdBottomSheetFragmentSubcomponent
                    .Factory
                get() {
              return new VerifyIdBottomSheetFragmentSubcomponentFactory();
            }
          };

      this.facialVerificationResultFragmentSubcomponentFactoryProvider =
          new Provider() {
            @Override
            public
                DebugModule_FacialVerificationResultFragment.FacialVerificationResultFragmentSubcomponent
                        .Factory
                    get() {
              return new FacialVerificationResultFragmentSubcomponentFactory();
            }
          };

      // JsonConfig.INSTANCE.getJson() is evaluated here once, when the login subcomponent is
      // constructed, not on each presenter request. InstanceFactory.create rejects null, so
      // construction fails if that call returns null. The login presenter factory receives eight
      // providers in total.
      this.loginPresenterProvider =
          DoubleCheck.provider(
              this.loginPresenterFactoryProvider =
                  LoginPresenter_Factory.create(
                      DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessNotificationPreferenceStoreProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessApplicationProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this),
                      InstanceFactory.create(JsonConfig.INSTANCE.getJson())));

      // Same three inputs as the home web view presenter, giving a new memoized instance per login
      // subcomponent.
      this.webViewPresenterProvider =
          DoubleCheck.provider(
              this.webViewPresenterFactoryProvider =
                  WebViewPresenter_Factory.create(
                      DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this),
                      DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this)));

      // The debug presenter, built from the web service only.
      this.debugPresenterProvider =
          DoubleCheck.provider(
              this.debugPresenterFactoryProvider =
                  DebugPresenter_Factory.create(
                      DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this)));
    }

    /**
     * Sets four members: the memoized login presenter, cast to LoginPresenter, the preference
     * store, the analytics manager and the web service.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The first get() here creates the login presenter and resolves its eight providers, unless
      // a fragment injected earlier already did.
      LoginActivity_MembersInjector.injectLoginPresenter(
          instance, (com.talrador.drive.android.app.login.LoginPresenter) loginPresenterProvider.get());
      LoginActivity_MembersInjector.injectPreferenceStore(
          instance,
          (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
      LoginActivity_MembersInjector.injectAnalyticsManager(
          instance,
          (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
      LoginActivity_MembersInjector.injectWebService(
          instance,
          (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
      return instance;
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    /**
     * Login-scope facial verification result fragment, with the same four app-level members as the
     * home-scope version.
     */
    private final class FacialVerificationResultFragmentSubcomponentImpl
        implements DebugModule_FacialVerificationResultFragment
            .FacialVerificationResultFragmentSubcomponent {
      private FacialVerificationResultFragmentSubcomponentImpl(
          FacialVerificationResultFragment instance) {}

      private FacialVerificationResultFragment injectFacialVerificationResultFragment(
          FacialVerificationResultFragment instance) {
        FacialVerificationResultFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        FacialVerificationResultFragment_MembersInjector.injectTalradorRoomRepository(
            instance,
            (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        FacialVerificationResultFragment_MembersInjector.injectWebService(
            instance,
            (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
        FacialVerificationResultFragment_MembersInjector.injectAnalyticsManager(
            instance,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(FacialVerificationResultFragment facialVerificationResultFragment) {
        injectFacialVerificationResultFragment(facialVerificationResultFragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the login-scope facial verification subcomponent.
     */
    private final class FacialVerificationResultFragmentSubcomponentFactory
        implements DebugModule_FacialVerificationResultFragment
            .FacialVerificationResultFragmentSubcomponent.Factory {
      @Override
      public DebugModule_FacialVerificationResultFragment.FacialVerificationResultFragmentSubcomponent create(
          FacialVerificationResultFragment facialVerificationResultFragment) {
        Preconditions.checkNotNull(facialVerificationResultFragment);
        return new FacialVerificationResultFragmentSubcomponentImpl(
            facialVerificationResultFragment);
      }
    }

    /**
     * Login-scope ID verification bottom sheet with four app-level members.
     */
    private final class VerifyIdBottomSheetFragmentSubcomponentImpl
        implements DebugModule_VerifyIdBottomSheetFragment
            .VerifyIdBottomSheetFragmentSubcomponent {
      private VerifyIdBottomSheetFragmentSubcomponentImpl(VerifyIdBottomSheetFragment instance) {}

      private VerifyIdBottomSheetFragment injectVerifyIdBottomSheetFragment(
          VerifyIdBottomSheetFragment instance) {
        VerifyIdBottomSheetFragment_MembersInjector.injectPreferenceStore(
            instance,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        VerifyIdBottomSheetFragment_MembersInjector.injectAnalyticsManager(
            instance,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        VerifyIdBottomSheetFragment_MembersInjector.injectSessionStore(
            instance,
            (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        VerifyIdBottomSheetFragment_MembersInjector.injectWebService(
            instance,
            (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(VerifyIdBottomSheetFragment verifyIdBottomSheetFragment) {
        injectVerifyIdBottomSheetFragment(verifyIdBottomSheetFragment);
      }
    }

    /**
     * Null-checks the sheet, then builds its login-scope subcomponent.
     */
    private final class VerifyIdBottomSheetFragmentSubcomponentFactory
        implements DebugModule_VerifyIdBottomSheetFragment.VerifyIdBottomSheetFragmentSubcomponent
            .Factory {
      @Override
      public DebugModule_VerifyIdBottomSheetFragment.VerifyIdBottomSheetFragmentSubcomponent create(
          VerifyIdBottomSheetFragment verifyIdBottomSheetFragment) {
        Preconditions.checkNotNull(verifyIdBottomSheetFragment);
        return new VerifyIdBottomSheetFragmentSubcomponentImpl(verifyIdBottomSheetFragment);
      }
    }

    /**
     * Login-scope helper fragment subcomponent with the preference store, the web service and the
     * analytics manager.
     */
    private final class IDVHelperFragmentSubcomponentImpl
        implements DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent {
      private IDVHelperFragmentSubcomponentImpl(IDVHelperFragment instance) {}

      private IDVHelperFragment injectIDVHelperFragment(IDVHelperFragment instance) {
        IDVHelperFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        IDVHelperFragment_MembersInjector.injectWebService(
            instance,
            (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
        IDVHelperFragment_MembersInjector.injectAnalyticsManager(
            instance,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(IDVHelperFragment iDVHelperFragment) {
        injectIDVHelperFragment(iDVHelperFragment);
        injectIdvHelperFragment(iDVHelperFragment);
      }

      private IDVHelperFragment injectIdvHelperFragment(IDVHelperFragment instance) {
        IDVHelperFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        IDVHelperFragment_MembersInjector.injectWebService(
            instance,
            (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
        IDVHelperFragment_MembersInjector.injectAnalyticsManager(
            instance,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return instance;
      }
    }

    /**
     * Null-checks the fragment, then builds the login-scope helper subcomponent.
     */
    private final class IDVHelperFragmentSubcomponentFactory
        implements DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent.Factory {
      @Override
      public DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent create(
          IDVHelperFragment iDVHelperFragment) {
        Preconditions.checkNotNull(iDVHelperFragment);
        return new IDVHelperFragmentSubcomponentImpl(iDVHelperFragment);
      }
    }

    /**
     * Login-scope DebugFragment subcomponent.
     */
    private final class DebugFragmentSubcomponentImpl
        implements DebugModule_DebugFragment.DebugFragmentSubcomponent {
      private DebugFragmentSubcomponentImpl(DebugFragment instance) {}

      private DebugFragment injectDebugFragment(DebugFragment instance) {
        // Uses debugPresenterProviderOf, which returns this activity's memoized debug presenter,
        // not the home activity's.
        DebugFragment_MembersInjector.injectPresenter(
            instance,
            (DebugContract.Presenter)
                LoginActivitySubcomponentImpl.debugPresenterProviderOf(LoginActivitySubcomponentImpl.this).get());
        DebugFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        DebugFragment_MembersInjector.injectTalradorRoomRepository(
            instance,
            (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        DebugFragment_MembersInjector.injectWebService(
            instance,
            (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
        DebugFragment_MembersInjector.injectProfileStore(
            instance,
            (ProfileStore) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        DebugFragment_MembersInjector.injectAnalyticsManager(
            instance,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(DebugFragment debugFragment) {
        injectDebugFragment(debugFragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the login-scope debug subcomponent.
     */
    private final class DebugFragmentSubcomponentFactory
        implements DebugModule_DebugFragment.DebugFragmentSubcomponent.Factory {
      @Override
      public DebugModule_DebugFragment.DebugFragmentSubcomponent create(
          DebugFragment debugFragment) {
        Preconditions.checkNotNull(debugFragment);
        return new DebugFragmentSubcomponentImpl(debugFragment);
      }
    }

    /**
     * Login-scope web view fragment with six members.
     */
    private final class WebViewFragmentSubcomponentImpl
        implements WebViewModule_WebviewFragment.WebViewFragmentSubcomponent {
      private WebViewFragmentSubcomponentImpl(WebViewFragment instance) {}

      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        // The presenter comes from getWebViewPresenterProvider, which returns this login
        // activity's memoized web view presenter.
        WebViewFragment_MembersInjector.injectWebViewPresenter(
            instance,
            (com.talrador.drive.android.app.webview.WebViewPresenter)
                LoginActivitySubcomponentImpl.getWebViewPresenterProvider(LoginActivitySubcomponentImpl.this).get());
        WebViewFragment_MembersInjector.injectAnalyticsManager(
            instance,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        WebViewFragment_MembersInjector.injectPreferenceStore(
            instance,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        WebViewFragment_MembersInjector.injectTalradorRoomRepository(
            instance,
            (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        WebViewFragment_MembersInjector.injectSessionStore(
            instance,
            (com.talrador.drive.android.app.data.local.DriverDataCache) DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        WebViewFragment_MembersInjector.injectLocationStore(
            instance,
            (com.talrador.drive.android.app.data.local.MapPosition) DaggerAppComponent.accessLocationStoreProvider(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(WebViewFragment webViewFragment) {
        injectWebViewFragment(webViewFragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the login-scope web view subcomponent.
     */
    private final class WebViewFragmentSubcomponentFactory
        implements WebViewModule_WebviewFragment.WebViewFragmentSubcomponent.Factory {
      @Override
      public WebViewModule_WebviewFragment.WebViewFragmentSubcomponent create(
          WebViewFragment webViewFragment) {
        Preconditions.checkNotNull(webViewFragment);
        return new WebViewFragmentSubcomponentImpl(webViewFragment);
      }
    }

    /**
     * No members are set for PermissionFragment in the login scope.
     */
    private final class PermissionFragmentSubcomponentImpl
        implements LoginModule_PermissionFragment.PermissionFragmentSubcomponent {
      private PermissionFragmentSubcomponentImpl(PermissionFragment instance) {}

      private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
        return instance;
      }

      @Override
      public void inject(PermissionFragment permissionFragment) {
        injectPermissionFragment(permissionFragment);
      }
    }

    private Provider loginBindingProvider;

    private Provider loginDependencyProvider;

    private Provider loginValueProvider;

    private Provider loginInstanceProvider;

    private Provider loginModuleProvider;

    /**
     * Login fragment subcomponent: the shared login presenter and the profile store.
     */
    private final class LoginFragmentSubcomponentImpl
        implements LoginModule_LoginFragment.LoginFragmentSubcomponent {
      private LoginFragmentSubcomponentImpl(LoginFragment fragment) {}

      @Override
      public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
      }

      private LoginFragment injectLoginFragment(LoginFragment instance) {
        // The android injector comes from this login activity subcomponent. Fragments nested
        // inside this one are therefore resolved against the login bindings, not the app-level
        // ones.
        // LoginFragment and MfaFragment both take their presenter from the activity-level
        // provider. Changing that provider's binding changes what both fragments see.
        LoginFragment_MembersInjector.injectLoginPresenter(
            instance,
            (LoginContract)
                LoginActivitySubcomponentImpl.this.loginPresenterProvider
                    .get());
        // The profile store is cast to DriverDataCache for the field the injector calls session
        // store.
        LoginFragment_MembersInjector.injectSessionStore(
            instance,
            (com.talrador.drive.android.app.data.local.DriverDataCache)
                DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        return instance;
      }
    }

    /**
     * Signed-out fragment: the tracking web service, the preference store, the repository and the
     * analytics manager, with no presenter.
     */
    private final class SignedOutFragmentSubcomponentImpl
        implements LoginModule_SignedOutFragment.SignedOutFragmentSubcomponent {
      private SignedOutFragmentSubcomponentImpl(SignedOutFragment fragment) {}

      @Override
      public void inject(SignedOutFragment fragment) {
        injectSignedOutFragment(fragment);
      }

      private SignedOutFragment injectSignedOutFragment(SignedOutFragment instance) {
        // The tracking web service arrives through the api.TrackLocationApi cast.
        SignedOutFragment_MembersInjector.injectTrackingApi(
            instance,
            (api.TrackLocationApi) DaggerAppComponent.accessTrackingWebServiceProvider(DaggerAppComponent.this).get());
        SignedOutFragment_MembersInjector.injectPreferenceStore(
            instance,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        SignedOutFragment_MembersInjector.injectTalradorRoomRepository(
            instance,
            (com.talrador.drive.android.app.data.local.TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        SignedOutFragment_MembersInjector.injectAnalyticsManager(
            instance,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return instance;
      }
    }

    /**
     * Sign-up fragment: six app-level members and no presenter.
     */
    private final class SignUpFragmentSubcomponentImpl
        implements LoginModule_SignUpFragment.SignUpFragmentSubcomponent {
      private SignUpFragmentSubcomponentImpl(SignUpFragment fragment) {}

      @Override
      public void inject(SignUpFragment fragment) {
        injectSignUpFragment(fragment);
      }

      private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
        SignUpFragment_MembersInjector.injectWebService(
            instance,
            (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
        SignUpFragment_MembersInjector.injectPreferenceStore(
            instance,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        SignUpFragment_MembersInjector.injectTalradorRoomRepository(
            instance,
            (TalradorRoomRepository) DaggerAppComponent.accessTalradorDatabaseProvider(DaggerAppComponent.this).get());
        // The notification preference store goes into the field the injector names account store,
        // as in the app settings fragment.
        SignUpFragment_MembersInjector.injectAccountStore(
            instance,
            (NotificationPreferenceStore)
                DaggerAppComponent.accessNotificationPreferenceStoreProvider(DaggerAppComponent.this).get());
        SignUpFragment_MembersInjector.injectAnalyticsManager(
            instance,
            (AnalyticsManager) DaggerAppComponent.accessAnalyticsManagerProvider(DaggerAppComponent.this).get());
        SignUpFragment_MembersInjector.injectSessionStore(
            instance,
            (com.talrador.drive.android.app.data.local.DriverDataCache)
                DaggerAppComponent.accessProfileStoreProvider(DaggerAppComponent.this).get());
        return instance;
      }
    }

    /**
     * MFA fragment: the shared login presenter, the web service and the preference store.
     */
    private final class MfaFragmentSubcomponentImpl
        implements LoginModule_MfaFragment.MfaFragmentSubcomponent {
      private MfaFragmentSubcomponentImpl(MfaFragment fragment) {}

      @Override
      public void inject(MfaFragment fragment) {
        injectMfaFragment(fragment);
      }

      private MfaFragment injectMfaFragment(MfaFragment instance) {
        // The same memoized login presenter the activity received, cast to LoginContract.
        MfaFragment_MembersInjector.injectLoginPresenter(
            instance,
            (LoginContract)
                LoginActivitySubcomponentImpl.this.loginPresenterProvider
                    .get());
        MfaFragment_MembersInjector.injectWebService(
            instance,
            (api.TalradorApi) DaggerAppComponent.accessWebServiceProvider(DaggerAppComponent.this).get());
        MfaFragment_MembersInjector.injectPreferenceStore(
            instance,
            (com.talrador.drive.android.app.data.local.DriverPreferences) DaggerAppComponent.accessSharedPreferencesProvider(DaggerAppComponent.this).get());
        return instance;
      }
    }

    /**
     * Please-wait dialog in the login scope; nothing is injected.
     */
    private final class PleaseWaitDialogSubcomponentImpl
        implements LoginModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent {
      private PleaseWaitDialogSubcomponentImpl(MessageDialogFragment dialog) {}

      @Override
      public void inject(MessageDialogFragment dialog) {
        injectPleaseWaitDialog(dialog);
      }

      private MessageDialogFragment injectPleaseWaitDialog(MessageDialogFragment instance) {
        return instance;
      }
    }

    /**
     * Like the factories below it, this null-checks its argument and builds a new fragment
     * subcomponent without fields.
     */
    private final class LoginFragmentSubcomponentFactory
        implements LoginModule_LoginFragment.LoginFragmentSubcomponent.Factory {
      @Override
      public LoginModule_LoginFragment.LoginFragmentSubcomponent create(LoginFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LoginFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the signed-out subcomponent.
     */
    private final class SignedOutFragmentSubcomponentFactory
        implements LoginModule_SignedOutFragment.SignedOutFragmentSubcomponent.Factory {
      @Override
      public LoginModule_SignedOutFragment.SignedOutFragmentSubcomponent create(
          SignedOutFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SignedOutFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the sign-up subcomponent.
     */
    private final class SignUpFragmentSubcomponentFactory
        implements LoginModule_SignUpFragment.SignUpFragmentSubcomponent.Factory {
      @Override
      public LoginModule_SignUpFragment.SignUpFragmentSubcomponent create(SignUpFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SignUpFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the environment fragment subcomponent.
     */
    private final class EnvFragmentSubcomponentFactory
        implements LoginModule_EnvFragment.EnvFragmentSubcomponent.Factory {
      @Override
      public LoginModule_EnvFragment.EnvFragmentSubcomponent create(EnvFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new EnvFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the MFA subcomponent.
     */
    private final class MfaFragmentSubcomponentFactory
        implements LoginModule_MfaFragment.MfaFragmentSubcomponent.Factory {
      @Override
      public LoginModule_MfaFragment.MfaFragmentSubcomponent create(MfaFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MfaFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Null-checks the fragment, then builds the login-scope permission subcomponent, which sets
     * nothing.
     */
    private final class PermissionFragmentSubcomponentFactory
        implements LoginModule_PermissionFragment.PermissionFragmentSubcomponent.Factory {
      @Override
      public LoginModule_PermissionFragment.PermissionFragmentSubcomponent create(
          PermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PermissionFragmentSubcomponentImpl(fragment);
      }
    }
  }
  private Provider bindingProvider;

  private Provider dependencyProvider;

  private Provider valueProvider;

  private Provider resourceProvider;

  private Provider instanceProvider;

  private Provider moduleProvider;
}
