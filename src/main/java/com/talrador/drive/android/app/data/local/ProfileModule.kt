/*
 * Dagger module providing one scoped ProfileStore, created with no arguments or dependencies.
 */
package com.talrador.drive.android.app.data.local

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ProfileModule {

    @Provides
    @Singleton
    fun provideProfileStore(): ProfileStore {
        return ProfileStore()
    }
}
