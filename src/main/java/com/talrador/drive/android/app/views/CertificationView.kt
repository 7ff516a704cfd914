/*
 * Shows one delivery certification requirement as an icon, title and subtitle row, and opens a
 * detail dialog when the row is tapped. Construction inflates the TextIcon layout and attaches it.
 * setupViews then maps a DeliveryCertification to strings and a drawable and passes them to
 * bindRequirement, which fills the binding and installs the click listener. A tap shows a
 * CertificationDetailFragment through the activity's fragment manager. The tap handler looks up a
 * ConsolidationRequirementsBottomsheet as the fragment hosting this view.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.DeliveryCertification.*
import app.binding.TextIconBinding

class CertificationView(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned during init, so it is ready as soon as the constructor returns.
     */
    lateinit var binding: TextIconBinding

    init {
        inflateBinding()
    }

    /**
     * The layout is inflated unattached and then added, so its root becomes a child of this
     * ConstraintLayout; calling this again adds another copy and points binding at the newest one.
     */
    fun inflateBinding() {
        binding = TextIconBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
    }

    /**
     * The icon is resolved from a drawable resource id, and alpha is reset to fully opaque on
     * every bind; each call replaces any earlier click listener.
     */
    fun bindRequirement(requirement: DeliveryCertification, title: String, subtitle: String, icon: Int) {
        binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, icon))
        binding.subtitleText.text = subtitle
        binding.titleText.text = title
        binding.iconImage.alpha = 1f

        // Inside this lambda, this is the CertificationView and it is the clicked view.
        setOnClickListener {
            openCertificationDetail(requirement, this, it)
        }
    }

    /**
     * The detail dialog gets the fragment hosting this view as its target, with request code 1002
     * for telling its result apart.
     */
    private fun openCertificationDetail(requirement: DeliveryCertification, child: CertificationView, view: View) {
        val dialog = CertificationDetailFragment.newInstance(requirement, false)
        dialog.setTargetFragment(child.findFragment<Fragment>(), 1002)
        // Shown on the activity's fragment manager under the tag "CertDetailFragment";
        // findFragment throws if the hosting fragment is not a
        // ConsolidationRequirementsBottomsheet.
        dialog.show(
            child.findFragment<ConsolidationRequirementsBottomsheet>().requireActivity().supportFragmentManager,
            "CertDetailFragment"
        )
    }

    /**
     * The tag is set before the lookup, so even a requirement with no mapping is stored on the
     * view. icon starts at 0 and stays 0 only when no branch matches, which makes it the "nothing
     * to show" marker.
     */
    fun setupViews(requirement: DeliveryCertification) {
        tag = requirement
        var title: String = ""
        var subtitle: String = ""
        var icon: Int = 0

        Log.d("debug_test", "setupView $requirement")
        // Thirteen values have a mapping, and any other value reaches the empty else branch; for
        // example, PHARMACY_GIG yields the pharmacy strings and ic_pharmacy_24.
        when (requirement) {
            EXTRA_EQUIPPED -> {
                title = context.getString(R.string.additional_equipped)
                subtitle = context.getString(R.string.extra_equipped_hint)
                icon = R.drawable.ic_equipped_24
            }

            JOB_SITE_CERT_REQUIRED -> {
                title = context.getString(R.string.jobsite_certification)
                subtitle = context.getString(R.string.jobsite_certification_hint)
                icon = R.drawable.ic_jobsite_certification_24
            }

            TRAILER_REQUIRED -> {
                title = context.getString(R.string.trailer)
                subtitle = context.getString(R.string.trailer_hint)
                icon = R.drawable.ic_trailer_24
            }

            // Shares the trailer hint and icon with TRAILER_REQUIRED, so changing those resources
            // changes both rows.
            HITCH_REQUIRED -> {
                title = context.getString(R.string.hitch)
                subtitle = context.getString(R.string.trailer_hint)
                icon = R.drawable.ic_trailer_24
            }

            PROP22_TRAINING -> {
                title = context.getString(R.string.proposition22_training)
                subtitle = context.getString(R.string.proposition22_training_hint)
                icon = R.drawable.ic_prop_22_24
            }

            TSA_CERTIFIED -> {
                title = context.getString(R.string.tsa_certification)
                subtitle = context.getString(R.string.tsa_certification_hint)
                icon = R.drawable.ic_tsa_certified_24
            }

            ECO_FRIENDLY -> {
                title = context.getString(R.string.eco_friendly)
                subtitle = context.getString(R.string.eco_friendly_hint)
                icon = R.drawable.ic_certification_green_24
            }

            PHARMACY_GIG -> {
                title = context.getString(R.string.pharmacy_gigs)
                subtitle = context.getString(R.string.pharmacy_gigs_hint)
                icon = R.drawable.ic_pharmacy_24
            }

            TALRADOR_RETURNS -> {
                title = context.getString(R.string.talrador_returns)
                subtitle = context.getString(R.string.talrador_returns_hint)
                icon = R.drawable.ic_talrador_returns_24
            }

            THRESHOLD_DELIVERY -> {
                title = context.getString(R.string.threshold_gig)
                subtitle = context.getString(R.string.threshold_gig_hint)
                icon = R.drawable.ic_deliveryblue_24
            }

            TALRADOR_XD -> {
                title = context.getString(R.string.talrador_xd)
                subtitle = context.getString(R.string.talrador_xp_hint)
                icon = R.drawable.ic_talrador_xd_24
            }

            MAIL_INNOVATIONS -> {
                title = context.getString(R.string.mail_innovations)
                subtitle = context.getString(R.string.mail_innovations_hint)
                icon = R.drawable.ic_mail_innovations_24
            }

            VEHICLE_WITH_VIN -> {
                title = context.getString(R.string.vin_necessity)
                subtitle = context.getString(R.string.vin_necessity_hint)
                icon = R.drawable.ic_vehicle_vin_24
            }

            else -> {
            }
        }
        // When no branch matched, binding is skipped and the view keeps its earlier content and
        // listener; a fresh view stays blank and does nothing when tapped.
        if (icon != 0) {
            bindRequirement(requirement, title, subtitle, icon)
        }
    }
}
