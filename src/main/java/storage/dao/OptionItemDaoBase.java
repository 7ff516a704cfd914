/*
 * Empty abstract layer placing OptionItemDao under UpsertBaseDao; adds no members.
 */
package storage.dao;

import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao;

public abstract class OptionItemDaoBase extends UpsertBaseDao {
}
