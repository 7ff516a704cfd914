package com.talrador.drive.android.data.repositories

/** The access token held in memory for the session; AuthenticationRepository clears it at logout. */
class AccessTokenStore {

    private var accessToken: String? = null

    fun clear() {
        accessToken = null
    }
}
