package threats

import com.jalrador.sdk2.inquiry.internal.network.UpdateInquirySessionRequest
import kotlinx.coroutines.flow.StateFlow

/**
 * Stand-in for the threat events of a runtime-protection layer fused into the app after its build
 * (not served; no such layer is fused into this build). Without that layer the app has no threat
 * events: [events] is null, as in an app built without it, and the inquiry session is updated
 * without them.
 */
internal object ThreatEventsSource {
  fun events(): StateFlow<List<UpdateInquirySessionRequest.AppdomeThreatEvent>>? = null
}
