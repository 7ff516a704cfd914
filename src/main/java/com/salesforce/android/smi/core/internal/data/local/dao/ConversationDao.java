/*
 * Abstract upsert data access over DatabasePreChatField rows, adding one delete keyed by
 * conversation UUID.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import java.util.UUID;

import kotlin.coroutines.Continuation;

import prechat.DatabasePreChatField;

public abstract class ConversationDao extends UpsertBaseDao<DatabasePreChatField> {

    /**
     * Suspending call; the number of deleted rows arrives through the continuation.
     */
    public abstract Object deleteByConversationId(UUID conversationId, Continuation<? super Integer> continuation);
}
