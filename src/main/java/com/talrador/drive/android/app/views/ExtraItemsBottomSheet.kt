package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.databinding.FragmentExtraItemsBottomSheetBinding
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A fragment that represents a bottom sheet.
 */
@AndroidEntryPoint
class ExtraItemsBottomSheet : HiltExtraItemsSheetBase(ExtraItemsBottomSheetInflater) {

    @Inject
    lateinit var preferenceStore: DriverPreferences

    /**
     * The extra items count.
     */
    private var extraItemCount: Int = 0

    /**
     * The consolidation ID.
     */
    private var consolidationId: Int = 0

    /**
     * The stop detail.
     */
    private var stopDetail: StopDetail? = null

    /**
     * The boolean that informs if a delivery is confirmed.
     */
    private var confirmDelivery: Boolean = false

    /**
     * The list of bag IDs.
     */
    private var bagIds: ArrayList<String> = ArrayList()

    /**
     * Decrements the count of extra items.
     */
    private fun decrement(): String? {
        // binding is nullable and cast from the base class. Missing or non-numeric text returns
        // null, so the shown count stays as it is.
        val binding = binding as FragmentExtraItemsBottomSheetBinding?
        val value = binding?.detailText?.text.toString().toIntOrNull() ?: return null
        // Stepping from 1 to 0, the left icon and the button label switch to their zero-count look
        // before the count changes.
        if (value == 1) {
            binding?.leftIcon?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.dark_red_circle)
            binding?.actionButton?.text =
                resources.getString(R.string.idv_manual_upload_button_label)
        }
        // The floor is 0: at 0 this returns null and the count stays the same. Example: text "3"
        // sets extraItemCount to 2 and returns "2".
        return if (value in 1..20) {
            extraItemCount = value - 1
            extraItemCount.toString()
        } else
            null
    }

    /**
     * Increments the count of extra items.
     */
    private fun increment(): String? {
        val binding = binding as FragmentExtraItemsBottomSheetBinding?
        val value = binding?.detailText?.text.toString().toIntOrNull() ?: return null
        // The green icon and confirm label are set on every press, even at the cap where the count
        // does not change.
        binding?.leftIcon?.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.extra_items_green_circle)
        binding?.actionButton?.text = resources.getString(R.string.id_confirm_button_label)
        // The cap is 20: 19 becomes 20, while 20 returns null and the shown text stays at 20.
        return if (value in 0 until 20) {
            extraItemCount = value + 1
            extraItemCount.toString()
        } else
            null
    }

    /**
     * Sets up click listeners for buttons in the fragment.
     */
    private fun setupClickListeners() {
        // If binding is null, no listener is attached. The handlers live in the companion and take
        // the fragment as a parameter.
        with(binding as FragmentExtraItemsBottomSheetBinding?) {
            this?.let { binding ->
                binding.titleText?.setOnClickListener { onCancelClicked(this@ExtraItemsBottomSheet, it) }
                binding.rightIcon?.setOnClickListener { onIncrementClicked(this@ExtraItemsBottomSheet, it) }
                binding.leftIcon?.setOnClickListener { onDecrementClicked(this@ExtraItemsBottomSheet, it) }
                binding.actionButton?.setOnClickListener { onConfirmClicked(this@ExtraItemsBottomSheet, it) }
            }
        }
    }

    /**
     * Called when the fragment is detached from its context.
     */
    override fun onDetach() {
        super.onDetach()
        // Runs on every detach, whether the sheet was confirmed, cancelled or closed some other
        // way.
        preferenceStore.setAskForExtraItemsBottomsheet()
    }

    /**
     * Called after the fragment is created and the view hierarchy is instantiated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to an empty list, 0, null and false. A stop detail of
        // another type also becomes null, and then confirm publishes nothing.
        bagIds = arguments?.getStringArrayList(BUNDLED_BAG_IDS) ?: ArrayList()
        consolidationId = arguments?.getInt(BUNDLED_CONSOLIDATION_ID) ?: 0
        stopDetail = arguments?.getSerializable(BUNDLED_STOP_DETAIL) as? StopDetail
        confirmDelivery = arguments?.getBoolean(BUNDLED_CONFIRM_DELIVERY) ?: false
        setupClickListeners()
    }

    /**
     * A companion object for the ExtraItemsBottomSheet class that provides constants and a static function for creating a new instance of the fragment.
     *
     * @property BUNDLED_BAG_IDS The key used to bundle the list of bag IDs.
     * @property BUNDLED_CONSOLIDATION_ID The key used to bundle the consolidation ID.
     * @property BUNDLED_STOP_DETAIL The key used to bundle the stop detail.
     * @property BUNDLED_CONFIRM_DELIVERY The key used to bundle the boolean that informs if a delivery is confirmed.
     */
    companion object {
        // Constants used for bundle keys
        private const val BUNDLED_BAG_IDS =
            "ExtraItemsBottomSheetFragment_BAG_IDS"
        /**
         * The keys are private, so within this class only newInstance writes them and
         * onViewCreated reads them.
         */
        private const val BUNDLED_CONSOLIDATION_ID =
            "ExtraItemsBottomSheetFragment_CONSOLIDATION_ID"
        private const val BUNDLED_STOP_DETAIL =
            "ExtraItemsBottomSheetFragment_STOP_DETAIL"
        private const val BUNDLED_CONFIRM_DELIVERY =
            "ExtraItemsBottomSheetFragment_CONFIRM_DELIVERY"

        /**
         * Creates a new instance of the ExtraItemsBottomSheet class.
         *
         * @param bagIds A list of bag IDs.
         * @param consolidationId The consolidation ID.
         * @param currentStop The stop detail.
         * @param confirmDelivery A boolean that informs if a delivery is confirmed.
         * @return A new instance of the ExtraItemsBottomSheet class.
         */
        fun newInstance(
            bagIds: ArrayList<String>,
            consolidationId: Int,
            currentStop: StopDetail,
            confirmDelivery: Boolean
        ): ExtraItemsBottomSheet {
            val fragment = ExtraItemsBottomSheet()
            val args = Bundle()
            args.putStringArrayList(BUNDLED_BAG_IDS, bagIds)
            args.putInt(BUNDLED_CONSOLIDATION_ID, consolidationId)
            args.putSerializable(BUNDLED_STOP_DETAIL, currentStop)
            args.putBoolean(BUNDLED_CONFIRM_DELIVERY, confirmDelivery)
            fragment.arguments = args
            return fragment
        }

        /**
         * Called when the cancel button is clicked.
         */
        private fun onCancelClicked(fragment: ExtraItemsBottomSheet, view: View) {
            fragment.dismissSheet()
        }

        /**
         * Called when the increment button is clicked.
         *
         * @param view The view that was clicked.
         */
        private fun onIncrementClicked(fragment: ExtraItemsBottomSheet, view: View) {
            fragment.increment()?.let { text ->
                (fragment.binding as FragmentExtraItemsBottomSheetBinding?)?.detailText?.text = text
            }
        }

        /**
         * Called when the decrement button is clicked.
         *
         * @param view The view that was clicked.
         */
        private fun onDecrementClicked(fragment: ExtraItemsBottomSheet, view: View) {
            fragment.decrement()?.let { text ->
                (fragment.binding as FragmentExtraItemsBottomSheetBinding?)?.detailText?.text = text
            }
        }

        /**
         * Called when the confirm button is clicked.
         *
         * @param view The view that was clicked.
         */
        private fun onConfirmClicked(fragment: ExtraItemsBottomSheet, view: View) {
            // The event carries extraItemCount as kept by increment and decrement, not the shown
            // text. A count of zero or a missing stop detail publishes nothing, and the sheet is
            // dismissed either way.
            if (fragment.extraItemCount != 0) {
                fragment.stopDetail?.let {
                    RxBus.publish(
                        RxEvent.ExtraItemReturnRequest(
                            fragment.bagIds,
                            fragment.consolidationId,
                            fragment.extraItemCount,
                            it,
                            fragment.confirmDelivery
                        )
                    )
                }
            }
            fragment.dismissSheet()
        }
    }
}
