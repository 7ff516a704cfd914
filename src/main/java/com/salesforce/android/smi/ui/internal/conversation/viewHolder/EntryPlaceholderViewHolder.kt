/*
 * Renders a placeholder conversation entry whose only bound value is whether it is drawn as
 * inbound. from() inflates the row and bind() sets that flag.
 */
package com.salesforce.android.smi.ui.internal.conversation.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.ui.databinding.SmiEntryPlaceholderBinding
import java.util.Random

class EntryPlaceholderViewHolder private constructor(private val binding: SmiEntryPlaceholderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * With no argument, each bind picks inbound or outbound at random, so a run of placeholders
     * lands on unpredictable sides.
     */
    fun bind(isInbound: Boolean = Random().nextBoolean()) {
        binding.isInbound = isInbound
        binding.executePendingBindings()
    }

    fun getItemView(): View {
        return itemView
    }

    companion object {
        fun from(parent: ViewGroup): EntryPlaceholderViewHolder {
            val inflater =
                LayoutInflater.from(parent.context)
            val binding = SmiEntryPlaceholderBinding.inflate(inflater, parent, false)
            return EntryPlaceholderViewHolder(binding)
        }
    }
}
