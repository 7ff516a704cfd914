/*
 * Declares the Retrofit service through which the app talks to its backend, one HTTP call per
 * method, with paths, query parameters, bodies and Accept versions all given by annotations.
 * Retrofit builds the implementation at runtime, so the interface holds no state and the base URL,
 * converters and call adapters come from wherever it is created. Many endpoints appear twice: once
 * as a suspend function that returns the decoded body and throws on failure, and once as an RxJava
 * 2 Single or Completable that reports the same outcome through its stream. Methods returning
 * Response keep the raw status, so the caller must check it.
 */
package api

import com.talrador.drive.android.app.data.model.AccessKey
import com.talrador.drive.android.app.data.model.AuthenticityVerificationResponse
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.Device
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.ExpensesBody
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.NotificationPreference
import com.talrador.drive.android.app.data.model.NotificationPreferenceResponse
import com.talrador.drive.android.app.data.model.Offer
import com.talrador.drive.android.app.data.model.TalradorRequestBody
import com.talrador.drive.android.app.data.remote.model.AccessKeyCompleteBody
import com.talrador.drive.android.app.data.remote.model.AccessKeyInitiateBody
import com.talrador.drive.android.app.data.remote.model.AccessKeyUnlockBody
import com.talrador.drive.android.app.data.remote.model.AccessTokenBody
import com.talrador.drive.android.app.data.remote.model.AccessTokenResponse
import com.talrador.drive.android.app.data.remote.model.AccountSettingBody
import com.talrador.drive.android.app.data.remote.model.AccountSettingsResponse
import com.talrador.drive.android.app.data.remote.model.AgentPhoneNumberResponse
import com.talrador.drive.android.app.data.remote.model.AvatarBody
import com.talrador.drive.android.app.data.remote.model.AvatarResponse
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
import com.talrador.drive.android.app.data.remote.model.FailedIdScanBody
import com.talrador.drive.android.app.data.remote.model.FeedbackBody
import com.talrador.drive.android.app.data.remote.model.FeedbackOptionsResponse
import com.talrador.drive.android.app.data.remote.model.FilterEventsResponse
import com.talrador.drive.android.app.data.remote.model.GigDetailsResponse
import com.talrador.drive.android.app.data.remote.model.GigEventsResponse
import com.talrador.drive.android.app.data.remote.model.InquiryCheckBody
import com.talrador.drive.android.app.data.remote.model.ItemDescriptorsResponse
import com.talrador.drive.android.app.data.remote.model.MIDeliveryAttemptedBody
import com.talrador.drive.android.app.data.remote.model.MIDeliveryAttemptedResponse
import com.talrador.drive.android.app.data.remote.model.MailInnovationsBody
import com.talrador.drive.android.app.data.remote.model.NewGigSearchBody
import com.talrador.drive.android.app.data.remote.model.OfferBody
import com.talrador.drive.android.app.data.remote.model.PayoutResponse
import com.talrador.drive.android.app.data.remote.model.PendingOfferResponse
import com.talrador.drive.android.app.data.remote.model.PotoDriverResponse
import com.talrador.drive.android.app.data.remote.model.PotoFeedbackBody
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
import com.talrador.drive.android.app.data.remote.model.VerifyCodeBody

import io.reactivex.Completable
import io.reactivex.Single

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each relative path here starts with a slash, so Retrofit resolves it against the host root of
 * the base URL and drops any path segment the base URL carries.
 */
interface TalradorApi {
    /**
     * As a suspend function returning the body type, this throws an HttpException on a non-2xx
     * status and a conversion error if the body does not map to DriverRoute.
     */
    @GET("/driver_route")
    @Headers("Accept: application/json; version=3")
    suspend fun fetchDriverRoute(): DriverRoute

    /**
     * With encoded = true Retrofit inserts ids exactly as given, so any character needing
     * percent-encoding must already be encoded by the caller; an id list is sent as one query
     * value.
     */
    @GET("/gigs/details")
    @Headers("Accept: application/json; version=3")
    suspend fun fetchGigDetails(
        @Query("ids", encoded = true) ids: String
    ): GigDetailsResponse

