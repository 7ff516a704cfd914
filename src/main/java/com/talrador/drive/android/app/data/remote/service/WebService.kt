/*
 * Declares the app's HTTP API as a Retrofit interface. Retrofit builds the implementation at
 * runtime, turning each annotated method into a request. The request path comes from a constant in
 * API, with @Path values put into its {placeholders} and @Query values appended. Results come back
 * in three styles: an RxJava Observable for a parsed body, a Completable when only success or
 * failure matters, and Kotlin suspend functions that return the body directly. Some paths serve
 * more than one method, told apart by body, query or return style, and many endpoints pin a
 * response format through an Accept header carrying a version parameter.
 */
package com.talrador.drive.android.app.data.remote.service

import com.talrador.drive.android.app.data.model.ActiveStop
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.Device
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.ExpensesBody
import com.talrador.drive.android.app.data.model.IDVDataWrapper
import com.talrador.drive.android.app.data.model.NotificationPreference
import com.talrador.drive.android.app.data.model.NotificationPreferenceResponse
import com.talrador.drive.android.app.data.model.Offer
import com.talrador.drive.android.app.data.model.TalradorRequestBody
import com.talrador.drive.android.app.data.model.Stack
import com.talrador.drive.android.app.data.remote.model.AccessTokenBody
import com.talrador.drive.android.app.data.remote.model.AccessTokenResponse
import com.talrador.drive.android.app.data.remote.model.AccountSettingBody
import com.talrador.drive.android.app.data.remote.model.AccountSettingsResponse
import com.talrador.drive.android.app.data.remote.model.AgentPhoneNumberResponse
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsBody
import com.talrador.drive.android.app.data.remote.model.BulkGigEventsResponse
import com.talrador.drive.android.app.data.remote.model.CancelCollectionBody
import com.talrador.drive.android.app.data.remote.model.CancelGigBody
import com.talrador.drive.android.app.data.remote.model.CancelOfferBody
import com.talrador.drive.android.app.data.remote.model.CheckInDeviceBody
import com.talrador.drive.android.app.data.remote.model.CheckInDeviceResponse
import com.talrador.drive.android.app.data.remote.model.ConsolidationSearchResponse
import com.talrador.drive.android.app.data.remote.model.ConsolidationsResponse
import com.talrador.drive.android.app.data.remote.model.CreateReturnGigBody
import com.talrador.drive.android.app.data.remote.model.DeliveryCertificationResponse
import com.talrador.drive.android.app.data.remote.model.DrivingSummaryResponse
import com.talrador.drive.android.app.data.remote.model.FailedIdScanBody
import com.talrador.drive.android.app.data.remote.model.FeedbackBody
import com.talrador.drive.android.app.data.remote.model.FeedbackOptionsResponse
import com.talrador.drive.android.app.data.remote.model.GigDetailsResponse
import com.talrador.drive.android.app.data.remote.model.GigEventsResponse
import com.talrador.drive.android.app.data.remote.model.LocationBody
import com.talrador.drive.android.app.data.remote.model.NewGigSearchBody
import com.talrador.drive.android.app.data.remote.model.OfferBody
import com.talrador.drive.android.app.data.remote.model.PayoutResponse
import com.talrador.drive.android.app.data.remote.model.PendingOfferResponse
import com.talrador.drive.android.app.data.remote.model.ProfileResponse
import com.talrador.drive.android.app.data.remote.model.ProximityAlertBody
import com.talrador.drive.android.app.data.remote.model.ProximityAlertResponse
import com.talrador.drive.android.app.data.remote.model.RatingBody
import com.talrador.drive.android.app.data.remote.model.RegisterUserBody
import com.talrador.drive.android.app.data.remote.model.RegisterUserResponse
import com.talrador.drive.android.app.data.remote.model.SelfieVerificationBody
import com.talrador.drive.android.app.data.remote.model.SelfieVerificationResponse
import com.talrador.drive.android.app.data.remote.model.SendCodeBody
import com.talrador.drive.android.app.data.remote.model.SendMfaResponse
import com.talrador.drive.android.app.data.remote.model.SessionTokenResponse
import com.talrador.drive.android.app.data.remote.model.SsoResponse
import com.talrador.drive.android.app.data.remote.model.StartUserSessionBody
import com.talrador.drive.android.app.data.remote.model.StopEventBody
import com.talrador.drive.android.app.data.remote.model.VerifyCodeBody

