/*
 * Shows a pre-chat choice-list field as a drop-down row and writes the picked choice back into the
 * field. bind puts the field, its current error type, the IME option and the view model into the
 * binding and makes this holder the item click listener; onItemClick reads the field back from the
 * binding, so it acts only after bind has run.
 */
package com.salesforce.android.smi.ui.internal.prechat.viewHolder

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.ui.databinding.SmiPrechatChoiceListBinding
import com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel

internal class PreChatChoiceListViewHolder private constructor(private val choiceListBinding: SmiPrechatChoiceListBinding)
  : RecyclerView.ViewHolder(choiceListBinding.root), AdapterView.OnItemClickListener {

  companion object {
    fun from(parent: ViewGroup): PreChatChoiceListViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      val binding = SmiPrechatChoiceListBinding.inflate(layoutInflater, parent, false)
      return PreChatChoiceListViewHolder(binding)
    }
  }

  fun bind(item: PreChatField, viewModel: PreChatViewModel, imeOption: Int) {
    choiceListBinding.preChatField = item
    choiceListBinding.preChatErrorType = item.errorType
    choiceListBinding.imeOption = imeOption
    choiceListBinding.viewModel = viewModel

    // Setting the listener on every bind replaces the previous one, so a recycled row only ever
    // updates the field it currently shows.
    choiceListBinding.preChatTextAutoComplete
        .setOnItemClickListener(this)

    // Removes the keyboard and input from the input box
    choiceListBinding.preChatTextAutoComplete.inputType = InputType.TYPE_NULL

    // This is important, it forces the data binding to execute immediately
    choiceListBinding.executePendingBindings()
  }

  override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    // A null parent or an item that is not a ChoiceListValue ends the click without touching the
    // field.
    val choiceListValue = parent?.getItemAtPosition(position) as? ChoiceListValue ?: return
    choiceListBinding.preChatField?.let {
      // The choice's name becomes the field's input, replacing any earlier pick.
      it.userInput = choiceListValue.choiceListValueName
      // Validation reruns only when an error is already shown, so a pick can clear or change that
      // error, but a field with no error is not flagged here.
      if (it.errorType != PreChatErrorType.None) {
        choiceListBinding.preChatErrorType = it.validate()
      }
    }
  }

}
