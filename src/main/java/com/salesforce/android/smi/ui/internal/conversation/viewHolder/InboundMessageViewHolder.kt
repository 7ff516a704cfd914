/*
 * Binds an inbound text message row and makes its body copyable by long-press. bind() first
 * inspects the payload. Only a message payload with text content arms a listener that writes that
 * text into the view model's clipboard payload. The entry and its selection state then go to the
 * layout.
 */
package com.salesforce.android.smi.ui.internal.conversation.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.databinding.SmiInboundMessageBinding
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel
import com.salesforce.android.smi.ui.internal.conversation.model.CopiedClipboardPayload
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry

class InboundMessageViewHolder private constructor(private val binding: SmiInboundMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: UIConversationEntry.InboundMessage,
        viewModel: ConversationViewModel,
    ) {
        // The as? casts yield null for a non-message payload or non-text content, and then any copy
        // listener from a previous bind is cleared.
        val messagePayload = item.payload as? EntryPayload.MessagePayload
        val messageContent = (messagePayload?.abstractMessage?.content as? StaticContentFormat.TextFormat)
        // Text that is itself null also falls through to the branch that clears the listener.
        messageContent?.text?.let { text ->
            binding.textInboundMessageContainer.textInboundMessageBody.setOnLongClickListener {
                viewModel.copiedClipboardPayload = CopiedClipboardPayload.Text(text)
                // Returning false does not consume the long click, so the view can still run its
                // own long-press handling after the payload is stored.
                return@setOnLongClickListener false
            }
        } ?: binding.textInboundMessageContainer.textInboundMessageBody.setOnLongClickListener(null)
        binding.run {
            inboundMessage = item
            isSelected = item.isSelected
            executePendingBindings()
        }
    }

    /**
     * Exposes the row's root view to callers outside the holder.
     */
    fun getItemView() = itemView

    companion object {
        fun from(parent: ViewGroup): InboundMessageViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = SmiInboundMessageBinding.inflate(inflater, parent, false)
            return InboundMessageViewHolder(binding)
        }
    }
}
