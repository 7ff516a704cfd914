/*
 * Gives Dagger one RouteStore per component, so everything injected from that component shares the
 * same route state.
 */
package com.talrador.drive.android.app.data.local

import com.talrador.drive.android.app.data.model.RouteDetail
import com.talrador.drive.android.app.data.model.RouteLocation
import com.talrador.drive.android.app.data.model.RouteSummary
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RouteModule {

    @Provides
    @Singleton
    fun provideRoute(): RouteStore {
        // Starts the store from default-constructed RouteDetail, RouteLocation and RouteSummary
        // values plus two new empty lists.
        return RouteStore(RouteDetail(), RouteLocation(), RouteSummary(), ArrayList(), ArrayList())
    }

}
