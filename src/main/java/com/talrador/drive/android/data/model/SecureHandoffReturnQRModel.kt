/*
 * Profile and consolidation ids plus a secureReturn string, encodable by kotlinx and Java
 * serialization.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SecureHandoffReturnQRModel(
    val secureReturn: String,
    val profileId: Int,
    val consolidationId: List<Int>
) : java.io.Serializable {
    /**
     * Fills secureReturn with the fixed value "secure_return", so callers pass only the ids;
     * decoding still goes through the primary constructor.
     */
    constructor(profileId: Int, consolidationId: List<Int>) : this(
        secureReturn = "secure_return",
        profileId = profileId,
        consolidationId = consolidationId
    )
}
