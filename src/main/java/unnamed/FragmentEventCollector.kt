/*
 * Takes the manual ID verification sheet's events: a submitted ID goes to the fragment manager as
 * the sheet's result (request key: the sheet's class name; the recipient's name, the gig id, the
 * birthday and the accepted ID type) and the sheet closes. The second argument is the number of
 * the compiled lambda this collector was made from; it selects nothing here.
 */
package unnamed

import android.os.Bundle
import com.talrador.drive.android.app.views.handoffconfirmation.RecipientIdManualVerificationFragment
import kotlinx.coroutines.flow.FlowCollector

class FragmentEventCollector(
    private val fragment: RecipientIdManualVerificationFragment,
    @Suppress("UNUSED_PARAMETER") lambdaId: Int
) : FlowCollector<FormEvent> {

    override suspend fun emit(value: FormEvent) {
        when (value) {
            is FormEvent.Submitted -> {
                val submission = value.submission
                fragment.parentFragmentManager.setFragmentResult(
                    RecipientIdManualVerificationFragment::class.java.name,
                    Bundle().apply {
                        putString("recipientName", submission.recipientName)
                        putInt("recipientId", submission.recipientId)
                        putString("birthday", submission.birthday)
                        putString("acceptedIdType", submission.acceptedIdType)
                    }
                )
                fragment.dismiss()
            }
        }
    }
}
