/*
 * A static provider that asks DatabaseModule for the Room database and rejects a null result
 * before the singleton graph receives it.
 */
package com.talrador.drive.android.app.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DatabaseModule_ProvideTalradorDatabaseFactory implements Factory<TalradorDatabase> {
    public static TalradorDatabase provideTalradorDatabase(DatabaseModule instance, Context context) {
        // A null database throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideTalradorDatabase(context));
    }
}
