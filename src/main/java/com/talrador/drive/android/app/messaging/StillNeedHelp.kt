package com.talrador.drive.android.app.messaging

import app.binding.SearchListBinding

/**
 * Shows suggestions, focuses on the search field and sets its hint.
 */
internal fun MessagingFragment.showStillNeedHelp() {
    // Runs only while the chat is hidden; otherwise focus, keyboard and hint stay unchanged.
    if (viewModelDelegate.isChatVisible().not()) {
        showSuggestionsDelegate()
        (contentBinding as SearchListBinding?)?.searchInput?.let {
            it.requestFocus()
            showKeyboardDelegate(it)
        }
        (contentBinding as SearchListBinding?)?.searchInput?.hint =
            requireContext().resources.getString(R.string.search_hint_before_escalation)
    }
}
