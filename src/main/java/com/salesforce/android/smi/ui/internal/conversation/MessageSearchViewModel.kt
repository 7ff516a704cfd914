package com.salesforce.android.smi.ui.internal.conversation

import androidx.lifecycle.ViewModel

/** The state of the View-based message search, which its result and recent-search rows bind to. */
class MessageSearchViewModel : ViewModel()
