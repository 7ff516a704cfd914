/*
 * Pairs a profile id with a list of consolidation ids, encodable by kotlinx and Java
 * serialization.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SecureHandoffQRModel(
    val profileId: Int,
    val consolidationId: List<Int>
) : java.io.Serializable {
    /**
     * Takes the arguments in reverse order and accepts an ArrayList, which is stored as the List
     * property.
     */
    constructor(consolidationId: ArrayList<Int>, profileId: Int) : this(
        profileId = profileId,
        consolidationId = consolidationId as List<Int>
    )
}
