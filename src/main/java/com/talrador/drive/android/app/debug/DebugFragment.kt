package com.talrador.drive.android.app.debug

import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import api.TalradorApi
import com.talrador.drive.android.app.views.TestUiFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The debug drawer, opened from the hidden tap on the signed-out screen and from the menu's debug
 * button. Written from its callers: the injected members its injector sets, the drawer binding
 * ([DebugFragmentInflater]) and the debug screens it opens.
 */
@AndroidEntryPoint
class DebugFragment : HiltDebugFragment(DebugFragmentInflater), DebugNavigator {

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle_Debug)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding?.apply {
            styleGuideButton.setOnClickListener {
                StyleGuideFragment().show(parentFragmentManager, StyleGuideFragment.TAG)
            }
            bottomSheetFragmentTest.setOnClickListener {
                TestUiFragment().show(parentFragmentManager, "TestUiFragment")
            }
            payoutButton.setOnClickListener {
                presenter.getPayouts(limitNumber.text.toString().toIntOrNull() ?: 10, pageNumber.text.toString().toIntOrNull() ?: 1)
            }
            fetchDetailsButton.setOnClickListener {
                gigIdEdittext.text.toString().toIntOrNull()?.let { presenter.submitBid(it) }
            }
        }
    }

    override fun onDestroyView() {
        presenter.disposeDisposable()
        super.onDestroyView()
    }
}
