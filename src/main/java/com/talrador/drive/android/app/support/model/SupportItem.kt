/*
 * Holds one support entry that both kotlinx.serialization and java.io.Serializable can carry. When
 * the serialized input leaves out views, it defaults to an empty list.
 */
package com.talrador.drive.android.app.support.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializableAnnotation

@KSerializableAnnotation
data class SupportItem(
    val type: Type,
    var name: String,
    val path: SupportPath.Name?,
    val code: String?,
    private val action: String?,
    val subtitle: String?,
    val conditions: ArrayList<SupportView.Condition>?,
    val views: List<SupportView> = emptyList()
) : Serializable {
    @KSerializableAnnotation
    enum class Type {
        @SerialName("path")
        PATH,

        @SerialName("view")
        VIEW,
    }
}
