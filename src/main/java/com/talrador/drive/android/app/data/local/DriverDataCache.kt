package com.talrador.drive.android.app.data.local

import com.talrador.drive.android.app.data.model.DriverCert
import com.talrador.drive.android.app.data.model.ProfileLite
import com.talrador.drive.android.app.data.remote.model.DriverScorecardResponse
import com.talrador.drive.android.app.data.remote.model.PayoutResponse

/**
 * The in-memory driver data under the name the screens and repositories inject: the [ProfileStore]
 * cache, with its values also reachable through get/set calls. The e-mail typed at sign-in or
 * sign-up is kept in the status message until the profile arrives.
 */
class DriverDataCache : ProfileStore() {

    @JvmName("profileOf")
    fun getProfile(): ProfileLite? = profile

    @JvmName("profileTo")
    fun setProfile(profile: ProfileLite?) {
        this.profile = profile
    }

    @JvmName("certsTo")
    fun setCerts(certs: List<DriverCert>?) {
        this.certs = certs?.let { ArrayList(it) }
    }

    @JvmName("payoutTo")
    fun setPayout(payout: PayoutResponse?) {
        this.payout = payout
    }

    @JvmName("scorecardOf")
    fun getScorecard(): DriverScorecardResponse? = scorecard

    @JvmName("statusMessageOf")
    fun getStatusMessage(): String? = statusMessage

    @JvmName("statusMessageTo")
    fun setStatusMessage(message: String?) {
        statusMessage = message
    }

    fun saveEmail(email: String?) {
        statusMessage = email
    }

    fun getProfileLite(): ProfileLite? = profile

    fun getProfileSync(): ProfileLite? = profile
}
