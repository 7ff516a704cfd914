/*
 * Renders a message-search panel: a Material 3 search bar whose expanded area shows recent
 * queries, a no-results message or matching chat messages, with host content below it while
 * collapsed. SearchPanel keeps only the expanded flag locally. The query text, recent queries and
 * results all come from the caller, and every edit goes back through onQueryChanged, including
 * clearing and tapping a recent query. SearchInputField and SearchBar share one expanded flag and
 * one change callback. SearchContent chooses what to show from the current query and the two
 * lists.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.plainMessageText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.common.domain.extensions.senderName
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.InboundFooter
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Stateless about the query: the caller must update searchQuery and searchResults in response to
 * onQueryChanged, or typing will show no change. Only the expanded flag lives here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchPanel(
    modifier: Modifier = Modifier,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ChatMessageEntry>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (index: Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ChatMessageEntry) -> Unit,
    isActiveByDefault: Boolean = false,
    content: @Composable () -> Unit,
) {
    val searchBarColor = MaterialTheme.colorScheme.primaryContainer
    // Both colors are copied with alpha forced to 1, so the input text and placeholder draw fully
    // opaque even if the theme colors carry transparency.
    val inputColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 1f)
    val placeholderColor = MaterialTheme.colorScheme.secondary.copy(alpha = 1f)
    // isActiveByDefault is read only when this state is first created. Later changes to that
    // parameter do not reset the expanded flag.
    var isSearchActive by remember { mutableStateOf(isActiveByDefault) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing4),
        horizontalAlignment = Alignment.Start
    ) {
        // Remembered so the same lambda instance goes to both SearchBar and the input field across
        // recompositions. Both write the same isSearchActive state, so expanding from either place
        // keeps them in step.
        val onActiveChange: (Boolean) -> Unit = remember { { isSearchActive = it } }
        val inputFieldColors = SearchBarDefaults.inputFieldColors(
            focusedTextColor = inputColor,
            unfocusedTextColor = inputColor,
            cursorColor = inputColor,
            focusedLeadingIconColor = inputColor,
            unfocusedLeadingIconColor = inputColor,
            focusedTrailingIconColor = inputColor,
            unfocusedTrailingIconColor = inputColor,
            focusedPlaceholderColor = placeholderColor,
            unfocusedPlaceholderColor = placeholderColor
        )

        val inputField = @Composable {
            SearchInputField(
                searchQuery = searchQuery,
                onQueryChanged = onQueryChanged,
                isSearchActive = isSearchActive,
                onActiveChange = onActiveChange,
                inputFieldColors = inputFieldColors
            )
        }

        // Horizontal padding is spacing4 while collapsed and zero while expanded, so the open
        // search view spans the full width.
        SearchBar(
            inputField = inputField,
            expanded = isSearchActive,
            onExpandedChange = onActiveChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = if (!isSearchActive) SMIDimens.SMIDimensMedium.spacing4 else SMIDimens.zeroDp),
            colors = SearchBarDefaults.colors(
                containerColor = searchBarColor
            ),
        ) {
            SearchContent(
                searchQuery = searchQuery,
                recentQueries = recentQueries,
                onQueryChanged = onQueryChanged,
                onRemoveRecentQuery = onRemoveRecentQuery,
                searchResults = searchResults,
                onSelectSearchResult = onSelectSearchResult
            )
        }

        // The host content is dropped from composition while the search is expanded. It is
        // composed again when the bar collapses.
        if (!isSearchActive) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = SMIDimens.SMIDimensMedium.spacing4),
                contentAlignment = Alignment.TopStart
            ) { content() }
        }
    }
}

/**
 * Builds the text field for the search bar. It shows a search icon at the start and, only while
 * expanded, a clear button at the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchInputField(
    searchQuery: String,
    onQueryChanged: (String) -> Unit,
    isSearchActive: Boolean,
    onActiveChange: (Boolean) -> Unit,
    inputFieldColors: TextFieldColors
) {
    // The clear button is only shown while the search is active
    val closeButton: @Composable (() -> Unit)? = if (isSearchActive) {
        {
            // Clearing sends an empty string through onQueryChanged rather than collapsing the
            // bar. The blank query then makes SearchContent switch back to recent queries.
            IconButton(onClick = { onQueryChanged("") }) {
                Icon(MaterialTheme.icons.cancel, contentDescription = null,)
            }
        }
    } else null

    // onSearch does nothing, so the keyboard's search action triggers no extra work. Results
    // depend entirely on the caller reacting to each query change.
    SearchBarDefaults.InputField(
        query = searchQuery,
        onQueryChange = onQueryChanged,
        onSearch = {},
        expanded = isSearchActive,
        onExpandedChange = onActiveChange,
        enabled = true,
        placeholder = { Text(text = stringResource(R.string.searchPlaceholder)) },
        leadingIcon = { Icon(MaterialTheme.icons.search, contentDescription = null) },
        trailingIcon = closeButton,
        colors = inputFieldColors
    )
}

/**
 * Fills the expanded search area with a surface-colored box and picks exactly one of three views.
 */
