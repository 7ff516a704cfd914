package gps

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.jalrador.sdk2.inquiry.shared.inquiry_session.GpsPrecisionAuthorization

/** A location of the phone and the precision the user allowed the app. */
internal class GpsData(
  val location: Location,
  val precisionAuthorization: GpsPrecisionAuthorization,
)

/** Reads the phone's last known location for the inquiry session, as far as the user allowed it. */
internal object GpsCollector {

  /** The newest last known location of the phone's providers; null without a location permission or a fix. */
  @SuppressLint("MissingPermission")
  suspend fun collect(context: Context): GpsData? {
    val precise = granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
    if (!precise && !granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) return null
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
    val location = locationManager.getProviders(true)
      .mapNotNull { locationManager.getLastKnownLocation(it) }
      .maxByOrNull { it.time } ?: return null
    return GpsData(location, if (precise) GpsPrecisionAuthorization.PRECISE else GpsPrecisionAuthorization.ROUGH)
  }

  private fun granted(context: Context, permission: String) =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

/** The precision the user allowed, as the session's request names it. */
internal fun GpsPrecisionAuthorization.gpsAccuracyMeters(): String = name.lowercase()
