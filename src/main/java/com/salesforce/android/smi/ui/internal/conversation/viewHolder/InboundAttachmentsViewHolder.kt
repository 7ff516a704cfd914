/*
 * Binds an inbound attachment entry to its row and arms a long-press that stores the first asset's
 * file as the view model's clipboard payload. Because rows are recycled, bind() clears the old
 * listener before it may set a new one. It then hands the entry, view model and selection state to
 * the layout.
 */
package com.salesforce.android.smi.ui.internal.conversation.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.ui.databinding.SmiInboundAttachmentsBinding
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel
import com.salesforce.android.smi.ui.internal.conversation.model.CopiedClipboardPayload
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry

class InboundAttachmentsViewHolder private constructor(private val binding: SmiInboundAttachmentsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: UIConversationEntry.InboundAttachments,
        viewModel: ConversationViewModel,
    ) {
        binding.run {
            // Collapses the attachment view's bounds to zero before rebinding. Dropping the
            // earlier listener means a reused row whose entry has no file copies nothing.
            smiInboundSingleAttachment.inboundSingleAttachment.layout(0, 0, 0, 0)
            smiInboundSingleAttachment.inboundSingleAttachment.setOnLongClickListener(null)
            // first() throws when fileAssets is empty, so each entry bound here needs at least one
            // asset. Only a non-null file gets a listener.
            item.fileAssets.first().file?.apply {
                smiInboundSingleAttachment.inboundSingleAttachment.setOnLongClickListener {
                    viewModel.copiedClipboardPayload = CopiedClipboardPayload.Image(this)
                    // Returning false leaves the long click unconsumed, so other long-press
                    // handling still runs.
                    return@setOnLongClickListener false
                }
            }
            inboundAttachments = item
            this.viewModel = viewModel
            this.isTypingIndicator = false
            this.isSelected = item.isSelected
            executePendingBindings()
        }
    }

    companion object {
        fun from(parent: ViewGroup): InboundAttachmentsViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = SmiInboundAttachmentsBinding.inflate(inflater, parent, false)
            return InboundAttachmentsViewHolder(binding)
        }
    }
}
