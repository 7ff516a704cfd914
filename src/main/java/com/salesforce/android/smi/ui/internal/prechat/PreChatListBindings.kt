package com.salesforce.android.smi.ui.internal.prechat

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

/**
 * The pre-chat list's `items` binding: hands the view model's fields to the list's adapter (null
 * clears it).
 */
@Suppress("UNCHECKED_CAST")
fun setItems(recyclerView: RecyclerView, items: List<PreChatField>?) {
    (recyclerView.adapter as? ListAdapter<PreChatField, *>)?.submitList(items)
}
