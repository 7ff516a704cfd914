/*
 * Shows a date-break header row in the conversation list. from() inflates the header layout
 * without attaching it to the parent, and bind() pushes a timestamp and a show-time flag into the
 * binding and applies them at once.
 */
package com.salesforce.android.smi.ui.internal.conversation.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.ui.databinding.SmiDateBreakHeaderBinding

internal class DateBreakViewHolder private constructor(private val binding: SmiDateBreakHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(timestamp: Long, displayTime: Boolean) {
        binding.timestamp = timestamp
        binding.displayTime = displayTime
        // Applying now rather than on the next frame keeps a recycled header from briefly showing
        // its previous timestamp.
        binding.executePendingBindings()
    }

    companion object {
        fun from(parent: ViewGroup): DateBreakViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = SmiDateBreakHeaderBinding.inflate(inflater, parent, false)
            return DateBreakViewHolder(binding)
        }
    }
}
