package com.talrador.drive.android.app.di;

import android.app.Application;
import com.talrador.drive.android.app.data.notification.TalradorNotificationActionReceiver;
import com.talrador.drive.android.app.data.notification.TalradorNotificationManager_Factory;
import com.talrador.drive.android.app.debug.DebugModule_DebugFragment;
import com.talrador.drive.android.app.debug.DebugModule_FacialVerificationResultFragment;
import com.talrador.drive.android.app.debug.DebugModule_IDVHelperFragment;
import com.talrador.drive.android.app.debug.DebugModule_VerifyIdBottomSheetFragment;
import com.talrador.drive.android.app.debug.DebugPresenter_Factory;
import com.talrador.drive.android.app.home.HomeActivity;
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
import com.talrador.drive.android.app.service.ActiveTrackingService;
import com.talrador.drive.android.app.service.BlockGeofenceBroadcastReceiver;
import com.talrador.drive.android.app.service.FcmListenerService;
import com.talrador.drive.android.app.service.LocationService;
import com.talrador.drive.android.app.views.FacialVerificationResultFragment;
import com.talrador.drive.android.app.views.VerifyIdBottomSheetFragment;
import com.talrador.drive.android.app.webview.WebViewModule_WebviewFragment;
import com.talrador.drive.android.app.webview.WebViewPresenter_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component for the app. It holds the app-wide bindings as providers and creates the
 * per-activity, per-service and per-receiver subcomponents. Each subcomponent reads its shared
 * dependencies from the instance that created it, so anything scoped here is shared by every
 * screen and service.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Fields are raw Provider types and are only assigned inside this component. A field read before
   * it is assigned is null, so any setup code that reads these fields must run after the
   * assignments it depends on.
   */
  private Provider geofenceManagerProvider;

  private Provider fusedLocationClientProvider;

  private Provider brazeProvider;

  private Provider workManagerProvider;

  private Provider alarmManagerProvider;

  private Provider notificationManagerProvider;

  private Provider idVerificationProvider;

  private Provider configProvider;

  private Provider homeActivitySubcomponentFactoryProvider;

  private Provider activeTrackingServiceSubcomponentFactoryProvider;

  private Provider blockGeofenceBroadcastReceiverSubcomponentFactoryProvider;

  private Provider fcmListenerServiceSubcomponentFactoryProvider;

  private Provider locationServiceSubcomponentFactoryProvider;

  private Provider talradorNotificationActionReceiverSubcomponentFactoryProvider;

  /**
   * The Application is exposed through a provider as well as the final field below, so bindings
   * that ask for Application or Context can be resolved lazily through providers.
   */
  private Provider applicationProvider;

  private Provider contextProvider;

  private Provider sharedPreferencesProvider;

  private Provider preferenceStoreProvider;

  private Provider okHttpClientProvider;

  private Provider apolloClientProvider;

  private Provider talradorDatabaseProvider;

  private Provider profileStoreProvider;

  private Provider analyticsManagerProvider;

  private Provider locationStoreProvider;

  private Provider gigStoreProvider;

  private Provider routeStoreProvider;

  private Provider repositoryProvider;

  private Provider locationClientProvider;

  private Provider featureFlagStoreProvider;

  private Provider notificationPreferenceStoreProvider;

  private Provider expenseStoreProvider;

  private Provider trackingManagerProvider;

  /**
   * Final and set once, so every subcomponent created from this component sees the same
   * Application.
   */
  private final Application application;

  /**
   * Creates the subcomponent that injects a BlockGeofenceBroadcastReceiver. As an inner class,
   * each factory is tied to the DaggerAppComponent instance that owns it.
   */
  private final class BlockGeofenceBroadcastReceiverFactory
      implements ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent.Factory {
    @Override
    public ServiceBindingModule_BlockGeofenceBroadcastReceiver$app_rlsRelease.BlockGeofenceBroadcastReceiverSubcomponent create(
        BlockGeofenceBroadcastReceiver receiver) {
      // Fails right away with NullPointerException on a null receiver. Without this check, a
      // missing instance would only surface later, when members are injected.
      Preconditions.checkNotNull(receiver);
      return new BlockGeofenceBroadcastReceiverComponent(receiver);
    }
  }

  /**
   * Creates the subcomponent that injects an ActiveTrackingService. A new subcomponent is built on
   * every create call, so two service instances never share subcomponent state.
   */
  private final class ActiveTrackingServiceFactory
      implements ServiceBindingModule_ActiveTrackingService$app_rlsRelease
          .ActiveTrackingServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_ActiveTrackingService$app_rlsRelease
            .ActiveTrackingServiceSubcomponent
        create(ActiveTrackingService service) {
      // A null service is rejected here, before any component object is built.
      Preconditions.checkNotNull(service);
      return new ActiveTrackingServiceComponent(service);
    }
  }

  /**
   * Creates the subcomponent that injects a TalradorNotificationActionReceiver. A new one is built
   * for each receiver instance that is passed in.
   */
  private final class TalradorNotificationActionReceiverFactory
      implements ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease.TalradorNotificationActionReceiverSubcomponent.Factory {
    @Override
    public ServiceBindingModule_TalradorNotificationActionReceiver$app_rlsRelease.TalradorNotificationActionReceiverSubcomponent create(
        TalradorNotificationActionReceiver receiver) {
      // Rejects null up front with NullPointerException, the same as the other factories.
      Preconditions.checkNotNull(receiver);
      return new TalradorNotificationActionReceiverComponent(receiver);
    }
  }

  /**
   * Creates the subcomponent that injects an FcmListenerService, one per service instance passed
   * to create.
   */
  private final class FcmListenerServiceFactory
      implements ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent.Factory {
    @Override
    public ServiceBindingModule_FcmListenerService$app_rlsRelease.FcmListenerServiceSubcomponent
        create(FcmListenerService service) {
      // A null service fails here instead of during injection.
      Preconditions.checkNotNull(service);
      return new FcmListenerServiceComponent(service);
    }
  }

  /**
   * Creates the subcomponent that injects a LocationService, one per service instance passed to
   * create.
   */
  private final class LocationServiceFactory
      implements ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent
          .Factory {
    @Override
    public ServiceBindingModule_LocationService$app_rlsRelease.LocationServiceSubcomponent create(
        LocationService service) {
      // A null service is rejected before a component is built.
      Preconditions.checkNotNull(service);
      return new LocationServiceComponent(service);
    }
  }

  /**
   * Activity-level component for HomeActivity. The presenters wrapped with DoubleCheck in
   * initialize live exactly as long as this object, so all fragments injected through it share one
   * instance of each presenter. A new HomeActivity subcomponent starts with fresh presenters.
   */
  private final class HomeActivitySubcomponentImpl
      implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent {
    /**
     * Each of these factory providers returns a new, stateless factory object on every get. The
     * factory is only built when a fragment or dialog actually asks to be injected.
     */
    private Provider amazonLabelSetVerifyDialogFactory;

    private Provider amazonLabelScanDialogFactory;

    private Provider itemBreakdownFragmentFactory;

    private Provider feedbackDialogFactory;

    private Provider gigPhotoViewerFragmentFactory;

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

    private Provider homeFragmentFactory;

    private Provider facialVerificationResultFragmentFactory;

    private Provider consolidationDetailDialogFactory;

    /**
     * Unscoped: every get builds a new notification manager. The home presenter receives this
     * provider itself, not a single instance.
     */
    private Provider talradorNotificationManagerProvider;

    private Provider gigDetailDialogFactory;

    /**
     * Raw factory for the home presenter. Calling get on it directly creates a new presenter every
     * time; use homePresenter for the shared instance.
     */
    private Provider homePresenterProvider;

    private Provider allDeliveriesFragmentFactory;

    /**
     * Memoized wrapper around homePresenterProvider. This is the field that gives one presenter
     * per activity component.
     */
    private Provider homePresenter;

    private Provider gigPhotoFragmentFactory;

    /**
     * The same raw/memoized pairing applies to the debug, signature, menu and web view presenters
     * declared below. Only the wrapped field of each pair is memoized.
     */
    private Provider debugPresenterProvider;

    private Provider amazonScanFragmentFactory;

    private Provider debugPresenter;

    private Provider labelSetWarningBottomSheetFragmentFactory;

    private Provider signaturePresenterProvider;

    private Provider collectPackagesFragmentFactory;

    private Provider signaturePresenter;

    private Provider collectPackagesBottomSheetFactory;

    private Provider menuPresenterProvider;

    private Provider pickupAttemptBottomsheetFactory;

    private Provider menuPresenter;

    private Provider notesFragmentFactory;

    private Provider webViewPresenterProvider;

    private Provider ratingFragmentFactory;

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
     * Creates the subcomponent that injects a FacialVerificationResultFragment. As an inner class
     * of the activity component, what it creates can reach this activity's shared presenters.
     */
    private final class FacialVerificationResultFragmentSubcomponentFactory
        implements DebugModule_FacialVerificationResultFragment.FacialVerificationResultFragmentSubcomponent.Factory {
      @Override
      public DebugModule_FacialVerificationResultFragment.FacialVerificationResultFragmentSubcomponent create(
          FacialVerificationResultFragment fragment) {
        // A null fragment fails here with NullPointerException.
        Preconditions.checkNotNull(fragment);
        return new FacialVerificationResultFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Creates the subcomponent that injects a VerifyIdBottomSheetFragment, tied to this activity
     * component.
     */
    private final class VerifyIdBottomSheetFragmentSubcomponentFactory
        implements DebugModule_VerifyIdBottomSheetFragment.VerifyIdBottomSheetFragmentSubcomponent.Factory {
      @Override
      public DebugModule_VerifyIdBottomSheetFragment.VerifyIdBottomSheetFragmentSubcomponent create(
          VerifyIdBottomSheetFragment fragment) {
        // A null fragment fails here instead of during member injection.
        Preconditions.checkNotNull(fragment);
        return new VerifyIdBottomSheetFragmentSubcomponentImpl(fragment);
      }
    }

    // Wires the fragment subcomponent factories and the scoped presenters of the home screen.
    private void initialize(HomeActivity activity) {
      // Anonymous providers defer building each factory until injection asks for it. Because they
      // are inner classes, the factories they return are bound to this activity component.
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
      this.signatureFragmentFactory =
          new Provider() {
            @Override
            public SignatureModule_SignatureFragment.SignatureFragmentSubcomponent.Factory get() {
              return new SignatureFragmentSubcomponentFactory();
            }
          };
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
              return new IDVHelperFragmentSubcomponentFactory();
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
      // Must be assigned before homePresenter below, which takes this field as an argument. If the
      // order were swapped, the home presenter factory would receive null.
      this.talradorNotificationManagerProvider =
          TalradorNotificationManager_Factory.create(
              DaggerAppComponent.getApplicationContext(DaggerAppComponent.this),
              DaggerAppComponent.getTalradorRepository(DaggerAppComponent.this),
              DaggerAppComponent.getAnalyticsManager(DaggerAppComponent.this),
              DaggerAppComponent.getSharedPreferences(DaggerAppComponent.this));
      // DoubleCheck memoizes the first presenter created and returns it on every later get, using
      // locking so that concurrent callers still get one instance. The assignment inside the call
      // keeps the unwrapped factory in homePresenterProvider at the same time.
      this.homePresenter =
          DoubleCheck.provider(
              this.homePresenterProvider =
                  HomePresenter_Factory.create(
                      DaggerAppComponent.getTalradorRepository(DaggerAppComponent.this),
                      DaggerAppComponent.getLocationStore(DaggerAppComponent.this),
                      DaggerAppComponent.getGigStore(DaggerAppComponent.this),
                      DaggerAppComponent.getLocationClient(DaggerAppComponent.this),
                      DaggerAppComponent.getSharedPreferences(DaggerAppComponent.this),
                      DaggerAppComponent.getTalradorDatabase(DaggerAppComponent.this),
                      DaggerAppComponent.getAnalyticsManager(DaggerAppComponent.this),
                      DaggerAppComponent.getRouteStore(DaggerAppComponent.this),
                      DaggerAppComponent.getProfileStore(DaggerAppComponent.this),
                      talradorNotificationManagerProvider,
                      DaggerAppComponent.getFeatureFlagStore(DaggerAppComponent.this),
                      DaggerAppComponent.getApolloClient(DaggerAppComponent.this)));
      // One debug presenter per activity component. It depends only on the app-wide repository.
      this.debugPresenter =
          DoubleCheck.provider(
              this.debugPresenterProvider =
                  DebugPresenter_Factory.create(
                      DaggerAppComponent.getTalradorRepository(DaggerAppComponent.this)));
      // One signature presenter per activity component. Its repository, preferences and analytics
      // come from the app component, so they are shared with the other presenters.
      this.signaturePresenter =
          DoubleCheck.provider(
              this.signaturePresenterProvider =
                  SignaturePresenter_Factory.create(
                      DaggerAppComponent.getTalradorRepository(DaggerAppComponent.this),
                      DaggerAppComponent.getSharedPreferences(DaggerAppComponent.this),
                      DaggerAppComponent.getAnalyticsManager(DaggerAppComponent.this)));
      // One menu presenter per activity component. Its stores and database are the app
      // component's, so they are the same objects the home presenter uses.
      this.menuPresenter =
          DoubleCheck.provider(
              this.menuPresenterProvider =
                  MenuPresenter_Factory.create(
                      DaggerAppComponent.getTalradorRepository(DaggerAppComponent.this),
                      DaggerAppComponent.getGigStore(DaggerAppComponent.this),
                      DaggerAppComponent.getSharedPreferences(DaggerAppComponent.this),
                      DaggerAppComponent.getTalradorDatabase(DaggerAppComponent.this),
                      DaggerAppComponent.getProfileStore(DaggerAppComponent.this),
                      DaggerAppComponent.getAnalyticsManager(DaggerAppComponent.this)));
      // One web view presenter per activity component. It is built from the same app-wide
      // repository, profile store and preferences as the other presenters.
      this.webViewPresenter =
          DoubleCheck.provider(
              this.webViewPresenterProvider =
                  WebViewPresenter_Factory.create(
                      DaggerAppComponent.getTalradorRepository(DaggerAppComponent.this),
                      DaggerAppComponent.getProfileStore(DaggerAppComponent.this),
                      DaggerAppComponent.getSharedPreferences(DaggerAppComponent.this)));
    }
  }
}
