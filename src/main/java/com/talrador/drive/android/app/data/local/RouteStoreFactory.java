package com.talrador.drive.android.app.data.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RouteStoreFactory implements Factory {

    /**
     * Creates a new {@link RouteStore} with default values.
     *
     * @see RouteStateFactory
     */
    public static RouteStore provideRouteStore(RouteStateFactory routeStateFactory) {
        // Each call builds a fresh store; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(routeStateFactory.createEmptyRouteStore());
    }
}
