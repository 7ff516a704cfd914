package com.salesforce.android.smi.core.internal.data.local.dao;

import com.salesforce.android.smi.core.internal.data.domain.DeviceRegistrationStatus;

import kotlin.coroutines.Continuation;

/**
 * Extends UpsertBaseDao raw, without an entity type. Each method delivers its result through the
 * continuation, as a suspend function would.
 */
public abstract class RegistrationStatusDaoBase extends UpsertBaseDao {

    public abstract Object save(DeviceRegistrationStatus status, Continuation<Long> continuation);

    public abstract Object getAll(Continuation<DeviceRegistrationStatus> continuation);

    public abstract Object findByDeveloperName(String developerName, Continuation<DeviceRegistrationStatus> continuation);
}
