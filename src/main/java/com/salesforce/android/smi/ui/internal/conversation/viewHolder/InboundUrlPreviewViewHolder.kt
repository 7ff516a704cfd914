/*
 * Binds an inbound link-preview row by giving the layout the preview entry and the view model, and
 * makes the rich-link card copy its URL by long-press.
 */
package com.salesforce.android.smi.ui.internal.conversation.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.ui.databinding.SmiInboundUrlPreviewBinding
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel
import com.salesforce.android.smi.ui.internal.conversation.model.CopiedClipboardPayload
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry

class InboundUrlPreviewViewHolder private constructor(
    private val binding: SmiInboundUrlPreviewBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UIConversationEntry.InboundUrlPreview, viewModel: ConversationViewModel) {
        binding.run {
            // The listener is replaced on every bind, so a recycled row always copies the URL of
            // the entry it now shows. Returning false leaves the long click unconsumed.
            this.richLinkContainer.smiRichLink.setOnLongClickListener {
                viewModel.copiedClipboardPayload = CopiedClipboardPayload.UrlPreview(item.linkItem.url)
                return@setOnLongClickListener false
            }
            this.inboundUrlPreview = item
            this.viewModel = viewModel
            executePendingBindings()
        }
    }

    companion object {
        fun from(parent: ViewGroup): InboundUrlPreviewViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = SmiInboundUrlPreviewBinding.inflate(inflater, parent, false)
            return InboundUrlPreviewViewHolder(binding)
        }
    }
}
