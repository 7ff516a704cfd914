/*
 * Empty abstract subclass of UpsertBaseDao that declares no members of its own.
 */
package storage.dao;

import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao;

public abstract class ExtraDaoBase extends UpsertBaseDao {
}