import io.reactivex.Completable
import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path constant starts with a slash, which Retrofit resolves against the host root of the
 * base URL, so any path segment in the base URL is dropped. A non-2xx status makes Observable and
 * Completable calls fail with HttpException, and makes suspend calls throw it. Only methods
 * returning a Response wrapper receive error statuses as normal emissions.
 */
interface WebService {

    /**
     * verifyMfaCode returns the same SessionTokenResponse type, so either call can end with a
     * session token and both can share one handler.
     */
    @POST(API.SESSIONS)
    @Headers("Accept: application/json; version=3")
    fun getSessionToken(
        @Body body: StartUserSessionBody
    ): Observable<SessionTokenResponse>

    /**
     * Sends a DELETE to the same /session path that getSessionToken posts to. It has no body, and
     * completion only signals a 2xx status.
     */
    @DELETE(API.SESSIONS)
    @Headers("Accept: application/json; version=3")
    fun logout(): Completable

    /**
     * Uses the same PATCH URL as verifyMfaCode, and the two differ only in body type and parsed
     * response, so the server can tell a send from a verify only by the body. For example, mfaGuid
     * "abc" gives /session/verifications/abc.
     */
    @PATCH(API.MFA)
    @Headers("Accept: application/json; version=3")
    fun sendMfaCode(
        @Path("mfa_guid") mfaGuid: String,
        @Body sendCodeBody: SendCodeBody
    ): Observable<SendMfaResponse>

    @PATCH(API.MFA)
    @Headers("Accept: application/json; version=3")
    fun verifyMfaCode(
        @Path("mfa_guid") mfaGuid: String,
        @Body verifyCodeBody: VerifyCodeBody
    ): Observable<SessionTokenResponse>

    /**
     * Sends no body. routeId fills {consolidation_id} and offerId fills {bid_id}, so 7 and 42 give
     * /consolidations/7/offers/42/cancel.
     */
    @PATCH(API.CANCEL_OFFER)
    fun cancelOfferConsolidation(
        @Path("consolidation_id") routeId: Int,
        @Path("bid_id") offerId: Int
    ): Completable

    @PATCH(API.CANCEL_OFFER)
    fun cancelOfferWithReason(
        @Path("consolidation_id") consolidationId: Int,
        @Path("bid_id") offerId: Int?,
        @Body cancelOfferBody: CancelOfferBody
    ): Completable

    /**
     * The reply body is parsed as the created Offer.
     */
    @POST(API.ROUTE_OFFER)
    fun offerOnRoute(
        @Path("consolidation_id") routeId: Int,
        @Body offerBody: OfferBody
    ): Observable<Offer>

    /**
     * Response<Void> makes the Observable emit for any HTTP status, so callers must check
     * isSuccessful. The body is discarded.
     */
    @POST(API.RETURN_GIGS)
    fun createReturnGig(@Body body: CreateReturnGigBody): Observable<Response<Void>>

    /**
     * GET and the PATCH below share /profiles/{profile_id}/settings, and both pin version 3.
     */
    @GET(API.ACCOUNT_SETTINGS)
    @Headers("Accept: application/json; version=3")
    fun getAccountSettings(@Path("profile_id") profileId: Int): Observable<AccountSettingsResponse>

    /**
     * Completion carries no updated settings, so callers must call getAccountSettings again to see
     * the result.
     */
    @PATCH(API.ACCOUNT_SETTINGS)
    @Headers("Accept: application/json; version=3")
    fun updateAccountSetting(
        @Path("profile_id") profileId: Int,
        @Body accountSettingBody: AccountSettingBody
    ): Completable

    /**
     * Sends a PATCH with the CancelGigBody to /gig_state/{gig_id}/cancel and reads no reply body.
     */
    @PATCH(API.GIG_STATE_CANCEL)
    fun cancelGig(
        @Path("gig_id") gigId: Int,
        @Body cancelGigBody: CancelGigBody
    ): Completable

