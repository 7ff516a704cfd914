/*
 * Creates a new ApolloClientController from the given preference store and OkHttp client. Each
 * call returns a separate controller with its own repository list.
 */
package com.talrador.drive.android.app.apollo

import com.talrador.drive.android.app.data.local.DriverPreferences
import okhttp3.OkHttpClient

class ApolloClientProvider {
    fun createController(
        preferenceStore: DriverPreferences,
        okHttpClient: OkHttpClient
    ): ApolloClientController {
        return ApolloClientController(preferenceStore, okHttpClient)
    }
}
