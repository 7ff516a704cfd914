package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.common.internal.util.SingletonHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A simple in-memory repository to store and retrieve recent search history.
 * This is a singleton so that the history is shared by all its users.
 */
internal class RecentSearchHistoryRepository private constructor() {

    private val mutableHistory = MutableStateFlow<List<String>>(emptyList())
    val history: StateFlow<List<String>> = mutableHistory.asStateFlow()

    /**
     * Adds a search query to the history. New queries are added to the end.
     * Blank queries are ignored and yield null.
     * @param query The search string to add.
     */
    fun addQuery(query: String): Unit? =
        query.takeIf { it.isNotBlank() }?.let {
            // Builds a new list rather than mutating the old one, so StateFlow sees a changed
            // value. Duplicate queries are kept.
            mutableHistory.value = (mutableHistory.value + it)
        }

    /**
     * Removes a search query from the history at a specific index.
     * @param index The index of the item to remove.
     */
    fun removeAt(index: Int) {
        // Works on a copy so the list already published is never mutated.
        val mutableList = mutableHistory.value.toMutableList()
        // An out-of-range index, including one on an empty history, is ignored and emits nothing.
        if (index in mutableList.indices) {
            mutableList.removeAt(index)
            mutableHistory.value = mutableList
        }
    }

    companion object : SingletonHolder<RecentSearchHistoryRepository, Unit>(
        { RecentSearchHistoryRepository() },
    )
}
