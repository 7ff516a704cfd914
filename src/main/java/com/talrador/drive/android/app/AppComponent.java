/*
 * Builds the object graph that the app's screens, services and receivers are filled from. A
 * builder gathers fourteen module objects, of which only the application context module must be
 * supplied. The singleton implementation turns them into 55 numbered, memoized providers that are
 * registered empty and build their object only on first get(). Child components for retained
 * activities, activities, fragments, views, view models and services hold a back reference to that
 * implementation and read its provider fields directly, adding a login presenter per activity and
 * a new view model per request. The web API, the OkHttp client and the access token repository
 * depend on each other, so that loop is closed through a delegate factory while providers are
 * registered, and every provider field must be set before any value is requested.
 */
package com.talrador.drive.android.app;

import com.talrador.drive.android.app.route.active.key.AccessKeyBottomsheet_MembersInjector;

import android.app.Activity;
import android.app.Service;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import api.DriverScorecardApi;
import api.AnalyticsApi;
import api.DriverServerStatusApi;
import api.VehicleInfoApi;
import api.BlockApi;
import api.ImageUploadApi;
import api.SupportChatApi;
import api.SystemStatusApi;
import api.TrackLocationApi;
import api.TalradorApi;

import com.talrador.drive.android.app.views.bottomsheets.PotoFeedbackBottomSheetFragment_MembersInjector;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.apollo.ApolloClientController;
import com.talrador.drive.android.app.apollo.ApolloSubscriptionManager;
import com.talrador.drive.android.app.apollo.ApolloClientProvider;
import com.talrador.drive.android.app.apollo.ApolloClientControllerFactory;
import com.talrador.drive.android.app.apollo.ApolloRepository;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStoreFactory;
import com.talrador.drive.android.app.data.local.MapDataSourceFactory;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.PreferenceStoreFactory;
import com.talrador.drive.android.app.data.local.PreferenceStoreFactory2;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorDatabase;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.local.RouteStateFactory;
import com.talrador.drive.android.app.data.local.RouteStoreFactory;
import com.talrador.drive.android.app.data.local.WebServiceClientModule;
import com.talrador.drive.android.app.data.local.WebServiceClientFactory;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.notification.TalradorNotificationActionReceiver;
import com.talrador.drive.android.app.data.notification.TalradorNotificationActionReceiver_MembersInjector;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager_Factory;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager_MembersInjector;
import com.talrador.drive.android.app.data.repositories.ActiveRouteRepository;
import com.talrador.drive.android.app.data.repositories.ActiveRouteViewRepository;
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository;
import com.talrador.drive.android.app.data.repositories.GigEventBridge;
import com.talrador.drive.android.app.data.repositories.InstantPayRepository;
import com.talrador.drive.android.app.data.repositories.LabelSetGenerator;
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository;
import com.talrador.drive.android.app.data.repositories.ProfileRepository;
import com.talrador.drive.android.app.data.repositories.SystemStatusRepository;
import com.talrador.drive.android.app.data.tokens.SecurityTokensRepository;
import com.talrador.drive.android.app.debug.DebugFragment;
import com.talrador.drive.android.app.debug.DebugFragment_Factory;
import com.talrador.drive.android.app.debug.DebugFragment_MembersInjector;
import com.talrador.drive.android.app.debug.DebugPresenter;
import com.talrador.drive.android.app.debug.DebugPresenter_Factory;
import com.talrador.drive.android.app.debug.DebugPresenter_MembersInjector;
import com.talrador.drive.android.app.debug.RemoteConfigFragment;
import com.talrador.drive.android.app.debug.RemoteConfigFragmentMembersInjector;
import com.talrador.drive.android.app.domain.profile.GetCurrentProfileUseCase;
import com.talrador.drive.android.app.gigtags.GetItemDescriptorsUseCase;
import com.talrador.drive.android.app.gigtags.ProvideGetItemDescriptorsUseCaseFactory;
import com.talrador.drive.android.app.gigtags.GigTagRepository;
import com.talrador.drive.android.app.home.HomeActivity;
import com.talrador.drive.android.app.home.HomeActivity_MembersInjector;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.home.HomeFragment;
import com.talrador.drive.android.app.home.HomeFragment_Factory;
import com.talrador.drive.android.app.home.HomeFragment_MembersInjector;
import com.talrador.drive.android.app.home.HomePresenter;
import com.talrador.drive.android.app.login.LoginViewCallbacks;
import com.talrador.drive.android.app.home.HomeView;
import com.talrador.drive.android.app.home.HomePresenter_Factory;
import com.talrador.drive.android.app.home.HomePresenter_MembersInjector;
import com.talrador.drive.android.app.login.EnvFragment;
import com.talrador.drive.android.app.login.EnvFragment_MembersInjector;
import com.talrador.drive.android.app.login.LoginActivity;
import com.talrador.drive.android.app.login.LoginActivity_MembersInjector;
import com.talrador.drive.android.app.login.LoginContract;
import com.talrador.drive.android.app.login.LoginFragment;
import com.talrador.drive.android.app.login.LoginFragment_MembersInjector;
import com.talrador.drive.android.app.login.LoginPresenter;
import com.talrador.drive.android.app.login.LoginPresenter_Factory;
import com.talrador.drive.android.app.login.LoginPresenter_MembersInjector;
import com.talrador.drive.android.app.login.MfaFragment;
import com.talrador.drive.android.app.login.MfaFragment_MembersInjector;
import com.talrador.drive.android.app.login.SignUpFragment;
import com.talrador.drive.android.app.login.SignUpFragment_MembersInjector;
import com.talrador.drive.android.app.login.SignedOutFragment;
import com.talrador.drive.android.app.login.SignedOutFragment_MembersInjector;
import com.talrador.drive.android.app.menu.BrazeMessageInboxFragment;
import com.talrador.drive.android.app.menu.BrazeMessageInboxFragment_MembersInjector;
import com.talrador.drive.android.app.menu.InstantPayPayoutFragment;
import com.talrador.drive.android.app.menu.InstantPayPayoutFragment_MembersInjector;
import com.talrador.drive.android.app.menu.MenuFragment;
import com.talrador.drive.android.app.menu.MenuFragment_Factory;
import com.talrador.drive.android.app.menu.MenuFragment_MembersInjector;
import com.talrador.drive.android.app.menu.MenuViewModel;
import com.talrador.drive.android.app.menu.MenuViewModel_BindsLazyMapKey;
import com.talrador.drive.android.app.menu.MenuViewModel_KeyModule;
import com.talrador.drive.android.app.menu.MenuViewModel_ProvideLazyMapKey;
import com.talrador.drive.android.app.messaging.ChatBotFeedbackBottomSheet;
import com.talrador.drive.android.app.messaging.EndChatConfirmationBottomSheet;
import com.talrador.drive.android.app.messaging.EndChatConfirmationBottomSheet_MembersInjector;
import com.talrador.drive.android.app.messaging.MessagingFragment;
import com.talrador.drive.android.app.messaging.MessagingFragment_MembersInjector;
import com.talrador.drive.android.app.messaging.data.ChatBotRepository;
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel;
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel_BindsLazyMapKey;
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel_KeyModule;
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel_ProvideLazyMapKey;
import com.talrador.drive.android.app.messaging.data.MessagesRepository;
import com.talrador.drive.android.app.messaging.data.SalesForceRepository;
import com.talrador.drive.android.app.permission.PermissionFragment;
import com.talrador.drive.android.app.photo.AmazonScanFragment;
import com.talrador.drive.android.app.photo.AmazonScanFragment_MembersInjector;
import com.talrador.drive.android.app.photo.ExpandedBarcodeFragment;
import com.talrador.drive.android.app.photo.ExpandedBarcodeFragment_MembersInjector;
import com.talrador.drive.android.app.photo.FaceCaptureFragment;
import com.talrador.drive.android.app.photo.FaceCaptureFragment_MembersInjector;
import com.talrador.drive.android.app.photo.GigPhotoFragment;
import com.talrador.drive.android.app.photo.GigPhotoFragment_MembersInjector;
import com.talrador.drive.android.app.photo.IdScanFragment;
import com.talrador.drive.android.app.photo.IdScanFragment_MembersInjector;
import com.talrador.drive.android.app.photo.ReceiptPhotoFragment;
import com.talrador.drive.android.app.photo.ReceiptPhotoFragment_MembersInjector;
import com.talrador.drive.android.app.photo.ScannerPhotoFragment;
import com.talrador.drive.android.app.photo.ScannerPhotoFragment_MembersInjector;
import com.talrador.drive.android.app.photo.data.ImageQualityServiceRepository;
import com.talrador.drive.android.app.photo.data.ImageQualityServiceViewModel;
import com.talrador.drive.android.app.photo.data.ImageQualityServiceViewModel_BindsLazyMapKey;
import com.talrador.drive.android.app.photo.data.ImageQualityServiceViewModel_KeyModule;
import com.talrador.drive.android.app.photo.data.ImageQualityServiceViewModel_ProvideLazyMapKey;
import com.talrador.drive.android.app.route.active.ActiveRouteFragment;
import com.talrador.drive.android.app.route.active.ActiveRouteFragment_MembersInjector;
import com.talrador.drive.android.app.route.active.key.AccessKeyBottomsheet;
import com.talrador.drive.android.app.route.active.overview.RouteOverviewFragment;
import com.talrador.drive.android.app.route.active.signature.SignatureFragment;
import com.talrador.drive.android.app.securehandoff.SecureHandoffFragment;
import com.talrador.drive.android.app.securehandoff.SecureHandoffFragment_MembersInjector;
import com.talrador.drive.android.app.securehandoff.SecureHandoffQrFragment;
import com.talrador.drive.android.app.securehandoff.SecureHandoffRepository;
import com.talrador.drive.android.app.securehandoff.SecureHandoffProfileSource;
import com.talrador.drive.android.app.securehandoff.SecureReturnQrCodeUseCase;
import com.talrador.drive.android.app.securehandoff.SecureHandoffViewModel;
import com.talrador.drive.android.app.securehandoff.SecureHandoffViewModel_BindsLazyMapKey;
import com.talrador.drive.android.app.securehandoff.SecureHandoffViewModel_KeyModule;
import com.talrador.drive.android.app.securehandoff.SecureHandoffViewModel_ProvideLazyMapKey;
import com.talrador.drive.android.app.securehandoff.ViewModelSecureHandoffQr;
import com.talrador.drive.android.app.securehandoff.ViewModelSecureHandoffQr_BindsLazyMapKey;
import com.talrador.drive.android.app.securehandoff.ViewModelSecureHandoffQr_KeyModule;
import com.talrador.drive.android.app.securehandoff.ViewModelSecureHandoffQr_ProvideLazyMapKey;
import com.talrador.drive.android.app.service.ActiveTrackingService;
import com.talrador.drive.android.app.service.ActiveTrackingService_MembersInjector;
import com.talrador.drive.android.app.service.BlockGeofenceBroadcastReceiver;
import com.talrador.drive.android.app.service.BlockGeofenceBroadcastReceiver_MembersInjector;
import com.talrador.drive.android.app.service.FcmListenerService;
import com.talrador.drive.android.app.service.FcmListenerService_MembersInjector;
import com.talrador.drive.android.app.splash.SplashActivity;
import com.talrador.drive.android.app.splash.SplashFragment;
import com.talrador.drive.android.app.support.SupportFragment;
import com.talrador.drive.android.app.support.SupportFragment_MembersInjector;
import com.talrador.drive.android.app.token.AccessTokenRepository;
import com.talrador.drive.android.app.token.TokenAuthenticator;
import com.talrador.drive.android.app.token.TokenManager;
import com.talrador.drive.android.app.utils.LowPowerModeManager;
import com.talrador.drive.android.app.viewmodels.BarcodeScannerViewModel;
import com.talrador.drive.android.app.viewmodels.BarcodeScannerViewModel_BindsLazyMapKey;
import com.talrador.drive.android.app.viewmodels.BarcodeScannerViewModel_KeyModule;
import com.talrador.drive.android.app.viewmodels.BarcodeScannerViewModel_ProvideLazyMapKey;
import com.talrador.drive.android.app.viewmodels.ConsolidationDetailViewModel;
import com.talrador.drive.android.app.viewmodels.ConsolidationDetailViewModel_BindsLazyMapKey;
import com.talrador.drive.android.app.viewmodels.ConsolidationDetailViewModel_KeyModule;
import com.talrador.drive.android.app.viewmodels.ConsolidationDetailViewModel_ProvideLazyMapKey;
import com.talrador.drive.android.app.viewmodels.HomeActivityViewModel;
import com.talrador.drive.android.app.viewmodels.HomeActivityViewModel_BindsLazyMapKey;
import com.talrador.drive.android.app.viewmodels.HomeActivityViewModel_KeyModule;
import com.talrador.drive.android.app.viewmodels.HomeActivityViewModel_ProvideLazyMapKey;
import com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel;
import com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel_BindsLazyMapKey;
import com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel_KeyModule;
import com.talrador.drive.android.app.viewmodels.HomeFragmentViewModel_ProvideLazyMapKey;
import com.talrador.drive.android.app.viewmodels.InstantPayViewModel;
import com.talrador.drive.android.app.viewmodels.InstantPayViewModel_BindsLazyMapKey;
import com.talrador.drive.android.app.viewmodels.InstantPayViewModel_KeyModule;
import com.talrador.drive.android.app.viewmodels.InstantPayViewModel_ProvideLazyMapKey;
import com.talrador.drive.android.app.viewmodels.WebViewModel;
import com.talrador.drive.android.app.viewmodels.WebViewModel_BindsLazyMapKey;
import com.talrador.drive.android.app.viewmodels.WebViewModel_KeyModule;
import com.talrador.drive.android.app.viewmodels.WebViewModel_ProvideLazyMapKey;
import com.talrador.drive.android.app.views.AboutDialog;
import com.talrador.drive.android.app.views.AboutDialog_MembersInjector;
import com.talrador.drive.android.app.views.AllDeliveriesFragment;
import com.talrador.drive.android.app.views.AllDeliveriesFragment_MembersInjector;
import com.talrador.drive.android.app.views.AmazonLabelScanDialog;
import com.talrador.drive.android.app.views.AmazonLabelScanDialog_MembersInjector;
import com.talrador.drive.android.app.views.AmazonLabelSetVerifyDialog;
import com.talrador.drive.android.app.views.AmazonLabelSetVerifyDialog_MembersInjector;
import com.talrador.drive.android.app.views.AppSettingsFragment;
import com.talrador.drive.android.app.views.AppSettingsFragment_MembersInjector;
import com.talrador.drive.android.app.views.BottomSheetDriverFeedback;
import com.talrador.drive.android.app.views.BottomSheetDriverFeedback_MembersInjector;
import com.talrador.drive.android.app.views.BottomSheetPrintingLabel;
import com.talrador.drive.android.app.views.BottomSheetPrintingLabel_MembersInjector;
import com.talrador.drive.android.app.views.CollectPackagesBottomSheet;
import com.talrador.drive.android.app.views.CollectPackagesBottomSheet_MembersInjector;
import com.talrador.drive.android.app.views.CollectPackagesFragment;
import com.talrador.drive.android.app.views.CollectPackagesFragment_MembersInjector;
import com.talrador.drive.android.app.views.ColoradoBottomSheetFragment;
import com.talrador.drive.android.app.views.ColoradoBottomSheetFragment_MembersInjector;
import com.talrador.drive.android.app.views.ConsentBottomsheetFragment;
import com.talrador.drive.android.app.views.ConsentBottomsheetFragment_MembersInjector;
import com.talrador.drive.android.app.views.ConsolidationDetailDialog;
import com.talrador.drive.android.app.views.ConsolidationDetailDialog_MembersInjector;
import com.talrador.drive.android.app.views.ConsolidationRequirementsBottomsheet;
import com.talrador.drive.android.app.views.ConsolidationRequirementsBottomsheet_MembersInjector;
import com.talrador.drive.android.app.views.ContactFragment;
import com.talrador.drive.android.app.views.ContactFragment_MembersInjector;
import com.talrador.drive.android.app.views.ContinueBlockBottomSheet;
import com.talrador.drive.android.app.views.ContinueBlockBottomSheet_MembersInjector;
import com.talrador.drive.android.app.views.DeliveryPhotoHelpBottomSheetFragment;
import com.talrador.drive.android.app.views.DeliveryPhotoHelpBottomSheetFragment_MembersInjector;
import com.talrador.drive.android.app.views.DisplayImageFragment;
import com.talrador.drive.android.app.views.DisplayImageFragment_MembersInjector;
import com.talrador.drive.android.app.views.ExpenseFragment;
import com.talrador.drive.android.app.views.ExpenseFragment_MembersInjector;
import com.talrador.drive.android.app.views.ExtraItemsBottomSheet;
import com.talrador.drive.android.app.views.ExtraItemsBottomSheet_MembersInjector;
import com.talrador.drive.android.app.views.FacialVerificationResultFragment;
import com.talrador.drive.android.app.views.FacialVerificationResultFragment_MembersInjector;
import com.talrador.drive.android.app.views.FeedbackDialog;
import com.talrador.drive.android.app.views.FeedbackDialog_MembersInjector;
import com.talrador.drive.android.app.views.FeedbackFragment;
import com.talrador.drive.android.app.views.FeedbackFragment_MembersInjector;
import com.talrador.drive.android.app.views.GetHelpFragment;
import com.talrador.drive.android.app.views.GetHelpFragment_MembersInjector;
import com.talrador.drive.android.app.views.GigDetailDialog;
import com.talrador.drive.android.app.views.GigDetailDialog_MembersInjector;
import com.talrador.drive.android.app.views.GigPhotoViewerFragment;
import com.talrador.drive.android.app.views.GigPhotoViewerFragment_MembersInjector;
import com.talrador.drive.android.app.views.GigTagBottomSheetFragment;
import com.talrador.drive.android.app.views.GigTagBottomSheetFragment_MembersInjector;
import com.talrador.drive.android.app.views.IDVHelperFragment;
import com.talrador.drive.android.app.views.IDVHelperFragment_MembersInjector;
import com.talrador.drive.android.app.views.InstantPayFragment;
import com.talrador.drive.android.app.views.InstantPayFragment_MembersInjector;
import com.talrador.drive.android.app.views.ItemBreakdownFragment;
import com.talrador.drive.android.app.views.ItemBreakdownFragment_MembersInjector;
import com.talrador.drive.android.app.views.LabelSetWarningBottomSheetFragment;
import com.talrador.drive.android.app.views.LabelSetWarningBottomSheetFragment_MembersInjector;
import com.talrador.drive.android.app.views.LargeVehicleWarningFragment;
import com.talrador.drive.android.app.views.LargeVehicleWarningFragment_MembersInjector;
import com.talrador.drive.android.app.views.MailInnovationsDialog;
import com.talrador.drive.android.app.views.MailInnovationsDialog_MembersInjector;
import com.talrador.drive.android.app.views.MapFullScreenView;
import com.talrador.drive.android.app.views.MapFullScreenView_MembersInjector;
import com.talrador.drive.android.app.views.NotesFragment;
import com.talrador.drive.android.app.views.NotesFragment_MembersInjector;
import com.talrador.drive.android.app.views.OrderVerifyDialog;
import com.talrador.drive.android.app.views.OrderVerifyDialog_MembersInjector;
import com.talrador.drive.android.app.views.PickupAttemptBottomsheet;
import com.talrador.drive.android.app.views.PickupAttemptBottomsheet_MembersInjector;
import com.talrador.drive.android.app.views.PrintingShippingLabelAtKioskBottomsheet;
import com.talrador.drive.android.app.views.PrintingShippingLabelAtKioskBottomsheet_MembersInjector;
import com.talrador.drive.android.app.views.RatingDialog;
import com.talrador.drive.android.app.views.RatingDialog_MembersInjector;
import com.talrador.drive.android.app.views.SecureHandoffBottomSheetFragment;
import com.talrador.drive.android.app.views.SecureHandoffBottomSheetFragment_MembersInjector;
import com.talrador.drive.android.app.views.SenderInfoDialog;
import com.talrador.drive.android.app.views.SenderInfoDialog_MembersInjector;
import com.talrador.drive.android.app.views.TestUiFragment;
import com.talrador.drive.android.app.views.TestUiFragment_MembersInjector;
import com.talrador.drive.android.app.views.VerifyDeliveryFragment;
import com.talrador.drive.android.app.views.VerifyIdBottomSheetFragment;
import com.talrador.drive.android.app.views.VerifyIdBottomSheetFragment_MembersInjector;
import com.talrador.drive.android.app.views.actions.driver.DriverActionsFragment;
import com.talrador.drive.android.app.views.actions.driver.DriverActionsFragment_MembersInjector;
import com.talrador.drive.android.app.views.bottomsheets.PotoFeedbackBottomSheetFragment;
import com.talrador.drive.android.app.views.support.GigTagActiveRouteBottomSheet;
import com.talrador.drive.android.app.views.support.GigTagActiveRouteBottomSheet_MembersInjector;
import com.talrador.drive.android.app.webview.WebViewFragment;
import com.talrador.drive.android.app.webview.WebViewFragment_MembersInjector;
import com.talrador.drive.android.app.webview.WebViewPresenter;
import com.talrador.drive.android.app.webview.WebViewPresenter_Factory;
import com.talrador.drive.android.app.webview.WebViewPresenter_MembersInjector;

