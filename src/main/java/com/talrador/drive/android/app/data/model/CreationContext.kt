/*
 * Lists creation contexts that kotlinx.serialization reads from and writes to JSON; every constant
 * except one uses a fixed lowercase serial name.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
enum class CreationContext {
    @SerialName("return")
    RETURN,

    @SerialName("alternate_location_return")
    ALTERNATE_LOCATION_RETURN,

    @SerialName("post_pickup_cancellation")
    POST_PICKUP_CANCEL,


    @SerialName("equipment_return")
    EQUIPMENT_RETURN,

    @SerialName("extra_items_mi")
    EXTRA_ITEMS_MI,

    @SerialName("manual")
    MANUAL,

    /**
     * Without a serial name this encodes as "REPOST", and when decoding it also accepts "repost"
     * or "auto_repost".
     */
    @JsonNames("repost", "auto_repost")
    REPOST,

    @SerialName("bulk")
    BULK,

    @SerialName("label_pickup")
    LABEL_PICKUP_CTX,

    @SerialName("substitution")
    SUBSTITUTION,

    @SerialName("dps")
    DPS,

    @SerialName("unmanaged")
    UNMANAGED,

    @SerialName("shopper_replacement")
    SHOPPER_REPLACEMENT

}
