/*
 * Fetches item descriptors for a consolidation from the gig tags repository on the ViewModel's
 * scope and publishes them through a read-only StateFlow that holds null until the first result
 * arrives.
 */
package com.talrador.drive.android.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.gigtags.GigTagsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ItemDescriptors
import unnamed.sq2

class ItemDescriptorsViewModel(
    private val repository: GigTagsRepository,
) : ViewModel() {
    private val _descriptors = MutableStateFlow<ItemDescriptors?>(null)
    val descriptors: StateFlow<ItemDescriptors?> = _descriptors.asStateFlow()

    fun loadDescriptors(consolidationId: Int) {
        // Only a non-null value stops a load, so ids passed after descriptors are set are ignored,
        // while repeated calls before the first result each launch a fetch.
        if (_descriptors.value != null) return

        viewModelScope.launch(sq2.a) {
            _descriptors.value = repository.getDescriptors(consolidationId)
        }
    }
}