import app.inject.AnalyticsProvider;
import app.inject.AnalyticsManagerFactory;
import app.inject.DispatcherProvider;
import app.inject.IoDispatcherFactory;
import app.inject.MainDispatcherFactory;
import app.inject.ServiceGraph;
import app.inject.GoogleApiClientFactory;
import app.inject.LocalDataSourceFactory;
import app.inject.ContextBoundFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.talrador.drive.android.app.data.local.DatabaseModule;
import com.talrador.drive.android.app.data.local.DatabaseModule_ProvideTalradorDatabaseFactory;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

import layout.GigRequirementsBottomsheet;

import app.network.RequestSigningInterceptor;
import app.network.NetworkModule;
import app.network.NetworkModule_ProvideAccountApiFactory;
import app.network.NetworkModule_ProvideAnalyticsApiFactory;
import app.network.NetworkModule_ProvideAppApiFactory;
import app.network.NetworkModule_ProvideConnectivityManagerFactory;
import app.network.NetworkModule_ProvideConsolidationApiFactory;
import app.network.NetworkModule_ProvideDeviceInfoInterceptorFactory;
import app.network.NetworkModule_ProvideHomeApiFactory;
import app.network.NetworkModule_ProvideHttpCacheFactory;
import app.network.NetworkModule_ProvideLoggingInterceptorFactory;
import app.network.NetworkModule_ProvideNetworkInfoRepositoryFactory;
import app.network.NetworkModule_ProvideOkHttpClientFactory;
import app.network.NetworkModule_ProvidePhotoApiFactory;
import app.network.NetworkModule_ProvideResponseInterceptorFactory;
import app.network.NetworkModule_ProvideRetrofitFactory;
import app.network.NetworkModule_ProvideSerializerFactory;
import app.network.NetworkModule_ProvideSupportApiFactory;
import app.network.NetworkModule_ProvideSystemStatusApiFactory;
import app.network.NetworkModule_ProvideTelephonyManagerFactory;
import app.network.NetworkModule_ProvideTrackingApiFactory;
import app.network.NetworkModule_ProvideWebServiceFactory;
import app.network.NetworkModule_ProvideWifiManagerFactory;
import app.network.ResponseErrorInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.talrador.drive.android.app.route.active.overview.RouteOverviewFragment_MembersInjector;

import com.talrador.drive.android.app.permission.PermissionFragment_MembersInjector;

import com.google.android.gms.location.FusedLocationProviderClient;

import app.di.AppModule;
import app.di.ActiveRouteRepositoryFactory;
import app.di.ActiveRouteViewRepositoryFactory;
import app.di.ApolloRepositoryFactory;
import app.di.BarcodeScannerRepositoryFactory;
import app.di.ChatBotRepositoryFactory;
import app.di.AnalyticsRepositoryFactory;
import app.di.ImageQualityServiceRepositoryFactory;
import app.di.InstantPayRepositoryFactory;
import app.di.DriveRepositoryFactory;
import app.di.MessagesRepositoryFactory;
import app.di.ProfileRepositoryFactory;
import app.di.RoomRepositoryFactory;
import app.di.SalesForceRepositoryFactory;
import app.di.SecurityTokensRepositoryFactory;
import app.di.SystemStatusRepositoryFactory;

import layout.GigRequirementsBottomsheet_MembersInjector;

import retrofit2.Retrofit;

import kotlinx.serialization.json.Json;

import com.talrador.drive.android.app.route.active.signature.SignatureFragment_MembersInjector;
import com.talrador.drive.android.app.route.active.signature.SignaturePresenter;
import com.talrador.drive.android.app.route.active.signature.SignaturePresenter_Factory;
import com.talrador.drive.android.app.route.active.signature.SignaturePresenter_MembersInjector;

import com.talrador.drive.android.app.splash.SplashActivity_MembersInjector;
import com.talrador.drive.android.app.splash.SplashFragment_Factory;
import com.talrador.drive.android.app.splash.SplashFragment_MembersInjector;
import com.talrador.drive.android.app.splash.SplashPresenter_Factory;

import app.profile.di.ProfileUseCaseFactory;
import app.profile.di.GetCurrentProfileUseCaseFactory;

import com.talrador.drive.android.app.utils.UtilsModule;
import com.talrador.drive.android.app.utils.UtilsModule_ProvideUiHelperFactory;

/**
 * Dependency graph of the application: builds the singletons and the activity, fragment, view,
 * view model and service components that hand them out.
 */
public abstract class AppComponent {
    /**
     * Static entry point. Every call returns a new, empty Builder, and graphs built from separate
     * builders each own their singletons, so nothing is shared between two graphs.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the fourteen module objects the graph is built from. Only the application context
     * module has a setter. The other thirteen fields are filled only by build(), which gives each
     * a new instance made with its no-argument constructor, so module choice cannot be changed
     * from outside through this class.
     */
    public static final class Builder {
        private AnalyticsProvider analyticsModule;
        private ApolloClientProvider apolloModule;
        private ApplicationContextModule applicationContextModule;
        private DispatcherProvider dispatcherModule;
        private ServiceGraph servicesModule;
        private NetworkModule networkModule;
        private NotificationPreferenceStoreFactory accountModule;
        private UtilsModule utilsModule;
        private PreferenceStoreFactory preferenceModule;
        private WebServiceClientModule sessionModule;
        private ProfileUseCaseFactory useCaseModule;
        private AppModule appModule;
        private DatabaseModule databaseModule;
        private RouteStateFactory routeStoreModule;

        /**
         * Private, so callers outside AppComponent can obtain a builder only through builder().
         */
        private Builder() {
        }