    /**
     * Since encoded is not set, Retrofit percent-encodes agent before inserting it as a path
     * segment. For example, gig 5 and agent "x" give /gigs/5/participants/x/phone_number.
     */
    @GET(API.PHONE_NUMBER)
    @Headers("Accept: application/json; version=3")
    fun getAgentPhoneNumber(
        @Path("gig_id") gigId: Int,
        @Path("agent") agent: String
    ): Observable<AgentPhoneNumberResponse>

    /**
     * Takes no parameters. getConsolidation and getConsolidationMap return the same response type,
     * so one parser serves all three.
     */
    @GET(API.CONSOLIDATIONS)
    fun getAssignedConsolidations(): Observable<ConsolidationsResponse>

    /**
     * encoded = true sends ids exactly as given, so the caller builds the list and must escape any
     * reserved characters itself. A value such as "3,9" reaches the server unchanged.
     */
    @GET(API.CONSOLIDATION_DETAILS)
    fun getConsolidation(
        @Query(
            value = "ids",
            encoded = true
        ) ids: String
    ): Observable<ConsolidationsResponse>

    /**
     * Query parameters follow declaration order, e.g.
     * ?ids=3&source=map_search&latitude=40.5&longitude=-73.9. source sits between required
     * parameters, so a Kotlin caller keeping its default must pass lat and longitude by name.
     */
    @GET(API.CONSOLIDATION_DETAILS)
    fun getConsolidationMap(
        @Query(
            value = "ids",
            encoded = true
        ) ids: String,
        @Query("source") source: String = "map_search",
        @Query(value = "latitude", encoded = true) lat: Double,
        @Query(value = "longitude", encoded = true) longitude: Double
    ): Observable<ConsolidationsResponse>


    /**
     * Response<ActiveStop> lets the caller inspect the status and a possibly null body instead of
     * the Observable failing on a non-2xx status.
     */
    @GET(API.ACTIVE_STOP)
    fun getActiveStop(@Path("consolidation_id") consolidationId: Int): Observable<Response<ActiveStop>>

    /**
     * The gigId value fills {consolidation_id}, so it must be a consolidation id. getRouteDetails
     * does the same on the /detail sub-path.
     */
    @GET(API.ROUTE_SUMMARY)
    fun getGigSummary(@Path("consolidation_id") gigId: Int): Observable<Consolidation>

    /**
     * Takes ids pre-encoded, like getConsolidation, but targets /gigs/details with version 3.
     */
    @GET(API.GIG_DETAIL)
    @Headers("Accept: application/json; version=3")
    fun getGigDetail(
        @Query(
            value = "ids",
            encoded = true
        ) ids: String
    ): Observable<GigDetailsResponse>

    @GET(API.ROUTE_DETAILS)
    fun getRouteDetails(@Path("consolidation_id") gigId: Int): Observable<Consolidation>

    /**
     * Rx form of the profile fetch. getCurrentProfileCoroutine hits the same /my_profile path.
     */
    @GET(API.MY_PROFILE)
    fun getCurrentProfile(): Observable<ProfileResponse>

    /**
     * Returns the parsed body directly and throws on a network failure or non-2xx status, so
     * callers need try/catch rather than an onError handler.
     */
    @GET(API.MY_PROFILE)
    suspend fun getCurrentProfileCoroutine(): ProfileResponse

    /**
     * encoded = true applies to both name and value, so Retrofit treats the bracketed names and
     * the date strings as already encoded. The date format is whatever the caller builds.
     */
    @GET(API.DRIVING_SUMMARY)
    @Headers("Accept: application/json; version=3")
    fun getDrivingSummary(
        @Query(value = "date_range[start]", encoded = true) start: String,
        @Query(value = "date_range[end]", encoded = true) end: String
    ): Observable<DrivingSummaryResponse>

    @GET(API.DRIVER_ROUTE)
    @Headers("Accept: application/json; version=3")
    fun getDriverRoute(): Observable<DriverRoute>

    /**
     * per sets the page size and page defaults to 1, so getPayouts(20) requests
     * /payouts?per=20&page=1. Kotlin fills the default at the call site, so page is always sent.
     */
    @GET(API.PAYOUTS)
    @Headers("Accept: application/json; version=3")
    fun getPayouts(
        @Query("per") limit: Int,
        @Query("page") pageNumber: Int = 1
    ): Observable<PayoutResponse>

