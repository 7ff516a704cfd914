package com.talrador.drive.android.app.messaging

import com.talrador.drive.android.app.R

/**
 * Shows suggestions, focuses on the search field and sets its hint.
 */
internal fun MessagingFragment.showStillNeedHelp() {
    // Runs only while the chat is hidden; otherwise focus, keyboard and hint stay unchanged.
    if (viewModel.isChatVisible().not()) {
        showSuggestionsList()
        contentBinding?.searchInput?.let {
            it.requestFocus()
            showSoftKeyboard(it)
        }
        contentBinding?.searchInput?.hint =
            requireContext().resources.getString(R.string.search_hint_before_escalation)
    }
}
