/*
 * Creates a return gig for an existing gig, taking the driver's email from ProfileRepository and
 * the origin coordinates from LocationProvider. createReturnGig builds the request through body()
 * inside runCatching. A missing email or location therefore throws IllegalStateException through
 * error() and comes back as a failed Result after being passed to u0.e.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.location.LocationProvider
import com.talrador.drive.android.data.remote.GigReturnsApi
import com.talrador.drive.android.data.remote.request.gigs.gigreturns.CreateReturnGigBody

import io.sentry.android.core.SentryLogcatAdapter

import retrofit2.Response

class GigReturnsRepository(
   private val gigReturnsApi: GigReturnsApi,
   private val profileRepository: ProfileRepository,
   private val locationProvider: LocationProvider
) {

   suspend fun createReturnGig(
      gigId: Int,
      code: String,
      notes: String,
   ): Result<Response<Void>> {
      // The Retrofit Response is returned as it is, so callers must check its status code
      // themselves.
      return kotlin.runCatching {
         gigReturnsApi.createReturnGig(
            body(
               gigId = gigId,
               gigName = code,
               notes = notes,
               email = profileRepository.getProfile()?.email?.takeIf { it.isNotEmpty() }
                  ?: error("Email not found"),
            )
         )
      }.onFailure {
         SentryLogcatAdapter.e("GigReturnsRepository", "Error creating return gig", it)
      }
   }

   private fun body(
      gigId: Int,
      gigName: String,
      notes: String,
      email: String
   ): CreateReturnGigBody {
      val location = locationProvider.getLocation() ?: error("Location not found")
      return CreateReturnGigBody(
         latitude = location.latitude,
         longitude = location.longitude,
         gigId = gigId,
         code = gigName,
         notes = notes,
         email = email
      )
   }
}
