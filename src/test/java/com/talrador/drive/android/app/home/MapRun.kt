package com.talrador.drive.android.app.home

import android.net.Uri
import com.google.gson.JsonObject
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.stubs.maps.MapRendererStandIn

/**
 * The signed-in start (HomeRun.start) with the map renderer stand-in installed by the caller; the driver
 * opens the menu once (the app loads the profile there, which the map's search reads), sees it and closes it.
 * Gives the map screen's map.
 */
fun HomeRun.startWithMap(link: Uri? = null, before: (Int) -> Unit = {}): MapRendererStandIn.MapState {
    start(link = link, before = before)
    val menu = openMenu()
    await("the menu's profile") { "Ada" in texts(menu.view?.findViewById(R.id.profile_summary)) }
    menu.dismiss()
    await("the map screen's map") { MapRendererStandIn.maps().isNotEmpty() }
    return MapRendererStandIn.maps().first()
}

/** A stop's place as the backend stand-in's published routes take it (fields of the app's BasicLocation), in California. */
fun place(lat: Double, lng: Double, city: String) = JsonObject().apply {
    addProperty("latitude", lat); addProperty("longitude", lng)
    addProperty("city", city); addProperty("state", "CA"); addProperty("zip", "94103")
}
