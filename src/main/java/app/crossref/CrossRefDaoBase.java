/*
 * Empty abstract UpsertBaseDao subclass, extended without any type argument.
 */
package app.crossref;

import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao;

public abstract class CrossRefDaoBase extends UpsertBaseDao {
}
