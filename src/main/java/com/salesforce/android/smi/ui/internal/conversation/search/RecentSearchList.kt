/*
 * Keeps search history in memory and sets it to null when empty. Adding a term that is already
 * listed moves it to the end, so adding a to [a, b] gives [b, a].
 */
package com.salesforce.android.smi.ui.internal.conversation.search

object RecentSearchList {

    var recentSearchList: MutableList<String>? = null

    fun addItem(newItem: String) {
        recentSearchList?.let {
            if (it.contains(newItem)) {
                val index = it.indexOf(newItem)
                delete(index)
            }
        }

        recentSearchList?.add(newItem)

        // Covers a null list, including one that delete just set to null after removing its only
        // term.
        if (recentSearchList.isNullOrEmpty()) {
            recentSearchList = mutableListOf(newItem)
        }
    }

    fun delete(index: Int) {
        recentSearchList?.removeAt(index)

        if (recentSearchList.isNullOrEmpty()) {
            recentSearchList = null
        }
    }
}
