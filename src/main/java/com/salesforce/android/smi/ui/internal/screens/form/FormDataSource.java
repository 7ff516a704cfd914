package com.salesforce.android.smi.ui.internal.screens.form;

import com.salesforce.android.smi.ui.ChatFeedEntry;

import kotlinx.coroutines.Job;

public interface FormDataSource {

    /**
     * Maps a field id to its entry, which submitForm then accepts.
     */
    ChatFeedEntry findItemByEntryId(String fieldId);

    Job submitForm(ChatFeedEntry entry);
}
