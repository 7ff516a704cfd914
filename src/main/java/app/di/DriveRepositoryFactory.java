/*
 * Dagger provider helper that takes no dependencies and returns the LabelSetGenerator from
 * AppModule.provideDeviceRepository, throwing NullPointerException if it is null.
 */
package app.di;

import com.talrador.drive.android.app.data.repositories.LabelSetGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DriveRepositoryFactory implements Factory {
    public static LabelSetGenerator provideDriveRepository(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository());
    }
}
