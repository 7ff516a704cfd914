/*
 * Fetches item descriptors for a consolidation from the gig tags repository on the ViewModel's
 * scope and publishes them through a read-only StateFlow that holds null until the first result
 * arrives.
 */
package com.talrador.drive.android.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.data.remote.model.ItemDescriptorsResponse
import com.talrador.drive.android.app.gigtags.GigTagRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ItemDescriptorsViewModel(
    private val repository: GigTagRepository,
) : ViewModel() {
    private val _descriptors = MutableStateFlow<List<ItemDescriptorsResponse>?>(null)
    val descriptors: StateFlow<List<ItemDescriptorsResponse>?> = _descriptors.asStateFlow()

    fun loadDescriptors(consolidationId: Int) {
        // Only a non-null value stops a load, so ids passed after descriptors are set are ignored,
        // while repeated calls before the first result each launch a fetch.
        if (_descriptors.value != null) return

        viewModelScope.launch(Dispatchers.IO) {
            _descriptors.value = repository.fetchTags(consolidationId)
        }
    }
}
