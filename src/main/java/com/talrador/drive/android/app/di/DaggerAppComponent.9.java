package com.talrador.drive.android.app.di;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.notification.TalradorNotificationActionReceiver;
import com.talrador.drive.android.app.data.remote.service.TrackingWebService;
import com.talrador.drive.android.app.data.remote.service.WebService;
import com.talrador.drive.android.app.debug.DebugModule_IDVHelperFragment;
import com.talrador.drive.android.app.home.HomeActivity;
import com.talrador.drive.android.app.login.EnvFragment;
import com.talrador.drive.android.app.login.EnvFragment_MembersInjector;
import com.talrador.drive.android.app.login.LoginActivity;
import com.talrador.drive.android.app.login.LoginContract;
import com.talrador.drive.android.app.login.LoginFragment;
import com.talrador.drive.android.app.login.LoginFragment_MembersInjector;
import com.talrador.drive.android.app.login.LoginModule_EnvFragment;
import com.talrador.drive.android.app.login.LoginModule_LoginFragment;
import com.talrador.drive.android.app.login.LoginModule_MfaFragment;
import com.talrador.drive.android.app.login.LoginModule_PermissionFragment;
import com.talrador.drive.android.app.login.LoginModule_PleaseWaitDialog;
import com.talrador.drive.android.app.login.LoginModule_SignUpFragment;
import com.talrador.drive.android.app.login.LoginModule_SignedOutFragment;
import com.talrador.drive.android.app.login.MfaFragment;
import com.talrador.drive.android.app.login.MfaFragment_MembersInjector;
import com.talrador.drive.android.app.login.SignUpFragment;
import com.talrador.drive.android.app.login.SignUpFragment_MembersInjector;
import com.talrador.drive.android.app.login.SignedOutFragment;
import com.talrador.drive.android.app.login.SignedOutFragment_MembersInjector;
import com.talrador.drive.android.app.permission.PermissionFragment;
import com.talrador.drive.android.app.service.ActiveTrackingService;
import com.talrador.drive.android.app.service.FcmListenerService;
import com.talrador.drive.android.app.splash.SplashActivity;
import com.talrador.drive.android.app.views.IDVHelperFragment;
import com.talrador.drive.android.app.views.IDVHelperFragment_MembersInjector;
import com.talrador.drive.android.app.views.PleaseWaitDialog;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Generated component: factories for the service, receiver and activity subcomponents,
// and the login activity subcomponent with the factories for its fragments.
public final class DaggerAppComponent implements AppComponent {
  /**
   * These providers are held as raw types, so every get() result is cast to the member's type at
   * the injection site. A provider bound to the wrong type fails with a ClassCastException during
   * injection, not when the component is built.
   */
  private Provider bindingProvider;

  private Provider dependencyProvider;

  private Provider analyticsManagerProvider;

  private Provider notificationPreferenceStoreProvider;

  private Provider profileStoreProvider;

  private Provider talradorRoomRepositoryProvider;

  private Provider preferenceStoreProvider;

  private Provider trackingWebServiceProvider;

  private Provider webServiceProvider;

  private Provider valueProvider;

  private Provider resourceProvider;

  private Provider instanceProvider;

  private Provider moduleProvider;

