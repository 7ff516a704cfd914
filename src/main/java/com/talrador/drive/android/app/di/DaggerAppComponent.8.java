package com.talrador.drive.android.app.di;

import android.app.Application;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.notification.TalradorNotificationActionReceiver;
import com.talrador.drive.android.app.data.remote.service.WebService;
import com.talrador.drive.android.app.debug.DebugContract;
import com.talrador.drive.android.app.debug.DebugFragment;
import com.talrador.drive.android.app.debug.DebugFragment_MembersInjector;
import com.talrador.drive.android.app.debug.DebugModule_DebugFragment;
import com.talrador.drive.android.app.debug.DebugModule_FacialVerificationResultFragment;
import com.talrador.drive.android.app.debug.DebugModule_IDVHelperFragment;
import com.talrador.drive.android.app.debug.DebugModule_VerifyIdBottomSheetFragment;
import com.talrador.drive.android.app.debug.DebugPresenter_Factory;
import com.talrador.drive.android.app.home.HomeActivity;
import com.talrador.drive.android.app.login.EnvFragment;
import com.talrador.drive.android.app.login.EnvFragment_MembersInjector;
import com.talrador.drive.android.app.login.LoginActivity;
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
import com.talrador.drive.android.app.permission.PermissionFragment;
import com.talrador.drive.android.app.service.ActiveTrackingService;
import com.talrador.drive.android.app.service.BlockGeofenceBroadcastReceiver;
import com.talrador.drive.android.app.service.FcmListenerService;
import com.talrador.drive.android.app.service.LocationService;
import com.talrador.drive.android.app.splash.SplashActivity;
import com.talrador.drive.android.app.views.FacialVerificationResultFragment;
import com.talrador.drive.android.app.views.FacialVerificationResultFragment_MembersInjector;
import com.talrador.drive.android.app.views.IDVHelperFragment;
import com.talrador.drive.android.app.views.IDVHelperFragment_MembersInjector;
import com.talrador.drive.android.app.views.PleaseWaitDialog;
import com.talrador.drive.android.app.views.VerifyIdBottomSheetFragment;
import com.talrador.drive.android.app.views.VerifyIdBottomSheetFragment_MembersInjector;
import com.talrador.drive.android.app.webview.WebViewContract;
import com.talrador.drive.android.app.webview.WebViewFragment;
import com.talrador.drive.android.app.webview.WebViewFragment_MembersInjector;
import com.talrador.drive.android.app.webview.WebViewModule_WebviewFragment;
import com.talrador.drive.android.app.webview.WebViewPresenter_Factory;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root injector for the app. It holds one Provider per app-wide binding. The nested subcomponents
 * reach these through DaggerAppComponent.this and the static get...Provider accessors, so every
 * subcomponent draws from the same root providers.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider loginActivitySubcomponentFactoryProvider;

  private Provider splashActivitySubcomponentFactoryProvider;

  private Provider homeActivitySubcomponentFactoryProvider;

  private Provider locationServiceSubcomponentFactoryProvider;

  private Provider fcmListenerServiceSubcomponentFactoryProvider;

  private Provider talradorNotificationActionReceiverSubcomponentFactoryProvider;

  private Provider activeTrackingServiceSubcomponentFactoryProvider;

  private Provider blockGeofenceBroadcastReceiverSubcomponentFactoryProvider;

  private Provider contextProvider;

  private Provider sharedPreferencesProvider;

  private Provider talradorDatabaseProvider;

  private Provider webServiceProvider;

  private Provider preferenceStoreProvider;

  private Provider notificationPreferenceStoreProvider;

  private Provider talradorRoomRepositoryProvider;

  private Provider profileStoreProvider;

  private Provider locationStoreProvider;

  private Provider applicationProvider;

  private Provider analyticsManagerProvider;

  private Provider okHttpClientProvider;

  /**
   * Kept for the component's whole life. This is the Application the component was built with.
   */
  private final Application application;

  /**
   * Builds the injector for a receiver instance. A null instance fails right here with a
   * NullPointerException, before any subcomponent object exists.
   */
  private final class BlockGeofenceBroadcastReceiverSubcomponentFactory
      implements ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent.Factory {
    @Override
    public ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent create(
        BlockGeofenceBroadcastReceiver blockGeofenceBroadcastReceiver) {
      // Rejects null up front, so a bad call fails at creation and not later during field
      // injection.
      Preconditions.checkNotNull(blockGeofenceBroadcastReceiver);
      return new BlockGeofenceBroadcastReceiverSubcomponentImpl(blockGeofenceBroadcastReceiver);
    }
  }

  /**
   * Same contract as the other factories: a non-null instance in, a fresh subcomponent out on
   * every call. Nothing is cached between calls.
   */
  private final class ActiveTrackingServiceSubcomponentFactory
      implements ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent create(
        ActiveTrackingService activeTrackingService) {
      Preconditions.checkNotNull(activeTrackingService);
      return new ActiveTrackingServiceSubcomponentImpl(activeTrackingService);
    }
  }

  private final class TalradorNotificationActionReceiverSubcomponentFactory
      implements ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease.TalradorNotificationActionReceiverSubcomponent.Factory {
    @Override
    public ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease.TalradorNotificationActionReceiverSubcomponent create(
        TalradorNotificationActionReceiver talradorNotificationActionReceiver) {
      Preconditions.checkNotNull(talradorNotificationActionReceiver);
      return new TalradorNotificationActionReceiverSubcomponentImpl(talradorNotificationActionReceiver);
    }
  }

  private final class FcmListenerServiceSubcomponentFactory
      implements ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent create(
        FcmListenerService fcmListenerService) {
      Preconditions.checkNotNull(fcmListenerService);
      return new FcmListenerServiceSubcomponentImpl(fcmListenerService);
    }
  }

  private final class LocationServiceSubcomponentFactory
      implements ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent create(
        LocationService locationService) {
      Preconditions.checkNotNull(locationService);
      return new LocationServiceSubcomponentImpl(locationService);
    }
  }

  /**
   * Each call gives a new activity subcomponent. State scoped to that subcomponent is therefore
   * never shared between two created instances.
   */
  private final class HomeActivitySubcomponentFactory
      implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent create(
        HomeActivity homeActivity) {
      Preconditions.checkNotNull(homeActivity);
      return new HomeActivitySubcomponentImpl(homeActivity);
    }
  }

  /**
   * Injector for LoginActivity and the fragments and dialogs it hosts. The presenters created in
   * initialize are memoized per instance of this class. Every fragment injected through it
   * therefore shares one LoginPresenter, one WebViewPresenter and one DebugPresenter.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivityBindingModule_LoginActivity$app_rlsRelease.LoginActivitySubcomponent {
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

    private Provider loginPresenterFactoryProvider;

    private Provider loginPresenterProvider;

    private Provider webViewPresenterFactoryProvider;

    private Provider webViewPresenterProvider;

    private Provider debugPresenterFactoryProvider;

    private Provider debugPresenterProvider;

    /**
     * Unlike its siblings, this factory's subcomponent is not declared in this nested group. It
     * follows the same null check and new-instance rule.
     */
    private final class PleaseWaitDialogSubcomponentFactory
        implements LoginModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent.Factory {
      @Override
      public LoginModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent create(
          PleaseWaitDialog pleaseWaitDialog) {
        Preconditions.checkNotNull(pleaseWaitDialog);
        return new PleaseWaitDialogSubcomponentImpl(pleaseWaitDialog);
      }
    }

    private final class EnvFragmentSubcomponentImpl
        implements LoginModule_EnvFragment.EnvFragmentSubcomponent {
      /**
       * The instance is not stored. The dagger.android flow passes the same object again to
       * inject().
       */
      private EnvFragmentSubcomponentImpl(EnvFragment instance) {}

      /**
       * Sets only the preference store and the Room repository. No android injector is assigned to
       * this type here. Each value comes from a fresh get() on the root provider at injection
       * time.
       */
      private EnvFragment injectEnvFragment(EnvFragment instance) {
        EnvFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.getPreferenceStoreProvider(DaggerAppComponent.this).get());
        EnvFragment_MembersInjector.injectTalradorRoomRepository(
            instance,
            (TalradorRoomRepository) DaggerAppComponent.getTalradorRoomRepositoryProvider(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(EnvFragment envFragment) {
        injectEnvFragment(envFragment);
      }
    }

    /**
     * Lets nested subcomponents read the memoized presenter provider without holding a field of
     * their own.
     */
    static Provider getWebViewPresenterProvider(LoginActivitySubcomponentImpl subcomponent) {
      return subcomponent.webViewPresenterProvider;
    }

    /**
     * Lets nested fragment subcomponents hand their instance the same kind of dispatcher the
     * activity gets.
     */
    static DispatchingAndroidInjector getDispatchingAndroidInjector(
        LoginActivitySubcomponentImpl subcomponent) {
      return subcomponent.dispatchingAndroidInjector();
    }

    /**
     * Builds a new dispatcher on every call. The map holds Providers, not factories, so a
     * fragment's subcomponent factory is only created when that fragment type is actually
     * injected. The empty second map means there are no bindings keyed by class-name strings.
     */
    private DispatchingAndroidInjector dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    // Injector factories for every type this subcomponent can inject.
    private Map mapOfClassOfAndProviderOfFactoryOf() {
      // The expected size of 20 matches the entries below: 8 app-level activities, services and
      // receivers inherited from the root, plus 12 fragment and dialog types. Adding or removing a
      // type should keep this count in step. A type missing from this map cannot be dispatched
      // through this injector; dagger.android rejects it with an IllegalArgumentException.
      return MapBuilder.newMapBuilder(20)
          .put(
              LoginActivity.class,
              DaggerAppComponent.getLoginActivitySubcomponentFactoryProvider(DaggerAppComponent.this))
          .put(
              SplashActivity.class,
              DaggerAppComponent.getSplashActivitySubcomponentFactoryProvider(DaggerAppComponent.this))
          .put(
              HomeActivity.class,
              DaggerAppComponent.getHomeActivitySubcomponentFactoryProvider(DaggerAppComponent.this))
          .put(
              LocationService.class,
              DaggerAppComponent.getLocationServiceSubcomponentFactoryProvider(DaggerAppComponent.this))
          .put(
              FcmListenerService.class,
              DaggerAppComponent.getFcmListenerServiceSubcomponentFactoryProvider(DaggerAppComponent.this))
          .put(
              TalradorNotificationActionReceiver.class,
              DaggerAppComponent.getTalradorNotificationActionReceiverSubcomponentFactoryProvider(
                  DaggerAppComponent.this))
          .put(
              ActiveTrackingService.class,
              DaggerAppComponent.getActiveTrackingServiceSubcomponentFactoryProvider(
                  DaggerAppComponent.this))
          .put(
              BlockGeofenceBroadcastReceiver.class,
              DaggerAppComponent.getBlockGeofenceBroadcastReceiverSubcomponentFactoryProvider(
                  DaggerAppComponent.this))
          .put(LoginFragment.class, loginFragmentSubcomponentFactoryProvider)
          .put(SignedOutFragment.class, signedOutFragmentSubcomponentFactoryProvider)
          .put(SignUpFragment.class, signUpFragmentSubcomponentFactoryProvider)
          .put(EnvFragment.class, envFragmentSubcomponentFactoryProvider)
          .put(MfaFragment.class, mfaFragmentSubcomponentFactoryProvider)
          .put(PleaseWaitDialog.class, pleaseWaitDialogSubcomponentFactoryProvider)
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
     * Must run before any inject() call. The map builder reads the fields assigned here at call
     * time, and the fragment injectors read the presenter providers. Until then both would see
     * null.
     */
    private void initialize(LoginActivity loginActivityParam) {
      // Each get() returns a new factory object. No factory is shared between two fragment
      // injections.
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

      // DoubleCheck memoizes the first presenter built, thread-safely, and returns that same
      // object on every later get() for this subcomponent. The unscoped factory is also kept in
      // loginPresenterFactoryProvider, but the activity receives the scoped one.
      this.loginPresenterProvider =
          DoubleCheck.provider(
              this.loginPresenterFactoryProvider =
                  LoginPresenter_Factory.create(
                      DaggerAppComponent.getWebServiceProvider(DaggerAppComponent.this),
                      DaggerAppComponent.getPreferenceStoreProvider(DaggerAppComponent.this),
                      DaggerAppComponent.getTalradorRoomRepositoryProvider(DaggerAppComponent.this),
                      DaggerAppComponent.getNotificationPreferenceStoreProvider(DaggerAppComponent.this),
                      DaggerAppComponent.getApplicationProvider(DaggerAppComponent.this)));

      // The WebViewFragment injector below uses this one scoped presenter. Every WebViewFragment
      // injected under one LoginActivity therefore gets the same WebViewPresenter.
      this.webViewPresenterProvider =
          DoubleCheck.provider(
              this.webViewPresenterFactoryProvider =
                  WebViewPresenter_Factory.create(
                      DaggerAppComponent.getWebServiceProvider(DaggerAppComponent.this),
                      DaggerAppComponent.getProfileStoreProvider(DaggerAppComponent.this),
                      DaggerAppComponent.getPreferenceStoreProvider(DaggerAppComponent.this)));

      // Built from the web service alone. It is scoped the same way as the two presenters above.
      this.debugPresenterProvider =
          DoubleCheck.provider(
              this.debugPresenterFactoryProvider =
                  DebugPresenter_Factory.create(
                      DaggerAppComponent.getWebServiceProvider(DaggerAppComponent.this)));
    }

    /**
     * The android injector is set first, so the activity can dispatch injection to its fragments.
     * Repeated injection of the same activity receives the same memoized LoginPresenter. The
     * store, analytics and web service values each come from a new get() on the root providers.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjector());
      LoginActivity_MembersInjector.injectLoginPresenter(
          instance, (LoginContract.Presenter) loginPresenterProvider.get());
      LoginActivity_MembersInjector.injectPreferenceStore(
          instance,
          (PreferenceStore) DaggerAppComponent.getPreferenceStoreProvider(DaggerAppComponent.this).get());
      LoginActivity_MembersInjector.injectAnalyticsManager(
          instance,
          (AnalyticsManager) DaggerAppComponent.getAnalyticsManagerProvider(DaggerAppComponent.this).get());
      LoginActivity_MembersInjector.injectWebService(
          instance,
          (WebService) DaggerAppComponent.getWebServiceProvider(DaggerAppComponent.this).get());
      return instance;
    }

    /**
     * Entry point used by dagger.android; returns nothing, the work is done in
     * injectLoginActivity.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    /**
     * Injector for one FacialVerificationResultFragment. It draws its dependencies from both this
     * activity subcomponent and the root.
     */
    private final class FacialVerificationResultFragmentSubcomponentImpl
        implements DebugModule_FacialVerificationResultFragment
            .FacialVerificationResultFragmentSubcomponent {
      private FacialVerificationResultFragmentSubcomponentImpl(
          FacialVerificationResultFragment instance) {}

      private FacialVerificationResultFragment injectFacialVerificationResultFragment(
          FacialVerificationResultFragment instance) {
        // The fragment gets a dispatcher with the same map as its activity. Its own child
        // fragments can therefore be injected through it.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            LoginActivitySubcomponentImpl.getDispatchingAndroidInjector(LoginActivitySubcomponentImpl.this));
        FacialVerificationResultFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.getPreferenceStoreProvider(DaggerAppComponent.this).get());
        FacialVerificationResultFragment_MembersInjector.injectTalradorRoomRepository(
            instance,
            (TalradorRoomRepository) DaggerAppComponent.getTalradorRoomRepositoryProvider(DaggerAppComponent.this).get());
        FacialVerificationResultFragment_MembersInjector.injectWebService(
            instance,
            (WebService) DaggerAppComponent.getWebServiceProvider(DaggerAppComponent.this).get());
        FacialVerificationResultFragment_MembersInjector.injectAnalyticsManager(
            instance,
            (AnalyticsManager) DaggerAppComponent.getAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(FacialVerificationResultFragment facialVerificationResultFragment) {
        injectFacialVerificationResultFragment(facialVerificationResultFragment);
      }
    }

    private final class FacialVerificationResultFragmentSubcomponentFactory
        implements DebugModule_FacialVerificationResultFragment
            .FacialVerificationResultFragmentSubcomponent.Factory {
      @Override
      public DebugModule_FacialVerificationResultFragment.FacialVerificationResultFragmentSubcomponent create(
          FacialVerificationResultFragment facialVerificationResultFragment) {
        // Null is rejected before a subcomponent is built.
        Preconditions.checkNotNull(facialVerificationResultFragment);
        return new FacialVerificationResultFragmentSubcomponentImpl(
            facialVerificationResultFragment);
      }
    }

    private final class VerifyIdBottomSheetFragmentSubcomponentImpl
        implements DebugModule_VerifyIdBottomSheetFragment
            .VerifyIdBottomSheetFragmentSubcomponent {
      private VerifyIdBottomSheetFragmentSubcomponentImpl(VerifyIdBottomSheetFragment instance) {}

      /**
       * Sets only the preference store, analytics manager, profile store and web service. No
       * android injector is assigned to this type here.
       */
      private VerifyIdBottomSheetFragment injectVerifyIdBottomSheetFragment(
          VerifyIdBottomSheetFragment instance) {
        VerifyIdBottomSheetFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.getPreferenceStoreProvider(DaggerAppComponent.this).get());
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
      public void inject(VerifyIdBottomSheetFragment verifyIdBottomSheetFragment) {
        injectVerifyIdBottomSheetFragment(verifyIdBottomSheetFragment);
      }
    }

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

    private final class IDVHelperFragmentSubcomponentImpl
        implements DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent {
      private IDVHelperFragmentSubcomponentImpl(IDVHelperFragment instance) {}

      /**
       * The injector is set first, then the preference store, web service and analytics manager.
       */
      private IDVHelperFragment injectIDVHelperFragment(IDVHelperFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            LoginActivitySubcomponentImpl.getDispatchingAndroidInjector(LoginActivitySubcomponentImpl.this));
        IDVHelperFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.getPreferenceStoreProvider(DaggerAppComponent.this).get());
        IDVHelperFragment_MembersInjector.injectWebService(
            instance,
            (WebService) DaggerAppComponent.getWebServiceProvider(DaggerAppComponent.this).get());
        IDVHelperFragment_MembersInjector.injectAnalyticsManager(
            instance,
            (AnalyticsManager) DaggerAppComponent.getAnalyticsManagerProvider(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(IDVHelperFragment iDVHelperFragment) {
        injectIDVHelperFragment(iDVHelperFragment);
      }
    }

    private final class IDVHelperFragmentSubcomponentFactory
        implements DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent.Factory {
      @Override
      public DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent create(
          IDVHelperFragment iDVHelperFragment) {
        Preconditions.checkNotNull(iDVHelperFragment);
        return new IDVHelperFragmentSubcomponentImpl(iDVHelperFragment);
      }
    }

    private final class DebugFragmentSubcomponentImpl
        implements DebugModule_DebugFragment.DebugFragmentSubcomponent {
      private DebugFragmentSubcomponentImpl(DebugFragment instance) {}

      /**
       * The presenter comes from this activity subcomponent's memoized provider. Two
       * DebugFragments under the same LoginActivity therefore share one DebugPresenter.
       */
      private DebugFragment injectDebugFragment(DebugFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            LoginActivitySubcomponentImpl.getDispatchingAndroidInjector(LoginActivitySubcomponentImpl.this));
        DebugFragment_MembersInjector.injectPresenter(
            instance,
            (DebugContract.Presenter)
                LoginActivitySubcomponentImpl.getDebugPresenterProvider(LoginActivitySubcomponentImpl.this).get());
        DebugFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.getPreferenceStoreProvider(DaggerAppComponent.this).get());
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

      @Override
      public void inject(DebugFragment debugFragment) {
        injectDebugFragment(debugFragment);
      }
    }

    private final class DebugFragmentSubcomponentFactory
        implements DebugModule_DebugFragment.DebugFragmentSubcomponent.Factory {
      @Override
      public DebugModule_DebugFragment.DebugFragmentSubcomponent create(
          DebugFragment debugFragment) {
        Preconditions.checkNotNull(debugFragment);
        return new DebugFragmentSubcomponentImpl(debugFragment);
      }
    }

    private final class WebViewFragmentSubcomponentImpl
        implements WebViewModule_WebviewFragment.WebViewFragmentSubcomponent {
      private WebViewFragmentSubcomponentImpl(WebViewFragment instance) {}

      /**
       * Gets the most fields of any fragment here: the scoped WebViewPresenter, plus analytics,
       * preferences, the Room repository, profile and location stores from the root.
       */
      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            LoginActivitySubcomponentImpl.getDispatchingAndroidInjector(LoginActivitySubcomponentImpl.this));
        // This is the memoized presenter, not a new one per fragment. Its state lives as long as
        // this LoginActivity subcomponent.
        WebViewFragment_MembersInjector.injectPresenter(
            instance,
            (WebViewContract.Presenter)
                LoginActivitySubcomponentImpl.getWebViewPresenterProvider(LoginActivitySubcomponentImpl.this).get());
        WebViewFragment_MembersInjector.injectAnalyticsManager(
            instance,
            (AnalyticsManager) DaggerAppComponent.getAnalyticsManagerProvider(DaggerAppComponent.this).get());
        WebViewFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.getPreferenceStoreProvider(DaggerAppComponent.this).get());
        WebViewFragment_MembersInjector.injectTalradorRoomRepository(
            instance,
            (TalradorRoomRepository) DaggerAppComponent.getTalradorRoomRepositoryProvider(DaggerAppComponent.this).get());
        WebViewFragment_MembersInjector.injectProfileStore(
            instance,
            (ProfileStore) DaggerAppComponent.getProfileStoreProvider(DaggerAppComponent.this).get());
        WebViewFragment_MembersInjector.injectLocationStore(
            instance,
            (LocationStore) DaggerAppComponent.getLocationStoreProvider(DaggerAppComponent.this).get());
        return instance;
      }

      @Override
      public void inject(WebViewFragment webViewFragment) {
        injectWebViewFragment(webViewFragment);
      }
    }

    private final class WebViewFragmentSubcomponentFactory
        implements WebViewModule_WebviewFragment.WebViewFragmentSubcomponent.Factory {
      @Override
      public WebViewModule_WebviewFragment.WebViewFragmentSubcomponent create(
          WebViewFragment webViewFragment) {
        Preconditions.checkNotNull(webViewFragment);
        return new WebViewFragmentSubcomponentImpl(webViewFragment);
      }
    }

    private final class PermissionFragmentSubcomponentImpl
        implements LoginModule_PermissionFragment.PermissionFragmentSubcomponent {
      private PermissionFragmentSubcomponentImpl(PermissionFragment instance) {}

      /**
       * Only the android injector is set. This type takes no other fields from this subcomponent.
       */
      private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            LoginActivitySubcomponentImpl.getDispatchingAndroidInjector(LoginActivitySubcomponentImpl.this));
        return instance;
      }

      @Override
      public void inject(PermissionFragment permissionFragment) {
        injectPermissionFragment(permissionFragment);
      }
    }
  }
}