    /**
     * Same endpoint, query and Accept version as fetchGigDetails, but the failure arrives as
     * onError on the Single instead of a thrown exception.
     */
    @GET("/gigs/details")
    @Headers("Accept: application/json; version=3")
    fun getGigDetails(@Query("ids", encoded = true) ids: String): Single<GigDetailsResponse>

    /**
     * The Completable completes on a 2xx status and errors otherwise; any response body is
     * ignored.
     */
    @PUT("/gig_state/{gig_id}/cancel")
    fun cancelGig(@Path("gig_id") gigId: Int, @Body cancelGigBody: CancelGigBody): Completable

    @POST("/gigs/{gig_id}/ratings")
    fun rateGig(@Path("gig_id") gigId: Int, @Body ratingBody: RatingBody): Completable

    /**
     * Sends no body, while cancelConsolidationOffer hits the same path with a CancelOfferBody.
     * Here both path values are non-null Ints.
     */
    @PUT("/consolidations/{consolidation_id}/offers/{bid_id}/cancel")
    fun cancelConsolidationOfferById(@Path("consolidation_id") route_id: Int, @Path("bid_id") offer_id: Int): Completable

    /**
     * offer_id is nullable, but Retrofit requires a value for every path parameter, so passing
     * null makes the call fail instead of sending a request.
     */
    @PUT("/consolidations/{consolidation_id}/offers/{bid_id}/cancel")
    fun cancelConsolidationOffer(@Path("consolidation_id") consolidation_id: Int, @Path("bid_id") offer_id: Int?, @Body body: CancelOfferBody): Completable

    /**
     * Query parameters are appended in declaration order. For example, eventTypes "a" and ids "7"
     * give "/gigs/filter_by_events?event_types=a&gig_ids=7". Both values are inserted unencoded.
     */
    @GET("/gigs/filter_by_events")
    @Headers("Accept: application/json; version=3")
    suspend fun fetchGigsByEvents(
        @Query("event_types", encoded = true) eventTypes: String,
        @Query("gig_ids", encoded = true) ids: String
    ) : FilterEventsResponse

    //region Return Gigs
    @POST("/return_gigs")
    fun createReturnGig(@Body gig: CreateReturnGigBody): Single<Response<Void>>
    //endregion

    //region Consolidations
    @GET("/consolidations/details")
    suspend fun fetchConsolidations(@Query("ids", encoded = true) ids: String): ConsolidationsResponse

    /**
     * The search criteria travel in the POST body rather than in query parameters, and results
     * arrive through the Single.
     */
    @Headers("Accept: application/json; version=3")
    @POST("/consolidations/search")
    fun searchConsolidations(@Body searchBody: NewGigSearchBody): Single<ConsolidationSearchResponse>
    //endregion

    //region Offers, Profile & Payouts
    @GET("/my_profile/offers")
    @Headers("Accept: application/json; version=3")
    fun getPendingOffers(@Query("duration") duration: String = "168h"): Single<PendingOfferResponse>

    /**
     * GET and POST share this path. Reading and creating both yield a ProximityAlertResponse.
     */
    @GET("/profile/proximity_alerts")
    fun getProximityAlerts(): Single<ProximityAlertResponse>

    @POST("/profile/proximity_alerts")
    fun createProximityAlert(@Body body: ProximityAlertBody): Single<ProximityAlertResponse>

    /**
     * The created offer is decoded straight into the Offer model, not into a response wrapper.
     */
    @POST("/consolidations/{consolidation_id}/offers")
    fun createConsolidationOffer(@Path("consolidation_id") route_id: Int, @Body body: OfferBody): Single<Offer>

    /**
     * Kotlin fills the source default of "map_search" at the call site, so Retrofit always
     * receives a value. For example, ids "12", lat 1.5 and lng 2.5 produce
     * "?ids=12&source=map_search&latitude=1.5&longitude=2.5".
     */
    @GET("/consolidations/details")
    fun getConsolidationMap(
        @Query("ids", encoded = true) ids: String,
        @Query("source") source: String = "map_search",
        @Query("latitude", encoded = true) lat: Double,
        @Query("longitude", encoded = true) lng: Double
    ): Single<ConsolidationsResponse>

