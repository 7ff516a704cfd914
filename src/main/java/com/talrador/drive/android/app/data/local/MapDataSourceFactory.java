/*
 * Supplies a NotificationPreferenceStore to dependency injection, built by
 * NotificationPreferenceStoreFactory.createPreferenceStore from the TalradorApi web service; a
 * null result throws a NullPointerException.
 */
package com.talrador.drive.android.app.data.local;

import api.TalradorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MapDataSourceFactory implements Factory {

    public static NotificationPreferenceStore provideMapDataSource(
            NotificationPreferenceStoreFactory notificationPreferenceStoreFactory,
            TalradorApi webService) {
        return Preconditions.checkNotNullFromProvides(
                notificationPreferenceStoreFactory.createPreferenceStore(webService));
    }
}
