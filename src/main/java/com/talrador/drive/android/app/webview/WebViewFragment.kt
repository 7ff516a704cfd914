/*
 * Shows a driver-facing web page in a full-screen dialog WebView, choosing the page from the Page
 * value passed in the "page" argument. onViewCreated turns that Page into a URL through
 * resolvePageUrl and buildRequestUrl, then sets up the WebView, its clients and a JavaScript
 * bridge. openInitialPage then either sends certain pages to an external browser or calls
 * presenter.clearCache; navigateTo loads the URL with the session token filled in. Pages call back
 * through NativeActionBridge.postMessage, whose message types set shared flags on the fragment,
 * log analytics, start identity checks or close the dialog. Activity and permission results,
 * matched by the request codes used here, finish uploads, reloads and verification retries.
 */
package com.talrador.drive.android.app.webview

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import api.TalradorApi
import app.binding.WebContentBinding
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.MailTo
import android.net.Uri
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.PermissionChecker
import androidx.core.net.toUri
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.analytics.events.WebviewEvents
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.DriverCert
import com.talrador.drive.android.app.data.model.WebviewListener
import com.talrador.drive.android.app.data.remote.model.InquiryCheckBody
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.ContactLauncher
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.FilePermissions
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.viewmodels.WebViewModel
import com.talrador.drive.android.app.views.FacialVerificationResultFragment
import com.talrador.drive.android.app.views.IDVHelperFragment
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.InquiryResponse
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import org.joda.time.DateTime

/**
 * Dialog fragment that owns the WebView, its URL and the upload and verification state. The page's
 * JavaScript bridge reads and changes this state, so the bridge needs this exact fragment type.
 */
