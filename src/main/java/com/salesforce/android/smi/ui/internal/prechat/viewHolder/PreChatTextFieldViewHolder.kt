/*
 * Shows a pre-chat field as an editable text input and copies each edit into the field's input.
 * bind puts the field, view model, error type and IME option into the binding and attaches this
 * holder as a text watcher. onTextChanged updates the input and rechecks a shown error, while
 * afterTextChanged turns on the character counter near the length limit. Both callbacks take the
 * field from the binding, so they act only after bind.
 */
package com.salesforce.android.smi.ui.internal.prechat.viewHolder

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.databinding.SmiPrechatTextFieldBinding
import com.salesforce.android.smi.ui.internal.prechat.PreChatViewModel

internal class PreChatTextFieldViewHolder private constructor(
    private val textFieldBinding: SmiPrechatTextFieldBinding
) : RecyclerView.ViewHolder(textFieldBinding.root), TextWatcher {

  companion object {
    fun from(parent: ViewGroup): PreChatTextFieldViewHolder {
      val layoutInflater = LayoutInflater.from(parent.context)
      val binding = SmiPrechatTextFieldBinding.inflate(layoutInflater, parent, false)
      return PreChatTextFieldViewHolder(binding)
    }
  }

  fun bind(item: PreChatField, viewModel: PreChatViewModel, imeOption: Int) {
    textFieldBinding.preChatField = item
    textFieldBinding.viewModel = viewModel
    textFieldBinding.preChatErrorType = item.errorType

    // A text field can hold the same watcher more than once, so removing it first keeps a recycled
    // row from running every callback twice per edit.
    textFieldBinding.preChatTextInputEdit.removeTextChangedListener(this)
    textFieldBinding.preChatTextInputEdit.addTextChangedListener(this)

    // This is important, it forces the data binding to execute immediately
    textFieldBinding.executePendingBindings()

    // Set after the forced binding pass, so the IME option reaches the view on the next pass
    // rather than at once.
    textFieldBinding.imeOption = imeOption
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    textFieldBinding.preChatField?.let {
      it.userInput = s.toString()

      // Validation reruns only once an error is shown, so typing can clear an error but does not
      // raise a new one on an untouched field.
      if (it.errorType != PreChatErrorType.None) {
        textFieldBinding.preChatErrorType = it.validate()
      }

      textFieldBinding.executePendingBindings()
    }
  }

  override fun afterTextChanged(s: Editable?) {
    s?.apply {
      textFieldBinding.preChatField?.let {
        // The counter turns on once the text reaches 80% of maxLength: with maxLength 50 it
        // appears at 40 characters and hides again below that.
        textFieldBinding.preChatTextFieldLayout.isCounterEnabled = it.maxLength * .8 <= s.length
        textFieldBinding.executePendingBindings()
      }
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }
}
