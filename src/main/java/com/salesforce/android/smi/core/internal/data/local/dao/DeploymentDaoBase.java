/*
 * Declares a coroutine-style getAll for deployment records on top of the generic UpsertBaseDao
 * base.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import deploymentmodel.DeploymentRecord;

import java.util.List;

import kotlin.coroutines.Continuation;

public abstract class DeploymentDaoBase extends UpsertBaseDao<DeploymentRecord> {

    public abstract Object getAll(Continuation<? super List<DeploymentRecord>> continuation);
}
