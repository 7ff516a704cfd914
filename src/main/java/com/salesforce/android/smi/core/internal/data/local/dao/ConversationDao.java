package com.salesforce.android.smi.core.internal.data.local.dao;

import java.util.UUID;

import kotlin.coroutines.Continuation;

import prechat.PreChatField2;

/**
 * Pre-chat field DAO that adds a bulk delete keyed by conversation.
 */
public abstract class ConversationDao extends UpsertBaseDao<PreChatField2> {

    public abstract Object deleteByConversationId(UUID conversationId, Continuation<? super Integer> continuation);
}