    /**
     * This path ends in "/detail", unlike fetchConsolidationDetails, which requests the bare
     * consolidation path. The two may therefore return different data even though both decode into
     * Consolidation.
     */
    @GET("/consolidations/{consolidation_id}/detail")
    fun getConsolidationDetail(@Path("consolidation_id") consolidation_id: Int): Single <Consolidation>

    @GET("/consolidations/{consolidation_id}")
    suspend fun fetchConsolidationDetails(@Path("consolidation_id") consolidation_id: Int): Consolidation

    /**
     * Rx twin of fetchConsolidations. Like it, this declares no Accept version header.
     */
    @GET("/consolidations/details")
    fun getConsolidations(@Query("ids", encoded = true) ids: String): Single<ConsolidationsResponse>

    /**
     * Uses PUT, so the expense image in ExpensesBody is sent to the gig's expense resource as a
     * whole.
     */
    @PUT("/gigs/{gig_id}/images/expense")
    fun uploadExpenseImage(@Path("gig_id") gig_id: Int, @Body body: ExpensesBody): Completable

    /**
     * Returns the server's AvatarResponse rather than completing silently, so the caller can read
     * the stored result.
     */
    @PUT("/my_profile/verified_avatar")
    fun updateVerifiedAvatar(@Body verifiedAvatar: AvatarBody): Single<AvatarResponse>

    @GET("/my_profile")
    fun getMyProfile(): Single<ProfileResponse>

    /**
     * The response is a top-level JSON array, decoded directly into a List with no wrapper object.
     */
    @GET("/v1/gigs/{gig_id}/item-descriptors")
    suspend fun fetchItemDescriptors(@Path("gig_id") gig_id: Int): List<ItemDescriptorsResponse>

    @GET("/my_profile")
    suspend fun fetchMyProfile(): ProfileResponse

    /**
     * limit goes out as "per" and pageNumber as "page", with page defaulting to 1. For example,
     * getPayoutsCoroutine(20) requests "/payouts?per=20&page=1".
     */
    @GET("/payouts")
    @Headers("Accept: application/json; version=3")
    suspend fun getPayoutsCoroutine(@Query("per") limit: Int, @Query("page") pageNumber: Int = 1): PayoutResponse

    /**
     * GET reads and POST at the same path submits. Both decode into
     * AuthenticityVerificationResponse.
     */
    @GET("/my_profile/authenticity_verification")
    fun getAuthenticityVerification(): Single<AuthenticityVerificationResponse>

    /**
     * Sends DELETE with no body. Completion only signals a 2xx status.
     */
    @DELETE("/session")
    @Headers("Accept: application/json; version=3")
    fun deleteSession(): Completable

    @POST("/failed_id_scans")
    @Headers("Accept: application/json; version=3")
    fun reportFailedIdScan(@Body failedIdScanBody: FailedIdScanBody): Completable

    /**
     * Takes no arguments and sends no body, so the request carries nothing but its headers.
     */
    @POST("/instant_payments")
    @Headers("Accept: application/json; version=3")
    fun createInstantPayment(): Completable

    @POST("/my_profile/authenticity_verification")
    fun submitAuthenticityVerification(@Body inquiryCheckBody: InquiryCheckBody): Single<AuthenticityVerificationResponse>

    /**
     * profile_id fills the path. The same path is used with PUT in updateAccountSettings.
     */
    @GET("/profiles/{profile_id}/settings")
    @Headers("Accept: application/json; version=3")
    fun getAccountSettings(@Path("profile_id") profile_id: Int): Single<AccountSettingsResponse>

    @PUT("/profiles/{profile_id}/settings")
    @Headers("Accept: application/json; version=3")
    fun updateAccountSettings(@Path("profile_id") profile_id: Int, @Body accountSettingBody: AccountSettingBody): Completable

    @GET("/feedback_options")
    @Headers("Accept: application/json; version=3")
    fun getFeedbackOptions(@Query("feedback_type") feedbackType: String): Single<FeedbackOptionsResponse>

    /**
     * Wrapping Void in Response means a non-2xx status does not error the Single, so the caller
     * must check isSuccessful or code itself.
     */
    @POST("/feedbacks")
    @Headers("Accept: application/json; version=3")
    fun submitFeedback(@Body feedbackBody: FeedbackBody): Single<Response<Void>>

