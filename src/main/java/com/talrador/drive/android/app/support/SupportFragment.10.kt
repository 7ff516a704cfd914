package com.talrador.drive.android.app.support

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AutoCompleteTextView
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputEditText
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.Barcodes
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.model.SupportButton
import com.talrador.drive.android.app.data.model.SupportError
import com.talrador.drive.android.app.data.model.SupportInput
import com.talrador.drive.android.app.data.model.SupportPath
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.messaging.PreChatData
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.Sha256Hasher
import com.talrador.drive.android.app.views.SupportTransitionView
import com.talrador.drive.android.app.views.support.InputFormView
import app.analytics.events.PerformGigAnalytics
import serialization.JsonCodec
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat

@AndroidEntryPoint
class SupportFragment : HiltSupportFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var json: JsonCodec

    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository

    @Inject
    lateinit var profileStore: DriverDataCache

    @Inject
    lateinit var preferenceStore: DriverPreferences

    @Inject
    lateinit var performGigEvents: PerformGigAnalytics

    @Inject
    lateinit var presenter: HomeView

    private var stopDetail: StopDetail? = null

    private var currentPath: SupportPath? = null
    private var activePath: SupportPath? = null


    private var pendingCount: Int = 0
    private var pickupIssuePath: SupportPath? = null

    private var identityPath: SupportPath? = null
    private var cancelPath: SupportPath? = null
    private var cancelDeclinedPath2: SupportPath? = null
    private var cancelNoWaitPath2: SupportPath? = null

    private var gigIndex: Int = 0
    private var timestamp: Long = 0L
    private var choiceName: String? = null
    private var countdownTimer: CountDownTimer? = null
    private var countdownValue: Long = 0L
    private var countdownRunning = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This is a no-op when the fragment is not shown as a dialog.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        RxBus.publish(RxEvent.UpdateActiveRoute(true))
        // The flag is cleared and the timer cancelled so no tick runs after the view is gone.
        countdownRunning = false
        countdownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        updatePath()
        super.onResume()
    }

    private suspend fun getAdditionalInfoInput(): String? {
        // Throws if stopDetail is null. With no stored record the result is an empty string, not
        // null.
        val supportInfo = talradorRoomRepository.getSupport(stopDetail!!.gig.id) ?: return ""
        return supportInfo.additionalInfo
    }

    private suspend fun getBarcodeData(id: Int): Barcodes? = withContext(Dispatchers.IO) {
        return@withContext talradorRoomRepository.getBarcodes(id)
    }

    private suspend fun submitAdditionalInfo(view: InputFormView) {
        // A missing key saves an empty string, replacing any earlier value.
        talradorRoomRepository.saveAdditionalInfo(stopDetail!!.gig.id, view.validatedInputs["additional information for return"] ?: "")
    }

    /**
     * Returns false when stopDetail is null.
     */
    private fun hasPickupAgent() = stopDetail?.gig?.pickupAgent != null


    /**
     * Throws if stopDetail is null.
     */
    private fun isIdScanRequired() = stopDetail!!.idScanRequired()

    fun showTransitionView(type: SupportTransitionView.Type, errorCode: String? = null) {
        // Nothing is shown unless the content layout exists and is visible.
        binding?.contentLayout?.let {
            if (it.isVisible) {
                // The access token is refreshed only for errors with no code or code 401, 403 or
                // 500; other codes show the transition without a refresh.
                if (type == SupportTransitionView.Type.ERROR && (errorCode == null || errorCode == "401" || errorCode == "403" || errorCode == "500")) {
                    presenter.getAccessToken()
                }

                // Clearing first leaves the transition view as the only child.
                binding?.contentLayout?.removeAllViews()

                val transitionView = SupportTransitionView(requireContext(), listener = this)
                transitionView.showTransition(type, errorCode)

                applyEndTransition()

                binding?.contentLayout?.addView(transitionView)
            }
        }
    }

    private fun createClickListener(button: SupportButton, view: View? = null): View.OnClickListener {
        return View.OnClickListener {
            handleButtonClick(button, view, it)
        }
    }

    fun handlePackageAttempt(shouldPackageAttempt: Boolean?) {
        }

    private suspend fun sendPickupFirebaseEvent(): ArrayList<PreChatData> {
            val preChatData = ArrayList<PreChatData>()

            val stop = stopDetail
            // With no stop, or a stop that is not a pickup, the list is empty and no analytics
            // event is logged.
            if (stop == null || !stop.isPickup) {
                return preChatData
            }

            val isArrivedAtPickup = stop.hasEvent(EventType.ARRIVED_AT_PICKUP)
            val inAutoArrivedArea = tryAutoArrive()
            val hasSenderSupport = hasSenderSupportName()
            // These two flags are fixed, so they are always reported as true and false.
            val senderSupportEnabled = true
            val sensitiveCta = false
            // Integer division by 60,000 truncates the gap between the two values, so 150,000
            // gives 2 (whole minutes when both are milliseconds).
            val timerContinued = abs(timestamp - countdownValue).div(6_0000L)

            preChatData.add(PreChatData("in_pickup_area", inAutoArrivedArea))
            preChatData.add(PreChatData("swiped_to_arrive", isArrivedAtPickup))
            preChatData.add(PreChatData("sender_support_enabled", senderSupportEnabled))
            preChatData.add(PreChatData("timer_active", countdownRunning))
            preChatData.add(PreChatData("attempted_cancellation_in_app", sensitiveCta))

            performGigEvents.logStartChatFromPickup(
                inAutoArrivedArea, isArrivedAtPickup, senderSupportEnabled, countdownRunning, sensitiveCta, timerContinued, hasSenderSupport
            )

            return preChatData
        }

    /**
     * Blank text fails. Any view that is neither text type also fails.
     */
    fun validateNotEmpty(error: SupportError, inputName: SupportInput.Name, view: InputFormView): Boolean {
        val validation = when (val v = view.findInputView(inputName)) {
            is TextInputEditText -> v.text.toString().isNotBlank()
            is AutoCompleteTextView -> v.text.toString().isNotBlank()
            else -> false
        }

        if (!validation) {
            view.showInputError(inputName, error.message)
        }

        return validation
    }

    /**
     * At least 3 characters are required, so "ab" fails and "abc" passes.
     */
    fun validateMinLength(error: SupportError, inputName: SupportInput.Name, view: InputFormView): Boolean {
        val validation = when (val v = view.findInputView(inputName)) {
            is TextInputEditText -> v.text.toString().count() >= 3
            is AutoCompleteTextView -> v.text.toString().count() >= 3
            else -> false
        }

        if (!validation) {
            view.showInputError(inputName, error.message)
        }

        return validation
    }

    /**
     * Up to 400 characters inclusive pass.
     */
    fun validateMaxLength(error: SupportError, inputName: SupportInput.Name, view: InputFormView): Boolean {
        val validation = when (val v = view.findInputView(inputName)) {
            is TextInputEditText -> v.text.toString().count() <= 400
            is AutoCompleteTextView -> v.text.toString().count() <= 400
            else -> false
        }

        if (!validation) {
            view.showInputError(inputName, error.message)
        }

        return validation
    }

    /**
     * Unlike the length checks, a view that is not a TextInputEditText passes.
     */
    fun validateDateInput(error: SupportError, inputName: SupportInput.Name, view: InputFormView): Boolean {
        var validation = false

        when (val v = view.findInputView(inputName)) {
            is TextInputEditText -> {
                val s = v.text.toString()

                if (s.isBlank()) {
                    // A blank field shows an error only for the age codes, but every code returns
                    // false here.
                    if (error.code == SupportError.Code.NOT_21 || error.code == SupportError.Code.NOT_18) {
                        view.showInputError(inputName, error.message)
                    }
                    return false
                }

                val formatter = DateTimeFormat.forPattern("MM-dd-yyyy")
                // Input must match MM-dd-yyyy; otherwise parseDateTime throws instead of returning
                // false.
                val parsedDate = formatter.parseDateTime(s)
                // The date is reformatted before hashing so it compares with the stored hash in
                // yyyy-MM-dd form, e.g. 07-04-2000 becomes 2000-07-04.
                val formattedString = DateTimeFormat.forPattern("yyyy-MM-dd").print(parsedDate)
                val currentDate = DateTime.now()

                var isLegalAge = false

                // For DRIVER_DOB, a null profile makes the comparison unequal, so the input
                // passes.
                when (error.code) {
                    // yearsBetween counts only full years, so a birth date one day short of the
                    // 18th birthday gives 17 and fails.
                    SupportError.Code.NOT_18 -> isLegalAge = Years.yearsBetween(parsedDate, currentDate).years >= 18
                    SupportError.Code.NOT_21 -> isLegalAge = Years.yearsBetween(parsedDate, currentDate).years >= 21
                    // The entered date must differ from the driver's own date of birth
                    SupportError.Code.DRIVER_DOB -> isLegalAge = presenter.fetchProfile()?.hashedDateOfBirth != Sha256Hasher.hash(formattedString)
                    else -> isLegalAge = true
                }

                validation = isLegalAge
            }

            else -> validation = true
        }

        if (!validation) {
            view.showInputError(inputName, error.message)
        }

        return validation
    }
}
