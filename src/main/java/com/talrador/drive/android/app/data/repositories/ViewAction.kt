/*
 * Either updates one route view with a gig state or removes a list of views.
 */
package com.talrador.drive.android.app.data.repositories

sealed class ViewAction {
    data class UpdateView(val view: RouteViewActionViews, val viewState: GigState) : ViewAction()
    data class RemoveViews(val viewList: List<RouteViewActionViews>) : ViewAction()
}
