package com.talrador.drive.android.app.photo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.R

/**
 * The optional codes' row once they are confirmed: one line saying they were scanned already, in
 * place of the codes (the empty state's look).
 */
@Composable
fun OptionalConfirmedSummary() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.light_greyish))
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.scanned_already_optional_message),
            color = colorResource(id = R.color.medium_grey),
            textAlign = TextAlign.Center
        )
    }
}
