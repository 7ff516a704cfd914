package com.salesforce.android.smi.ui.internal.screens.form;

import com.salesforce.android.smi.ui.ChatFeedEntry;

import kotlinx.coroutines.w0_2;

public interface FormDataSource {

    /**
     * Maps a field id to its entry, which observeValidation then accepts.
     */
    ChatFeedEntry resolveField(String fieldId);

    w0_2 observeValidation(ChatFeedEntry entry);
}
