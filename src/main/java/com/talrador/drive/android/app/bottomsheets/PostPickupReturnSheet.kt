/*
 * Renders the body of the post-pickup return sheet in Compose. The sheet object passed in supplies
 * both the view model whose state fills the texts and the dismiss action for the button.
 */
package com.talrador.drive.android.app.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.R

/**
 * The post-pickup return sheet's body: the stop's label, the wait-time subtitle when the sender set
 * one, the delivery labels and an OK button that closes the sheet.
 */
@Composable
fun PostPickupReturnSheet(sheet: PostPickupReturnXDBottomsheet) {
    // collectAsState recomposes this body each time uiState emits, so the texts follow the view
    // model on their own.
    val state by sheet.viewModel.uiState.collectAsState()
    MaterialTheme {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null stop label shows as an empty title line; the line is not hidden.
            Text(text = state.stopLabel.orEmpty(), style = MaterialTheme.typography.titleMedium)
            // The hasSecondaryValue flag decides whether the subtitle appears, not the subtitle's
            // own content.
            if (state.hasSecondaryValue) Text(text = state.subtitle)
            // Adds one Text per label in list order; an empty list adds nothing.
            state.deliveryLabels.forEach { Text(text = it) }
            TextButton(onClick = { sheet.dismiss() }) {
                Text(text = stringResource(R.string.ok).uppercase())
            }
        }
    }
}
