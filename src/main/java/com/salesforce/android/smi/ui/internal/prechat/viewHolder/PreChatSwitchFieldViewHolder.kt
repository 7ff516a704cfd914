/*
 * Shows a pre-chat field as a checkbox row and records its checked state as the field's input, as
 * the text "true" or "false". bind must run first, since onCheckedChanged takes the field from the
 * binding and does nothing while none is set.
 */
package com.salesforce.android.smi.ui.internal.prechat.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.databinding.SmiPrechatCheckboxFieldBinding
import com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel

internal class PreChatSwitchFieldViewHolder private constructor(
    private val switchFieldBinding: SmiPrechatCheckboxFieldBinding
) : RecyclerView.ViewHolder(switchFieldBinding.root), CompoundButton.OnCheckedChangeListener {

  companion object {
    fun from(parent: ViewGroup): PreChatSwitchFieldViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      val binding = SmiPrechatCheckboxFieldBinding.inflate(layoutInflater, parent, false)
      return PreChatSwitchFieldViewHolder(binding)
    }
  }

  fun bind(item: PreChatField, viewModel: PreChatViewModel) {
    switchFieldBinding.preChatField = item
    switchFieldBinding.preChatErrorType = item.errorType
    switchFieldBinding.viewModel = viewModel
    // Setting the listener on every bind replaces the previous one, so a recycled row only updates
    // the field it currently shows.
    switchFieldBinding.prechatCheckboxInput.setOnCheckedChangeListener(this)
  }

  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    switchFieldBinding.preChatField?.apply {
      this.userInput = isChecked.toString()
      // The check reruns only when an error is already shown, so a field without one is not
      // flagged on toggle.
      if (this.errorType != PreChatErrorType.None) {
        switchFieldBinding.preChatErrorType = this.validate()
      }
      // Runs the binding at once so the new error state reaches the views during this callback,
      // not at the next frame.
      switchFieldBinding.executePendingBindings()
    }
  }
}
