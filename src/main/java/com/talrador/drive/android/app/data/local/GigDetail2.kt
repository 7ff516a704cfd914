/*
 * Describes one gig within a consolidation: its identifying text is fixed, while the four status
 * flags are var and can be changed in place on an existing instance.
 */
package com.talrador.drive.android.app.data.local

data class GigDetail2(
    val gigId: Int,
    val consolidationId: Int,
    val referenceId: String,
    val trackingNumber: String,
    val description: String,
    val title: String,
    val category: String,
    var cancel: Boolean,
    var hasArrived: Boolean,
    var itemsConfirmed: Boolean,
    var isPickup: Boolean
) {
    /**
     * Prints every constructor field in declaration order under the label GigDetail rather than
     * the class name.
     */
    override fun toString(): String =
        "GigDetail(gigId=$gigId, consolidationId=$consolidationId, referenceId=$referenceId, " +
            "trackingNumber=$trackingNumber, description=$description, title=$title, category=$category, " +
            "cancel=$cancel, hasArrived=$hasArrived, itemsConfirmed=$itemsConfirmed, isPickup=$isPickup)"
}
