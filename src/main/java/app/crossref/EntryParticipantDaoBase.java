/*
 * Binds UpsertBaseDao to ConversationEntryParticipant; EntryParticipantDao supplies the
 * Room-backed methods.
 */
package app.crossref;

import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao;

import entity.ConversationEntryParticipant;

public abstract class EntryParticipantDaoBase extends UpsertBaseDao<ConversationEntryParticipant> {
}
