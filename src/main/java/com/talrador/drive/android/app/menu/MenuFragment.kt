/*
 * Shows the driver menu as a full-screen dialog and keeps its views in step with profile, payout,
 * block, message and content-card data. View-model flows collected while the view is STARTED feed
 * updateProfile, updateProfileHeader and updateAssignedBlocks. These toggle visibility by account
 * kind (Talrador, onboarding, other, locked) and by enforcement tiers read from DriverPreferences.
 * onResume rebinds click handlers, resubscribes to the RxBus UpdateMenu event and to Braze content
 * cards, and asks the view model to refetch profile, payouts and certifications. Child dialogs
 * that target this fragment with CODE_INSTANT_PAY cause the same refetch when they return. A
 * locked profile replaces most of the menu with a lock warning, removes the close icon and blocks
 * back presses.
 */
package com.talrador.drive.android.app.menu

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.braze.Braze
import com.braze.enums.CardType
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.Card
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.ProfileLite
import com.talrador.drive.android.app.data.remote.model.PayoutResponse
import com.talrador.drive.android.app.debug.DebugFragment
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.messaging.data.MessageAndBarcodeViewModel
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.BlockUtils
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.AboutDialog
import com.talrador.drive.android.app.views.AppSettingsFragment
import com.talrador.drive.android.app.views.ConsumerReportFragment
import com.talrador.drive.android.app.views.GetHelpFragment
import com.talrador.drive.android.app.views.InstantPayFragment
import com.talrador.drive.android.app.views.ProfileGigHistoryView
import com.talrador.drive.android.app.webview.WebViewFragment
import com.talrador.drive.android.app.webview.WebViewFragment.Page
import app.analytics.events.NavigationTracker
import com.talrador.drive.android.app.databinding.MenuScreenBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MenuFragment @Inject constructor() : HiltMenuFragment(MenuScreenBinding::inflate) {
	private val binding get() = contentBinding
	internal val menuViewModel: MenuViewModel by viewModels()
	@Inject lateinit var preferenceStore: DriverPreferences
	@Inject lateinit var analyticsManager: AnalyticsManager
	@Inject lateinit var profileStore: DriverDataCache
	@Inject lateinit var lowPowerModeManager: LowPowerModeManager

	/**
	 * First assigned in bindMenuActions, which runs from onResume, so handlers that log through it
	 * must only run after the first onResume.
	 */
	lateinit var menuEvents: NavigationTracker
	/**
	 * Lazy, so the activity must be attached the first time any dialog is opened through it.
	 */
	private val activityFragmentManager by lazy { requireActivity().supportFragmentManager }

	/**
	 * The stored [IEventSubscriber] for Content Cards, `null` if there is none.
	 */
	private var contentCardsSubscriber: IEventSubscriber<ContentCardsUpdatedEvent>? = null
	@Inject
	lateinit var braze: Braze
	/**
	 * Enforcement tier read once in onCreate; values 1 and 2 enable the license-expiry row and
	 * pick its icon, any other value hides it.
	 */
	private var driverTier: Int = 0
	/**
	 * Guards collectMessageFlows against starting a second set of collectors for the same view;
	 * reset in onDestroyView so a new view collects again.
	 */
	private var messageFlowsCollected = false
	/**
	 * Kept separately from disposables so subscribeUpdateMenuEvents can tell whether a live
	 * subscription already exists.
	 */
	private var updateMenuDisposable: Disposable? = null
	internal val messageViewModel: MessageAndBarcodeViewModel by activityViewModels()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The close icon reports to the target fragment before dismissing, matching the back-press
		// path in onCreateDialog.
		binding?.topAppBar?.apply {
			setNavigationIcon(R.drawable.ic_close)
			setNavigationOnClickListener {
				notifyTargetFragment()
				dismiss()
			}
			inflateMenu(R.menu.home_main)
			setOnMenuItemClickListener { item ->
				return@setOnMenuItemClickListener onMenuItemSelected(item)
			}
		}
		// Both calls need viewLifecycleOwner, so they must stay in onViewCreated or later.
		collectViewStates()
		collectMessageFlows()

		observeLowPowerMode(lowPowerModeManager)
	}

	private fun collectViewStates() {
		viewLifecycleOwner.lifecycleScope.launch {
			// The `repeatOnLifecycle` launches the block in a new coroutine every time the
			// lifecycle is in the STARTED state (or above) and cancels it when it's STOPPED.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// After each state emission, we pass the new state to the
				// UI to be displayed.
				menuViewModel.profileViewState.collect { viewState ->
					updateProfileHeader(viewState.profile)
				}
			}
		}
		viewLifecycleOwner.lifecycleScope.launch {
			// The `repeatOnLifecycle` launches the block in a new coroutine every time the
			// lifecycle is in the STARTED state (or above) and cancels it when it's STOPPED.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// After each state emission, we pass the new state to the
				// UI to be displayed.
				menuViewModel.assignedBlocksViewState.collect { viewState ->
					updateAssignedBlocks(viewState)
				}
			}
		}
		// Each profile emission reaches updateProfileHeader through the first collector and
		// updateProfile through this one, which can call updateProfileHeader again when a profile
		// or payout is present.
		viewLifecycleOwner.lifecycleScope.launch {
			// The `repeatOnLifecycle` launches the block in a new coroutine every time the
			// lifecycle is in the STARTED state (or above) and cancels it when it's STOPPED.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// After each state emission, we pass the new state to the
				// UI to be displayed.
				menuViewModel.profileViewState.collect { viewState ->
					updateProfile(viewState)
				}
			}
		}
	}

	private fun collectMessageFlows() {
		// This method runs from both onViewCreated and bindMenuActions on every resume; without
		// the flag each resume would add three more collectors.
		if (messageFlowsCollected) return
		messageFlowsCollected = true
		viewLifecycleOwner.lifecycleScope.launch {
			// Order requests are only collected while RESUMED, while the other two flows run from
			// CREATED and drop consecutive equal values.
			messageViewModel.orderRequestsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).collect(FabVisibilityCollector(this@MenuFragment))
		}
		viewLifecycleOwner.lifecycleScope.launch {
			messageViewModel.loadRequestsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED).distinctUntilChanged().collect(MessageListCollector(this@MenuFragment))
		}
		viewLifecycleOwner.lifecycleScope.launch {
			messageViewModel.chatRequestsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED).distinctUntilChanged().collect(FabStateCollector(this@MenuFragment))
		}
	}

	private fun onMenuItemSelected(item: MenuItem): Boolean {
		// Every item in the top-bar menu opens AppSettingsFragment; the selected item itself is
		// not inspected.
		menuEvents.logOpenSettings()

		val fragmentManager = requireActivity().supportFragmentManager
		AppSettingsFragment().show(fragmentManager, "AppSettingsFragment")
		return true
	}

	override fun onActivityResult(requestCode: Int, result: Int, data: Intent?) {
		// Refetches for any result code, so cancelling a targeted dialog also refreshes profile
		// and payouts.
		if (requestCode == CODE_INSTANT_PAY) {
			menuViewModel.fetchCurrentProfileAndPayouts()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(DialogFragment.STYLE_NORMAL, theme)

		// Read once per fragment instance, so a tier change in preferences only applies after the
		// fragment is recreated.
		driverTier = preferenceStore.getProfileEnforceUnexpiredLicenseRequirement()

		// Reassigns braze from Braze.getInstance, so the content-card calls below use this
		// instance.
		braze = Braze.getInstance(requireContext())
	}

	override fun onPause() {
		// Set before super.onPause so the slide-out animation is in place when the dialog window
		// leaves.
		dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationSlideOutUp

		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		bindMenuActions()
		subscribeUpdateMenuEvents()
		// Refetches on every resume, so returning from any child screen refreshes the header and
		// balance.
		menuViewModel.fetchCurrentProfileAndPayouts()
		menuViewModel.fetchDeliveryCertifications()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		messageFlowsCollected = false
		// Removes the Braze subscriber while the view is gone; subscribeToContentCards adds it
		// again on the next resume.
		unsubscribeContentCards()
	}

	override fun onDestroy() {
		// Disposes the UpdateMenu subscription among others; updateMenuDisposable then reports
		// disposed, so a later subscribe call would create a new one.
		disposables.dispose()

		super.onDestroy()
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
	}

	override fun getTheme(): Int {
		return R.style.AppTheme
	}

	override fun onCreateDialog(savedInstanceState: Bundle?) = object : Dialog(requireActivity(), theme) {
		override fun onBackPressed() {
			// Reads the latest profile state at press time rather than a value captured when the
			// dialog was built.
			val profile = menuViewModel.profileViewState.value.profile
			// Together with showLockWarning clearing the navigation icon, this leaves a locked
			// profile with no close action from the app bar or back key.
			if (profile?.isLocked == true) {
				// Do not allow Profile Menu to be dismissed by locked Profile
				return
			}

			notifyTargetFragment()

			super.onBackPressed()
		}
	}

	/**
	 * Called from every onResume, so listeners are replaced rather than stacked; clicks are
	 * debounced through the onClick extension at the end of the file.
	 */
	fun bindMenuActions() {
		binding?.apply {

			helpItem.onClick { openGetHelpFragment() }
			sendFeedbackItem.onClick { openFeedback() }
			aboutItem.onClick { openAboutDialog() }
			myBlocks.setMyScheduleOnClick { onMyScheduleClicked() }
			myBlocks.setFindBlocksOnClick { onFindBlocksClicked() }

			howTosItem.onClick { openHowTos() }
			promosItem.onClick { openPromos() }
			badges.onClick { openBadges() }
			vinItem.onClick { openVehicleVin() }
			consumerReportItem.onClick { openConsumerReport() }
			bio.onClick { openBio() }
			scorecardSupport.onClick { openScorecardSupport() }
			drivingInfo.onClick { openDrivingInfo() }

			manualItem.onClick { openManual() }
		}

		menuEvents = NavigationTracker(analyticsManager)
		// Replaces any earlier Braze subscriber before adding a new one, so repeated resumes keep
		// exactly one.
		subscribeToContentCards()
		collectMessageFlows()
	}

	private fun subscribeUpdateMenuEvents() {
		// A null or disposed subscription falls through and a new one is created; a live one is
		// kept.
		if (updateMenuDisposable?.isDisposed == false) return
		// Events are delivered on the main thread because the handler starts view-model work tied
		// to the UI.
		val updateMenuEvents = RxBus.listen(RxEvent.UpdateMenu::class.java).observeOn(AndroidSchedulers.mainThread())
		val disposable = updateMenuEvents.subscribe { onUpdateMenuEvent(it) }
		updateMenuDisposable = disposable
		disposables.add(disposable)
	}

	private fun onUpdateMenuEvent(event: RxEvent.UpdateMenu) {
		menuViewModel.fetchCurrentProfileAndPayouts()
	}

	internal fun updateProfile(viewState: MenuViewModel.ProfileViewState) {
		// Only an empty state with both values null takes this path; either value alone is enough
		// to render.
		if (viewState.profile == null && viewState.payoutResponse == null) {
			onHidden()
			return
		}

		updateProfileHeader(viewState.profile)
        // Instant pay is only rebuilt when a payout response exists; the profile header is updated
        // either way.
        viewState.payoutResponse?.let {
            updateInstantPay(it, viewState.profile, viewState.isPayoutCached)
        }

		val profileSettings = viewState.profile?.profileSettings
		if (profileSettings?.allowDebug == true) {
			showDebugButton()
		} else {
			hideDebugButton()
		}
		// Runs after updateInstantPay, so a loading error overrides the pay state with
		// PAYOUT_FAILED and its error view.
		if (viewState.payoutSummaryLoadingError) {
			showInstantPayError()
		} else {
			hideInstantPayView()
		}
	}

	private fun updateProfileHeader(profile: ProfileLite?) {
		binding?.profileSummary?.apply {
			// Prefers the verified avatar and falls back to the plain avatar; a null profile gives
			// null for both.
			val verifiedAvatarUrl = when {
				profile?.verifiedAvatarUrl == null -> profile?.avatarUrl
				else -> profile.verifiedAvatarUrl
			}
			setAvatar(verifiedAvatarUrl)
			setName(profile?.preferredName)
			setRating(profile?.averageRating)
			setRatingCount(profile?.ratingCount)

			val vehicle = profile?.vehicles?.firstOrNull()
			val vehicleName = buildVehicleName(vehicle?.displayStringRes, vehicle?.make, vehicle?.model)
			// A vehicle stored in preferences wins over the profile's first vehicle when it has a
			// display name.
			val updatedVehicle = preferenceStore.getVehicle()
			setVehicleName(updatedVehicle?.details?.displayName ?: vehicleName)
			setEditOnClickListener { openProfile() }
		}

		profile?.let {
			updateMyBalance(it)
			updateDriverContent(it)
			// The early return skips the kind-specific sections and the edit-disable check below,
			// so a locked profile keeps only the lock warning layout.
			if (it.isLocked) {
				showLockWarning(it)
				return
			} else {
				showDriverViews()
			}
		}

		when {
			// A null profile also lands here; isTalrador is nullable, so a null flag counts as not
			// Talrador and falls to the later branches.
			profile == null || profile.isTalrador == true -> {
				binding?.onboardingSection?.visibility = View.GONE
				binding?.onboardingCard?.visibility = View.GONE
				binding?.profileSummary?.showEditButton()
				updateVehicleInfoWarnings(profile)
				updateConsumerReports(profile)
				updatePhotoWarnings(profile)
				updateScorecardWarnings(profile)
				// Example: tier 2 with an expiration string for today calls
				// setLicenseVisibility(VISIBLE, true), which picks the error icon; tier 3 hides
				// the row whatever the date.
				val showLicenseExpiredWarning = driverTier == 1 || driverTier == 2
				when {
					!showLicenseExpiredWarning -> setLicenseVisibility(View.GONE)
					DateUtils2.isDateStringToday(profile?.driversLicense?.expiration) || DateUtils2.isTomorrowString(profile?.driversLicense?.expiration) -> {
						setLicenseVisibility(View.VISIBLE, DateUtils2.isDateStringToday(profile?.driversLicense?.expiration))
					}
					else -> setLicenseVisibility(View.GONE)
				}
			}
			// Onboarding profiles show the license row whenever driver content is enabled, without
			// checking tier or expiration date.
			profile.isOnboarding -> {
				binding?.onboardingSection?.visibility = View.GONE
				binding?.onboardingCard?.visibility = View.GONE
				binding?.profileSummary?.showEditButton()
				updateVehicleInfoWarnings(profile)
				updateConsumerReports(profile)
				updatePhotoWarnings(profile)
				if (profile.profileSettings.getDisableDriverContent(preferenceStore) == false) {
					setLicenseVisibility(View.VISIBLE)
				}
			}
			else -> {
				if (!profile.profileSettings.getDisableDriverContent(preferenceStore)) {
					binding?.onboardingSection?.visibility = View.VISIBLE
					binding?.onboardingCard?.visibility = View.VISIBLE
					binding?.onboardingCard?.setUpdateAccountOnClickListener { openDriverRegistration() }
					when {
						// When neither case matches (tier 1 or 2 with an expiry not today or
						// tomorrow), the row's visibility is left as it was.
						driverTier != 1 && driverTier != 2 -> setLicenseVisibility(View.GONE)
						DateUtils2.isDateStringToday(profile.driversLicense?.expiration) || DateUtils2.isTomorrowString(profile.driversLicense?.expiration) -> {
							setLicenseVisibility(View.VISIBLE, DateUtils2.isDateStringToday(profile.driversLicense?.expiration))
						}
					}
				}
				// Profiles that are neither Talrador nor onboarding lose balance, updates,
				// how-tos, promos, badges, blocks and profile editing whether or not driver
				// content is enabled.
				binding?.gigContainer?.visibility = View.GONE
				binding?.myBalance?.visibility = View.GONE
				binding?.updatesItem?.visibility = View.GONE
				binding?.howTosItem?.visibility = View.GONE
				binding?.promosItem?.visibility = View.GONE
				binding?.profileSummary?.hideEditButton()
				binding?.badges?.visibility = View.GONE
				hideMyBlocksViews()
				// Repeats the tier and date check outside the driver-content condition, so the
				// license row is still set when driver content is disabled.
				when {
					driverTier != 1 && driverTier != 2 -> setLicenseVisibility(View.GONE)
					DateUtils2.isDateStringToday(profile.driversLicense?.expiration) || DateUtils2.isTomorrowString(profile.driversLicense?.expiration) -> {
						setLicenseVisibility(View.VISIBLE, DateUtils2.isDateStringToday(profile.driversLicense?.expiration))
					}
				}
			}
		}

		// Runs last so it overrides any showEditButton call made by the branches above.
		if (profile?.profileSettings?.getDisableProfileEdit(preferenceStore) == true) {
			binding?.profileSummary?.hideEditButton()
		}
	}

	internal fun updateAssignedBlocks(viewState: MenuViewModel.AssignedBlocksViewState) {
		if (viewState.showAssignedBlocks) {
			val assignedBlocks = viewState.assignedBlocks
			// The count covers all assigned blocks; only the earliest after
			// BlockUtils.sortBlocksByStartTime is shown as the ongoing block, and a null sort
			// result skips it.
			binding?.myBlocks?.setMyBlocks(assignedBlocks.size)

			BlockUtils.sortBlocksByStartTime(assignedBlocks)?.firstOrNull()?.let {
				binding?.myBlocks?.setOngoingBlock(it)
			}
			showMyBlocksViews()
		} else {
			hideMyBlocksViews()
		}
	}

	private fun updateConsumerReports(profile: ProfileLite?) {
		// The call-to-action appears only for a present, unlocked profile whose consumer reports
		// are neither passed nor unstarted.
		if (profile == null || profile.hasPassedOrUnstartedConsumerReports() || profile.isLocked) {
			binding?.consumerReportCta?.visibility = View.GONE
			binding?.consumerReportItem?.visibility = View.GONE
		} else {
			binding?.consumerReportCta?.visibility = View.VISIBLE
			binding?.consumerReportItem?.visibility = View.VISIBLE
			// Badges and their header give way to the consumer-report prompt while it is shown.
			binding?.badges?.visibility = View.GONE
			binding?.badgesHeader?.visibility = View.GONE
		}
	}

	private fun updateScorecardWarnings(profile: ProfileLite?) {
		if (profile?.isLocked == true) {
			binding?.scorecardSupport?.visibility = View.GONE
			binding?.supportCta?.visibility = View.GONE
		} else {
			val scorecard = profileStore.getScorecard()

			if (scorecard != null) {
				// Both checks run in order, so a scorecard that is both warning and alert ends
				// with the alert text and error icon. If neither holds, or there is no stored
				// scorecard, the views are left unchanged.
				if (scorecard.isWarningScore()) {
					binding?.scorecardSupport?.apply {
						text = getString(R.string.scorecard_warning_title_text)
						visibility = View.VISIBLE
						setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning, 0, R.drawable.ic_chevron_right, 0)
					}
					binding?.supportCta?.visibility = View.VISIBLE
				}
				if (scorecard.isAlertScore()) {
					binding?.scorecardSupport?.apply {
						text = getString(R.string.scorecard_alert_title_text)
						visibility = View.VISIBLE
						setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error, 0, R.drawable.ic_chevron_right, 0)
					}
					binding?.supportCta?.visibility = View.VISIBLE
				}
			}
		}
	}

	private fun updateVehicleInfoWarnings(profile: ProfileLite?) {
		if (profile?.isLocked == true) {
			binding?.vehicleInfoWarning?.visibility = View.GONE
			binding?.vinItem?.visibility = View.GONE
		} else {
			val vehicle = preferenceStore.getVehicle()
			// This tier comes from getLicenseRequirementEnforce and is read on every call, unlike
			// driverTier, which is read once in onCreate.
			val tier = preferenceStore.getLicenseRequirementEnforce()
			when (tier) {
				// Tier 0 judges the profile's vehicle info, while tiers 1 and 2 judge the vehicle
				// stored in preferences; any other tier value leaves both views unchanged.
				0 -> {
					when {
						profile != null && profile.hasIncompleteVehicleInfo() && !profile.isLocked -> {
							binding?.vehicleInfoWarning?.visibility = View.VISIBLE
							binding?.vinItem?.visibility = View.VISIBLE
						}
						else -> {
							binding?.vehicleInfoWarning?.visibility = View.GONE
							binding?.vinItem?.visibility = View.GONE
						}
					}
				}
				1 -> {
					when {
						vehicle == null -> {
							binding?.vehicleInfoWarning?.visibility = View.GONE
							binding?.vinItem?.visibility = View.GONE
						}
						vehicle.hasRequiredInfo().not() -> {
							binding?.vehicleInfoWarning?.visibility = View.VISIBLE
							binding?.vinItem?.visibility = View.VISIBLE
							// Tier 1 marks missing vehicle info with the warning icon; tier 2
							// below uses the error icon for the same case.
							binding?.vinItem?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning, 0, R.drawable.ic_chevron_right, 0)
						}
						else -> {
							binding?.vehicleInfoWarning?.visibility = View.GONE
							binding?.vinItem?.visibility = View.GONE
						}
					}
				}
				2 -> {
					when {
						vehicle == null -> {
							binding?.vehicleInfoWarning?.visibility = View.GONE
							binding?.vinItem?.visibility = View.GONE
						}
						vehicle.hasRequiredInfo().not() -> {
							binding?.vehicleInfoWarning?.visibility = View.VISIBLE
							binding?.vinItem?.visibility = View.VISIBLE
							binding?.vinItem?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error, 0, R.drawable.ic_chevron_right, 0)
						}
						else -> {
							binding?.vehicleInfoWarning?.visibility = View.GONE
							binding?.vinItem?.visibility = View.GONE
						}
					}
				}
			}
		}
	}

	private fun updatePhotoWarnings(profile: ProfileLite?) {
		// A locked profile returns without touching the views, so it keeps whatever was set
		// before.
		if (profile?.isLocked == true) {
			return
		}

		// A null profile gives a null enforcement, which falls to the else branch and hides the
		// photo warning.
		val enforcement = profile
			?.showProfilePhotoWarnings(preferenceStore.profilePhotoVerifiedEnforce)

		when (enforcement) {
			ProfileLite.ProfilePhotoEnforcement.SUGGESTED -> {
				binding?.bio?.visibility = View.VISIBLE
				binding?.suggestionProfilePhotoWarning?.visibility = View.VISIBLE
				binding?.bio?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning, 0, R.drawable.ic_chevron_right, 0)
			}
			ProfileLite.ProfilePhotoEnforcement.REQUIRED -> {
				binding?.bio?.visibility = View.VISIBLE
				binding?.suggestionProfilePhotoWarning?.visibility = View.VISIBLE
				binding?.bio?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error, 0, R.drawable.ic_chevron_right, 0)
			}
			else -> {
				binding?.bio?.visibility = View.GONE
				binding?.suggestionProfilePhotoWarning?.visibility = View.GONE
			}
		}
	}

	private fun updateInstantPay(payoutResponse: PayoutResponse, profile: ProfileLite?, isPayoutCached: Boolean) {
		val processingAmount = payoutResponse.processingAmount
		val availableAmount = payoutResponse.availableAmount

		val hasNoPayouts = payoutResponse.returnedPayouts.isEmpty()

		// Locked checks come first, so a locked profile never reaches AVAILABLE or ELIGIBLE; a
		// null profile ends as NOT_ELIGIBLE.
		val stateBeforeChecks = when {
			profile?.isLocked == true && profile.isInstantPayAvailable == true -> ProfileGigHistoryView.InstantPayState.LOCKED_ACCOUNT
			profile?.isLocked == true -> ProfileGigHistoryView.InstantPayState.LOCKED_ACCOUNT_UNAVAILABLE
			profile?.isInstantPayAvailable == true -> ProfileGigHistoryView.InstantPayState.AVAILABLE
				profile?.isInstantPayEligible == true -> ProfileGigHistoryView.InstantPayState.ELIGIBLE
			else -> ProfileGigHistoryView.InstantPayState.NOT_ELIGIBLE
		}
		Log.d("test_test", "state: $stateBeforeChecks")

		// Example: an unlocked profile with instant pay available and availableAmount 2500 becomes
		// TOO_HIGH, and with 3 it becomes TOO_LOW; 2000 and 5 themselves stay AVAILABLE.
		val state = when {
			// cap at 2k
			stateBeforeChecks == ProfileGigHistoryView.InstantPayState.AVAILABLE && availableAmount > 2000 -> ProfileGigHistoryView.InstantPayState.TOO_HIGH

			// min at 5
			stateBeforeChecks == ProfileGigHistoryView.InstantPayState.AVAILABLE && availableAmount < 5 -> ProfileGigHistoryView.InstantPayState.TOO_LOW
			// ERROR needs returned payouts together with instant pay explicitly false on an
			// unlocked profile; a null flag does not count.
			!hasNoPayouts && profile?.isInstantPayAvailable == false && profile.isLocked == false -> ProfileGigHistoryView.InstantPayState.ERROR
			else -> stateBeforeChecks
		}

		val stateAfterCacheChecks = when {
			// A cached payout overrides every earlier state except for locked profiles; the cached
			// flag is also passed to setPayState.
			isPayoutCached && profile?.isLocked != true -> ProfileGigHistoryView.InstantPayState.CACHED
			else -> state
		}

		binding?.gigContainer?.also {

			val formatter = DecimalFormat("#0.00")
			// The decimal separator is stripped after formatting to two places, so 12.5 becomes
			// "12.50" and then "1250"; the separator comes from the formatter's default-locale
			// symbols.
			it.setTotalEarnings(formatter.format(availableAmount).toString().replace(formatter.decimalFormatSymbols.decimalSeparator.toString(), ""))
			// Processing amount keeps its separator, so 12.5 is passed as "12.50".
			it.setProcessingAmount(formatter.format(processingAmount).toString())
			it.setPayState(stateAfterCacheChecks, isPayoutCached)
			val blockDuration = preferenceStore.getInstantPayUpdatedBlockDuration()
			profile?.instantPayAccount?.getUpdateAt()?.let { updateAt ->
				if (blockDuration > 0 && updateAt.plusDays(blockDuration).isAfterNow) {
					it.showSetupProgress()
				}
			}

			it.setCashOutButtonOnClickListener {
				onCashOutClicked(profile, payoutResponse)
			}
			it.setInstantPaySetupOnClickListener {
				openInstantPayFragment()
			}
			it.setGigHistoryOnClickListener {
				openGigHistory()
			}
			it.invalidate()
		}

		// Driver content is only refreshed here when it is not disabled; updateDriverContent
		// itself also returns early for a null or locked profile.
		if (profile?.profileSettings?.getDisableDriverContent(preferenceStore) == true) return
		updateDriverContent(profile)
	}

	/**
	 * An account with no update time has no cooldown. The payout dialog targets this fragment
	 * with CODE_INSTANT_PAY, so its result triggers a profile and payout refetch.
	 */
	private fun onCashOutClicked(profile: ProfileLite?, payoutResponse: PayoutResponse) {
		val blockDuration = preferenceStore.getInstantPayUpdatedBlockDuration()
		val updateDate = profile?.instantPayAccount?.getUpdateAt()
		if (updateDate != null && blockDuration > 0 && updateDate.plusDays(blockDuration).isAfterNow) {
			showInstantPayCooldownDialog("${blockDuration}")
			return
		}
		val fragmentManager = requireActivity().supportFragmentManager
		InstantPayPayoutFragment
			.newInstance(
				payoutResponse = payoutResponse,
				isAvailable = profile?.killSwitch ?: true,
				accountNumber = profile?.instantPayAccountMask,
			).apply {
				setTargetFragment(this@MenuFragment, CODE_INSTANT_PAY)
			}
			.show(fragmentManager, "InstantPayPayoutFragment")
	}

	private fun showInstantPayCooldownDialog(duration: String) {
		// The duration string holds days and the message gets hours: "3" becomes 72; a non-numeric
		// string would throw in toInt.
		AlertDialog.Builder(requireActivity())
			.setTitle(R.string.profile_previous_account_changes_title)
			.setMessage(
				getString(
					R.string.profile_previous_account_changes_message,
					duration.toInt() * 24
				)
			)
			.setPositiveButton(R.string.button_got_it, null)
			.show()
	}

	private fun openInstantPayFragment() {
		val fragmentManager = requireActivity().supportFragmentManager
		InstantPayFragment().show(fragmentManager, "InstantPayFragment")
	}

	private fun openGigHistory() {
		openWebPage(Page.GIG, false)
	}

	private fun openHowTos() {
		openWebPage(Page.HOW_TOS, false)
	}

	private fun openPromos() {
		openWebPage(Page.PROMOS, false)
	}

	private fun openBadges() {
		openWebPage(Page.BADGES, false)
	}

	private fun openVehicleVin() {
		openWebPage(Page.VEHICLE_VIN, true)
	}
	private fun openConsumerReport() {
		ConsumerReportFragment().show(activityFragmentManager, "ConsumerReportFragment")
	}

	private fun openBio() {
		openWebPage(Page.BIO, true)
	}

	private fun openScorecardSupport() {
		openWebPage(Page.SCORECARD_SUPPORT, false)
	}

	private fun openDrivingInfo() {
		openWebPage(Page.DRIVING_INFO, true)
	}

	private fun openManual() {
		openManualFromHome()
	}

	/**
	 * Requires the host activity to be HomeActivity, since the cast throws otherwise; the manual
	 * item calls logout on it with "menu_manual".
	 */
	private fun openManualFromHome() {
		(activity as HomeActivity).logout("menu_manual")
	}

	private fun openProfile() {
		openWebPage(Page.PROFILE, true)
	}

	private fun openDriverRegistration() {
		openWebPage(Page.DRIVER_REGISTRATION_KEEP_ACTIVITY, true)
	}

	private fun openGetHelpFragment() {
		GetHelpFragment().show(activityFragmentManager, "GetHelpFragment")
	}

	private fun openFeedback() {
		openWebPage(Page.ZENDESK_SEND_FEEDBACK, false)
	}

	private fun openAboutDialog() {
		AboutDialog().show(activityFragmentManager, "AboutDialog")
	}

	/**
	 * Notifies [targetFragment] with [Activity.RESULT_OK].
	 */
	private fun notifyTargetFragment() {
		targetFragment?.onActivityResult(11, Activity.RESULT_OK, null)
	}

	private fun hideInstantPayView() {
		// Only hides the error view; the pay state set by showInstantPayError stays until the next
		// updateInstantPay.
		binding?.gigContainer?.binding?.instantPayErrorView?.visibility = View.GONE
	}

	private fun showInstantPayError() {
		binding?.gigContainer?.apply {
			binding?.instantPayErrorView?.visibility = View.VISIBLE
			// The true argument passes the cached flag, matching how updateInstantPay passes it
			// for cached payouts.
			setPayState(ProfileGigHistoryView.InstantPayState.PAYOUT_FAILED, true)
			setTryAgainOnClickListener {
				onTryAgainClicked()
			}
		}
	}

	/**
	 * The page travels as a serializable "page" argument. With setTargetFragment true, the web
	 * view's result returns under CODE_INSTANT_PAY, so VIN, bio, driving info, profile and
	 * registration pages refetch on return.
	 */
	private fun openWebPage(page: Page, setTargetFragment: Boolean) {
		val bundle = Bundle()
		val webViewFragment = WebViewFragment()
		val fragmentManager = requireActivity().supportFragmentManager
		if (setTargetFragment) {
			webViewFragment.setTargetFragment(this, CODE_INSTANT_PAY)
		}
		bundle.putSerializable("page", page)
		webViewFragment.arguments = bundle
		webViewFragment.show(fragmentManager, "WebViewFragment")
	}

	private fun onTryAgainClicked() {
		menuViewModel.fetchCurrentProfileAndPayouts()
		// The error view is hidden at once, before the refetch completes; a new loading error
		// shows it again through updateProfile.
		hideInstantPayView()
	}

	/**
	 * My Balance shows only for Talrador or onboarding profiles, and only when it is not disabled in
	 * settings.
	 */
	private fun updateMyBalance(profile: ProfileLite) {
		// Checked before the account kind, so a disabled setting hides the balance even for
		// Talrador profiles.
		val disableMyBalance = profile.profileSettings.getDisableMyBalance(preferenceStore)
		if (disableMyBalance) {
			binding?.gigContainer?.visibility = View.GONE
			binding?.myBalance?.visibility = View.GONE
		} else {
			when {
				profile.isTalrador == true || profile.isOnboarding -> {
					binding?.gigContainer?.visibility = View.VISIBLE
					binding?.myBalance?.visibility = View.VISIBLE
				}

				else -> {
					binding?.gigContainer?.visibility = View.GONE
					binding?.myBalance?.visibility = View.GONE
				}
			}
		}
	}

	private fun showDriverViews() {
		binding?.lockWarning?.visibility = View.GONE
		// Restores the close icon that showLockWarning removes, so an unlocked profile can close
		// the menu again.
		binding?.topAppBar?.setNavigationIcon(R.drawable.ic_close)
		binding?.badges?.visibility = View.VISIBLE
		binding?.helpItem?.visibility = View.VISIBLE
		binding?.updatesItem?.visibility = View.VISIBLE
		binding?.howTosItem?.visibility = View.VISIBLE
		binding?.promosItem?.visibility = View.VISIBLE
		binding?.settingsItem?.visibility = View.VISIBLE
		binding?.sendFeedbackItem?.visibility = View.VISIBLE
		hideSecondaryViews()
	}

	private fun hideSecondaryViews() {
		binding?.sendFeedbackCta?.visibility = View.GONE
		binding?.contactSupportCta?.visibility = View.GONE
	}

	private fun showLockWarning(profile: ProfileLite) {
		val lockWarning = binding?.lockWarning

		lockWarning?.apply {
			visibility = View.VISIBLE

			// Title and subtitle come from separate mappings, so reasons without their own
			// subtitle, such as DUPLICATE_PROFILE, get the generic subtitle.
			setReason(getLockReasonTitle(profile.lockReason))
			setSubReason(getLockReasonSubtitle(profile.lockReason))
			setOnClickListener {
				onLockWarningClicked(profile)
			}
		}

		binding?.topAppBar?.setNavigationIcon(null)

		// Badges stay visible for locked profiles while the other menu entries and the carousel
		// are hidden.
		binding?.badges?.visibility = View.VISIBLE
		binding?.myBlocks?.visibility = View.GONE
		binding?.helpItem?.visibility = View.GONE
		binding?.updatesItem?.visibility = View.GONE
		binding?.howTosItem?.visibility = View.GONE
		binding?.promosItem?.visibility = View.GONE
		binding?.settingsItem?.visibility = View.GONE
		binding?.sendFeedbackItem?.visibility = View.GONE
		binding?.carouselContainerContent?.visibility = View.GONE
	}

	private fun onLockWarningClicked(profile: ProfileLite) {
		openLockedAccountFaq(profile.lockReason)
	}

	private fun openLockedAccountFaq(lockReason: ProfileLite.LockReason?) {
		when (lockReason) {
			// A PERMANENT lock opens nothing when the warning is tapped.
			ProfileLite.LockReason.PERMANENT -> {
			}
			else -> {
				// A FAILED_BACKGROUND_CHECK lock gets the consumer FAQ; every other reason,
				// including null, gets the general FAQ.
				val page = if (lockReason == ProfileLite.LockReason.FAILED_BACKGROUND_CHECK) Page.LOCKED_ACCOUNT_CONSUMER_FAQ else Page.LOCKED_ACCOUNT_FAQ
				openWebPage(page, false)
			}
		}
	}

	private fun getLockReasonTitle(lockReason: ProfileLite.LockReason?): Int {
		return when (lockReason) {
			ProfileLite.LockReason.INACTIVE -> R.string.locked_account_reason_title_inactive
			ProfileLite.LockReason.DUPLICATE_PROFILE -> R.string.locked_account_reason_title_duplicate
			ProfileLite.LockReason.FAILED_BACKGROUND_CHECK -> R.string.locked_account_reason_title_consumer_reports
			ProfileLite.LockReason.PERMANENT -> R.string.locked_account_reason_title_permanent
			ProfileLite.LockReason.RESEARCH,
			ProfileLite.LockReason.FRAUDULENT_TRANSACTION,
			ProfileLite.LockReason.LEGAL_HOLD -> R.string.locked_account_reason_title_restricted
			else -> R.string.locked_account_reason_title_generic
		}
	}

	private fun getLockReasonSubtitle(lockReason: ProfileLite.LockReason?): Int {
		return when (lockReason) {
			ProfileLite.LockReason.INACTIVE -> R.string.locked_account_reason_subtitle_inactive
			ProfileLite.LockReason.PERMANENT -> R.string.locked_account_reason_subtitle_permanent
			else -> R.string.locked_account_reason_subtitle_generic
		}
	}

	/**
	 * Does nothing when profile editing is disabled. Tier 1 gets a warning icon. Tier 2 gets an
	 * error icon only when expired. Any profile that is not Talrador always gets the error icon, and
	 * other tiers default to error.
	 */
	private fun setLicenseVisibility(visibility: Int, isExpired: Boolean = false) {
		// Reads the view model's current profile rather than the profile passed to
		// updateProfileHeader, so both must come from the same state for the checks to agree.
		val profile = menuViewModel.profileViewState.value.profile
		val disableProfileEdit = profile?.profileSettings?.getDisableProfileEdit(
			preferenceStore
		)
		if (disableProfileEdit == true) return
		var licenseItemDrawable = R.drawable.ic_error
		// Visibility is applied before the icon is chosen, so a GONE call still updates the icon.
		// Example: a Talrador profile at tier 2 with isExpired false gets the warning icon.
		binding?.licenseInfoExpiration?.visibility = visibility
		binding?.drivingInfo?.visibility = visibility
		when {
			driverTier == 1 -> licenseItemDrawable = R.drawable.ic_warning
			driverTier == 2 && isExpired -> licenseItemDrawable = R.drawable.ic_error
			driverTier == 2 && !isExpired -> licenseItemDrawable = R.drawable.ic_warning
		}
		if (profile != null && profile.isTalrador != true) {
			licenseItemDrawable = R.drawable.ic_error
		}
		binding?.drivingInfo?.setCompoundDrawablesWithIntrinsicBounds(licenseItemDrawable, 0, R.drawable.ic_chevron_right, 0)
	}

	private fun updateDriverContent(profile: ProfileLite?) {
		// A null or locked profile leaves the driver-content views as they are.
		if (profile == null || profile.isLocked) return
		val disableDriverContent = profile.profileSettings.getDisableDriverContent(
			preferenceStore
		)
		when  {
			disableDriverContent -> {
				hideDriverContentViews()
			}
			// Profiles that are neither Talrador nor onboarding keep only the feedback entry
			// visible among these items.
			profile.isTalrador != true && !profile.isOnboarding -> {
				hideDriverContentViews()
				hideMyBlocksViews()
				binding?.sendFeedbackItem?.visibility = View.VISIBLE
			}

			else -> showMenuItems()
		}
	}

	private fun hideDriverContentViews() {
		binding?.profileSummary?.hideRatingViews()
		binding?.updatesItem?.visibility = View.GONE
		binding?.howTosItem?.visibility = View.GONE
		binding?.promosItem?.visibility = View.GONE
		binding?.sendFeedbackItem?.visibility = View.GONE
		binding?.badges?.visibility = View.GONE
	}

	private fun showMyBlocksViews() {
		binding?.weeklyEarnings?.visibility = View.VISIBLE
		binding?.myBlocks?.visibility = View.VISIBLE
	}

	private fun hideMyBlocksViews() {
		binding?.weeklyEarnings?.visibility = View.GONE
		binding?.myBlocks?.visibility = View.GONE
	}

	private fun showMenuItems() {
		binding?.profileSummary?.showRatingViews()
		binding?.updatesItem?.visibility = View.VISIBLE
		binding?.howTosItem?.visibility = View.VISIBLE
		binding?.promosItem?.visibility = View.VISIBLE
		binding?.sendFeedbackItem?.visibility = View.VISIBLE
		binding?.badges?.visibility = View.VISIBLE
	}

	private fun showDebugButton() {
		binding?.debugItem?.visibility = View.VISIBLE
		// The first click opens DebugFragment without a target, then rebinds the item so later
		// clicks open it with this fragment as target and request code 0.
		binding?.debugItem.onClick {
			onDebugButtonClicked()
		}
	}

	private fun hideDebugButton() {
		binding?.debugItem?.visibility = View.GONE
	}

	private fun onDebugButtonClicked() {
		val debugFragment = DebugFragment()
		debugFragment.show(activityFragmentManager, "DebugFragment")

		binding?.debugItem?.visibility = View.VISIBLE
		// This rebinding holds until the next profile update calls showDebugButton, which restores
		// the first handler.
		binding?.debugItem.onClick {
			openDebugFragmentWithTarget()
		}
	}

	private fun openDebugFragmentWithTarget() {
		val debugFragment = DebugFragment()
		debugFragment.setTargetFragment(this, 0)
		debugFragment.show(activityFragmentManager, "DebugFragment")
	}

	private fun onMyScheduleClicked() {
		menuEvents.logMyScheduleView()
		openWebPage(Page.MY_SCHEDULE, false)
	}

	private fun onFindBlocksClicked() {
		menuEvents.logFindBlocksView()
		openWebPage(Page.FIND_BLOCKS, false)
	}
	private fun showContentCards(cards: ArrayList<Card>) {
		val carouselCards = ArrayList<Card>()
		for (card in cards) {
			// Only cards whose "category" extra is "carousel" and whose type is IMAGE enter the
			// carousel; other cards still reach the inbox.
			if (card.extras["category"] != "carousel") continue
			if (card.cardType == CardType.IMAGE) {
				carouselCards.add(card)
			}
		}
		// With no carousel cards the container is not hidden, so it keeps whatever visibility it
		// had before.
		if (carouselCards.size > 0) {
			binding?.carouselContainerContent?.visibility = View.VISIBLE
			binding?.carouselContainerContent?.setupViews(
				contentCards = ArrayList(sortCardsPinnedFirst(carouselCards))
			)
		}

		// The inbox receives the full filtered list, not just the carousel cards.
		binding?.updatesItem?.setOnClickListener { onMessageInboxClicked(cards) }

		val backStackArguments = arguments
		// When the arguments ask for the updates destination, the inbox opens once and the key is
		// removed so later card updates do not open it again.
		if (backStackArguments?.getString("MenuFragment.Destination", "") == "MenuFragment.Updates") {
			binding?.updatesItem?.performClick()
			backStackArguments?.remove("MenuFragment.Destination")
		}
	}

	private fun onMessageInboxClicked(
		cards: ArrayList<Card>,
	) {
		val messageInboxFragment = BrazeMessageInboxFragment.newInstance(
			cards = ArrayList(sortCardsPinnedFirst(cards))
		)
		messageInboxFragment.show(activityFragmentManager, "BrazeMessageInboxFragment")
	}

	private fun subscribeToContentCards() {
		braze.removeSingleSubscription(contentCardsSubscriber, ContentCardsUpdatedEvent::class.java)
		// Braze calls this subscriber with each content-card update; results are rendered on the
		// UI thread in onContentCardsUpdated.
		contentCardsSubscriber = IEventSubscriber { updateCards ->
			onContentCardsUpdated(updateCards)
		}
		braze.subscribeToContentCardsUpdates(contentCardsSubscriber!!)
		// The refresh request makes Braze send a fresh update to the new subscriber.
		braze.requestContentCardsRefresh(true)
	}

	private fun unsubscribeContentCards() {
		braze.removeSingleSubscription(contentCardsSubscriber, ContentCardsUpdatedEvent::class.java)
	}

	private fun onContentCardsUpdated(updateEvent: ContentCardsUpdatedEvent) {
		val card = updateEvent.allCards
		val finalCardList = ArrayList<Card>()
		// Uses the certifications already in the view state, so cards are filtered against
		// whatever certifications were fetched before this update.
		val certificates = menuViewModel.profileViewState.value.driverCerts
		for (cardItem in card) {
			val hideWithCertification = cardItem.extras["hide_with_certification"]
			if (!hideWithCertification.isNullOrEmpty()) {
				val certNames = certificates.map {
					it.certType?.name?.lowercase()
				}

				// A card is dropped when its "hide_with_certification" extra equals the lowercased
				// type name of any held certification; for example, an extra of "abc" is dropped
				// if a certification's type name lowercases to "abc".
				if (certNames.contains(cardItem.extras["hide_with_certification"])) {
					continue
				}
			}

			finalCardList.add(cardItem)
		}
		// A null activity means the fragment is detached, and the update is dropped without
		// rendering.
		activity?.runOnUiThread {
			renderContentCards(finalCardList)
		}
	}

	private fun renderContentCards(cards: ArrayList<Card>) {
		showContentCards(cards)
	}

	private fun sortCardsPinnedFirst(cards: ArrayList<Card>): MutableList<Card> {
		val pinnedCards = ArrayList<Card>()
		for (card in cards) {
			if (card.isPinned) {
				pinnedCards.add(card)
			}
		}
		// Removal uses the cards' equality, so an unpinned card equal to a pinned one is also
		// removed.
		val unpinnedCards = ArrayList(cards)
		unpinnedCards.removeAll(pinnedCards)
		// Example: A pinned and created 1, B created 5, C created 9 give A, C, B; pinned cards
		// keep their input order.
		val sortedCards = unpinnedCards.sortedWith(compareByDescending { it.created }).toMutableList()
		sortedCards.addAll(0, pinnedCards)
		return sortedCards
	}

	companion object {
		/**
		 * Request code matched in onActivityResult; passed by the cash-out dialog and by web pages
		 * opened with a target.
		 */
		internal const val CODE_INSTANT_PAY = 12
	}
}

/**
 * Debounced click helper that accepts a nullable view, so callers can pass safe-call binding
 * results directly.
 */
private fun View?.onClick(onClick: () -> Unit) = ViewUtils.setDebouncedClick(this, onClick)