    /**
     * arrived, handoffConfirmed, detailsAdded and enRoute all POST to the same stop-events URL, so
     * the event kind can only travel in the body. This method and enRoute serialize a
     * StopEventBody through the converter.
     */
    @POST(API.STOP_EVENTS)
    fun arrived(
        @Path("consolidation_id") consolidationId: Int,
        @Path("stop_id") stopId: Int,
        @Body body: StopEventBody
    ): Completable

    /**
     * stackId fills {id}, so 8 gives /stacks/8.
     */
    @GET(API.STACKS)
    fun getStackDetails(@Path("id") stackId: Int): Observable<Stack>

    /**
     * Observable<Any> leaves the reply untyped, so callers get no typed fields from it.
     */
    @POST(API.GIG_RATING)
    fun addSenderRating(
        @Path("gig_id") gigId: Int,
        @Body ratingBody: RatingBody
    ): Observable<Any>

    /**
     * Uses PATCH rather than POST on the expense image path, and its reply is untyped like
     * addSenderRating.
     */
    @PATCH(API.EXPENSE_IMAGE)
    fun addExpenseImage(
        @Path("gig_id") gigId: Int,
        @Body body: ExpensesBody
    ): Observable<Any>

    /**
     * Takes a prebuilt okhttp3 RequestBody that Retrofit sends as is, bypassing the converter, so
     * its media type and content come entirely from the caller.
     */
    @POST(API.STOP_EVENTS)
    fun handoffConfirmed(
        @Path("consolidation_id") consolidationId: Int,
        @Path("stop_id") stopId: Int,
        @Body body: RequestBody
    ): Completable

    /**
     * Same raw-body form as handoffConfirmed. The caller's body must identify the event, since the
     * URL and method match the other stop-event calls.
     */
    @POST(API.STOP_EVENTS)
    fun detailsAdded(
        @Path("consolidation_id") consolidationId: Int,
        @Path("stop_id") stopId: Int,
        @Body body: RequestBody
    ): Completable


    /**
     * Has the same signature as arrived, so only the StopEventBody contents tell the server which
     * stop event this is.
     */
    @POST(API.STOP_EVENTS)
    fun enRoute(
        @Path("consolidation_id") consolidationId: Int,
        @Path("stop_id") stopId: Int,
        @Body body: StopEventBody
    ): Completable

    @GET(API.PENDING_OFFERS)
    @Headers("Accept: application/json; version=3")
    fun getPendingOffers(): Observable<PendingOfferResponse>

    /**
     * Targets a bid under a gig, whereas cancelOfferConsolidation targets an offer under a
     * consolidation. Neither sends a body.
     */
    @PATCH(API.BID_CANCEL)
    fun cancelOffer(
        @Path("gig_id") gigId: Int,
        @Path("bid_id") offerId: Int
    ): Completable

    /**
     * The six location events from here on share one shape: gigId fills {gig_id}, a LocationBody
     * is posted, and a GigEventsResponse is parsed. They differ only in the path constant, so a
     * new event needs both a constant and a matching method.
     */
    @POST(API.TALRADOR_ENROUTE_TO_PICKUP)
    fun enrouteToPickup(
        @Path("gig_id") gigId: Int,
        @Body body: LocationBody
    ): Observable<GigEventsResponse>

    @POST(API.TALRADOR_ARRIVED_AT_PICKUP)
    fun arrivedAtPickup(
        @Path("gig_id") gigId: Int,
        @Body body: LocationBody
    ): Observable<GigEventsResponse>

    @POST(API.TALRADOR_ENROUTE_TO_DELIVERY)
    fun enrouteToDelivery(
        @Path("gig_id") gigId: Int,
        @Body body: LocationBody
    ): Observable<GigEventsResponse>

    @POST(API.TALRADOR_ARRIVED_AT_DELIVERY)
    fun arrivedAtDelivery(
        @Path("gig_id") gigId: Int,
        @Body body: LocationBody
    ): Observable<GigEventsResponse>

