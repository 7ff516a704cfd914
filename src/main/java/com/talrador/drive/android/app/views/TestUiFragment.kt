/*
 * Shows an offer card filled with hard-coded sample data. Two JSON literals are decoded into a
 * Consolidation and a GigDetail list, and a tack-on notification is built from constant strings.
 * In onStart, all of this is passed to the card view. The accept callback opens a feedback bottom
 * sheet unless the offer was skipped. Hilt fills the two injected fields, and onDestroy releases
 * the inherited disposables.
 */
package com.talrador.drive.android.app.views

import android.util.Log
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.GigDetail
import app.binding.PotoCardItemBinding
import com.talrador.drive.android.app.service.FcmListenerService
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.views.feedback.PotoFeedbackBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.serialization.builtins.ListSerializer

/**
 * THIS FRAGMENT IS ONLY USED FOR TESTING THE UI AGAINST LOCAL DATA
 */
@AndroidEntryPoint
class TestUiFragment : HiltInjectedTestUiFragment<PotoCardItemBinding>(PotoCardItemBinding::inflate) {

  /**
   * Returns the floating app theme as this fragment's theme resource id.
   */
  override fun getTheme(): Int = R.style.AppFloatingTheme

  /**
   * Hilt fills this by member injection when the fragment attaches, so it must not be read before
   * onAttach.
   */
  @Inject
  lateinit var localDataSource: DriverPreferences

  /**
   * Injected the same way as localDataSource. Because it is lateinit, reading it before injection
   * throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var roomRepository: TalradorRoomRepository

  companion object {}

  override fun onDestroy() {
    super.onDestroy()
    // Releases the inherited disposables after the base class has run its own onDestroy.
    disposables.dispose()
  }

  /**
   * Decodes the embedded sample with the shared JsonConfig.json and returns the first element.
   * decodeFromString throws SerializationException if the text does not fit the serializer, and
   * first() throws NoSuchElementException on an empty array.
   */
  private fun parseConsolidation(): Consolidation {
    // This is a raw string, so the doubled backslash in the route value reaches the JSON parser as
    // an escape and decodes to one backslash. The sample holds one consolidation with a pickup
    // stop and a delivery stop for a single gig.
    val potoCardString = """[{"consolidations":[{"id":1471652,"title":"Pickup only Test","state":"assigned","estimated_distance":0.2,"estimated_drive_time":2,"total_payout":6.5,"bearing":99,"route":"ulqwF|r~iTO??I?a@Je@B}@?eAl@?`@A?{@?eB@s@BQHK\\C@y@m@?","size":"small","offer":{"id":764358,"state":"accepted","created_at":"2024-08-30T15:57:34Z","consolidation_id":1471652,"source":"mobile"},"stops":[{"index":1,"gig_ids":[1881561],"category":"pickup","last_event":null,"signature_required":false,"estimated_stop_time":20,"location":{"latitude":40.72666578545773,"longitude":-111.90082109303664,"city":"Cottonwood Heights","state":"UT","zip":"84115","friendly_name":null},"support_ids":["mXOmI4kk"],"automated_return_gig":false,"automated_pickup_gig":false,"eta":null},{"index":2,"gig_ids":[1881561],"category":"delivery","last_event":null,"signature_required":false,"estimated_stop_time":10,"location":{"latitude":40.72637275840056,"longitude":-111.89795219225564,"city":"Salt Lake City","state":"UT","zip":"84115","friendly_name":null},"support_ids":["mXOmI4kk"],"automated_return_gig":false,"automated_pickup_gig":false,"eta":null}],"senders":[{"id":279076,"name":"Jamie R.","avatar_url":"https://avatars.example/profile/avatar/279076/78cf2239-4ab2-4d80-b4a1-1440de270749.jpg","verified_avatar_url":null}],"pickup_time":null,"start_time":"2024-08-30T16:12:34Z","delivery_deadline":"2024-08-31T03:00:00Z","support_id":"mXOmI4kk","expenses_enabled":true,"payout_breakdown":{"base_payout":6.5,"seattle_adjustment_pay":0.0,"guaranteed_tip":0.0,"cancellation_fee":0.0,"net_tip":0.0,"payout_adjustment":0.0},"detailed_payout_breakdown":{"base_payout":6.5,"dca_sum":0.0,"guaranteed_tip":0.0,"cancellation_fee":0.0,"net_tip":0.0,"sender_tips":0.0},"tipping_enabled":false,"bulk_delivery_enabled":false,"gigs":[{"id":1881561,"title":"Pickup only Test","description":"scan only test","items":[{"id":2682568,"length":8.0,"width":14.0,"height":10.0,"weight":15.0,"quantity":2,"picked_up_quantity":null},{"id":2682569,"length":8.0,"width":14.0,"height":10.0,"weight":15.0,"quantity":1,"picked_up_quantity":null}],"images":[],"support_id":"mXOmI4kk","size":"small","sender":{"name":"Jamie R.","avatar_url":"https://avatars.example/profile/avatar/279076/78cf2239-4ab2-4d80-b4a1-1440de270749.jpg","verified_avatar_url":null,"average_rating":5.0,"rating_count":18,"bio":null},"delivery_certifications":["construction_site_ppe","talrador_xd"],"payout_breakdown":{"net_tip":0.0,"toll_adjustment":0.0,"expense_adjustment":0.0,"incidentals":0.0,"instant_pay_fee":0.0},"pending_expenses":{"expenses":0.0},"delivery_options":[{"name":"bypass_signature_confirmation","value":"true","type":"boolean"},{"name":"over_18_required","value":"false","type":"boolean"},{"name":"tracking_number_required_at_handoff","value":"false","type":"boolean"}]}],"delivery_completed_at":null,"canceled_at":null,"statement_url":null,"is_seattle":false}]}]"""
    val consolidations =
      JsonConfig.json.decodeFromString(ListSerializer(Consolidation.serializer()), potoCardString)
    return consolidations.first()
  }

