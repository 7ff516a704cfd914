/*
 * Wraps one inflated search result row and passes it the view model and the matching entry through
 * data binding. The adapter creates holders with from and fills them with bind.
 */
package com.salesforce.android.smi.ui.internal.conversation.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.ui.databinding.SmiMessageSearchBinding
import com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry

class MessageSearchViewHolder private constructor(
    private val binding: SmiMessageSearchBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): MessageSearchViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Passing false leaves attaching the row to the RecyclerView, which adds the row
            // itself.
            val binding = SmiMessageSearchBinding.inflate(inflater, parent, false)
            return MessageSearchViewHolder(binding)
        }
    }

    fun bind(viewModel: MessageSearchViewModel, item: UIConversationEntry.MessageSearch) {
        binding.viewModel = viewModel
        binding.messageSearch = item
        // Runs the pending bindings at once, so a recycled row shows its new entry before it is
        // drawn.
        binding.executePendingBindings()
    }

    fun getItemView(): View {
        return itemView
    }
}
