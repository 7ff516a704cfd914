package com.salesforce.android.smi.ui.internal.conversation

import androidx.recyclerview.widget.DiffUtil
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry

/** Tells the conversation's lists which rows stayed the same: rows are equal by their values. */
object ConversationAdapterComparator : DiffUtil.ItemCallback<UIConversationEntry>() {
    override fun areItemsTheSame(oldItem: UIConversationEntry, newItem: UIConversationEntry): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: UIConversationEntry, newItem: UIConversationEntry): Boolean =
        oldItem == newItem
}
