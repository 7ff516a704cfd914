package com.talrador.drive.android.app.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrador.drive.android.app.viewmodels.ConsolidationDetailViewModel

/**
 * The delivery summary's body: one row per gig of the view model's consolidation, with its label
 * (its id when it has none), its item count and its description.
 */
@Composable
fun DeliverySummaryContent(viewModel: ConsolidationDetailViewModel) {
    val consolidation by viewModel.consolidationState.consolidation.collectAsState()
    MaterialTheme {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            consolidation?.gigs.orEmpty().forEach { gig ->
                Column {
                    Text(text = gig.label ?: "#${gig.id}", style = MaterialTheme.typography.titleMedium)
                    Text(text = "${gig.items.sumOf { it.quantity }} items")
                    gig.description?.let { Text(text = it) }
                }
            }
        }
    }
}
