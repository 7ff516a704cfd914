/*
 * Performs two read-modify-write merges keyed by gigId: first on the receipt row, then on the
 * signature row. Each starts from the stored row, or a default entity when none exists, so columns
 * not set here survive the copy. A signature row counts as fresh only while both signer name and
 * image are blank, and only a fresh row takes the incoming image and coordinates.
 */
package com.talrador.drive.android.data.local

import unnamed.ReceiptEntity
import unnamed.SignatureEntity

/**
 * Inner body for [TalradorRoomRepository.savePermissionsConfirmed], run inside
 * a database transaction: stores the receipt id name, then merges the
 * signature data into the gig's signature row. Returns the receipt row id.
 */
internal suspend fun savePermissionsConfirmedInner(
    repository: TalradorRoomRepository,
    gigId: Int,
    receiptIdName: String,
    signatureBase64: String?,
    signatureImageLatitude: Double?,
    signatureImageLongitude: Double?,
): Long {
    val receiptDao = repository.database.receiptDao()
    val signatureDao = repository.database.signatureDao()

    val existing = receiptDao.getByGigId(gigId)
    val entityForReceipt = (existing ?: ReceiptEntity())
        .copy(gigId = gigId, receiptIdName = receiptIdName)
    val receiptInsertId = receiptDao.upsert(entityForReceipt)

    val existingSig = signatureDao.getByGigId(gigId) ?: SignatureEntity(gigId = gigId)
    val isFresh =
        existingSig.signerName.isNullOrBlank() &&
            existingSig.signatureBase64.isNullOrBlank()
    // A null or blank incoming image never replaces anything; for example, a fresh row with null
    // input keeps its stored null.
    val shouldCaptureSignature = isFresh && !signatureBase64.isNullOrBlank()
    // The name is also replaced when the stored one contains the exact-case text Recipient
    // Authorized; a stored "Jo" on a signed row stays "Jo".
    val decidedRecipientName =
        if (isFresh ||
            existingSig.recipientName.orEmpty().contains("Recipient Authorized", ignoreCase = false)
        ) {
            receiptIdName
        } else {
            existingSig.recipientName
        }
    val decidedSignatureBase64 =
        if (shouldCaptureSignature) signatureBase64 else existingSig.signatureBase64
    // Each coordinate falls back on its own, so a capture with a latitude but a null longitude
    // keeps the stored longitude.
    val decidedLat =
        if (shouldCaptureSignature && signatureImageLatitude != null) {
            signatureImageLatitude
        } else {
            existingSig.signatureImageLatitude
        }
    val decidedLng =
        if (shouldCaptureSignature && signatureImageLongitude != null) {
            signatureImageLongitude
        } else {
            existingSig.signatureImageLongitude
        }

    signatureDao.upsert(
        existingSig.copy(
            gigId = gigId,
            recipientName = decidedRecipientName,
            signatureBase64 = decidedSignatureBase64,
            signatureImageLatitude = decidedLat,
            signatureImageLongitude = decidedLng,
        ),
    )

    // Only the receipt upsert id is returned; the signature upsert result is dropped.
    return receiptInsertId
}
