/*
 * Holds a pickup label and value pair, copied field for field from a PickupInfoDto.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.Serializable
import com.talrador.drive.android.app.data.model.PickupInfo as PickupInfoDto

@Serializable
data class PickupInfo(val label: String?, val value: String?) : java.io.Serializable {
    constructor(dto: PickupInfoDto) : this(dto.label, dto.value)
}
