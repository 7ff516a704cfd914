/*
 * Lists two error conditions, LOADING and UNAVAILABLE, carrying no extra data.
 */
package com.talrador.drive.android.app.viewmodels

enum class ConsolidationDetailErrorState {
    LOADING,
    UNAVAILABLE,
}
