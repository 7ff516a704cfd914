/*
 * The second data layer's store of what the phone keeps for each gig of a route, over its own database
 * (TalradorRoomDatabase). Its reads and writes are the extension functions and actions beside it in this
 * package; the writes that run on a dispatcher use ioDispatcher.
 */
package com.talrador.drive.android.data.local

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.GigDetailsEntity
import unnamed.GigPhotoDetails
import unnamed.GigRoom
import unnamed.ReceiptPhotoEntity
import kotlin.coroutines.CoroutineContext

class TalradorRoomRepository(
    val database: TalradorRoomDatabase,
    val ioDispatcher: CoroutineDispatcher,
) {

    val dispatcherContext: CoroutineContext get() = ioDispatcher

    private val receiptPhotoState = MutableStateFlow<ReceiptPhotoEntity?>(null)

    // The receipt photo last stored, as read back after the write.
    val receiptPhoto: StateFlow<ReceiptPhotoEntity?> = receiptPhotoState.asStateFlow()

    // Rows that belong to a gig (its photo details) need the gig's row first.
    suspend fun ensureGigExists(gigId: Int) {
        if (database.gigDao().getGigById(gigId) == null) {
            database.gigDao().insertGig(GigRoom(gigId))
        }
    }

    suspend fun refreshReceiptPhotos(gigId: Int) {
        receiptPhotoState.value = database.receiptPhotoDao().getForGigEntity(gigId)
    }

    /** The gigs that have a details row in the database. */
    suspend fun cachedGigIds(): List<GigDetailsEntity>? = database.gigDetailsDao().all()

    /** Gives each gig a details row; rows already there keep what they hold. */
    suspend fun saveGigDetails(gigDetails: List<com.talrador.drive.android.data.model.GigDetail>) {
        gigDetails.forEach { database.gigDetailsDao().insertIfAbsent(GigDetailsEntity(it.id)) }
    }

    // A gig's confirmation row (with its receipt photo), and its photo record.
    suspend fun getGig(gigId: Int): GigRoom? = database.gigDao().getGigById(gigId)

    suspend fun getGigPhotoDetails(gigId: Int): GigPhotoDetails? = database.gigPhotoDetailsDao().gigById(gigId)

    // The gig's events kept on the phone, once the server has them.
    suspend fun removeGigEvent(gigId: Int) {
        database.eventSourceDao().deleteForGig(gigId)
    }

    // The gig's delivery confirmed by the server.
    suspend fun markGigComplete(gigId: Int) {
        ensureGigExists(gigId)
        database.gigDao().setComplete(gigId)
    }
}
