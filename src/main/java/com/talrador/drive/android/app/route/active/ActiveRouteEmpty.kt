/*
 * The active-route screen has nothing to show: no stop with a route and no questionnaire.
 */
package com.talrador.drive.android.app.route.active

object ActiveRouteEmpty
