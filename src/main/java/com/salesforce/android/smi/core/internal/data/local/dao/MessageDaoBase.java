/*
 * Binds the generic UpsertBaseDao to MessageRecord without adding methods.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import messagemodel.MessageRecord;

public abstract class MessageDaoBase extends UpsertBaseDao<MessageRecord> {
}
