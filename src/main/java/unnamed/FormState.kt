/*
 * The manual ID form of a recipient's ID check: the age the recipient must have, the typed names
 * and birthday (yyyy-MM-dd), the ID type chosen, the field errors of the last submit and whether
 * the handoff then needs a signature.
 */
package unnamed

import com.talrador.drive.android.app.views.handoffconfirmation.model.AcceptedIDType

data class FormState(
    val minimumAge: Int,
    val firstName: String,
    val lastName: String,
    val birthday: String,
    val idType: AcceptedIDType?,
    val errors: FormErrors,
    val requiresSignature: Boolean,
)
