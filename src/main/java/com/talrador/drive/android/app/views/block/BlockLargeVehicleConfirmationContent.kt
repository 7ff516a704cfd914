/*
 * Body of the large-vehicle confirmation sheet: the block's vehicle heading, the description of
 * the required vehicle, and a confirm button.
 */
package com.talrador.drive.android.app.views.block

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.R
import com.talrador.drive.android.data.remote.response.block.Block

@Composable
internal fun BlockLargeVehicleConfirmationContent(
    title: String,
    description: String,
    confirmOnClick: Boolean,
    block: Block?,
    onConfirm: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = title)
        Text(text = description, modifier = Modifier.padding(top = 8.dp))
        Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(text = stringResource(R.string.confirm))
        }
    }
}
