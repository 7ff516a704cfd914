/*
 * Builds map visuals for routes: it decodes encoded polylines into polylines coloured by route
 * type and selection, formats distances as feet or miles text, and assembles a signed static map
 * URL. staticMapUrl calls the private helpers in a fixed order (size, markers, path, client),
 * joins them with '&', signs the path and query, and appends the signature.
 */
package com.talrador.drive.android.app.utils

import android.content.Context
import android.util.Log
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.Waypoint
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

object MapUtils {
    enum class RouteType {
        AVAILABLE,
        ASSIGNED,
        OFFER_PENDING
    }

    fun firstPolylinePoint(encodedPolyline: String?): LatLng? {
        val points: List<LatLng> = PolyUtil.decode(encodedPolyline)
        return points.firstOrNull()
    }

    fun routePolylineOptions(
        context: Context,
        encodedPolyline: String?,
        type: RouteType,
        selected: Boolean
    ): PolylineOptions? {
        if (encodedPolyline == null || encodedPolyline.isEmpty()) {
            return null
        }

        val points: List<LatLng> = PolyUtil.decode(encodedPolyline)
        // Six colours, one per route type for the selected and unselected state.
        val colorRes = when (type) {
            RouteType.AVAILABLE -> if (selected) R.color.routeAvailableSelected else R.color.routeAvailableUnselected
            RouteType.ASSIGNED -> if (selected) R.color.routeAssignedSelected else R.color.routeAssignedUnselected
            RouteType.OFFER_PENDING -> if (selected) R.color.routeOfferPendingSelected else R.color.routeOfferPendingUnselected
        }

        return PolylineOptions()
            .addAll(points)
            .color(ContextCompat.getColor(context, colorRes))
            .width(context.getResources().getDimension(R.dimen.route_line_width))
    }

    fun distanceInFeet(
        location: BasicLocation? = null,
        location1: BasicLocation? = null,
        meters: Float? = null
    ): String {
        // meters wins when given; otherwise both locations are needed, and with neither the result
        // is an empty string.
        val distance = meters ?: if (location != null && location1 != null) location.distanceTo(
            location1
        ) else return ""
        // Going through toString hands BigDecimal the short decimal form instead of the exact
        // binary double; rounding is UP, so 10 m gives 32.8084 and prints 32.9 feet.
        return BigDecimal((distance * 3.28084).toString()).setScale(1, RoundingMode.UP).toString() + " feet"
    }

    fun distanceInMiles(
        location: BasicLocation? = null,
        location1: BasicLocation? = null,
        meters: Float? = null
    ): String {
        // convert to miles:
        val conversion = 1609.34
        val distance = meters ?: if (location != null && location1 != null) location.distanceTo(
            location1
        ) else return ""
        // Also rounds UP to one decimal: 2000 m / 1609.34 is about 1.243, printed as 1.3 miles.
        return BigDecimal(
            (distance.toDouble() / conversion).toString()
        ).setScale(1, RoundingMode.UP).toString() + " miles"
    }

    fun feetBetween(currentLocation: BasicLocation, destination: BasicLocation): Float {
        return 3.28084f * currentLocation.distanceTo(destination)
    }

    fun staticMapUrl(context: Context, locations: List<Waypoint>, path: String?): String? {
        val points: MutableList<LatLng?> = ArrayList<LatLng?>()
        for (location in locations) {
            points.add(LatLng(location.location.latitude, location.location.longitude))
        }
        // Only this path and query, read back from the URL, are signed; the host is prefixed
        // separately.
        val url = "/maps/api/staticmap?" +
                sizeParam(context, "2") +
                "&" + markersParam(points) +
                "&" + pathParam(context, path) +
                "&" + clientParam()
        val googleUrl: URL
        try {
            googleUrl = URL("https://maps.googleapis.com" + url)
            val signedUrl = "https://maps.googleapis.com" + url + signUrl(context, googleUrl)
            Log.d("MapUtils", signedUrl)
            return signedUrl
        } catch (e: MalformedURLException) {
            return "error: " + e.message
        } catch (e: NoSuchAlgorithmException) {
            return "error: " + e.message
        } catch (e: InvalidKeyException) {
            return "error: " + e.message
        }
    }

    private fun clientParam(): String {
        return "client=gme-YOUR_CLIENT_ID"
    }

    /**
     * Width is the screen width in dp minus the static_map_height_dp dimension, and height is half
     * that width; the DIP conversion and the division by density cancel except for rounding.
     * Example: 1080 px at density 2.75 is 392.7 dp; with a dimension of 100 the width is 293, half
     * is 146.5, which rounds to 147, giving size=293x147&scale=2.
     */
    private fun sizeParam(context: Context, scale: String): String {
        val displayMetrics = context.getResources().getDisplayMetrics()
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        val dpHeight = context.getResources().getDimension(R.dimen.static_map_height_dp)
        val widthString: String =
            Math.round(dpWidth - dpHeight).toString()
        val height: Int =
            Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (Math.round(widthString.toFloat() / 2).toFloat()), displayMetrics) / displayMetrics.density)
        return "size=" + widthString + "x" + height + "&scale=" + scale
    }

    private fun markersParam(points: MutableList<LatLng?>): String {
        // Only the first and last points get markers, each in its own markers group so each
        // carries its own icon; middle points are skipped, a single point gets only the start
        // marker, and an empty list leaves a group with no location. %7C is an encoded '|'.
        var string = "markers=scale:2%7C"
        for (i in points.indices) {
            val point = points.get(i)

            if (i == 0) {
                string += markerParam(point, "start") + "&"
            } else if (i == points.size - 1) {
                string += "markers=scale:2%7C" + markerParam(point, "end")
            }
        }

        return string
    }

    private fun markerParam(point: LatLng?, type: String?): String {
        val string: String?

        if ("start" == type) {
            string = "anchor:center%7Cicon:https://cdn.deliveryapp.example/android/pickup_icon.png%7C"
        } else if ("end" == type) {
            string = "anchor:center%7Cicon:https://cdn.deliveryapp.example/android/delivery_icon.png%7C"
        } else {
            string = "anchor:center%7Cicon:https://cdn.deliveryapp.example/android/stop_marker.png%7C"
        }

        // A null point throws; %2C is an encoded comma between latitude and longitude.
        return string + point!!.latitude + "%2C" + point.longitude
    }

    private fun pathParam(context: Context, path: String?): String {
        val colorResource = ContextCompat.getColor(context, R.color.gresskin_route_fill)
        // toHexString gives AARRGGBB, and the static map path colour takes 0xRRGGBBAA, so alpha
        // moves to the end: 0xFF3366CC becomes 0x3366ccff.
        var colorString = Integer.toHexString(colorResource)

        val alpha = colorString.substring(0, 2)
        val hex = colorString.substring(2, 8)

        colorString = "0x" + hex + alpha
        colorString = "color:" + colorString + "%7C"

        var enc: String
        try {
            // The enc: prefix marks the value as an encoded polyline; it is URL-encoded because
            // encoded polylines can contain characters reserved in URLs.
            enc = "enc:" + URLEncoder.encode(path, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            enc = ""
        }

        return "path=weight:3%7C" + colorString + enc
    }

    private fun signUrl(context: Context, url: URL): String {
        val keyString = context.getResources()
            .getString(R.string.google_maps_static_url_signing_secret)
        val urlSigner = UrlSigner(keyString)
        val urlPath = url.getPath()
        val urlQuery = url.getQuery()
        return urlSigner.sign(urlPath, urlQuery)
    }
}
