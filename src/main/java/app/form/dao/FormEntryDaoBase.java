/*
 * Abstract DAO base that extends the raw UpsertBaseDao type, adding no members.
 */
package app.form.dao;

import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao;

public abstract class FormEntryDaoBase extends UpsertBaseDao {
}
