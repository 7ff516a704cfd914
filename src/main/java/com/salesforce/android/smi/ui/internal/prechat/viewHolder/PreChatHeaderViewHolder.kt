/*
 * Shows a heading row in the pre-chat list: from inflates the header layout without attaching it
 * to the parent, as RecyclerView needs, and bind puts the text into the binding.
 */
package com.salesforce.android.smi.ui.internal.prechat.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.ui.databinding.SmiPrechatHeaderBinding

internal class PreChatHeaderViewHolder private constructor(private val headerBinding: SmiPrechatHeaderBinding)
  : RecyclerView.ViewHolder(headerBinding.root) {
  companion object {
    fun from(parent: ViewGroup): PreChatHeaderViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      val binding = SmiPrechatHeaderBinding.inflate(layoutInflater, parent, false)
      return PreChatHeaderViewHolder(binding)
    }
  }

  fun bind(headerText: String) {
    headerBinding.headerText = headerText
  }

}
