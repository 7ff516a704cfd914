/*
 * Holds the header shown above search results: the localised results-header string in titleMedium
 * typography. Its LazyItemScope receiver lets it run only as a lazy list item.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.SmiStringIds

internal object ComposableSingletonsSearchPanelKt5 {
    @JvmField
    val lambda4: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier.padding(ButtonDefaults.TextButtonContentPadding)
        Text(
            stringResource(SmiStringIds.searchResultsHeader),
            modifier = modifier,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
