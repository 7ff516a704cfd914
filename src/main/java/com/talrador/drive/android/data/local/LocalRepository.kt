/*
 * A route stop's stored records that its action cards read: the driver's license id recorded for
 * a gig, and the gig's signature (its stored record and its details), each with the image URL.
 */
package com.talrador.drive.android.data.local

interface LocalRepository {

    suspend fun licenseFor(gigId: Int): License?

    suspend fun signatureRecordFor(gigId: Int): SignatureRecord?

    suspend fun signatureDetailsFor(gigId: Int): SignatureRecord?

    data class License(val licenseId: String)

    data class SignatureRecord(val url: String?)
}
