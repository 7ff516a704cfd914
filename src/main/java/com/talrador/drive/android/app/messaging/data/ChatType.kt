/*
 * Pairs each chat type constant with a lowercase string identifier.
 */
package com.talrador.drive.android.app.messaging.data

enum class ChatType(val type:String) {
    ROSIE("rosie"),
    SALES_FORCE("salesforce")
}