    /**
     * Same path and header as submitFeedback; only the serialized body type differs.
     */
    @POST("/feedbacks")
    @Headers("Accept: application/json; version=3")
    fun submitPotoFeedback(@Body feedbackBody: PotoFeedbackBody): Single<Response<Void>>

    /**
     * The Unit return makes Retrofit discard the response body. Only failures surface, as thrown
     * exceptions.
     */
    @POST("/price_optimized_tackons/driver_response")
    @Headers("Accept: application/json; version=3")
    suspend fun submitPotoDriverResponse(@Body potoDriverResponse: PotoDriverResponse)

    /**
     * Rx twin of fetchDeliveryCertifications below, with the same path and version header.
     */
    @GET("/my_profile/delivery_certifications_drivers")
    @Headers("Accept: application/json; version=3")
    fun getDeliveryCertifications(): Single<DeliveryCertificationResponse>

    @GET("/my_profile/delivery_certifications_drivers")
    @Headers("Accept: application/json; version=3")
    suspend fun fetchDeliveryCertifications(): DeliveryCertificationResponse

    /**
     * The Response wrapper exposes the status code even on failure. The decoded body is present
     * only for a successful response.
     */
    @POST("/gigs/{gig_id}/events/delivery_attempted")
    fun postDeliveryAttempted(@Path("gig_id") gig_id: Int, @Body deliveryAttemptedBody: MIDeliveryAttemptedBody): Single<Response<MIDeliveryAttemptedResponse>>

    //endregion

    //region Mail Innovations
    @POST("/gigs/{gig_id}/events/add_delivery_details")
    suspend fun addDeliveryDetails(@Path("gig_id") gig_id: Int, @Body body: TalradorRequestBody): GigEventsResponse

    /**
     * confirmPickup and confirmDelivery share the request body type and GigEventsResponse and
     * differ only in the event segment of the path.
     */
    @POST("/gigs/{gig_id}/events/confirm_pickup")
    suspend fun confirmPickup(@Path("gig_id") gig_id: Int, @Body body: TalradorRequestBody): GigEventsResponse

    @POST("/gigs/{gig_id}/events/confirm_delivery")
    suspend fun confirmDelivery(@Path("gig_id") gig_id: Int, @Body body: TalradorRequestBody): GigEventsResponse

    /**
     * Unlike the other event posts here, this takes a CancelCollectionBody.
     */
    @POST("/gigs/{gig_id}/events/pickup_attempted")
    suspend fun postPickupAttempted(@Path("gig_id") gig_id: Int, @Body requestBody: CancelCollectionBody): GigEventsResponse

    /**
     * Response<GigDetail> gives the caller the status code, with the decoded GigDetail available
     * only on success.
     */
    @POST("/return_gigs/extra_items")
    fun addReturnGigExtraItems(@Body mailInnovations: MailInnovationsBody): Single<Response<GigDetail>>
    // endregion

    //region MFA
    @POST("/users")
    fun registerUser(@Body body: RegisterUserBody): Single<RegisterUserResponse>

    /**
     * Starts a session from the POST body and decodes the returned session token.
     */
    @Headers("Accept: application/json; version=3")
    @POST("/session")
    fun startUserSession(@Body body: StartUserSessionBody): Single<SessionTokenResponse>

    /**
     * sendMfaCode and verifyMfaCode issue PUT to the same path, so only the body type and the
     * expected response type tell the two requests apart.
     */
    @Headers("Accept: application/json; version=3")
    @PUT("/session/verifications/{mfa_guid}")
    fun sendMfaCode(@Path("mfa_guid") mfa_guid: String, @Body sendCodeBody: SendCodeBody): Single<SendMfaResponse>

    @Headers("Accept: application/json; version=3")
    @PUT("/session/verifications/{mfa_guid}")
    fun verifyMfaCode(@Path("mfa_guid") mfa_guid: String, @Body verifyCodeBody: VerifyCodeBody): Single<SessionTokenResponse>
    // endregion

    //region Bulk Gig Events

