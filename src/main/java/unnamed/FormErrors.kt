/*
 * The manual ID form's field errors, each a message string resource or null when the field passed
 * (RecipientIdManualVerificationViewModel.submitIdInformation).
 */
package unnamed

data class FormErrors(
    val firstName: Int?,
    val lastName: Int?,
    val idType: Int?,
    val birthday: Int?,
)
