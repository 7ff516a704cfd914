package com.talrador.drive.android.app.di;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.remote.service.WebService;
import com.talrador.drive.android.app.home.HomeActivity;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.home.HomeModule_ActiveRouteFragment;
import com.talrador.drive.android.app.home.HomeModule_ContactFragment;
import com.talrador.drive.android.app.home.HomeModule_ContinueBlockBottomSheet;
import com.talrador.drive.android.app.home.HomeModule_DeliveryPhotoHelpBottomSheetFragment;
import com.talrador.drive.android.app.home.HomeModule_GetHelpFragment;
import com.talrador.drive.android.app.menu.BrazeMessageInboxFragment;
import com.talrador.drive.android.app.menu.BrazeMessageInboxFragment_MembersInjector;
import com.talrador.drive.android.app.menu.InstantPayPayoutFragment;
import com.talrador.drive.android.app.menu.InstantPayPayoutFragment_MembersInjector;
import com.talrador.drive.android.app.menu.MenuContract;
import com.talrador.drive.android.app.menu.MenuFragment;
import com.talrador.drive.android.app.menu.MenuFragment_MembersInjector;
import com.talrador.drive.android.app.menu.MenuModule_AboutDialog;
import com.talrador.drive.android.app.menu.MenuModule_AppSettingsFragment;
import com.talrador.drive.android.app.menu.MenuModule_BrazeMessageInboxFragment;
import com.talrador.drive.android.app.menu.MenuModule_InstantPayFragment;
import com.talrador.drive.android.app.menu.MenuModule_InstantPayPayoutFragment;
import com.talrador.drive.android.app.menu.MenuModule_MenuFragment;
import com.talrador.drive.android.app.route.active.ActiveRouteFragment;
import com.talrador.drive.android.app.route.active.ActiveRouteFragment_MembersInjector;
import com.talrador.drive.android.app.route.active.signature.SignatureContract;
import com.talrador.drive.android.app.route.active.signature.SignatureFragment;
import com.talrador.drive.android.app.route.active.signature.SignatureFragment_MembersInjector;
import com.talrador.drive.android.app.route.active.signature.SignatureModule_SignatureFragment;
import com.talrador.drive.android.app.service.ActiveTrackingService;
import com.talrador.drive.android.app.service.FcmListenerService;
import com.talrador.drive.android.app.views.AboutDialog;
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
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root of the object graph. It holds the app-wide providers that every subcomponent below reaches
 * through DaggerAppComponent.this. Its nested factories create one subcomponent per service or
 * activity instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every Provider field is raw, so each get() returns Object. Each call site therefore casts to
   * the type its injector method expects, and a wrong binding fails there with a
   * ClassCastException rather than at build time.
   */
  private Provider activeTrackingServiceSubcomponentFactoryProvider;

  private Provider fcmListenerServiceSubcomponentFactoryProvider;

  private Provider homeActivitySubcomponentFactoryProvider;

  private Provider dispatchingAndroidInjectorProvider;

  private Provider applicationProvider;

  /**
   * The app-level providers from here down are shared by every fragment injector in
   * HomeActivitySubcomponentImpl. Changing what one of them supplies changes it for all of those
   * fragments at once.
   */
  private Provider analyticsManagerProvider;

  private Provider locationStoreProvider;

  private Provider notificationPreferenceStoreProvider;

  private Provider profileStoreProvider;

  private Provider talradorRoomRepositoryProvider;

  private Provider preferenceStoreProvider;

  private Provider webServiceProvider;

  /**
   * These are inner classes, not static ones, so each created subcomponent keeps a link to this
   * component and can read its providers.
   */
  private final class ActiveTrackingServiceComponentFactory
      implements ServiceBindingModule_ActiveTrackingService$app_rlsRelease
          .ActiveTrackingServiceSubcomponent
          .Factory {
    @Override
    public ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent create(
        ActiveTrackingService service) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on null, so a null service
      // fails here at creation, not later during injection.
      Preconditions.checkNotNull(service);
      return new ActiveTrackingServiceComponent(service);
    }
  }

  /**
   * Same shape as the tracking-service factory. A null service is rejected before any subcomponent
   * exists.
   */
  private final class FcmListenerServiceComponentFactory
      implements ServiceBindingModule_FcmListenerService$app_rlsRelease
          .FcmListenerServiceSubcomponent
          .Factory {
    @Override
    public ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent create(
        FcmListenerService service) {
      Preconditions.checkNotNull(service);
      return new FcmListenerServiceComponent(service);
    }
  }

  private final class HomeActivityFactory
      implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent
          .Factory {
    @Override
    public ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent create(
        HomeActivity activity) {
      // The activity is required. A null here throws before HomeActivitySubcomponentImpl is built,
      // so none of its fragment factories become reachable.
      Preconditions.checkNotNull(activity);
      return new HomeActivitySubcomponentImpl(activity);
    }
  }

  // Scoped to HomeActivity; builds the injectors for the fragments shown inside it.
  private final class HomeActivitySubcomponentImpl
      implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent {
    /**
     * One field per fragment or dialog type that this activity's subcomponent can inject. Each
     * holds the factory for that type's own subcomponent.
     */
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
     * Injects only the android injector. AboutDialog receives no store or service from this graph.
     */
    private final class AboutDialogSubcomponentImpl
        implements MenuModule_AboutDialog.AboutDialogSubcomponent {
      /**
       * The instance passed in is not kept. Injection works on the instance handed to inject(), so
       * creating and injecting must be given the same object.
       */
      private AboutDialogSubcomponentImpl(AboutDialog dialog) {}

      /**
       * Returns the same instance it was given, so the void inject() below can delegate to it.
       */
      private AboutDialog injectAboutDialog(AboutDialog dialog) {
        // Hands the dialog this activity's dispatching injector, so anything it injects in turn
        // resolves through HomeActivitySubcomponentImpl, not straight through the app component.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            dialog,
            HomeActivitySubcomponentImpl.dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
        return dialog;
      }

      /**
       * Public entry point. It adds nothing beyond the private method, whose return value is
       * dropped here.
       */
      @Override
      public void inject(AboutDialog dialog) {
        injectAboutDialog(dialog);
      }
    }

    /**
     * Each Factory.create builds a fresh subcomponent. No subcomponent is cached or reused between
     * calls.
     */
    private final class AboutDialogSubcomponentFactory
        implements MenuModule_AboutDialog.AboutDialogSubcomponent.Factory {
      @Override
      public MenuModule_AboutDialog.AboutDialogSubcomponent create(AboutDialog dialog) {
        // A null dialog throws NullPointerException here, matching every other factory in this
        // class.
        Preconditions.checkNotNull(dialog);
        return new AboutDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Widest app-level dependency set of the menu screens: both preference stores, the room
     * repository, the profile store, the web service and analytics.
     */
    private final class AppSettingsFragmentSubcomponentImpl
        implements MenuModule_AppSettingsFragment.AppSettingsFragmentSubcomponent {
      private AppSettingsFragmentSubcomponentImpl(AppSettingsFragment fragment) {}

      /**
       * The android injector is set first. Each later call pulls its value from an app-level
       * provider at the moment of injection. Whether two fragments end up sharing one instance
       * depends on how that provider is bound.
       */
      private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment fragment) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            fragment,
            HomeActivitySubcomponentImpl.dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
        // The cast is needed because the provider is raw. It must name the exact type
        // AppSettingsFragment_MembersInjector accepts.
        AppSettingsFragment_MembersInjector.injectNotificationPreferenceStore(
            fragment,
            (NotificationPreferenceStore)
                DaggerAppComponent.notificationPreferenceStoreProviderOf(DaggerAppComponent.this).get());
        AppSettingsFragment_MembersInjector.injectPreferenceStore(
            fragment,
            (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        AppSettingsFragment_MembersInjector.injectTalradorRoomRepository(
            fragment,
            (TalradorRoomRepository)
                DaggerAppComponent.talradorRoomRepositoryProviderOf(DaggerAppComponent.this).get());
        AppSettingsFragment_MembersInjector.injectProfileStore(
            fragment,
            (ProfileStore) DaggerAppComponent.profileStoreProviderOf(DaggerAppComponent.this).get());
        AppSettingsFragment_MembersInjector.injectWebService(
            fragment,
            (WebService) DaggerAppComponent.webServiceProviderOf(DaggerAppComponent.this).get());
        AppSettingsFragment_MembersInjector.injectAnalyticsManager(
            fragment,
            (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(AppSettingsFragment fragment) {
        injectAppSettingsFragment(fragment);
      }
    }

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
     * Gets only the android injector and analytics. Any other dependency BrazeMessageInboxFragment
     * needs must come from elsewhere.
     */
    private final class BrazeMessageInboxFragmentSubcomponentImpl
        implements MenuModule_BrazeMessageInboxFragment.BrazeMessageInboxFragmentSubcomponent {
      private BrazeMessageInboxFragmentSubcomponentImpl(BrazeMessageInboxFragment fragment) {}

      private BrazeMessageInboxFragment injectBrazeMessageInboxFragment(
          BrazeMessageInboxFragment fragment) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            fragment,
            HomeActivitySubcomponentImpl.dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
        BrazeMessageInboxFragment_MembersInjector.injectAnalyticsManager(
            fragment,
            (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(BrazeMessageInboxFragment fragment) {
        injectBrazeMessageInboxFragment(fragment);
      }
    }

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
     * Payout screen: the web service and profile store come from the app graph, next to analytics.
     * Compare InstantPayFragment below, which takes the same two without analytics.
     */
    private final class InstantPayPayoutFragmentSubcomponentImpl
        implements MenuModule_InstantPayPayoutFragment.InstantPayPayoutFragmentSubcomponent {
      private InstantPayPayoutFragmentSubcomponentImpl(InstantPayPayoutFragment fragment) {}

      private InstantPayPayoutFragment injectInstantPayPayoutFragment(
          InstantPayPayoutFragment fragment) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            fragment,
            HomeActivitySubcomponentImpl.dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
        InstantPayPayoutFragment_MembersInjector.injectWebService(
            fragment,
            (WebService) DaggerAppComponent.webServiceProviderOf(DaggerAppComponent.this).get());
        InstantPayPayoutFragment_MembersInjector.injectProfileStore(
            fragment,
            (ProfileStore) DaggerAppComponent.profileStoreProviderOf(DaggerAppComponent.this).get());
        InstantPayPayoutFragment_MembersInjector.injectAnalyticsManager(
            fragment,
            (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(InstantPayPayoutFragment fragment) {
        injectInstantPayPayoutFragment(fragment);
      }
    }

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
     * Same as the payout injector minus analytics. Adding analytics to InstantPayFragment means
     * adding a matching injector call here.
     */
    private final class InstantPayFragmentSubcomponentImpl
        implements MenuModule_InstantPayFragment.InstantPayFragmentSubcomponent {
      private InstantPayFragmentSubcomponentImpl(InstantPayFragment fragment) {}

      private InstantPayFragment injectInstantPayFragment(InstantPayFragment fragment) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            fragment,
            HomeActivitySubcomponentImpl.dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
        InstantPayFragment_MembersInjector.injectWebService(
            fragment,
            (WebService) DaggerAppComponent.webServiceProviderOf(DaggerAppComponent.this).get());
        InstantPayFragment_MembersInjector.injectProfileStore(
            fragment,
            (ProfileStore) DaggerAppComponent.profileStoreProviderOf(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(InstantPayFragment fragment) {
        injectInstantPayFragment(fragment);
      }
    }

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
     * MenuFragment mixes activity-level and app-level values. The presenter and notification
     * manager come from HomeActivitySubcomponentImpl; the stores and analytics come from
     * DaggerAppComponent.
     */
    private final class MenuFragmentSubcomponentImpl
        implements MenuModule_MenuFragment.MenuFragmentSubcomponent {
      private MenuFragmentSubcomponentImpl(MenuFragment fragment) {}

      private MenuFragment injectMenuFragment(MenuFragment fragment) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            fragment,
            HomeActivitySubcomponentImpl.dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
        // The presenter comes from the activity subcomponent's provider, not the app one. Menu
        // screens in different HomeActivity instances therefore do not draw from the same
        // presenter provider.
        MenuFragment_MembersInjector.injectPresenter(
            fragment,
            (MenuContract.Presenter)
                HomeActivitySubcomponentImpl.menuPresenterProviderOf(HomeActivitySubcomponentImpl.this).get());
        MenuFragment_MembersInjector.injectProfileStore(
            fragment,
            (ProfileStore) DaggerAppComponent.profileStoreProviderOf(DaggerAppComponent.this).get());
        MenuFragment_MembersInjector.injectPreferenceStore(
            fragment,
            (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        MenuFragment_MembersInjector.injectTalradorRoomRepository(
            fragment,
            (TalradorRoomRepository)
                DaggerAppComponent.talradorRoomRepositoryProviderOf(DaggerAppComponent.this).get());
        MenuFragment_MembersInjector.injectAnalyticsManager(
            fragment,
            (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        // Passed as a value, not through get(), because talradorNotificationManagerOf returns the
        // manager itself rather than a provider.
        MenuFragment_MembersInjector.injectTalradorNotificationManager(
            fragment,
            HomeActivitySubcomponentImpl.talradorNotificationManagerOf(HomeActivitySubcomponentImpl.this));
        return fragment;
      }

      @Override
      public void inject(MenuFragment fragment) {
        injectMenuFragment(fragment);
      }
    }

    private final class MenuFragmentSubcomponentFactory
        implements MenuModule_MenuFragment.MenuFragmentSubcomponent.Factory {
      @Override
      public MenuModule_MenuFragment.MenuFragmentSubcomponent create(MenuFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MenuFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * SignatureFragment gets no android injector call here. Only its presenter, both stores,
     * location and analytics are set.
     */
    private final class SignatureFragmentSubcomponentImpl
        implements SignatureModule_SignatureFragment.SignatureFragmentSubcomponent {
      private SignatureFragmentSubcomponentImpl(SignatureFragment fragment) {}

      /**
       * The presenter is read from the activity's signature presenter provider. The data stores
       * are read from the app component.
       */
      private SignatureFragment injectSignatureFragment(SignatureFragment fragment) {
        SignatureFragment_MembersInjector.injectPresenter(
            fragment,
            (SignatureContract.Presenter)
                HomeActivitySubcomponentImpl.signaturePresenterProviderOf(HomeActivitySubcomponentImpl.this).get());
        SignatureFragment_MembersInjector.injectPreferenceStore(
            fragment,
            (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        SignatureFragment_MembersInjector.injectTalradorRoomRepository(
            fragment,
            (TalradorRoomRepository)
                DaggerAppComponent.talradorRoomRepositoryProviderOf(DaggerAppComponent.this).get());
        SignatureFragment_MembersInjector.injectLocationStore(
            fragment,
            (LocationStore) DaggerAppComponent.locationStoreProviderOf(DaggerAppComponent.this).get());
        SignatureFragment_MembersInjector.injectAnalyticsManager(
            fragment,
            (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(SignatureFragment fragment) {
        injectSignatureFragment(fragment);
      }
    }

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
     * ContactFragment receives only the home presenter and analytics, with no android injector.
     */
    private final class ContactFragmentSubcomponentImpl
        implements HomeModule_ContactFragment.ContactFragmentSubcomponent {
      private ContactFragmentSubcomponentImpl(ContactFragment fragment) {}

      private ContactFragment injectContactFragment(ContactFragment fragment) {
        // ContactFragment, ActiveRouteFragment and ContinueBlockBottomSheet all take
        // HomeContract.Presenter from the same homePresenterProviderOf accessor. Whether they
        // share one presenter instance depends on that provider's binding.
        ContactFragment_MembersInjector.injectPresenter(
            fragment,
            (HomeContract.Presenter)
                HomeActivitySubcomponentImpl.homePresenterProviderOf(HomeActivitySubcomponentImpl.this).get());
        ContactFragment_MembersInjector.injectAnalyticsManager(
            fragment,
            (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(ContactFragment fragment) {
        injectContactFragment(fragment);
      }
    }

    private final class ContactFragmentSubcomponentFactory
        implements HomeModule_ContactFragment.ContactFragmentSubcomponent.Factory {
      @Override
      public HomeModule_ContactFragment.ContactFragmentSubcomponent create(ContactFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ContactFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Largest fragment injector. It combines the android injector, the home presenter, the
     * notification manager and five app-level dependencies.
     */
    private final class ActiveRouteFragmentSubcomponentImpl
        implements HomeModule_ActiveRouteFragment.ActiveRouteFragmentSubcomponent {
      private ActiveRouteFragmentSubcomponentImpl(ActiveRouteFragment fragment) {}

      private ActiveRouteFragment injectActiveRouteFragment(ActiveRouteFragment fragment) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            fragment,
            HomeActivitySubcomponentImpl.dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
        // The HomeContract.Presenter cast must agree with the type
        // ActiveRouteFragment_MembersInjector.injectPresenter takes.
        ActiveRouteFragment_MembersInjector.injectPresenter(
            fragment,
            (HomeContract.Presenter)
                HomeActivitySubcomponentImpl.homePresenterProviderOf(HomeActivitySubcomponentImpl.this).get());
        ActiveRouteFragment_MembersInjector.injectPreferenceStore(
            fragment,
            (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        ActiveRouteFragment_MembersInjector.injectTalradorRoomRepository(
            fragment,
            (TalradorRoomRepository)
                DaggerAppComponent.talradorRoomRepositoryProviderOf(DaggerAppComponent.this).get());
        // Same direct-value accessor that MenuFragment uses. The notification manager is not
        // obtained through a Provider.
        ActiveRouteFragment_MembersInjector.injectTalradorNotificationManager(
            fragment,
            HomeActivitySubcomponentImpl.talradorNotificationManagerOf(HomeActivitySubcomponentImpl.this));
        ActiveRouteFragment_MembersInjector.injectProfileStore(
            fragment,
            (ProfileStore) DaggerAppComponent.profileStoreProviderOf(DaggerAppComponent.this).get());
        ActiveRouteFragment_MembersInjector.injectAnalyticsManager(
            fragment,
            (AnalyticsManager) DaggerAppComponent.analyticsManagerProviderOf(DaggerAppComponent.this).get());
        ActiveRouteFragment_MembersInjector.injectLocationStore(
            fragment,
            (LocationStore) DaggerAppComponent.locationStoreProviderOf(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(ActiveRouteFragment fragment) {
        injectActiveRouteFragment(fragment);
      }
    }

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
     * Bottom sheet with no android injector. Only the home presenter and the preference store are
     * set.
     */
    private final class ContinueBlockBottomSheetSubcomponentImpl
        implements HomeModule_ContinueBlockBottomSheet.ContinueBlockBottomSheetSubcomponent {
      private ContinueBlockBottomSheetSubcomponentImpl(ContinueBlockBottomSheet sheet) {}

      private ContinueBlockBottomSheet injectContinueBlockBottomSheet(
          ContinueBlockBottomSheet sheet) {
        // The sheet shares the home presenter source with the route and contact fragments.
        ContinueBlockBottomSheet_MembersInjector.injectPresenter(
            sheet,
            (HomeContract.Presenter)
                HomeActivitySubcomponentImpl.homePresenterProviderOf(HomeActivitySubcomponentImpl.this).get());
        ContinueBlockBottomSheet_MembersInjector.injectPreferenceStore(
            sheet,
            (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        return sheet;
      }

      @Override
      public void inject(ContinueBlockBottomSheet sheet) {
        injectContinueBlockBottomSheet(sheet);
      }
    }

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
     * Injects a single dependency. The member is named PrefStore in its injector, not
     * PreferenceStore like the other fragments, so a rename must follow that spelling.
     */
    private final class DeliveryPhotoHelpBottomSheetFragmentSubcomponentImpl
        implements HomeModule_DeliveryPhotoHelpBottomSheetFragment
            .DeliveryPhotoHelpBottomSheetFragmentSubcomponent {
      private DeliveryPhotoHelpBottomSheetFragmentSubcomponentImpl(
          DeliveryPhotoHelpBottomSheetFragment fragment) {}

      private DeliveryPhotoHelpBottomSheetFragment injectDeliveryPhotoHelpBottomSheetFragment(
          DeliveryPhotoHelpBottomSheetFragment fragment) {
        // The cast target is PreferenceStore, even though the injector method is named
        // injectPrefStore.
        DeliveryPhotoHelpBottomSheetFragment_MembersInjector.injectPrefStore(
            fragment,
            (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(DeliveryPhotoHelpBottomSheetFragment fragment) {
        injectDeliveryPhotoHelpBottomSheetFragment(fragment);
      }
    }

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
     * Help screen: android injector plus the preference and profile stores. It uses no presenter
     * and no analytics.
     */
    private final class GetHelpFragmentSubcomponentImpl
        implements HomeModule_GetHelpFragment.GetHelpFragmentSubcomponent {
      private GetHelpFragmentSubcomponentImpl(GetHelpFragment fragment) {}

      private GetHelpFragment injectGetHelpFragment(GetHelpFragment fragment) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
            fragment,
            HomeActivitySubcomponentImpl.dispatchingInjectorOf(HomeActivitySubcomponentImpl.this));
        GetHelpFragment_MembersInjector.injectPreferenceStore(
            fragment,
            (PreferenceStore) DaggerAppComponent.preferenceStoreProviderOf(DaggerAppComponent.this).get());
        GetHelpFragment_MembersInjector.injectProfileStore(
            fragment,
            (ProfileStore) DaggerAppComponent.profileStoreProviderOf(DaggerAppComponent.this).get());
        return fragment;
      }

      @Override
      public void inject(GetHelpFragment fragment) {
        injectGetHelpFragment(fragment);
      }
    }

    private final class GetHelpFragmentSubcomponentFactory
        implements HomeModule_GetHelpFragment.GetHelpFragmentSubcomponent.Factory {
      @Override
      public HomeModule_GetHelpFragment.GetHelpFragmentSubcomponent create(GetHelpFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new GetHelpFragmentSubcomponentImpl(fragment);
      }
    }
  }
}
