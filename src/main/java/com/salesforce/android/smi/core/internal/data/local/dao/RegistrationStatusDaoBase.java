package com.salesforce.android.smi.core.internal.data.local.dao;

import com.salesforce.android.smi.core.internal.data.domain.DeviceRegistrationStatus;

import entity.NotificationToken;
import kotlin.coroutines.Continuation;

/**
 * The stored notification token's DAO. Each method delivers its result through the continuation,
 * as a suspend function would.
 */
public abstract class RegistrationStatusDaoBase extends UpsertBaseDao<NotificationToken> {

    public abstract Object save(DeviceRegistrationStatus status, Continuation<? super Integer> continuation);

    public abstract Object getAll(Continuation<? super NotificationToken> continuation);

    public abstract Object findByDeveloperName(String developerName, Continuation<? super Integer> continuation);
}
