/*
 * Dagger provider helper that builds a SalesForceRepository from the application context and
 * driver preferences.
 */
package app.di;

import android.content.Context;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.messaging.data.SalesForceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SalesForceRepositoryFactory implements Factory {
    public static SalesForceRepository provideSalesForceRepository(AppModule instance,
            Context applicationContext, DriverPreferences preferences) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideSalesForceRepository(applicationContext, preferences));
    }
}
