package com.talrador.drive.android.app.data.local;

import com.talrador.drive.android.app.data.model.RouteDetail;
import com.talrador.drive.android.app.data.model.RouteLocation;
import com.talrador.drive.android.app.data.model.RouteSummary;

import java.util.ArrayList;

/**
 * Creates {@link RouteStore} instances.
 *
 * @see RouteStateFactory#createEmptyRouteStore()
 */
public final class RouteStateFactory {

    /**
     * Creates a new {@link RouteStore} with empty or default values.
     */
    public final RouteStore createEmptyRouteStore() {

        // Every call builds new model objects and two new empty lists, so separate stores share no
        // mutable state. The empty state is null references, zero counts and false flags; the
        // other integers are passed to the model constructors as given.
        return new RouteStore(
                new RouteDetail(),
                new RouteLocation(),
                new RouteSummary(),
                new ArrayList<>(),
                new ArrayList<>()
        );

    }

}