  /**
   * Each service, receiver and activity factory below does the same thing: it checks its argument
   * for null, then builds a fresh subcomponent for that one instance.
   */
  private final class ActiveTrackingServiceFactory
      implements ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_ActiveTrackingService$app_rlsRelease
        .ActiveTrackingServiceSubcomponent
        create(ActiveTrackingService instance) {
      // Preconditions.checkNotNull throws a NullPointerException for a null instance, so no
      // subcomponent is ever built without a target.
      Preconditions.checkNotNull(instance);
      return new ActiveTrackingServiceComponent(instance);
    }
  }

  private final class TalradorNotificationActionReceiverFactory
      implements
          ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease
              .TalradorNotificationActionReceiverSubcomponent
              .Factory {
    @Override
    public ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease
            .TalradorNotificationActionReceiverSubcomponent
        create(TalradorNotificationActionReceiver instance) {
      Preconditions.checkNotNull(instance);
      return new TalradorNotificationActionReceiverComponent(instance);
    }
  }

  private final class FcmListenerServiceFactory
      implements ServiceBindingModule_FcmListenerService$app_rlsRelease
              .FcmListenerServiceSubcomponent
              .Factory {
    @Override
    public ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent
        create(FcmListenerService instance) {
      Preconditions.checkNotNull(instance);
      return new FcmListenerServiceComponent(instance);
    }
  }

  private final class HomeActivityFactory
      implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent
              .Factory {
    @Override
    public ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent create(
        HomeActivity instance) {
      Preconditions.checkNotNull(instance);
      return new HomeActivityComponent(instance);
    }
  }

  private final class SplashActivityFactory
      implements ActivityBindingModule_SplashActivity$app_rlsRelease.SplashActivitySubcomponent
              .Factory {
    @Override
    public ActivityBindingModule_SplashActivity$app_rlsRelease.SplashActivitySubcomponent create(
        SplashActivity instance) {
      Preconditions.checkNotNull(instance);
      return new SplashActivityComponent(instance);
    }
  }

  private final class LoginActivityFactory
      implements ActivityBindingModule_LoginActivity$app_rlsRelease.LoginActivitySubcomponent
              .Factory {
    @Override
    public ActivityBindingModule_LoginActivity$app_rlsRelease.LoginActivitySubcomponent create(
        LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LoginActivitySubcomponentImpl(instance);
    }
  }

  /**
   * This is the login activity subcomponent. Its fragment subcomponents read activity-level
   * providers, such as the presenter, through this instance, and app-level stores through the
   * enclosing DaggerAppComponent.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivityBindingModule_LoginActivity$app_rlsRelease.LoginActivitySubcomponent {
    /**
     * The presenter provider lives at the activity level, not the app level. Every fragment of one
     * LoginActivity draws its presenter from the same provider. Whether they share one presenter
     * object depends on how the provider is bound.
     */
    private Provider presenterProvider;

    private Provider loginBindingProvider;

    private Provider loginDependencyProvider;

    private Provider loginValueProvider;

    private Provider loginInstanceProvider;

    private Provider loginModuleProvider;

    /**
     * Each fragment subcomponent is built for one fragment, but the fragment is passed again to
     * inject(). The injected object is the one handed to inject(), not the one given to the
     * constructor.
     */
    private final class LoginFragmentSubcomponentImpl
        implements LoginModule_LoginFragment.LoginFragmentSubcomponent {
      /**
       * The constructor argument is not kept; it is accepted only to match the factory's create
       * signature.
       */
      private LoginFragmentSubcomponentImpl(LoginFragment fragment) {}

      @Override
      public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
      }

      /**
       * Every call calls get() again on each provider, so injecting the same fragment twice
       * overwrites all of its members. The returned instance is the argument itself.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        // The android injector comes from this login activity subcomponent. Fragments nested
        // inside this one are therefore resolved against the login bindings, not the app-level
        // ones.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            LoginActivitySubcomponentImpl.getAndroidInjector(LoginActivitySubcomponentImpl.this));
        // LoginFragment and MfaFragment both take their presenter from the activity-level
        // provider. Changing that provider's binding changes what both fragments see.
        LoginFragment_MembersInjector.injectPresenter(
            instance,
            (LoginContract.Presenter)
                LoginActivitySubcomponentImpl.getPresenterProvider(
                        LoginActivitySubcomponentImpl.this)
                    .get());
        // The profile store and web service are reached through static accessors on
        // DaggerAppComponent. The other app-level dependencies are read straight from its fields.
        // Both paths end in a get() call on a provider.
        LoginFragment_MembersInjector.injectProfileStore(
            instance,
            (ProfileStore)
                DaggerAppComponent.getProfileStore(DaggerAppComponent.this).get());
        return instance;
      }
    }

    private final class SignedOutFragmentSubcomponentImpl
        implements LoginModule_SignedOutFragment.SignedOutFragmentSubcomponent {
      private SignedOutFragmentSubcomponentImpl(SignedOutFragment fragment) {}

      @Override
      public void inject(SignedOutFragment fragment) {
        injectSignedOutFragment(fragment);
      }

      private SignedOutFragment injectSignedOutFragment(SignedOutFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            LoginActivitySubcomponentImpl.getAndroidInjector(LoginActivitySubcomponentImpl.this));
        // SignedOutFragment draws on four app-level providers and nothing at the activity level
        // apart from its android injector.
        SignedOutFragment_MembersInjector.injectTrackingWebService(
            instance,
            (TrackingWebService) DaggerAppComponent.this.trackingWebServiceProvider.get());
        SignedOutFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.this.preferenceStoreProvider.get());
        SignedOutFragment_MembersInjector.injectTalradorRoomRepository(
            instance,
            (TalradorRoomRepository) DaggerAppComponent.this.talradorRoomRepositoryProvider.get());
        SignedOutFragment_MembersInjector.injectAnalyticsManager(
            instance,
            (AnalyticsManager) DaggerAppComponent.this.analyticsManagerProvider.get());
        return instance;
      }
    }

    private final class SignUpFragmentSubcomponentImpl
        implements LoginModule_SignUpFragment.SignUpFragmentSubcomponent {
      private SignUpFragmentSubcomponentImpl(SignUpFragment fragment) {}

      @Override
      public void inject(SignUpFragment fragment) {
        injectSignUpFragment(fragment);
      }

      private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            LoginActivitySubcomponentImpl.getAndroidInjector(LoginActivitySubcomponentImpl.this));
        // SignUpFragment takes the largest set of members here. Each is set in turn, and a failing
        // get() leaves the earlier members already assigned.
        SignUpFragment_MembersInjector.injectWebService(
            instance,
            (WebService) DaggerAppComponent.getWebService(DaggerAppComponent.this).get());
        SignUpFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.this.preferenceStoreProvider.get());
        SignUpFragment_MembersInjector.injectTalradorRoomRepository(
            instance,
            (TalradorRoomRepository) DaggerAppComponent.this.talradorRoomRepositoryProvider.get());
        SignUpFragment_MembersInjector.injectNotificationPreferenceStore(
            instance,
            (NotificationPreferenceStore)
                DaggerAppComponent.this.notificationPreferenceStoreProvider.get());
        SignUpFragment_MembersInjector.injectAnalyticsManager(
            instance,
            (AnalyticsManager) DaggerAppComponent.this.analyticsManagerProvider.get());
        SignUpFragment_MembersInjector.injectProfileStore(
            instance,
            (ProfileStore)
                DaggerAppComponent.getProfileStore(DaggerAppComponent.this).get());
        return instance;
      }
    }

    private final class EnvFragmentSubcomponentImpl
        implements LoginModule_EnvFragment.EnvFragmentSubcomponent {
      private EnvFragmentSubcomponentImpl(EnvFragment fragment) {}

      @Override
      public void inject(EnvFragment fragment) {
        injectEnvFragment(fragment);
      }

      /**
       * EnvFragment gets only its two stores; no android injector is set on it here.
       */
      private EnvFragment injectEnvFragment(EnvFragment instance) {
        EnvFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.this.preferenceStoreProvider.get());
        EnvFragment_MembersInjector.injectTalradorRoomRepository(
            instance,
            (TalradorRoomRepository) DaggerAppComponent.this.talradorRoomRepositoryProvider.get());
        return instance;
      }
    }

    private final class MfaFragmentSubcomponentImpl
        implements LoginModule_MfaFragment.MfaFragmentSubcomponent {
      private MfaFragmentSubcomponentImpl(MfaFragment fragment) {}

      @Override
      public void inject(MfaFragment fragment) {
        injectMfaFragment(fragment);
      }

      private MfaFragment injectMfaFragment(MfaFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            LoginActivitySubcomponentImpl.getAndroidInjector(LoginActivitySubcomponentImpl.this));
        MfaFragment_MembersInjector.injectPresenter(
            instance,
            (LoginContract.Presenter)
                LoginActivitySubcomponentImpl.getPresenterProvider(
                        LoginActivitySubcomponentImpl.this)
                    .get());
        MfaFragment_MembersInjector.injectWebService(
            instance,
            (WebService) DaggerAppComponent.getWebService(DaggerAppComponent.this).get());
        MfaFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.this.preferenceStoreProvider.get());
        return instance;
      }
    }

    private final class PleaseWaitDialogSubcomponentImpl
        implements LoginModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent {
      private PleaseWaitDialogSubcomponentImpl(PleaseWaitDialog dialog) {}

      @Override
      public void inject(PleaseWaitDialog dialog) {
        injectPleaseWaitDialog(dialog);
      }

      /**
       * PleaseWaitDialog and PermissionFragment receive only the android injector and no other
       * members.
       */
      private PleaseWaitDialog injectPleaseWaitDialog(PleaseWaitDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            LoginActivitySubcomponentImpl.getAndroidInjector(LoginActivitySubcomponentImpl.this));
        return instance;
      }
    }

    private final class PermissionFragmentSubcomponentImpl
        implements LoginModule_PermissionFragment.PermissionFragmentSubcomponent {
      private PermissionFragmentSubcomponentImpl(PermissionFragment fragment) {}

      @Override
      public void inject(PermissionFragment fragment) {
        injectPermissionFragment(fragment);
      }

      private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            LoginActivitySubcomponentImpl.getAndroidInjector(LoginActivitySubcomponentImpl.this));
        return instance;
      }
    }

    /**
     * The IDV helper fragment's subcomponent is declared through DebugModule_IDVHelperFragment but
     * built inside the login activity subcomponent. Its android injector is therefore this
     * activity's, like the login fragments'.
     */
    private final class IDVHelperFragmentSubcomponentImpl
        implements DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent {
      private IDVHelperFragmentSubcomponentImpl(IDVHelperFragment fragment) {}

      @Override
      public void inject(IDVHelperFragment fragment) {
        injectIdvHelperFragment(fragment);
      }

      /**
       * The method name uses "Idv" while the type uses "IDV"; both refer to IDVHelperFragment.
       */
      private IDVHelperFragment injectIdvHelperFragment(IDVHelperFragment instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            LoginActivitySubcomponentImpl.getAndroidInjector(LoginActivitySubcomponentImpl.this));
        IDVHelperFragment_MembersInjector.injectPreferenceStore(
            instance,
            (PreferenceStore) DaggerAppComponent.this.preferenceStoreProvider.get());
        IDVHelperFragment_MembersInjector.injectWebService(
            instance,
            (WebService) DaggerAppComponent.getWebService(DaggerAppComponent.this).get());
        IDVHelperFragment_MembersInjector.injectAnalyticsManager(
            instance,
            (AnalyticsManager) DaggerAppComponent.this.analyticsManagerProvider.get());
        return instance;
      }
    }

    /**
     * Each fragment factory checks its argument for null, then returns a new subcomponent. Nothing
     * is cached, so every create call yields a separate object.
     */
    private final class LoginFragmentFactory
        implements LoginModule_LoginFragment.LoginFragmentSubcomponent.Factory {
      @Override
      public LoginModule_LoginFragment.LoginFragmentSubcomponent create(LoginFragment fragment) {
        // A null fragment is rejected here with a NullPointerException, before any subcomponent
        // exists.
        Preconditions.checkNotNull(fragment);
        return new LoginFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SignedOutFragmentFactory
        implements LoginModule_SignedOutFragment.SignedOutFragmentSubcomponent.Factory {
      @Override
      public LoginModule_SignedOutFragment.SignedOutFragmentSubcomponent create(
          SignedOutFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SignedOutFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SignUpFragmentFactory
        implements LoginModule_SignUpFragment.SignUpFragmentSubcomponent.Factory {
      @Override
      public LoginModule_SignUpFragment.SignUpFragmentSubcomponent create(SignUpFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SignUpFragmentSubcomponentImpl(fragment);
      }
    }

    private final class EnvFragmentFactory
        implements LoginModule_EnvFragment.EnvFragmentSubcomponent.Factory {
      @Override
      public LoginModule_EnvFragment.EnvFragmentSubcomponent create(EnvFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new EnvFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MfaFragmentFactory
        implements LoginModule_MfaFragment.MfaFragmentSubcomponent.Factory {
      @Override
      public LoginModule_MfaFragment.MfaFragmentSubcomponent create(MfaFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MfaFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PleaseWaitDialogFactory
        implements LoginModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent.Factory {
      @Override
      public LoginModule_PleaseWaitDialog.PleaseWaitDialogSubcomponent create(
          PleaseWaitDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new PleaseWaitDialogSubcomponentImpl(dialog);
      }
    }

    private final class PermissionFragmentFactory
        implements LoginModule_PermissionFragment.PermissionFragmentSubcomponent.Factory {
      @Override
      public LoginModule_PermissionFragment.PermissionFragmentSubcomponent create(
          PermissionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PermissionFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The factory is named IdvHelperFactory but builds IDVHelperFragmentSubcomponentImpl. The
     * implemented interface is what ties it to its binding, not the class name.
     */
    private final class IdvHelperFactory
        implements DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent.Factory {
      @Override
      public DebugModule_IDVHelperFragment.IDVHelperFragmentSubcomponent create(
          IDVHelperFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new IDVHelperFragmentSubcomponentImpl(fragment);
      }
    }
  }
}
