/*
 * Lets the user mark one of four option views as the handoff choice, add delivery notes and
 * submit, or report that no one is present. onViewCreated reads the StopDetail and consolidation
 * list from the arguments that newInstance packs, so the sheet must be created through
 * newInstance. Option taps go through selectOption, which keeps at most one view in selectedView
 * and recolours the submit button. Submit turns the selected text into a HandoffLocations value.
 * If the gig needs a delivery photo it opens GigPhotoFragment; otherwise it passes an Intent
 * straight to the home fragment's onActivityResult.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.databinding.BottomsheetIndicatDropoffLocationBinding
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.support.SupportFragment

class IndicateHandoffLocationBottomSheet : BaseFragment<BottomsheetIndicatDropoffLocationBinding>(BottomsheetIndicatDropoffLocationBinding::inflate) {

    /**
     * Set in onViewCreated from the "stop_details" argument; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stopDetail: StopDetail

    lateinit var consolidations: ArrayList<Consolidation>

    /**
     * The highlighted option, or null when none is chosen; submit does nothing while it is null.
     */
    private var selectedView: View? = null

    /**
     * Shared by all four option views, so each tap runs the same toggle logic in selectOption.
     */
    private val optionClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            view ?: return
            selectOption(view)
        }
    }

    // Hands the chosen location on to the photo step, or straight back to the home screen when no photo is needed.
    private val submitClickListener = View.OnClickListener {
        val view = selectedView ?: return@OnClickListener
        // The cast assumes every option is an AppCompatTextView; trimming drops surrounding
        // whitespace before the text is mapped.
        val locationText = (view as AppCompatTextView).text.toString().trim()
        val handoffLocations = HandoffLocations.fromLocationString(locationText)
        if (stopDetail.gig.deliveryPhotoRequired) {
            val extraNotes = ArrayList(stopDetail.gigDetails)
            val gigsIds = ArrayList(stopDetail.gigDetails)
            val sheet = GigPhotoFragment.newInstance(
                extraNotes,
                gigsIds,
                -1,
                -1,
                GigPhotoFragment.VerifyMode.PHOTO_ONLY,
                binding?.deliveryNotesEdittext?.text.toString(),
                handoffLocations.locationCode,
                handoffLocations.locationDisplay,
            )
            // Registers the fragment from findHomeFragment as target with request code 1, so the
            // photo sheet has somewhere to send its outcome.
            sheet.setTargetFragment(findHomeFragment(), 1)
            sheet.show(parentFragmentManager, "GigPhotoFragment")
        } else {
            // Carries the same notes, gig ids and location code and display as the photo branch,
            // under the keys the home fragment reads.
            val intent = Intent()
            intent.putExtra("Extra.Notes.Delivery", binding?.deliveryNotesEdittext?.text.toString())
            intent.putIntegerArrayListExtra("Extra.Notes.GigID", stopDetail.getGigIds())
            intent.putExtra("Extra.Notes.Delivery.Code", handoffLocations.locationCode)
            intent.putExtra("Extra.Notes.Delivery.Display", handoffLocations.locationDisplay)
            // The flag is stored as the string "true", not a boolean, so a reader must fetch it as
            // a string.
            intent.putExtra("Extra.Notes.Delivery.PhotoNotRequired", "true")

            var fragment: HomeFragment? = findHomeFragment()
            // Request code 9 with RESULT_OK is delivered directly; if findHomeFragment returns
            // null, nothing is delivered, but the sheet still closes.
            fragment?.onActivityResult(9, Activity.RESULT_OK, intent)
        }
        // Runs after either branch, so a successful submit always closes this sheet.
        dismiss()
    }

    /**
     * Toggles selection: the previous option is reset first, so at most one is highlighted. For
     * example, tapping A highlights A; tapping B resets A and highlights B; tapping B again resets
     * B and sets selectedView to null.
     */
    private fun selectOption(textView: View) {
        selectedView?.setBackgroundResource(R.drawable.invite_icon)
        // A second tap on the current option deselects it and puts the submit button back in its
        // idle colours.
        if (textView == selectedView) {
            binding?.submitTakePhotoButton?.apply {
                if (!isNightMode()) {
                    setIconTintResource(R.color.colorButton)
                    backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.white, null))
                    setTextColor(resources.getColor(R.color.font_color, null))
                } else {
                    setIconTintResource(R.color.select_item_color)
                    backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.white, null))
                    setTextColor(resources.getColor(R.color.select_item_color, null))
                }
            }
            selectedView = null
            return
        }

        // A new choice gets the selected background and the submit button switches to its active
        // colours.
        textView.setBackgroundResource(R.drawable.select_item_icon)
        binding?.submitTakePhotoButton?.apply {
            if (!isNightMode()) {
                setIconTintResource(R.color.grey3)
                backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorPrimary, null))
                setTextColor(resources.getColor(R.color.grey3, null))
            } else {
                setIconTintResource(R.color.select_item_color_night)
                backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorPrimary, null))
                setTextColor(resources.getColor(R.color.select_item_color_night, null))
            }
        }
        selectedView = textView
    }

    /**
     * Masks uiMode with UI_MODE_NIGHT_MASK; when the fragment has no context, the chain yields
     * null, which is not UI_MODE_NIGHT_YES, so the result is false.
     */
    private fun isNightMode(): Boolean {
        return context
            ?.resources
            ?.configuration
            ?.uiMode
            ?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keys must match those written in newInstance; requireArguments throws if the fragment
        // has no arguments.
        stopDetail = requireArguments().getSerializable("stop_details") as StopDetail
        consolidations = requireArguments().getSerializable("handoff consolidations") as ArrayList<Consolidation>
        // Without a required photo the button becomes a plain save action with no icon, matching
        // the Intent branch of submit.
        if (stopDetail.gig.deliveryPhotoRequired.not()) {
            binding?.submitTakePhotoButton?.text = resources.getText(R.string.helper_text_save)
            binding?.submitTakePhotoButton?.icon = null
        }

        binding?.apply {
            cancelTextView.setOnClickListener {
                dismiss()
            }
            // Opens support on the recipient-unavailable path with the consolidations, then closes
            // this sheet.
            noOneIsHereTextview.setOnClickListener {
                SupportFragment
                    .newInstance(stopDetail, SupportFragment.StartPath.RECIPIENT_UNAVAILABLE, consolidations, 0, "Indicate Handoff Location")
                    .show(parentFragmentManager, "SupportFragment")
                dismiss()
            }
            submitTakePhotoButton.setOnClickListener(submitClickListener)

            withSecurityTextview.setOnClickListener(optionClickListener)
            handedToTextview.setOnClickListener(optionClickListener)
            withReceptionistTextview.setOnClickListener(optionClickListener)
            withDoorPersonTextview.setOnClickListener(optionClickListener)

            // Only night mode gets an initial tint, which matches the idle night colours that
            // selectOption restores on deselect.
            if (isNightMode()) {
                binding?.submitTakePhotoButton?.apply {
                    setIconTintResource(R.color.select_item_color)
                    setTextColor(resources.getColor(R.color.select_item_color, null))
                }
            }
        }
    }

    companion object {

        /**
         * Packs the two values under the argument keys that onViewCreated reads back.
         */
        fun newInstance(stopDetail: StopDetail, consolidations: ArrayList<Consolidation>): IndicateHandoffLocationBottomSheet {
            val fragment = IndicateHandoffLocationBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("stop_details", stopDetail)
            bundle.putSerializable("handoff consolidations", consolidations)

            fragment.arguments = bundle

            return fragment
        }
    }

}
