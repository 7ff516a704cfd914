package com.talrador.drive.android.app;

import com.talrador.drive.android.app.route.active.key.AccessKeyComponent;


import com.talrador.drive.android.app.debug.RemoteConfigFragmentEntryPoint;
import com.talrador.drive.android.app.debug.DebugFragmentEntryPoint;
import com.talrador.drive.android.app.home.HomeFragmentEntryPoint;
import com.talrador.drive.android.app.login.EnvFragmentEntryPoint;
import com.talrador.drive.android.app.login.LoginFragmentEntryPoint;
import com.talrador.drive.android.app.login.SignUpFragmentEntryPoint;
import com.talrador.drive.android.app.login.SignedOutFragmentEntryPoint;
import com.talrador.drive.android.app.login.MfaFragmentEntryPoint;
import com.talrador.drive.android.app.menu.BrazeMessageInboxFragmentEntryPoint;
import com.talrador.drive.android.app.menu.InstantPayPayoutFragmentEntryPoint;
import com.talrador.drive.android.app.menu.MenuFragmentEntryPoint;
import com.talrador.drive.android.app.messaging.ChatBotFeedbackBottomSheetInjector;
import com.talrador.drive.android.app.messaging.EndChatConfirmationBottomSheetInjector;
import com.talrador.drive.android.app.messaging.MessagingFragmentInjector;
import com.talrador.drive.android.app.photo.AmazonScanEntryPoint;
import com.talrador.drive.android.app.photo.ExpandedBarcodeEntryPoint;
import com.talrador.drive.android.app.photo.FaceCaptureEntryPoint;
import com.talrador.drive.android.app.photo.GigPhotoEntryPoint;
import com.talrador.drive.android.app.photo.ReceiptPhotoEntryPoint;
import com.talrador.drive.android.app.photo.ScannerPhotoEntryPoint;
import com.talrador.drive.android.app.photo.IdScanEntryPoint;
import com.talrador.drive.android.app.permission.PermissionFragmentEntryPoint;
import com.talrador.drive.android.app.route.active.ActiveRouteEntryPoint;
import com.talrador.drive.android.app.securehandoff.SecureHandoffFragmentEntryPoint;
import com.talrador.drive.android.app.securehandoff.SecureHandoffQrEntryPoint;
import com.talrador.drive.android.app.support.SupportFragmentEntryPoint;
import com.talrador.drive.android.app.views.AboutDialogEntryPoint;
import com.talrador.drive.android.app.views.AllDeliveriesFragmentEntryPoint;
import com.talrador.drive.android.app.views.LabelSetWarningBottomSheetEntryPoint;
import com.talrador.drive.android.app.views.OrderVerifyDialogEntryPoint;
import com.talrador.drive.android.app.views.DisplayImageFragmentEntryPoint;
import com.talrador.drive.android.app.views.FacialVerificationResultEntryPoint;
import com.talrador.drive.android.app.views.SecureHandoffBottomSheetEntryPoint;
import com.talrador.drive.android.app.views.GigTagBottomSheetEntryPoint;
import com.talrador.drive.android.app.views.LargeVehicleWarningEntryPoint;
import com.talrador.drive.android.app.views.PickupAttemptBottomsheetEntryPoint;
import com.talrador.drive.android.app.views.TestUiFragmentEntryPoint;
import com.talrador.drive.android.app.views.AppSettingsFragmentEntryPoint;
import com.talrador.drive.android.app.views.CollectPackagesFragmentEntryPoint;
import com.talrador.drive.android.app.views.ExpenseFragmentEntryPoint;
import com.talrador.drive.android.app.views.SenderInfoDialogEntryPoint;
import com.talrador.drive.android.app.views.FeedbackDialogEntryPoint;
import com.talrador.drive.android.app.views.ColoradoBottomSheetEntryPoint;
import com.talrador.drive.android.app.views.AmazonLabelScanEntryPoint;
import com.talrador.drive.android.app.views.ConsentBottomsheetFragmentEntryPoint;
import com.talrador.drive.android.app.views.ConsolidationDetailEntryPoint;
import com.talrador.drive.android.app.views.ConsolidationComponentEntryPoint;
import com.talrador.drive.android.app.views.ExtraItemsComponent;
import com.talrador.drive.android.app.views.MailInnovationsDialogComponent;
import com.talrador.drive.android.app.views.PrintingShippingLabelEntryPoint;
import com.talrador.drive.android.app.views.ContactFragmentEntryPoint;
import com.talrador.drive.android.app.views.MapFullScreenViewEntryPoint;
import com.talrador.drive.android.app.views.IdvHelperFragmentEntryPoint;
import com.talrador.drive.android.app.views.VerifyDeliveryFragmentEntryPoint;
import com.talrador.drive.android.app.views.VerifyIdBottomSheetGeneratedInjector;
import com.talrador.drive.android.app.views.NotesFragmentGeneratedInjector;
import com.talrador.drive.android.app.views.FeedbackFragmentGeneratedInjector;
import com.talrador.drive.android.app.views.AmazonLabelSetVerifyDialogGeneratedInjector;
import com.talrador.drive.android.app.views.RatingDialogEntryPoint;
import com.talrador.drive.android.app.views.ContinueBlockEntryPoint;
import com.talrador.drive.android.app.views.DriverFeedbackEntryPoint;
import com.talrador.drive.android.app.views.GetHelpEntryPoint;
import com.talrador.drive.android.app.views.InstantPayFragmentComponent;
import com.talrador.drive.android.app.views.BottomSheetPrintingLabelComponent;
import com.talrador.drive.android.app.views.GigDetailDialogInjector;
import com.talrador.drive.android.app.views.ItemBreakdownFragmentInjector;
import com.talrador.drive.android.app.views.CollectPackagesBottomSheetInjector;
import com.talrador.drive.android.app.views.DeliveryPhotoHelpBottomSheetInjector;
import com.talrador.drive.android.app.views.GigPhotoViewerFragmentInjector;
import com.talrador.drive.android.app.views.actions.driver.DriverActionsEntryPoint;
import com.talrador.drive.android.app.views.support.GigTagActiveRouteEntryPoint;
import com.talrador.drive.android.app.webview.WebViewFragmentEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import layout.GigRequirementsBottomsheetInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;


