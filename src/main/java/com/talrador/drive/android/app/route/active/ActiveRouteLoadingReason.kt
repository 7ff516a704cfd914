/*
 * Two-value enum tagging the reason an active route is loaded.
 */
package com.talrador.drive.android.app.route.active

enum class ActiveRouteLoadingReason {
    NORMAL,
    POST_COMPLETION,
}
