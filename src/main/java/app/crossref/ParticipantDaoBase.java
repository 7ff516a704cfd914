/*
 * Binds UpsertBaseDao to ConversationParticipant; ParticipantDao supplies the Room-backed
 * implementation methods.
 */
package app.crossref;

import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao;

import entity.ConversationParticipant;

public abstract class ParticipantDaoBase extends UpsertBaseDao<ConversationParticipant> {
}
