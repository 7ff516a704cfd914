/*
 * Maps each chat context to the lowercase string held in type.
 */
package com.talrador.drive.android.data.model

/**
 * List of possible chat contexts supported by this app
 */
enum class ChatType(val type: String) {
    ROSIE("rosie"),
    SALES_FORCE("salesforce")
}
