package com.salesforce.android.smi.core.internal.data.local.dao;

import entity.DatabaseParticipant;

/**
 * Declares nothing of its own beyond UpsertBaseDao for DatabaseParticipant rows.
 */
public abstract class ParticipantBaseDao extends UpsertBaseDao<DatabaseParticipant> {

}
