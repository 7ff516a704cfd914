/*
 * Holds one validation rule for an action's input, a hint plus a pattern value. It is built by
 * deserialization or from the remote model, where missing strings become empty ones.
 */
package com.talrador.drive.android.data.model.driveractions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.talrador.drive.android.app.data.model.ActionValidation as RemoteActionValidation

@Serializable
data class ActionValidation(var hint: String = "", var type: ValidationType = ValidationType.REGEX, var value: String = "") : java.io.Serializable {

    // Only regex validations exist, so the remote type is always mapped to REGEX.
    constructor(source: RemoteActionValidation) : this(
        hint = source.hint ?: "",
        type = ValidationType.REGEX,
        value = source.value ?: "",
    )

    @Serializable
    enum class ValidationType {
        // REGEX is the only constant, so every validation is treated as a regex.
        @SerialName("regex")
        REGEX,
    }
}
