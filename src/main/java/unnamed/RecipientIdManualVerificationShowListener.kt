/*
 * The show listener of the manual ID verification sheet: once the sheet is shown, its view model's
 * events are collected (RecipientIdManualVerificationFragment.collectEvents) for as long as the
 * sheet's view lives.
 */
package unnamed

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.views.handoffconfirmation.RecipientIdManualVerificationFragment
import kotlinx.coroutines.launch

class RecipientIdManualVerificationShowListener(
    private val fragment: RecipientIdManualVerificationFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.collectEvents() }
    }
}
