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
                new RouteDetail(0, null, null, 7, null),
                new RouteLocation(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0, 0,
                        null,
                        false, false,
                        null, 4095,
                        null
                ),
                new RouteSummary(
                        0, 0,
                        null,
                        null,
                        false,
                        0, 63,
                        null
                ),
                new ArrayList<>(),
                new ArrayList<>()
        );

    }

}
