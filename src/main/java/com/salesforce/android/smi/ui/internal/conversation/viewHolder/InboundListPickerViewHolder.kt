/*
 * Binds an inbound list-picker message, whose choices sit in a nested RecyclerView, to its row.
 * bind() gives the layout the view model and the message, then points the nested list at a view
 * pool supplied by the caller before applying the bindings.
 */
package com.salesforce.android.smi.ui.internal.conversation.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.ui.databinding.SmiInboundListPickerBinding
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry

class InboundListPickerViewHolder private constructor(private val binding: SmiInboundListPickerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        viewModel: ConversationViewModel,
        item: UIConversationEntry.InboundMessage,
        viewPool: RecyclerView.RecycledViewPool,
    ) {
        binding.run {
            this.viewModel = viewModel
            inboundMessage = item
            // Sharing one pool across rows lets the nested lists reuse each other's item views
            // instead of each inflating its own.
            smiListPickerMessage.smiInboundList.setRecycledViewPool(viewPool)
            executePendingBindings()
        }
    }

    fun getItemView() = itemView

    companion object {
        fun from(parent: ViewGroup): InboundListPickerViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return InboundListPickerViewHolder(SmiInboundListPickerBinding.inflate(inflater, parent, false))
        }
    }
}
