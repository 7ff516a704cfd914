package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.databinding.FragmentDeliveryNotesBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Delivery notes sheet opened from the active stop. The driver types the note; "add" sends it to
 * the target fragment (request code 9 in HomeFragment) under the Extra.Notes.* keys, which stores
 * it for every gig of the stop.
 */
@AndroidEntryPoint
class NotesFragment(
    private val type: Type = Type.DELIVERY,
    private val gigIds: List<Int>? = null,
    private val optionType: OptionType = OptionType.ALL,
    private val gigDetails: ArrayList<GigDetail> = ArrayList(),
    private val didComeFromIqsIcon: Boolean = false,
) : NotesFragmentBase<FragmentDeliveryNotesBinding>(FragmentDeliveryNotesBinding::inflate) {

    /** Set by NotesFragment_MembersInjector. */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /** Gig ids kept across recreation, when the constructor values are no longer there. */
    private var restoredGigIds: ArrayList<Int>? = null

    enum class Type { DELIVERY }

    /** Which handoff options the stop allows; chosen by the caller from the stop's notes. */
    enum class OptionType { THRESHOLD, PLACE, PEOPLE, ALL }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoredGigIds = savedInstanceState?.getIntegerArrayList("NotesFragment.GigIds")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntegerArrayList("NotesFragment.GigIds", currentGigIds())
    }

    private fun currentGigIds(): ArrayList<Int> =
        restoredGigIds ?: ArrayList(gigIds ?: gigDetails.map { it.id })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cancelButton?.setOnClickListener { dismiss() }
        binding?.addNotesButton?.setOnClickListener { sendNotes() }
    }

    private fun sendNotes() {
        val notes = binding?.deliveryNotesEdittext?.text?.toString()?.trim() ?: ""
        // With no gig ids from the caller, the ids of the stop's gigs are used.
        val ids = currentGigIds()
        val data = Intent()
            .putIntegerArrayListExtra("Extra.Notes.GigID", ids)
            .putExtra("Extra.Notes.Delivery", notes)
            .putExtra("Extra.Notes.Delivery.Display", notes)
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        dismiss()
    }
}
