/*
 * Abstract Room DAO base that ties UpsertBaseDao to FormErrorModel, with no added members.
 */
package app.form.dao;

import app.form.error.FormErrorModel;

import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao;

public abstract class FormErrorDaoBase extends UpsertBaseDao<FormErrorModel> {
}
