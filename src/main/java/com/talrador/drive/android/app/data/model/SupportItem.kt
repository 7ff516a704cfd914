/*
 * Models one support entry that kotlinx.serialization can decode and Java serialization can store;
 * a missing views field decodes to an empty list.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportItem(
    var type: Type,
    var name: String,
    var path: SupportPath.Name?,
    var code: String?,
    var action: String?,
    var subtitle: String?,
    var conditions: ArrayList<SupportView.Condition>?,
    var views: List<SupportView> = emptyList()
) : java.io.Serializable {

    /**
     * In serialized form the constants appear as the lowercase strings path and view, not as their
     * Kotlin names.
     */
    @Serializable
    enum class Type {

        @SerialName("path")
        PATH,

        @SerialName("view")
        VIEW
    }
}
