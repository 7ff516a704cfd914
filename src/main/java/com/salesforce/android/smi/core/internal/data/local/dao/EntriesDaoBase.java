/*
 * Binds the generic UpsertBaseDao to EntryRecord without adding methods.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import entrymodel.EntryRecord;

public abstract class EntriesDaoBase extends UpsertBaseDao<EntryRecord> {
}
