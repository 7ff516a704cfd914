package com.talrador.drive.android.app.views

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.databinding.FragmentCollectPackagesBinding
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The pickup checklist the stop card opens when the driver has arrived: the package
 * count and one row per check (packages collected, packages boxed and sealed, return labels
 * applied; the last one only for stops with return gigs). Once every shown row is ticked, the
 * collected button opens the pickup photo, whose result (request code 200) the target fragment
 * (HomeFragment) takes: it closes this screen and moves the stop on. "Issues with pickup" opens
 * the support paths at the collection-issue step. The fields are the ones [CollectPackagesFragmentMembersInjector] sets.
 */
@AndroidEntryPoint
class CollectPackagesFragment :
    HiltCollectPackagesFragment<FragmentCollectPackagesBinding>(FragmentCollectPackagesBinding::inflate) {

    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    @Inject
    lateinit var preferenceStore: LocalStore

    @Inject
    lateinit var presenter: HomeContract

    private lateinit var stopDetail: StopDetail

    /** The rows still to tick, by checkbox; each toggles on a tap of its row. */
    private val checked = mutableMapOf<AppCompatImageView, Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stopDetail = requireArguments().getSerializable(KEY_STOP_DETAIL) as StopDetail
        val binding = contentBinding ?: return

        binding.toolbar.title = getString(R.string.collect_packages_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_white)
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        val count = stopDetail.gigDetails.size
        binding.packageCount.text = resources.getQuantityString(R.plurals.d_packages, count, count)

        val hasReturns = stopDetail.gigDetails.any { it.isReturnGig }
        binding.returnLabelsAppliedContainer.isVisible = hasReturns
        binding.divider3.isVisible = hasReturns

        bindRow(binding.packagesContainer, binding.checkBoxPackagesCollected)
        bindRow(binding.packagesAreBoxedContainer, binding.checkBoxPackagesSealed)
        if (hasReturns) bindRow(binding.returnLabelsAppliedContainer, binding.checkBoxReturnLabels)

        ViewUtils.setDebouncedClick(binding.packagesCollectedButton) { onPackagesCollected() }
        ViewUtils.setDebouncedClick(binding.issuesWithPickup) { showCollectionIssue() }
        updateButton()
        observeLowPowerMode(lowPowerModeManager)
    }

    private fun bindRow(row: View, checkBox: AppCompatImageView) {
        checked[checkBox] = false
        setChecked(checkBox, false)
        row.setOnClickListener {
            val now = checked[checkBox] != true
            checked[checkBox] = now
            setChecked(checkBox, now)
            updateButton()
        }
    }

    private fun setChecked(checkBox: AppCompatImageView, isChecked: Boolean) {
        if (isChecked) {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_checkbox_checked_bg) as LayerDrawable
            DrawableCompat.setTint(drawable.getDrawable(1), ContextCompat.getColor(requireContext(), R.color.colorNo900))
            checkBox.background = drawable
        } else {
            checkBox.setBackgroundResource(R.drawable.ic_checkbox_unchecked_bg)
        }
    }

    private fun updateButton() {
        val allChecked = checked.values.all { it }
        contentBinding?.packagesCollectedButton?.isEnabled = allChecked
        contentBinding?.packagesCollectedText?.isVisible = allChecked
    }

    private fun onPackagesCollected() {
        if (!checked.values.all { it }) return
        // The collected packages are photographed (the photo screen's Amazon pickup mode): its result
        // (200) stores the photo and confirms the items.
        val gigs = ArrayList(stopDetail.gigDetails)
        val photo = GigPhotoFragment.newInstance(gigs, ArrayList(gigs), -1, -1, GigPhotoFragment.VerifyMode.PHOTO_ONLY, pickupAmazon = true)
        photo.setTargetFragment(targetFragment, REQUEST_PACKAGES_COLLECTED)
        photo.show(parentFragmentManager, "GigPhotoFragment")
    }

    private fun showCollectionIssue() {
        val consolidations = ArrayList(preferenceStore.getAssignedConsolidations().orEmpty())
        val support = SupportFragment.newInstance(stopDetail, SupportFragment.StartPath.COLLECTION_ISSUE, consolidations)
        support.setTargetFragment(targetFragment, 0)
        support.show(parentFragmentManager, "SupportFragment")
    }

    companion object {
        private const val KEY_STOP_DETAIL = "CollectPackagesFragment.StopDetail"

        /** HomeFragment's request code for "packages collected". */
        const val REQUEST_PACKAGES_COLLECTED = 200

        fun newInstance(stopDetail: StopDetail): CollectPackagesFragment {
            val fragment = CollectPackagesFragment()
            fragment.arguments = Bundle().apply { putSerializable(KEY_STOP_DETAIL, stopDetail) }
            return fragment
        }
    }
}
