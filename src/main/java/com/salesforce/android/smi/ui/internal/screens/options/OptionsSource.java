/*
 * Declares two streams, one of the conversation result and one of chat feed paging state, along
 * with a call that sends a chosen option item as a reply and a one-shot conversation fetch.
 */
package com.salesforce.android.smi.ui.internal.screens.options;

import com.salesforce.android.smi.common.api.Result;
import com.salesforce.android.smi.network.data.domain.conversation.Conversation;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem;
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The conversation and the paged chat feed are read through separate getters.
 */
public interface OptionsSource {

    Flow<Result<Conversation>> getConversation();

    Flow<ChatFeedPagingState> getChatFeedState();

    /**
     * Returns neither a result nor a Job, so callers cannot await the send.
     */
    void sendReply(OptionItem optionItem);

    /**
     * This is a Kotlin suspend function seen from Java: it takes a continuation and returns either
     * the Result or a suspension marker.
     */
    Object retrieveConversation(Continuation<? super Result<Conversation>> continuation);
}
