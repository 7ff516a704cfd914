/*
 * Pairs each vehicle color with a lowercase JSON name for kotlinx.serialization and an Android
 * string resource for display, so one enum value serves both decoding and UI text.
 */
package com.talrador.drive.android.app.data.model

import androidx.annotation.StringRes
import com.talrador.drive.android.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName values, not the constant names, appear in JSON, so renaming a constant keeps the
 * wire format while editing a SerialName changes it.
 */
@Serializable
enum class VehicleColor(
    @StringRes val stringRes: Int,
) {
    @SerialName("beige")
    BEIGE(R.string.vehicle_color_beige),

    @SerialName("blue")
    BLUE(R.string.vehicle_color_blue),

    @SerialName("black")
    BLACK(R.string.vehicle_color_black),

    @SerialName("brown")
    BROWN(R.string.vehicle_color_brown),

    @SerialName("grey")
    GREY(R.string.vehicle_color_grey),

    @SerialName("green")
    GREEN(R.string.vehicle_color_green),

    @SerialName("orange")
    ORANGE(R.string.vehicle_color_orange),

    @SerialName("pink")
    PINK(R.string.vehicle_color_pink),

    @SerialName("purple")
    PURPLE(R.string.vehicle_color_purple),

    @SerialName("red")
    RED(R.string.vehicle_color_red),

    @SerialName("white")
    WHITE(R.string.vehicle_color_white),

    @SerialName("yellow")
    YELLOW(R.string.vehicle_color_yellow),

    @SerialName("silver")
    SILVER(R.string.vehicle_color_silver)
}
