/*
 * Passes profile reads straight through to DriverDataCache and returns whatever ProfileLite, or
 * null, its getProfile gives.
 */
package com.talrador.drive.android.app.securehandoff

import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.model.ProfileLite

class SecureHandoffProfileSource(private val profileStore: DriverDataCache) {
    fun getProfile(): ProfileLite? = profileStore.getProfile()
}
