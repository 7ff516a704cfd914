/*
 * Holds one validation rule (hint, type, value) for both JSON and Java serialization; REGEX,
 * serialized as "regex", is the only type.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActionValidation(
    var hint:String = "",
    var type : ValidationType = ValidationType.REGEX,
    var value:String = "",
) : java.io.Serializable {
    @Serializable
    enum class ValidationType{
        @SerialName("regex")
        REGEX
    }

}
