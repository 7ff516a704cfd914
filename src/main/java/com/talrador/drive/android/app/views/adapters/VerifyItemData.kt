/*
 * Carries an optional GigDetail with a required batch scan string and a scan-all flag, defaulting
 * to null, "" and true.
 */
package com.talrador.drive.android.app.views.adapters

import com.talrador.drive.android.app.data.model.GigDetail

data class VerifyItemData(
    val gigDetail: GigDetail? = null,
    val requiredBatchScan: String? = "",
    val scanAll: Boolean = true
)