@Composable
private fun ColumnScope.SearchContent(
    searchQuery: String,
    recentQueries: List<String>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (index: Int) -> Unit,
    searchResults: List<ChatFeedEntry.ChatMessageEntry>,
    onSelectSearchResult: (ChatFeedEntry.ChatMessageEntry) -> Unit,
) {
    val backgroundColor = MaterialTheme.colorScheme.surface
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The blank check comes first, so a whitespace-only query such as "  " shows recents or
        // the no-recents placeholder even if searchResults is non-empty.
        when {
            searchQuery.isBlank() -> {
                if (recentQueries.isEmpty()) {
                    NoResultsPlaceholder(
                        title = R.string.chat_options_search_no_recents,
                        subTitle = R.string.chat_options_search_search_for_message
                    )
                } else {
                    RecentQueries(recentQueries, onQueryChanged, onRemoveRecentQuery)
                }
            }
            // Reached only for a non-blank query. For example, "invoice" with an empty result list
            // shows the no-matches placeholder.
            searchResults.isEmpty() -> NoResultsPlaceholder(
                title = R.string.chat_options_search_no_matches,
                subTitle = R.string.chat_options_search_no_results
            )
            else -> SearchResults(
                searchResults,
                onSelectSearchResult
            )
        }
    }
}

/**
 * title and subTitle are string resource ids, resolved with stringResource. The content is
 * centered both ways inside the available space.
 */
@Composable
private fun NoResultsPlaceholder(title: Int, subTitle: Int) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SMIDimens.SMIDimensMedium.spacing16, vertical = SMIDimens.SMIDimensMedium.spacing12),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing8),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val color = MaterialTheme.colorScheme.primary
            Icon(
                MaterialTheme.icons.search,
                contentDescription = null,
                tint = color.tintFor(MaterialTheme.icons.search)
            )
            Text(
                text = stringResource(title),
                color = color,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = stringResource(subTitle),
                color = color,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Lists recent queries under a header. Tapping a row puts that query in the field, and its cancel
 * button asks the caller to remove it.
 */
@Composable
private fun RecentQueries(
    recentQueries: List<String>,
    onQueryChanged: (String) -> Unit,
    removeRecentQuery: (Int) -> Unit,
) {
    val itemColor = MaterialTheme.colorScheme.primary

    LazyColumn(
        modifier = Modifier.padding(SMIDimens.SMIDimensMedium.spacing4),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing2)
    ) {
        // The header is a lazy item of its own, so it scrolls together with the queries.
        item {
            Text(
                text = stringResource(R.string.chat_options_search_recent_searches),
                style = MaterialTheme.typography.titleSmall
            )
        }
        // Items are created by count, so the index handed to removeRecentQuery is the position in
        // recentQueries, not in the LazyColumn. The first query is index 0 even though the header
        // sits above it.
        items(recentQueries.size) { index ->
            val query = recentQueries[index]
            // The row's click and the cancel button's click are separate targets. Tapping the text
            // fills the query, and tapping the icon only removes the entry.
            Row(
                modifier = Modifier.clickable { onQueryChanged(query) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = query, color = itemColor)
                IconButton(onClick = { removeRecentQuery(index) }) {
                    Icon(MaterialTheme.icons.cancel, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Lists matching messages in a lazily composed column, with each entry drawn by SearchResultItem.
 */
@Composable
private fun SearchResults(
    results: List<ChatFeedEntry.ChatMessageEntry>,
    selectSearchResult: (ChatFeedEntry.ChatMessageEntry) -> Unit,
) {
    val searchPanelText = stringResource(R.string.chat_options_search_hint)
    LazyColumn(
        modifier = Modifier
            .padding(SMIDimens.SMIDimensMedium.spacing4)
            .semantics {
                isTraversalGroup = true
                contentDescription = searchPanelText
            },
        verticalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing12)
    ) {
        items(results) { entry ->
            SearchResultItem(entry, selectSearchResult)
        }
    }
}

/**
 * Draws one result as avatar, message text and footer in a row, and reports the tapped entry
 * through selectSearchResult.
 */
@Composable
private fun SearchResultItem(
    entry: ChatFeedEntry.ChatMessageEntry,
    selectSearchResult: (ChatFeedEntry.ChatMessageEntry) -> Unit
) {
    // Entries for which plainMessageText() returns null emit nothing, so they cannot be tapped in
    // the list.
    val text = entry.plainMessageText() ?: return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { selectSearchResult(entry) }
            .clearAndSetSemantics { },
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing8),
        verticalAlignment = Alignment.Bottom
    ) {
        // senderName() is computed separately here and for the footer, so both show the same
        // sender label.
        ParticipantAvatar(
            name = entry.senderName(),
            roleType = entry.sender.roleType
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing2),
            horizontalAlignment = Alignment.Start
        ) {
            // Six dp of vertical padding sets the message text apart from the avatar's bottom
            // alignment and the footer below it.
            Text(
                text = text,
                modifier = Modifier.padding(vertical = 6.dp),
                style = MaterialTheme.typography.bodyMedium
            )
            InboundFooter(
                name = entry.senderName(),
                timestamp = entry.timestamp
            )
        }
    }
}
