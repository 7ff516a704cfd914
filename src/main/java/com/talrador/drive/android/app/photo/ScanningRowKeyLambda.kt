package com.talrador.drive.android.app.photo

import com.talrador.drive.android.app.data.repositories.ScanState

/**
 * Key provider for row p1. An index outside items throws before key runs.
 */
class ScanningRowKeyLambda(
    private val key: (Int, ScanState) -> Any,
    private val items: List<ScanState>,
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key(p1, items[p1])
}
