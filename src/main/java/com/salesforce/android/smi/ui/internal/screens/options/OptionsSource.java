package com.salesforce.android.smi.ui.internal.screens.options;

import ba.c_2;

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;

import kotlinx.coroutines.flow.w_2;

/**
 * Offered options and selected options are read through separate getters.
 */
public interface OptionsSource {

    w_2 getOptions();

    w_2 getSelectedOptions();

    void selectOption(OptionItem optionItem);

    Object awaitSelection(c_2 continuation);
}
