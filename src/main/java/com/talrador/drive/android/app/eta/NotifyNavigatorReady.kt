/*
 * Tells collectors of navigatorReadyFlow that the navigator is ready by emitting true.
 */
package com.talrador.drive.android.app.eta

suspend fun EstimatedTimeNavigationManager.notifyNavigatorReady() {
    navigatorReadyFlow.emit(true)
}
