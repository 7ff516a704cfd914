/*
 * Provides a suspendable helper that clears focus from a FocusManager, and the manual entry sheet's body.
 */
package com.talrador.drive.android.app.photo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.photo.barcode.BarcodeViewModel

internal suspend fun focusOnEntry(fm: FocusManager) = fm.clearFocus()

/**
 * The manual entry sheet's body: the typed code (the view model's manual entry text, each change
 * handed to onCodeEntered) and a cancel button that goes back.
 */
@Composable
fun ManualEntryScreen(
    barcodeViewModel: BarcodeViewModel,
    onCodeEntered: (String) -> Unit,
    onNavigateBack: () -> Unit
) {
    val code by barcodeViewModel.manualEntryText.collectAsState()
    MaterialTheme {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(text = stringResource(R.string.dialog_barcode_manual_input_title))
            Text(text = stringResource(R.string.dialog_barcode_manual_input_body))
            OutlinedTextField(
                value = code,
                onValueChange = onCodeEntered,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = stringResource(R.string.dialog_barcode_manual_input_hint)) }
            )
            TextButton(onClick = onNavigateBack) {
                Text(text = stringResource(R.string.cancel))
            }
        }
    }
}
