package com.talrador.drive.android.app.views.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.R
import unnamed.FeedbackUiState

/**
 * The block-complete feedback sheet's body: a positive and a negative button open their section
 * (the up or the down options, each a checkable row), a comment field and the submit button.
 */
@Composable
fun BlockCompleteFeedbackContent(
    state: FeedbackUiState,
    onToggleExpanded: () -> Unit,
    onToggleEvents: () -> Unit,
    onToggleOption: (Int) -> Unit,
    onCommentChange: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    MaterialTheme {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (state.isExpanded) Button(onClick = onToggleExpanded) { Text("+") }
                else OutlinedButton(onClick = onToggleExpanded) { Text("+") }
                if (state.showEvents) Button(onClick = onToggleEvents) { Text("-") }
                else OutlinedButton(onClick = onToggleEvents) { Text("-") }
            }
            val options = when {
                state.isExpanded -> state.upIdList
                state.showEvents -> state.downIdList
                else -> emptyList()
            }
            options.forEach { option ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = option.id in state.selectedOptionIds,
                        onCheckedChange = { onToggleOption(option.id) }
                    )
                    Text(option.title)
                }
            }
            if (state.isExpanded || state.showEvents) {
                OutlinedTextField(
                    value = state.detailedComment,
                    onValueChange = onCommentChange,
                    modifier = Modifier.fillMaxWidth()
                )
                Button(onClick = onSubmit, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.generic_submit))
                }
            }
        }
    }
}
