/*
 * Declares suspending and Flow-returning operations to create, read, save, update the last
 * activity timestamp of, and delete conversations, plus static bridges in DefaultImpls that fill
 * in omitted arguments. Each bridge reads an int mask in which bits 2, 4 and 8 stand for the
 * second, third and fourth parameters after the client. A set bit replaces that argument with its
 * default before the bridge delegates to the matching interface method. A non-null superCallMarker
 * skips all of this and throws UnsupportedOperationException.
 */
package com.salesforce.android.smi.network.internal.api.rest;

import com.salesforce.android.smi.network.data.domain.conversation.Conversation;
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry;
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public interface ConversationRestClient {
    /**
     * Save a conversation.
     *
     * @param conversation {@link Conversation}
     */
    Object create(Conversation conversation, kotlin.coroutines.Continuation continuation);

    /**
     * Read conversation list.
     */
    Object readList(int limit, UUID startingFrom, Long offset, boolean reverseOrder, kotlin.coroutines.Continuation continuation);

    /**
     * Read conversation list as a flow.
     */
    Flow readListAsFlow(int limit, UUID startingFrom, Long offset, boolean reverseOrder);

    /**
     * Save a conversation.
     *
     * @param conversationId {@link UUID}
     */
    Object save(UUID conversationId, List conversationEntries, List participants, TermsAndConditions coreTermsAndConditions, kotlin.coroutines.Continuation continuation);

    /**
     * Update the last activity timestamp for a conversation.
     *
     * @param conversationId {@link UUID}
     * @param status status entry {@link CoreConversationEntry}
     */
    Object updateLastActivityTimestamp(UUID conversationId, CoreConversationEntry status, Function1 exceptionOverride, kotlin.coroutines.Continuation continuation);

    /**
     * Delete a conversation.
     *
     * @param conversationId {@link UUID}
     */
    Object delete(UUID conversationId, kotlin.coroutines.Continuation continuation);

    // Default-argument bridges for the methods above.
    public abstract class DefaultImpls {
            /**
             * Fills defaults for readList: with mask 14 (2|4|8) the call becomes readList(limit,
             * null, null, false, continuation); no bit is checked for limit, so it is always
             * passed through as given.
             */
            public static Object readList$default(ConversationRestClient conversationRestClient, int limit, UUID startingFrom, Long offset, boolean reverseOrder, kotlin.coroutines.Continuation continuation, int defaultMask, Object superCallMarker) {
                // Only a null marker reaches the defaulting and delegation; any other value falls
                // through to the throw below.
                if (superCallMarker == null) {
                    if ((defaultMask & 2) != 0) {
                        startingFrom = null;
                    }
                    if ((defaultMask & 4) != 0) {
                        offset = null;
                    }
                    if ((defaultMask & 8) != 0) {
                        reverseOrder = false;
                    }
                    // Returns whatever readList returns, with the Continuation passed through
                    // unchanged.
                    return conversationRestClient.readList(limit, startingFrom, offset, reverseOrder, continuation);
                }
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: readList");
            }

            /**
             * Uses the same mask handling as readList$default but takes no Continuation and
             * returns the Flow directly; for example, mask 4 alone nulls only offset and keeps
             * startingFrom and reverseOrder.
             */
            public static Flow readListAsFlow$default(ConversationRestClient conversationRestClient, int limit, UUID startingFrom, Long offset, boolean reverseOrder, int defaultMask, Object superCallMarker) {
                if (superCallMarker == null) {
                    if ((defaultMask & 2) != 0) {
                        startingFrom = null;
                    }
                    if ((defaultMask & 4) != 0) {
                        offset = null;
                    }
                    if ((defaultMask & 8) != 0) {
                        reverseOrder = false;
                    }
                    return conversationRestClient.readListAsFlow(limit, startingFrom, offset, reverseOrder);
                }
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: readListAsFlow");
            }

            /**
             * Bits 2, 4 and 8 cover conversationEntries, participants and termsAndConditions;
             * conversationId is never defaulted. Example: mask 6 gives save(id, emptyList(), null,
             * terms, continuation).
             */
            public static Object save$default(ConversationRestClient conversationRestClient, UUID conversationId, List conversationEntries, List participants, TermsAndConditions termsAndConditions, kotlin.coroutines.Continuation continuation, int defaultMask, Object superCallMarker) {
                if (superCallMarker == null) {
                    if ((defaultMask & 2) != 0) {
                        // Unlike the other defaults here, omitted entries become the result of
                        // CollectionsKt.emptyList() rather than null.
                        conversationEntries = CollectionsKt.emptyList();
                    }
                    // Participants default to null, so save can receive a null participant list
                    // through this bridge.
                    if ((defaultMask & 4) != 0) {
                        participants = null;
                    }
                    if ((defaultMask & 8) != 0) {
                        termsAndConditions = null;
                    }
                    return conversationRestClient.save(conversationId, conversationEntries, participants, termsAndConditions, continuation);
                }
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: save");
            }

            /**
             * Only bit 4, for exceptionOverride, is checked; conversationId and status always pass
             * through, so mask 4 calls updateLastActivityTimestamp(id, status, null,
             * continuation).
             */
            public static Object updateLastActivityTimestamp$default(ConversationRestClient conversationRestClient, UUID conversationId, CoreConversationEntry status, Function1 exceptionOverride, kotlin.coroutines.Continuation continuation, int defaultMask, Object superCallMarker) {
                if (superCallMarker == null) {
                    if ((defaultMask & 4) != 0) {
                        exceptionOverride = null;
                    }
                    return conversationRestClient.updateLastActivityTimestamp(conversationId, status, exceptionOverride, continuation);
                }
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateLastActivityTimestamp");
            }
    }
    
}
