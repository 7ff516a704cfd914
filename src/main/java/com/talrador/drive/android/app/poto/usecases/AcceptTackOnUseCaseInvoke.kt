/*
 * Sends the driver's accept or reject answer for a tack-on offer and turns the outcome into a
 * TackOnResult. Any exception from submitDriverResponse is mapped to a PotoErrorState and returned
 * as a TackOnFailure, along with a message and the original notification.
 */
package com.talrador.drive.android.app.poto.usecases

import com.google.android.gms.maps.model.LatLng
import com.talrador.drive.android.app.poto.PotoErrorState
import com.talrador.drive.android.data.model.Consolidation
import com.talrador.drive.android.data.remote.request.poto.PotoDriverOfferRequestBody
import java.net.SocketTimeoutException
import retrofit2.HttpException
import unnamed.FitCheckLevelHelper
import unnamed.TackOnDone
import unnamed.TackOnFailure
import unnamed.TackOnNotification
import unnamed.TackOnResult
import unnamed.TackOnSuccess

suspend fun AcceptTackOnUseCase.invoke(consolidation: Consolidation, accepted: Boolean, tackOnNotification: TackOnNotification, latLng: LatLng): TackOnResult {
    val attachments = FitCheckLevelHelper.getUsualOffer(this.activeRouteRepository, consolidation)
    // A null notification level is sent as an empty string, and the coordinates are sent as
    // decimal strings.
    val submitBody = PotoDriverOfferRequestBody(if (accepted) "accepted" else "rejected", tackOnNotification.level ?: "", latLng.latitude.toString(), latLng.longitude.toString(), attachments)
    val e = this.potoRepository.submitDriverResponse(submitBody).exceptionOrNull()
    if (e == null) {
        return if (accepted) TackOnSuccess(TackOnDone) else TackOnSuccess(TackOnDone)
    }
    // The server reports the failure reason in the HTTP error message
    val error = if (e is HttpException) {
        // Matching is exact and case-sensitive, so other wording such as "Timed out" becomes
        // UNKNOWN. A non-HTTP SocketTimeoutException still maps to TIMED_OUT.
        when ("${e.message()}") {
            "Route_id is wrong" -> PotoErrorState.ROUTE_ID_WRONG
            "timed out" -> PotoErrorState.TIMED_OUT
            "already got answer" -> PotoErrorState.ALREADY_GOT_ANSWER
            else -> PotoErrorState.UNKNOWN
        }
    } else if (e is SocketTimeoutException) PotoErrorState.TIMED_OUT else PotoErrorState.UNKNOWN
    // HTTP errors use the status message; other errors use Throwable.message, or an empty string
    // when it is null.
    val message = if (e is HttpException) "${e.message()}" else e.message ?: ""
    return TackOnFailure(error, message, tackOnNotification)
}
