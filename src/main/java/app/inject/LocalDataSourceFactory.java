/*
 * Dagger provider that supplies the MapPosition store built by the ServiceGraph module, and
 * rejects a null result.
 */
package app.inject;

import com.talrador.drive.android.app.data.local.MapPosition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocalDataSourceFactory implements Factory<MapPosition> {
    public static MapPosition provide(ServiceGraph instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMapPosition());
    }
}
