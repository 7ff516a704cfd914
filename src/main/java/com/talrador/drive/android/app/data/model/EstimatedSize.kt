/*
 * Carries estimated weight, volume, largest and second-largest dimension, each in separate
 * imperial and metric fields, plus an updated_at string, all mapped from snake_case JSON keys.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and each unit pair is stored independently; nothing here converts one
 * unit into the other.
 */
@Serializable
data class EstimatedSize(
    @SerialName("weight_lb") val weightLb: Double?,
    @SerialName("weight_kg") val weightKg: Double?,
    @SerialName("volume_cubic_in") val volumeCubicIn: Double?,
    @SerialName("volume_cubic_cm") val volumeCubicCm: Double?,
    @SerialName("max_dim_in") val maxDimIn: Double?,
    @SerialName("max_dim_cm") val maxDimCm: Double?,
    @SerialName("second_max_dim_in") val secondMaxDimIn: Double?,
    @SerialName("second_max_dim_cm") val secondMaxDimCm: Double?,
    @SerialName("updated_at") val updatedAt: String?
) : java.io.Serializable
