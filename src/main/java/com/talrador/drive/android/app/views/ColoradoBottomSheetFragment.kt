/*
 * Shows a bottom sheet summarizing one consolidation: its distance, drive time, stop count and a
 * pay breakdown. The consolidation is stored as a serializable fragment argument by newInstance
 * and read back in onViewCreated. That read must happen before bindTripStats and bindPayout, since
 * both use the lateinit field. bindPayout picks one of two layouts, depending on whether any tip
 * or extra compensation is above zero. Price strings are shown plainly in some views and, through
 * setStyledPrice, with smaller raised cents in others.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.databinding.BottomsheetColoradoBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import javax.inject.Inject

@AndroidEntryPoint
class ColoradoBottomSheetFragment : HiltColoradoBottomSheetFragment<BottomsheetColoradoBinding>(
    ColoradoBottomSheetFragmentInflater.instance
) {
    @Inject
    lateinit var preferenceStore: LocalStore

    /**
     * Set from the fragment arguments in onViewCreated; reading it before that throws because it
     * is lateinit.
     */
    lateinit var consolidation: Consolidation
    /**
     * Stores the consolidation under the same argument key that onViewCreated reads, so the value
     * is kept in the arguments bundle when the fragment is recreated.
     */
    companion object Factory2 {
        fun newInstance(consolidation: Consolidation): ColoradoBottomSheetFragment {
            val fragment = ColoradoBottomSheetFragment()
            val args = Bundle()
            args.putSerializable("ColoradoBottomSheet.CONSOLIDATION", consolidation)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Removes every '.' and '$' and styles the last two characters, the cents, as raised text at
     * 15dip; for example "$12.50" becomes "1250" with "50" shifted up by BaselineShiftSpan(0.4).
     * At least two characters must remain after stripping, otherwise priceStart is negative and
     * setSpan throws.
     */
    private fun setStyledPrice(incomingPrice: String, dollarView: AppCompatTextView) {
        val price = incomingPrice.replace(".", "").replace("$", "")
        val priceStart = price.length - 2
        val priceText = SpannableString(price)
        priceText.setSpan(
            BaselineShiftSpan(0.4),
            priceStart,
            price.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        priceText.setSpan(
            AbsoluteSizeSpan(15, true), priceStart, price.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        dollarView.text = priceText

    }
    /**
     * Writes distance with an "mi" suffix, drive time with "min" and the stop count; does nothing
     * while the binding is null.
     */
    private fun bindTripStats() {
        binding?.let {
            it.miles.text = "${consolidation.roundedDistance}mi"
            it.duration.text = "${consolidation.estimatedDriveTime}min"
            it.stopsNumber.text = consolidation.deliveryStops.toString()
        }
    }

    /**
     * Sums extraCompAmount over all gigs, counting null amounts and a null or empty gig list as
     * zero. With no extra compensation, net tip or gross tip above zero, the tips views are hidden
     * and only total and base pay show. Otherwise the header becomes tip earnings and the tips
     * total is filled in.
     */
    private fun bindPayout(consolidation: Consolidation) {
        val gigs = consolidation.gigs
        var extraComp = 0f
        if (!gigs.isNullOrEmpty()) {
            for (gig in gigs) {
                extraComp += gig.extraCompAmount ?: 0.0f
            }
        }
        // The pattern always prints two decimals, so 5 becomes "5.00" and 0.5 becomes ".50";
        // setStyledPrice depends on those two trailing digits.
        val decFormat = DecimalFormat("##.00")
        val customerTip = consolidation.payoutBreakdown?.netTip ?: 0.0f
        // The net tip sets hasTip while the gross tip sets hasCustomerTip, so either one being
        // positive selects the tips layout.
        val hasCustomerTip = (consolidation.payoutBreakdown?.tip ?: 0.0f) > 0.0f
        val hasExtraComp = if (extraComp > 0.0f) {
            val extraCompFormatted = getString(R.string.price_format, decFormat.format(extraComp))
            true
        } else {
            false
        }
        val hasTip = if (customerTip > 0.0f) {
            val customerTipFormatted = getString(R.string.price_format, decFormat.format(customerTip))
            true
        } else {
            false
        }
        val dc = binding
        if (!hasExtraComp && !hasTip && !hasCustomerTip) {
            dc?.deliverLabel?.text = " "
            dc?.tripHeader?.text = getString(R.string.payment)
            // Prefers the offer's total payout and falls back to the consolidation's own payout
            // when the offer or its breakdown is null.
            val totalPay = consolidation.offer?.payoutBreakdown?.totalPayout ?: consolidation.payout
            val tripPay = getString(R.string.price_format, decFormat.format(totalPay))
            val savedPay =
                getString(
                    R.string.price_format,
                    decFormat.format(consolidation.payoutBreakdown?.correctedBasePayout ?: 0.0f)
                    )
            dc?.let {
                it.tipsGroup.visibility = View.GONE
                it.detailPay.visibility = View.GONE
                it.detailPayLabel.visibility = View.GONE
                it.tipsDivider.visibility = View.GONE
                it.bottomsheetDollar.text = getString(R.string.est_pay)
                setStyledPrice(tripPay, binding!!.totalTips)
            }
            dc?.stackedPay?.text = tripPay
            setStyledPrice(tripPay, binding!!.totalPay)
            dc?.moneySaved?.text = savedPay
            setStyledPrice(savedPay, binding!!.basePay)
        } else if (hasTip || hasExtraComp || hasCustomerTip) {
            val totalTip = consolidation.payoutBreakdown?.tip ?: 0.0f
            val talradorTipPerGig = consolidation.talradorTipPerGig
            Log.d(
                "colorado_test",
                "totalTip: $totalTip, extraComp: $extraComp, customerTip: $customerTip"
            )
            // Adds gross tip, summed extra compensation and net tip; for example tip 3, extra 2
            // and net tip 2.5 give 7.5, formatted as 7.50.
            val tripTip = totalTip + extraComp + customerTip
            val corrected = getString(
                R.string.price_format,
                decFormat.format(consolidation.payoutBreakdown?.correctedBasePayout ?: 0f)
            )
            val tip = getString(R.string.price_format, decFormat.format(tripTip))
            dc?.moneySaved?.text = corrected
            setStyledPrice(corrected, binding!!.basePay)
            dc?.totalTips?.text = tip
            setStyledPrice(tip, binding!!.totalTips)
            dc?.tripHeader?.text = getString(R.string.tip_earnings)
            dc?.deliverLabel?.visibility = View.VISIBLE
            // The label shows the same tips total string that totalTips shows.
            dc?.deliverLabel?.text = tip
            val totalPay = consolidation.offer?.payoutBreakdown?.totalPayout ?: consolidation.payout
            val tripPay = getString(R.string.price_format, decFormat.format(totalPay))
            dc?.stackedPay?.text = tripPay
            setStyledPrice(tripPay, binding!!.totalPay)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // With no argument the cast of null throws, so the fragment must be created through
        // newInstance.
        consolidation = args?.getSerializable("ColoradoBottomSheet.CONSOLIDATION") as Consolidation
        bindTripStats()
        bindPayout(consolidation)
        // Close only dismisses the sheet; nothing is saved.
        binding?.closeButton?.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
