/*
 * Holds two serializable value types describing one delivery stop: DeliveryData carries the stop's
 * identity, gig ids, confirmation flags, timing, address and IQS photo state, and nests a
 * ResumeStepsRoomData snapshot of the delivery steps already collected. Both implement
 * Serializable so they can be passed as a whole, and any non-null field type inside them must also
 * be serializable.
 */
package com.talrador.drive.android.app.route.active

import com.talrador.drive.android.data.model.Address
import org.joda.time.DateTime
import java.io.Serializable

/**
 * Has no members of its own; it only namespaces the two types.
 */
class DeliveryViewHelper {
    /**
     * Generated equality and copy() cover every field, including roomData. isIqsProcessing is a
     * nullable Boolean, so null must be handled apart from false.
     */
    data class DeliveryData(
        val stopId: String,
        val gigIds: ArrayList<Int>,
        val allItemsConfirmed: Boolean,
        val allPhotoCollected: Boolean,
        val allScanCollected: Boolean,
        val dateTime: DateTime?,
        val resourceIcon: Int,
        val shouldShowPickupWindowAlert: Boolean,
        val shouldShowEarlyArrivalAlerts: Boolean,
        val addressLine1: String?,
        val addressLine2: String?,
        val title: String,
        val address: Address?,
        val earliestPickupTime: DateTime?,
        val earlyArrivalTimeLimit: Int,
        val isStarted: Boolean,
        val hasArrived: Boolean,
        val roomData: ResumeStepsRoomData,
        val iqsErrorMessage: String?,
        val iqsErrorTitle: String?,
        val isIqsProcessing: Boolean?,
        val iqsPhotoId: String?
    ) : Serializable

    /**
     * Must stay Serializable for DeliveryData to serialize. Every field except itemsConfirmed and
     * feedbackAdded may be null.
     */
    data class ResumeStepsRoomData(val photoUrl: String?,
                                   val itemsConfirmed: Boolean,
                                   val recipientIdName: String?,
                                   val signature: String?,
                                   val signatureName: String?,
                                   val notes: String?,
                                   val deliveryCode: String?,
                                   val deliveryCodeDisplay: String?,
                                   val receiptAmount: String?,
                                   val receiptUrl: String?,
                                   val feedbackAdded: Boolean) : Serializable
}
