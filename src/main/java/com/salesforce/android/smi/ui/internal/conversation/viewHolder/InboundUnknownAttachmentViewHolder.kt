/*
 * Binds an inbound attachment whose type has no dedicated view to a fallback row. bind() hands the
 * entry to the layout, marks it as not a typing indicator and applies the change at once. Unlike
 * the image attachment row, it wires no long-press copy.
 */
package com.salesforce.android.smi.ui.internal.conversation.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.ui.databinding.SmiInboundUnknownAttachmentBinding
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry

class InboundUnknownAttachmentViewHolder private constructor(private val binding: SmiInboundUnknownAttachmentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UIConversationEntry.InboundAttachments) {
        binding.run {
            inboundAttachment = item
            this.isTypingIndicator = false
            executePendingBindings()
        }
    }

    companion object {
        fun from(parent: ViewGroup): InboundUnknownAttachmentViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = SmiInboundUnknownAttachmentBinding.inflate(inflater, parent, false)
            return InboundUnknownAttachmentViewHolder(binding)
        }
    }
}
