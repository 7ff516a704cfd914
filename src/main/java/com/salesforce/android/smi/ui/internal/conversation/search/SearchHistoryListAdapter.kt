/*
 * Shows a list of search history strings with one RecentSearchViewHolder per entry. There is a
 * single view type, so every holder can take any row, and the count and each row's text come
 * straight from the list given at construction.
 */
package com.salesforce.android.smi.ui.internal.conversation.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel

class SearchHistoryListAdapter(val viewModel: MessageSearchViewModel, val searchHistoryList: List<String>) :
    RecyclerView.Adapter<RecentSearchViewHolder>() {

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        holder.bind(position, searchHistoryList[position], viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        return RecentSearchViewHolder.from(parent)
    }

    override fun getItemCount(): Int = searchHistoryList.size
}
