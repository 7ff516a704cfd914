/*
 * Abstract Room DAO base that ties UpsertBaseDao to FormInputModel.DateInputModel, adding nothing.
 */
package app.form.dao;

import app.form.model.FormInputModel;

import com.salesforce.android.smi.core.internal.data.local.dao.UpsertBaseDao;

public abstract class DatePickerInputDaoBase extends UpsertBaseDao<FormInputModel.DateInputModel> {
}
