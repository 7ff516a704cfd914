package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.DialogSenderInformationBinding
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.utils.ViewUtils
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SenderInfoDialog : HiltInjectedSenderInfoDialog<DialogSenderInformationBinding>(DialogSenderInformationBinding::inflate) {

    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    private fun dismissFromClick(view: View) {
        T0()
    }

    /**
     * A rating count of zero overrides whatever rating was passed, so an unrated sender never
     * shows a low or empty bar.
     */
    private fun populateViews(name: String?, rating: Float?, ratingCount: Int?, avatarUrl: String?, bio: String?) {
        // A sender without any ratings is shown with the default rating
        val rating = if (ratingCount == 0) DEFAULT_RATING else rating

        showName(name)
        showRating(rating)
        showRatingCount(ratingCount)
        loadAvatar(avatarUrl)
        showBio(bio)
    }

    fun loadAvatar(avatarUrl: String?) {
        Picasso.get()
            .load(avatarUrl)
            .resizeDimen(2131166321, 2131166321)
            .placeholder(R.drawable.default_avatar)
            .transform(RoundCropTransformation())
            .centerCrop()
            .into(binding?.avatar)
    }

    fun showBio(bio: String?) {
        // A null or blank bio leaves the text the layout already holds.
        if (!bio.isNullOrBlank()) {
            binding?.bio?.text = bio
        }
    }

    fun showName(name: String?) {
        binding?.name?.text = name
    }

    fun showRating(rating: Float?) {
        binding?.ratingBar?.rating = rating!!
    }

    fun showRatingCount(ratingCount: Int?) {
        var countText = ratingCount.toString()
        // Counts above 1000 are capped in the label, so 1500 shows as "(1000+)" while exactly 1000
        // shows as "(1000)".
        if ((ratingCount ?: 0) > 1000) countText = "1000+"
        binding?.ratingCount?.text = "($countText)"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, or it will not apply.
        setStyle(STYLE_NORMAL, R.style.SenderInfoDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Sizing is done after super.onStart, once the dialog window exists. The width is
            // fixed at 280dp, converted for the screen density, and the height follows the
            // content.
            setLayout(ViewUtils.dpToPx(requireContext(), 280f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap anywhere on the content goes to dismissFromClick.
        binding?.root?.setOnClickListener { dismissFromClick(it) }

        populateViews(
            name = arguments?.getString(ARG_NAME),
            rating = arguments?.getFloat(ARG_RATING),
            ratingCount = arguments?.getInt(ARG_RATING_COUNT),
            avatarUrl = arguments?.getString(ARG_AVATAR_URL),
            bio = arguments?.getString(ARG_BIO)
        )

        observeLowPowerMode(lowPowerModeManager)
    }

    companion object {

        private const val ARG_NAME = "SenderInfoDialog.Name"
        private const val ARG_RATING = "SenderInfoDialog.Rating"
        private const val ARG_RATING_COUNT = "SenderInfoDialog.RatingCount"
        private const val ARG_AVATAR_URL = "SenderInfoDialog.AvatarUrl"
        private const val ARG_BIO = "SenderInfoDialog.Bio"
        private const val DEFAULT_RATING = 5f

        fun newInstance(
            name: String?, rating: Float?, ratingCount: Int?,
            avatarUrl: String?, bio: String?
        ): DialogFragment {
            val args = Bundle()
            args.putString(ARG_NAME, name)
            // Null inputs are replaced here, so the arguments always hold a rating and a count. A
            // null count becomes 0, which then forces the default rating in populateViews.
            args.putFloat(ARG_RATING, rating ?: DEFAULT_RATING)
            args.putInt(ARG_RATING_COUNT, ratingCount ?: 0)
            args.putString(ARG_AVATAR_URL, avatarUrl)
            args.putString(ARG_BIO, bio)
            val addressLineProductFragment = SenderInfoDialog()
            addressLineProductFragment.arguments = args
            return addressLineProductFragment
        }
    }
}
