package com.salesforce.android.smi.core.internal.data.local.dao;

import entity.Participant2;

/**
 * Declares nothing of its own beyond UpsertBaseDao for Participant2 rows.
 */
public abstract class MessageDao2 extends UpsertBaseDao<Participant2> {

}