    /**
     * The approaching events use driver_approaching_* paths, unlike the talrador_* segments of the
     * en-route and arrival events.
     */
    @POST(API.TALRADOR_NEAR_PICKUP)
    fun nearPickup(
        @Path("gig_id") gigId: Int,
        @Body body: LocationBody
    ): Observable<GigEventsResponse>

    @POST(API.TALRADOR_NEAR_DELIVERY)
    fun nearDelivery(
        @Path("gig_id") gigId: Int,
        @Body body: LocationBody
    ): Observable<GigEventsResponse>

    @POST(API.USERS)
    fun registerUser(
        @Body body: RegisterUserBody
    ): Observable<RegisterUserResponse>

    /**
     * Returns an AuthenticityVerificationResponse. verifyAuthenticity posts IDV data to the same
     * /my_profile/authenticity_verification path.
     */
    @GET(API.VERIFY_AUTHENTICITY)
    fun checkAuthenticity(): Observable<AuthenticityVerificationResponse>

    @POST(API.VERIFY_AUTHENTICITY)
    fun verifyAuthenticity(
        @Body idvData: IDVDataWrapper
    ): Completable

    @Headers("Accept: application/json; version=3")
    @POST(API.CHECK_IN)
    suspend fun checkInDevice(
        @Body body: CheckInDeviceBody
    ): CheckInDeviceResponse

    /**
     * Posts the Device model itself as the body and reads no reply.
     */
    @Headers("Accept: application/json; version=3")
    @POST(API.DEVICES)
    fun registerDevice(
        @Body body: Device
    ): Completable

    /**
     * Search criteria go in a POST body rather than in query parameters.
     */
    @Headers("Accept: application/json; version=3")
    @POST(API.SEARCH_ROUTES)
    fun searchGigs(
        @Body body: NewGigSearchBody
    ): Observable<ConsolidationSearchResponse>

    @POST(API.SSO)
    fun getTempToken(): Observable<SsoResponse>

    /**
     * The opt-out endpoints pin version 2, while most versioned calls here use version 3. The
     * reply is parsed as a NotificationPreference.
     */
    @POST(API.OPT_OUTS)
    @Headers("Accept: application/json; version=2")
    fun createNotificationPreference(@Body notificationPreference: NotificationPreference): Observable<NotificationPreference>

    /**
     * id fills {opt_out_id}, so 11 deletes /notification_opt_outs/11.
     */
    @DELETE(API.OPT_OUTS_ID)
    @Headers("Accept: application/json; version=2")
    fun deleteNotificationPreferences(@Path("opt_out_id") id: Int): Completable

    /**
     * This POST and getProximityAlerts share /profile/proximity_alerts, and both parse
     * ProximityAlertResponse.
     */
    @POST(API.PROXIMITY_ALERT)
    fun saveProximityAlert(@Body proximityAlertBody: ProximityAlertBody): Observable<ProximityAlertResponse>

    @GET(API.DELIVERY_CERTIFICATIONS)
    @Headers("Accept: application/json; version=3")
    fun getDeliveryCertifications(): Observable<DeliveryCertificationResponse>

    /**
     * feedbackType is a normal query value, so Retrofit percent-encodes it.
     */
    @GET(API.FEEDBACK_OPTIONS)
    @Headers("Accept: application/json; version=3")
    fun getFeedbackOptions(
        @Query("feedback_type") feedbackType: String
    ): Observable<FeedbackOptionsResponse>

    @POST(API.ACCESS_TOKEN)
    @Headers("Accept: application/json; version=3")
    fun getAccessToken(@Body body: AccessTokenBody): Observable<AccessTokenResponse>

    /**
     * As with createReturnGig, Response<Void> delivers every status as an emission, and callers
     * must check isSuccessful.
     */
    @POST(API.FEEDBACKS)
    @Headers("Accept: application/json; version=3")
    fun submitFeedback(
        @Body feedbackBody: FeedbackBody
    ): Observable<Response<Void>>

    @GET(API.OPT_OUTS)
    @Headers("Accept: application/json; version=2")
    fun getGetNotificationPreferences(): Observable<NotificationPreferenceResponse>

    @GET(API.PROXIMITY_ALERT)
    fun getProximityAlerts(): Observable<ProximityAlertResponse>

    /**
     * A POST without a body, so completion reflects only the status code.
     */
    @POST(API.INSTANT_PAY)
    @Headers("Accept: application/json; version=3")
    fun submitInstantPay(): Completable

