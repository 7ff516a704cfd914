/*
 * A recipient's ID as the manual form submitted it: the recipient's name, the gig, the birthday and
 * the value of the accepted ID type.
 */
package unnamed

data class IdSubmission(
    val recipientName: String,
    val recipientId: Int,
    val birthday: String,
    val acceptedIdType: String,
)
