package com.talrador.drive.android.app.photo

import com.talrador.drive.android.app.data.repositories.ScanState

/**
 * Key provider for row index. An index outside items throws before key runs.
 */
class ScanningRowKeyLambda(
    private val key: (Int, ScanState) -> Any,
    private val items: List<ScanState>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
