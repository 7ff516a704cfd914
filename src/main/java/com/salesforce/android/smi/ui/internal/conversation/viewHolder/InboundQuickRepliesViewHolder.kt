/*
 * Binds an inbound quick-replies message, made of a copyable text part and a nested list of reply
 * choices. bind() casts the payload to a message payload with quick-replies content. When that
 * content has text, long-pressing the text body stores it as the view model's clipboard payload;
 * otherwise the listener is cleared. The layout then receives the view model, entry and selection
 * state, and the nested list gets the caller's shared view pool.
 */
package com.salesforce.android.smi.ui.internal.conversation.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.ui.databinding.SmiInboundQuickRepliesBinding
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel
import com.salesforce.android.smi.ui.internal.conversation.model.CopiedClipboardPayload
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry

class InboundQuickRepliesViewHolder private constructor(
    private val binding: SmiInboundQuickRepliesBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        viewModel: ConversationViewModel,
        item: UIConversationEntry.InboundMessage,
        viewPool: RecyclerView.RecycledViewPool,
    ) {
        // Add long click listener
        val messagePayload = item.payload as? EntryPayload.MessagePayload
        val messageContent = (messagePayload?.abstractMessage?.content as? ChoicesFormat.QuickRepliesFormat)
        // Clearing on the null path matters because rows are recycled, so a reused holder would
        // otherwise copy text from an earlier message.
        messageContent?.text?.let { text ->
            binding.smiQuickRepliesText.textInboundMessageContainer.textInboundMessageBody.setOnLongClickListener {
                viewModel.copiedClipboardPayload = CopiedClipboardPayload.Text(text)
                return@setOnLongClickListener false
            }
        } ?: binding.smiQuickRepliesText.textInboundMessageContainer.textInboundMessageBody.setOnLongClickListener(null)

        binding.run {
            this.viewModel = viewModel
            inboundMessage = item
            isSelected = item.isSelected
            // Sharing the pool lets reply item views be reused across every quick-replies row.
            smiQuickRepliesList.smiInboundList.setRecycledViewPool(viewPool)
            executePendingBindings()
        }
    }

    fun getItemView() = itemView

    companion object {
        fun from(parent: ViewGroup): InboundQuickRepliesViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return InboundQuickRepliesViewHolder(
                SmiInboundQuickRepliesBinding.inflate(inflater, parent, false),
            )
        }
    }
}
