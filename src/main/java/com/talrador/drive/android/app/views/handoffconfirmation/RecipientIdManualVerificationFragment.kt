/*
 * Shows a bottom sheet for manually checking a recipient's ID. onViewCreated copies the minimum
 * age, gig id and signature flag from the arguments into the view model. The submitted flag and
 * the signature requirement also depend on whether the home screen's active route view is active.
 * collectEvents forwards view model events to a FragmentEventCollector.
 */
package com.talrador.drive.android.app.views.handoffconfirmation

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.talrador.drive.android.app.databinding.BottomsheetVerifyRecipientIdManualVerificationBinding
import com.talrador.drive.android.app.home.HomePresenter
import com.talrador.drive.android.app.home.HomePresenter as HomePresenterImpl
import com.talrador.drive.android.app.views.ActiveRouteView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.update

import com.talrador.drive.android.app.views.BaseBindingFragment as BaseBindingBottomSheetFragment
import unnamed.FragmentEventCollector
import unnamed.RecipientIdManualVerificationShowListener

@AndroidEntryPoint
class RecipientIdManualVerificationFragment :
    BaseBindingBottomSheetFragment<BottomsheetVerifyRecipientIdManualVerificationBinding?>(
        BottomsheetVerifyRecipientIdManualVerificationBinding::inflate
    ) {

    @Inject lateinit var presenter: HomePresenter

    val viewModel: RecipientIdManualVerificationViewModel by viewModels()

    /**
     * Installs a show listener holding this fragment on the base dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(
                RecipientIdManualVerificationShowListener(this@RecipientIdManualVerificationFragment)
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, age becomes 21 and the id becomes -1; with arguments but a missing
        // key, getInt returns 0.
        val recipientMinAge = arguments?.getInt(Age) ?: 21
        val recipientId = arguments?.getInt(GigId) ?: -1
        val collectSignatureOnConfirm =
            arguments?.getBoolean(CollectSignatureOnConfirm) ?: false

        // update copies the current state, so the other form fields are kept.
        viewModel.formStateFlow.update { it.copy(minimumAge = recipientMinAge) }
        viewModel.recipientId = recipientId

        // Both casts assume the injected presenter is a HomePresenterImpl; a null anywhere in the
        // chain makes submitted false.
        viewModel.submitted =
            (presenter as HomePresenterImpl).homeFragment?.activeRouteFragment?.activeRouteView?.isActive() == true

        // True if the active stop needs a signature or the argument asks for one; for example, an
        // inactive route view with the argument false gives false.
        val requiresSignatureOnConfirm =
            (((presenter as HomePresenterImpl).homeFragment?.activeRouteFragment?.activeRouteView
                ?.takeIf { it.isActive() }?.stopDetail)?.let { ActiveRouteView.requiresSignature(it) }
                ?: false) || collectSignatureOnConfirm
        viewModel.formStateFlow.update { it.copy(requiresSignature = requiresSignatureOnConfirm) }
    }

    /** Collects the view model's events until the coroutine is cancelled. */
    suspend fun collectEvents(): Nothing {
        viewModel.events.collect(FragmentEventCollector(this, 21))
    }

    companion object {
        private const val Age = "RecipientIdManualVerificationFragment.Age"
        private const val GigId = "RecipientIdManualVerificationFragment.GigId"
        private const val CollectSignatureOnConfirm =
            "RecipientIdManualVerificationFragment.CollectSignatureOnConfirm"
    }
}