  /**
   * Returns the whole decoded list, which is one GigDetail here, rather than only its first entry.
   */
  private fun parseGigDetails(): List<GigDetail> {
    val gigDetailsString = """[{"gigs":[{"id":1881695,"support_id":"idRnI5Ud","consolidation_id":1471750,"title":"Pickup only Test","description":"scan only test","category":"shipment","status":"scheduled","size":"small","pickup_time":"2024-08-30T16:59:41Z","delivery_deadline":"2024-08-31T03:00:00Z","total_distance":0.1963952765692977,"route":"ulqwF|r~iTO??I?a@Je@B}@?eAl@?`@A?{@?eB@s@BQHK\\C@y@m@?","alternate_id_1":"leeeetl3drag0n","checklist_required":false,"delivery_confirmation_required":true,"pickup_photo_required":true,"delivery_photo_required":false,"required_pickup_scans":["Gigs"],"required_delivery_scans":["Gigs"],"optional_scans":[],"recipient_signature":null,"recipient_id_scan_required":false,"recipient_age_verification_required":false,"pricing":{"amount_paid_to_talrador":6.5,"booking_fee":2.71,"insurance_fee":0.0,"total_price":9.21,"line_items":[]},"updated_at":"2024-08-30T16:56:42Z","created_at":"2024-08-30T16:56:38Z","shipment_type":"test gig do not bid no payment","delivery_certifications":[],"delivery_certification_details":[],"reference_id":"Gigs","sender":{"id":183880,"master_account_id":null,"preferred_name":"Sample Market","average_rating":4.77,"rating_count":13,"avatar_url":"https://cdn.example/avatars/default_avatar.png","verified_avatar_url":null,"expenses_enabled":true},"pickup_location":{"latitude":40.72666578545773,"longitude":-111.90082109303664,"city":"Cottonwood Heights","state":"UT","zip":"84115","metadata":{"coordinates_source":"sender_provided"},"enforce_geofence":false},"delivery_location":{"latitude":40.72637275840056,"longitude":-111.89795219225564,"city":"Salt Lake City","state":"UT","zip":"84115","metadata":{"coordinates_source":"sender_provided"},"enforce_geofence":false},"images":[],"metadata":{"external_route_id":"1234498","external_route_sequence_number":123518},"delivery_options":[{"name":"bypass_signature_confirmation","value":"true","type":"boolean"},{"name":"over_18_required","value":"false","type":"boolean"},{"name":"tracking_number_required_at_handoff","value":"false","type":"boolean"}],"automated_return_gig":false,"automated_pickup_gig":false,"creation_context":null,"creation_source_application":null,"items":[{"id":2682747,"length":8.0,"width":14.0,"height":10.0,"weight":15.0,"quantity":2,"picked_up_quantity":null},{"id":2682748,"length":8.0,"width":14.0,"height":10.0,"weight":15.0,"quantity":1,"picked_up_quantity":null}],"driver_actions":[],"sender_settings":{"allow_partial_barcode_match":null,"secure_handoff":null,"return_sender_ups":false,"premier_support":false,"custom_pickup_wait_time_minutes":null,"custom_delivery_wait_time_minutes":null,"skip_id_verification":false}}]}]"""
    // Uses the same JsonConfig.json instance as parseConsolidation, so both samples follow the
    // same parsing rules; a mismatch throws out of onStart.
    val potoDataList: List<GigDetail> = JsonConfig.json.decodeFromString(ListSerializer(
      GigDetail.serializer()), gigDetailsString)
    return potoDataList
  }

