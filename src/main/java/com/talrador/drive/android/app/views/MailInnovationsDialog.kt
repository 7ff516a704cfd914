/*
 * Full-screen dialog listing the gigs stored for one bag in the driver's saved route. The bag
 * identifier travels through the arguments; onViewCreated uses it to title the toolbar and then to
 * look up the bag's gigs in the injected preferences. Tapping a gig opens a GigDetailDialog on the
 * parent fragment manager, and the inherited low-power observation is started with the injected
 * manager.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.GigDetail
import app.binding.MailInnovationsDialogBinding
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.views.adapters.GigDetailAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MailInnovationsDialog : MailInnovationsDialogBase<MailInnovationsDialogBinding>(MailInnovationsDialogBinding::inflate) {

    companion object {

        fun newInstance(bagIdentifier: String) : MailInnovationsDialog {
            val args = Bundle()
            args.putString("MailInnovationsDialog.Bag.Identifier", bagIdentifier)
            val dialog = MailInnovationsDialog()
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Hilt injects both fields before onViewCreated reads them there.
     */
    @Inject lateinit var preferenceStore: DriverPreferences
    @Inject lateinit var lowPowerModeManager: LowPowerModeManager

    override fun getTheme(): Int = R.style.MailInnovationsDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bagIdentifier = arguments?.getString("MailInnovationsDialog.Bag.Identifier") ?: ""
        setupToolbar(bagIdentifier)
        loadBagGigs(bagIdentifier)
        observeLowPowerMode(lowPowerModeManager)
    }

    private fun setupToolbar(bagIdentifier: String) {
        contentBinding?.toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.card_inline_background))
        // Only the last four characters of the trimmed identifier appear in the title, so "
        // BAG0012345 " is shown as "2345" after the batch-details text.
        contentBinding?.toolbar?.title = "${getString(R.string.batch_details)} ${bagIdentifier.trim().takeLast(4)}"
        contentBinding?.toolbar?.setTitleTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        contentBinding?.toolbar?.setNavigationIcon(R.drawable.ic_close_red)
        contentBinding?.toolbar?.setNavigationOnClickListener { onNavigateUpClicked(it) }
    }

    private fun onNavigateUpClicked(v: View) {
        dismiss()
    }

    private fun loadBagGigs(bagIdentifier: String) {

        // If there is no saved route, no batch scans, or no entry for this bag, routeGigs is null
        // and the list is never given an adapter, so the dialog shows only its toolbar.
        val routeGigs = preferenceStore.driverRoute?.batchScans?.get(bagIdentifier)?.values?.toList()
        if (routeGigs != null) {

            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // The non-null assertion throws if the divider drawable resource cannot be loaded.
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_gigs_main)!!)

            val layoutManager = LinearLayoutManager(context)
            val gigsAdapter = GigDetailAdapter(routeGigs, bagIdentifier)
            gigsAdapter.onItemClick = {
                openGigDetail(it)
            }

            contentBinding?.recyclerView?.let {
                it.setHasFixedSize(true)
                it.layoutManager = layoutManager
                it.adapter = gigsAdapter
                it.addItemDecoration(dividerItemDecoration)
            }

        }
    }

    private fun openGigDetail(gig: GigDetail) {

        // The gig's refId is preferred as the detail dialog's identifier, with its title used when
        // refId is null.
        GigDetailDialog.newInstance(gig.refId ?: gig.title, gig, "GigDetailDialog.Bottom")
            .show(parentFragmentManager, "GigDetailDialog")
    }
}
