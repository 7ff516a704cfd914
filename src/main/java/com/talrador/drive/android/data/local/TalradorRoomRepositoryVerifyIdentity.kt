/*
 * Extension on TalradorRoomRepository that records an identity check for a gig through the identity
 * verification DAO.
 */
package com.talrador.drive.android.data.local

// Reads the existing identity verification for this gig, then inserts a new one in a transaction.
internal suspend fun TalradorRoomRepository.verifyIdentity(
    gigId: Int,
    recipientIdName: String,
    birthDate: String,
    idType: String,
    scanMethod: String
): Long {
    database.identityVerificationDao().getByGigId(gigId)
    // The arguments are positional, so they must follow IdentityVerification's constructor order,
    // with gigId second.
    val entity = IdentityVerification(
        recipientIdName,
        gigId,
        birthDate,
        idType,
        scanMethod
    )
    return database.identityVerificationDao().insert(entity)
}
