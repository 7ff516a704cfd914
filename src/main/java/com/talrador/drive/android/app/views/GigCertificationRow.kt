/*
 * Renders one delivery certification as a row with an icon, a name, helper text and a missing
 * marker, and opens a detail dialog when the row is tapped. The init block inflates the binding at
 * construction. createRow then maps a certification to its string and drawable resources and hands
 * them to setItem. setItem styles the row and installs the click handler that shows
 * CertificationDetailFragment on the activity's fragment manager.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.findFragment
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.DeliveryCertification.*
import com.talrador.drive.android.app.databinding.ViewGigCertificationRowBinding

class GigCertificationRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    lateinit var binding: ViewGigCertificationRowBinding
    /**
     * Each listed certification picks a name, helper text and icon from resources, and the row is
     * filled only when an icon was chosen.
     */
    fun createRow(cert: DeliveryCertification, isMissing: Boolean) {
        var name = ""
        var details = ""
        var iconResource = 0
        when (cert) {
            JOB_SITE_CERT_REQUIRED -> {
                name = context.getString(R.string.job_site)
                details = context.getString(R.string.job_site_helper)
                iconResource = R.drawable.ic_requirements_job_site
            }

            TRAILER_REQUIRED -> {
                name = context.getString(R.string.trailer_required)
                details = context.getString(R.string.trailer_hitch_required_helper)
                iconResource = R.drawable.ic_requirements_trailer_required
            }

            // This case shares the trailer helper text and icon with TRAILER_REQUIRED, and only
            // the name differs.
            HITCH_REQUIRED -> {
                name = context.getString(R.string.hitch_required)
                details = context.getString(R.string.trailer_hitch_required_helper)
                iconResource = R.drawable.ic_requirements_trailer_required
            }

            PROP22_TRAINING -> {
                name = context.getString(R.string.prop_22)
                details = context.getString(R.string.prop_22_helper)
                iconResource = R.drawable.ic_requirements_ca_training
            }

            TSA_CERTIFIED -> {
                name = context.getString(R.string.tsa_certified)
                details = context.getString(R.string.tsa_certified_helper)
                iconResource = R.drawable.ic__tsa_certified
            }

            ECO_FRIENDLY -> {
                name = context.getString(R.string.eco_friendly_vehicle)
                details = context.getString(R.string.eco_friendly_vehicle_helper)
                iconResource = R.drawable.ic_eco_friendly
            }

            PHARMACY_GIG -> {
                name = context.getString(R.string.pharmacy_gig)
                details = context.getString(R.string.pharmacy_gig_helper)
                iconResource = R.drawable.ic_pharmacy_gig
            }

            TALRADOR_RETURNS -> {
                name = context.getString(R.string.talrador_returns)
                details = context.getString(R.string.talrador_returns_helper)
                iconResource = R.drawable.returns
            }

            THRESHOLD_DELIVERY -> {
                name = context.getString(R.string.threshold)
                details = context.getString(R.string.threshold_gig_helper)
                iconResource = R.drawable.ic_over_threshold
            }

            EXTRA_EQUIPPED -> {
                name = context.getString(R.string.extra_equipped)
                details = context.getString(R.string.extra_equipped_helper)
                iconResource = R.drawable.ic_requirements_extra_equipped
            }

            else -> {}
        }
        // A certification not listed above leaves iconResource at 0, so setItem is skipped and the
        // row keeps whatever content and visibility it already had.
        if (iconResource != 0) {
            setItem(cert, name, details, iconResource, isMissing)
        }
    }

    private fun onRowClicked(certification: DeliveryCertification, missing: Boolean) {
        // The dialog receives the negated missing flag, so a row marked missing passes false.
        val dialog = CertificationDetailFragment.newInstance(certification, !missing)
        // findFragment finds the fragment that hosts this view and makes it the target with
        // request code 1002. It throws if the view is not inside a fragment.
        dialog.setTargetFragment(findFragment(), 1002)

        // The activity's fragment manager is reached through the hosting
        // ConsolidationDetailDialog, so a tap works only when the row sits inside that dialog.
        dialog.show(
            findFragment<ConsolidationDetailDialog>().requireActivity().supportFragmentManager,
            "CertDetailFragment"
        )
    }

    fun init() {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without attaching and then added as a child. The binding has to
        // exist before createRow or setItem runs, and the init block makes sure of that.
        binding = ViewGigCertificationRowBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    fun setItem(
        cert: DeliveryCertification,
        title: String,
        helper: String,
        @DrawableRes iconId: Int,
        isMissing: Boolean
    ) {
        binding.gigCertificationIcon.setImageDrawable(
            ContextCompat.getDrawable(context, iconId)
        )
        binding.gigCertificationName.text = title
        binding.gigCertificationDetails.text = helper
        // Alpha, the missing marker and the row's visibility are reset first, so a reused row does
        // not keep state from an earlier certification.
        binding.gigCertificationIcon.alpha = 1f
        binding.gigCertificationMissing.visibility = GONE
        visibility = VISIBLE

        if (isMissing) {
            binding.gigCertificationMissing.visibility = VISIBLE
            // A missing certification shows the marker and dims the icon to a quarter of its
            // opacity.
            binding.gigCertificationIcon.alpha = 0.25f
        } else if (cert == PROP22_TRAINING) {
            // Prop22 training row is hidden when it is not missing
            visibility = GONE
        }
        // This replaces any earlier listener and captures this call's certification and missing
        // flag.
        setOnClickListener { onRowClicked(cert, isMissing) }
    }

    /**
     * Runs during construction, so the binding is ready as soon as the view exists.
     */
    init {
        init()
    }
}
