/*
 * Base for map markers that render an Android View into a square bitmap pin. Callers set the size
 * in dp with setPixelSize, attach a view through setView, then read getBitmap or bitmap. Reading
 * either one measures the view at exactly that square size, lays it out and draws it onto an ARGB
 * bitmap. markerOptions is centred on the location given at construction, at zIndex 0.
 */
package com.talrador.drive.android.app.data.local

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

abstract class TalradorMarker(
    var location: LatLng,
    var value: Int
) : BaseMarker {
    /**
     * Built once from the starting location, so assigning location later does not move these
     * options.
     */
    var markerOptions: MarkerOptions = MarkerOptions()
        .anchor(.5f, .5f)
        .position(location)
        .zIndex(0f)
    var markerView: View? = null
    var pixelDimension = 0f
    var isRead = false

    override fun setPixelSize(context: Context?, dimension: Float): TalradorMarker {
        // Converts dp to pixels. A null context falls back to a fresh DisplayMetrics instead of
        // failing.
        pixelDimension = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dimension,
            context?.resources?.displayMetrics ?: DisplayMetrics()
        )
        return this
    }

    override fun getBitmap(): BitmapDescriptor {
        markerView?.measure(
            View.MeasureSpec.makeMeasureSpec(pixelDimension.toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(pixelDimension.toInt(), View.MeasureSpec.EXACTLY)
        )
        // Uses the measured height for both sides. A missing view or a zero height gives 1,
        // because createBitmap rejects zero sizes. For example, pixelDimension 24.6 becomes 24
        // exact, which gives a 24x24 bitmap.
        val dimension = markerView?.measuredHeight?.let { if (it > 0) it else 1 } ?: 1
        val returnedBitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
        markerView?.layout(0, 0, dimension, dimension)
        val canvas = Canvas(returnedBitmap)
        markerView?.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(returnedBitmap)
    }

    /** The pin drawn from its marker view, as the screens read it. */
    val bitmap: BitmapDescriptor
        /**
         * The getter is renamed because the property's JVM getter getBitmap would clash with the
         * getBitmap function above.
         */
        @JvmName("bitmapValue") get() = getBitmap()

    abstract fun setView(view: View?): TalradorMarker

    companion object {
        const val UNSELECTED_AVAILABLE_HEIGHT = 8f
        const val SELECTED_AVAILABLE_HEIGHT = 4f
        const val SELECTED_START_HEIGHT = 8.1f
        const val SELECTED_ASSIGNED_HEIGHT = 7f
        const val ASSIGNED_FUTURE = 7.5f
        const val ASSIGNED_COMPLETED = 5f
        const val ASSIGNED_UNAVAILABLE_HEIGHT = 6f
    }

    enum class MarkerType {
        AVAILABLE_START, PENDING_START, AVAILABLE_END, PENDING_END, AVAILABLE_SECONDARY, PENDING_SECONDARY, ACTIVE
    }

    var drawableId = 0
}
