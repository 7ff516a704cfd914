/*
 * Holds one recent search row, bound through data binding to its position, its text and the shared
 * view model. SearchHistoryListAdapter builds the row with from and calls bind for each position.
 */
package com.salesforce.android.smi.ui.internal.conversation.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.ui.databinding.SmiRecentSearchItemBinding
import com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel

class RecentSearchViewHolder private constructor(
    private val binding: SmiRecentSearchItemBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): RecentSearchViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = SmiRecentSearchItemBinding.inflate(inflater, parent, false)
            return RecentSearchViewHolder(binding)
        }
    }

    fun bind(index: Int, text: String, viewModel: MessageSearchViewModel) {
        // The index is the adapter position, which equals the term's index in the list the adapter
        // was given.
        binding.index = index
        binding.text = text
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    fun getItemView(): View {
        return itemView
    }
}
