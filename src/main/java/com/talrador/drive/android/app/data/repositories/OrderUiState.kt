package com.talrador.drive.android.app.data.repositories

/**
 * Data class representing the UI state for an order
 */
data class OrderUiState(
    val isVisible: Boolean = false,
    // Default banner color resource id
    val bannerColorRes: Int = 2131101122,
    val hasBagOrder: Boolean = false,
    val bagSize: Int = 0,
    val address: String = "",
    val details: String = "",
    val barcode: String = "",
    val messageRes: Int = 0,
    val labelCode: String = "",
    val isError: Boolean = false,
    val isVerified: Boolean = false
)
