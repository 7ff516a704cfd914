/*
 * Dagger module that binds PreferenceStore to a single scoped DriverPreferences built from the
 * injected Context and JsonConfig.json, so callers depend on the interface type.
 */
package com.talrador.drive.android.app.data.local

import android.content.Context
import com.talrador.drive.android.app.utils.JsonConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PreferenceModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): PreferenceStore {
        return DriverPreferences(context, JsonConfig.json)
    }
}
