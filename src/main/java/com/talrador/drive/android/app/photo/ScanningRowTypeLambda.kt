package com.talrador.drive.android.app.photo

import com.talrador.drive.android.app.data.repositories.ScanState

/**
 * Content-type provider over the same items list as ScanningRowKeyLambda.
 */
class ScanningRowTypeLambda(
    private val items: List<ScanState>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Every row has a null content type; the lookup only checks the index.
        items[index]
        return null
    }
}
