/*
 * Three closed label shapes. Only Normal carries a labelCode, and MailInnovations defaults every
 * field, so it can be built with no arguments.
 */
package com.talrador.drive.android.app.data.repositories

sealed class ShippingLabel {
    data class Amazon(val barcode: String, val recipient: String, val address: String) : ShippingLabel()
    data class Normal(val barcode: String, val address: String, val recipient: String, val labelCode: String) : ShippingLabel()
    data class MailInnovations(val identifier: String = "", val numOfOrders: Int = 0, val recipient: String = "") : ShippingLabel()
}
