/*
 * Shows one delivery certification as an icon with two text lines, and opens a detail dialog when
 * tapped. The layout is inflated once at construction. setCertification then maps a
 * DeliveryCertification to a title, a body string and a drawable. It passes them to
 * bindCertification, which fills the binding, dims finished items and installs the click handler.
 * The certification is also stored as the view's tag. A tap only works when the view sits inside a
 * fragment that is a ConsolidationDetailDialog.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.DeliveryCertification
import app.binding.QuadTextBinding

class GigCertificationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Assigned in init, so callers can use it straight after construction, before any bind call.
     */
    lateinit var binding: QuadTextBinding

    init {
        initBinding()
    }

    fun initBinding() {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false and the root is added by hand on the next line, so the inflated
        // layout becomes a single child of this view.
        binding = QuadTextBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    fun setCertification(cert: DeliveryCertification, isComplete: Boolean) {
        // Set before the lookup, even for an unmatched certification, so the tag always holds the
        // last certification passed in.
        tag = cert
        var title = ""
        var header = ""
        // Zero marks an unmatched case. Android never hands out zero as a resource id, so it
        // doubles as the skip flag checked after the when.
        var imageId = 0
        when (cert) {
            DeliveryCertification.THRESHOLD_DELIVERY -> {
                title = context.getString(R.string.delivery_certification_title_threshold)
                header = context.getString(R.string.delivery_certification_content_threshold)
                imageId = R.drawable.ic_shield
            }
            DeliveryCertification.PROP22_TRAINING -> {
                title = context.getString(R.string.delivery_certification_title_prop_train)
                header = context.getString(R.string.delivery_certification_content_prop_train)
                imageId = R.drawable.ic_prop_training
            }
            DeliveryCertification.JOB_SITE_CERT_REQUIRED -> {
                title = context.getString(R.string.delivery_certification_title_job_site)
                header = context.getString(R.string.delivery_certification_content_job_site)
                imageId = R.drawable.ic_job_site
            }
            // Hitch and trailer certifications share the same body text and truck icon; only the
            // title differs.
            DeliveryCertification.HITCH_REQUIRED -> {
                title = context.getString(R.string.delivery_certification_title_hitch)
                header = context.getString(R.string.delivery_certification_content_trailer_required)
                imageId = R.drawable.ic_truck
            }
            DeliveryCertification.EXTRA_EQUIPPED -> {
                title = context.getString(R.string.delivery_certification_title_auto_equip)
                header = context.getString(R.string.delivery_certification_content_auto_equip)
                imageId = R.drawable.ic_extra_equip
            }
            DeliveryCertification.MAIL_INNOVATIONS -> {
                title = context.getString(R.string.delivery_certification_title_mail_innovate)
                header = context.getString(R.string.delivery_certification_content_mail_innovate)
                imageId = R.drawable.ic_mail_innovations
            }
            DeliveryCertification.PHARMACY_GIG -> {
                title = context.getString(R.string.delivery_certification_title_pharmacy_gig)
                header = context.getString(R.string.delivery_certification_content_pharmacy_gig)
                imageId = R.drawable.ic_pharmacy_lab
            }
            // This entry takes its body text from xd_insta_gig_label rather than from a
            // delivery_certification_content string.
            DeliveryCertification.TALRADOR_XD -> {
                title = context.getString(R.string.delivery_certification_title_talrador_xd)
                header = context.getString(R.string.xd_insta_gig_label)
                imageId = R.drawable.ic_xd_witness
            }
            DeliveryCertification.TALRADOR_RETURNS -> {
                title = context.getString(R.string.delivery_certification_title_talrador_returns)
                header = context.getString(R.string.delivery_certification_content_talrador_returns)
                imageId = R.drawable.ic_pro_journey
            }
            DeliveryCertification.TSA_CERTIFIED -> {
                title = context.getString(R.string.delivery_certification_title_tsa_certified)
                header = context.getString(R.string.delivery_certification_content_tsa_certified)
                imageId = R.drawable.ic_badge
            }
            DeliveryCertification.TRAILER_REQUIRED -> {
                title = context.getString(R.string.delivery_certification_title_trailer_required)
                header = context.getString(R.string.delivery_certification_content_trailer_required)
                imageId = R.drawable.ic_truck
            }
            DeliveryCertification.ECO_FRIENDLY -> {
                title = context.getString(R.string.delivery_certification_title_eco_friendly)
                header = context.getString(R.string.delivery_certification_content_eco_friendly)
                imageId = R.drawable.ic_eco
            }
            DeliveryCertification.VEHICLE_WITH_VIN -> {
                title = context.getString(R.string.delivery_certification_title_vehicle_with_vin)
                header = context.getString(R.string.delivery_certification_content_vehicle_with_vin)
                imageId = R.drawable.ic_vin
            }
            else -> {}
        }

        // For a certification not listed above, the bind is skipped. The view keeps the icon,
        // text, visibility and click handler from its previous bind, or its empty layout if it was
        // never bound.
        if(imageId != 0) {
            bindCertification(cert, title, header, imageId , isComplete)
        }

    }

    /**
     * The title lands in valueText and the helper string in titleText.
     */
    fun bindCertification(cert: DeliveryCertification, title: String, helper: String, resId: Int, complete: Boolean) {

        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, resId))
        binding.valueText.text = title
        binding.titleText.text = helper
        // Reset to full opacity first, so a view rebound from complete to incomplete does not keep
        // the 0.25 dim.
        binding.icon.alpha = 1f
        if(complete) {
            // A completed item reveals detailText and fades the icon to a quarter of its opacity.
            binding.detailText.visibility = View.VISIBLE
            binding.icon.alpha = 0.25f
        }else {
            if(cert == DeliveryCertification.PROP22_TRAINING) {
                // An unfinished PROP22_TRAINING item hides the whole view with GONE, so it takes
                // no space in the parent.
                visibility = View.GONE
            }
        }

        // Each bind replaces the previous listener, so a tap uses the cert and complete values
        // from the latest bind. The detail fragment gets !complete, which is true for unfinished
        // items.
        setOnClickListener {
            val fragment =
                CertificationDetailFragment.newInstance(cert, !complete)
            // findFragment throws if the view is not inside a fragment's view hierarchy. The
            // detail fragment can read back 1002 as its target request code.
            fragment.setTargetFragment(this.findFragment<Fragment>(), 1002)
            // The host fragment is cast to ConsolidationDetailDialog, so a tap throws
            // ClassCastException when this view is placed in any other fragment. The dialog is
            // shown on the host activity's fragment manager.
            fragment.show((findFragment<Fragment>() as ConsolidationDetailDialog).requireActivity().supportFragmentManager, "CertDetailFragment")
        }
    }

}
