package com.talrador.drive.android.app.data.local

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PreferenceModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): PreferenceStore {
        return PreferenceStore(context)
    }
}