    /**
     * The empty parameter list means an empty body is posted, while submitFailedIdScan carries a
     * FailedIdScanBody.
     */
    @POST(API.SUCCESSFUL_ID_SCAN)
    @Headers("Accept: application/json; version=3")
    fun submitSuccessfulIdScan(
    ): Completable

    @POST(API.FAILED_ID_SCAN)
    @Headers("Accept: application/json; version=3")
    fun submitFailedIdScan(
        @Body failedIdScanBody: FailedIdScanBody
    ): Completable

    /**
     * Rx form of addDeliveryDetails, with the same path and body, returning an Observable instead
     * of suspending.
     */
    @POST(API.ADD_DELIVERY_DETAILS)
    fun postDelivery(
        @Path("gig_id") gigId: Int,
        @Body body: TalradorRequestBody
    ): Observable<GigEventsResponse>

    /**
     * Suspend form of postDelivery, which throws HttpException on a non-2xx status.
     */
    @POST(API.ADD_DELIVERY_DETAILS)
    suspend fun addDeliveryDetails(
        @Path("gig_id") gigId: Int,
        @Body body: TalradorRequestBody
    ): GigEventsResponse

    /**
     * confirmPickup, addDeliveryDetails and confirmDelivery share body and response types and
     * differ only in the event segment of the path.
     */
    @POST(API.CONFIRM_DELIVERY)
    suspend fun confirmDelivery(
        @Path("gig_id") gigId: Int,
        @Body body: TalradorRequestBody
    ): GigEventsResponse

    @POST(API.CONFIRM_PICKUP)
    suspend fun confirmPickup(
        @Path("gig_id") gigId: Int,
        @Body body: TalradorRequestBody
    ): GigEventsResponse

    /**
     * Pickup attempts post a CancelCollectionBody rather than a TalradorRequestBody.
     */
    @POST(API.PICKUP_ATTEMPTED)
    suspend fun pickupAttempted(
        @Path("gig_id") gigId: Int,
        @Body body: CancelCollectionBody
    ): GigEventsResponse

    @POST(API.SUBMIT_SELFIE_VERIFICATION)
    fun verifyDriverSelfie(
        @Body selfieVerificationBody: SelfieVerificationBody
    ): Observable<SelfieVerificationResponse>

    /**
     * /gigs/events has no {gig_id} placeholder, so any gig identification must be carried inside
     * BulkGigEventsBody.
     */
    @Headers("Accept: application/json; version=3")
    @POST(API.GIG_EVENTS_BULK)
    suspend fun addBulkGigEvents(@Body body: BulkGigEventsBody): BulkGigEventsResponse

