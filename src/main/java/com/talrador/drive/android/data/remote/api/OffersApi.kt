/*
 * Declares the Retrofit suspend calls the repositories use for offers, notification opt-outs,
 * identity checks, sender ratings, sessions and MFA, consolidation and gig reads, and the profile,
 * payouts and avatar. Each call returns its decoded reply type, or Unit when none is declared.
 * Braced path segments take their @Path arguments. Many calls pin a versioned JSON reply through
 * the Accept header, mostly version 3, while the opt-out calls ask for version 2 and some calls
 * send no version at all.
 */
package com.talrador.drive.android.data.remote.api

import com.talrador.drive.android.app.data.remote.model.SelfieVerificationResponse
import com.talrador.drive.android.data.remote.request.idv.FailedIdScanBody
import com.talrador.drive.android.data.remote.request.idv.InquiryCheckBody
import com.talrador.drive.android.data.remote.request.idv.SelfieVerificationBody
import com.talrador.drive.android.data.remote.request.notificationpreference.NotificationPreference
import com.talrador.drive.android.data.remote.request.offers.CancelOfferBody
import com.talrador.drive.android.data.remote.request.offers.OfferBody
import com.talrador.drive.android.data.model.Offer
import com.talrador.drive.android.data.remote.response.authentication.AuthenticityVerificationResponse
import com.talrador.drive.android.data.remote.response.notificationpreference.NotificationPreferenceResponse
import com.talrador.drive.android.data.remote.response.offers.PendingOfferResponse
import com.talrador.drive.android.data.remote.request.gigs.gigevents.RatingBody
import com.talrador.drive.android.data.remote.request.authentication.AccessTokenBody
import com.talrador.drive.android.data.remote.request.authentication.CheckInDeviceBody
import com.talrador.drive.android.data.remote.request.authentication.RegisterUserBody
import com.talrador.drive.android.data.remote.request.authentication.SendCodeBody
import com.talrador.drive.android.data.remote.request.authentication.SsoSessionBody
import com.talrador.drive.android.data.remote.request.authentication.StartUserSessionBody
import com.talrador.drive.android.data.remote.request.authentication.VerifyCodeBody
import com.talrador.drive.android.data.remote.response.authentication.AccessTokenResponse
import com.talrador.drive.android.data.remote.response.authentication.CheckInDeviceResponse
import com.talrador.drive.android.data.remote.response.authentication.RegisterUserResponse
import com.talrador.drive.android.data.remote.response.authentication.SendMfaResponse
import com.talrador.drive.android.data.remote.response.authentication.SessionTokenResponse
import com.talrador.drive.android.data.remote.response.authentication.SsoResponse
import com.talrador.drive.android.data.model.Consolidation
import com.talrador.drive.android.data.remote.request.gigs.CancelGigBody
import com.talrador.drive.android.data.remote.response.AgentPhoneNumberResponse
import com.talrador.drive.android.data.remote.response.GigDetailsResponse
import com.talrador.drive.android.data.remote.response.consolidations.ConsolidationsResponse
import com.talrador.drive.android.data.remote.request.consolidations.NewGigSearchBody
import com.talrador.drive.android.data.remote.response.consolidations.ConsolidationSearchResponse
import com.talrador.drive.android.data.remote.request.profile.AccountSettingBody
import com.talrador.drive.android.data.remote.request.profile.AvatarBody
import com.talrador.drive.android.data.remote.response.profile.AccountSettingsResponse
import com.talrador.drive.android.data.remote.response.profile.AvatarResponse
import com.talrador.drive.android.data.remote.response.profile.DeliveryCertificationResponse
import com.talrador.drive.android.data.remote.response.profile.PayoutResponse
import com.talrador.drive.android.data.remote.response.profile.ProfileRequirementsResponse
import com.talrador.drive.android.data.remote.response.profile.ProfileResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The main REST endpoints (the same paths as api.TalradorApi's) for the coroutine data layer, as far
 * as its repositories call them: a non-2xx reply throws.
 */
interface OffersApi {

    /**
     * The duration string goes as the query value unchanged.
     */
    @GET("/my_profile/offers")
    @Headers("Accept: application/json; version=3")
    suspend fun getPendingOffers(@Query("duration") duration: String): PendingOfferResponse

    /**
     * Retrofit rejects a null offerId when the request is built, so the call then fails.
     */
    @PUT("/consolidations/{consolidation_id}/offers/{bid_id}/cancel")
    suspend fun cancelOfferWithReason(
        @Path("consolidation_id") consolidationId: Int,
        @Path("bid_id") offerId: Int?,
        @Body body: CancelOfferBody,
    )

    /**
     * The opt-out calls ask for version 2 of the reply, not version 3.
     */
    @GET("/notification_opt_outs")
    @Headers("Accept: application/json; version=2")
    suspend fun getNotificationPreferences(): NotificationPreferenceResponse

    /**
     * Deletes by the opt-out id in the path; no reply body is read.
     */
    @DELETE("/notification_opt_outs/{opt_out_id}")
    @Headers("Accept: application/json; version=2")
    suspend fun deleteNotificationPreference(@Path("opt_out_id") optOutId: Int)

    /**
     * Returns the preference as decoded from the reply, not the object that was sent.
     */
    @POST("/notification_opt_outs")
    @Headers("Accept: application/json; version=2")
    suspend fun createNotificationPreference(@Body notificationPreference: NotificationPreference): NotificationPreference

    /**
     * GET reads the current state from the path that checkInquiry posts to; both decode the same
     * reply type.
     */
    @GET("/my_profile/authenticity_verification")
    suspend fun getAuthenticity(): AuthenticityVerificationResponse

    /**
     * Same path as getAuthenticity, posted with the inquiry body.
     */
    @POST("/my_profile/authenticity_verification")
    suspend fun checkInquiry(@Body body: InquiryCheckBody): AuthenticityVerificationResponse

    /**
     * A failed scan posts a body describing it.
     */
    @POST("/failed_id_scans")
    @Headers("Accept: application/json; version=3")
    suspend fun submitFailedIdScan(@Body body: FailedIdScanBody)

    @POST("/successful_id_scans")
    @Headers("Accept: application/json; version=3")
    suspend fun submitSuccessfulIdScan()

    /**
     * Sends no Accept version header.
     */
    @POST("/faces/verify_face")
    suspend fun verifySelfie(@Body body: SelfieVerificationBody): SelfieVerificationResponse

    /**
     * Rates the sender of one gig; the reply body is not read.
     */
    @POST("/gigs/{gig_id}/ratings")
    suspend fun addSenderRating(@Path("gig_id") gigId: Int, @Body body: RatingBody)

    /**
     * Same PUT path as cancelOfferWithReason but sends no reason body, and offerId cannot be null
     * here.
     */
    @PUT("/consolidations/{consolidation_id}/offers/{bid_id}/cancel")
    suspend fun cancelConsolidationOffer(@Path("consolidation_id") consolidationId: Int, @Path("bid_id") offerId: Int)

    // The fit check level goes along only when there is one (Retrofit leaves a null query out).
    @POST("/consolidations/{consolidation_id}/offers")
    suspend fun offerOnRoute(
        @Path("consolidation_id") consolidationId: Int,
        @Body body: OfferBody,
        @Query("fit_check_level") fitCheckLevel: String?,
    ): Offer

    // The session calls of data.repositories.AuthenticationRepository (paths as api.TalradorApi's).
    @POST("/users")
    suspend fun registerUser(@Body body: RegisterUserBody): RegisterUserResponse

    /**
     * Posts the device check-in and asks for version 3 of the reply.
     */
    @Headers("Accept: application/json; version=3")
    @POST("/check_ins")
    suspend fun checkInDevice(@Body body: CheckInDeviceBody): CheckInDeviceResponse

    /**
     * Shares POST /session and version 3 with getSessionTokenFromSso; only the body class differs.
     */
    @Headers("Accept: application/json; version=3")
    @POST("/session")
    suspend fun startUserSession(@Body body: StartUserSessionBody): SessionTokenResponse

    // A session started with an SSO token: the same session call, with the token as its body.
    @Headers("Accept: application/json; version=3")
    @POST("/session")
    suspend fun getSessionTokenFromSso(@Body body: SsoSessionBody): SessionTokenResponse

    /**
     * POST with no body and no version header.
     */
    @POST("/user/sso")
    suspend fun fetchSsoToken(): SsoResponse

    /**
     * Posts the access-token body to the session's access_token path.
     */
    @Headers("Accept: application/json; version=3")
    @POST("/session/access_token")
    suspend fun getAccessToken(@Body body: AccessTokenBody): AccessTokenResponse

    /**
     * DELETE on the session path; nothing is decoded from the reply.
     */
    @Headers("Accept: application/json; version=3")
    @DELETE("/session")
    suspend fun logout()

    /**
     * sendMfa and verifyMfa both PUT to the path holding the guid; only verifyMfa decodes a
     * SessionTokenResponse.
     */
    @Headers("Accept: application/json; version=3")
    @PUT("/session/verifications/{mfa_guid}")
    suspend fun sendMfa(@Path("mfa_guid") mfaGuid: String, @Body body: SendCodeBody): SendMfaResponse

    /**
     * Same path as sendMfa; the reply decodes as a session token.
     */
    @Headers("Accept: application/json; version=3")
    @PUT("/session/verifications/{mfa_guid}")
    suspend fun verifyMfa(@Path("mfa_guid") mfaGuid: String, @Body body: VerifyCodeBody): SessionTokenResponse

    // The consolidation and gig reads of the consolidation tasks and GigDetailRepository (WebService's paths).
    @GET("/consolidations/details")
    suspend fun getConsolidations(@Query(value = "ids", encoded = true) ids: String): ConsolidationsResponse

    /**
     * With encoded = true, Retrofit puts ids and the coordinates in as given, without escaping
     * them. Each Double is written with toString, so a latitude of 40.0 appears as latitude=40.0.
     * source is map_search unless the caller passes another value.
     */
    @GET("/consolidations/details")
    suspend fun getConsolidationMap(
        @Query(value = "ids", encoded = true) ids: String,
        @Query("source") source: String = "map_search",
        @Query(value = "latitude", encoded = true) latitude: Double,
        @Query(value = "longitude", encoded = true) longitude: Double,
    ): ConsolidationsResponse

    /**
     * The search criteria go in the body, not the query.
     */
    @Headers("Accept: application/json; version=3")
    @POST("/consolidations/search")
    suspend fun searchGigs(@Body searchBody: NewGigSearchBody): ConsolidationSearchResponse

    /**
     * Decodes straight into the Consolidation model, with no response wrapper.
     */
    @GET("/consolidations/{consolidation_id}/detail")
    suspend fun getConsolidation(@Path("consolidation_id") consolidationId: Int): Consolidation

    /**
     * PATCH under gig_state, not under /gigs, with the cancel body.
     */
    @PATCH("/gig_state/{gig_id}/cancel")
    suspend fun cancelGig(@Path("gig_id") gigId: Int, @Body cancelGigBody: CancelGigBody)

    /**
     * agent is a path segment whose value is escaped, since encoded is left false.
     */
    @GET("/gigs/{gig_id}/participants/{agent}/phone_number")
    @Headers("Accept: application/json; version=3")
    suspend fun getAgentPhoneNumber(@Path("gig_id") gigId: Int, @Path("agent") agent: String): AgentPhoneNumberResponse

    /**
     * Ids go in unescaped, as in getConsolidations, with a version 3 reply.
     */
    @GET("/gigs/details")
    @Headers("Accept: application/json; version=3")
    suspend fun getGigDetails(@Query(value = "ids", encoded = true) ids: String): GigDetailsResponse

    // The profile calls of ProfileRepository (api.TalradorApi's paths).
    @GET("/my_profile")
    suspend fun getProfile(): ProfileResponse

    /**
     * Reads the settings of one profile id.
     */
    @GET("/profiles/{profile_id}/settings")
    @Headers("Accept: application/json; version=3")
    suspend fun getAccountSettings(@Path("profile_id") profileId: Int): AccountSettingsResponse

    /**
     * PUTs one setting body to the same path; no reply is decoded.
     */
    @PUT("/profiles/{profile_id}/settings")
    @Headers("Accept: application/json; version=3")
    suspend fun updateAccountSetting(@Path("profile_id") profileId: Int, @Body accountSettingBody: AccountSettingBody)

    // No file names this path; it stands beside the profile's settings.
    @GET("/profiles/{profile_id}/requirements")
    @Headers("Accept: application/json; version=3")
    suspend fun getProfileRequirements(@Path("profile_id") profileId: Int): ProfileRequirementsResponse

    /**
     * Reads the driver's delivery certifications with a version 3 reply.
     */
    @GET("/my_profile/delivery_certifications_drivers")
    @Headers("Accept: application/json; version=3")
    suspend fun getDeliveryCertifications(): DeliveryCertificationResponse

    /**
     * limit becomes the per page size, and page defaults to 1. For example, getPayouts(20)
     * requests /payouts?per=20&page=1.
     */
    @GET("/payouts")
    @Headers("Accept: application/json; version=3")
    suspend fun getPayouts(@Query("per") limit: Int, @Query("page") pageNumber: Int = 1): PayoutResponse

    /**
     * POST with no body; a successful request returns Unit.
     */
    @POST("/instant_payments")
    @Headers("Accept: application/json; version=3")
    suspend fun submitInstantPayRequest()

    /**
     * PUTs the avatar body with no version header and decodes an AvatarResponse.
     */
    @PUT("/my_profile/verified_avatar")
    suspend fun updateVerifiedAvatar(@Body verifiedAvatar: AvatarBody): AvatarResponse
}
