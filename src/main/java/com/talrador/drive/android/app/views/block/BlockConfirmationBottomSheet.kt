/*
 * Bottom sheet showing an upcoming block's depot, time window, pay and day label, with buttons to
 * confirm or dismiss. The block is read once from the arguments in onViewCreated and every later
 * step uses upcomingBlock. Confirm runs removeBlock in a coroutine, which reports to the target
 * fragment and closes the sheet only on success.
 */
package com.talrador.drive.android.app.views.block

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.BottomsheetBlockConfirmationBinding
import com.talrador.drive.android.app.views.DriverLockWarningView
import com.talrador.drive.android.data.remote.response.block.Block
import com.talrador.drive.android.data.repositories.BlockRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import com.talrador.drive.android.app.views.BaseBottomSheetFragment as BaseBindingBottomSheet
import unnamed.DebouncedClickListener

@AndroidEntryPoint
class BlockConfirmationBottomSheet :
    BaseBindingBottomSheet<BottomsheetBlockConfirmationBinding>(BottomsheetBlockConfirmationBinding::inflate) {

    @Inject
    lateinit var blocksRepository: BlockRepository

    /**
     * Set in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var upcomingBlock: Block

    private var viewScope: CoroutineScope? = null

    override fun onDestroyView() {
        viewScope?.cancel()
        viewScope = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the arguments or the Block entry are missing, since a null result is cast to
        // non-null Block.
        upcomingBlock =
            arguments?.getSerializable("BlockConfirmationBottomSheet.Block") as Block

        binding?.apply {
            senderNameTextview.text = upcomingBlock.depotName
            val fmt = DateTimeFormat.forPattern("h:mm aa")
            val blockScheduleStartTime = upcomingBlock.getScheduleStartTime()
            val formattedStartTime = fmt.print(blockScheduleStartTime)
            // Yields text such as "9:00 AM - 1:00 PM".
            durationTextview.text =
                "$formattedStartTime - ${fmt.print(upcomingBlock.getScheduleEndTime())}"
            totalPayTextview.text = upcomingBlock.payout
        }

        val blockScheduleStartTime = upcomingBlock.getScheduleStartTime()
        val startTimeDay = LocalDate(blockScheduleStartTime)
        val currentDay = LocalDate()

        // Label comes from the number of days from today to the block's date: 0 gives the today
        // string, 1 the tomorrow string, anything else a "MMM d" date.
        binding?.blockDateTextview?.text =
            when (Days.daysBetween(currentDay, startTimeDay).days) {
                0 -> context?.getString(R.string.today)
                1 -> context?.getString(R.string.tomorrow)
                else -> {
                    val blockScheduleStartTime = upcomingBlock.getScheduleStartTime()
                    val fmt = DateTimeFormat.forPattern("MMM d")
                    if (LocalDate() == LocalDate(blockScheduleStartTime)) {
                        "Today"
                    } else {
                        fmt.print(blockScheduleStartTime)
                    }
                }
            }

        binding?.blockRemovalWarningView?.apply {
            setReason(R.string.repeated_no_shows_without)
            setAlertType(DriverLockWarningView.Companion.AlertType.ALERT)
        }

        val confirmButton: View? = binding?.confirmBlockButton
        val removeButton: View? = binding?.removeBlockButton
        // The confirm button is the one that calls removeBlock; the remove button below only
        // dismisses.
        viewScope?.cancel()
        viewScope = MainScope()
        val confirmControllerOnClick: (() -> Unit) = {
            viewScope?.launch {
                removeBlock()
            }
        }
        confirmButton?.setOnClickListener(DebouncedClickListener(confirmControllerOnClick))

        val removeControllerOnClick: (() -> Unit) = {
            dismiss()
        }
        removeButton?.setOnClickListener(DebouncedClickListener(removeControllerOnClick))
    }

    private suspend fun removeBlock() {
        // A missing blockId is sent as -1 rather than skipping the call.
        val blockId = upcomingBlock.blockId ?: -1
        val result = blocksRepository.removeBlock(blockId)
        // On failure the sheet stays open and nothing is reported; on success the target fragment
        // gets request code 501 with RESULT_OK before dismissal.
        if (result.isSuccess) {
            targetFragment?.onActivityResult(501, Activity.RESULT_OK, null)
            dismiss()
        }
    }
}
