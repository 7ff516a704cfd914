package com.talrador.drive.android.app.di;

import android.app.Application;

import com.apollographql.apollo3.ApolloClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.RouteStore;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager_MembersInjector;
import com.talrador.drive.android.app.data.remote.service.SchedulingWebService;
import com.talrador.drive.android.app.data.remote.service.TrackingWebService;
import com.talrador.drive.android.app.data.remote.service.WebService;
import com.talrador.drive.android.app.debug.DebugContract;
import com.talrador.drive.android.app.debug.DebugFragment;
import com.talrador.drive.android.app.debug.DebugFragment_MembersInjector;
import com.talrador.drive.android.app.debug.DebugModule_DebugFragment;
import com.talrador.drive.android.app.debug.DebugModule_FacialVerificationResultFragment;
import com.talrador.drive.android.app.debug.DebugModule_IDVHelperFragment;
import com.talrador.drive.android.app.debug.DebugModule_VerifyIdBottomSheetFragment;
import com.talrador.drive.android.app.home.HomeActivity;
import com.talrador.drive.android.app.home.HomeActivity_MembersInjector;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.home.HomeFragment;
import com.talrador.drive.android.app.home.HomeFragment_MembersInjector;
import com.talrador.drive.android.app.home.HomePresenter;
import com.talrador.drive.android.app.home.HomePresenter_MembersInjector;
import com.talrador.drive.android.app.login.LoginActivity;
import com.talrador.drive.android.app.menu.MenuModule_AboutDialog;
import com.talrador.drive.android.app.service.ActiveTrackingService;
import com.talrador.drive.android.app.service.BlockGeofenceBroadcastReceiver;
import com.talrador.drive.android.app.service.FcmListenerService;
import com.talrador.drive.android.app.service.LocationService;
import com.talrador.drive.android.app.views.AboutDialog;
import com.talrador.drive.android.app.views.FacialVerificationResultFragment;
import com.talrador.drive.android.app.views.FacialVerificationResultFragment_MembersInjector;
import com.talrador.drive.android.app.views.IDVHelperFragment;
import com.talrador.drive.android.app.views.IDVHelperFragment_MembersInjector;
import com.talrador.drive.android.app.views.VerifyIdBottomSheetFragment;
import com.talrador.drive.android.app.views.VerifyIdBottomSheetFragment_MembersInjector;
import com.talrador.drive.android.app.webview.WebViewContract;
import com.talrador.drive.android.app.webview.WebViewFragment;
import com.talrador.drive.android.app.webview.WebViewFragment_MembersInjector;
import com.talrador.drive.android.app.webview.WebViewModule_WebviewFragment;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Generated Dagger component: the factories and subcomponents that inject activities,
// fragments, dialogs and services.
public final class DaggerAppComponent implements AppComponent {
    /**
     * Providers are held as raw types, so every get() result is cast at the call site. If a
     * binding's type changes, the matching cast must change too, or injection fails with a
     * ClassCastException at run time rather than at compile time.
     */
    private Provider applicationProvider;
    private Provider okHttpClientProvider;
    private Provider gsonProvider;
    private Provider analyticsManagerProvider;
    private Provider apolloClientProvider;
    private Provider fusedLocationClientProvider;
    private Provider locationStoreProvider;
    private Provider notificationPreferenceStoreProvider;
    private Provider profileStoreProvider;
    private Provider talradorRoomRepositoryProvider;
    private Provider schedulingWebServiceProvider;
    private Provider sharedPreferencesProvider;
    private Provider trackingWebServiceProvider;
    private Provider webServiceProvider;
    /**
     * The Application instance this component was built for.
     */
    private final Application application;

