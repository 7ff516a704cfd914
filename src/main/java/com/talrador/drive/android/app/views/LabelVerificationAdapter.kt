package com.talrador.drive.android.app.views

/**
 * The active-route card's record of its order-label checks: the latest [ScanResult] of each order,
 * in the order the orders were first checked.
 */
class LabelVerificationAdapter {
    private val results = LinkedHashMap<String, ScanResult>()

    fun updateVerification(result: ScanResult) {
        results[result.orderId] = result
    }
}
