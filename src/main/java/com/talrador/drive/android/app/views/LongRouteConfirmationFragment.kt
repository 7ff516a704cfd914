/*
 * Shows a confirmation screen before a driver accepts a batch of long-route gigs, built from a gig
 * count, an estimated arrival time and a multi-requirement flag. newInstance packs these into the
 * arguments Bundle, onViewCreated reads them back, and populateViews fills the text views and then
 * wires the buttons. A start listener from the host must be set through setStartListener before
 * the view is created, because the buttons are bound once at that point. Confirming the cancel
 * dialog returns the shown time to the target fragment and closes this fragment.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.FragmentLongRouteConfirmationBinding
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.ViewUtils
import org.joda.time.DateTime

class LongRouteConfirmationFragment : BaseFragment<FragmentLongRouteConfirmationBinding>(FragmentLongRouteConfirmationBinding::inflate) {

    companion object {

        /**
         * Each value is stored under a key prefixed with the class name; onViewCreated must read
         * the same key strings.
         */
        fun newInstance(gigs :Int, estArrival: DateTime?, multiRequirement: Boolean) : LongRouteConfirmationFragment {
            val args = Bundle()
            args.putInt("LongRouteConfirmationFragment.Gigs", gigs)
            args.putSerializable("LongRouteConfirmationFragment.EstArrival", estArrival)
            args.putBoolean("LongRouteConfirmationFragment.MultiRequirement", multiRequirement)

            val sheet = LongRouteConfirmationFragment()
            sheet.arguments = args
            return sheet
        }
    }

    private lateinit var estArrival: DateTime

    private var gigCount = 0
    private var multiRequirement = false
    /**
     * Read only once, when bindClickListeners runs, so a listener set after the view exists is
     * never attached to the start button.
     */
    private var startListener: View.OnClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        gigCount = arguments?.getInt("LongRouteConfirmationFragment.Gigs") ?: 0
        // The cast is to the non-null DateTime type, so newInstance has to have received a
        // non-null arrival time.
        estArrival = arguments?.getSerializable("LongRouteConfirmationFragment.EstArrival") as DateTime
        multiRequirement = arguments?.getBoolean("LongRouteConfirmationFragment.MultiRequirement", false) ?: false

        populateViews()
    }

    fun setStartListener(startListener: View.OnClickListener) {
        this.startListener = startListener
    }

    private fun populateViews() {
        binding?.startingXDeliveriesTextview?.text = getString(R.string.you_re_about_to_accept_routes, gigCount)
        // Time left until the estimated arrival, split into whole hours and remaining minutes
        val hours = (estArrival.minus(DateTime.now().millis).millis / 3600000).toInt()
        // Worked example: an arrival 2 h 30 min away gives a difference of 9,000,000 ms, so hours
        // is 2; subtracting those 2 hours leaves 1,800,000 ms, so minutes is 30.
        val minutes = (estArrival.minus(DateTime.now().millis).minusHours(hours).millis / 60000).toInt()
        binding?.estTime?.text = getString(R.string.running_late_time, hours, minutes)
        binding?.estCompletion?.text = "± ${DateUtils2.formatTime(estArrival)}"

        // With several requirements only the action button stays visible, and its only effect is
        // to dismiss, so neither start nor cancel can be reached.
        if (multiRequirement) {
            binding?.actionButton?.visibility = View.VISIBLE
            binding?.cancelGigButton?.visibility = View.GONE
            binding?.startGigButton?.visibility = View.GONE
        }

        bindClickListeners()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClicked(dialog: DialogInterface, which: Int) {}

    /**
     * Returns the estimated-time text with any "± " removed to the target fragment under request
     * code 19 with RESULT_OK, then closes this fragment.
     */
    private fun onConfirmClicked(dialog: DialogInterface, which: Int) {
        val intent = Intent()
        intent.putExtra("LongRouteConfirmationFragment.Time", binding?.estTime?.text?.toString()?.replace("± ", ""))
        targetFragment?.onActivityResult(19, Activity.RESULT_OK, intent)
        dismiss()
    }

    /**
     * Cancelling from this dialog leaves everything as it is; only the positive button goes on to
     * onConfirmClicked.
     */
    private fun showConfirmationDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.cancel_trip_confirmation_title)
        builder.setMessage(R.string.cancel_trip_confirmation_body)
        builder.setPositiveButton(R.string.confirm) { dialog: DialogInterface, i: Int -> onConfirmClicked(dialog, i) }
        builder.setNegativeButton(R.string.cancel) { dialog: DialogInterface, i: Int -> onCancelClicked(dialog, i) }
        builder.create().show()
    }

    private fun bindClickListeners() {

        with(ViewUtils) {
            setDebouncedClickListener(binding?.startGigButton, startListener)
            setDebouncedClick(binding?.cancelGigButton) { showConfirmationDialog() }
            setDebouncedClick(binding?.actionButton) { dismiss() }
        }
    }

}
