/*
 * The route card's image cache: its refresh key changes whenever cached images must be loaded
 * again, and screens that show them collect it (ActiveRouteViewModel.imageRefreshKey).
 */
package com.talrador.drive.android.app.data.repositories

import kotlinx.coroutines.flow.MutableStateFlow

class ImageCache {

    val refreshKey = MutableStateFlow(0)
}