        /**
         * Stores the context module. Preconditions.checkNotNull throws NullPointerException for
         * null, so a missing value fails at this call rather than in build(). A second call
         * replaces the first value, and the method returns the same builder for chaining.
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Defaults the unset modules, checks the one required input and creates the graph. If
         * applicationContextModule was never called, checkBuilderRequirement throws
         * IllegalStateException and no graph is created. The result is typed as the
         * SingletonEntryComponent base, so callers see only its entry points, not the provider
         * fields the child components read.
         */
        public SingletonEntryComponent build() {
            // A default is created only while its field is still null. On a builder's first
            // build() that is true of every module except the context one. A second build() on the
            // same builder reuses the objects created the first time.
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsProvider();
            }
            if (apolloModule == null) {
                this.apolloModule = new ApolloClientProvider();
            }
            // This check sits among the defaults, but nothing before it reads the context module,
            // so moving it would not change which inputs fail.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (dispatcherModule == null) {
                this.dispatcherModule = new DispatcherProvider();
            }
            if (servicesModule == null) {
                this.servicesModule = new ServiceGraph();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (accountModule == null) {
                this.accountModule = new NotificationPreferenceStoreFactory();
            }
            if (utilsModule == null) {
                this.utilsModule = new UtilsModule();
            }
            if (preferenceModule == null) {
                this.preferenceModule = new PreferenceStoreFactory();
            }
            if (sessionModule == null) {
                this.sessionModule = new WebServiceClientModule();
            }
            if (useCaseModule == null) {
                this.useCaseModule = new ProfileUseCaseFactory();
            }
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            if (routeStoreModule == null) {
                this.routeStoreModule = new RouteStateFactory();
            }
            // Argument order follows the AppComponentImpl constructor, which lists modules
            // differently from the field declarations above. All fourteen parameters have distinct
            // types, so swapping two fails to compile. Two build() calls on one builder yield two
            // graphs whose singletons are separate even though their module objects are the same.
            return new AppComponent.AppComponentImpl(analyticsModule, apolloModule, applicationContextModule, dispatcherModule, servicesModule, networkModule, accountModule, utilsModule, preferenceModule, sessionModule, useCaseModule, appModule, databaseModule, routeStoreModule);
        }
    }

    /**
     * Singleton scope. Every Provider field below is set once while the constructor runs. Through
     * DoubleCheck, each creates its object on the first get() and returns that same object
     * afterwards, under a lock, for the life of this graph. The fields are package-visible so the
     * nested child components can call get() on them directly.
     */
    private static final class AppComponentImpl extends SingletonEntryComponent {
        /**
         * Main web API, id 0. It holds a DelegateFactory rather than a DoubleCheck, so the field
         * exists before its real provider is attached. A read goes through the delegate to the
         * memoized provider.
         */
        Provider webServiceProvider;
        /**
         * Id 1. One Retrofit instance backs every Retrofit-made API here: ids 0, 20 to 25, 30, 34
         * and 43.
         */
        Provider retrofitProvider;
        /**
         * Id 2. One kotlinx Json instance, shared by Retrofit, the preference store, the barcode
         * scanner and active route view repositories, the login presenter and several fragments.
         */
        Provider serializerProvider;
        /**
         * Id 3. One OkHttpClient, used by Retrofit and by the Apollo client controller (id 32), so
         * both send requests through the same cache, interceptors and authenticator.
         */
        Provider okHttpClientProvider;
        Provider httpCacheProvider;
        Provider loggingInterceptorProvider;
        Provider deviceInfoInterceptorProvider;
        /**
         * Id 7, read as DriverPreferences by many injectors. It depends on the serializer, so its
         * first get() also builds id 2.
         */
        Provider preferenceStoreProvider;
        /**
         * Id 8, read as NetworkConnectivityRepository. The request interceptor at id 6 takes it,
         * so it is built together with the HTTP client.
         */
        Provider networkInfoRepositoryProvider;
        Provider connectivityManagerProvider;
        Provider telephonyManagerProvider;
        Provider wifiManagerProvider;
        Provider responseInterceptorProvider;
        /**
         * Id 13. The authenticator holds the provider of the token repository, not the repository
         * itself. That lets the client at id 3 be built before the web API exists.
         */
        Provider tokenAuthenticatorProvider;
        /**
         * Id 14. It takes the web API, which closes the loop web API → Retrofit → client →
         * authenticator → token repository → web API.
         */
        Provider accessTokenRepositoryProvider;
        /**
         * Id 15, from IoDispatcherFactory. It is the CoroutineDispatcher passed to the token
         * repository, the room repository and many other repositories.
         */
        Provider dispatcherProvider;
        Provider routeStoreProvider;
        Provider talradorRoomRepositoryProvider;
        Provider talradorDatabaseProvider;
        /**
         * Id 19. One HomePresenter per graph, handed out under four types (HomePresenter,
         * HomeContract, HomeContract.Presenter and HomeView) by casting the same object. State set
         * through one type is therefore seen through the others.
         */
        Provider homePresenterProvider;
        Provider supportApiProvider;
        Provider photoApiProvider;
        Provider consolidationApiProvider;
        Provider trackingApiProvider;
        Provider accountApiProvider;
        Provider homeApiProvider;
        /**
         * Id 26, read as FusedLocationProviderClient by HomePresenter.
         */
        Provider platformClientProvider;
        /**
         * Id 27, read as MapPosition by the presenter, the analytics manager, several repositories
         * and many fragments.
         */
        Provider locationStoreProvider;
        /**
         * Id 28, read as DriverDataCache. Its case takes nothing but the session module.
         */
        Provider sessionStoreProvider;
        Provider analyticsManagerProvider;
        Provider analyticsApiProvider;
        Provider activeRouteRepositoryProvider;
        Provider apolloClientControllerProvider;
        Provider apolloRepositoryProvider;
        Provider appApiProvider;
        Provider tokenManagerProvider;
        Provider uiHelperProvider;
        /**
         * Id 37, read as NotificationPreferenceStore by the login presenter, the home activity,
         * and the sign-up and settings fragments.
         */
        Provider accountStoreProvider;
        Provider barcodeScannerRepositoryProvider;
        /**
         * Id 39, from MainDispatcherFactory. The barcode scanner repository is its only reader and
         * receives it beside the dispatcher at id 15.
         */
        Provider scannerDispatcherProvider;
        /**
         * Id 40, read as LabelSetGenerator. It is made from the app module with no other inputs.
         */
        Provider labelSetRepositoryProvider;
        Provider securityTokensRepositoryProvider;
        Provider systemStatusRepositoryProvider;
        Provider systemStatusApiProvider;
        /**
         * Id 44, read as GigEventBridge by HomeFragmentViewModel. Building it also builds the
         * HomePresenter it takes.
         */
        Provider homeRepositoryProvider;
        Provider activeRouteViewRepositoryProvider;
        Provider imageQualityServiceRepositoryProvider;
        Provider instantPayRepositoryProvider;
        Provider profileRepositoryProvider;
        Provider messagesRepositoryProvider;
        Provider chatBotRepositoryProvider;
        Provider salesForceRepositoryProvider;
        Provider secureHandoffRepositoryProvider;
        /**
         * Id 53, a SecureHandoffProfileSource over the session store. The QR use case in the view
         * model scope takes it.
         */
        Provider secureHandoffSettingsProvider;
        /**
         * Id 54. Only the active tracking service injector reads it.
         */
        Provider googleApiProvider;
        /**
         * Alias for this. It is passed to every SwitchingProvider and child builder this graph
         * creates.
         */
        private final AppComponent.AppComponentImpl appComponentImpl = this;
        /**
         * Module objects kept from the builder. The static accessors below return them to
         * SwitchingProvider, and a few graph methods read them directly.
         */
        private final NetworkModule networkModule;
        private final ApplicationContextModule applicationContextModule;
        private final PreferenceStoreFactory preferenceModule;
        private final DispatcherProvider dispatcherModule;
        private final RouteStateFactory routeStoreModule;
        private final AppModule appModule;
        private final DatabaseModule databaseModule;
        private final ServiceGraph servicesModule;
        private final WebServiceClientModule sessionModule;
        private final AnalyticsProvider analyticsModule;
        private final ApolloClientProvider apolloModule;
        private final UtilsModule utilsModule;
        private final NotificationPreferenceStoreFactory accountModule;
        private final ProfileUseCaseFactory useCaseModule;

        /**
         * Stores the modules, then runs the three initialize methods in sequence. Registration
         * only creates providers and calls no get(), so constructing the graph builds no app
         * object; each appears on first request. Every provider field must be set before the first
         * request, because SwitchingProvider reads sibling fields at get() time and an unset field
         * would be null there.
         */
        AppComponentImpl(AnalyticsProvider analyticsModule, ApolloClientProvider apolloModule, ApplicationContextModule applicationContextModule, DispatcherProvider dispatcherModule, ServiceGraph servicesModule, NetworkModule networkModule, NotificationPreferenceStoreFactory accountModule, UtilsModule utilsModule, PreferenceStoreFactory preferenceModule, WebServiceClientModule sessionModule, ProfileUseCaseFactory useCaseModule, AppModule appModule, DatabaseModule databaseModule, RouteStateFactory routeStoreModule) {
            this.networkModule = networkModule;
            this.applicationContextModule = applicationContextModule;
            this.preferenceModule = preferenceModule;
            this.dispatcherModule = dispatcherModule;
            this.routeStoreModule = routeStoreModule;
            this.appModule = appModule;
            this.databaseModule = databaseModule;
            this.servicesModule = servicesModule;
            this.sessionModule = sessionModule;
            this.analyticsModule = analyticsModule;
            this.apolloModule = apolloModule;
            this.utilsModule = utilsModule;
            this.accountModule = accountModule;
            this.useCaseModule = useCaseModule;
            // Splitting the work across three methods has no effect on behaviour. Together they
            // are one run of assignments, ending with every id from 0 to 54 registered exactly
            // once.
            this.initialize(analyticsModule, apolloModule, applicationContextModule, dispatcherModule, servicesModule, networkModule, accountModule, utilsModule, preferenceModule, sessionModule, useCaseModule, appModule, databaseModule, routeStoreModule);
            this.initialize2(analyticsModule, apolloModule, applicationContextModule, dispatcherModule, servicesModule, networkModule, accountModule, utilsModule, preferenceModule, sessionModule, useCaseModule, appModule, databaseModule, routeStoreModule);
            this.initialize3(analyticsModule, apolloModule, applicationContextModule, dispatcherModule, servicesModule, networkModule, accountModule, utilsModule, preferenceModule, sessionModule, useCaseModule, appModule, databaseModule, routeStoreModule);
        }

        /**
         * Its only caller is signaturePresenter(), so every SignatureFragment gets its own
         * presenter. The web API, preference store and route store inside it are the graph
         * singletons.
         */
        private SignaturePresenter injectSignaturePresenter(SignaturePresenter presenter) {
            SignaturePresenter_MembersInjector.injectWebService(presenter, (TalradorApi) this.webServiceProvider.get());
            SignaturePresenter_MembersInjector.injectPreferenceStore(presenter, (DriverPreferences) this.preferenceStoreProvider.get());
            SignaturePresenter_MembersInjector.injectRouteStore(presenter, (RouteStore) this.routeStoreProvider.get());
            return presenter;
        }

        /**
         * Sets four fields on a presenter made by webViewPresenter(). Reading the token repository
         * can build the whole HTTP stack on first use, because the repository takes the web API.
         */
        private WebViewPresenter injectWebViewPresenter(WebViewPresenter presenter) {
            WebViewPresenter_MembersInjector.injectWebService(presenter, (TalradorApi) this.webServiceProvider.get());
            WebViewPresenter_MembersInjector.injectSessionStore(presenter, (DriverDataCache) this.sessionStoreProvider.get());
            WebViewPresenter_MembersInjector.injectPreferenceStore(presenter, (DriverPreferences) this.preferenceStoreProvider.get());
            WebViewPresenter_MembersInjector.injectAccessTokenRepository(presenter, (AccessTokenRepository) this.accessTokenRepositoryProvider.get());
            return presenter;
        }

        /**
         * Static accessors for the stored modules. SwitchingProvider passes in its graph
         * reference, so every case reads the modules that belong to that graph.
         */
        static AnalyticsProvider analyticsModule(AppComponent.AppComponentImpl appComponentImpl) {
            return appComponentImpl.analyticsModule;
        }

        /**
         * Returns the Apollo module, read by case 32.
         */
        static ApolloClientProvider apolloModule(AppComponent.AppComponentImpl appComponentImpl) {
            return appComponentImpl.apolloModule;
        }

        /**
         * Returns the context module. Many cases pass it to provideApplication or provideContext
         * to get the application or its context.
         */
        static ApplicationContextModule applicationContextModule(AppComponent.AppComponentImpl appComponentImpl) {
            return appComponentImpl.applicationContextModule;
        }

        /**
         * Returns the dispatcher module, read by cases 15 and 39.
         */
        static DispatcherProvider dispatcherModule(AppComponent.AppComponentImpl appComponentImpl) {
            return appComponentImpl.dispatcherModule;
        }

        /**
         * Returns the services module, read by cases 26, 27 and 54.
         */
        static ServiceGraph servicesModule(AppComponent.AppComponentImpl appComponentImpl) {
            return appComponentImpl.servicesModule;
        }

        /**
         * Returns the network module, read by every Retrofit, client, interceptor and
         * system-service case.
         */
        static NetworkModule networkModule(AppComponent.AppComponentImpl appComponentImpl) {
            return appComponentImpl.networkModule;
        }

        static NotificationPreferenceStoreFactory accountModule(AppComponent.AppComponentImpl appComponentImpl) {
            return appComponentImpl.accountModule;
        }

        static UtilsModule utilsModule(AppComponent.AppComponentImpl appComponentImpl) {
            return appComponentImpl.utilsModule;
        }

        static PreferenceStoreFactory preferenceModule(AppComponent.AppComponentImpl appComponentImpl) {
            return appComponentImpl.preferenceModule;
        }

        static WebServiceClientModule sessionModule(AppComponent.AppComponentImpl appComponentImpl) {
            return appComponentImpl.sessionModule;
        }

        /**
         * Returns the app module. Most repository cases pass it as their first argument.
         */
        static AppModule appModule(AppComponent.AppComponentImpl appComponentImpl) {
            return appComponentImpl.appModule;
        }

        static DatabaseModule databaseModule(AppComponent.AppComponentImpl appComponentImpl) {
            return appComponentImpl.databaseModule;
        }

        static RouteStateFactory routeStoreModule(AppComponent.AppComponentImpl appComponentImpl) {
            return appComponentImpl.routeStoreModule;
        }

        /**
         * Static bridge that lets case 19 run the private injectHomePresenter on the graph it was
         * given.
         */
        static HomePresenter injectHomePresenterStatic(AppComponent.AppComponentImpl appComponentImpl, HomePresenter presenter) {
            return appComponentImpl.injectHomePresenter(presenter);
        }

        /**
         * Registers ids 0 to 18 and 20 to 24: the serializer, HTTP cache and interceptors,
         * preferences, connectivity, the token pieces, the client, Retrofit, the web API, routes,
         * the database and five APIs. Values resolve lazily, so the order below matters only for
         * the web API field, which must hold its DelegateFactory before setDelegate is called on
         * it.
         */
        private void initialize(AnalyticsProvider analyticsModule, ApolloClientProvider apolloModule, ApplicationContextModule applicationContextModule, DispatcherProvider dispatcherModule, ServiceGraph servicesModule, NetworkModule networkModule, NotificationPreferenceStoreFactory accountModule, UtilsModule utilsModule, PreferenceStoreFactory preferenceModule, WebServiceClientModule sessionModule, ProfileUseCaseFactory useCaseModule, AppModule appModule, DatabaseModule databaseModule, RouteStateFactory routeStoreModule) {
            // Each line pairs one id with its case in SwitchingProvider.get(). A mismatched id
            // would give a field an object of the wrong type, which surfaces only as a
            // ClassCastException where a reader casts it.
            this.serializerProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 2));
            this.httpCacheProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 4));
            this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 5));
            this.preferenceStoreProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 7));
            this.connectivityManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 9));
            this.telephonyManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 10));
            this.wifiManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 11));
            // Network info (id 8) comes after the three system services it reads, although lazy
            // resolution would allow any order.
            this.networkInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 8));
            this.deviceInfoInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 6));
            this.responseInterceptorProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 12));
            // The web service sits in a dependency cycle with the token providers, so it is set once they exist.
            this.webServiceProvider = new DelegateFactory<>();
            // Dispatcher, token repository and authenticator come before the client (id 3), which
            // receives the authenticator as an argument on its first get().
            this.dispatcherProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 15));
            this.accessTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 14));
            this.tokenAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 13));
            this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 3));
            // Registering Retrofit builds neither the serializer nor the client; both are created
            // only when Retrofit is first requested.
            this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 1));
            // Closes the cycle by attaching the web API's memoized provider (id 0) to the
            // DelegateFactory created above. Any get() on webServiceProvider before this line
            // would throw, because the DelegateFactory has no delegate yet.
            // DelegateFactory.setDelegate also throws IllegalStateException if called a second
            // time on the same factory.
            DelegateFactory.setDelegate(this.webServiceProvider, DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 0)));
            this.routeStoreProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 16));
            // The database (id 18) is registered before the room repository (id 17) that reads it
            // through get().
            this.talradorDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 18));
            this.talradorRoomRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 17));
            // Ids 20 to 24 are separate API interfaces made from the one Retrofit. None is created
            // until it is asked for.
            this.supportApiProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 20));
            this.photoApiProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 21));
            this.consolidationApiProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 22));
            this.trackingApiProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 23));
            this.accountApiProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 24));
        }

        /**
         * Registers ids 19 and 25 to 48. As in initialize, each value is built on first get(), so
         * this method creates only provider wrappers.
         */
        private void initialize2(AnalyticsProvider analyticsModule, ApolloClientProvider apolloModule, ApplicationContextModule applicationContextModule, DispatcherProvider dispatcherModule, ServiceGraph servicesModule, NetworkModule networkModule, NotificationPreferenceStoreFactory accountModule, UtilsModule utilsModule, PreferenceStoreFactory preferenceModule, WebServiceClientModule sessionModule, ProfileUseCaseFactory useCaseModule, AppModule appModule, DatabaseModule databaseModule, RouteStateFactory routeStoreModule) {
            this.homeApiProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 25));
            this.platformClientProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 26));
            this.locationStoreProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 27));
            this.sessionStoreProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 28));
            this.analyticsApiProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 30));
            // The analytics manager (id 29) takes the analytics API (id 30) registered just above.
            this.analyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 29));
            this.activeRouteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 31));
            this.apolloClientControllerProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 32));
            this.apolloRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 33));
            this.appApiProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 34));
            // The HomePresenter (id 19) is registered here, among the APIs and stores it is
            // injected with. The repositories at ids 44 and 45 take it, so whichever of them or
            // its injectors is asked first builds and injects the presenter.
            this.homePresenterProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 19));
            this.tokenManagerProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 35));
            this.uiHelperProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 36));
            this.accountStoreProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 37));
            this.scannerDispatcherProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 39));
            // The barcode scanner repository (id 38) follows the main dispatcher (id 39) it
            // receives.
            this.barcodeScannerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 38));
            this.labelSetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 40));
            this.securityTokensRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 41));
            this.systemStatusApiProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 43));
            // The system status repository (id 42) follows its API (id 43).
            this.systemStatusRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 42));
            this.homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 44));
            this.activeRouteViewRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 45));
            this.imageQualityServiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 46));
            this.instantPayRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 47));
            this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 48));
        }

        /**
         * Registers ids 49 to 54. The chat bot repository (id 50) and the repository at id 51 are
         * set before the messages repository (id 49), which takes both.
         */
        private void initialize3(AnalyticsProvider analyticsModule, ApolloClientProvider apolloModule, ApplicationContextModule applicationContextModule, DispatcherProvider dispatcherModule, ServiceGraph servicesModule, NetworkModule networkModule, NotificationPreferenceStoreFactory accountModule, UtilsModule utilsModule, PreferenceStoreFactory preferenceModule, WebServiceClientModule sessionModule, ProfileUseCaseFactory useCaseModule, AppModule appModule, DatabaseModule databaseModule, RouteStateFactory routeStoreModule) {
            this.chatBotRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 50));
            this.salesForceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 51));
            this.messagesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 49));
            this.secureHandoffRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 52));
            this.secureHandoffSettingsProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 53));
            this.googleApiProvider = DoubleCheck.provider(new SwitchingProvider(this.appComponentImpl, 54));
        }

        /**
         * Fills the geofence receiver with the shared preference store and room repository. Its
         * notification manager is created for this receiver alone and is a different object from
         * the one HomePresenter holds.
         */
        private BlockGeofenceBroadcastReceiver injectBlockGeofenceBroadcastReceiverMembers(BlockGeofenceBroadcastReceiver instance) {
            BlockGeofenceBroadcastReceiver_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.preferenceStoreProvider.get());
            BlockGeofenceBroadcastReceiver_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.talradorRoomRepositoryProvider.get());
            BlockGeofenceBroadcastReceiver_MembersInjector.injectTalradorNotificationManager(instance, notificationManager());
            return instance;
        }

        /**
         * Gives the presenter only the web API. debugPresenter() calls this on a new object for
         * each DebugFragment injection, so no two debug fragments share a presenter.
         */
        private DebugPresenter injectDebugPresenter(DebugPresenter presenter) {
            DebugPresenter_MembersInjector.injectWebService(presenter, (TalradorApi) this.webServiceProvider.get());
            return presenter;
        }

        /**
         * Sets the twenty-two fields of the graph's single HomePresenter. Every value except the
         * notification manager comes from a memoized provider, so the presenter shares it with all
         * other readers. The first line reads the web API, which on first use builds Retrofit, the
         * OkHttp client, its interceptors and the authenticator before anything else here.
         */
        private HomePresenter injectHomePresenter(HomePresenter presenter) {
            HomePresenter_MembersInjector.injectLogger(presenter, (TalradorApi) this.webServiceProvider.get());
            HomePresenter_MembersInjector.injectNavigator(presenter, (SupportChatApi) this.supportApiProvider.get());
            HomePresenter_MembersInjector.injectClock(presenter, (ImageUploadApi) this.photoApiProvider.get());
            HomePresenter_MembersInjector.injectTimeProvider(presenter, (VehicleInfoApi) this.consolidationApiProvider.get());
            HomePresenter_MembersInjector.injectRemoteConfig(presenter, (TrackLocationApi) this.trackingApiProvider.get());
            HomePresenter_MembersInjector.injectDispatcher(presenter, (DriverScorecardApi) this.accountApiProvider.get());
            HomePresenter_MembersInjector.injectFeatureFlags(presenter, (BlockApi) this.homeApiProvider.get());
            // The location client comes from id 26, which needs the application context, so this
            // line works only once the context module is present.
            HomePresenter_MembersInjector.injectSchedulers(presenter, (FusedLocationProviderClient) this.platformClientProvider.get());
            HomePresenter_MembersInjector.injectLocalDataSource(presenter, (DriverPreferences) this.preferenceStoreProvider.get());
            HomePresenter_MembersInjector.injectRoomRepository(presenter, (TalradorRoomRepository) this.talradorRoomRepositoryProvider.get());
            HomePresenter_MembersInjector.injectLocalStore(presenter, (RouteStore) this.routeStoreProvider.get());
            HomePresenter_MembersInjector.injectLocalPreferences(presenter, (MapPosition) this.locationStoreProvider.get());
            HomePresenter_MembersInjector.injectLocalCache(presenter, (DriverDataCache) this.sessionStoreProvider.get());
            HomePresenter_MembersInjector.injectNotificationManager(presenter, notificationManager());
            HomePresenter_MembersInjector.injectAnalyticsManager(presenter, (AnalyticsManager) this.analyticsManagerProvider.get());
            HomePresenter_MembersInjector.injectSessionRepository(presenter, (NetworkConnectivityRepository) this.networkInfoRepositoryProvider.get());
            HomePresenter_MembersInjector.injectActiveRouteRepository(presenter, (ActiveRouteRepository) this.activeRouteRepositoryProvider.get());
            HomePresenter_MembersInjector.injectApolloClientController(presenter, (ApolloClientController) this.apolloClientControllerProvider.get());
            // The Apollo repository (id 33) is passed as ApolloSubscriptionManager. It is built on
            // the controller injected on the line above and does not create a second one.
            HomePresenter_MembersInjector.injectApolloSubscriptions(presenter, (ApolloSubscriptionManager) this.apolloRepositoryProvider.get());
            HomePresenter_MembersInjector.injectAccessTokenRepository(presenter, (AccessTokenRepository) this.accessTokenRepositoryProvider.get());
            // The serializer passed here is the same Json instance Retrofit and the preference
            // store use.
            HomePresenter_MembersInjector.injectSyncCoordinator(presenter, (Json) this.serializerProvider.get());
            HomePresenter_MembersInjector.injectCoroutineScope(presenter, (DriverServerStatusApi) this.appApiProvider.get());
            return presenter;
        }

        /**
         * Injects the notification action receiver with the web API, a newly made notification
         * manager and the shared route store.
         */
        private TalradorNotificationActionReceiver injectNotificationActionReceiverMembers(TalradorNotificationActionReceiver instance) {
            TalradorNotificationActionReceiver_MembersInjector.injectWebService(instance, (TalradorApi) this.webServiceProvider.get());
            TalradorNotificationActionReceiver_MembersInjector.injectTalradorNotificationManager(instance, notificationManager());
            TalradorNotificationActionReceiver_MembersInjector.injectRouteStore(instance, (RouteStore) this.routeStoreProvider.get());
            return instance;
        }

        /**
         * Completes a notification manager after construction with three singletons. Its only
         * caller, notificationManager(), first creates the object on the application.
         */
        private TalradorNotificationManager injectNotificationManagerMembers(TalradorNotificationManager instance) {
            TalradorNotificationManager_MembersInjector.injectWebService(instance, (TalradorApi) this.webServiceProvider.get());
            TalradorNotificationManager_MembersInjector.injectRouteStore(instance, (RouteStore) this.routeStoreProvider.get());
            TalradorNotificationManager_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * Not cached. Every call builds a new TalradorNotificationManager on the application and
         * injects it, so each receiver, service, fragment and presenter that asks for one holds
         * its own instance.
         */
        TalradorNotificationManager notificationManager() {
            return this.injectNotificationManagerMembers(TalradorNotificationManager_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationContextModule)));
        }

        /**
         * Returns a new, injected SignaturePresenter on every call. SignatureFragment injection is
         * its caller.
         */
        SignaturePresenter signaturePresenter() {
            return this.injectSignaturePresenter(SignaturePresenter_Factory.newInstance());
        }

        /**
         * Returns a new, injected WebViewPresenter on every call. WebViewFragment injection is its
         * caller.
         */
        WebViewPresenter webViewPresenter() {
            return this.injectWebViewPresenter(WebViewPresenter_Factory.newInstance());
        }

        /**
         * Empty body: injecting the application through this entry point sets no fields on it.
         */
        @Override
        public void injectApplication(TalradorApplication application) {
        }

        /**
         * Entry point for code that has no injector. Returns the same AnalyticsManager the
         * injectors receive. If nothing has asked yet, this call builds it along with the
         * analytics API, the HTTP stack behind Retrofit, and the preference, location and session
         * stores.
         */
        @Override
        public AnalyticsManager analyticsManager() {
            return (AnalyticsManager) this.analyticsManagerProvider.get();
        }

        /**
         * Entry point for the geofence receiver. It delegates to the member injector and drops the
         * returned instance.
         */
        @Override
        public void injectBlockGeofenceReceiver(BlockGeofenceBroadcastReceiver blockGeofenceBroadcastReceiver) {
            this.injectBlockGeofenceBroadcastReceiverMembers(blockGeofenceBroadcastReceiver);
        }

        /**
         * Returns an empty immutable set, so no value is contributed to this setting.
         */
        @Override
        public Set getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * Entry point for the notification action receiver; delegates to its member injector.
         */
        @Override
        public void injectTalradorNotificationActionReceiver(TalradorNotificationActionReceiver receiver) {
            this.injectNotificationActionReceiverMembers(receiver);
        }

        /**
         * Returns a new DebugPresenter on every call, with only the web API set.
         */
        DebugPresenter debugPresenter() {
            return this.injectDebugPresenter(DebugPresenter_Factory.newInstance());
        }

        /**
         * Not cached: each call builds a new use case from the use case module, the shared profile
         * repository (id 48) and the application. MenuViewModel receives a new one each time it is
         * constructed.
         */
        GetCurrentProfileUseCase getCurrentProfileUseCase() {
            return GetCurrentProfileUseCaseFactory.provideGetCurrentProfileUseCase(this.useCaseModule, (ProfileRepository) this.profileRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.applicationContextModule));
        }

        /**
         * Returns a new builder on every call. Every retained component it builds points back to
         * this graph, so all activities share the graph's singletons.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new AppComponent.ActivityRetainedComponentBuilderImpl(this.appComponentImpl);
        }

        /**
         * Returns a new builder on every call. Service components built from it read this graph's
         * providers.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new AppComponent.ServiceComponentBuilderImpl(this.appComponentImpl);
        }

        /**
         * One class standing in for 55 factories: the id given at construction selects a case in
         * get(). It reads other providers from the graph at get() time instead of holding them, so
         * it can be created before those providers are assigned.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponent.AppComponentImpl componentImpl;
            private final int id;

            SwitchingProvider(AppComponent.AppComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            /**
             * Builds the value for this id. A case may call get() on other providers, so one
             * request can build a chain. Example, id 0 on a fresh graph: the web API asks for
             * Retrofit (1), which asks for Json (2) and the client (3). The client asks for the
             * cache (4), logging (5), request signing (6, pulling in preferences 7 and network
             * info 8 with services 9 to 11), response errors (12) and the authenticator (13). The
             * authenticator takes only a provider, so the chain ends.
             */
            @Override
            public Object get() {
                switch (this.id) {
                    case 0:
                        // Main web API made from the shared Retrofit. This is the value behind the
                        // delegate attached to webServiceProvider.
                        return NetworkModule_ProvideWebServiceFactory.provideWebService(networkModule(this.componentImpl), (Retrofit) this.componentImpl.retrofitProvider.get());
                    case 1:
                        // Retrofit needs the serializer and the client. Both are memoized, so
                        // every API made later reuses them.
                        return NetworkModule_ProvideRetrofitFactory.provideRetrofit(networkModule(this.componentImpl), (Json) this.componentImpl.serializerProvider.get(), (OkHttpClient) this.componentImpl.okHttpClientProvider.get());
                    case 2:
                        // Serializer made from the network module alone. It has no dependencies,
                        // so any chain that reaches it stops here.
                        return NetworkModule_ProvideSerializerFactory.provideSerializer(networkModule(this.componentImpl));
                    case 3:
                        // The client takes five dependencies, in the factory's parameter order:
                        // HTTP cache, logging interceptor, request interceptor (typed
                        // RequestSigningInterceptor), response error interceptor and
                        // authenticator. Id 13 takes only a provider, so creating the client never
                        // asks for the web API.
                        return NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(networkModule(this.componentImpl), (okhttp3.Cache) this.componentImpl.httpCacheProvider.get(), (HttpLoggingInterceptor) this.componentImpl.loggingInterceptorProvider.get(), (RequestSigningInterceptor) this.componentImpl.deviceInfoInterceptorProvider.get(), (ResponseErrorInterceptor) this.componentImpl.responseInterceptorProvider.get(), (TokenAuthenticator) this.componentImpl.tokenAuthenticatorProvider.get());
                    case 4:
                        // HTTP cache made from the network module and the application.
                        return NetworkModule_ProvideHttpCacheFactory.provideHttpCache(networkModule(this.componentImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule(this.componentImpl)));
                    case 5:
                        // Logging interceptor from the network module alone.
                        return NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor(networkModule(this.componentImpl));
                    case 6:
                        // Request interceptor, typed RequestSigningInterceptor where the client
                        // receives it. It takes preferences, network info and the application, so
                        // the first client build also builds the preference store and the
                        // serializer.
                        return NetworkModule_ProvideDeviceInfoInterceptorFactory.provideDeviceInfoInterceptor(networkModule(this.componentImpl), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (NetworkConnectivityRepository) this.componentImpl.networkInfoRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule(this.componentImpl)));
                    case 7:
                        // Preference store made from the preference module, the application and
                        // the serializer. The factory class is PreferenceStoreFactory2, but the
                        // module object passed in is the PreferenceStoreFactory stored on the
                        // graph.
                        return PreferenceStoreFactory2.providePreferenceStore(preferenceModule(this.componentImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule(this.componentImpl)), (Json) this.componentImpl.serializerProvider.get());
                    case 8:
                        // Network info repository from the application and three system services,
                        // each coming from its own memoized provider.
                        return NetworkModule_ProvideNetworkInfoRepositoryFactory.provideNetworkInfoRepository(networkModule(this.componentImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule(this.componentImpl)), (ConnectivityManager) this.componentImpl.connectivityManagerProvider.get(), (TelephonyManager) this.componentImpl.telephonyManagerProvider.get(), (WifiManager) this.componentImpl.wifiManagerProvider.get());
                    case 9:
                        // Each of ids 9, 10 and 11 fetches one system service from the application
                        // once per graph and reuses it afterwards.
                        return NetworkModule_ProvideConnectivityManagerFactory.provideConnectivityManager(networkModule(this.componentImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule(this.componentImpl)));
                    case 10:
                        return NetworkModule_ProvideTelephonyManagerFactory.provideTelephonyManager(networkModule(this.componentImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule(this.componentImpl)));
                    case 11:
                        return NetworkModule_ProvideWifiManagerFactory.provideWifiManager(networkModule(this.componentImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule(this.componentImpl)));
                    case 12:
                        // Response error interceptor, with no input beyond the network module.
                        return NetworkModule_ProvideResponseInterceptorFactory.provideResponseInterceptor(networkModule(this.componentImpl));
                    case 13:
                        // Passes the provider itself. The token repository is resolved only when
                        // the authenticator calls get() on it, so building the client does not
                        // reach back into the web API.
                        return new TokenAuthenticator(this.componentImpl.accessTokenRepositoryProvider);
                    case 14:
                        // Takes the web API. When the token repository is requested first, the web
                        // API is built, and the client inside it takes only this repository's
                        // provider. The chain therefore ends without asking for id 14 a second
                        // time.
                        return new AccessTokenRepository((DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (TalradorApi) this.componentImpl.webServiceProvider.get(), (CoroutineDispatcher) this.componentImpl.dispatcherProvider.get());
                    case 15:
                        // Dispatcher from IoDispatcherFactory, passed to many repositories.
                        return IoDispatcherFactory.provide(dispatcherModule(this.componentImpl));
                    case 16:
                        // Route store from its module alone; it reads no other provider.
                        return RouteStoreFactory.provideRouteStore(routeStoreModule(this.componentImpl));
                    case 17:
                        // Room repository over the database (id 18) and the dispatcher (id 15).
                        return RoomRepositoryFactory.provideRoomRepository(appModule(this.componentImpl), (TalradorDatabase) this.componentImpl.talradorDatabaseProvider.get(), (CoroutineDispatcher) this.componentImpl.dispatcherProvider.get());
                    case 18:
                        // The database is built from the application on the thread that first asks
                        // for it or for the room repository, because DoubleCheck runs the case on
                        // the caller's thread.
                        return DatabaseModule_ProvideTalradorDatabaseFactory.provideTalradorDatabase(databaseModule(this.componentImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule(this.componentImpl)));
                    case 19:
                        // A new HomePresenter, injected before it is returned to DoubleCheck. Its
                        // injector reads more than twenty providers, so this case can build a
                        // large part of the graph at once.
                        return AppComponent.AppComponentImpl.injectHomePresenterStatic(this.componentImpl, HomePresenter_Factory.newInstance());
                    case 20:
                        // Ids 20 to 25 each make one API interface from the shared Retrofit. Their
                        // readers type them, in order, as SupportChatApi, ImageUploadApi,
                        // VehicleInfoApi, TrackLocationApi, DriverScorecardApi and BlockApi.
                        return NetworkModule_ProvideSupportApiFactory.provideSupportApi(networkModule(this.componentImpl), (Retrofit) this.componentImpl.retrofitProvider.get());
                    case 21:
                        return NetworkModule_ProvidePhotoApiFactory.providePhotoApi(networkModule(this.componentImpl), (Retrofit) this.componentImpl.retrofitProvider.get());
                    case 22:
                        return NetworkModule_ProvideConsolidationApiFactory.provideConsolidationApi(networkModule(this.componentImpl), (Retrofit) this.componentImpl.retrofitProvider.get());
                    case 23:
                        return NetworkModule_ProvideTrackingApiFactory.provideTrackingApi(networkModule(this.componentImpl), (Retrofit) this.componentImpl.retrofitProvider.get());
                    case 24:
                        return NetworkModule_ProvideAccountApiFactory.provideAccountApi(networkModule(this.componentImpl), (Retrofit) this.componentImpl.retrofitProvider.get());
                    case 25:
                        return NetworkModule_ProvideHomeApiFactory.provideHomeApi(networkModule(this.componentImpl), (Retrofit) this.componentImpl.retrofitProvider.get());
                    case 26:
                        // Location client, typed FusedLocationProviderClient by its reader, made
                        // from the services module and the application.
                        return ContextBoundFactory.provide(servicesModule(this.componentImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule(this.componentImpl)));
                    case 27:
                        // Location store from the services module alone.
                        return LocalDataSourceFactory.provide(servicesModule(this.componentImpl));
                    case 28:
                        // Session store from the session module alone.
                        return WebServiceClientFactory.provideWebServiceClientInstance(sessionModule(this.componentImpl));
                    case 29:
                        // Analytics manager from the application, the analytics API (id 30) and
                        // three stores. Asking for it first therefore also builds Retrofit and the
                        // HTTP client.
                        return AnalyticsManagerFactory.provideAnalyticsManager(analyticsModule(this.componentImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule(this.componentImpl)), (AnalyticsApi) this.componentImpl.analyticsApiProvider.get(), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (MapPosition) this.componentImpl.locationStoreProvider.get(), (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
                    case 30:
                        // Analytics API made from the shared Retrofit.
                        return NetworkModule_ProvideAnalyticsApiFactory.provideAnalyticsApi(networkModule(this.componentImpl), (Retrofit) this.componentImpl.retrofitProvider.get());
                    case 31:
                        // Active route repository from the web API, preferences, the room
                        // repository, the location store and the dispatcher.
                        return ActiveRouteRepositoryFactory.provideActiveRouteRepository(appModule(this.componentImpl), (TalradorApi) this.componentImpl.webServiceProvider.get(), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get(), (MapPosition) this.componentImpl.locationStoreProvider.get(), (CoroutineDispatcher) this.componentImpl.dispatcherProvider.get());
                    case 32:
                        // Apollo controller from preferences and the shared client, so Apollo
                        // requests pass through the same authenticator as Retrofit requests.
                        return ApolloClientControllerFactory.provideApolloClientController(apolloModule(this.componentImpl), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (OkHttpClient) this.componentImpl.okHttpClientProvider.get());
                    case 33:
                        // Apollo repository built on the controller at id 32, with preferences and
                        // the dispatcher.
                        return ApolloRepositoryFactory.provideApolloRepository(appModule(this.componentImpl), (ApolloClientController) this.componentImpl.apolloClientControllerProvider.get(), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (CoroutineDispatcher) this.componentImpl.dispatcherProvider.get());
                    case 34:
                        // App API made from the shared Retrofit; readers type it as
                        // DriverServerStatusApi.
                        return NetworkModule_ProvideAppApiFactory.provideAppApi(networkModule(this.componentImpl), (Retrofit) this.componentImpl.retrofitProvider.get());
                    case 35:
                        // TokenManager over the preference store and the token repository. It
                        // shares the same repository the authenticator resolves.
                        return new TokenManager((DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (AccessTokenRepository) this.componentImpl.accessTokenRepositoryProvider.get());
                    case 36:
                        // UI helper, typed LowPowerModeManager by readers, from the application
                        // and preferences.
                        return UtilsModule_ProvideUiHelperFactory.provideUiHelper(utilsModule(this.componentImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule(this.componentImpl)), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
                    case 37:
                        // Made from the account module and the web API; readers type it as
                        // NotificationPreferenceStore.
                        return MapDataSourceFactory.provideMapDataSource(accountModule(this.componentImpl), (TalradorApi) this.componentImpl.webServiceProvider.get());
                    case 38:
                        // Nine arguments, counting the module. The two CoroutineDispatcher
                        // arguments are the one from id 39, then the one from id 15. They share a
                        // type, so the compiler would not catch a swap; only their position tells
                        // them apart. This case takes its context from provideContext, not
                        // provideApplication.
                        return BarcodeScannerRepositoryFactory.provideBarcodeScannerRepository(appModule(this.componentImpl), (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get(), (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get(), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (MapPosition) this.componentImpl.locationStoreProvider.get(), (CoroutineDispatcher) this.componentImpl.scannerDispatcherProvider.get(), (CoroutineDispatcher) this.componentImpl.dispatcherProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule(this.componentImpl)), (Json) this.componentImpl.serializerProvider.get());
                    case 39:
                        // Dispatcher from MainDispatcherFactory, read only by case 38.
                        return MainDispatcherFactory.provide(dispatcherModule(this.componentImpl));
                    case 40:
                        // Label set generator from the app module only.
                        return DriveRepositoryFactory.provideDriveRepository(appModule(this.componentImpl));
                    case 41:
                        // Security tokens repository from the web API, preferences and the
                        // dispatcher.
                        return SecurityTokensRepositoryFactory.provideSecurityTokensRepository(appModule(this.componentImpl), (TalradorApi) this.componentImpl.webServiceProvider.get(), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (CoroutineDispatcher) this.componentImpl.dispatcherProvider.get());
                    case 42:
                        // System status repository from its own API (id 43) and the dispatcher.
                        return SystemStatusRepositoryFactory.provideSystemStatusRepository(appModule(this.componentImpl), (SystemStatusApi) this.componentImpl.systemStatusApiProvider.get(), (CoroutineDispatcher) this.componentImpl.dispatcherProvider.get());
                    case 43:
                        // System status API made from the shared Retrofit.
                        return NetworkModule_ProvideSystemStatusApiFactory.provideSystemStatusApi(networkModule(this.componentImpl), (Retrofit) this.componentImpl.retrofitProvider.get());
                    case 44:
                        // Takes the single HomePresenter typed as HomeView, plus the analytics
                        // manager. It is one of two repositories that depend on the presenter.
                        return AnalyticsRepositoryFactory.provideAnalyticsRepository(appModule(this.componentImpl), (HomeView) this.componentImpl.homePresenterProvider.get(), (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
                    case 45:
                        // Takes the same HomePresenter typed as HomeContract, with preferences and
                        // the serializer.
                        return ActiveRouteViewRepositoryFactory.provideActiveRouteViewRepository(appModule(this.componentImpl), (HomeContract) this.componentImpl.homePresenterProvider.get(), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (Json) this.componentImpl.serializerProvider.get());
                    case 46:
                        // Image quality repository from the image upload API (id 21), the room
                        // repository and the analytics manager.
                        return ImageQualityServiceRepositoryFactory.provideImageQualityServiceRepository(appModule(this.componentImpl), (ImageUploadApi) this.componentImpl.photoApiProvider.get(), (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get(), (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
                    case 47:
                        // Instant pay repository from the session store and the dispatcher.
                        return InstantPayRepositoryFactory.provideInstantPayRepository(appModule(this.componentImpl), (DriverDataCache) this.componentImpl.sessionStoreProvider.get(), (CoroutineDispatcher) this.componentImpl.dispatcherProvider.get());
                    case 48:
                        // Profile repository from the web API, preferences, the session store and
                        // the dispatcher. getCurrentProfileUseCase and MenuViewModel read it.
                        return ProfileRepositoryFactory.provideProfileRepository(appModule(this.componentImpl), (TalradorApi) this.componentImpl.webServiceProvider.get(), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (DriverDataCache) this.componentImpl.sessionStoreProvider.get(), (CoroutineDispatcher) this.componentImpl.dispatcherProvider.get());
                    case 49:
                        // Messages repository with eight dependencies, including the repositories
                        // at ids 50 and 51, so its first get() builds both of them.
                        return MessagesRepositoryFactory.provideMessagesRepository(appModule(this.componentImpl), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule(this.componentImpl)), (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get(), (SupportChatApi) this.componentImpl.supportApiProvider.get(), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (ChatBotRepository) this.componentImpl.chatBotRepositoryProvider.get(), (SalesForceRepository) this.componentImpl.salesForceRepositoryProvider.get(), (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get(), (CoroutineDispatcher) this.componentImpl.dispatcherProvider.get());
                    case 50:
                        // Chat bot repository from preferences, analytics, the support API (id 20)
                        // and the dispatcher.
                        return ChatBotRepositoryFactory.provideChatBotRepository(appModule(this.componentImpl), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get(), (SupportChatApi) this.componentImpl.supportApiProvider.get(), (CoroutineDispatcher) this.componentImpl.dispatcherProvider.get());
                    case 51:
                        // Made from the context, preferences and the app module.
                        return SalesForceRepositoryFactory.provideSalesForceRepository(appModule(this.componentImpl), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule(this.componentImpl)), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
                    case 52:
                        // Constructed directly, without a module method, from the web API and
                        // preferences.
                        return new SecureHandoffRepository((TalradorApi) this.componentImpl.webServiceProvider.get(), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
                    case 53:
                        // Constructed directly from the session store.
                        return new SecureHandoffProfileSource((DriverDataCache) this.componentImpl.sessionStoreProvider.get());
                    case 54:
                        // API client for the tracking service, made from the services module and
                        // the application.
                        return GoogleApiClientFactory.provide(servicesModule(this.componentImpl), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule(this.componentImpl)));
                    default:
                        // Reached only for an id outside 0 to 54. The initialize methods never
                        // pass such an id, so hitting this means registration and the cases have
                        // drifted apart.
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Service scope. It keeps a reference to the graph and adds no providers, so the two services
     * it injects share the graph singletons and differ only in which ones they take.
     */
    private static final class ServiceComponentImpl extends ServiceEntryComponent {
        private final ServiceComponentImpl serviceComponentImpl = this;
        private final AppComponent.AppComponentImpl componentImpl;

        ServiceComponentImpl(AppComponent.AppComponentImpl componentImpl, Service service) {
            this.componentImpl = componentImpl;
        }

        /**
         * Seven fields for the tracking service. The tracking API, web API, route store,
         * preferences, location store and the API client from id 54 come from the graph; the
         * notification manager is created for this service.
         */
        private ActiveTrackingService injectActiveTrackingServiceMembers(ActiveTrackingService instance) {
            ActiveTrackingService_MembersInjector.injectTrackingApi(instance, (TrackLocationApi) this.componentImpl.trackingApiProvider.get());
            ActiveTrackingService_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            ActiveTrackingService_MembersInjector.injectTalradorNotificationManager(instance, this.componentImpl.notificationManager());
            ActiveTrackingService_MembersInjector.injectRouteStore(instance, (RouteStore) this.componentImpl.routeStoreProvider.get());
            ActiveTrackingService_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            ActiveTrackingService_MembersInjector.injectGoogleApiClient(instance, (com.google.android.gms.common.api.GoogleApiClient) this.componentImpl.googleApiProvider.get());
            ActiveTrackingService_MembersInjector.injectLocationStore(instance, (MapPosition) this.componentImpl.locationStoreProvider.get());
            return instance;
        }

        /**
         * Five fields for the FCM listener service. As with the tracking service, only the
         * notification manager is a new object; the rest are graph singletons.
         */
        private FcmListenerService injectFcmListenerServiceMembers(FcmListenerService instance) {
            FcmListenerService_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            FcmListenerService_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            FcmListenerService_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            FcmListenerService_MembersInjector.injectTalradorNotificationManager(instance, this.componentImpl.notificationManager());
            FcmListenerService_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            return instance;
        }

        /**
         * Entry point for the tracking service; delegates to its member injector.
         */
        @Override
        public void injectActiveTrackingService(ActiveTrackingService service) {
            this.injectActiveTrackingServiceMembers(service);
        }

        /**
         * Entry point for the FCM listener service; delegates to its member injector.
         */
        @Override
        public void injectFcmListenerService(FcmListenerService service) {
            this.injectFcmListenerServiceMembers(service);
        }
    }

    /**
     * Retained-activity scope. Its single provider, the retained lifecycle, is memoized per
     * instance, so every activity component built from this one sees the same lifecycle object.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedEntryComponent {
        Provider activityRetainedLifecycleProvider;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        private final AppComponent.AppComponentImpl componentImpl;

        ActivityRetainedComponentImpl(AppComponent.AppComponentImpl componentImpl, SavedStateHandleHolder savedStateHandleHolder) {
            this.componentImpl = componentImpl;
            // Registers the lifecycle provider as the last step of construction. The lifecycle
            // object is created only when first read.
            this.initialize(savedStateHandleHolder);
        }

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            // DoubleCheck makes getActivityRetainedLifecycle return one object for this
            // component's life.
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(this.componentImpl, this.activityRetainedComponentImpl, 0));
        }

        /**
         * Returns a new builder on every call. Activity components built from it keep references
         * to both this component and the graph.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new AppComponent.ActivityComponentBuilderImpl(this.componentImpl, this.activityRetainedComponentImpl);
        }

        /**
         * Returns the same lifecycle object on every call for this retained component, building it
         * on the first.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) this.activityRetainedLifecycleProvider.get();
        }

        /**
         * Only id 0 exists here. Any other id reaches the AssertionError branch.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponent.AppComponentImpl componentImpl;
            private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final int id;

            SwitchingProvider(AppComponent.AppComponentImpl componentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.componentImpl = componentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (this.id) {
                    case 0:
                        // The lifecycle comes from a static factory method and needs no other
                        // input.
                        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    default:
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * View model scope with eleven providers, none wrapped in DoubleCheck, so each get()
     * constructs a new view model. Providers are found by class-name string through
     * getHiltViewModelMap.
     */
    private static final class ViewModelComponentImpl extends ViewModelEntryComponent {
        Provider barcodeScannerViewModelProvider;
        Provider consolidationDetailViewModelProvider;
        Provider homeActivityViewModelProvider;
        Provider homeFragmentViewModelProvider;
        Provider imageQualityServiceViewModelProvider;
        Provider instantPayViewModelProvider;
        Provider menuViewModelProvider;
        Provider messageAndBarcodeViewModelProvider;
        Provider secureHandoffViewModelProvider;
        Provider viewModelSecureHandoffQrProvider;
        Provider webViewModelProvider;
        private final AppComponent.ViewModelComponentImpl viewModelComponentImpl = this;
        private final AppComponent.AppComponentImpl componentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Keeps the graph and retained component as references. The two remaining parameters are
         * passed on to initialize.
         */
        ViewModelComponentImpl(AppComponent.AppComponentImpl componentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.componentImpl = componentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.initialize(savedStateHandle, viewModelLifecycle);
        }

        /**
         * Ids 0 to 10 map to the cases of this class's SwitchingProvider. getHiltViewModelMap must
         * list these same eleven fields for the view models to be found.
         */
        private void initialize(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.barcodeScannerViewModelProvider = new SwitchingProvider(this.componentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 0);
            this.consolidationDetailViewModelProvider = new SwitchingProvider(this.componentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 1);
            this.homeActivityViewModelProvider = new SwitchingProvider(this.componentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 2);
            this.homeFragmentViewModelProvider = new SwitchingProvider(this.componentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 3);
            this.imageQualityServiceViewModelProvider = new SwitchingProvider(this.componentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 4);
            this.instantPayViewModelProvider = new SwitchingProvider(this.componentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 5);
            this.menuViewModelProvider = new SwitchingProvider(this.componentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 6);
            this.messageAndBarcodeViewModelProvider = new SwitchingProvider(this.componentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 7);
            this.secureHandoffViewModelProvider = new SwitchingProvider(this.componentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 8);
            this.viewModelSecureHandoffQrProvider = new SwitchingProvider(this.componentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 9);
            this.webViewModelProvider = new SwitchingProvider(this.componentImpl, this.activityRetainedComponentImpl, this.viewModelComponentImpl, 10);
        }

        /**
         * Returns a new use case over a new GigTagRepository on every call. Only the web API
         * underneath is shared.
         */
        GetItemDescriptorsUseCase getItemDescriptorsUseCase() {
            return ProvideGetItemDescriptorsUseCaseFactory.provideGetItemDescriptorsUseCase(this.itemDescriptorsRepository());
        }

        /**
         * Returns a new use case on every call, built from the shared profile source (id 53) and
         * the application context.
         */
        SecureReturnQrCodeUseCase secureHandoffUseCase() {
            return new SecureReturnQrCodeUseCase((SecureHandoffProfileSource) this.componentImpl.secureHandoffSettingsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.AppComponentImpl.applicationContextModule(this.componentImpl)));
        }

        /**
         * Returns a new GigTagRepository on every call, built on the shared web API.
         */
        GigTagRepository itemDescriptorsRepository() {
            return new GigTagRepository((TalradorApi) this.componentImpl.webServiceProvider.get());
        }

        /**
         * Returns an empty map: no view model here is created through assisted injection.
         */
        @Override
        public Map getHiltViewModelAssistedMap() {
            return ImmutableMap.of();
        }

        /**
         * Builds a new map on every call. Keys are the strings from the *_BindsLazyMapKey classes,
         * and LazyClassKeyMap matches them against class names on lookup. Guava's builder throws
         * IllegalArgumentException at build() if two keys collide. The expected size of 11 is only
         * a sizing hint and matches the eleven entries.
         */
        @Override
        public Map getHiltViewModelMap() {
            return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(11)
                    .put(BarcodeScannerViewModel_BindsLazyMapKey.lazyClassKeyName, this.barcodeScannerViewModelProvider)
                    .put(ConsolidationDetailViewModel_BindsLazyMapKey.lazyClassKeyName, this.consolidationDetailViewModelProvider)
                    .put(HomeActivityViewModel_BindsLazyMapKey.lazyClassKeyName, this.homeActivityViewModelProvider)
                    .put(HomeFragmentViewModel_BindsLazyMapKey.lazyClassKeyName, this.homeFragmentViewModelProvider)
                    .put(ImageQualityServiceViewModel_BindsLazyMapKey.lazyClassKeyName, this.imageQualityServiceViewModelProvider)
                    .put(InstantPayViewModel_BindsLazyMapKey.lazyClassKeyName, this.instantPayViewModelProvider)
                    .put(MenuViewModel_BindsLazyMapKey.lazyClassKeyName, this.menuViewModelProvider)
                    .put(MessageAndBarcodeViewModel_BindsLazyMapKey.lazyClassKeyName, this.messageAndBarcodeViewModelProvider)
                    .put(SecureHandoffViewModel_BindsLazyMapKey.lazyClassKeyName, this.secureHandoffViewModelProvider)
                    .put(ViewModelSecureHandoffQr_BindsLazyMapKey.lazyClassKeyName, this.viewModelSecureHandoffQrProvider)
                    .put(WebViewModel_BindsLazyMapKey.lazyClassKeyName, this.webViewModelProvider)
                    .build());
        }

        /**
         * Same switching scheme as the graph's, but with no DoubleCheck around it, so each get()
         * runs its case again and returns a new object.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponent.AppComponentImpl componentImpl;
            private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final AppComponent.ViewModelComponentImpl viewModelComponentImpl;
            private final int id;

            SwitchingProvider(AppComponent.AppComponentImpl componentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, AppComponent.ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.componentImpl = componentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (this.id) {
                    case 0:
                        // BarcodeScannerViewModel receives the shared scanner repository,
                        // preferences and label set generator. A second view model of this class
                        // shares all three with the first.
                        return new BarcodeScannerViewModel((BarcodeScannerRepository) this.componentImpl.barcodeScannerRepositoryProvider.get(), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (LabelSetGenerator) this.componentImpl.labelSetRepositoryProvider.get());
                    case 1:
                        // Each ConsolidationDetailViewModel gets its own use case and repository
                        // chain from getItemDescriptorsUseCase.
                        return new ConsolidationDetailViewModel(this.viewModelComponentImpl.getItemDescriptorsUseCase());
                    case 2:
                        // Seven graph singletons: web API, preferences, Apollo controller,
                        // security tokens repository, app API, dispatcher and system status
                        // repository.
                        return new HomeActivityViewModel((TalradorApi) this.componentImpl.webServiceProvider.get(), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (ApolloClientController) this.componentImpl.apolloClientControllerProvider.get(), (SecurityTokensRepository) this.componentImpl.securityTokensRepositoryProvider.get(), (DriverServerStatusApi) this.componentImpl.appApiProvider.get(), (CoroutineDispatcher) this.componentImpl.dispatcherProvider.get(), (SystemStatusRepository) this.componentImpl.systemStatusRepositoryProvider.get());
                    case 3:
                        // Five singletons, three of them repositories; the first and third carry
                        // the shared HomePresenter under their own types.
                        return new HomeFragmentViewModel((GigEventBridge) this.componentImpl.homeRepositoryProvider.get(), (ActiveRouteRepository) this.componentImpl.activeRouteRepositoryProvider.get(), (ActiveRouteViewRepository) this.componentImpl.activeRouteViewRepositoryProvider.get(), (ImageQualityServiceRepository) this.componentImpl.imageQualityServiceRepositoryProvider.get(), (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
                    case 4:
                        // Room repository and image quality repository, both shared with other
                        // readers.
                        return new ImageQualityServiceViewModel((TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get(), (ImageQualityServiceRepository) this.componentImpl.imageQualityServiceRepositoryProvider.get());
                    case 5:
                        // Only the instant pay repository.
                        return new InstantPayViewModel((InstantPayRepository) this.componentImpl.instantPayRepositoryProvider.get());
                    case 6:
                        // Six arguments. All are singletons except the profile use case, which
                        // getCurrentProfileUseCase builds anew here.
                        return new MenuViewModel((BlockApi) this.componentImpl.homeApiProvider.get(), (ProfileRepository) this.componentImpl.profileRepositoryProvider.get(), this.componentImpl.getCurrentProfileUseCase(), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (DriverDataCache) this.componentImpl.sessionStoreProvider.get(), (RouteStore) this.componentImpl.routeStoreProvider.get());
                    case 7:
                        // Takes the application itself, then four singletons, including the
                        // messages repository that pulls in ids 50 and 51.
                        return new MessageAndBarcodeViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.AppComponentImpl.applicationContextModule(this.componentImpl)), (BarcodeScannerRepository) this.componentImpl.barcodeScannerRepositoryProvider.get(), (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get(), (DriverPreferences) this.componentImpl.preferenceStoreProvider.get(), (MessagesRepository) this.componentImpl.messagesRepositoryProvider.get());
                    case 8:
                        // Secure handoff repository and room repository, both singletons.
                        return new SecureHandoffViewModel((SecureHandoffRepository) this.componentImpl.secureHandoffRepositoryProvider.get(), (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
                    case 9:
                        // Takes a new QR use case from secureHandoffUseCase on each construction.
                        return new ViewModelSecureHandoffQr(this.viewModelComponentImpl.secureHandoffUseCase());
                    case 10:
                        // No dependencies; constructed directly.
                        return new WebViewModel();
                    // Reached only for an id outside 0 to 10, which initialize never passes.
                    default:
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * Activity scope. It adds one memoized provider, the login presenter, and otherwise fills
     * activities and the fragments they hold from graph singletons. The LoginPresenter is shared
     * within one activity component: LoginActivity, and the MfaFragment and LoginFragment injected
     * through its fragment components, receive the same object, while another activity gets a new
     * one.
     */
    private static final class ActivityComponentImpl extends ActivityEntryComponent {
        Provider loginPresenterProvider;
        private final AppComponent.ActivityComponentImpl activityComponentImpl = this;
        private final AppComponent.AppComponentImpl componentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Keeps references to the graph and the retained component, then registers the login
         * presenter provider.
         */
        ActivityComponentImpl(AppComponent.AppComponentImpl componentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
            this.componentImpl = componentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.initialize(activity);
        }

        /**
         * Static bridge that lets case 0 of this class's SwitchingProvider run the private login
         * presenter injector on the component it was given.
         */
        static LoginPresenter injectLoginPresenterStatic(AppComponent.ActivityComponentImpl activityComponentImpl, LoginPresenter presenter) {
            return activityComponentImpl.injectLoginPresenter(presenter);
        }

        /**
         * Entry point for the splash activity; delegates to its member injector.
         */
        @Override
        public void injectSplashActivity(SplashActivity activity) {
            this.injectSplashActivityMembers(activity);
        }

        /**
         * Entry point for the home activity; delegates to its member injector.
         */
        @Override
        public void injectHomeActivity(HomeActivity activity) {
            this.injectHomeActivityMembers(activity);
        }

        /**
         * Entry point for the login activity; delegates to its member injector.
         */
        @Override
        public void injectLoginActivity(LoginActivity activity) {
            this.injectLoginActivityMembers(activity);
        }

        /**
         * Returns a new builder on every call. Fragment components keep a reference to this
         * activity component, which is how they reach loginPresenterProvider.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new AppComponent.FragmentComponentBuilderImpl(this.componentImpl, this.activityRetainedComponentImpl, this.activityComponentImpl);
        }

        /**
         * Returns a new builder on every call. View components keep references to this activity
         * component and its parents.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new AppComponent.ViewComponentBuilderImpl(this.componentImpl, this.activityRetainedComponentImpl, this.activityComponentImpl);
        }

        /**
         * Returns a new view model builder on every call, bound to the graph and this activity's
         * retained component.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new AppComponent.ViewModelComponentBuilderImpl(this.componentImpl, this.activityRetainedComponentImpl);
        }

        /**
         * Lists the same eleven view model classes as getHiltViewModelMap, keyed by the
         * *_ProvideLazyMapKey names, with values from each *_KeyModule. A class present in one map
         * and absent from the other would be found by one lookup but not the other. A new map is
         * built on every call.
         */
        @Override
        public Map getViewModelKeys() {
            return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(11)
                    .put(BarcodeScannerViewModel_ProvideLazyMapKey.lazyClassKeyName, BarcodeScannerViewModel_KeyModule.provide())
                    .put(ConsolidationDetailViewModel_ProvideLazyMapKey.lazyClassKeyName, ConsolidationDetailViewModel_KeyModule.provide())
                    .put(HomeActivityViewModel_ProvideLazyMapKey.lazyClassKeyName, HomeActivityViewModel_KeyModule.provide())
                    .put(HomeFragmentViewModel_ProvideLazyMapKey.lazyClassKeyName, HomeFragmentViewModel_KeyModule.provide())
                    .put(ImageQualityServiceViewModel_ProvideLazyMapKey.lazyClassKeyName, ImageQualityServiceViewModel_KeyModule.provide())
                    .put(InstantPayViewModel_ProvideLazyMapKey.lazyClassKeyName, InstantPayViewModel_KeyModule.provide())
                    .put(MenuViewModel_ProvideLazyMapKey.lazyClassKeyName, MenuViewModel_KeyModule.provide())
                    .put(MessageAndBarcodeViewModel_ProvideLazyMapKey.lazyClassKeyName, MessageAndBarcodeViewModel_KeyModule.provide())
                    .put(SecureHandoffViewModel_ProvideLazyMapKey.lazyClassKeyName, SecureHandoffViewModel_KeyModule.provide())
                    .put(ViewModelSecureHandoffQr_ProvideLazyMapKey.lazyClassKeyName, ViewModelSecureHandoffQr_KeyModule.provide())
                    .put(WebViewModel_ProvideLazyMapKey.lazyClassKeyName, WebViewModel_KeyModule.provide())
                    .build());
        }

        /**
         * Builds a new key map and a new view model component builder on every call. The builder
         * carries the graph and this activity's retained component, so view models created through
         * it see the same singletons.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelKeys(), new AppComponent.ViewModelComponentBuilderImpl(this.componentImpl, this.activityRetainedComponentImpl));
        }

        /**
         * Returns a new SplashFragment on every call, injected before it is returned.
         */
        SplashFragment splashFragment() {
            return this.injectSplashFragmentMembers(SplashFragment_Factory.newInstance());
        }

        /**
         * Returns a new HomeFragment on every call, injected before it is returned. The home
         * activity injector is its caller.
         */
        HomeFragment homeFragment() {
            return this.injectHomeFragmentMembers(HomeFragment_Factory.newInstance());
        }

        /**
         * Returns a new MenuFragment on every call, injected before it is returned.
         */
        MenuFragment menuFragment() {
            return this.injectMenuFragmentMembers(MenuFragment_Factory.newInstance());
        }

        /**
         * Returns a new DebugFragment on every call, injected with a new DebugPresenter.
         */
        DebugFragment debugFragment() {
            return this.injectDebugFragmentMembers(DebugFragment_Factory.newInstance());
        }

        /**
         * Wraps case 0 in DoubleCheck, so the LoginPresenter is created once per activity
         * component on first request.
         */
        private void initialize(Activity activity) {
            this.loginPresenterProvider = DoubleCheck.provider(new SwitchingProvider(this.componentImpl, this.activityRetainedComponentImpl, this.activityComponentImpl, 0));
        }

        /**
         * The fragment handed to the activity is created and fully injected here. A SplashFragment
         * that the framework injects through the fragment component goes through a separate
         * injector that sets the same four fields.
         */
        private SplashActivity injectSplashActivityMembers(SplashActivity instance) {
            // SplashActivity and its SplashFragment each receive their own new SplashPresenter.
            // Nothing here makes them share one.
            SplashActivity_MembersInjector.injectSplashPresenter(instance, SplashPresenter_Factory.newInstance());
            SplashActivity_MembersInjector.injectSplashFragment(instance, this.splashFragment());
            return instance;
        }

        /**
         * Four fields: preferences, room repository, a new SplashPresenter and the analytics
         * manager. Only the presenter is not shared.
         */
        private SplashFragment injectSplashFragmentMembers(SplashFragment instance) {
            SplashFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            SplashFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            SplashFragment_MembersInjector.injectPresenter(instance, SplashPresenter_Factory.newInstance());
            SplashFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            return instance;
        }

        /**
         * Sets fifteen fields. The presenter is the graph-wide HomePresenter. The home, debug and
         * menu fragments are new objects, each fully injected when its line runs, so the debug
         * fragment also brings a new DebugPresenter and the home fragment a new notification
         * manager.
         */
        private HomeActivity injectHomeActivityMembers(HomeActivity instance) {
            // Receives the graph's single HomePresenter, typed as HomeContract, so the activity
            // and all fragments that take the presenter talk to one object.
            HomeActivity_MembersInjector.injectAppSettings(instance, (HomeContract) this.componentImpl.homePresenterProvider.get());
            HomeActivity_MembersInjector.injectHomeFragment(instance, this.homeFragment());
            HomeActivity_MembersInjector.injectDebugFragment(instance, this.debugFragment());
            HomeActivity_MembersInjector.injectMenuFragment(instance, this.menuFragment());
            HomeActivity_MembersInjector.injectLocalDataSource(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            HomeActivity_MembersInjector.injectRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            HomeActivity_MembersInjector.injectLocalFeatures(instance, (NotificationPreferenceStore) this.componentImpl.accountStoreProvider.get());
            HomeActivity_MembersInjector.injectLocalStore(instance, (RouteStore) this.componentImpl.routeStoreProvider.get());
            HomeActivity_MembersInjector.injectLocalCache(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            HomeActivity_MembersInjector.injectLogger(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            HomeActivity_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            HomeActivity_MembersInjector.injectUtilities(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            HomeActivity_MembersInjector.injectSessionRepository(instance, (NetworkConnectivityRepository) this.componentImpl.networkInfoRepositoryProvider.get());
            HomeActivity_MembersInjector.injectBarcodeScannerRepository(instance, (BarcodeScannerRepository) this.componentImpl.barcodeScannerRepositoryProvider.get());
            HomeActivity_MembersInjector.injectTokenManager(instance, (TokenManager) this.componentImpl.tokenManagerProvider.get());
            return instance;
        }

        /**
         * The login presenter comes from this activity's memoized provider. The other six fields
         * are graph singletons.
         */
        private LoginActivity injectLoginActivityMembers(LoginActivity instance) {
            LoginActivity_MembersInjector.injectLoginPresenter(instance, (LoginPresenter) this.loginPresenterProvider.get());
            LoginActivity_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            LoginActivity_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            LoginActivity_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            LoginActivity_MembersInjector.injectSupportApi(instance, (SupportChatApi) this.componentImpl.supportApiProvider.get());
            LoginActivity_MembersInjector.injectBarcodeScannerRepository(instance, (BarcodeScannerRepository) this.componentImpl.barcodeScannerRepositoryProvider.get());
            LoginActivity_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            return instance;
        }

        /**
         * Seven fields, all graph singletons. Case 0 of this class's SwitchingProvider calls it
         * once per activity component, through the static bridge.
         */
        private LoginPresenter injectLoginPresenter(LoginPresenter presenter) {
            LoginPresenter_MembersInjector.injectWebService(presenter, (TalradorApi) this.componentImpl.webServiceProvider.get());
            LoginPresenter_MembersInjector.injectPreferenceStore(presenter, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            LoginPresenter_MembersInjector.injectSessionStore(presenter, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            LoginPresenter_MembersInjector.injectTalradorRoomRepository(presenter, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            LoginPresenter_MembersInjector.injectAccountStore(presenter, (NotificationPreferenceStore) this.componentImpl.accountStoreProvider.get());
            LoginPresenter_MembersInjector.injectAnalyticsManager(presenter, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            LoginPresenter_MembersInjector.injectSerializer(presenter, (Json) this.componentImpl.serializerProvider.get());
            return presenter;
        }

        /**
         * The home presenter and token manager are shared; the notification manager is created for
         * this fragment.
         */
        private HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
            HomeFragment_MembersInjector.injectAppSettings(instance, (HomeContract) this.componentImpl.homePresenterProvider.get());
            HomeFragment_MembersInjector.injectLocalDataSource(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            HomeFragment_MembersInjector.injectRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            HomeFragment_MembersInjector.injectLocalStore(instance, (RouteStore) this.componentImpl.routeStoreProvider.get());
            HomeFragment_MembersInjector.injectLocalPreferences(instance, (MapPosition) this.componentImpl.locationStoreProvider.get());
            HomeFragment_MembersInjector.injectLocalCache(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            HomeFragment_MembersInjector.injectNotificationManager(instance, this.componentImpl.notificationManager());
            HomeFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            HomeFragment_MembersInjector.injectSessionRepository(instance, (NetworkConnectivityRepository) this.componentImpl.networkInfoRepositoryProvider.get());
            HomeFragment_MembersInjector.injectTokenManager(instance, (TokenManager) this.componentImpl.tokenManagerProvider.get());
            return instance;
        }

        /**
         * Four graph singletons: preferences, analytics, the session store and the UI helper.
         */
        private MenuFragment injectMenuFragmentMembers(MenuFragment instance) {
            MenuFragment_MembersInjector.injectUserPreferences(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            MenuFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            MenuFragment_MembersInjector.injectAppSettings(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            MenuFragment_MembersInjector.injectUtils(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * A new DebugPresenter from the graph, plus five singletons.
         */
        private DebugFragment injectDebugFragmentMembers(DebugFragment instance) {
            DebugFragment_MembersInjector.injectPresenter(instance, this.componentImpl.debugPresenter());
            DebugFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            DebugFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            DebugFragment_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            DebugFragment_MembersInjector.injectProfileStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            DebugFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            return instance;
        }

        /**
         * Only id 0, the login presenter, exists here. It is reached through the DoubleCheck set
         * in initialize.
         */
        private static final class SwitchingProvider implements Provider {
            private final AppComponent.AppComponentImpl componentImpl;
            private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final AppComponent.ActivityComponentImpl activityComponentImpl;
            private final int id;

            SwitchingProvider(AppComponent.AppComponentImpl componentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, AppComponent.ActivityComponentImpl activityComponentImpl, int id) {
                this.componentImpl = componentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.activityComponentImpl = activityComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (this.id) {
                    case 0:
                        // Creates a LoginPresenter and injects it through the static bridge, on
                        // the activity component this provider was given.
                        return AppComponent.ActivityComponentImpl.injectLoginPresenterStatic(this.activityComponentImpl, LoginPresenter_Factory.newInstance());
                    default:
                        throw new AssertionError(this.id);
                }
            }
        }
    }

    /**
     * View scope with no bindings of its own. It only keeps references to its parents.
     */
    private static final class ViewComponentImpl extends ViewEntryComponent {
        private final AppComponent.ViewComponentImpl viewComponentImpl = this;
        private final AppComponent.AppComponentImpl componentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final AppComponent.ActivityComponentImpl activityComponentImpl;

        ViewComponentImpl(AppComponent.AppComponentImpl componentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, AppComponent.ActivityComponentImpl activityComponentImpl, View view) {
            this.componentImpl = componentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }
    }

    /**
     * Fragment scope with no providers of its own. Each inject method forwards to a private
     * injector that reads graph singletons or the activity's login presenter, or builds new
     * presenters and notification managers.
     */
    private static final class FragmentComponentImpl extends FragmentEntryComponent {
        private final AppComponent.FragmentComponentImpl fragmentComponentImpl = this;
        private final AppComponent.AppComponentImpl componentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final AppComponent.ActivityComponentImpl activityComponentImpl;

        /**
         * Keeps the three parent references. The fragment argument is required by the builder but
         * is not read here.
         */
        FragmentComponentImpl(AppComponent.AppComponentImpl componentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, AppComponent.ActivityComponentImpl activityComponentImpl, Fragment fragment) {
            this.componentImpl = componentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Entry point for the collect-packages fragment, which receives the shared HomePresenter.
         */
        @Override
        public void injectCollectPackages(CollectPackagesFragment collectPackagesFragment) {
            this.injectCollectPackagesFragmentMembers(collectPackagesFragment);
        }

        @Override
        public void injectAboutDialog(AboutDialog aboutDialog) {
            this.injectAboutDialogMembers(aboutDialog);
        }

        @Override
        public void injectEndChatConfirmationBottomSheet(EndChatConfirmationBottomSheet endChatConfirmationBottomSheet) {
            this.injectEndChatConfirmationBottomSheetMembers(endChatConfirmationBottomSheet);
        }

        @Override
        public void injectGetHelp(GetHelpFragment getHelpFragment) {
            this.injectGetHelpFragmentMembers(getHelpFragment);
        }

        @Override
        public void injectExtraItems(ExtraItemsBottomSheet extraItemsBottomSheet) {
            this.injectExtraItemsBottomSheetMembers(extraItemsBottomSheet);
        }

        @Override
        public void injectEnvFragment(EnvFragment envFragment) {
            this.injectEnvFragmentMembers(envFragment);
        }

        @Override
        public void inject(AmazonLabelSetVerifyDialog amazonLabelSetVerifyDialog) {
            this.injectAmazonLabelSetVerifyDialogMembers(amazonLabelSetVerifyDialog);
        }

        @Override
        public void injectInstantPayFragment(InstantPayFragment instantPayFragment) {
            this.injectInstantPayFragmentMembers(instantPayFragment);
        }

        /**
         * Empty body: this QR fragment receives no fields through this entry point.
         */
        @Override
        public void injectFragment(SecureHandoffQrFragment secureHandoffQrFragment) {
        }

        @Override
        public void injectReceiptPhoto(ReceiptPhotoFragment receiptPhotoFragment) {
            this.injectReceiptPhotoFragmentMembers(receiptPhotoFragment);
        }

        @Override
        public void injectFacialVerificationResult(FacialVerificationResultFragment facialVerificationResultFragment) {
            this.injectFacialVerificationResultFragmentMembers(facialVerificationResultFragment);
        }

        @Override
        public void injectMapFullScreenView(MapFullScreenView mapFullScreenView) {
            this.injectMapFullScreenViewMembers(mapFullScreenView);
        }

        @Override
        public void injectRatingDialog(RatingDialog ratingDialog) {
            this.injectRatingDialogMembers(ratingDialog);
        }

        /**
         * Entry point for the access key sheet; its injector sets five singleton fields, including
         * the serializer.
         */
        @Override
        public void injectAccessKeyBottomsheet(AccessKeyBottomsheet accessKeyBottomsheet) {
            this.injectAccessKeyBottomsheetMembers(accessKeyBottomsheet);
        }

        /**
         * Entry point for MfaFragment. Its injector takes the login presenter of the enclosing
         * activity component, the same object LoginActivity holds.
         */
        @Override
        public void inject(MfaFragment mfaFragment) {
            this.injectMfaFragmentMembers(mfaFragment);
        }

        @Override
        public void injectOrderVerifyDialog(OrderVerifyDialog orderVerifyDialog) {
            this.injectOrderVerifyDialogMembers(orderVerifyDialog);
        }

        @Override
        public void injectPermissionFragment(PermissionFragment permissionFragment) {
            this.injectPermissionFragmentMembers(permissionFragment);
        }

        @Override
        public void inject(SignUpFragment signUpFragment) {
            this.injectSignUpFragmentMembers(signUpFragment);
        }

        @Override
        public void inject(BrazeMessageInboxFragment brazeMessageInboxFragment) {
            this.injectBrazeMessageInboxFragmentMembers(brazeMessageInboxFragment);
        }

        @Override
        public void inject(VerifyIdBottomSheetFragment verifyIdBottomSheetFragment) {
            this.injectVerifyIdBottomSheetFragmentMembers(verifyIdBottomSheetFragment);
        }

        @Override
        public void inject(InstantPayPayoutFragment instantPayPayoutFragment) {
            this.injectInstantPayPayoutFragmentMembers(instantPayPayoutFragment);
        }

        @Override
        public void injectSecureHandoff(SecureHandoffBottomSheetFragment secureHandoffBottomSheetFragment) {
            this.injectSecureHandoffBottomSheetFragmentMembers(secureHandoffBottomSheetFragment);
        }

        @Override
        public void injectConsentBottomsheetFragment(ConsentBottomsheetFragment consentBottomsheetFragment) {
            this.injectConsentBottomsheetFragmentMembers(consentBottomsheetFragment);
        }

        /**
         * Entry point for LoginFragment. Like MfaFragment, it receives the activity's
         * LoginPresenter.
         */
        @Override
        public void inject(LoginFragment loginFragment) {
            this.injectLoginFragmentMembers(loginFragment);
        }

        @Override
        public void injectAmazonLabelScanDialog(AmazonLabelScanDialog amazonLabelScanDialog) {
            this.injectAmazonLabelScanDialogMembers(amazonLabelScanDialog);
        }

        @Override
        public void injectLargeVehicleWarning(LargeVehicleWarningFragment largeVehicleWarningFragment) {
            this.injectLargeVehicleWarningFragmentMembers(largeVehicleWarningFragment);
        }

        /**
         * Entry point for DebugFragment. Every injection creates a new DebugPresenter for the
         * fragment.
         */
        @Override
        public void inject(DebugFragment debugFragment) {
            this.injectDebugFragmentMembers(debugFragment);
        }

        @Override
        public void injectGigPhotoFragment(GigPhotoFragment gigPhotoFragment) {
            this.injectGigPhotoFragmentMembers(gigPhotoFragment);
        }

        @Override
        public void injectFragment(SecureHandoffFragment secureHandoffFragment) {
            this.injectSecureHandoffFragmentMembers(secureHandoffFragment);
        }

        /**
         * Entry point for WebViewFragment. Every injection creates a new WebViewPresenter.
         */
        @Override
        public void inject(WebViewFragment webViewFragment) {
            this.injectWebViewFragmentMembers(webViewFragment);
        }

        @Override
        public void injectAllDeliveries(AllDeliveriesFragment allDeliveriesFragment) {
            this.injectAllDeliveriesFragmentMembers(allDeliveriesFragment);
        }

        @Override
        public void injectExpense(ExpenseFragment expenseFragment) {
            this.injectExpenseFragmentMembers(expenseFragment);
        }

        @Override
        public void injectGigRequirementsBottomsheet(GigRequirementsBottomsheet gigRequirementsBottomsheet) {
            this.injectGigRequirementsBottomsheetMembers(gigRequirementsBottomsheet);
        }

        @Override
        public void injectSupportFragment(SupportFragment supportFragment) {
            this.injectSupportFragmentMembers(supportFragment);
        }

        @Override
        public void injectConsolidationRequirementsBottomsheet(ConsolidationRequirementsBottomsheet consolidationRequirementsBottomsheet) {
            this.injectConsolidationRequirementsBottomsheetMembers(consolidationRequirementsBottomsheet);
        }

        @Override
        public void injectGigTag(GigTagBottomSheetFragment gigTagBottomSheetFragment) {
            this.injectGigTagBottomSheetFragmentMembers(gigTagBottomSheetFragment);
        }

        @Override
        public void injectColoradoBottomSheet(ColoradoBottomSheetFragment coloradoBottomSheetFragment) {
            this.injectColoradoBottomSheetFragmentMembers(coloradoBottomSheetFragment);
        }

        @Override
        public void injectIdvHelperFragment(IDVHelperFragment iDVHelperFragment) {
            this.injectIDVHelperFragmentMembers(iDVHelperFragment);
        }

        @Override
        public void injectExpandedBarcode(ExpandedBarcodeFragment expandedBarcodeFragment) {
            this.injectExpandedBarcodeFragmentMembers(expandedBarcodeFragment);
        }

        @Override
        public void injectCollectPackagesBottomSheet(CollectPackagesBottomSheet collectPackagesBottomSheet) {
            this.injectCollectPackagesBottomSheetMembers(collectPackagesBottomSheet);
        }

        /**
         * Delegates to the enclosing activity component, so fragments and their activity build
         * view models from the same graph and retained component.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return this.activityComponentImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectRouteOverviewFragment(RouteOverviewFragment routeOverviewFragment) {
            this.injectRouteOverviewFragmentMembers(routeOverviewFragment);
        }

        @Override
        public void injectFaceCaptureFragment(FaceCaptureFragment faceCaptureFragment) {
            this.injectFaceCaptureFragmentMembers(faceCaptureFragment);
        }

        @Override
        public void inject(MenuFragment menuFragment) {
            this.injectMenuFragmentMembers(menuFragment);
        }

        @Override
        public void injectBottomSheetDriverFeedback(BottomSheetDriverFeedback bottomSheetDriverFeedback) {
            this.injectBottomSheetDriverFeedbackMembers(bottomSheetDriverFeedback);
        }

        @Override
        public void inject(RemoteConfigFragment remoteConfigFragment) {
            this.injectRemoteConfigFragmentMembers(remoteConfigFragment);
        }

        @Override
        public void inject(NotesFragment notesFragment) {
            this.injectNotesFragmentMembers(notesFragment);
        }

        /**
         * Entry point for SignatureFragment. Every injection creates a new SignaturePresenter.
         */
        @Override
        public void injectSignatureFragment(SignatureFragment signatureFragment) {
            this.injectSignatureFragmentMembers(signatureFragment);
        }

        @Override
        public void injectMessagingFragment(MessagingFragment messagingFragment) {
            this.injectMessagingFragmentMembers(messagingFragment);
        }

        @Override
        public void injectContactFragment(ContactFragment contactFragment) {
            this.injectContactFragmentMembers(contactFragment);
        }

        @Override
        public void injectTestUi(TestUiFragment testUiFragment) {
            this.injectTestUiFragmentMembers(testUiFragment);
        }

        @Override
        public void injectConsolidationDetailDialog(ConsolidationDetailDialog consolidationDetailDialog) {
            this.injectConsolidationDetailDialogMembers(consolidationDetailDialog);
        }

        @Override
        public void injectDisplayImage(DisplayImageFragment displayImageFragment) {
            this.injectDisplayImageFragmentMembers(displayImageFragment);
        }

        @Override
        public void inject(FeedbackFragment feedbackFragment) {
            this.injectFeedbackFragmentMembers(feedbackFragment);
        }

        @Override
        public void injectScannerPhoto(ScannerPhotoFragment scannerPhotoFragment) {
            this.injectScannerPhotoFragmentMembers(scannerPhotoFragment);
        }

        @Override
        public void injectAppSettings(AppSettingsFragment appSettingsFragment) {
            this.injectAppSettingsFragmentMembers(appSettingsFragment);
        }

        @Override
        public void injectBottomSheetPrintingLabel(BottomSheetPrintingLabel bottomSheetPrintingLabel) {
            this.injectBottomSheetPrintingLabelMembers(bottomSheetPrintingLabel);
        }

        @Override
        public void inject(PotoFeedbackBottomSheetFragment potoFeedbackBottomSheetFragment) {
            this.injectPotoFeedbackBottomSheetFragmentMembers(potoFeedbackBottomSheetFragment);
        }

        @Override
        public void injectGigPhotoViewerFragment(GigPhotoViewerFragment gigPhotoViewerFragment) {
            this.injectGigPhotoViewerFragmentMembers(gigPhotoViewerFragment);
        }

        @Override
        public void injectMailInnovationsDialog(MailInnovationsDialog mailInnovationsDialog) {
            this.injectMailInnovationsDialogMembers(mailInnovationsDialog);
        }

        @Override
        public void injectAmazonScan(AmazonScanFragment amazonScanFragment) {
            this.injectAmazonScanFragmentMembers(amazonScanFragment);
        }

        /**
         * Empty body: this feedback sheet receives no fields through this entry point.
         */
        @Override
        public void injectChatBotFeedbackBottomSheet(ChatBotFeedbackBottomSheet chatBotFeedbackBottomSheet) {
        }

        @Override
        public void injectPickupAttempt(PickupAttemptBottomsheet pickupAttemptBottomsheet) {
            this.injectPickupAttemptBottomsheetMembers(pickupAttemptBottomsheet);
        }

        @Override
        public void injectDeliveryPhotoHelpBottomSheetFragment(DeliveryPhotoHelpBottomSheetFragment deliveryPhotoHelpBottomSheetFragment) {
            this.injectDeliveryPhotoHelpBottomSheetFragmentMembers(deliveryPhotoHelpBottomSheetFragment);
        }

        @Override
        public void injectGigDetailDialog(GigDetailDialog gigDetailDialog) {
            this.injectGigDetailDialogMembers(gigDetailDialog);
        }

        @Override
        public void injectPrintingShippingLabelAtKioskBottomsheet(PrintingShippingLabelAtKioskBottomsheet printingShippingLabelAtKioskBottomsheet) {
            this.injectPrintingShippingLabelAtKioskBottomsheetMembers(printingShippingLabelAtKioskBottomsheet);
        }

        /**
         * Entry point for SplashFragment. Its injector builds a new SplashPresenter for each
         * fragment.
         */
        @Override
        public void injectSplashFragment(SplashFragment splashFragment) {
            this.injectSplashFragmentMembers(splashFragment);
        }

        /**
         * Entry point for ActiveRouteFragment, which receives the shared HomePresenter and a new
         * notification manager.
         */
        @Override
        public void injectActiveRoute(ActiveRouteFragment activeRouteFragment) {
            this.injectActiveRouteFragmentMembers(activeRouteFragment);
        }

        @Override
        public void inject(SignedOutFragment signedOutFragment) {
            this.injectSignedOutFragmentMembers(signedOutFragment);
        }

        @Override
        public void injectItemBreakdownFragment(ItemBreakdownFragment itemBreakdownFragment) {
            this.injectItemBreakdownFragmentMembers(itemBreakdownFragment);
        }

        @Override
        public void injectFeedbackDialog(FeedbackDialog feedbackDialog) {
            this.injectFeedbackDialogMembers(feedbackDialog);
        }

        /**
         * Returns a new builder on every call. The built component keeps this fragment component
         * as a parent reference.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new AppComponent.ViewWithFragmentComponentBuilderImpl(this.componentImpl, this.activityRetainedComponentImpl, this.activityComponentImpl, this.fragmentComponentImpl);
        }

        @Override
        public void injectLabelSetWarning(LabelSetWarningBottomSheetFragment labelSetWarningBottomSheetFragment) {
            this.injectLabelSetWarningBottomSheetFragmentMembers(labelSetWarningBottomSheetFragment);
        }

        @Override
        public void inject(DriverActionsFragment driverActionsFragment) {
            this.injectDriverActionsFragmentMembers(driverActionsFragment);
        }

        @Override
        public void inject(GigTagActiveRouteBottomSheet gigTagActiveRouteBottomSheet) {
            this.injectGigTagActiveRouteBottomSheetMembers(gigTagActiveRouteBottomSheet);
        }

        /**
         * Empty body: this fragment receives no fields through this entry point.
         */
        @Override
        public void injectVerifyDeliveryFragment(VerifyDeliveryFragment verifyDeliveryFragment) {
        }

        /**
         * Entry point for HomeFragment. Each injection creates a new notification manager, while
         * the presenter and token manager are shared.
         */
        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
            this.injectHomeFragmentMembers(homeFragment);
        }

        @Override
        public void injectContinueBlockBottomSheet(ContinueBlockBottomSheet continueBlockBottomSheet) {
            this.injectContinueBlockBottomSheetMembers(continueBlockBottomSheet);
        }

        @Override
        public void injectIdScan(IdScanFragment idScanFragment) {
            this.injectIdScanFragmentMembers(idScanFragment);
        }

        @Override
        public void injectSenderInfoDialog(SenderInfoDialog senderInfoDialog) {
            this.injectSenderInfoDialogMembers(senderInfoDialog);
        }

        /**
         * Sets two shared stores: preferences and the session store.
         */
        private AboutDialog injectAboutDialogMembers(AboutDialog instance) {
            AboutDialog_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            AboutDialog_MembersInjector.injectSessionStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            return instance;
        }

        /**
         * The login presenter comes from the enclosing activity component's memoized provider and
         * is typed here as LoginContract. The other three fields are graph singletons.
         */
        private MfaFragment injectMfaFragmentMembers(MfaFragment instance) {
            MfaFragment_MembersInjector.injectLoginPresenter(instance, (LoginContract) this.activityComponentImpl.loginPresenterProvider.get());
            MfaFragment_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            MfaFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            MfaFragment_MembersInjector.injectSerializer(instance, (Json) this.componentImpl.serializerProvider.get());
            return instance;
        }

        /**
         * Five singleton fields: location store, web API, preferences, analytics and the
         * serializer.
         */
        private AccessKeyBottomsheet injectAccessKeyBottomsheetMembers(AccessKeyBottomsheet instance) {
            AccessKeyBottomsheet_MembersInjector.injectLocationStore(instance, (MapPosition) this.componentImpl.locationStoreProvider.get());
            AccessKeyBottomsheet_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            AccessKeyBottomsheet_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            AccessKeyBottomsheet_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            AccessKeyBottomsheet_MembersInjector.injectJson(instance, (Json) this.componentImpl.serializerProvider.get());
            return instance;
        }

        /**
         * A single field: the analytics manager.
         */
        private NotesFragment injectNotesFragmentMembers(NotesFragment instance) {
            NotesFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            return instance;
        }

        /**
         * Nine fields. The HomePresenter (as HomeContract), the active route repository and the UI
         * helper are shared; the notification manager is created for this fragment.
         */
        private ActiveRouteFragment injectActiveRouteFragmentMembers(ActiveRouteFragment instance) {
            ActiveRouteFragment_MembersInjector.injectHomePresenter(instance, (HomeContract) this.componentImpl.homePresenterProvider.get());
            ActiveRouteFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            ActiveRouteFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            ActiveRouteFragment_MembersInjector.injectTalradorNotificationManager(instance, this.componentImpl.notificationManager());
            ActiveRouteFragment_MembersInjector.injectProfileStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            ActiveRouteFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            ActiveRouteFragment_MembersInjector.injectLocationStore(instance, (MapPosition) this.componentImpl.locationStoreProvider.get());
            ActiveRouteFragment_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            ActiveRouteFragment_MembersInjector.injectActiveRouteRepository(instance, (ActiveRouteRepository) this.componentImpl.activeRouteRepositoryProvider.get());
            return instance;
        }

        /**
         * Takes the shared HomePresenter typed as HomeView, plus five singletons.
         */
        private OrderVerifyDialog injectOrderVerifyDialogMembers(OrderVerifyDialog instance) {
            OrderVerifyDialog_MembersInjector.injectPresenter(instance, (HomeView) this.componentImpl.homePresenterProvider.get());
            OrderVerifyDialog_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            OrderVerifyDialog_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            OrderVerifyDialog_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            OrderVerifyDialog_MembersInjector.injectProfileStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            OrderVerifyDialog_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * Two singletons: the UI helper and preferences.
         */
        private AllDeliveriesFragment injectAllDeliveriesFragmentMembers(AllDeliveriesFragment instance) {
            AllDeliveriesFragment_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            AllDeliveriesFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * A single field: the UI helper.
         */
        private PermissionFragment injectPermissionFragmentMembers(PermissionFragment instance) {
            PermissionFragment_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * This label scan dialog receives the presenter typed as the concrete HomePresenter, plus
         * five singletons.
         */
        private AmazonLabelScanDialog injectAmazonLabelScanDialogMembers(AmazonLabelScanDialog instance) {
            AmazonLabelScanDialog_MembersInjector.injectPresenter(instance, (HomePresenter) this.componentImpl.homePresenterProvider.get());
            AmazonLabelScanDialog_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            AmazonLabelScanDialog_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            AmazonLabelScanDialog_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            AmazonLabelScanDialog_MembersInjector.injectProfileStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            AmazonLabelScanDialog_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * A single field: preferences.
         */
        private PickupAttemptBottomsheet injectPickupAttemptBottomsheetMembers(PickupAttemptBottomsheet instance) {
            PickupAttemptBottomsheet_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * Takes the HomePresenter typed as HomeView and the label set generator (id 40), plus
         * three other singletons.
         */
        private AmazonLabelSetVerifyDialog injectAmazonLabelSetVerifyDialogMembers(AmazonLabelSetVerifyDialog instance) {
            AmazonLabelSetVerifyDialog_MembersInjector.injectPresenter(instance, (HomeView) this.componentImpl.homePresenterProvider.get());
            AmazonLabelSetVerifyDialog_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            AmazonLabelSetVerifyDialog_MembersInjector.injectProfileStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            AmazonLabelSetVerifyDialog_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            AmazonLabelSetVerifyDialog_MembersInjector.injectLabelSetRepository(instance, (LabelSetGenerator) this.componentImpl.labelSetRepositoryProvider.get());
            return instance;
        }

        /**
         * Two singletons: preferences, passed to a field named for a local store, and the web API.
         */
        private PotoFeedbackBottomSheetFragment injectPotoFeedbackBottomSheetFragmentMembers(PotoFeedbackBottomSheetFragment instance) {
            PotoFeedbackBottomSheetFragment_MembersInjector.injectLocalStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            PotoFeedbackBottomSheetFragment_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            return instance;
        }

        /**
         * Four singletons, including the serializer and the location store.
         */
        private AmazonScanFragment injectAmazonScanFragmentMembers(AmazonScanFragment instance) {
            AmazonScanFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            AmazonScanFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            AmazonScanFragment_MembersInjector.injectLocationStore(instance, (MapPosition) this.componentImpl.locationStoreProvider.get());
            AmazonScanFragment_MembersInjector.injectSerializer(instance, (Json) this.componentImpl.serializerProvider.get());
            return instance;
        }

        private PrintingShippingLabelAtKioskBottomsheet injectPrintingShippingLabelAtKioskBottomsheetMembers(PrintingShippingLabelAtKioskBottomsheet instance) {
            PrintingShippingLabelAtKioskBottomsheet_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * Seven singletons, including the NotificationPreferenceStore from id 37 and the web API.
         */
        private AppSettingsFragment injectAppSettingsFragmentMembers(AppSettingsFragment instance) {
            AppSettingsFragment_MembersInjector.injectAccountStore(instance, (NotificationPreferenceStore) this.componentImpl.accountStoreProvider.get());
            AppSettingsFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            AppSettingsFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            AppSettingsFragment_MembersInjector.injectSessionStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            AppSettingsFragment_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            AppSettingsFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            AppSettingsFragment_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * Two singletons: preferences and the UI helper.
         */
        private RatingDialog injectRatingDialogMembers(RatingDialog instance) {
            RatingDialog_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            RatingDialog_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * A single field: the web API.
         */
        private BottomSheetDriverFeedback injectBottomSheetDriverFeedbackMembers(BottomSheetDriverFeedback instance) {
            BottomSheetDriverFeedback_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            return instance;
        }

        /**
         * Three singletons: analytics, the location store and preferences.
         */
        private ReceiptPhotoFragment injectReceiptPhotoFragmentMembers(ReceiptPhotoFragment instance) {
            ReceiptPhotoFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            ReceiptPhotoFragment_MembersInjector.injectLocationStore(instance, (MapPosition) this.componentImpl.locationStoreProvider.get());
            ReceiptPhotoFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        private BottomSheetPrintingLabel injectBottomSheetPrintingLabelMembers(BottomSheetPrintingLabel instance) {
            BottomSheetPrintingLabel_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * A single field: preferences, through the injector class
         * RemoteConfigFragmentMembersInjector.
         */
        private RemoteConfigFragment injectRemoteConfigFragmentMembers(RemoteConfigFragment instance) {
            RemoteConfigFragmentMembersInjector.injectLocalPrefs(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * This message inbox fragment receives three singletons: analytics, preferences and the
         * session store.
         */
        private BrazeMessageInboxFragment injectBrazeMessageInboxFragmentMembers(BrazeMessageInboxFragment instance) {
            BrazeMessageInboxFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            BrazeMessageInboxFragment_MembersInjector.injectUserPreferences(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            BrazeMessageInboxFragment_MembersInjector.injectAppSettings(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            return instance;
        }

        /**
         * Four singletons: preferences, analytics, the session store and the UI helper.
         */
        private RouteOverviewFragment injectRouteOverviewFragmentMembers(RouteOverviewFragment instance) {
            RouteOverviewFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            RouteOverviewFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            RouteOverviewFragment_MembersInjector.injectProfileStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            RouteOverviewFragment_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        private CollectPackagesBottomSheet injectCollectPackagesBottomSheetMembers(CollectPackagesBottomSheet instance) {
            CollectPackagesBottomSheet_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * Five singletons, including the barcode scanner repository, which carries two
         * dispatchers.
         */
        private ScannerPhotoFragment injectScannerPhotoFragmentMembers(ScannerPhotoFragment instance) {
            ScannerPhotoFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            ScannerPhotoFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            ScannerPhotoFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            ScannerPhotoFragment_MembersInjector.injectLocationStore(instance, (MapPosition) this.componentImpl.locationStoreProvider.get());
            ScannerPhotoFragment_MembersInjector.injectBarcodeScannerRepository(instance, (BarcodeScannerRepository) this.componentImpl.barcodeScannerRepositoryProvider.get());
            return instance;
        }

        /**
         * Takes the concrete HomePresenter and preferences. Its third field goes through
         * CollectPackagesFragmentMembersInjector, written out with its full package name.
         */
        private CollectPackagesFragment injectCollectPackagesFragmentMembers(CollectPackagesFragment instance) {
            CollectPackagesFragment_MembersInjector.injectPresenter(instance, (HomePresenter) this.componentImpl.homePresenterProvider.get());
            CollectPackagesFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            com.talrador.drive.android.app.views.CollectPackagesFragmentMembersInjector.injectAppHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * A single field: the session store.
         */
        private SecureHandoffBottomSheetFragment injectSecureHandoffBottomSheetFragmentMembers(SecureHandoffBottomSheetFragment instance) {
            SecureHandoffBottomSheetFragment_MembersInjector.injectProfileStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            return instance;
        }

        private ColoradoBottomSheetFragment injectColoradoBottomSheetFragmentMembers(ColoradoBottomSheetFragment instance) {
            ColoradoBottomSheetFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * A single field: the shared HomePresenter, typed as HomeContract.
         */
        private SecureHandoffFragment injectSecureHandoffFragmentMembers(SecureHandoffFragment instance) {
            SecureHandoffFragment_MembersInjector.injectHomePresenter(instance, (HomeContract) this.componentImpl.homePresenterProvider.get());
            return instance;
        }

        /**
         * Three singletons: the web API, preferences and the session store.
         */
        private ConsentBottomsheetFragment injectConsentBottomsheetFragmentMembers(ConsentBottomsheetFragment instance) {
            ConsentBottomsheetFragment_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            ConsentBottomsheetFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            ConsentBottomsheetFragment_MembersInjector.injectSessionStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            return instance;
        }

        private SenderInfoDialog injectSenderInfoDialogMembers(SenderInfoDialog instance) {
            SenderInfoDialog_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * Ten fields, all graph singletons, among them the vehicle info API (id 22), network info
         * and the shared HomePresenter.
         */
        private ConsolidationDetailDialog injectConsolidationDetailDialogMembers(ConsolidationDetailDialog instance) {
            ConsolidationDetailDialog_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            ConsolidationDetailDialog_MembersInjector.injectConsolidationApi(instance, (VehicleInfoApi) this.componentImpl.consolidationApiProvider.get());
            ConsolidationDetailDialog_MembersInjector.injectLocationStore(instance, (MapPosition) this.componentImpl.locationStoreProvider.get());
            ConsolidationDetailDialog_MembersInjector.injectRouteStore(instance, (RouteStore) this.componentImpl.routeStoreProvider.get());
            ConsolidationDetailDialog_MembersInjector.injectSessionStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            ConsolidationDetailDialog_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            ConsolidationDetailDialog_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            ConsolidationDetailDialog_MembersInjector.injectNetworkInfoRepository(instance, (NetworkConnectivityRepository) this.componentImpl.networkInfoRepositoryProvider.get());
            ConsolidationDetailDialog_MembersInjector.injectHomePresenter(instance, (HomeContract) this.componentImpl.homePresenterProvider.get());
            ConsolidationDetailDialog_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * Seven singletons, including the NotificationPreferenceStore (id 37) and the serializer.
         */
        private SignUpFragment injectSignUpFragmentMembers(SignUpFragment instance) {
            SignUpFragment_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            SignUpFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            SignUpFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            SignUpFragment_MembersInjector.injectAccountStore(instance, (NotificationPreferenceStore) this.componentImpl.accountStoreProvider.get());
            SignUpFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            SignUpFragment_MembersInjector.injectSessionStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            SignUpFragment_MembersInjector.injectSerializer(instance, (Json) this.componentImpl.serializerProvider.get());
            return instance;
        }

        /**
         * Two singletons: preferences and the session store.
         */
        private ConsolidationRequirementsBottomsheet injectConsolidationRequirementsBottomsheetMembers(ConsolidationRequirementsBottomsheet instance) {
            ConsolidationRequirementsBottomsheet_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            ConsolidationRequirementsBottomsheet_MembersInjector.injectProfileStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            return instance;
        }

        /**
         * A new SignaturePresenter from the graph, plus four singletons.
         */
        private SignatureFragment injectSignatureFragmentMembers(SignatureFragment instance) {
            SignatureFragment_MembersInjector.injectSignaturePresenter(instance, this.componentImpl.signaturePresenter());
            SignatureFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            SignatureFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            SignatureFragment_MembersInjector.injectLocationStore(instance, (MapPosition) this.componentImpl.locationStoreProvider.get());
            SignatureFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            return instance;
        }

        /**
         * The shared HomePresenter and the analytics manager.
         */
        private ContactFragment injectContactFragmentMembers(ContactFragment instance) {
            ContactFragment_MembersInjector.injectHomePresenter(instance, (HomeContract) this.componentImpl.homePresenterProvider.get());
            ContactFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            return instance;
        }

        /**
         * Four singletons, starting with the tracking API (id 23).
         */
        private SignedOutFragment injectSignedOutFragmentMembers(SignedOutFragment instance) {
            SignedOutFragment_MembersInjector.injectTrackingApi(instance, (TrackLocationApi) this.componentImpl.trackingApiProvider.get());
            SignedOutFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            SignedOutFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            SignedOutFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            return instance;
        }

        /**
         * The shared HomePresenter and preferences.
         */
        private ContinueBlockBottomSheet injectContinueBlockBottomSheetMembers(ContinueBlockBottomSheet instance) {
            ContinueBlockBottomSheet_MembersInjector.injectHomePresenter(instance, (HomeContract) this.componentImpl.homePresenterProvider.get());
            ContinueBlockBottomSheet_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * Same four fields as the activity-side splash injector. The presenter is new here too, so
         * this fragment and the splash activity hold different presenters.
         */
        private SplashFragment injectSplashFragmentMembers(SplashFragment instance) {
            SplashFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            SplashFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            SplashFragment_MembersInjector.injectPresenter(instance, SplashPresenter_Factory.newInstance());
            SplashFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            return instance;
        }

        /**
         * Same six fields as the activity-side debug injector, including a new DebugPresenter for
         * each fragment.
         */
        private DebugFragment injectDebugFragmentMembers(DebugFragment instance) {
            DebugFragment_MembersInjector.injectPresenter(instance, this.componentImpl.debugPresenter());
            DebugFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            DebugFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            DebugFragment_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            DebugFragment_MembersInjector.injectProfileStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            DebugFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            return instance;
        }

        /**
         * Six fields, all graph singletons, including the shared HomePresenter and the serializer.
         */
        private SupportFragment injectSupportFragmentMembers(SupportFragment instance) {
            SupportFragment_MembersInjector.injectHomePresenter(instance, (HomeContract) this.componentImpl.homePresenterProvider.get());
            SupportFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            SupportFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            SupportFragment_MembersInjector.injectSessionStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            SupportFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            SupportFragment_MembersInjector.injectSerializer(instance, (Json) this.componentImpl.serializerProvider.get());
            return instance;
        }

        /**
         * A single field: preferences, set through an injector method named injectPrefStore.
         */
        private DeliveryPhotoHelpBottomSheetFragment injectDeliveryPhotoHelpBottomSheetFragmentMembers(DeliveryPhotoHelpBottomSheetFragment instance) {
            DeliveryPhotoHelpBottomSheetFragment_MembersInjector.injectPrefStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * Two singletons: preferences and the room repository.
         */
        private TestUiFragment injectTestUiFragmentMembers(TestUiFragment instance) {
            TestUiFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            TestUiFragment_MembersInjector.injectRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            return instance;
        }

        /**
         * A single field: the UI helper, typed LowPowerModeManager.
         */
        private DisplayImageFragment injectDisplayImageFragmentMembers(DisplayImageFragment instance) {
            DisplayImageFragment_MembersInjector.injectLowPowerModeManager(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * Four singletons: preferences, analytics, the session store and the web API.
         */
        private VerifyIdBottomSheetFragment injectVerifyIdBottomSheetFragmentMembers(VerifyIdBottomSheetFragment instance) {
            VerifyIdBottomSheetFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            VerifyIdBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            VerifyIdBottomSheetFragment_MembersInjector.injectSessionStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            VerifyIdBottomSheetFragment_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            return instance;
        }

        /**
         * The shared HomePresenter, the room repository and network info.
         */
        private DriverActionsFragment injectDriverActionsFragmentMembers(DriverActionsFragment instance) {
            DriverActionsFragment_MembersInjector.injectPresenter(instance, (HomeContract) this.componentImpl.homePresenterProvider.get());
            DriverActionsFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            DriverActionsFragment_MembersInjector.injectNetworkInfoRepository(instance, (NetworkConnectivityRepository) this.componentImpl.networkInfoRepositoryProvider.get());
            return instance;
        }

        /**
         * A new WebViewPresenter, which itself takes the token repository, plus seven singletons.
         */
        private WebViewFragment injectWebViewFragmentMembers(WebViewFragment instance) {
            WebViewFragment_MembersInjector.injectWebViewPresenter(instance, this.componentImpl.webViewPresenter());
            WebViewFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            WebViewFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            WebViewFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            WebViewFragment_MembersInjector.injectSessionStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            WebViewFragment_MembersInjector.injectLocationStore(instance, (MapPosition) this.componentImpl.locationStoreProvider.get());
            WebViewFragment_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            WebViewFragment_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * A single field: preferences.
         */
        private EndChatConfirmationBottomSheet injectEndChatConfirmationBottomSheetMembers(EndChatConfirmationBottomSheet instance) {
            EndChatConfirmationBottomSheet_MembersInjector.injectLocalStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * Two singletons: preferences and the room repository.
         */
        private EnvFragment injectEnvFragmentMembers(EnvFragment instance) {
            EnvFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            EnvFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            return instance;
        }

        /**
         * Five singletons, including the barcode scanner repository and the location store.
         */
        private ExpandedBarcodeFragment injectExpandedBarcodeFragmentMembers(ExpandedBarcodeFragment instance) {
            ExpandedBarcodeFragment_MembersInjector.injectLocalStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            ExpandedBarcodeFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            ExpandedBarcodeFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            ExpandedBarcodeFragment_MembersInjector.injectMapPosition(instance, (MapPosition) this.componentImpl.locationStoreProvider.get());
            ExpandedBarcodeFragment_MembersInjector.injectBarcodeScannerRepository(instance, (BarcodeScannerRepository) this.componentImpl.barcodeScannerRepositoryProvider.get());
            return instance;
        }

        /**
         * A single field: the analytics manager.
         */
        private ExpenseFragment injectExpenseFragmentMembers(ExpenseFragment instance) {
            ExpenseFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            return instance;
        }

        /**
         * A single field: preferences.
         */
        private ExtraItemsBottomSheet injectExtraItemsBottomSheetMembers(ExtraItemsBottomSheet instance) {
            ExtraItemsBottomSheet_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * Two singletons: preferences and analytics.
         */
        private FaceCaptureFragment injectFaceCaptureFragmentMembers(FaceCaptureFragment instance) {
            FaceCaptureFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            FaceCaptureFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            return instance;
        }

        /**
         * Five singletons, including the web API and the session store.
         */
        private FacialVerificationResultFragment injectFacialVerificationResultFragmentMembers(FacialVerificationResultFragment instance) {
            FacialVerificationResultFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            FacialVerificationResultFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            FacialVerificationResultFragment_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            FacialVerificationResultFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            FacialVerificationResultFragment_MembersInjector.injectSessionStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            return instance;
        }

        /**
         * A single field: the UI helper.
         */
        private FeedbackDialog injectFeedbackDialogMembers(FeedbackDialog instance) {
            FeedbackDialog_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * Three singletons: analytics, the web API and preferences.
         */
        private FeedbackFragment injectFeedbackFragmentMembers(FeedbackFragment instance) {
            FeedbackFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            FeedbackFragment_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            FeedbackFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * Four singletons, including the support API (id 20).
         */
        private GetHelpFragment injectGetHelpFragmentMembers(GetHelpFragment instance) {
            GetHelpFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            GetHelpFragment_MembersInjector.injectSessionStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            GetHelpFragment_MembersInjector.injectSupportApi(instance, (SupportChatApi) this.componentImpl.supportApiProvider.get());
            GetHelpFragment_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * Four singletons: the web API, analytics, preferences and the UI helper.
         */
        private GigDetailDialog injectGigDetailDialogMembers(GigDetailDialog instance) {
            GigDetailDialog_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            GigDetailDialog_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            GigDetailDialog_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            GigDetailDialog_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * Five singletons, including the image upload API (id 21).
         */
        private GigPhotoFragment injectGigPhotoFragmentMembers(GigPhotoFragment instance) {
            GigPhotoFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            GigPhotoFragment_MembersInjector.injectTalradorRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            GigPhotoFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            GigPhotoFragment_MembersInjector.injectLocationStore(instance, (MapPosition) this.componentImpl.locationStoreProvider.get());
            GigPhotoFragment_MembersInjector.injectPhotoApi(instance, (ImageUploadApi) this.componentImpl.photoApiProvider.get());
            return instance;
        }

        /**
         * A single field: the UI helper.
         */
        private GigPhotoViewerFragment injectGigPhotoViewerFragmentMembers(GigPhotoViewerFragment instance) {
            GigPhotoViewerFragment_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * A single field: preferences.
         */
        private GigRequirementsBottomsheet injectGigRequirementsBottomsheetMembers(GigRequirementsBottomsheet instance) {
            GigRequirementsBottomsheet_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * Two singletons: analytics and preferences.
         */
        private GigTagActiveRouteBottomSheet injectGigTagActiveRouteBottomSheetMembers(GigTagActiveRouteBottomSheet instance) {
            GigTagActiveRouteBottomSheet_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            GigTagActiveRouteBottomSheet_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * A single field: the analytics manager.
         */
        private GigTagBottomSheetFragment injectGigTagBottomSheetFragmentMembers(GigTagBottomSheetFragment instance) {
            GigTagBottomSheetFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            return instance;
        }

        /**
         * Same ten fields as the activity-side HomeFragment injector. The presenter and token
         * manager are shared; the notification manager is created for this fragment.
         */
        private HomeFragment injectHomeFragmentMembers(HomeFragment instance) {
            HomeFragment_MembersInjector.injectAppSettings(instance, (HomeContract) this.componentImpl.homePresenterProvider.get());
            HomeFragment_MembersInjector.injectLocalDataSource(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            HomeFragment_MembersInjector.injectRoomRepository(instance, (TalradorRoomRepository) this.componentImpl.talradorRoomRepositoryProvider.get());
            HomeFragment_MembersInjector.injectLocalStore(instance, (RouteStore) this.componentImpl.routeStoreProvider.get());
            HomeFragment_MembersInjector.injectLocalPreferences(instance, (MapPosition) this.componentImpl.locationStoreProvider.get());
            HomeFragment_MembersInjector.injectLocalCache(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            HomeFragment_MembersInjector.injectNotificationManager(instance, this.componentImpl.notificationManager());
            HomeFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            HomeFragment_MembersInjector.injectSessionRepository(instance, (NetworkConnectivityRepository) this.componentImpl.networkInfoRepositoryProvider.get());
            HomeFragment_MembersInjector.injectTokenManager(instance, (TokenManager) this.componentImpl.tokenManagerProvider.get());
            return instance;
        }

        /**
         * Three singletons: preferences, the web API and analytics.
         */
        private IDVHelperFragment injectIDVHelperFragmentMembers(IDVHelperFragment instance) {
            IDVHelperFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            IDVHelperFragment_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            IDVHelperFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            return instance;
        }

        /**
         * Five fields, including the HomePresenter typed as HomeView and the web API.
         */
        private IdScanFragment injectIdScanFragmentMembers(IdScanFragment instance) {
            IdScanFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            IdScanFragment_MembersInjector.injectProfileStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            IdScanFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            IdScanFragment_MembersInjector.injectPresenter(instance, (HomeView) this.componentImpl.homePresenterProvider.get());
            IdScanFragment_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            return instance;
        }

        /**
         * Two singletons: the web API and the session store.
         */
        private InstantPayFragment injectInstantPayFragmentMembers(InstantPayFragment instance) {
            InstantPayFragment_MembersInjector.injectWebService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            InstantPayFragment_MembersInjector.injectSessionStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            return instance;
        }

        /**
         * Three singletons: the web API, the session store and analytics.
         */
        private InstantPayPayoutFragment injectInstantPayPayoutFragmentMembers(InstantPayPayoutFragment instance) {
            InstantPayPayoutFragment_MembersInjector.injectAuthService(instance, (TalradorApi) this.componentImpl.webServiceProvider.get());
            InstantPayPayoutFragment_MembersInjector.injectAppSettings(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            InstantPayPayoutFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            return instance;
        }

        /**
         * A single field: the UI helper.
         */
        private ItemBreakdownFragment injectItemBreakdownFragmentMembers(ItemBreakdownFragment instance) {
            ItemBreakdownFragment_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * A single field: preferences.
         */
        private LabelSetWarningBottomSheetFragment injectLabelSetWarningBottomSheetFragmentMembers(LabelSetWarningBottomSheetFragment instance) {
            LabelSetWarningBottomSheetFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * A single field: the HomePresenter, typed as HomeContract.Presenter.
         */
        private LargeVehicleWarningFragment injectLargeVehicleWarningFragmentMembers(LargeVehicleWarningFragment instance) {
            LargeVehicleWarningFragment_MembersInjector.injectPresenter(instance, (HomeContract.Presenter) this.componentImpl.homePresenterProvider.get());
            return instance;
        }

        /**
         * The login presenter comes from the enclosing activity component, so it is the same
         * object the LoginActivity and MfaFragment of that activity hold.
         */
        private LoginFragment injectLoginFragmentMembers(LoginFragment instance) {
            LoginFragment_MembersInjector.injectLoginPresenter(instance, (LoginContract) this.activityComponentImpl.loginPresenterProvider.get());
            LoginFragment_MembersInjector.injectSessionStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            LoginFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }

        /**
         * Two singletons: preferences and the UI helper.
         */
        private MailInnovationsDialog injectMailInnovationsDialogMembers(MailInnovationsDialog instance) {
            MailInnovationsDialog_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            MailInnovationsDialog_MembersInjector.injectLowPowerModeManager(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * Four singletons: the route store, the session store, preferences and the UI helper.
         */
        private MapFullScreenView injectMapFullScreenViewMembers(MapFullScreenView instance) {
            MapFullScreenView_MembersInjector.injectRouteStore(instance, (RouteStore) this.componentImpl.routeStoreProvider.get());
            MapFullScreenView_MembersInjector.injectSessionStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            MapFullScreenView_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            MapFullScreenView_MembersInjector.injectUiHelper(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * Same four fields as the activity-side MenuFragment injector, all graph singletons.
         */
        private MenuFragment injectMenuFragmentMembers(MenuFragment instance) {
            MenuFragment_MembersInjector.injectUserPreferences(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            MenuFragment_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) this.componentImpl.analyticsManagerProvider.get());
            MenuFragment_MembersInjector.injectAppSettings(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            MenuFragment_MembersInjector.injectUtils(instance, (LowPowerModeManager) this.componentImpl.uiHelperProvider.get());
            return instance;
        }

        /**
         * The shared HomePresenter typed as HomeView, the session store and preferences.
         */
        private MessagingFragment injectMessagingFragmentMembers(MessagingFragment instance) {
            MessagingFragment_MembersInjector.injectPresenter(instance, (HomeView) this.componentImpl.homePresenterProvider.get());
            MessagingFragment_MembersInjector.injectProfileStore(instance, (DriverDataCache) this.componentImpl.sessionStoreProvider.get());
            MessagingFragment_MembersInjector.injectPreferenceStore(instance, (DriverPreferences) this.componentImpl.preferenceStoreProvider.get());
            return instance;
        }
    }

    /**
     * View-with-fragment scope with no bindings of its own. It only keeps references to its four
     * parents.
     */
    private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentEntryComponent {
        private final AppComponent.ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;
        private final AppComponent.AppComponentImpl componentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final AppComponent.ActivityComponentImpl activityComponentImpl;
        private final AppComponent.FragmentComponentImpl fragmentComponentImpl;

        ViewWithFragmentComponentImpl(AppComponent.AppComponentImpl componentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, AppComponent.ActivityComponentImpl activityComponentImpl, AppComponent.FragmentComponentImpl fragmentComponentImpl, View view) {
            this.componentImpl = componentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;
        }
    }

    /**
     * Holds the fragment until build(). fragment() throws NullPointerException on null, and
     * build() throws IllegalStateException if fragment() was never called.
     */
    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;
        private final AppComponent.AppComponentImpl componentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final AppComponent.ActivityComponentImpl activityComponentImpl;

        private FragmentComponentBuilderImpl(AppComponent.AppComponentImpl componentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, AppComponent.ActivityComponentImpl activityComponentImpl) {
            this.componentImpl = componentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public AppComponent.FragmentComponentBuilderImpl fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentEntryComponent build() {
            // Fails when the fragment was never set, before any component exists.
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new AppComponent.FragmentComponentImpl(this.componentImpl, this.activityRetainedComponentImpl, this.activityComponentImpl, this.fragment);
        }
    }

    /**
     * Holds the activity until build(). A null activity fails at activity(), and a missing one
     * fails at build() with IllegalStateException.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        private Activity activity;
        private final AppComponent.AppComponentImpl componentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private ActivityComponentBuilderImpl(AppComponent.AppComponentImpl componentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.componentImpl = componentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public AppComponent.ActivityComponentBuilderImpl activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityEntryComponent build() {
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            // Each build() creates a new activity component, so each one gets its own
            // LoginPresenter provider.
            return new AppComponent.ActivityComponentImpl(this.componentImpl, this.activityRetainedComponentImpl, this.activity);
        }
    }

    /**
     * Holds the view until build(), with the same null and missing-value checks as the other
     * builders.
     */
    private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        private View view;
        private final AppComponent.AppComponentImpl componentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final AppComponent.ActivityComponentImpl activityComponentImpl;

        private ViewComponentBuilderImpl(AppComponent.AppComponentImpl componentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, AppComponent.ActivityComponentImpl activityComponentImpl) {
            this.componentImpl = componentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public AppComponent.ViewComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewEntryComponent build() {
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new AppComponent.ViewComponentImpl(this.componentImpl, this.activityRetainedComponentImpl, this.activityComponentImpl, this.view);
        }
    }

    /**
     * Needs two inputs, the saved state handle and the view model lifecycle. build() checks the
     * handle first, so when both are missing the error names SavedStateHandle.
     */
    private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final AppComponent.AppComponentImpl componentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private ViewModelComponentBuilderImpl(AppComponent.AppComponentImpl componentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.componentImpl = componentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        @Override
        public ViewModelEntryComponent build() {
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
            // A new view model component on every build(). Its providers are not memoized, so view
            // models never come from an earlier component.
            return new AppComponent.ViewModelComponentImpl(this.componentImpl, this.activityRetainedComponentImpl, this.savedStateHandle, this.viewModelLifecycle);
        }

        @Override
        public AppComponent.ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public AppComponent.ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }
    }

    /**
     * Holds the view until build(). The resulting component keeps this fragment component and its
     * parents as references.
     */
    private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
        private View view;
        private final AppComponent.AppComponentImpl componentImpl;
        private final AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final AppComponent.ActivityComponentImpl activityComponentImpl;
        private final AppComponent.FragmentComponentImpl fragmentComponentImpl;

        private ViewWithFragmentComponentBuilderImpl(AppComponent.AppComponentImpl componentImpl, AppComponent.ActivityRetainedComponentImpl activityRetainedComponentImpl, AppComponent.ActivityComponentImpl activityComponentImpl, AppComponent.FragmentComponentImpl fragmentComponentImpl) {
            this.componentImpl = componentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
            this.fragmentComponentImpl = fragmentComponentImpl;
        }

        @Override
        public ViewWithFragmentEntryComponent build() {
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new AppComponent.ViewWithFragmentComponentImpl(this.componentImpl, this.activityRetainedComponentImpl, this.activityComponentImpl, this.fragmentComponentImpl, this.view);
        }

        @Override
        public AppComponent.ViewWithFragmentComponentBuilderImpl view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Holds the service until build(). service() rejects null, and build() rejects a builder whose
     * service was never set.
     */
    private static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        private Service service;
        private final AppComponent.AppComponentImpl componentImpl;

        private ServiceComponentBuilderImpl(AppComponent.AppComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public ServiceEntryComponent build() {
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new AppComponent.ServiceComponentImpl(this.componentImpl, this.service);
        }

        @Override
        public AppComponent.ServiceComponentBuilderImpl service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }
    }

    /**
     * Holds the saved state handle holder until build(). Each build() creates a new retained
     * component with its own lifecycle provider.
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final AppComponent.AppComponentImpl componentImpl;

        private ActivityRetainedComponentBuilderImpl(AppComponent.AppComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public ActivityRetainedEntryComponent build() {
            Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
            return new AppComponent.ActivityRetainedComponentImpl(this.componentImpl, this.savedStateHandleHolder);
        }

        @Override
        public AppComponent.ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }
    }
}
