/*
 * Returns a gig's signature details by delegating to its DAO.
 */
package com.talrador.drive.android.data.local

import unnamed.SignatureDetailsEntity

suspend fun TalradorRoomRepository.getSignatureDetails(gigId: Int): SignatureDetailsEntity? {
    return database.signatureDetailsDao().getByGigId(gigId)
}
