/*
 * Binds UpsertBaseDao to FormOptionItemSelection; FormOptionItemSelectionDao supplies the
 * Room-backed implementation.
 */
package app.crossref;

import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao;

import entity.FormOptionItemSelection;

public abstract class FormOptionItemSelectionDaoBase extends UpsertBaseDao<FormOptionItemSelection> {
}
