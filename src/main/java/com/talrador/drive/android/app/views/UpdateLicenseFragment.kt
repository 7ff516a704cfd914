/*
 * Prompts the driver to update their license. The update button opens an IDVHelperFragment for the
 * license front with this sheet as its target. When that flow returns RESULT_OK under
 * COMPLETE_IDV, the sheet notifies its own target fragment and closes, and the close button simply
 * dismisses.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.talrador.drive.android.app.databinding.ViewUpdateLicenseBottomsheetBinding
import com.talrador.drive.android.app.utils.ViewUtils
import javax.inject.Inject

class UpdateLicenseFragment @Inject constructor() : RoundedBottomSheetDialogFragment<ViewUpdateLicenseBottomsheetBinding>(
    ViewUpdateLicenseBottomsheetBinding::inflate
) {

    companion object {
        /**
         * Request code that routes the IDVHelperFragment result back into onActivityResult here.
         */
        const val COMPLETE_IDV = 4000
        const val TAG = "UpdateLicenseFragment"
    }

    /**
     * Casts the host context to AppCompatActivity so the helper is shown on the activity's
     * fragment manager; the value is resolved on first use.
     */
    private val fragmentManagerLazy = lazy { (context as AppCompatActivity).supportFragmentManager }
    private fun activityFragmentManager() = fragmentManagerLazy.value

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code or a non-OK result is ignored and the sheet stays open.
        if (requestCode == COMPLETE_IDV && resultCode == Activity.RESULT_OK) {
            val target = targetFragment
            // Request code the target fragment handles as a successful license update
            target?.onActivityResult(
                12,
                Activity.RESULT_OK,
                null
            )
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setDebouncedClick(binding?.updateLicenseButton) {
            val idvHelperFragment: DialogFragment = IDVHelperFragment.newInstance(
                IDVHelperFragment.Type.LICENSE_FRONT,
                IDVHelperFragment.Method.AUTO,
                null,
                null,
                true,
                false,
                true
            )
            // Setting this sheet as the target is what sends the helper's result to
            // onActivityResult above.
            idvHelperFragment.setTargetFragment(this, COMPLETE_IDV)
            idvHelperFragment.show(activityFragmentManager(), "IDVHelperFragment")
        }

        ViewUtils.setDebouncedClick(binding?.closeButton) {
            dismissAllowingStateLoss()
        }
    }
}
