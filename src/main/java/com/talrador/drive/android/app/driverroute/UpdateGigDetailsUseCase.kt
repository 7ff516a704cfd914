/*
 * Reconciles locally stored gigs with a freshly fetched list of gig details. Ids held in Room, in
 * both the cached-gig list and the gig DAO, that are missing from the new list are passed to
 * eventSource.gigById and removed from preferences. Gigs that Room had cached but preferences no
 * longer tracked are merged into the offline JSON map. The remaining gigs get their events rebuilt
 * from stored event relationships and are written to preferences, the JSON cache and Room before
 * RxBus announces the update.
 */
package com.talrador.drive.android.app.driverroute

import android.util.Log
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.data.local.HashMapSerializer
import com.talrador.drive.android.data.local.PreferencesHolder
import com.talrador.drive.android.data.local.TalradorRoomRepository
import com.talrador.drive.android.data.model.GigDetail
import com.talrador.drive.android.data.remote.response.gigevents.EventType
import com.talrador.drive.android.data.remote.response.gigevents.GigEvent
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import unnamed.RoadieEventSource
import java.util.Locale

class UpdateGigDetailsUseCase(
    private val preferences: PreferencesHolder,
    private val roomRepository: TalradorRoomRepository,
    private val eventSource: RoadieEventSource,
) {
    suspend operator fun invoke(gigDetails: List<GigDetail>) {
        val cachedGigIds = preferences.getGigIds()
        // Despite its name, this holds the ids of the incoming list, and every check below asks
        // whether a stored id is still present in it.
        val cachedGigDetailIds = gigDetails.map { it.id }

        // A null result from cachedGigIds() is treated as having no cached gigs.
        val cachedGigDetailIdsInRoomDatabase = roomRepository.cachedGigIds()?.map { it.gigId } ?: emptyList()
        val gigDetailIdsInDatabase = roomRepository.database.gigDao().gigIds()

        // The two Room sources are scanned separately, so an id present in both goes through
        // gigById and removeGig twice.
        cachedGigDetailIdsInRoomDatabase.forEach { roomDatabaseCachedGigId ->
            if (!cachedGigDetailIds.contains(roomDatabaseCachedGigId)) {
                eventSource.gigById(roomDatabaseCachedGigId)
                preferences.removeGig(roomDatabaseCachedGigId)
            }
        }

        gigDetailIdsInDatabase.forEach { gigIdInDatabase ->
            if (!cachedGigDetailIds.contains(gigIdInDatabase)) {
                eventSource.gigById(gigIdInDatabase)
                preferences.removeGig(gigIdInDatabase)
            }
        }

        // Example: preferences hold [1,2], the incoming list is [2,3] and Room cached [2,3,4].
        // Then updatedGigIds is [2] and offlineGigIds is [3,4], so gig 3 is written to the offline
        // map and gig 4 has no detail to write.
        val updatedGigIds = cachedGigIds.filter { gigId -> cachedGigDetailIds.contains(gigId) }
        val offlineGigIds = cachedGigDetailIdsInRoomDatabase.filter { !updatedGigIds.contains(it) }



        //Add offline gigs
        gigDetails.forEach { gigDetail ->
            if (offlineGigIds.contains(gigDetail.id)) {
                addGigsToOfflineCache(listOf(gigDetail))
            }
        }


        // In the example only gig 2 remains, because gigs routed to the offline map are kept out
        // of the regular cache and the Room save.
        val updatedGigDetails = gigDetails.filter { !offlineGigIds.contains(it.id) }
        // Only gigs also found in Room's cached list get their events replaced; the others keep
        // the events they arrived with.
        updatedGigDetails.forEach { gigDetail ->
            if (!cachedGigDetailIdsInRoomDatabase.contains(gigDetail.id)) return@forEach

            Log.d(
                "confirm_delivery_test",
                "adding events for ${gigDetail.id} with events before: ${gigDetail.events}"
            )

            // Event names are lowercased under Locale.ROOT before the serialNameMap lookup, so the
            // device locale cannot change which type matches.
            val gigEventRelationships = eventSource.eventRelationshipsFor(gigDetail.id)

            gigDetail.events = gigEventRelationships.map { relationship ->
                GigEvent(
                    type = EventType.serialNameMap[relationship.event.lowercase(Locale.ROOT)],
                    metadata = relationship.metaData
                )
            }

            Log.d(
                "confirm_delivery_test",
                "adding events for ${gigDetail.id} with events after: ${gigDetail.events}"
            )
        }

        // Preferences must now list only ids that are still present, and flush() runs before the
        // JSON and Room writes. The bus event comes after all of these writes.
        preferences.saveGigIds(updatedGigIds)
        preferences.flush()
        addGigsToCache(updatedGigDetails)
        roomRepository.saveGigDetails(updatedGigDetails)

        RxBus.publish(RxEvent.GigDetailsUpdated())
    }

    // Merges the gigs, keyed by id, into the JSON map stored under "Preferences.GigOfflineDetails".
    private fun addGigsToOfflineCache(gigs: List<GigDetail>) {
        val json = preferences.sharedPreferences.getString("Preferences.GigOfflineDetails", "")
        if (!json.isNullOrEmpty()) {
            // Stored entries whose ids are not in gigs are kept, and an incoming gig replaces any
            // stored entry with the same id.
            val gigsById = preferences.jsonConverter.fromJson(
                json,
                HashMapSerializer(Int.serializer(), GigDetail.serializer()).nullable
            )
            gigs.forEach { gigsById?.put(it.id, it) }
            val editor = preferences.sharedPreferences.edit()
            editor.putString(
                "Preferences.GigOfflineDetails",
                preferences.jsonConverter.toJson(
                    HashMapSerializer(Int.serializer(), GigDetail.serializer()).nullable,
                    gigsById
                )
            )
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply()
        } else {
            // With nothing stored yet, the written map holds only the given gigs.
            val gigsById = HashMap<Int, GigDetail>()
            gigs.forEach { gigsById[it.id] = it }
            val editor = preferences.sharedPreferences.edit()
            editor.putString(
                "Preferences.GigOfflineDetails",
                preferences.jsonConverter.toJson(
                    HashMapSerializer(Int.serializer(), GigDetail.serializer()),
                    gigsById
                )
            )
            editor.apply()
        }
    }

    // Merges the gigs, keyed by id, into the JSON map stored under "Preferences.GigDetails".
    private fun addGigsToCache(gigs: List<GigDetail>) {
        val json = preferences.sharedPreferences.getString("Preferences.GigDetails", "")
        if (!json.isNullOrEmpty()) {
            val gigsById = preferences.jsonConverter.fromJson(
                json,
                HashMapSerializer(Int.serializer(), GigDetail.serializer()).nullable
            )
            // As with the offline map, an incoming gig overwrites a stored gig with the same id
            // and other entries survive.
            gigs.forEach { gigsById?.put(it.id, it) }
            val editor = preferences.sharedPreferences.edit()
            editor.putString(
                "Preferences.GigDetails",
                preferences.jsonConverter.toJson(
                    HashMapSerializer(Int.serializer(), GigDetail.serializer()).nullable,
                    gigsById
                )
            )
            editor.apply()
        } else {
            // An empty or missing stored value starts a fresh map from the given gigs.
            val gigsById = HashMap<Int, GigDetail>()
            gigs.forEach { gigsById[it.id] = it }
            val editor = preferences.sharedPreferences.edit()
            editor.putString(
                "Preferences.GigDetails",
                preferences.jsonConverter.toJson(
                    HashMapSerializer(Int.serializer(), GigDetail.serializer()),
                    gigsById
                )
            )
            editor.apply()
        }
    }
}
