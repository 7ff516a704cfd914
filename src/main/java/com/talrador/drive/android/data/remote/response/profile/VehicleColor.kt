/*
 * The thirteen vehicle colors. Each @SerialName is the lowercase wire form, so
 * kotlinx.serialization reads "grey" as GREY, and Vehicle's case-insensitive name match gives the
 * same result.
 */
package com.talrador.drive.android.data.remote.response.profile

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class VehicleColor {
    @SerialName("beige") BEIGE,
    @SerialName("blue") BLUE,
    @SerialName("black") BLACK,
    @SerialName("brown") BROWN,
    @SerialName("grey") GREY,
    @SerialName("green") GREEN,
    @SerialName("orange") ORANGE,
    @SerialName("pink") PINK,
    @SerialName("purple") PURPLE,
    @SerialName("red") RED,
    @SerialName("white") WHITE,
    @SerialName("yellow") YELLOW,
    @SerialName("silver") SILVER
}
