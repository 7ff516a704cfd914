/*
 * Requests focus first, then, when a keyboard controller is given, hides the keyboard; and the
 * handoff confirmation screen's body.
 */
package com.talrador.drive.android.app.views.handoffconfirmation

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.R

internal fun focusAndHideKeyboard(focusRequester: FocusRequester, keyboardController: SoftwareKeyboardController?) {
  focusRequester.requestFocus()
  keyboardController?.hide()
}

/**
 * The handoff confirmation screen's body: who took the packages (one of ConfirmHandoffRecipientType)
 * and their name (first the name the screen was opened with). Confirm hands the name, the
 * recipient type's code and whether a signature follows to the fragment manager as the screen's
 * result (request key: the fragment's class name) and closes the screen.
 */
@Composable
fun ConfirmHandoffContent(requiresSignature: Boolean, fragment: ConfirmHandoffFragment, view: View, driverName: String?) {
    var recipientType by remember { mutableStateOf(ConfirmHandoffRecipientType.CUSTOMER) }
    var name by remember { mutableStateOf(driverName.orEmpty()) }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    MaterialTheme {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(text = stringResource(R.string.appbar_title_handoff_text))
            Text(text = stringResource(R.string.subtitle_handoff_text))
            ConfirmHandoffRecipientType.entries.forEach { type ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = recipientType == type, onClick = { recipientType = type })
                    Text(text = stringResource(type.labelRes))
                }
            }
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusAndHideKeyboard(focusRequester, keyboardController) })
            )
            Button(enabled = name.isNotBlank(), onClick = {
                fragment.parentFragmentManager.setFragmentResult(ConfirmHandoffFragment::class.java.name, Bundle().apply {
                    putString("name", name.trim())
                    putString("recipientType", recipientType.code)
                    putBoolean("requiresSignature", requiresSignature)
                })
                view.clearFocus()
                fragment.dismiss()
            }) {
                Text(text = stringResource(R.string.confirm))
            }
        }
    }
}
