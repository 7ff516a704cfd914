/*
 * Fixes UpsertBaseDao's entity type to EntriesParticipant; EntriesParticipantDao implements it.
 */
package app.crossref;

import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao;

import entity.EntriesParticipant;

public abstract class EntriesParticipantDaoBase extends UpsertBaseDao<EntriesParticipant> {
}
