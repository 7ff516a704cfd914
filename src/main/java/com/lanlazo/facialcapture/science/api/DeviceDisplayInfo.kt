/*
 * Groups orientation, camera rotation, camera facing and screen size values; each Frame carries
 * one instance.
 */
package com.lanlazo.facialcapture.science.api

data class DeviceDisplayInfo (
    val deviceOrientation: Int,
    val cameraRotationDegrees: Int,
    val usePortraitOrientation: Boolean,
    val useFrontCamera: Boolean,
    val imageRotationAdjustment: Int,
    val deviceWidth: Int,
    val deviceHeight: Int
)
