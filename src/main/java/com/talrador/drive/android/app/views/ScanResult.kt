package com.talrador.drive.android.app.views

/**
 * The outcome of checking one order's label: found, found only as a skipped label (so not surely
 * matched), or not found at all.
 */
sealed class ScanResult(val orderId: String) {
    class Error(orderId: String) : ScanResult(orderId)

    open class OK(orderId: String) : ScanResult(orderId)

    class Uncertain(orderId: String) : OK(orderId)
}
