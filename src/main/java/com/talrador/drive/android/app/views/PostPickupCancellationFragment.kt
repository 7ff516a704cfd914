/*
 * Shows a notice that a gig was canceled after pickup. The gig and a popup flag are read from the
 * arguments written by newInstance, then the sender, address and order views are filled and the
 * sender avatar is loaded. The popup flag only changes which title and message strings appear.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.databinding.FragmentPostPickupCancellationBinding
import com.talrador.drive.android.app.utils.ViewUtils
import com.squareup.picasso.Picasso

class PostPickupCancellationFragment : BaseFragment<FragmentPostPickupCancellationBinding>(
    FragmentPostPickupCancellationBinding::inflate) {
    private lateinit var gigDetail: GigDetail
    private var isPopup = false

    /**
     * The avatar is resized to the avatar dimension on both sides, cropped round and anchored at
     * the end edge when center-cropped, with a placeholder shown until it loads.
     */
    private fun loadAvatar(avatarUrl: String?) {
        Picasso.get()
            .load(avatarUrl)
            .resizeDimen(R.dimen.avatar_size, R.dimen.avatar_size)
            .placeholder(R.drawable.ic_avatar_placeholder)
            .transform(RoundCropTransformation())
            .centerCrop(Gravity.END)
            .into(binding?.senderAvatarImageview)
    }

    private fun setupCancelButton() {
        ViewUtils.setDebouncedClick(binding?.gotItButton) { dismiss() }
    }

    private fun bindViews() {
        val gig = gigDetail
        val sender = gig.sender
        // The flag picks both strings together: true gives the cancel-route question with the
        // cancellation template, and false gives the informed-cancellation title with its reason
        // template.
        val primaryFooterText = if (isPopup) R.string.cancel_route_question else R.string.informed_cancellation_title
        val secondaryFooterText = if (isPopup) R.string.cancellation_title_template else R.string.informed_cancellation_reason_template

        binding?.apply {
            deliveryGotCanceledTitleTextview.text = getString(primaryFooterText)
            // The message template takes the sender's preferred name as its argument.
            deliveryGotCanceledTextview.text = getString(secondaryFooterText, sender.preferredName)
            addressTextview.text = gig.pickupLocation.displayAddress
            senderNameTextview.text = sender.preferredName
            // The gig title is shown when refId is null.
            orderNumberTextview.text = gig.refId ?: gigDetail.title
        }

        loadAvatar(sender.avatarUrl)
        setupCancelButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast needs a GigDetail stored under GIG, so the fragment must be created through
        // newInstance, or this line throws.
        gigDetail = arguments?.getSerializable(GIG) as GigDetail
        isPopup = arguments?.getBoolean(IS_POPUP) ?: false

        bindViews()
    }

    companion object Factory {
        private const val IS_POPUP = "LongRouteConfirmationFragment.IsPopup"
        private const val GIG = "LongRouteConfirmationFragment.Gig"

        fun newInstance(gigDetail: GigDetail, isPopup: Boolean): PostPickupCancellationFragment {
            val args = Bundle()
            args.putSerializable(GIG, gigDetail)
            args.putBoolean(IS_POPUP, isPopup)
            val fragment = PostPickupCancellationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