@AndroidEntryPoint
class WebViewFragment @Inject constructor() : WebViewFragmentBase(WebContentBinding::inflate), WebViewCallbacks {
    /**
     * Scoped to this fragment, so each WebView dialog gets its own model, which is passed into the
     * bridge for zone and block lookups. The message model below is scoped to the activity and
     * shared with other screens.
     */
    internal val webViewModel: WebViewModel by viewModels()
    internal val messageViewModel: MessageAndBarcodeViewModel by activityViewModels()
    /**
     * These lateinit collaborators are not assigned in this class, so they must be set before
     * onViewCreated and onResume run. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: WebViewPresenter
    lateinit var analyticsManager: AnalyticsManager
    lateinit var preferenceStore: DriverPreferences
    lateinit var roomRepository: TalradorRoomRepository
    lateinit var profileStore: DriverDataCache
    lateinit var locationStore: MapPosition
    lateinit var webService: TalradorApi
    lateinit var lowPowerModeManager: LowPowerModeManager
    /**
     * Holds the one pending upload callback from onShowFileChooser. The page's file input waits
     * until this callback gets a value, so every path answers it once and then clears it.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Content URI of the file the camera intent writes to. onActivityResult uses it when the
     * chooser result carries no data URI, which happens after a camera capture.
     */
    private var cameraImageUri: Uri? = null
    /**
     * This flag and isRegistrationCompleted below work as a pair. Together they make the dialog
     * close only after both a registration-completed message and a processed analytics event
     * arrive, in either order.
     */
    private var isAnalyticsPending = false
    /**
     * Set and cleared by the bridge's certification messages. While it is set on a PROP22 page,
     * back shows a warning dialog instead of leaving.
     */
    private var isCertificationStarted = false
    private var isRegistrationCompleted = false
    /**
     * Built once in onViewCreated from the Page argument and read later by onResume, navigateTo,
     * handleBack and setupWebView. Those all run after onViewCreated, so the value is already set
     * when they read it.
     */
    lateinit var url: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val dialog = dialog
        // resize the dialog window when the keyboard is shown
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return view
    }

    override fun getTheme(): Int {
        // Three pages use the permission full-screen style: PROP22, JOB_SITE_CERT and
        // EXTRA_EQUIPPED_CERT. All other pages, and a missing argument, get the plain full-screen
        // dialog style.
        return if (arguments?.getSerializable("page") == Page.PROP22 || arguments?.getSerializable("page") == Page.JOB_SITE_CERT || arguments?.getSerializable(
                "page"
            ) == Page.EXTRA_EQUIPPED_CERT
        )
            R.style.AppTheme_FullScreenDialogPermission
        else
            R.style.AppTheme_FullScreenDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overrides the dialog's back handling so the system back key takes the same path as the
        // toolbar button, through handleBack, instead of closing the dialog at once.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                handleBack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter gets this view again on every resume and loses it in onPause through
        // onReset. Callbacks such as navigateTo can therefore only arrive while the fragment is
        // resumed.
        presenter.attachView(this)

        val token = preferenceStore.accessToken
        val expirationString = preferenceStore.accessTokenExpiration
        // Runs only when both a token and its expiration are stored. If DateUtils2.isWithinWindow
        // rejects the expiration, the method returns and the page is not opened. With either value
        // missing, the page opens anyway.
        if (!token.isNullOrEmpty() && !expirationString.isNullOrEmpty()) {
            if (!DateUtils2.isWithinWindow(expirationString)) return
        }
        openInitialPage()
    }

    override fun showError(url: String) {
        // Tries Chrome first by pinning the package. If Chrome is not installed, clears the
        // package and retries so any browser can take the URL. The second start is not inside a
        // try, so it throws if no app handles the link.
        val intent = Intent(Intent.ACTION_VIEW, url.toUri())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage("com.android.chrome")
        try {
            getContext()?.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            intent.setPackage(null)
            getContext()?.startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "page" argument drives the URL, the navigation icon and the back behaviour. A
        // missing argument gives null here, and resolvePageUrl maps null to the account navigation
        // path.
        val page = arguments?.getSerializable("page") as Page?
        url = resolvePageUrl(page)

        preferenceStore.environment
        val binding = contentBinding

        // Entry-style pages (sign-up, certifications, vehicle VIN) show a close icon. Every other
        // page shows a back arrow, and both icons lead to handleBack.
        if ((url.equals("/sign-up?token=", ignoreCase = true) || url.contains("/certifications") || page == Page.VEHICLE_VIN)) {
            binding?.toolBar?.setNavigationIcon(R.drawable.ic_close)
        } else {
            binding?.toolBar?.setNavigationIcon(R.drawable.ic_arrow_back)
        }

        binding?.toolBar?.setNavigationOnClickListener {
            onNavigationClicked(it)
        }

        binding?.toolBar?.setTitleTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))

        // setupWebView must run after url is assigned, because it checks url for the how-tos user
        // agent and then calls openInitialPage.
        setupWebView()
        lifecycleScope.launch {
            // Observation restarts each time the view reaches STARTED and is cancelled when it
            // drops below STARTED, so the observer does not run while the dialog is in the
            // background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeWebviewTypes(this@WebViewFragment)
            }
        }
        collectMessageFlows()
        observeLowPowerMode(lowPowerModeManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request 1 comes from launchCameraChooser. If the upload callback was already
            // answered or cleared, the result is ignored.
            1 -> {
                if (fileChooserCallback == null) return

                val selectedImage: Array<Uri>? =
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            // An empty result means the camera was used, so the URI created before
                            // launch is returned. If cameraImageUri is null, the !! throws, the
                            // catch shows a toast, and the page receives null, which cancels the
                            // upload.
                            if (data == null || data.data == null) {
                                arrayOf(cameraImageUri!!)
                            } else {
                                arrayOf(data.data!!)
                            }
                        } catch (e: Exception) {
                            showToast("There was an issue loading your photo")
                            null
                        }
                    } else {
                        null
                    }

                // Cancellation and failure both deliver null here. The callback is cleared
                // afterwards so a later chooser starts fresh.
                fileChooserCallback?.onReceiveValue(selectedImage)
                fileChooserCallback = null
            }

            // Request 2 is the code the bridge gives IDVHelperFragment for photo updates, so the
            // page reloads to show the new photo.
            2 -> {
                Log.e("WebViewFragment", "Requested Reload")
                contentBinding?.webView?.reload()
            }

            // Request 100000 is the code showFacialVerificationResult gives its result dialog, so
            // closing that dialog runs the authenticity check again.
            100000 -> {
                checkAuthenticity()
            }

            else -> {
                // Any other request code cancels a pending upload, so the page's file input is not
                // left waiting.
                fileChooserCallback?.onReceiveValue(null)
                fileChooserCallback = null
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request 13 comes from onShowFileChooser. A single denied permission cancels the upload
        // and offers the settings dialog. Only when every permission is granted does the chooser
        // open.
        if (requestCode == 13 && grantResults.isNotEmpty()) {
            for (n in grantResults) {
                if (n == PackageManager.PERMISSION_DENIED) {
                    this.showPermissionDeniedDialog()
                    fileChooserCallback?.onReceiveValue(null)
                    fileChooserCallback = null
                    return
                }
            }
            launchCameraChooser()
            return
        }
        // Results for other request codes are ignored. Code 13 with an empty result array, which
        // happens when the request is interrupted, falls through to the denial handling below.
        if (requestCode != 13) {
            return
        }
        this.showPermissionDeniedDialog()
        fileChooserCallback?.onReceiveValue(null)
        fileChooserCallback = null
    }

    override fun onPageFinished() {
        // Called by the presenter when a page finishes. It closes the dialog with
        // AllowingStateLoss so closing does not fail after onSaveInstanceState.
        dismissAllowingStateLoss()
    }

    override fun onDetach() {
        super.onDetach()

        val page = arguments?.getSerializable("page") as Page?
        RxBus.publish(RxEvent.WebViewPage(page))
    }

    override fun onDestroy() {
        // Before disposal, asks the presenter to reload and reports code 12 with RESULT_OK to any
        // target fragment. Disposing the shared disposables then stops pending authenticity calls
        // and the FinishIdvFlow subscription.
        presenter.reload()
        targetFragment?.onActivityResult(12, Activity.RESULT_OK, null)
        disposables.dispose()
        super.onDestroy()
    }

    override fun navigateTo(token: String) {
        // Forms URLs open in the browser and close the dialog. Control still continues to the load
        // step below.
        if (url.contains("forms.courier.example")) {
            showError(url)
            dismissAllowingStateLoss()
        }
        // External URLs have no token placeholder and load as they are. For the others, the empty
        // "?token=" placeholder gets the token. For example, ".../webview/updates?token=" with
        // token "abc" becomes ".../webview/updates?token=abc".
        if (externalUrls.contains(url)) {
            contentBinding?.webView?.loadUrl(url)
            Log.d("WebViewFragment", url)
        } else {
            contentBinding?.webView?.loadUrl(url.replace("?token=", "?token=$token"))
            Log.d("WebViewFragment", url)
        }
    }

    override fun onPause() {
        presenter.onReset()
        super.onPause()
    }

    private fun openInitialPage() {
        // Needs both a built URL and a page. A GENERIC page with no "url" argument builds an empty
        // string and stops here.
        val page = arguments?.getSerializable("page") as Page?
        if (url.isNotEmpty() && page != null) {
            when (page) {
                // These support, lock and store pages are shown in an external browser instead of
                // the WebView, and the dialog closes right away.
                Page.ZENDESK_TECHNICAL_ISSUE,
                Page.ZENDESK_SEND_FEEDBACK,
                Page.ZENDESK_TRUST_SAFETY,
                Page.LOCK_REASON_6,
                Page.LOCK_REASON_OTHER,
                Page.LOCK_REASON_NON_LOCK,
                Page.FIND_UPS_STORE,
                Page.LOCKED_ACCOUNT_FAQ,
                Page.LOCKED_ACCOUNT_CONSUMER_FAQ,
                    -> {
                    showError(url)
                    dismissAllowingStateLoss()
                }

                else -> {
                    // Every other page goes through the presenter. Its callbacks, such as
                    // navigateTo, then load the URL into the WebView.
                    presenter.clearCache()
                }
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires. Results arrive in handleInquiryResult.
     */
    private val inquiryLauncher = registerForActivityResult(
        Inquiry.Contract()
    ) { result ->
        handleInquiryResult(result)
    }

    private fun subscribeFinishIdvFlow() {
        // Each FinishIdvFlow event builds the WebView setup again, which reapplies settings and
        // reopens the initial page. The subscription lives in disposables and ends in onDestroy.
        disposables.add(
            RxBus.listen(RxEvent.FinishIdvFlow::class.java)
                .subscribe {
                    setupWebView()
                }
        )

    }

    private fun handleInquiryResult(result: InquiryResponse) {
        when (result) {
            is InquiryResponse.Complete -> {
                // A completed inquiry clears the stored inquiry id and session token, then shows
                // the verification result screen with the start button hidden.
                preferenceStore.setIdvPersonaInquiryId("")
                preferenceStore.setPersonaSessionToken("")

                val f = FacialVerificationResultFragment.newInstance(
                    isManual = false,
                    gigIds = ArrayList(),
                    hideStartIdv = true
                )

                f.show(
                    parentFragmentManager,
                    "FacialVerification"
                )
            }

            is InquiryResponse.Cancel -> {
                // A cancelled inquiry keeps its id and session token, or empty strings when
                // absent, along with the time they were saved.
                preferenceStore.setIdvPersonaInquiryId(result.inquiryId ?: "")
                preferenceStore.setPersonaSessionToken(result.sessionToken ?: "")
                preferenceStore.setPersonaSessionTokenCreated(DateTime.now())
            }

            is InquiryResponse.Error -> {
                // An error logs the SDK's debug message and clears the stored inquiry details, as
                // on completion.
                Log.e("DebugFragment", result.debugMessage)
                preferenceStore.setIdvPersonaInquiryId("")
                preferenceStore.setPersonaSessionToken("")
            }
        }
    }

    fun launchIdentityInquiry(response: AuthenticityVerificationResponse) {
        // The response must carry an inquiryId, because the !! throws on null. A session token is
        // attached only when it is non-blank, so the SDK works from the inquiry id alone
        // otherwise.
        val inquiry = Inquiry
            .fromInquiry(inquiryId = response.inquiryId!!)
            .apply {
                val token = response.sessionToken
                if (!token.isNullOrBlank()) {
                    sessionToken(token)
                }
            }
            .build()

        inquiryLauncher.launch(inquiry)
    }

    // region UI setup and helpers
    private fun setupWebView() {

        // Force dark is applied before anything else so the settings are in place before the first
        // page loads.
        applyForceDark()

        val binding = contentBinding

        binding?.webView?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        // The cast requires a "page" argument. Without one, this throws a NullPointerException,
        // unlike the nullable reads elsewhere.
        val page = arguments?.getSerializable("page") as Page
        val bridge = NativeActionBridge(context, page, this, analyticsManager, profileStore, webViewModel)
        // The bridge is exposed to page JavaScript as window.nativeAction. Only its
        // @JavascriptInterface method, postMessage, can be called from the page.
        binding?.webView?.addJavascriptInterface(bridge, "nativeAction")

        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.d("WebViewFragment", "Attempting to load: $url")

                // PDF links open in an external viewer and never load in the WebView. If no viewer
                // is installed, the link does nothing.
                if (url.endsWith(".pdf")) {
                    val i = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(url.toUri(), "application/pdf")
                    }
                    try {
                        view.context.startActivity(i)
                    } catch (_: ActivityNotFoundException) {
                    }
                    return true
                }

                if (url.startsWith("mailto:")) {
                    // Returning true without an activity drops the link. Otherwise, the mailto
                    // fields are copied into a send intent typed message/rfc822, so email apps
                    // handle it, and the page reloads afterwards.
                    val act = activity ?: return true
                    val mailTo = MailTo.parse(url)
                    val emailIntent = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                        putExtra(Intent.EXTRA_TEXT, mailTo.body)
                        putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                        putExtra(Intent.EXTRA_CC, mailTo.cc)
                        type = "message/rfc822"
                    }
                    act.startActivity(emailIntent)
                    view.reload()
                    return true
                }

                return try {
                    // URLs containing "privacy" or "tos" stay inside the WebView. Every other
                    // navigation goes to an external app, and a failure to launch is logged while
                    // the link is still treated as handled, so nothing loads.
                    if (url.contains("privacy") || url.contains("tos"))
                        return false
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = url.toUri()
                    startActivity(i)
                    true
                } catch (e: Exception) {
                    Log.e("WebViewFragment", "Should Override Error", e)
                    true
                }
            }
        }

        binding?.webView?.webChromeClient = object : WebChromeClient() {
            // Remembers the fullscreen view currently attached to contentFrame, so the next
            // fullscreen request can remove it before adding its own.
            private var customView: View? = null

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                val b = contentBinding
                // Fullscreen media covers the page inside contentFrame, and the toolbar switches
                // to a video title and close icon. handleBack treats a visible contentFrame as
                // fullscreen and asks the page to exit fullscreen.
                b?.toolBar?.title = getString(R.string.video)
                b?.toolBar?.setNavigationIcon(R.drawable.ic_close)

                customView?.let { b?.contentFrame?.removeView(it) }
                customView = view

                b?.contentFrame?.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                b?.contentFrame?.visibility = View.VISIBLE
                b?.contentFrame?.requestFocus()
            }

            override fun onHideCustomView() {
                val b = contentBinding
                // Restores the page title and back arrow and hides the frame. The old custom view
                // stays attached until the next onShowCustomView removes it.
                b?.toolBar?.title = b?.webView?.title
                b?.toolBar?.setNavigationIcon(R.drawable.ic_arrow_back)
                b?.contentFrame?.visibility = View.GONE
            }

            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                // The target URL is read from the hit-test result of the touched link. Links
                // containing "/drive" go to the presenter. Anything else opens externally, and a
                // null or unparseable target fails quietly inside the catch.
                val result = view.hitTestResult
                val data = result.extra
                val context = view.context
                if (data != null && data.contains("/drive")) {
                    presenter.loadUrl(data)
                } else {
                    try {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
                        context.startActivity(browserIntent)
                    } catch (e: Exception) {
                    }
                }
                // Returning false declines to create a child WebView, so resultMsg is never sent
                // and no popup window opens.
                return false
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                // A null title or the generic "Courier" title leaves the toolbar text unchanged.
                if (title != null && title != "Courier") {
                    contentBinding?.toolBar?.title = contentBinding?.webView?.title
                }
            }

            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                // WebView expects each file-chooser callback to be answered. An unanswered earlier
                // callback is cancelled with null before the new one is stored.
                if (fileChooserCallback != null) {
                    fileChooserCallback!!.onReceiveValue(null)
                    fileChooserCallback = null
                }

                fileChooserCallback = callback
                val permissions = FilePermissions.chooserPermissions()
                // Requests code 13 when any chooser permission is missing, and
                // onRequestPermissionsResult then continues. Returning true tells WebView the app
                // handles the chooser.
                if (!hasPermissions(getContext()!!, permissions)) {
                    requestPermissions(permissions, 13)
                } else {
                    launchCameraChooser()
                }
                return true
            }
        }

        val settings = contentBinding?.webView?.settings
        if (settings != null) {
            // textZoom 100 ignores the system font scale, and LOAD_NO_CACHE fetches every page
            // fresh. Multiple-window support is needed for onCreateWindow above to be called for
            // target-blank links and window.open.
            settings.javaScriptEnabled = true
            settings.textZoom = 100
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.domStorageEnabled = true
            settings.setSupportMultipleWindows(true)
            settings.javaScriptCanOpenWindowsAutomatically = true
            if (url == "/how-tos?token=") {
                // Only the how-tos page replaces the user agent with a single space. Every other
                // page keeps the default agent.
                settings.userAgentString = " "
            }
            settings.mediaPlaybackRequiresUserGesture = false
        }
        // Opening the initial page ends the setup, so a FinishIdvFlow reload repeats the same
        // external-or-presenter choice.
        subscribeFinishIdvFlow()
        openInitialPage()
    }

    private fun applyForceDark() {
        val binding = contentBinding
        // Runs only in night mode and only for WebView features the installed WebView reports. It
        // passes the fixed strategy and mode values as written.
        if (isDarkMode2() && binding != null) {
            if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
                WebSettingsCompat.setForceDarkStrategy(binding.webView.settings, 1)
            }

            if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                WebSettingsCompat.setForceDark(binding.webView.settings, 2)
            }
        }
    }

    /**
     * Only UI_MODE_NIGHT_YES counts as dark. Both undefined and unknown modes fall back to light.
     */
    private fun isDarkMode2() = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_NO -> false
        Configuration.UI_MODE_NIGHT_UNDEFINED -> false
        else -> false
    }


    private fun onNavigationClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        handleBack()
    }

    fun showToast(message: String) = activity.let {
        Toast.makeText(it, message, Toast.LENGTH_LONG).show()
    }

    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(requireActivity()).run {
            setTitle(R.string.setting_image_title)
            setMessage(R.string.setting_image_message)
            // The positive button opens this app's system details page, identified by its package
            // name, so the user can grant the denied camera or storage permissions there. The
            // negative button only closes the dialog.
            setPositiveButton(R.string.go_to_settings) { _, _ ->
                // Navigate user to the app's settings.
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", activity?.packageName, null)
                startActivity(intent)
            }
            setNegativeButton(R.string.no_thanks) { _, _ ->
            }
            show()
        }
    }

    /**
     * Every permission must be granted. An empty array passes, because all on an empty array is
     * true.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        PermissionChecker.checkSelfPermission(context, it) == PermissionChecker.PERMISSION_GRANTED
    }

    private fun buildRequestUrl(url: String): String {
        // An empty input returns an empty string. openInitialPage then skips loading.
        if (url.isEmpty()) return ""
        val page = arguments?.getSerializable("page")
        val envUrl = preferenceStore.webFeatureBucket
        val api = preferenceStore.backendTestEnv
        var versionUrl = url
        if (envUrl.isEmpty()) {
            val urln = "https://drive.courier.example/webview"
            if (!externalUrls.contains(url)) {
                if (url.contains("https://schedule.courier.example")) {
                    if (url == "https://schedule.courier.example/find-local-blocks?token=")
                        versionUrl += buildLocationQuery()
                } else if (page != Page.GENERIC) {
                    versionUrl = urln + versionUrl
                }
            }
        } else {
            val prUrl = "https://www.courier.example/$envUrl/webview"
            if (!externalUrls.contains(url)) {
                if (url.contains("?token=")) {
                    versionUrl = url.replace("?token=", "")
                }
                versionUrl = "$prUrl$versionUrl/?token="
            }
        }
        // Ticket fields are appended only when the original input exactly matches an entry in
        // ticketFormUrls.
        if (ticketFormUrls.contains(url)) versionUrl = appendTicketFields(versionUrl)
        // With no backendTestEnv, the [id] placeholder is filled for VEHICLE_VIN. A bucket build
        // then adds "&api=api.courier.example", while a production build returns the URL as it is.
        if (api.isEmpty()) {
            if (page == Page.VEHICLE_VIN) {
                versionUrl = versionUrl.replace("[id]", preferenceStore.vehicleId.toString())
            }
            Log.e("WebViewFragment", versionUrl)
            if (envUrl.isEmpty()) return versionUrl
            val apiUrl = "https://api.courier.example".replace("https://", "")
            return "$versionUrl&api=$apiUrl"
        }
        if (versionUrl.contains("?token=")) {
            Log.e("WebViewFragment", "$versionUrl&api=$api")
            return "$versionUrl&api=$api"
        } else {
            Log.e("WebViewFragment", "$versionUrl?api=$api")
            return "$versionUrl?api=$api"
        }
    }

    internal fun resolvePageUrl(type: Page?): String {
        // Only GENERIC pages read the "url" argument. A missing argument becomes an empty string,
        // and buildRequestUrl returns it unchanged.
        val urlArgument = arguments?.getString("url")
        // Paths starting with "/" get a host in buildRequestUrl, while absolute URLs are listed in
        // externalUrls and keep their host. Every Page value has a branch, so the final else only
        // handles a null page.
        return when (type) {
            Page.PROFILE -> buildRequestUrl("/mobile-edit-account-nav?token=")

            Page.GIG -> buildRequestUrl("/gig-history?token=")

            Page.UPDATES -> buildRequestUrl("/updates?token=")

            Page.HOW_TOS -> buildRequestUrl("/how-tos?token=")

            Page.DRIVER_REGISTRATION,
            Page.DRIVER_REGISTRATION_KEEP_ACTIVITY,
            Page.DRIVER_REGISTRATION_BLOCKER,
                -> buildRequestUrl("/sign-up?token=")

            Page.TOS -> buildRequestUrl("/sign-up/terms?token=")

            Page.TOS_NO_LOGIN -> buildRequestUrl("https://www.courier.example/app/tos")

            Page.PRIVACY -> buildRequestUrl("https://www.courier.example/app/privacy/")

            Page.BADGES -> buildRequestUrl("/dashboard?token=")

            Page.BANK_INFO -> buildRequestUrl("/account/bank-info?token=")

            Page.TAX_INFO -> buildRequestUrl("/tax-information?token=")

            Page.INSTANT_PAY_INFO -> buildRequestUrl("https://support.courier.example/support/s/article/How-can-I-get-Instant-Pay ")

            Page.INSTANT_PAYOUT_BANK -> buildRequestUrl("https://docs.stripe.com/payouts/instant-payouts-banks")

            Page.INSTANT_PAY_SETUP -> buildRequestUrl("/account/bank-info?token=")

            Page.VEHICLE_VIN -> buildRequestUrl("/account/driving-info/vehicle-info/[id]?token=")

            Page.PROMOS -> buildRequestUrl("/promotions?token=")

            Page.BASIC_INFO -> buildRequestUrl("/account/basic-info?token=")

            Page.BIO -> buildRequestUrl("/account/bio?token=")

            Page.DRIVING_INFO -> buildRequestUrl("/account/driving-info?token=")

            Page.CONTACT_INFO -> buildRequestUrl("/account/contact-info?token=")

            Page.PASSWORD -> buildRequestUrl("/account/password?token=")

            Page.PROP22 -> buildRequestUrl("/certifications/prop22?token=")

            Page.ONBOARDING -> buildRequestUrl("/certifications/onboarding?token=")
            Page.BLOCK_ONBOARDING -> {
                buildRequestUrl("/certifications/roadieblocks?token=")
            }
            Page.TALRADOR_XD_CERT -> {
                buildRequestUrl("/certifications/roadiexd?token=")
            }
            Page.MAIL_INNOVATIONS_CERT -> {
                buildRequestUrl("/certifications/mail-innovations?token=")
            }
            Page.JOB_SITE_CERT -> {
                buildRequestUrl("https://forms.courier.example/to/iqIdjsok")
            }
            Page.EXTRA_EQUIPPED_CERT -> {
                buildRequestUrl("https://forms.courier.example/to/aGHQRX60")
            }
            Page.TRAILER_REQUIRED_CERT -> {
                buildRequestUrl("/certifications/trailer-hitch?token=")
            }
            Page.HITCH_REQUIRED_CERT -> {
                buildRequestUrl("/certifications/trailer-hitch?token=")
            }
            Page.TSA_REQUIRED_CERT -> {
                buildRequestUrl("https://forms.courier.example/to/b4OoC4wk")
            }
            Page.ECO_FRIENDLY_CERT -> {
                buildRequestUrl("https://forms.courier.example/to/nuntjwcX")
            }
            Page.PHARMACY_GIG -> {
                buildRequestUrl("/certifications/pharmacy?token=")
            }
            Page.THRESHOLD_CERT -> {
                buildRequestUrl("/certifications/threshold?token=")
            }
            // All five support and lock pages share the contact-support URL. That URL is in
            // externalUrls, so openInitialPage later sends these pages to the browser.
            Page.ZENDESK_SEND_FEEDBACK,
            Page.ZENDESK_TECHNICAL_ISSUE,
            Page.LOCK_REASON_6,
            Page.LOCK_REASON_OTHER,
            Page.LOCK_REASON_NON_LOCK,
                -> buildRequestUrl(getContactSupportUrl())
            Page.ZENDESK_TRUST_SAFETY -> {
                buildRequestUrl("https://support.courier.example/support/s/contact-us-id-verification")
            }
            Page.FIND_UPS_STORE -> {
                buildRequestUrl("https://www.theupsstore.com/tools/find-a-store")
            }
            Page.LOCKED_ACCOUNT_FAQ -> {
                buildRequestUrl("https://support.courier.example/support/s/article/Why-is-My-Account-Locked")
            }
            Page.LOCKED_ACCOUNT_CONSUMER_FAQ -> {
                buildRequestUrl("https://support.courier.example/support/s/article/Consumer-Report-FAQ")
            }
            Page.MY_SCHEDULE -> {
                buildRequestUrl("https://schedule.courier.example/my-schedule?token=")
            }
            Page.FIND_BLOCKS -> {
                buildRequestUrl("https://schedule.courier.example/find-local-blocks?token=")
            }
            Page.FIND_ZONES -> {
                buildRequestUrl("https://schedule.courier.example/find-zones?token=")
            }
            Page.GENERIC -> {
                buildRequestUrl(urlArgument ?: "")
            }
            Page.SEATTLE_DASHBOARD -> buildRequestUrl("/seattle-dashboard?token=")

            Page.TALRADOR_RETURNS -> buildRequestUrl("/certifications/returns?token=")
            Page.SCORECARD_SUPPORT -> buildRequestUrl("/account/return-rate?token=")
            else -> {
                buildRequestUrl("/mobile-edit-account-nav?token=")
            }
        }
    }


    private fun getContactSupportUrl(): String = "http://support.courier.example/support/s/contactsupport"

    private fun buildLocationQuery(): String {
        // Produces, for example, "&latitude=47.6&longitude=-122.3". When no position is stored,
        // both values come out as the text "null".
        val x = locationStore.position?.latitude
        val y = locationStore.position?.longitude
        return "&latitude=$x&longitude=$y"
    }

    private fun appendTicketFields(url: String): String {
        val user = profileStore.getProfile()
        // The requester email falls back from the profile email to the status message, and then to
        // the literal "none".
        val email = user?.email ?: profileStore.getStatusMessage() ?: "none"
        val preParamString = "$url&tf_priority=high&tf_anonymous_requester_email=$email&"
        // Requires a "page" argument. For any page not listed below, the method returns an empty
        // string instead of the input URL.
        val page = arguments?.getSerializable("page") as Page
        val description = when (page) {
            Page.ZENDESK_SEND_FEEDBACK -> "tf_subject=${"[Feedback]"}" + "&" +
                "tf_5447454515995=[Courier Driver 7594 - AN " + Build.VERSION.RELEASE + "] Feedback"

            Page.ZENDESK_TECHNICAL_ISSUE -> "tf_5447454515995=" + getString(R.string.ticket_description)

            Page.LOCK_REASON_6, Page.LOCK_REASON_OTHER -> "tf_subject=${"[Locked Account]"}" + "&" +
                "tf_5447454515995=" + getString(
                R.string.ticket_description2,
                7594,
                Build.VERSION.RELEASE
            )

            Page.LOCK_REASON_NON_LOCK -> "tf_5447454515995=" + getString(R.string.ticket_description2, 7594, Build.VERSION.RELEASE)

            Page.ZENDESK_TRUST_SAFETY -> "tf_subject=${"[ID Verification]"}" + "&" +
                "tf_5447454515995=" + getString(
                R.string.ticket_description2,
                7594,
                Build.VERSION.RELEASE
            )

            else -> return ""
        }

        return preParamString + description
    }

    fun checkAuthenticity() {
        // The request runs on the IO scheduler and its result is handled on the main thread. The
        // please-wait dialog appears on subscribe, and onShown runs after both success and error.
        // The disposable is kept so onDestroy cancels an unfinished call.
        val d = webService.submitAuthenticityVerification(InquiryCheckBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { _ -> showPleaseWaitDialog(getString(R.string.please_wait)) }
            .doAfterTerminate { onShown() }
            .subscribe(
                { response -> handleAuthenticityResponse(response) },
                { e -> logAuthenticityError(e) }
            )
        disposables.add(d)
    }

    private fun handleAuthenticityResponse(response: AuthenticityVerificationResponse?) {
        // A response with an invalid state shows the verification result screen. Any other
        // response starts the identity inquiry, and a null response does nothing.
        if (response != null && response.hasInvalidState()) {
            showFacialVerificationResult()
        } else if (response != null) {
            launchIdentityInquiry(response)
        }
    }

    private fun showFacialVerificationResult() {
        // The trusted-driver flag comes from the cached profile's certifications.
        val isTrustedDriver = profileStore.hasCertification(DeliveryCertification.TRUSTED_DRIVER)
        FacialVerificationResultFragment.newInstance(
            isManual = false,
            gigIds = ArrayList(),
            hideStartIdv = true,
            isTrustedDriver = isTrustedDriver
        ).also { fragment ->
            fragment.setTargetFragment(this, 100000)
            fragment.show(
                parentFragmentManager,
                "FacialVerification"
            )
        }
    }

    private fun logAuthenticityError(e: Throwable) {
        Log.e("WebViewFragment", "Check Authenticity Error", e)
    }

    private fun handleBack() {
        val page = arguments?.getSerializable("page") as Page?
        if (url == "/sign-up?token=" && page != Page.DRIVER_REGISTRATION_KEEP_ACTIVITY && page != Page.DRIVER_REGISTRATION_BLOCKER) {
            val intent = HomeActivity.newIntent(requireActivity())
            activity?.startActivity(intent)
            activity?.finish()
        } else if (page == Page.DRIVER_REGISTRATION_BLOCKER) {
            showDriverRegistrationBlockerDialog()
        } else if (page == Page.PROP22 && isCertificationStarted) {
            showPhotoPermissionDialog()
        } else {
            val binding = contentBinding
            if (binding?.contentFrame?.visibility == View.VISIBLE) {
                // The script tries the standard, ms and webkit exit-fullscreen calls in turn. The
                // page then exits fullscreen, which leads WebView to call onHideCustomView.
                binding.webView?.evaluateJavascript(
                    """(function() {
                                if (document.exitFullscreen) {
                                    document.exitFullscreen();
                                } else if (document.msExitFullscreen) {
                                    document.msExitFullscreen();
                                } else if(document.webkitExitFullscreen) {
                                    document.webkitExitFullscreen();
                                }
                             })();""", null
                )
            } else if (binding?.webView?.canGoBack() == true) {
                binding.webView.goBack()
            } else {
                if (page == Page.PROP22) {
                  // Closing a PROP22 page reports RESULT_OK to the target fragment with its own
                  // request code before dismissing.
                  targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    private fun showPhotoPermissionDialog() {
        AlertDialog.Builder(requireActivity()).run {
            setTitle(R.string.webview_warning_title)
            setMessage(R.string.webview_warning_message)
            // The negative "ok" button only closes the warning. The positive "cancel" button
            // closes the whole WebView dialog.
            setNegativeButton(R.string.ok, null)
            setPositiveButton(R.string.cancel) { _, _ ->
                dismissAllowingStateLoss()
            }
            val dialog = create()
            if (this@WebViewFragment.context != null) {
                // The positive button only exists once the dialog is shown, so the tint is applied
                // in the show listener.
                dialog.setOnShowListener {
                    tintPositiveButton(dialog)
                }
            }
            dialog.show()
        }
    }

    private fun showDriverRegistrationBlockerDialog() {
        AlertDialog.Builder(requireActivity()).run {
            setTitle(R.string.webview_driver_registration_blocker_title)
            setMessage(R.string.webview_driver_registration_blocker_message)
            setNegativeButton(R.string.no_thanks, null)
            setPositiveButton(R.string.logout) { _, _ ->
                (getActivity() as HomeActivity).logout("registration_manual")
            }
            val dialog = create()
            if (this@WebViewFragment.context != null) {
                dialog.setOnShowListener {
                    tintPositiveButton(dialog)
                }
            }
            dialog.show()
        }
    }

    private fun tintPositiveButton(dialog: AlertDialog) {
        // getButton returns null before the dialog is shown, which is why both dialogs call this
        // from their show listeners. It needs an attached context, because of the !!.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context!!, R.color.night))
    }

    private fun launchCameraChooser(): Boolean {
        try {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // The photo goes under the app's external DCIM folder in "browser-photos", named by
            // the current millisecond time. For example, "1700000000000.jpg" keeps each capture
            // separate.
            val externalDir = context?.getExternalFilesDir(Environment.DIRECTORY_DCIM)
            val photoDir = File("${externalDir?.absolutePath}${File.separator}${"browser-photos"}")
            photoDir.mkdirs()

            val imagePath = "${photoDir.absolutePath}${File.separator}${System.currentTimeMillis()}.jpg"
            val image = File(imagePath)
            // The authority string must match the FileProvider entry in the manifest, or
            // getUriForFile throws. The URI is kept so onActivityResult can return it after a
            // camera capture.
            cameraImageUri = FileProvider.getUriForFile(requireContext(), "com.talrador.drive.android.app.fileprovider", image)

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)

            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
            }
            // The chooser lists image pickers, with the camera capture added as an extra option.
            // Both results come back under request code 1.
            val chooserIntent = Intent.createChooser(intent, "Image Chooser").apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePictureIntent))
            }

            startActivityForResult(chooserIntent, 1)
            return true
        } catch (e: ActivityNotFoundException) {
            // Without an app to handle the chooser, the pending callback is cleared and a toast is
            // shown.
            fileChooserCallback = null
            showToast("Cannot open file chooser")
            return false
        }
    }

    private fun collectMessageFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Order requests are collected only while RESUMED. The two flows below run from
            // CREATED and drop repeated equal values, so their collectors only see changes.
            messageViewModel.orderRequestsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect(MessagingButtonCollector(this@WebViewFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            messageViewModel.loadRequestsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .distinctUntilChanged()
                .collect(MessageListCollector(this@WebViewFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            messageViewModel.chatRequestsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .distinctUntilChanged()
                .collect(FabVisibilityCollector(this@WebViewFragment))
        }
    }
    // endregion

    class NativeActionBridge(
        private val context: Context?,
        private val page: Page,
        private val fragment: DialogFragment?,
        private val analyticsManager: AnalyticsManager,
        private val profileStore: DriverDataCache,
        private val webViewModel: WebViewModel
    ) {

        @JavascriptInterface
        fun postMessage(json: String) {
            // Parsing failures do not escape to JavaScript. Malformed JSON becomes a default
            // WebviewListener, and its default type decides the branch.
            Log.e("WebNativeAction", json)
            val bodyData = try {
                JsonConfig.json.decodeFromString<WebviewListener>(json)
            } catch (e: Exception) {
                Log.e("WebNativeAction", "JSON Parse Error", e)
                WebviewListener()
            }
            handleListener(bodyData)
        }

        private fun handleListener(listener: WebviewListener) {
            Log.d("WebViewFragment", "WebviewListener: $listener")
            Log.d("WebViewFragment", "Type: ${listener.type}")
            when (listener.type) {
                // Together with ANALYTICS_EVENT, this waits for both messages before closing.
                // Analytics first: resetAnalyticsPending sets isAnalyticsPending, and registration
                // then dismisses. Registration first: isRegistrationCompleted is set, and
                // resetAnalyticsPending then dismisses.
                WebviewListener.Type.REGISTRATION_COMPLETED -> {
                    handleRegistrationCompleted()
                }
                WebviewListener.Type.CERTIFICATION_STARTED -> {
                    (fragment as WebViewFragment).isCertificationStarted = true
                }
                WebviewListener.Type.CERTIFICATION_COMPLETED -> {
                    // Only PROP22 pages record the certification in the local profile cache. Every
                    // page clears the in-progress flag, so back works normally again.
                    if (page == Page.PROP22) {
                        (fragment as WebViewFragment).profileStore.addCert(DriverCert(DriverCert.Type.PROP22, ""))
                    }
                    (fragment as WebViewFragment).isCertificationStarted = false
                }
                WebviewListener.Type.TERMS_ACCEPTED -> {
                    // Terms acceptance closes the dialog except on the three registration pages,
                    // where the sign-up flow continues.
                    if (page != Page.DRIVER_REGISTRATION_KEEP_ACTIVITY &&
                        page != Page.DRIVER_REGISTRATION &&
                        page != Page.DRIVER_REGISTRATION_BLOCKER
                    ) {
                        fragment?.dismissAllowingStateLoss()
                    }
                }
                WebviewListener.Type.ANALYTICS_EVENT -> {
                    (fragment as WebViewFragment).isAnalyticsPending = false
                    val events = listener.event
                    events?.let {
                        Log.d("WebViewFragment", events.toString())
                        trackEvents(events)
                        Single.just(Unit)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally { resetAnalyticsPending() }
                            .subscribe()
                    }
                }
                WebviewListener.Type.OPEN_IDV -> {
                    // Runs the authenticity check only while the fragment is attached to an
                    // activity.
                    fragment?.activity?.supportFragmentManager?.let {
                        (fragment as WebViewFragment).checkAuthenticity()
                    }
                }
                WebviewListener.Type.OPEN_SMS -> {
                    ContactLauncher.sendSms(context, listener.sms.phoneNumber, listener.sms.textBody)
                }
                WebviewListener.Type.FIND_ZONES -> {
                    webViewModel.findZones()
                }
                WebviewListener.Type.FIND_BLOCKS -> {
                    webViewModel.findBlocks()
                }
                WebviewListener.Type.CLOSE_WEBVIEW -> {
                    fragment?.dismissAllowingStateLoss()
                }
                WebviewListener.Type.UPDATE_PHOTO -> {
                    val args = IDVHelperFragment.newInstance(
                        type = IDVHelperFragment.Type.SELFIE,
                        method = IDVHelperFragment.Method.MANUAL,
                        needIdv = profileStore.hasCertification(DeliveryCertification.TRUSTED_DRIVER),
                        isAvatar = true,
                        needsLicense = true
                    )
                    // Target code 2 makes the helper's result reload the page through
                    // onActivityResult.
                    args.setTargetFragment(fragment, 2)
                    args.show((fragment as WebViewFragment).parentFragmentManager, "IDVHelperFragment")
                }
                else -> {
                    Log.d("WebViewFragment", "No Type Found")
                }
            }
        }

        private fun handleRegistrationCompleted() {
            // Outside the keep-activity, profile and blocker pages, registration completion starts
            // HomeActivity and finishes the target fragment's activity.
            if (page != Page.DRIVER_REGISTRATION_KEEP_ACTIVITY && page != Page.PROFILE && page != Page.DRIVER_REGISTRATION_BLOCKER) {
                val intent = context?.let { HomeActivity.newIntent(it) }
                intent?.let { context?.startActivity(it) }
                fragment?.targetFragment?.activity?.finish()
            }
            // Dismisses if an analytics event has already been processed. Otherwise it records
            // completion and leaves the dismissal to resetAnalyticsPending.
            if ((fragment as WebViewFragment).isAnalyticsPending) {
                fragment.dismissAllowingStateLoss()
            } else {
                fragment.isRegistrationCompleted = true
            }
        }

        private fun resetAnalyticsPending() {
            if ((fragment as WebViewFragment).isRegistrationCompleted) {
                fragment.dismissAllowingStateLoss()
            } else {
                fragment.isAnalyticsPending = true
            }
        }

        private fun trackEvents(events: WebviewEvents) {
            // Event names and event actions are logged as two separate calls to the analytics
            // manager.
            analyticsManager.logNamedEvents(events.names)
            analyticsManager.logEventActions(events.actions)
        }
    }

    /**
     * Stored as a Serializable in the "page" argument. It selects the URL, theme, navigation icon,
     * back behaviour and bridge reactions, and each value has its own branch in resolvePageUrl.
     */
    enum class Page {
        PROFILE,
        GIG,
        UPDATES,
        HOW_TOS,
        DRIVER_REGISTRATION,
        DRIVER_REGISTRATION_KEEP_ACTIVITY,
        DRIVER_REGISTRATION_BLOCKER,
        TOS,
        TOS_NO_LOGIN,
        PRIVACY,
        BADGES,
        BANK_INFO,
        TAX_INFO,
        INSTANT_PAY_INFO,
        INSTANT_PAYOUT_BANK,
        INSTANT_PAY_SETUP,
        VEHICLE_VIN,
        PROMOS,
        BASIC_INFO,
        DRIVING_INFO,
        CONTACT_INFO,
        BIO,
        PASSWORD,
        PROP22,
        PHARMACY_GIG,
        ONBOARDING,
        BLOCK_ONBOARDING,
        TALRADOR_XD_CERT,
        MAIL_INNOVATIONS_CERT,
        JOB_SITE_CERT,
        EXTRA_EQUIPPED_CERT,
        TRAILER_REQUIRED_CERT,
        HITCH_REQUIRED_CERT,
        TSA_REQUIRED_CERT,
        ECO_FRIENDLY_CERT,
        THRESHOLD_CERT,
        ZENDESK_TRUST_SAFETY,
        ZENDESK_SEND_FEEDBACK,
        ZENDESK_TECHNICAL_ISSUE,
        LOCK_REASON_6,
        LOCK_REASON_OTHER,
        LOCK_REASON_NON_LOCK,
        FIND_UPS_STORE,
        LOCKED_ACCOUNT_FAQ,
        LOCKED_ACCOUNT_CONSUMER_FAQ,
        MY_SCHEDULE,
        FIND_BLOCKS,
        FIND_ZONES,
        SEATTLE_DASHBOARD,
        TALRADOR_RETURNS,
        GENERIC,
        SCORECARD_SUPPORT
    }

    companion object

    /**
     * URLs matched exactly by buildRequestUrl before appending requester and description fields.
     * They also belong to externalUrls below, so no token is inserted into them.
     */
    private val ticketFormUrls = arrayOf(
        "https://desk.courier.example/hc/en-us/requests/new?ticket_form_id=4523536897307&tf_5072069724059=driver_persona&tf_5072401746203=end_user_feedback",
        "https://support.courier.example/hc/en-us/requests/new?ticket_form_id=4523536897307&tf_5072069724059=driver_persona&tf_5072401746203=end_user_technical_issue",
        "https://support.courier.example/hc/en-us/requests/new?ticket_form_id=4523536897307&tf_5072069724059=driver_persona&tf_5072401746203=user_account_lock&tf_6398454561307=true",
        "https://support.courier.example/hc/en-us/requests/new?ticket_form_id=4523536897307&tf_5072069724059=driver_persona&tf_5072401746203=user_account_lock",
        "https://support.courier.example/hc/en-us/requests/new?ticket_form_id=4523536897307&tf_5072069724059=driver_persona&tf_5072401746203=end_user_technical_issue"
    )

    /**
     * URLs that keep their own host in buildRequestUrl. navigateTo loads these without token
     * substitution. Matching is exact, so a URL changed by adding an api query no longer matches.
     */
    private val externalUrls = ticketFormUrls + arrayOf(
        "https://www.courier.example/app/tos",
        "https://www.courier.example/app/privacy/",
        "https://support.courier.example/support/s/article/How-can-I-get-Instant-Pay ",
        "https://forms.courier.example/to/iqIdjsok",
        "https://forms.courier.example/to/aGHQRX60",
        "https://forms.courier.example/to/KFPl98ht",
        "https://forms.courier.example/to/b4OoC4wk",
        "https://forms.courier.example/to/nuntjwcX",
        "https://portal.courier.example/support/s/contactsupport",
        "http://support.courier.example/support/s/contactsupport",
        "https://www.theupsstore.com/tools/find-a-store",
        "https://support.courier.example/support/s/article/Why-is-My-Account-Locked",
        "https://support.courier.example/support/s/article/Consumer-Report-FAQ",
        "https://support.courier.example/support/s/contact-us-id-verification",
        "https://docs.stripe.com/payouts/instant-payouts-banks"
    )
}
