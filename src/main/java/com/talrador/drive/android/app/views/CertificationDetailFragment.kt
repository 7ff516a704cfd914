/*
 * Shows the details of one delivery certification, choosing its title, subtitle, icon, button text
 * and lock reason from the certification value and four flags, then sends the user either to a web
 * page for that certification or back to the calling fragment. newInstance packs the certification
 * and flags into the arguments bundle. onViewCreated reads them back into fields and then calls
 * updateContent, which fills the views and wires the buttons. The confirm button leads to
 * openWebViewPage, which maps the certification to a WebViewFragment page, hands on this
 * fragment's target and request code, and closes this sheet. The retry button reports RESULT_OK to
 * the target fragment with request code 1002 or 1008 and then closes.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.DeliveryCertification
import app.binding.DriverLockDialogBinding
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.webview.WebViewFragment

/**
 * Views come from DriverLockDialogBinding through BaseFragment. Each view access goes through
 * binding?, so any write is skipped when the binding is null.
 */
class CertificationDetailFragment : BaseFragment<DriverLockDialogBinding>(
    DriverLockDialogBinding::inflate,
) {
    /**
     * Stays null until onViewCreated runs. While it is null, updateContent matches no
     * certification branch and sets no text.
     */
    private var certification: DeliveryCertification? = null
    /**
     * These flags default to false and are overwritten from the arguments on every onViewCreated.
     * isRequirement or isStartGig switches several certifications to their requirement wording.
     * isStartGig or isOffer replaces the action buttons with the retry button.
     */
    private var isStartGig = false
    private var isOffer = false
    private var isRequirement = false
    private var hasCert = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is to a non-null type, so this throws if there are no arguments or no
        // certification under the key. The fragment therefore has to be built through newInstance.
        certification =
            arguments?.getSerializable(CERT_TYPE_KEY) as DeliveryCertification
        // A missing bundle or a missing key both give false.
        hasCert = arguments?.getBoolean(HAS_CERT) ?: false
        isStartGig = arguments?.getBoolean(IS_START_GIG) ?: false
        isOffer = arguments?.getBoolean(IS_OFFER) ?: false
        isRequirement = arguments?.getBoolean(IS_REQUIREMENT) ?: false
        updateContent()
    }

    /**
     * Builds the display values as locals and writes them to the views afterwards. An assetRes of
     * 0 means no branch matched. A reasonTextRes of 0 means there is no lock reason to show.
     * Because the click handlers are set at the end, calling this again replaces them.
     */
    fun updateContent() {
        var title = ""
        var subtitle = ""
        var assetRes = 0
        var buttonText = ""
        var reasonTextRes = 0
        // The else branch covers null and any unlisted certification. It leaves assetRes at 0, so
        // the guarded view update below is skipped.
        when (certification) {
            DeliveryCertification.JOB_SITE_CERT_REQUIRED -> {
                // Outside the requirement and start-gig flows the title gets " Gig" appended. For
                // example, with both flags false this shows pref_job_site_title followed by "
                // Gig".
                title = if (isRequirement || isStartGig) {
                    getString(R.string.pref_job_site_title)
                } else {
                    getString(R.string.pref_job_site_title) + " Gig"
                }
                subtitle = if (isRequirement || isStartGig) {
                    getString(R.string.job_site_set_title)
                } else {
                    getString(R.string.job_site_set_question)
                }
                assetRes = R.drawable.ic_job_site
                buttonText = getString(R.string.change)
            }

            DeliveryCertification.EXTRA_EQUIPPED -> {
                title = if (isRequirement || isStartGig) {
                    getString(R.string.pref_extra_equipped_title)
                } else {
                    getString(R.string.pref_extra_equipped_title) + " Gig"
                }
                subtitle = if (isRequirement || isStartGig) {
                    getString(R.string.extra_equipped_message_title)
                } else {
                    getString(R.string.extra_equipped_message_subtitle)
                }
                assetRes = R.drawable.ic_extra_distance
                buttonText = getString(R.string.change)
                reasonTextRes = R.string.extra_equipped_drafting_lock_reason
            }

            DeliveryCertification.TSA_CERTIFIED -> {
                title = getString(R.string.pref_tsa_title)
                subtitle = getString(R.string.pref_tsa_subtitle)
                assetRes = R.drawable.ic_tsa
                buttonText = getString(R.string.done)
                // messageText is written straight away inside the branch, so it is set even when
                // the guarded block at the end is skipped.
                binding?.messageText?.text = getString(R.string.pref_tsa_description)
            }

            DeliveryCertification.PROP22_TRAINING -> {
                title = getString(R.string.prop_22_onboarding_title)
                subtitle = getString(R.string.ca_prop22_onboarding_title)
                assetRes = R.drawable.ic_prop_22
                buttonText = getString(R.string.certify)
                // PROP22_TRAINING hides the message entirely instead of setting its text.
                binding?.messageText?.visibility = View.GONE
            }

            DeliveryCertification.ECO_FRIENDLY -> {
                // Outside the requirement and start-gig flows, the _subtitle resource supplies the
                // title and the _initial_subtitle resource supplies the subtitle.
                title =
                    getString(if (isRequirement || isStartGig) R.string.pref_eco_friendly_title else R.string.pref_eco_friendly_subtitle)
                subtitle =
                    getString(if (isRequirement || isStartGig) R.string.pref_eco_friendly_description else R.string.pref_eco_friendly_initial_subtitle)
                assetRes = R.drawable.ic_eco_friendly
                buttonText = getString(R.string.change)
                reasonTextRes = R.string.eco_friendly_drafting_lock_reason
                binding?.messageText?.text = getString(R.string.prompt_eco_friendly)
            }

            DeliveryCertification.THRESHOLD_DELIVERY -> {
                // Only the title depends on the flags here. The subtitle is the same in both
                // flows.
                title =
                    getString(if (isRequirement || isStartGig) R.string.pref_threshold_delivery_new_title else R.string.pref_threshold_delivery_title)
                subtitle = getString(R.string.pref_threshold_delivery_subtitle)
                assetRes = R.drawable.ic_threshold_delivery
                buttonText = getString(R.string.change)
                binding?.messageText?.text = getString(R.string.prompt_threshold_delivery)
            }

            DeliveryCertification.PHARMACY_GIG -> {
                title = getString(R.string.pref_pharmacy_gig_title)
                subtitle = getString(R.string.pref_pharmacy_gig_subtitle)
                assetRes = R.drawable.ic_pharmacy
                buttonText = getString(R.string.change)
                binding?.messageText?.text = getString(R.string.prompt_pharmacy_gig)
            }

            DeliveryCertification.TALRADOR_RETURNS -> {
                title = getString(R.string.pref_talrador_returns_title)
                subtitle = getString(R.string.pref_talrador_returns_subtitle)
                assetRes = R.drawable.ic_returns
                buttonText = getString(R.string.change)
                binding?.messageText?.text = getString(R.string.prompt_talrador_returns)
            }

            DeliveryCertification.TALRADOR_XD -> {
                // TALRADOR_XD and MAIL_INNOVATIONS put the _subtitle string in title and the _title
                // string in subtitle. With the crossed mapping at display time, each string lands
                // in the view that matches its resource name.
                title = getString(R.string.pref_talrador_xd_subtitle)
                subtitle = getString(R.string.pref_talrador_xd_title)
                assetRes = R.drawable.ic_talrador_xd
                buttonText = getString(R.string.change)
                binding?.messageText?.text = getString(R.string.prompt_talrador_experience)
            }

            DeliveryCertification.MAIL_INNOVATIONS -> {
                title = getString(R.string.pref_mail_innovations_subtitle)
                subtitle = getString(R.string.pref_mail_innovations_title)
                assetRes = R.drawable.ic_mail_innovations
                buttonText = getString(R.string.change)
                binding?.messageText?.text = getString(R.string.prompt_mail_innovations)
            }

            DeliveryCertification.TRAILER_REQUIRED -> {
                title = if (isRequirement || isStartGig) {
                    getString(R.string.pref_trailer_title)
                } else {
                    getString(R.string.pref_trailer_title) + " Gig"
                }
                subtitle = if (isRequirement || isStartGig) {
                    getString(R.string.trailer_message_title)
                } else {
                    getString(R.string.trailer_message_subtitle)
                }
                assetRes = R.drawable.ic_trailer_required
                buttonText = getString(R.string.change)
                reasonTextRes = R.string.trailer_required_drafting_lock_reason
            }

            DeliveryCertification.HITCH_REQUIRED -> {
                title = if (isRequirement || isStartGig) {
                    getString(R.string.pref_hitch_title)
                } else {
                    getString(R.string.pref_hitch_title) + " Gig"
                }
                subtitle = if (isRequirement || isStartGig) {
                    getString(R.string.hitch_message_title)
                } else {
                    getString(R.string.hitch_message_subtitle)
                }
                // HITCH_REQUIRED uses the same icon as TRAILER_REQUIRED. Unlike the trailer
                // branch, it also sets a message prompt.
                assetRes = R.drawable.ic_trailer_required
                buttonText = getString(R.string.change)
                binding?.messageText?.text = getString(R.string.prompt_hitch_gigs)
                reasonTextRes = R.string.hitch_required_drafting_lock_reason
            }

            DeliveryCertification.VEHICLE_WITH_VIN -> {
                title = getString(R.string.prop_22_get_ready_title)
                subtitle = getString(R.string.prop_22_get_ready_vin_warning)
                assetRes = R.drawable.ic_vehicle_vin
                buttonText = getString(R.string.okay)
                // The text is cleared and the message hidden, so the later hasCert and start-gig
                // checks have nothing left to hide.
                binding?.messageText?.text = ""
                binding?.messageText?.visibility = View.GONE
                binding?.confirmButton?.let {
                    // The cast assumes the confirm button sits inside a ConstraintLayout. With any
                    // other parent's layout params it throws ClassCastException.
                    val params = it.layoutParams as ConstraintLayout.LayoutParams
                    // The margin is 32 dp converted to pixels, so at density 2.625 it is 84 px.
                    val margin = (32 * resources.displayMetrics.density).toInt()
                    params.setMargins(margin, margin, margin, margin)
                    it.layoutParams = params
                }
                binding?.confirmButton?.backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.WhiteFour)
            }

            else -> {
            }
        }
        // This runs only when a branch set an icon and the fragment is attached. The title local
        // goes into subtitleText and the subtitle local into titleText. For every certification
        // except the two swapped ones, the title string therefore shows in the view named
        // subtitleText.
        if (assetRes != 0 && context != null) {
            binding?.subtitleText?.text = title
            binding?.titleText?.text = subtitle
            binding?.iconView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), assetRes))
            binding?.confirmButton?.text = buttonText
        }
        // Once the certification is held, the message and confirm button are hidden. Outside the
        // requirement flow, INVISIBLE then overrides GONE, so the confirm button keeps its space
        // and a disabled primary button is shown instead.
        if (hasCert) {
            binding?.messageText?.visibility = View.GONE
            binding?.confirmButton?.visibility = View.GONE
            if (!isRequirement) {
                binding?.confirmButton?.visibility = View.INVISIBLE
                binding?.primaryButton?.visibility = View.VISIBLE
                binding?.primaryButton?.isEnabled = false
            }
        }
        // This runs after the hasCert block and overrides it. For example, with hasCert true,
        // isRequirement false and isOffer true, the primary button is first made visible, then set
        // GONE here, and the retry button takes its place.
        if (isStartGig || isOffer) {
            binding?.messageText?.visibility = View.GONE
            binding?.confirmButton?.visibility = View.INVISIBLE
            binding?.primaryButton?.visibility = View.GONE
            binding?.retryButton?.visibility = View.VISIBLE
            binding?.retryButton?.text =
                if (isStartGig) getString(R.string.back_to_gigs) else getString(R.string.dismiss_gig)
        }
        // A lock warning is shown only in the start-gig or requirement flow, and only for the four
        // certifications whose branch set a reason: EXTRA_EQUIPPED, ECO_FRIENDLY, TRAILER_REQUIRED
        // and HITCH_REQUIRED.
        if (isStartGig || isRequirement) {
            if (reasonTextRes != 0) {
                binding?.lockWarning?.apply {
                    visibility = View.VISIBLE
                    setReason(reasonTextRes)
                }
            }
        }
        // The confirm button is wired even when it has been hidden or made invisible above, so the
        // handler only fires while it is visible.
        ViewUtils.setDebouncedClick(binding?.confirmButton) {
            openWebViewPage()
        }

        ViewUtils.setDebouncedClick(binding?.cancelButton) {
            dismissSheet()
        }

        ViewUtils.setDebouncedClick(binding?.retryButton) {
            // Reports the result to the target with a request code depending on the start-gig flow
            if (isStartGig) {
                // The target receives RESULT_OK with no data Intent. If there is no target
                // fragment, nothing is reported, but the sheet is still dismissed below.
                targetFragment?.onActivityResult(
                    1002,
                    Activity.RESULT_OK,
                    null
                )
            } else {
                targetFragment?.onActivityResult(
                    1008,
                    Activity.RESULT_OK,
                    null
                )
            }
            dismissSheet()
        }
    }

    /**
     * Opens the web page for the current certification, passed under the "page" key. The new
     * fragment reports to this fragment's own target under the same request code. The method then
     * closes this sheet.
     */
    private fun openWebViewPage() {
        val args = Bundle()
        val fragment = WebViewFragment()
        // Each of the thirteen certifications handled in updateContent has a page here. Only null
        // or an unlisted value gives null.
        val page = when (certification) {
            DeliveryCertification.JOB_SITE_CERT_REQUIRED -> WebViewFragment.Page.JOB_SITE_CERT
            DeliveryCertification.EXTRA_EQUIPPED -> WebViewFragment.Page.EXTRA_EQUIPPED_CERT
            DeliveryCertification.HITCH_REQUIRED -> WebViewFragment.Page.HITCH_REQUIRED_CERT
            DeliveryCertification.TRAILER_REQUIRED -> WebViewFragment.Page.TRAILER_REQUIRED_CERT
            DeliveryCertification.PHARMACY_GIG -> WebViewFragment.Page.PHARMACY_GIG
            DeliveryCertification.PROP22_TRAINING -> WebViewFragment.Page.PROP22
            DeliveryCertification.ECO_FRIENDLY -> WebViewFragment.Page.ECO_FRIENDLY_CERT
            DeliveryCertification.TSA_CERTIFIED -> WebViewFragment.Page.TSA_REQUIRED_CERT
            DeliveryCertification.TALRADOR_RETURNS -> WebViewFragment.Page.TALRADOR_RETURNS
            DeliveryCertification.TALRADOR_XD -> WebViewFragment.Page.TALRADOR_XD_CERT
            DeliveryCertification.MAIL_INNOVATIONS -> WebViewFragment.Page.MAIL_INNOVATIONS_CERT
            DeliveryCertification.THRESHOLD_DELIVERY -> WebViewFragment.Page.THRESHOLD_CERT
            DeliveryCertification.VEHICLE_WITH_VIN -> WebViewFragment.Page.VEHICLE_VIN
            else -> null
        }
        if (page == null) dismissSheet()
        args.putSerializable("page", page)
        fragment.arguments = args
        // Passing on the target and request code means results from the web page reach the
        // fragment that opened this sheet, not this sheet itself.
        fragment.setTargetFragment(targetFragment, targetRequestCode)
        // requireActivity throws if the fragment is detached. The tag "WebViewFragment" identifies
        // the shown fragment in the activity's fragment manager.
        fragment.show(requireActivity().supportFragmentManager, "WebViewFragment")
        // Dismissing after show lets the web view replace this sheet on screen.
        dismissSheet()
    }

    companion object {
        /**
         * These keys are private, so the arguments can only be written through newInstance and
         * read in onViewCreated.
         */
        private const val CERT_TYPE_KEY = "CertDetailFragment.Type"
        private const val HAS_CERT = "CertDetailFragment.HasCert"
        private const val IS_START_GIG = "CertDetailFragment.IsStartGig"
        private const val IS_OFFER = "CertDetailFragment.IsOffer"
        private const val IS_REQUIREMENT = "CertDetailFragment.IsRequirement"

        /**
         * Only the certification and hasCert are required. The three flow flags default to false,
         * which gives the plain, non-requirement wording.
         */
        fun newInstance(
            type: DeliveryCertification,
            hasCert: Boolean,
            isStartGig: Boolean = false,
            isRequirement: Boolean = false,
            isOffer: Boolean = false
        ): CertificationDetailFragment {
            // The arguments are set before the fragment is attached, so they survive re-creation
            // and are what onViewCreated reads.
            return CertificationDetailFragment().apply {
                val argument = Bundle()
                argument.putSerializable(CERT_TYPE_KEY, type)
                argument.putBoolean(HAS_CERT, hasCert)
                argument.putBoolean(IS_REQUIREMENT, isRequirement)
                argument.putBoolean(IS_START_GIG, isStartGig)
                argument.putBoolean(IS_OFFER, isOffer)
                arguments = argument
            }
        }
    }
}
