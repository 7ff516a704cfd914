/*
 * Shows a full-screen debug dialog that, once its view exists, registers itself with the injected
 * presenter and wires the drawer's controls. Those controls save the backend test environment to
 * the preference store, open the style guide and test UI sheets, and ask the presenter for payouts
 * or a bid by gig id. As the presenter's view, it shows toasts and maps every progress and
 * submitting call onto one please-wait dialog. The presenter holds the view from onViewCreated
 * until onDestroyView, which drops it and disposes the presenter's work before the base class
 * tears down.
 */
package com.talrador.drive.android.app.debug

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import api.TalradorApi
import api.VehicleInfoApi
import kotlinx.serialization.json.Json
import com.talrador.drive.android.app.views.TestUiFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The debug drawer, opened from the hidden tap on the signed-out screen and from the menu's debug
 * button. Written from its callers: the injected members its injector sets, the drawer binding
 * ([DebugFragmentInflater]) and the debug screens it opens.
 */
@AndroidEntryPoint
class DebugFragment : HiltDebugFragment(DebugFragmentInflater), DebugNavigator, DebugContract.View {

    @Inject
    lateinit var presenter: DebugContract.Presenter

    @Inject
    lateinit var preferenceStore: PreferenceStore

    @Inject
    lateinit var talradorRoomRepository: TalradorRoomRepository

    @Inject
    lateinit var webService: TalradorApi

    @Inject
    lateinit var profileStore: ProfileStore

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /** Set by the other version's [DebugFragmentMembersInjector] (its `json` and `secondaryStore`). */
    lateinit var json: Json

    lateinit var secondaryStore: VehicleInfoApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, so it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle_Debug)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.takeView(this)
        (presenter as? DebugPresenter)?.attach(this)
        // When contentBinding is null, no control is wired.
        contentBinding?.apply {
            // The backend picker: the test backend every call is sent to (empty: the app's own hosts).
            currentEnvEdittext.setText(preferenceStore.backendTestEnv)
            // Surrounding whitespace is trimmed before the value is stored.
            updateEnvButton.setOnClickListener { preferenceStore.backendTestEnv = currentEnvEdittext.text.toString().trim() }
            styleGuideButton.setOnClickListener {
                StyleGuideFragment().show(parentFragmentManager, StyleGuideFragment.TAG)
            }
            bottomSheetFragmentTest.setOnClickListener {
                TestUiFragment().show(parentFragmentManager, "TestUiFragment")
            }
            payoutButton.setOnClickListener {
                // Unparseable fields fall back to a limit of 10 and page 1; for example, limit
                // "abc" with page "3" requests 10 items on page 3.
                presenter.getPayouts(limitNumber.text.toString().toIntOrNull() ?: 10, pageNumber.text.toString().toIntOrNull() ?: 1)
            }
            fetchDetailsButton.setOnClickListener {
                // Text that does not parse as an Int sends no request.
                gigIdEdittext.text.toString().toIntOrNull()?.let { presenter.submitBid(it) }
            }
        }
    }

    override fun displayToast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    /**
     * Reports the device as online unconditionally.
     */
    override fun isOffline() = false
    override fun showPoorConnectionDialog() = Unit
    /**
     * Progress and submitting both show the same please-wait dialog with an empty message, and
     * each of the three hide calls dismisses it.
     */
    override fun showProgressDialog() = showPleaseWaitDialog("")
    override fun hideProgressDialog() = dismissPleaseWaitDialog()
    override fun hidePleaseWaitDialog() = dismissPleaseWaitDialog()
    override fun showSubmittingDialog() = showPleaseWaitDialog("")
    override fun hideSubmittingDialog() = dismissPleaseWaitDialog()

    override fun onDestroyView() {
        // The view is dropped and the presenter's work disposed before super runs, while the view
        // still exists.
        presenter.dropView()
        presenter.disposeDisposable()
        super.onDestroyView()
    }
}