  /**
   * Runs each time the fragment starts, so the samples are parsed again and the card is bound
   * again on every start.
   */
  override fun onStart() {
    super.onStart()
    // These values are passed positionally to the constructor below, so swapping two of them
    // changes which field each one fills.
    val tackOnNotificationBenefits = "10.51"
    val tackOnNotificationQuestion = "5"
    val tackOnNotificationQuestionResponse = "3.2"
    // Declared nullable but set to empty strings, so the notification receives non-null values for
    // these two fields.
    val tackOnNotificationDegreeValue: String? = ""
    val tackOnNotificationLinkName: String? = ""
    val tackOnNotificationConsolidationId: Int = 1471750
    val notificationTimeout: Int = 40

    val payoutMessageData = FcmListenerService.TackOnNotification(
      tackOnNotificationBenefits,
      tackOnNotificationQuestion,
      tackOnNotificationQuestionResponse,
      tackOnNotificationDegreeValue,
      tackOnNotificationLinkName,
      tackOnNotificationConsolidationId,
      notificationTimeout
    )

    var consolidation = parseConsolidation()
    // Overrides the size decoded from the sample, which is small, so the card is shown as MEDIUM.
    // This needs size to be mutable on Consolidation.
    consolidation.size = Consolidation.GigSize.MEDIUM
    var gigDetailList: List<GigDetail> = parseGigDetails()
    // Fixed labels passed as itemDescriptors; they are not taken from the decoded items.
    var itemTags: List<String> = listOf("Irregular Shape" , "Heavy", "Bulky")

    // Copied into a local so the null check smart-casts. If the content binding is null, nothing
    // is shown; because cardView is also nullable, a missing card view skips the call silently.
    val bindContent = contentBinding
    if (bindContent != null) {
      // Named arguments keep this call independent of parameter order.
      bindContent.cardView?.showConsolidation(
        consolidation = consolidation,
        gigDetail = gigDetailList,
        tackOnEstimatedDimensions = null,
        tackOnNotification = payoutMessageData ,
        timeInSeconds = 60,
        stops = 1,
        itemDescriptors = itemTags,
        onAccept = { isSkipped ->
          Log.d("poto_test", "finish $isSkipped")
          if(!isSkipped){
            // Reached only when the card reports that the offer was not skipped; a skip only logs.
            val bottomSheet = PotoFeedbackBottomSheetFragment()
            // Uses the activity's fragment manager, so the activity owns the sheet, not this
            // fragment. requireActivity throws IllegalStateException if the callback fires after
            // the fragment is detached.
            bottomSheet.show(requireActivity().supportFragmentManager, "PotoFeedbackBottomSheetFragment")
          }
        },
        onFinish = {
        }
      )
    }
  }
}
