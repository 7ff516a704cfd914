/*
 * The driver's profile data as last fetched by ProfileRepository, held in memory: the profile, its
 * requirements, delivery certifications and payouts; null until fetched.
 */
package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.response.profile.DriverCert
import com.talrador.drive.android.data.remote.response.profile.PayoutResponse
import com.talrador.drive.android.data.remote.response.profile.ProfileLite
import com.talrador.drive.android.data.remote.response.profile.ProfileRequirementsResponse

class ProfileCache {
    var profile: ProfileLite? = null
    var requirements: ProfileRequirementsResponse? = null
    var certifications: ArrayList<DriverCert>? = null
    var payouts: PayoutResponse? = null
}
