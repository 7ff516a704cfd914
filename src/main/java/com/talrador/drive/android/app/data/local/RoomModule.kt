/*
 * Gives Dagger one app-wide TalradorRoomRepository, built from the database and Dispatchers.IO.
 */
package com.talrador.drive.android.app.data.local

import android.content.Context
import dagger.Module
import kotlinx.coroutines.Dispatchers
import dagger.Provides
import javax.inject.Singleton

@Module
class RoomModule {

    @Provides
    @Singleton
    fun provideTalradorDatabase(
        context: Context,
    ): TalradorRoomRepository {
        // DatabaseModule is constructed directly here, so its database provider runs outside the
        // Dagger graph rather than being injected.
        return TalradorRoomRepository(
            DatabaseModule().provideTalradorDatabase(context), Dispatchers.IO
        )
    }

}