    @Headers("Accept: application/json; version=3")
    @POST("/gigs/events")
    suspend fun fetchBulkGigEvents(@Body bulkGigEventsBody: BulkGigEventsBody): BulkGigEventsResponse

    //endregion

    //region PushNotification

    @Headers("Accept: application/json; version=3")
    @POST("https://notify-service.example/v1/devices")
    fun registerDevice(@Body device: Device): Completable

    /**
     * The notification opt-out endpoints request version=2, unlike the version=3 used elsewhere.
     */
    @GET("/notification_opt_outs")
    @Headers("Accept: application/json; version=2")
    fun getNotificationPreferences(): Single<NotificationPreferenceResponse>

    /**
     * Removes one opt-out by its id. Completion only signals a 2xx status.
     */
    @DELETE("/notification_opt_outs/{opt_out_id}")
    @Headers("Accept: application/json; version=2")
    fun deleteNotificationOptOut(@Path("opt_out_id") opt_out_id: Int): Completable

    /**
     * The created opt-out is decoded back into the same NotificationPreference type that was sent.
     */
    @POST("/notification_opt_outs")
    @Headers("Accept: application/json; version=2")
    fun createNotificationPreference(@Body notificationPreference: NotificationPreference): Single<NotificationPreference>

    //endregion

    @POST("/successful_id_scans")
    @Headers("Accept: application/json; version=3")
    fun reportSuccessfulIdScan(): Completable

    //region Token & SSO
    @Headers("Accept: application/json; version=3")
    @POST("/session/access_token")
    suspend fun fetchAccessToken(@Body accessTokenBody: AccessTokenBody): AccessTokenResponse

    /**
     * POST with no body. getSso below is its Rx twin.
     */
    @POST("/user/sso")
    suspend fun fetchSso(): SsoResponse

    @POST("/user/sso")
    fun getSso(): Single<SsoResponse>

    /**
     * Retrofit serializes the CheckInDeviceBody as the POST body and decodes the result into
     * CheckInDeviceResponse.
     */
    @Headers("Accept: application/json; version=3")
    @POST("/check_ins")
    fun checkInDevice(@Body accessTokenBody: CheckInDeviceBody): Single<CheckInDeviceResponse>
    //endregion

    //region Face verification

    @POST("/faces/verify_face")
    fun verifySelfieFace(@Body selfieVerificationBody: SelfieVerificationBody): Single<SelfieVerificationResponse>

    //endregion

    //region Access Keys

    @Headers("Accept: application/json; version=3")
    @GET("/gigs/{gig_id}/participants/{agent}/phone_number")
    fun getAgentPhoneNumber(@Path("gig_id") gig_id: Int, @Path("agent") agentId: String): Single<AgentPhoneNumberResponse>

    /**
     * agentId is a path value without encoded = true, so Retrofit percent-encodes it, and a slash
     * inside it becomes %2F instead of a new path segment.
     */
    @Headers("Accept: application/json; version=3")
    @GET("/gigs/{gig_id}/participants/{agent}/phone_number")
    suspend fun fetchAgentPhoneNumber(@Path("gig_id") gig_id: Int, @Path("agent") agentId: String): AgentPhoneNumberResponse

    /**
     * Returns the access keys as an ArrayList decoded from a JSON array, using the /v1 path prefix
     * like fetchItemDescriptors.
     */
    @POST("/v1/gigs/{gig_id}/key-initiate")
    fun initiateAccessKeys(@Path("gig_id") gig_id: Int, @Body location: AccessKeyInitiateBody): Single<ArrayList<AccessKey>>

    /**
     * Sends AccessKeyUnlockBody to the gig's key-unlock path. Completion carries no data and only
     * signals a 2xx status.
     */
    @POST("/v1/gigs/{gig_id}/key-unlock")
    fun unlockAccessKey(@Path("gig_id") gig_id: Int, @Body unlockBody: AccessKeyUnlockBody): Completable

    /**
     * Like unlockAccessKey, this completes on a 2xx status and ignores any response body.
     */
    @POST("/v1/gigs/{gig_id}/key-complete")
    fun completeAccessKey(@Path("gig_id") gig_id: Int, @Body completeBody: AccessKeyCompleteBody): Completable

    //endregion

}
