/*
 * Dagger module for the home screen. It binds HomePresenter as the HomeContract.Presenter and,
 * through dagger.android, declares an injector subcomponent for each of the home screen's
 * fragments, dialogs and bottom sheets. The component that installs this module holds the
 * presenter binding. Each contributed class can then be injected at runtime with bindings from
 * that parent graph, including the shared presenter.
 */
package com.talrador.drive.android.app.home

import com.talrador.drive.android.app.di.ActivityScoped
import com.talrador.drive.android.app.di.FragmentScoped
import com.talrador.drive.android.app.permission.PermissionFragment
import com.talrador.drive.android.app.photo.AmazonScanFragment
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.photo.IdScanFragment
import com.talrador.drive.android.app.photo.ReceiptPhotoFragment
import com.talrador.drive.android.app.photo.ScannerPhotoFragment
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.route.active.overview.RouteOverviewFragment
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.views.AllDeliveriesFragment
import com.talrador.drive.android.app.views.AmazonLabelScanDialog
import com.talrador.drive.android.app.views.AmazonLabelSetVerifyDialog
import com.talrador.drive.android.app.views.BottomSheetPrintingLabel
import com.talrador.drive.android.app.views.CollectPackagesBottomSheet
import com.talrador.drive.android.app.views.CollectPackagesFragment
import com.talrador.drive.android.app.views.ConsentBottomsheetFragment
import com.talrador.drive.android.app.views.ConsolidationDetailDialog
import com.talrador.drive.android.app.views.ContactFragment
import com.talrador.drive.android.app.views.ContinueBlockBottomSheet
import com.talrador.drive.android.app.views.DeliveryPhotoHelpBottomSheetFragment
import com.talrador.drive.android.app.views.ExpenseFragment
import com.talrador.drive.android.app.views.FeedbackDialog
import com.talrador.drive.android.app.views.FeedbackFragment
import com.talrador.drive.android.app.views.GetHelpFragment
import com.talrador.drive.android.app.views.GigDetailDialog
import com.talrador.drive.android.app.views.GigPhotoViewerFragment
import com.talrador.drive.android.app.views.ItemBreakdownFragment
import com.talrador.drive.android.app.views.LabelSetWarningBottomSheetFragment
import com.talrador.drive.android.app.views.LargeVehicleWarningFragment
import com.talrador.drive.android.app.views.MapFullScreenView
import com.talrador.drive.android.app.views.NotesFragment
import com.talrador.drive.android.app.views.OrderVerifyDialog
import com.talrador.drive.android.app.views.PickupAttemptBottomsheet
import com.talrador.drive.android.app.views.PleaseWaitDialog
import com.talrador.drive.android.app.views.PrintingShippingLabelAtKioskBottomsheet
import com.talrador.drive.android.app.views.RatingDialog
import com.talrador.drive.android.app.views.RatingFragment
import com.talrador.drive.android.app.views.SenderInfoDialog
import com.talrador.drive.android.app.views.TrailerRequiredFragment
import com.talrador.drive.android.app.views.actions.driver.DriverActionsFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract with only abstract methods, so Dagger never creates an instance; it reads the
 * annotations at compile time and generates the wiring from them.
 */
@Module
abstract class HomeModule {
    @ActivityScoped
    @Binds
    abstract fun homePresenter(presenter: HomePresenter): HomeContract.Presenter

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun homeFragment(): HomeFragment

    /**
     * A class may appear only once in this map; a second entry returning the same type would be a
     * duplicate key and fail the Dagger build.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun gigPhotoFragment(): GigPhotoFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun scannerPhotoFragment(): ScannerPhotoFragment

    /**
     * The returned type decides what gets injected, so this entry serves IdScanFragment whatever
     * the method is called.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun isScanFragment(): IdScanFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun amazonScanFragment(): AmazonScanFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun receiptPhotoFragment(): ReceiptPhotoFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun notesFragment(): NotesFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun gigPhotoViewerFragment(): GigPhotoViewerFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun deliveryPhotoHelpBottomSheetFragment(): DeliveryPhotoHelpBottomSheetFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun supportFragment(): SupportFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun activeRouteFragment(): ActiveRouteFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun allDeliveriesFragment(): AllDeliveriesFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun collectPackagesFragment(): CollectPackagesFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun ratingFragment(): RatingFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun permissionFragment(): PermissionFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun largeVehicleWarningFragment(): LargeVehicleWarningFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun pickupAttemptBottomSheet(): PickupAttemptBottomsheet

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun trailerRequiredFragment(): TrailerRequiredFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun getHelpFragment(): GetHelpFragment

    /**
     * Dialog and bottom-sheet classes follow the same rule: the key is the class itself, so each
     * needs its own entry to be injected.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun consolidationDetailsFragment(): ConsolidationDetailDialog

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun amazonVerifyFragment(): AmazonLabelSetVerifyDialog

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun orderVerifyFragment(): OrderVerifyDialog

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun senderInfoDialog(): SenderInfoDialog

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun itemBreakdownFragment(): ItemBreakdownFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun amazonLabelScanDialog(): AmazonLabelScanDialog

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun expenseFragment(): ExpenseFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun printingShippingLabelAtKioskBottomsheet(): PrintingShippingLabelAtKioskBottomsheet

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun bottomsheetPrintingLabel(): BottomSheetPrintingLabel

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun continueBlockBottomSheet(): ContinueBlockBottomSheet

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun labelSetWarningBottomSheetFragment(): LabelSetWarningBottomSheetFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun driverActionsFragment(): DriverActionsFragment

    /**
     * The lookup uses the instance's exact runtime class, so a subclass of RouteOverviewFragment
     * would need an entry of its own.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun routeOverviewFragment(): RouteOverviewFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun collectPackagesBottomSheet(): CollectPackagesBottomSheet

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun mapFullScreenView(): MapFullScreenView

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun ratingDialog(): RatingDialog

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun gigDetailsFragment(): GigDetailDialog

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contactFragment(): ContactFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun feedbackFragment(): FeedbackFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun feedbackDialog(): FeedbackDialog

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun pleaseWaitDialog(): PleaseWaitDialog

    /**
     * A new home-screen class that relies on dagger.android injection needs an entry like these.
     * Without one, injecting it fails at runtime because no factory is registered for its class.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun consentBottomsheetFragment(): ConsentBottomsheetFragment
}
