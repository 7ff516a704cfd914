/*
 * Displays message search results and date break headers in a RecyclerView. As a ListAdapter, it
 * diffs each submitted list with ConversationAdapterComparator. Each entry's layout resource ID
 * serves as its view type. getItemViewType picks the ID from the entry class, onCreateViewHolder
 * turns the ID back into a holder, and onBindViewHolder casts the holder by the entry class, so
 * the three methods must stay in step.
 */
package com.salesforce.android.smi.ui.internal.conversation.search

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.conversation.ConversationAdapterComparator
import com.salesforce.android.smi.ui.internal.conversation.MessageSearchViewModel
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.DateBreakViewHolder

internal class MessageSearchListAdapter(
    val viewModel: MessageSearchViewModel
) :
    ListAdapter<UIConversationEntry, RecyclerView.ViewHolder>(
        ConversationAdapterComparator
    ) {

    override fun getItemViewType(position: Int): Int {
        // Layout IDs are distinct resource values, so they can serve as view types without a
        // separate table of constants.
        return when (getItem(position)) {
            is UIConversationEntry.MessageSearch -> R.layout.smi_message_search
            is UIConversationEntry.DateBreakHeader -> R.layout.smi_date_break_header
            else -> R.layout.smi_message_search
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because getItemViewType chose the layout from the same entry class
        // at this position.
        when (val item = getItem(position)) {
            is UIConversationEntry.MessageSearch -> {
                (holder as MessageSearchViewHolder).bind(viewModel, item)
            }
            is UIConversationEntry.DateBreakHeader -> {
                (holder as DateBreakViewHolder).bind(item.timestamp, false)
            }
            else -> throw ClassCastException("Unknown item type: $item")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == R.layout.smi_message_search) {
            MessageSearchViewHolder.from(parent)
        } else if (viewType == R.layout.smi_date_break_header) {
            DateBreakViewHolder.from(parent)
        } else {
            throw ClassCastException("Unknown viewType: $viewType")
        }
    }
}
