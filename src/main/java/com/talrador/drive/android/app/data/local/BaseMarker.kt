/*
 * Contract for map markers: setPixelSize returns a marker, so sizing can be chained before
 * getBitmap yields a Maps BitmapDescriptor.
 */
package com.talrador.drive.android.app.data.local

import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptor

interface BaseMarker {
    fun setPixelSize(context: Context?, dip: Float = 60F): BaseMarker

    fun getBitmap(): BitmapDescriptor
}
