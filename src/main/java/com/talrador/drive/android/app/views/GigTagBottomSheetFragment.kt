/*
 * Explains a single gig tag in a bottom sheet. It reads the tag index and consolidation id from
 * the arguments, draws the tag chip with Compose and picks an explanation string for the subtitle.
 * While the sheet is resumed, a coroutine counts seconds into a shared counter. Pausing cancels
 * that coroutine, and each resume starts a new one that keeps adding to the same total. On detach,
 * an analytics event reports the consolidation id, the tag name and the accumulated seconds.
 */
package com.talrador.drive.android.app.views

import app.analytics.events.PerformGigAnalytics
import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.gigtags.GigTagChip
import com.talrador.drive.android.app.gigtags.GigTagEnum
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeCardBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GigTagBottomSheetFragment: GigTagBottomSheetHiltBase<ComposeCardBinding>(ComposeCardBinding::inflate) {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Holds the raw index from the arguments. The local gigTagType in onViewCreated shadows it.
     */
    private var gigTagType: Int = 0
    private var consolidationId: String? = null
    /**
     * The count is never reset, so it sums every resumed period.
     */
    private var elapsedSeconds = 0
    private var timerJob: Job? = null

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        val description = args?.getString("amount")
        val nickname = args?.getString("reason")
        // The tag index is read from the "name" key. A missing key or missing arguments give 0.
        gigTagType = args?.getInt("name") ?: 0
        // A missing id or missing arguments yield an empty string instead of null.
        consolidationId = args?.getString("consolidationId") ?: ""
        contentBinding?.actionButton?.setOnClickListener(::dismissOnClick)

        val gigTagEnum = GigTagEnum.fromIndex(gigTagType)
        // fromIndex can return null. Then the chip draws nothing and the when below falls to else.
        val gigTagType = gigTagEnum?.toGigTagType()

        contentBinding?.composeView?.setContent {
            gigTagType?.let {
                GigTagChip(
                    borderColor = it.borderColor,
                    tagColor = it.tagColor,
                    icon = it.icon,
                    strRes = it.strRes,
                    gigTagEnum = it.gigTagEnum,
                    onClick = {}
                )
            }
        }

        // Tags not listed here, and a null enum, leave the subtitle as the layout defines it.
        when (gigTagEnum) {
            GigTagEnum.CA_PAYMENT -> contentBinding?.subtitleText?.setText(getString(R.string.gig_tipping_ca_explanation))
            GigTagEnum.RETURN_REQUIRED -> contentBinding?.subtitleText?.setText(getString(R.string.gig_tag_return_required_info))
            GigTagEnum.MULTIPLE_PICKUPS -> contentBinding?.subtitleText?.setText(getString(R.string.gig_warning_multi_pickups))
            GigTagEnum.RETURN_POSSIBLE -> contentBinding?.subtitleText?.setText(getString(R.string.gig_tag_return_possible_info))
            GigTagEnum.REIMBURSE -> contentBinding?.subtitleText?.setText(getString(R.string.gig_card_tag_reimbursement))
            GigTagEnum.EXTRA_TIP -> contentBinding?.subtitleText?.setText(getString(R.string.gig_tag_extra_tip_info))
            GigTagEnum.TIP_POSSIBLE -> contentBinding?.subtitleText?.setText(getString(R.string.gig_card_tag_tipping_possible))
            GigTagEnum.OVER_21 -> contentBinding?.subtitleText?.setText(getString(R.string.gig_tag_over_amount_field))
            GigTagEnum.ENCLOSED_GIG -> contentBinding?.subtitleText?.setText(getString(R.string.perform_enclosed_tag_info))
            GigTagEnum.TRAILER_REQUIRED -> contentBinding?.subtitleText?.setText(getString(R.string.perform_trailer_required_info))
            GigTagEnum.SEATTLE_GIG -> contentBinding?.subtitleText?.setText(getString(R.string.seattle_market_tag_info))
            else -> null
        }
    }

    override fun onResume() {
        super.onResume()
        // Counts the seconds the sheet is shown, reported when it is detached
        timerJob = CoroutineScope(Dispatchers.Default).launch {
            // The counter increments before each delay, so a job cancelled 2.5 s after it starts
            // adds 3 (at 0, 1 and 2 s).
            val delayMs = 1000L
            while(isActive) {
                elapsedSeconds++
                delay(delayMs)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops counting while the sheet is not in the foreground; the next onResume launches a
        // fresh job.
        timerJob?.cancel()
    }

    private fun trackGigTagDismissed() {
        PerformGigAnalytics(analyticsManager).apply {
            // The tag name comes from the enum's toString. A null enum is reported as "null".
            this.logConsolidationDetailTagTapped(consolidationId!!, GigTagEnum.fromIndex(gigTagType).toString(), elapsedSeconds)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // This runs after super.onDetach, so the event reports the final elapsed count.
        trackGigTagDismissed()
    }
}
