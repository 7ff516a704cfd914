package com.talrador.drive.android.app.token

import com.talrador.drive.android.data.local.PreferencesHolder

/**
 * Hands the FCM registration token to [tokenRepository] while a session token is stored in
 * [preferences] (its invoke is in SyncFirebaseTokenSync.kt).
 */
class SyncFirebaseTokenUseCase(
    val preferences: PreferencesHolder,
    val tokenRepository: FcmTokenRepository,
)
