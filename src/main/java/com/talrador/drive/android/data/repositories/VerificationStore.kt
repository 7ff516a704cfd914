package com.talrador.drive.android.data.repositories

import com.talrador.drive.android.data.remote.response.authentication.AuthenticityVerificationResponse

/**
 * The driver's last identity-verification answer, held in memory; null until the first check.
 */
class VerificationStore {

    var authenticityResponse: AuthenticityVerificationResponse? = null
}
