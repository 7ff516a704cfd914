/*
 * Lays out the open orders, the error line and the confirm button from state held by the view
 * model. Tapping the button calls completeDeliveries, and the view model's isCompleting and
 * showError values then decide what the button and the error line show.
 */
package com.talrador.drive.android.app.openorders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.R
import com.talrador.drive.android.data.local.PreferencesHolder

/**
 * The open-orders sheet's body: each open order with its status, an error line after a failed
 * attempt and the button that confirms every delivery (disabled while that runs).
 */
@Composable
fun OpenOrdersContent(viewModel: OpenOrdersViewModel, preferenceStore: PreferencesHolder) {
    MaterialTheme {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // One line per order with its status name; for example, position 2, id 57 and status
            // PENDING give "2. #57: PENDING". An empty list draws no order lines.
            viewModel.openOrders.forEach { order ->
                Text("${order.position}. #${order.id}: ${order.status.name}")
            }
            if (viewModel.showError.value) Text(stringResource(R.string.something_went_wrong))
            // The button is disabled while isCompleting is true, so a second tap cannot start
            // another run while one is going.
            Button(
                onClick = { viewModel.completeDeliveries() },
                enabled = !viewModel.isCompleting.value,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(stringResource(R.string.complete))
            }
        }
    }
}
