/*
 * Abstract Room DAO base that ties UpsertBaseDao to InputValueModel, with no added members.
 */
package app.form.dao;

import app.form.model.InputValueModel;

import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao;

public abstract class InputValueDaoBase extends UpsertBaseDao<InputValueModel> {
}
