/*
 * Gathers trimmed item descriptor tags for a list of gig ids into an observable list without
 * duplicates, fetching on the IO dispatcher, and also holds a consolidation state object.
 */
package com.talrador.drive.android.app.viewmodels

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.gigtags.GetItemDescriptorsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class ConsolidationDetailViewModel @Inject constructor(
    private val itemDescriptorsUseCase: GetItemDescriptorsUseCase,
): ViewModel() {

    private val tags = mutableStateListOf<String>()

    /** The consolidation the delivery summary shows. */
    val consolidationState = ConsolidationState()

    fun getTags(): List<String> = tags

    /**
     * Tags build up across calls and are never cleared. Null results are skipped, and the contains
     * check keeps first-seen order, so descriptors " a", "a", "b" give [a, b].
     */
    fun getItemDescriptorTags(gigIds: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            for (id in gigIds) {
                val desc = itemDescriptorsUseCase(id)
                if (desc != null) {
                    for (item in desc) {
                        val item = item.trim()
                        if (!tags.contains(item)) {
                            tags.add(item)
                        }
                    }
                }
            }
        }
    }
}
