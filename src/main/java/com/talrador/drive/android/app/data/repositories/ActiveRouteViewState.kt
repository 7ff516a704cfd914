/*
 * Describes changes to route action views: add one view with its ViewState, remove a list of
 * views, or update one view's ViewState.
 */
package com.talrador.drive.android.app.data.repositories

sealed class ActiveRouteViewState {
    data class AddView(val view: RouteViewActionViews, val viewState: ViewState) :
        ActiveRouteViewState()

    data class RemoveViews(val viewList: List<RouteViewActionViews>) :
        ActiveRouteViewState()

    data class UpdateView(val view: RouteViewActionViews, val viewState: ViewState) :
        ActiveRouteViewState()
}
