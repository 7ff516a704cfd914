/*
 * The consolidation a detail screen shows (the delivery summary reads it); null until one is set.
 */
package com.talrador.drive.android.app.viewmodels

import com.talrador.drive.android.data.model.Consolidation
import kotlinx.coroutines.flow.MutableStateFlow

class ConsolidationState {

    val consolidation = MutableStateFlow<Consolidation?>(null)
}
