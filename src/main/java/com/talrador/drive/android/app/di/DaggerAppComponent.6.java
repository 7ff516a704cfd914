package com.talrador.drive.android.app.di;
import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.remote.service.WebService;
import com.talrador.drive.android.app.home.HomeActivity;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.home.HomeModule_BottomsheetPrintingLabel;
import com.talrador.drive.android.app.home.HomeModule_CollectPackagesBottomSheet;
import com.talrador.drive.android.app.home.HomeModule_CollectPackagesFragment;
import com.talrador.drive.android.app.home.HomeModule_ConsentBottomsheetFragment;
import com.talrador.drive.android.app.home.HomeModule_DriverActionsFragment;
import com.talrador.drive.android.app.home.HomeModule_ExpenseFragment;
import com.talrador.drive.android.app.home.HomeModule_IsScanFragment;
import com.talrador.drive.android.app.home.HomeModule_NotesFragment;
import com.talrador.drive.android.app.home.HomeModule_PickupAttemptBottomSheet;
import com.talrador.drive.android.app.home.HomeModule_PrintingShippingLabelAtKioskBottomsheet;
import com.talrador.drive.android.app.home.HomeModule_RatingFragment;
import com.talrador.drive.android.app.home.HomeModule_ReceiptPhotoFragment;
import com.talrador.drive.android.app.home.HomeModule_RouteOverviewFragment;
import com.talrador.drive.android.app.home.HomeModule_ScannerPhotoFragment;
import com.talrador.drive.android.app.home.HomeModule_SupportFragment;
import com.talrador.drive.android.app.photo.IdScanFragment;
import com.talrador.drive.android.app.photo.IdScanFragment_MembersInjector;
import com.talrador.drive.android.app.photo.ReceiptPhotoFragment;
import com.talrador.drive.android.app.photo.ReceiptPhotoFragment_MembersInjector;
import com.talrador.drive.android.app.photo.ScannerPhotoFragment;
import com.talrador.drive.android.app.photo.ScannerPhotoFragment_MembersInjector;
import com.talrador.drive.android.app.route.active.overview.RouteOverviewFragment;
import com.talrador.drive.android.app.service.ActiveTrackingService;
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
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-level component: holds one provider per shared dependency and, through nested
 * factories, builds a subcomponent per service, activity or fragment that needs injection. Nested
 * classes are inner (non-static), so each one reaches these providers through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Providers are raw types, so every get() below returns Object and needs a cast at the call
     * site. A provider bound to the wrong type fails there with a ClassCastException, not at
     * compile time.
     */
    private Provider appBindingProvider;
    private Provider appFactoryProvider;
    private Provider appInstanceProvider;
    private Provider analyticsManagerProvider;
    private Provider locationStoreProvider;
    private Provider profileStoreProvider;
    private Provider talradorRoomRepositoryProvider;
    private Provider preferenceStoreProvider;
    private Provider webServiceProvider;

                /**
                 * Builds the injector for an ActiveTrackingService. Being an inner class, it only
                 * exists together with an enclosing DaggerAppComponent instance.
                 */
                private final class ActiveTrackingServiceSubcomponentFactory
                                implements ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent.Factory {
                        @Override
                        public ServiceBindingModule_ActiveTrackingService$app_rlsRelease.ActiveTrackingServiceSubcomponent create(
                                ActiveTrackingService service) {
                                // Rejects a null service with a NullPointerException before any
                                // subcomponent is built, so injection never runs against null.
                                Preconditions.checkNotNull(service);
                                return new ActiveTrackingServiceSubcomponentImpl(service);
                        }
                }

                /**
                 * Builds the HomeActivity subcomponent. Every fragment and bottom-sheet factory
                 * below is nested inside that subcomponent, so those injectors are tied to one
                 * HomeActivity subcomponent instance.
                 */
                private final class HomeActivityFactory
                                implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent.Factory {
                        @Override
                        public ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent create(
                                HomeActivity activity) {
                                // A null activity throws here rather than producing a subcomponent
                                // that would fail later.
                                Preconditions.checkNotNull(activity);
                                return new HomeActivitySubcomponentImpl(activity);
                        }
                }

                /**
                 * Per-activity scope for the home screen. Fragment injectors nested here read the
                 * home presenter through HomeActivitySubcomponentImpl.this, so fragments injected
                 * through one instance get their presenter from this instance.
                 */
                private final class HomeActivitySubcomponentImpl
                                implements ActivityBindingModule_HomeActivity$app_rlsRelease.HomeActivitySubcomponent {
                        private Provider presenterProvider;
                        private Provider factoryProvider;
                        private Provider instanceProvider;
                        private Provider moduleProvider;
                        private Provider scopedProvider;
                        private Provider delegateProvider;
                        private Provider sourceProvider;
                        private Provider lazyProvider;
                        private Provider bindingProvider;

                        /**
                         * Creates the injector for RouteOverviewFragment, after rejecting null.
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
                         * Each factory below follows the same rule: reject a null target with
                         * NullPointerException, then return a fresh subcomponent. No subcomponent
                         * is cached or reused between calls.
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
                         * Injects only the preference store into PickupAttemptBottomsheet.
                         */
                        private final class PickupAttemptBottomsheetSubcomponentImpl
                                implements HomeModule_PickupAttemptBottomSheet.PickupAttemptBottomsheetSubcomponent {

                                /**
                                 * The bottom sheet passed in is not stored. The instance that
                                 * actually gets fields set is the one later handed to inject().
                                 */
                                private PickupAttemptBottomsheetSubcomponentImpl(PickupAttemptBottomsheet bottomsheet) {}

                                @Override
                                public void inject(PickupAttemptBottomsheet bottomsheet) {
                                        // The injected instance is returned by the helper but
                                        // dropped here. Callers of inject() rely on the fields
                                        // being set on the object they passed in.
                                        injectPickupAttemptBottomsheet(bottomsheet);
                                }

                                private PickupAttemptBottomsheet injectPickupAttemptBottomsheet(
                                        PickupAttemptBottomsheet instance) {
                                        // The provider comes from getSharedPreferences, but its
                                        // value is cast to PreferenceStore, so that provider must
                                        // supply a PreferenceStore. get() runs on every injection,
                                        // and whether sheets share one store is decided by that
                                        // provider's binding, not here.
                                        PickupAttemptBottomsheet_MembersInjector.injectPreferenceStore(
                                                instance,
                                                (PreferenceStore) DaggerAppComponent.getSharedPreferences(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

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
                         * Injects only the preference store into CollectPackagesBottomSheet. It is
                         * a separate type from CollectPackagesFragment below, which gets more
                         * members.
                         */
                        private final class CollectPackagesBottomSheetSubcomponentImpl 
implements HomeModule_CollectPackagesBottomSheet.CollectPackagesBottomSheetSubcomponent {
                                /**
                                 * Constructor argument is ignored. The subcomponent keeps no
                                 * reference to the sheet it was created for.
                                 */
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
                                                (PreferenceStore) DaggerAppComponent.getSharedPreferences(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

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
                         * CollectPackagesFragment is the only target here that also receives a
                         * dispatching Android injector, so it can inject its own children through
                         * the HomeActivity subcomponent.
                         */
                        private final class CollectPackagesFragmentSubcomponentImpl
                                implements HomeModule_CollectPackagesFragment.CollectPackagesFragmentSubcomponent {
                                private CollectPackagesFragmentSubcomponentImpl(CollectPackagesFragment fragment) {}

                                @Override
                                public void inject(CollectPackagesFragment fragment) {
                                        injectCollectPackagesFragment(fragment);
                                }

                                /**
                                 * The base-class injector member is set first, then the fragment's
                                 * own presenter and preference store. All three are set before
                                 * this method returns, so none is available earlier.
                                 */
                                private CollectPackagesFragment injectCollectPackagesFragment(
                                        CollectPackagesFragment instance) {
                                        // The dispatching injector comes from the enclosing
                                        // HomeActivity subcomponent, not from the app component.
                                        // Child fragments therefore resolve against the same
                                        // activity scope.
                                        DaggerDialogFragment_MembersInjector.injectAndroidInjector(
                                                instance,
                                                HomeActivitySubcomponentImpl.getDispatchingAndroidInjectorOfObject(
                                                        HomeActivitySubcomponentImpl.this));
                                        // The presenter is obtained through getHomePresenter
                                        // directly. DriverActionsFragment and SupportFragment
                                        // instead call get() on getHomePresenterProvider. Changing
                                        // either path can change whether these fragments see the
                                        // same presenter object.
                                        CollectPackagesFragment_MembersInjector.injectPresenter(
                                                instance,
                                                HomeActivitySubcomponentImpl.getHomePresenter(HomeActivitySubcomponentImpl.this));
                                        CollectPackagesFragment_MembersInjector.injectPreferenceStore(
                                                instance,
                                                (PreferenceStore) DaggerAppComponent.getSharedPreferences(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Injects only the preference store into
                         * PrintingShippingLabelAtKioskBottomsheet.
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
                         * Holds no state. The constructor argument is discarded, and every
                         * dependency is looked up again on each inject() call.
                         */
                        private final class PrintingShippingLabelAtKioskBottomsheetSubcomponentImpl
                                implements HomeModule_PrintingShippingLabelAtKioskBottomsheet.PrintingShippingLabelAtKioskBottomsheetSubcomponent {

                                private PrintingShippingLabelAtKioskBottomsheetSubcomponentImpl(
                                        PrintingShippingLabelAtKioskBottomsheet bottomsheet) {}

                                @Override
                                public void inject(PrintingShippingLabelAtKioskBottomsheet bottomsheet) {
                                        injectPrintingShippingLabelAtKioskBottomsheet(bottomsheet);
                                }

                                /**
                                 * Returns the same instance it receives, after one field has been
                                 * set.
                                 */
                                private PrintingShippingLabelAtKioskBottomsheet
                                        injectPrintingShippingLabelAtKioskBottomsheet(
                                                PrintingShippingLabelAtKioskBottomsheet instance) {
                                        PrintingShippingLabelAtKioskBottomsheet_MembersInjector
                                                .injectPreferenceStore(
                                                        instance,
                                                        (PreferenceStore) DaggerAppComponent.getSharedPreferences(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Injects only the preference store into BottomSheetPrintingLabel. It is a
                         * different type from PrintingShippingLabelAtKioskBottomsheet, even though
                         * both have a single preference-store member.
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
                         * Same single-member injection pattern as the other label and bottom-sheet
                         * subcomponents.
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
                                                (PreferenceStore) DaggerAppComponent.getSharedPreferences(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Builds the ConsentBottomsheetFragment injector after rejecting null.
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
                         * ConsentBottomsheetFragment needs the web service, preference store and
                         * profile store. All three come from the app component, so none of them
                         * depend on the HomeActivity scope.
                         */
                        private final class ConsentBottomsheetFragmentSubcomponentImpl
                                implements HomeModule_ConsentBottomsheetFragment.ConsentBottomsheetFragmentSubcomponent {

                                private ConsentBottomsheetFragmentSubcomponentImpl(ConsentBottomsheetFragment fragment) {}

                                @Override
                                public void inject(ConsentBottomsheetFragment fragment) {
                                        injectConsentBottomsheetFragment(fragment);
                                }

                                /**
                                 * The members are set in the order web service, preference store,
                                 * profile store. Each provider's get() runs at this point, so a
                                 * provider that fails to build its value makes injection throw
                                 * partway, leaving earlier members set and later ones unset.
                                 */
                                private ConsentBottomsheetFragment injectConsentBottomsheetFragment(
                                        ConsentBottomsheetFragment instance) {
                                        // The web service provider's value is cast to WebService.
                                        // Its binding must produce that type or this line throws
                                        // ClassCastException.
                                        ConsentBottomsheetFragment_MembersInjector.injectWebService(
                                                instance,
                                                (WebService) DaggerAppComponent.getWebService(DaggerAppComponent.this).get());
                                        ConsentBottomsheetFragment_MembersInjector.injectPreferenceStore(
                                                instance,
                                                (PreferenceStore) DaggerAppComponent.getSharedPreferences(DaggerAppComponent.this).get());
                                        ConsentBottomsheetFragment_MembersInjector.injectProfileStore(
                                                instance,
                                                (ProfileStore) DaggerAppComponent.getProfileStore(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Builds the DriverActionsFragment injector after rejecting null.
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
                         * Injects a presenter from the activity scope and a repository from the
                         * app scope.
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
                                        // The presenter is read through the activity
                                        // subcomponent's provider and cast to
                                        // HomeContract.Presenter. Whether every call returns the
                                        // same presenter depends on that provider's scope.
                                        DriverActionsFragment_MembersInjector.injectPresenter(
                                                instance,
                                                (HomeContract.Presenter) HomeActivitySubcomponentImpl.getHomePresenterProvider(
                                                        HomeActivitySubcomponentImpl.this).get());
                                        // The repository provider is app-wide, so this fragment
                                        // reads the same provider as the other fragments here.
                                        DriverActionsFragment_MembersInjector.injectTalradorRoomRepository(
                                                instance,
                                                (TalradorRoomRepository) DaggerAppComponent.getTalradorRoomRepository(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Builds the SupportFragment injector after rejecting null.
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
                         * SupportFragment receives four members: presenter, repository, preference
                         * store and profile store.
                         */
                        private final class SupportFragmentSubcomponentImpl
                                implements HomeModule_SupportFragment.SupportFragmentSubcomponent {

                                private SupportFragmentSubcomponentImpl(SupportFragment fragment) {}

                                @Override
                                public void inject(SupportFragment fragment) {
                                        injectSupportFragment(fragment);
                                }

                                /**
                                 * Only the presenter is activity-scoped. The other three members
                                 * come from the app component, so they do not change with the
                                 * HomeActivity instance.
                                 */
                                private SupportFragment injectSupportFragment(SupportFragment instance) {
                                        // Uses the provider-based presenter path, the same as
                                        // DriverActionsFragment, not the direct getHomePresenter
                                        // call.
                                        SupportFragment_MembersInjector.injectPresenter(
                                                instance,
                                                (HomeContract.Presenter) HomeActivitySubcomponentImpl.getHomePresenterProvider(
                                                        HomeActivitySubcomponentImpl.this).get());
                                        SupportFragment_MembersInjector.injectTalradorRoomRepository(
                                                instance,
                                                (TalradorRoomRepository) DaggerAppComponent.getTalradorRoomRepository(DaggerAppComponent.this).get());
                                        SupportFragment_MembersInjector.injectPreferenceStore(
                                                instance,
                                                (PreferenceStore) DaggerAppComponent.getSharedPreferences(DaggerAppComponent.this).get());
                                        SupportFragment_MembersInjector.injectProfileStore(
                                                instance,
                                                (ProfileStore) DaggerAppComponent.getProfileStore(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Builds the ExpenseFragment injector after rejecting null.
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
                         * Injects only the analytics manager. The fragment gets nothing from the
                         * activity scope.
                         */
                        private final class ExpenseFragmentSubcomponentImpl
                                implements HomeModule_ExpenseFragment.ExpenseFragmentSubcomponent {

                                private ExpenseFragmentSubcomponentImpl(ExpenseFragment fragment) {}

                                @Override
                                public void inject(ExpenseFragment fragment) {
                                        injectExpenseFragment(fragment);
                                }

                                /**
                                 * A single app-scoped member, so this injector works no matter
                                 * which HomeActivity subcomponent created it.
                                 */
                                private ExpenseFragment injectExpenseFragment(ExpenseFragment instance) {
                                        ExpenseFragment_MembersInjector.injectAnalyticsManager(
                                                instance,
                                                (AnalyticsManager) DaggerAppComponent.getAnalyticsManager(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * The factory implements
                         * HomeModule_IsScanFragment.IdScanFragmentSubcomponent.Factory. The nested
                         * type name must match that module exactly, including its spelling.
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
                         * IdScanFragment has the widest set of members here: four app-scoped
                         * dependencies plus the activity-scoped presenter.
                         */
                        private final class IdScanFragmentSubcomponentImpl
                                implements HomeModule_IsScanFragment.IdScanFragmentSubcomponent {

                                private IdScanFragmentSubcomponentImpl(IdScanFragment fragment) {}

                                @Override
                                public void inject(IdScanFragment fragment) {
                                        injectIdScanFragment(fragment);
                                }

                                /**
                                 * Members are set in the order preference store, profile store,
                                 * analytics manager, presenter, web service. The web service is
                                 * set last, so if an earlier get() throws, the fragment is left
                                 * without it.
                                 */
                                private IdScanFragment injectIdScanFragment(IdScanFragment instance) {
                                        IdScanFragment_MembersInjector.injectPreferenceStore(
                                                instance,
                                                (PreferenceStore) DaggerAppComponent.getSharedPreferences(DaggerAppComponent.this).get());
                                        IdScanFragment_MembersInjector.injectProfileStore(
                                                instance,
                                                (ProfileStore) DaggerAppComponent.getProfileStore(DaggerAppComponent.this).get());
                                        IdScanFragment_MembersInjector.injectAnalyticsManager(
                                                instance,
                                                (AnalyticsManager) DaggerAppComponent.getAnalyticsManager(DaggerAppComponent.this).get());
                                        // Uses the direct getHomePresenter path, the same as
                                        // CollectPackagesFragment, rather than the provider-based
                                        // path.
                                        IdScanFragment_MembersInjector.injectPresenter(
                                                instance,
                                                HomeActivitySubcomponentImpl.getHomePresenter(HomeActivitySubcomponentImpl.this));
                                        IdScanFragment_MembersInjector.injectWebService(
                                                instance,
                                                (WebService) DaggerAppComponent.getWebService(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Builds the ReceiptPhotoFragment injector after rejecting null.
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
                         * Injects the analytics manager and location store, both app-scoped.
                         */
                        private final class ReceiptPhotoFragmentSubcomponentImpl
                                implements HomeModule_ReceiptPhotoFragment.ReceiptPhotoFragmentSubcomponent {

                                private ReceiptPhotoFragmentSubcomponentImpl(ReceiptPhotoFragment fragment) {}

                                @Override
                                public void inject(ReceiptPhotoFragment fragment) {
                                        injectReceiptPhotoFragment(fragment);
                                }

                                /**
                                 * The location store is cast from a raw provider. Its binding must
                                 * yield a LocationStore.
                                 */
                                private ReceiptPhotoFragment injectReceiptPhotoFragment(
                                        ReceiptPhotoFragment instance) {
                                        ReceiptPhotoFragment_MembersInjector.injectAnalyticsManager(
                                                instance,
                                                (AnalyticsManager) DaggerAppComponent.getAnalyticsManager(DaggerAppComponent.this).get());
                                        ReceiptPhotoFragment_MembersInjector.injectLocationStore(
                                                instance,
                                                (LocationStore) DaggerAppComponent.getLocationStore(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Builds the NotesFragment injector after rejecting null.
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
                         * Injects only the analytics manager.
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
                                                (AnalyticsManager) DaggerAppComponent.getAnalyticsManager(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Builds the RatingFragment injector after rejecting null.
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
                         * Injects only the analytics manager, like NotesFragment and
                         * ExpenseFragment.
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
                                                (AnalyticsManager) DaggerAppComponent.getAnalyticsManager(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }

                        /**
                         * Builds the ScannerPhotoFragment injector after rejecting null.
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
                         * ScannerPhotoFragment gets four app-scoped members and no presenter, so
                         * it does not depend on the HomeActivity scope.
                         */
                        private final class ScannerPhotoFragmentSubcomponentImpl
                                implements HomeModule_ScannerPhotoFragment.ScannerPhotoFragmentSubcomponent {

                                private ScannerPhotoFragmentSubcomponentImpl(ScannerPhotoFragment fragment) {}

                                @Override
                                public void inject(ScannerPhotoFragment fragment) {
                                        injectScannerPhotoFragment(fragment);
                                }

                                /**
                                 * Members are set in the order preference store, analytics
                                 * manager, repository, location store. Each one calls its
                                 * provider's get() at this point.
                                 */
                                private ScannerPhotoFragment injectScannerPhotoFragment(
                                        ScannerPhotoFragment instance) {
                                        ScannerPhotoFragment_MembersInjector.injectPreferenceStore(
                                                instance,
                                                (PreferenceStore) DaggerAppComponent.getSharedPreferences(DaggerAppComponent.this).get());
                                        ScannerPhotoFragment_MembersInjector.injectAnalyticsManager(
                                                instance,
                                                (AnalyticsManager) DaggerAppComponent.getAnalyticsManager(DaggerAppComponent.this).get());
                                        ScannerPhotoFragment_MembersInjector.injectTalradorRoomRepository(
                                                instance,
                                                (TalradorRoomRepository) DaggerAppComponent.getTalradorRoomRepository(DaggerAppComponent.this).get());
                                        ScannerPhotoFragment_MembersInjector.injectLocationStore(
                                                instance,
                                                (LocationStore) DaggerAppComponent.getLocationStore(DaggerAppComponent.this).get());
                                        return instance;
                                }
                        }
                }
}
