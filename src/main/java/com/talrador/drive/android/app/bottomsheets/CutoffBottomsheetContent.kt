/*
 * Fills the cutoff bottom sheet with one message line and an OK button, stacked and centered in a
 * padded column. The caller picks the wording with withinHour and supplies the sheet that the
 * button closes.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.R

/**
 * The cutoff sheet's body: the stop's closing time (within the hour) or its deadline, and an OK
 * button that closes the sheet.
 */
@Composable
fun CutoffBottomsheetContent(withinHour: Boolean, timeText: String, sheet: CutoffBottomsheet) {
    MaterialTheme {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each label is joined to timeText by one space: the label comes first within the hour
            // and last otherwise. timeText is shown exactly as given.
            Text(
                text = if (withinHour) stringResource(R.string.closes_at) + " " + timeText
                else timeText + " " + stringResource(R.string.deadline)
            )
            TextButton(onClick = { sheet.dismiss() }) {
                // uppercase() ignores the device locale, so the OK label is uppercased the same
                // way in every language.
                Text(text = stringResource(R.string.ok).uppercase())
            }
        }
    }
}