import com.talrador.drive.android.app.views.bottomsheets.PotoFeedbackComponent;

import com.talrador.drive.android.app.route.active.overview.RouteOverviewComponent;

import com.talrador.drive.android.app.route.active.signature.SignatureComponent;

import com.talrador.drive.android.app.splash.SplashFragmentEntryPoint;

/**
 * Fragment component type that gathers every fragment, dialog and bottom-sheet entry point,
 * together with the other component interfaces listed, into one abstract class. Hilt code reaches
 * each screen's injector by casting the component to that interface, just as BaseTalradorApplication
 * casts to ApplicationInjector. So a screen whose interface is missing from this list cannot be
 * injected, and a new screen entry point must be added here. All listed interfaces share one
 * method namespace. Two of them declaring a method with the same name and parameters but
 * incompatible return types would stop this class from compiling. The class is abstract, so a
 * concrete subclass must implement every inherited method before it can be instantiated.
 */
public abstract class FragmentEntryComponent implements RemoteConfigFragmentEntryPoint, DebugFragmentEntryPoint, com.talrador.drive.android.app.home.HomeFragmentEntryPoint, EnvFragmentEntryPoint, LoginFragmentEntryPoint, MfaFragmentEntryPoint, SignUpFragmentEntryPoint, SignedOutFragmentEntryPoint, BrazeMessageInboxFragmentEntryPoint, InstantPayPayoutFragmentEntryPoint, MenuFragmentEntryPoint, ChatBotFeedbackBottomSheetInjector, EndChatConfirmationBottomSheetInjector, MessagingFragmentInjector, AmazonScanEntryPoint, ExpandedBarcodeEntryPoint, FaceCaptureEntryPoint, GigPhotoEntryPoint, IdScanEntryPoint, ReceiptPhotoEntryPoint, ScannerPhotoEntryPoint, ActiveRouteEntryPoint, AccessKeyComponent, RouteOverviewComponent, SignatureComponent, SecureHandoffFragmentEntryPoint, SecureHandoffQrEntryPoint, SplashFragmentEntryPoint, SupportFragmentEntryPoint, AboutDialogEntryPoint, AllDeliveriesFragmentEntryPoint, AmazonLabelScanEntryPoint, AmazonLabelSetVerifyDialogGeneratedInjector, AppSettingsFragmentEntryPoint, DriverFeedbackEntryPoint, BottomSheetPrintingLabelComponent, CollectPackagesBottomSheetInjector, CollectPackagesFragmentEntryPoint, ColoradoBottomSheetEntryPoint, ConsentBottomsheetFragmentEntryPoint, ConsolidationDetailEntryPoint, ConsolidationComponentEntryPoint, ContactFragmentEntryPoint, ContinueBlockEntryPoint, DeliveryPhotoHelpBottomSheetInjector, DisplayImageFragmentEntryPoint, ExpenseFragmentEntryPoint, ExtraItemsComponent, FacialVerificationResultEntryPoint, FeedbackDialogEntryPoint, FeedbackFragmentGeneratedInjector, GetHelpEntryPoint, GigDetailDialogInjector, GigPhotoViewerFragmentInjector, GigTagBottomSheetEntryPoint, IdvHelperFragmentEntryPoint, InstantPayFragmentComponent, ItemBreakdownFragmentInjector, LabelSetWarningBottomSheetEntryPoint, LargeVehicleWarningEntryPoint, MailInnovationsDialogComponent, MapFullScreenViewEntryPoint, NotesFragmentGeneratedInjector, OrderVerifyDialogEntryPoint, PickupAttemptBottomsheetEntryPoint, PrintingShippingLabelEntryPoint, RatingDialogEntryPoint, SecureHandoffBottomSheetEntryPoint, SenderInfoDialogEntryPoint, TestUiFragmentEntryPoint, VerifyDeliveryFragmentEntryPoint, VerifyIdBottomSheetGeneratedInjector, DriverActionsEntryPoint, PotoFeedbackComponent, GigTagActiveRouteEntryPoint, WebViewFragmentEntryPoint, PermissionFragmentEntryPoint, GigRequirementsBottomsheetInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