    /**
     * These factories are inner classes rather than static ones. Each subcomponent they create
     * reaches the outer component's providers through DaggerAppComponent.this.
     */
    private final class BlockGeofenceReceiverFactory
            implements ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent.Factory {
        @Override
        public ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent
                create(BlockGeofenceBroadcastReceiver receiver) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a subcomponent is
            // never built for a missing receiver.
            Preconditions.checkNotNull(receiver);
            return new BlockGeofenceBroadcastReceiverComponent(receiver);
        }
    }

    private final class ActiveTrackingServiceFactory
            implements ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent.Factory {
        @Override
        public ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent
                create(ActiveTrackingService service) {
            // A null service fails here with NullPointerException, before any subcomponent exists.
            Preconditions.checkNotNull(service);
            return new ActiveTrackingServiceComponent(service);
        }
    }

    private final class FcmListenerServiceFactory
            implements ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent.Factory {
        @Override
        public ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent
                create(FcmListenerService service) {
            Preconditions.checkNotNull(service);
            return new FcmListenerServiceComponent(service);
        }
    }

    private final class LocationServiceFactory
            implements ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent.Factory {
        @Override
        public ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent
                create(LocationService service) {
            Preconditions.checkNotNull(service);
            return new LocationServiceComponent(service);
        }
    }

    /**
     * HomeActivity gets its own subcomponent. The fragments and dialogs it hosts are injected
     * through factories nested inside that subcomponent.
     */
    private final class HomeActivityFactory
            implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent.Factory {
        @Override
        public ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent create(
                HomeActivity activity) {
            Preconditions.checkNotNull(activity);
            return new HomeActivitySubcomponentImpl(activity);
        }
    }

    /**
     * A null activity is rejected by the check below, before LoginActivitySubcomponentImpl is
     * constructed.
     */
    private final class LoginActivityFactory
            implements ActivityBindingModule_LoginActivity$app_rlsRelease.LoginActivitySubcomponent.Factory {
        @Override
        public ActivityBindingModule_LoginActivity$app_rlsRelease.LoginActivitySubcomponent create(LoginActivity activity) {
            Preconditions.checkNotNull(activity);
            return new LoginActivitySubcomponentImpl(activity);
        }
    }

    // Injects HomeActivity and the fragments and dialogs it hosts.
    private final class HomeActivitySubcomponentImpl
            implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent {
        /**
         * These providers are per activity subcomponent. Any sharing they give lasts only as long
         * as one HomeActivitySubcomponentImpl.
         */
        private Provider aboutDialogFactoryProvider;
        private Provider debugFragmentFactoryProvider;
        private Provider homePresenterProvider;
        private Provider facialVerificationResultFragmentFactoryProvider;
        private Provider idvHelperFragmentFactoryProvider;
        private Provider debugFragmentPresenterProvider;
        private Provider verifyIdBottomSheetFragmentFactoryProvider;
        private Provider webViewFragmentFactoryProvider;
        private Provider webViewPresenterProvider;
        private Provider homeFragmentFactoryProvider;
        private Provider homeActivityProvider;
        private Provider homePresenterImplProvider;
        private Provider debugPresenterImplProvider;
        private Provider webViewPresenterImplProvider;
        private Provider homeFragmentProvider;
        private Provider debugFragmentProvider;
        private Provider talradorNotificationManagerProvider;

        /**
         * Member injection for a DebugFragment held by the activity. The activity-level injector
         * is set first, then presenter, stores, web service and analytics.
         */
        private DebugFragment injectDebugFragment(DebugFragment instance) {
            // This sets the injector the dialog uses for anything injected beneath it, so it is
            // set before the other members.
            DaggerDialogFragment_MembersInjector.injectAndroidInjector(
                    instance, dispatchingInjector());
            // The presenter comes from this subcomponent's debug fragment presenter provider.
            // Whether repeated injections share one presenter depends on that provider's scope.
            DebugFragment_MembersInjector.injectPresenter(
                    instance, (DebugContract.Presenter) debugFragmentPresenterProvider.get());
            DebugFragment_MembersInjector.injectPreferenceStore(
                    instance,
                    (PreferenceStore) DaggerAppComponent.getSharedPreferencesProvider(DaggerAppComponent.this).get());
            DebugFragment_MembersInjector.injectTalradorRoomRepository(
                    instance,
                    (TalradorRoomRepository) DaggerAppComponent.getTalradorRoomRepositoryProvider(DaggerAppComponent.this).get());
            DebugFragment_MembersInjector.injectWebService(
                    instance,
                    (WebService) DaggerAppComponent.getWebServiceProvider(DaggerAppComponent.this).get());
            DebugFragment_MembersInjector.injectProfileStore(
                    instance,
                    (ProfileStore) DaggerAppComponent.getProfileStoreProvider(DaggerAppComponent.this).get());
            DebugFragment_MembersInjector.injectAnalyticsManager(
                    instance,
                    (AnalyticsManager) DaggerAppComponent.getAnalyticsManagerProvider(DaggerAppComponent.this).get());
            return instance;
        }

        /**
         * The activity's presenter, its two fragments and the shared stores are all set before the
         * activity uses them.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
                    instance, dispatchingInjector());
            // HomeActivity and HomeFragment both draw their HomeContract.Presenter from
            // homePresenterProvider. They hold the same instance only if that provider is scoped.
            HomeActivity_MembersInjector.injectHomePresenter(
                    instance, (HomeContract.Presenter) homePresenterProvider.get());
            // The fragments come from this subcomponent's own methods and are assigned to the
            // activity here, rather than being looked up afterwards.
            HomeActivity_MembersInjector.injectHomeFragment(instance, homeFragment());
            HomeActivity_MembersInjector.injectDebugFragment(instance, debugFragment());
            HomeActivity_MembersInjector.injectPreferenceStore(
                    instance,
                    (PreferenceStore) DaggerAppComponent.getSharedPreferencesProvider(DaggerAppComponent.this).get());
            HomeActivity_MembersInjector.injectTalradorRoomRepository(
                    instance,
                    (TalradorRoomRepository) DaggerAppComponent.getTalradorRoomRepositoryProvider(DaggerAppComponent.this).get());
            HomeActivity_MembersInjector.injectNotificationPreferenceStore(
                    instance,
                    (NotificationPreferenceStore)
                            DaggerAppComponent.getNotificationPreferenceStoreProvider(DaggerAppComponent.this).get());
            HomeActivity_MembersInjector.injectRouteStore(
                    instance,
                    (RouteStore) DaggerAppComponent.getRouteStoreProvider(DaggerAppComponent.this).get());
            HomeActivity_MembersInjector.injectProfileStore(
                    instance,
                    (ProfileStore) DaggerAppComponent.getProfileStoreProvider(DaggerAppComponent.this).get());
            HomeActivity_MembersInjector.injectWebService(
                    instance,
                    (WebService) DaggerAppComponent.getWebServiceProvider(DaggerAppComponent.this).get());
            HomeActivity_MembersInjector.injectAnalyticsManager(
                    instance,
                    (AnalyticsManager) DaggerAppComponent.getAnalyticsManagerProvider(DaggerAppComponent.this).get());
            return instance;
        }

        /**
         * Fragment injection runs after the framework creates the fragment. The same store
         * providers as the activity are used, plus location store, notification manager and Apollo
         * client.
         */
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            // This is the fragment flavour of the injector setter, whereas the dialog fragments
            // below use the dialog flavour. The two must not be swapped.
            DaggerFragment_MembersInjector.injectAndroidInjector(
                    instance, dispatchingInjector());
            HomeFragment_MembersInjector.injectPresenter(
                    instance, (HomeContract.Presenter) homePresenterProvider.get());
            HomeFragment_MembersInjector.injectPreferenceStore(
                    instance,
                    (PreferenceStore) DaggerAppComponent.getSharedPreferencesProvider(DaggerAppComponent.this).get());
            HomeFragment_MembersInjector.injectTalradorRoomRepository(
                    instance,
                    (TalradorRoomRepository) DaggerAppComponent.getTalradorRoomRepositoryProvider(DaggerAppComponent.this).get());
            HomeFragment_MembersInjector.injectRouteStore(
                    instance,
                    (RouteStore) DaggerAppComponent.getRouteStoreProvider(DaggerAppComponent.this).get());
            HomeFragment_MembersInjector.injectLocationStore(
                    instance,
                    (LocationStore) DaggerAppComponent.getLocationStoreProvider(DaggerAppComponent.this).get());
            HomeFragment_MembersInjector.injectProfileStore(
                    instance,
                    (ProfileStore) DaggerAppComponent.getProfileStoreProvider(DaggerAppComponent.this).get());
            // The notification manager comes from a method of this subcomponent, not from a
            // component-level provider.
            HomeFragment_MembersInjector.injectTalradorNotificationManager(
                    instance, talradorNotificationManager());
            HomeFragment_MembersInjector.injectAnalyticsManager(
                    instance,
                    (AnalyticsManager) DaggerAppComponent.getAnalyticsManagerProvider(DaggerAppComponent.this).get());
            HomeFragment_MembersInjector.injectApolloClient(
                    instance,
                    (ApolloClient) DaggerAppComponent.getApolloClientProvider(DaggerAppComponent.this).get());
            return instance;
        }

        /**
         * HomePresenter is not an Android type, so it gets no AndroidInjector. Only its service,
         * location, store, notification and Apollo members are set.
         */
        private HomePresenter injectHomePresenter(HomePresenter instance) {
            HomePresenter_MembersInjector.injectWebService(
                    instance,
                    (WebService) DaggerAppComponent.getWebServiceProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectTrackingWebService(
                    instance,
                    (TrackingWebService) DaggerAppComponent.getTrackingWebServiceProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectSchedulingWebService(
                    instance,
                    (SchedulingWebService)
                            DaggerAppComponent.getSchedulingWebServiceProvider(DaggerAppComponent.this).get());
            // The fused location client comes from the application-level provider, so every
            // presenter sees the same binding.
            HomePresenter_MembersInjector.injectFusedLocationClient(
                    instance,
                    (FusedLocationProviderClient)
                            DaggerAppComponent.getFusedLocationClientProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectPreferenceStore(
                    instance,
                    (PreferenceStore) DaggerAppComponent.getSharedPreferencesProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectTalradorRoomRepository(
                    instance,
                    (TalradorRoomRepository) DaggerAppComponent.getTalradorRoomRepositoryProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectRouteStore(
                    instance,
                    (RouteStore) DaggerAppComponent.getRouteStoreProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectLocationStore(
                    instance,
                    (LocationStore) DaggerAppComponent.getLocationStoreProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectProfileStore(
                    instance,
                    (ProfileStore) DaggerAppComponent.getProfileStoreProvider(DaggerAppComponent.this).get());
            // This is the same helper HomeFragment uses, so both receive a notification manager
            // built by this subcomponent.
            HomePresenter_MembersInjector.injectTalradorNotificationManager(
                    instance, talradorNotificationManager());
            HomePresenter_MembersInjector.injectAnalyticsManager(
                    instance,
                    (AnalyticsManager) DaggerAppComponent.getAnalyticsManagerProvider(DaggerAppComponent.this).get());
            HomePresenter_MembersInjector.injectApolloClient(
                    instance,
                    (ApolloClient) DaggerAppComponent.getApolloClientProvider(DaggerAppComponent.this).get());
            return instance;
        }

        /**
         * Sets only the web service, route store and preference store. The caller owns the
         * instance and gets the same reference back.
         */
        private TalradorNotificationManager injectTalradorNotificationManager(
                TalradorNotificationManager instance) {
            TalradorNotificationManager_MembersInjector.injectWebService(
                    instance,
                    (WebService) DaggerAppComponent.getWebServiceProvider(DaggerAppComponent.this).get());
            TalradorNotificationManager_MembersInjector.injectRouteStore(
                    instance,
                    (RouteStore) DaggerAppComponent.getRouteStoreProvider(DaggerAppComponent.this).get());
            TalradorNotificationManager_MembersInjector.injectPreferenceStore(
                    instance,
                    (PreferenceStore) DaggerAppComponent.getSharedPreferencesProvider(DaggerAppComponent.this).get());
            return instance;
        }

        /**
         * Injection mutates the activity in place, so the returned reference is dropped.
         */
        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }

        /**
         * Each nested subcomponent belongs to one HomeActivitySubcomponentImpl. Any
         * activity-scoped binding it reads is that activity's, not another's.
         */
        private final class FacialVerificationResultFragmentSubcomponentImpl
                implements DebugModule_FacialVerificationResultFragment.FacialVerificationResultFragmentSubcomponent {
            /**
             * The fragment argument is not stored. It matters only when inject() is called with
             * it.
             */
            private FacialVerificationResultFragmentSubcomponentImpl(
                    FacialVerificationResultFragment fragment) {}

            private FacialVerificationResultFragment injectFacialVerificationResultFragment(
                    FacialVerificationResultFragment instance) {
                // The dialog is given the activity subcomponent's dispatching injector. Anything
                // it injects beneath it therefore resolves through the activity's bindings.
                DaggerDialogFragment_MembersInjector.injectAndroidInjector(
                        instance,
                        HomeActivitySubcomponentImpl.dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
                FacialVerificationResultFragment_MembersInjector.injectPreferenceStore(
                        instance,
                        (PreferenceStore) DaggerAppComponent.getSharedPreferencesProvider(DaggerAppComponent.this).get());
                FacialVerificationResultFragment_MembersInjector.injectTalradorRoomRepository(
                        instance,
                        (TalradorRoomRepository)
                                DaggerAppComponent.getTalradorRoomRepositoryProvider(DaggerAppComponent.this).get());
                FacialVerificationResultFragment_MembersInjector.injectWebService(
                        instance,
                        (WebService) DaggerAppComponent.getWebServiceProvider(DaggerAppComponent.this).get());
                FacialVerificationResultFragment_MembersInjector.injectAnalyticsManager(
                        instance,
                        (AnalyticsManager) DaggerAppComponent.getAnalyticsManagerProvider(DaggerAppComponent.this).get());
                return instance;
            }

            @Override
            public void inject(FacialVerificationResultFragment fragment) {
                injectFacialVerificationResultFragment(fragment);
            }
        }

        private final class FacialVerificationResultFragmentSubcomponentFactory
                implements DebugModule_FacialVerificationResultFragment
                        .FacialVerificationResultFragmentSubcomponent.Factory {
            @Override
            public DebugModule_FacialVerificationResultFragment
                            .FacialVerificationResultFragmentSubcomponent
                    create(FacialVerificationResultFragment fragment) {
                // A null fragment is rejected with NullPointerException before a subcomponent is
                // created.
                Preconditions.checkNotNull(fragment);
                return new FacialVerificationResultFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * This injector sets only the preference store, analytics, profile store and web service.
         * It sets no AndroidInjector on the bottom sheet.
         */
        private final class VerifyIdBottomSheetFragmentSubcomponentImpl
                implements DebugModule_VerifyIdBottomSheetFragment.VerifyIdBottomSheetFragmentSubcomponent {
            private VerifyIdBottomSheetFragmentSubcomponentImpl(VerifyIdBottomSheetFragment fragment) {}

            private VerifyIdBottomSheetFragment injectVerifyIdBottomSheetFragment(
                    VerifyIdBottomSheetFragment instance) {
                VerifyIdBottomSheetFragment_MembersInjector.injectPreferenceStore(
                        instance,
                        (PreferenceStore) DaggerAppComponent.getSharedPreferencesProvider(DaggerAppComponent.this).get());
                VerifyIdBottomSheetFragment_MembersInjector.injectAnalyticsManager(
                        instance,
                        (AnalyticsManager) DaggerAppComponent.getAnalyticsManagerProvider(DaggerAppComponent.this).get());
                VerifyIdBottomSheetFragment_MembersInjector.injectProfileStore(
                        instance,
                        (ProfileStore) DaggerAppComponent.getProfileStoreProvider(DaggerAppComponent.this).get());
                VerifyIdBottomSheetFragment_MembersInjector.injectWebService(
                        instance,
                        (WebService) DaggerAppComponent.getWebServiceProvider(DaggerAppComponent.this).get());
                return instance;
            }

            @Override
            public void inject(VerifyIdBottomSheetFragment fragment) {
                injectVerifyIdBottomSheetFragment(fragment);
            }
        }

        private final class VerifyIdBottomSheetFragmentSubcomponentFactory
                implements DebugModule_VerifyIdBottomSheetFragment
                        .VerifyIdBottomSheetFragmentSubcomponent.Factory {
            @Override
            public DebugModule_VerifyIdBottomSheetFragment.VerifyIdBottomSheetFragmentSubcomponent
                    create(VerifyIdBottomSheetFragment fragment) {
                // A null fragment fails here with NullPointerException.
                Preconditions.checkNotNull(fragment);
                return new VerifyIdBottomSheetFragmentSubcomponentImpl(fragment);
            }
        }

        private final class IdvHelperFragmentSubcomponentImpl
                implements DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent {
            private IdvHelperFragmentSubcomponentImpl(IDVHelperFragment fragment) {}

            /**
             * The IDV helper dialog gets the activity's injector first, then preference store, web
             * service and analytics.
             */
            private IDVHelperFragment injectIdvHelperFragment(IDVHelperFragment instance) {
                DaggerDialogFragment_MembersInjector.injectAndroidInjector(
                        instance,
                        HomeActivitySubcomponentImpl.dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
                IDVHelperFragment_MembersInjector.injectPreferenceStore(
                        instance,
                        (PreferenceStore) DaggerAppComponent.getSharedPreferencesProvider(DaggerAppComponent.this).get());
                IDVHelperFragment_MembersInjector.injectWebService(
                        instance,
                        (WebService) DaggerAppComponent.getWebServiceProvider(DaggerAppComponent.this).get());
                IDVHelperFragment_MembersInjector.injectAnalyticsManager(
                        instance,
                        (AnalyticsManager) DaggerAppComponent.getAnalyticsManagerProvider(DaggerAppComponent.this).get());
                return instance;
            }

            @Override
            public void inject(IDVHelperFragment fragment) {
                injectIdvHelperFragment(fragment);
            }
        }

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
         * DebugFragment can be injected two ways: through injectDebugFragment on the activity
         * subcomponent, or through this subcomponent via its factory. The two paths must set the
         * same members for the fragment to behave alike.
         */
        private final class DebugFragmentSubcomponentImpl
                implements DebugModule_DebugFragment.DebugFragmentSubcomponent {
            private DebugFragmentSubcomponentImpl(DebugFragment fragment) {}

            private DebugFragment injectDebugFragment(DebugFragment instance) {
                DaggerDialogFragment_MembersInjector.injectAndroidInjector(
                        instance,
                        HomeActivitySubcomponentImpl.dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
                // The presenter on this path comes through debugPresenterProviderOf, an accessor
                // on the activity subcomponent. Changing which provider backs either path changes
                // which presenter instance the fragment sees.
                DebugFragment_MembersInjector.injectPresenter(
                        instance,
                        (DebugContract.Presenter)
                                HomeActivitySubcomponentImpl.debugPresenterProviderOf(HomeActivitySubcomponentImpl.this).get());
                DebugFragment_MembersInjector.injectPreferenceStore(
                        instance,
                        (PreferenceStore) DaggerAppComponent.getSharedPreferencesProvider(DaggerAppComponent.this).get());
                DebugFragment_MembersInjector.injectTalradorRoomRepository(
                        instance,
                        (TalradorRoomRepository)
                                DaggerAppComponent.getTalradorRoomRepositoryProvider(DaggerAppComponent.this).get());
                DebugFragment_MembersInjector.injectWebService(
                        instance,
                        (WebService) DaggerAppComponent.getWebServiceProvider(DaggerAppComponent.this).get());
                DebugFragment_MembersInjector.injectProfileStore(
                        instance,
                        (ProfileStore) DaggerAppComponent.getProfileStoreProvider(DaggerAppComponent.this).get());
                DebugFragment_MembersInjector.injectAnalyticsManager(
                        instance,
                        (AnalyticsManager) DaggerAppComponent.getAnalyticsManagerProvider(DaggerAppComponent.this).get());
                return instance;
            }

            @Override
            public void inject(DebugFragment fragment) {
                injectDebugFragment(fragment);
            }
        }

        /**
         * A null fragment is rejected before the subcomponent is built.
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
         * The web view fragment takes its presenter from the activity subcomponent. Its lifetime
         * therefore follows that subcomponent's provider, not the fragment's.
         */
        private final class WebViewFragmentSubcomponentImpl
                implements WebViewModule_WebviewFragment.WebViewFragmentSubcomponent {
            private WebViewFragmentSubcomponentImpl(WebViewFragment fragment) {}

            private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
                // The activity's dispatching injector is passed here, as for the other dialogs.
                DaggerDialogFragment_MembersInjector.injectAndroidInjector(
                        instance,
                        HomeActivitySubcomponentImpl.dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
                // The presenter is fetched before the stores. Each get() is independent, so
                // reordering these calls changes nothing unless a provider has side effects.
                WebViewFragment_MembersInjector.injectPresenter(
                        instance,
                        (WebViewContract.Presenter)
                                HomeActivitySubcomponentImpl.webViewPresenterProviderOf(HomeActivitySubcomponentImpl.this).get());
                WebViewFragment_MembersInjector.injectAnalyticsManager(
                        instance,
                        (AnalyticsManager) DaggerAppComponent.getAnalyticsManagerProvider(DaggerAppComponent.this).get());
                WebViewFragment_MembersInjector.injectPreferenceStore(
                        instance,
                        (PreferenceStore) DaggerAppComponent.getSharedPreferencesProvider(DaggerAppComponent.this).get());
                WebViewFragment_MembersInjector.injectTalradorRoomRepository(
                        instance,
                        (TalradorRoomRepository)
                                DaggerAppComponent.getTalradorRoomRepositoryProvider(DaggerAppComponent.this).get());
                WebViewFragment_MembersInjector.injectProfileStore(
                        instance,
                        (ProfileStore) DaggerAppComponent.getProfileStoreProvider(DaggerAppComponent.this).get());
                WebViewFragment_MembersInjector.injectLocationStore(
                        instance,
                        (LocationStore) DaggerAppComponent.getLocationStoreProvider(DaggerAppComponent.this).get());
                return instance;
            }

            @Override
            public void inject(WebViewFragment fragment) {
                injectWebViewFragment(fragment);
            }
        }

        private final class WebViewFragmentSubcomponentFactory
                implements WebViewModule_WebviewFragment.WebViewFragmentSubcomponent.Factory {
            @Override
            public WebViewModule_WebviewFragment.WebViewFragmentSubcomponent create(
                    WebViewFragment fragment) {
                // A null fragment fails with NullPointerException.
                Preconditions.checkNotNull(fragment);
                return new WebViewFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * The About dialog receives only the AndroidInjector and has no other injected members.
         */
        private final class AboutDialogSubcomponentImpl
                implements MenuModule_AboutDialog.AboutDialogSubcomponent {
            private AboutDialogSubcomponentImpl(AboutDialog dialog) {}

            /**
             * Returns the same instance it was given, after setting the injector.
             */
            private AboutDialog injectAboutDialog(AboutDialog instance) {
                DaggerDialogFragment_MembersInjector.injectAndroidInjector(
                        instance,
                        HomeActivitySubcomponentImpl.dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
                return instance;
            }

            @Override
            public void inject(AboutDialog dialog) {
                injectAboutDialog(dialog);
            }
        }
    }
}