    class API {
        companion object {
            const val MY_PROFILE = "/my_profile"
            /**
             * String templates over const vals stay compile-time constants, so this resolves to
             * /my_profile/authenticity_verification.
             */
            const val VERIFY_AUTHENTICITY = "$MY_PROFILE/authenticity_verification"
            const val PATH_ROOT = ""
            const val USER = "/user"
            const val V1_PROFILE = "/profile"
            const val PROFILES = "/profiles"
            const val GIGS = "/gigs"
            const val USERS = "/users"
            const val ROUTE_OFFER = "/consolidations/{consolidation_id}/offers"
            const val ROUTE_OFFER_ID = "/consolidations/{consolidation_id}/offers/{bid_id}"
            const val GIG_WITH_ID = "/gigs/{gig_id}"
            const val GIG_EVENTS = "/gigs/{gig_id}/events"
            const val GIG_EVENTS_BULK = "/gigs/events"
            const val BID_CANCEL = "/gigs/{gig_id}/bids/{bid_id}/cancel"
            const val BIDS = "/gigs/{gig_id}/bids"
            const val BID_ACTION = "/gigs/{gig_id}/bids/{bid_id}"
            const val CONSOLIDATIONS = "/consolidations"
            const val CONSOLIDATION_DETAILS = "/consolidations/details"
            const val ROUTE_SUMMARY = "/consolidations/{consolidation_id}"
            const val ROUTE_DETAILS = "/consolidations/{consolidation_id}/detail"
            const val GIG_STATE = "/gig_state/{gig_id}"
            const val GIG_STATE_CANCEL = "/gig_state/{gig_id}/cancel"
            const val PAYOUTS = "/payouts"
            const val DRIVING_SUMMARY = "/my_gigs/driving/summary"
            const val DRIVER_ROUTE = "/driver_route"
            const val GIG_DETAIL = "/gigs/details"
            const val EXPENSE_IMAGE = "/gigs/{gig_id}/images/expense"
            const val PICKUP_IMAGE = "/gigs/{gig_id}/images/pickup"
            const val DELIVERY_IMAGE = "/gigs/{gig_id}/images/delivery"
            const val STOPS = "/consolidations/{consolidation_id}/stops"
            const val PHONE_NUMBER = "/gigs/{gig_id}/participants/{agent}/phone_number"
            const val STOP_EVENTS = "/consolidations/{consolidation_id}/stops/{stop_id}/events"
            const val CONFIRM_PICKUP = "/gigs/{gig_id}/events/confirm_pickup"
            const val ADD_DELIVERY_DETAILS = "/gigs/{gig_id}/events/add_delivery_details"
            const val CONFIRM_DELIVERY = "/gigs/{gig_id}/events/confirm_delivery"
            const val SESSIONS = "/session"
            /**
             * Both sendMfaCode and verifyMfaCode PATCH this template.
             */
            const val MFA = "/session/verifications/{mfa_guid}"
            const val APOLLO_ACTIVE_ROUTE = "active route"
            const val APOLLO_MAP_SEARCH = "map search"
            const val ACCESS_TOKEN = "/session/access_token"
            const val TALRADOR_ENROUTE_TO_PICKUP = "/gigs/{gig_id}/events/talrador_on_way_to_pickup"
            const val TALRADOR_ARRIVED_AT_PICKUP = "/gigs/{gig_id}/events/talrador_at_pickup"
            const val TALRADOR_ENROUTE_TO_DELIVERY = "/gigs/{gig_id}/events/talrador_on_way_to_dropoff"
            const val TALRADOR_ARRIVED_AT_DELIVERY = "/gigs/{gig_id}/events/talrador_at_dropoff"
            const val TALRADOR_NEAR_PICKUP = "/gigs/{gig_id}/events/driver_approaching_pickup"
            const val TALRADOR_NEAR_DELIVERY = "/gigs/{gig_id}/events/driver_approaching_delivery"
            const val CHECK_IN = "/check_ins"
            const val DEVICES = "/profile/devices"
            const val SEARCH_ROUTES = "/consolidations/search"
            const val ACTIVE_STOP = "/consolidations/{consolidation_id}/stops/active"
            const val OPT_OUTS = "/notification_opt_outs"
            const val OPT_OUTS_ID = "/notification_opt_outs/{opt_out_id}"
            const val PROXIMITY_ALERT = "/profile/proximity_alerts"
            const val PENDING_OFFERS = "/my_profile/offers"
            const val GIG_RATING = "/gigs/{gig_id}/ratings"
            const val FEEDBACK_OPTIONS = "/feedback_options"
            const val FEEDBACKS = "/feedbacks"
            const val INSTANT_PAY = "/instant_payments"
            const val GIG_IMAGES = "/gigs/{gig_id}/images"
            const val RETURN_GIGS = "/return_gigs"
            const val ACCOUNT_SETTINGS = "/profiles/{profile_id}/settings"
            /**
             * Used by both cancelOfferConsolidation and cancelOfferWithReason, which bind
             * {consolidation_id} and {bid_id}.
             */
            const val CANCEL_OFFER = "/consolidations/{consolidation_id}/offers/{bid_id}/cancel"
            const val SSO = "/user/sso"
            const val SUCCESSFUL_ID_SCAN = "/successful_id_scans"
            const val FAILED_ID_SCAN = "/failed_id_scans"
            const val SUBMIT_SELFIE_VERIFICATION = "/faces/verify_face"
            const val PICKUP_ATTEMPTED = "/gigs/{gig_id}/events/pickup_attempted"
            const val DELIVERY_CERTIFICATIONS = "/my_profile/delivery_certifications_drivers"
            const val STACKS = "/stacks/{id}"
        }
    }

}
