/*
 * Abstract data access type that adds nothing to the raw UpsertBaseDao it extends.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

public abstract class AttachmentDao extends UpsertBaseDao {

}
