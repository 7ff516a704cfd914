/*
 * Holds an item's estimated weight, volume and largest two dimensions, each in both imperial and
 * metric units, plus an update time string. Every field may be null, and the class works with both
 * kotlinx and Java serialization.
 */
package com.talrador.drive.android.data.model

import kotlinx.serialization.Serializable

import com.talrador.drive.android.app.data.model.EstimatedSize as EstimatedSizeDto

@Serializable
data class EstimatedSize(
    val weightLb: Double?,
    val weightKg: Double?,
    val volumeCubicIn: Double?,
    val volumeCubicCm: Double?,
    val maxDimIn: Double?,
    val maxDimCm: Double?,
    val secondMaxDimIn: Double?,
    val secondMaxDimCm: Double?,
    val updatedAt: String?
)  : java.io.Serializable {
    /**
     * Copies each field from the DTO one to one, with no unit conversion, so null values stay
     * null.
     */
    constructor(dto: EstimatedSizeDto) : this (
        weightLb = dto.weightLb,
        weightKg = dto.weightKg,
        volumeCubicIn = dto.volumeCubicIn,
        volumeCubicCm = dto.volumeCubicCm,
        maxDimIn = dto.maxDimIn,
        maxDimCm = dto.maxDimCm,
        secondMaxDimIn = dto.secondMaxDimIn,
        secondMaxDimCm = dto.secondMaxDimCm,
        updatedAt = dto.updatedAt
    )
}
