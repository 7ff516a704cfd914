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
    val isVerified: Boolean = false,
    // Status row of the scanner's order card (StateCollector): icon, texts, spinner, button text
    val errorVisibility: Boolean = false,
    val error: Int = 0,
    val info: String = "",
    val response: String = "",
    val progress: Boolean = false,
    val responseValue: Int = 0,
    val showConfirm: Boolean = false
)
