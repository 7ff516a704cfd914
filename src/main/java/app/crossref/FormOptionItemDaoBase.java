/*
 * Fixes UpsertBaseDao's entity type to FormOptionItem; FormOptionItemDao implements it.
 */
package app.crossref;

import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao;

import entity.FormOptionItem;

public abstract class FormOptionItemDaoBase extends UpsertBaseDao<FormOptionItem> {
}
