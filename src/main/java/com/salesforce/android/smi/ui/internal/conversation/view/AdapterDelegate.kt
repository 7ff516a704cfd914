/*
 * Declares a delegate that creates and binds RecyclerView holders for items of type T, so an
 * adapter can hand off view types per item. The delegate also receives the conversation data
 * observer callbacks.
 */
package com.salesforce.android.smi.ui.internal.conversation.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.internal.conversation.ConversationAdapterDataObserver
import kotlin.Pair

internal interface AdapterDelegate<T> : ConversationAdapterDataObserver {

    /**
     * The item is nullable, so each implementation must also return a view type for a missing
     * item.
     */
    fun getItemViewType(item: T?): Int

    fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder

    fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: T?
    )

    override fun itemsInserted(items: List<Pair<ConversationEntry, Int>>, visibleRange: Pair<Int, Int>)

    override fun visibleItemsChanged(items: List<Pair<ConversationEntry, Int>>)
}
