package com.talrador.drive.android.data.remote.api

import com.talrador.drive.android.data.remote.response.profile.ProfileResponse
import retrofit2.http.GET

/**
 * The driver's own profile (the same path as api.TalradorApi's fetchMyProfile) for the coroutine
 * data layer: a non-2xx reply throws.
 */
interface ProfileApi {

    @GET("/my_profile")
    suspend fun fetchProfile(): ProfileResponse
}
