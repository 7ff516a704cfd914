/*
 * Declares the Retrofit calls that report a gig's pickup, failed pickup and delivery, attach an
 * expense image, and post many events at once. The per-gig calls put the gig id in the path; the
 * bulk call has no path id and sends everything in its body.
 */
package com.talrador.drive.android.data.remote.api

import com.talrador.drive.android.data.remote.request.gigs.gigevents.BulkGigEventsBody
import com.talrador.drive.android.data.remote.request.gigs.gigevents.CancelCollectionBody
import com.talrador.drive.android.data.remote.request.gigs.gigevents.ExpensesBody
import com.talrador.drive.android.data.remote.request.gigs.gigevents.TalradorRequestBody
import com.talrador.drive.android.data.remote.response.gigevents.BulkGigEventsResponse
import com.talrador.drive.android.data.remote.response.gigevents.GigEventsResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The gig-event endpoints (the same paths as the app's WebService) for the coroutine data layer:
 * a non-2xx reply throws.
 */
interface GigEventsApi {

    /**
     * PATCH with no decoded reply; the call returns Unit once the request succeeds.
     */
    @PATCH("/gigs/{gig_id}/images/expense")
    suspend fun addExpenseImage(@Path("gig_id") gigId: Int, @Body image: ExpensesBody)

    /**
     * Shares TalradorRequestBody with confirmDelivery; only the event path segment differs.
     */
    @POST("/gigs/{gig_id}/events/confirm_pickup")
    suspend fun confirmPickup(@Path("gig_id") gigId: Int, @Body body: TalradorRequestBody): GigEventsResponse

    /**
     * A failed pickup sends CancelCollectionBody, not the request body used by confirmed pickups.
     */
    @POST("/gigs/{gig_id}/events/pickup_attempted")
    suspend fun confirmPickupAttempted(@Path("gig_id") gigId: Int, @Body body: CancelCollectionBody): GigEventsResponse

    /**
     * Same body type as confirmPickup, posted to the delivery event.
     */
    @POST("/gigs/{gig_id}/events/confirm_delivery")
    suspend fun confirmDelivery(@Path("gig_id") gigId: Int, @Body body: TalradorRequestBody): GigEventsResponse

    /**
     * The only call here that sets a versioned Accept header.
     */
    @Headers("Accept: application/json; version=3")
    @POST("/gigs/events")
    suspend fun bulkGigEvents(@Body body: BulkGigEventsBody): BulkGigEventsResponse
}
