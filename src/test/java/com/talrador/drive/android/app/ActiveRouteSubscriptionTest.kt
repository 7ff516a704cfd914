/*
 * Exercises the ActiveRoute subscription without a network. composeJsonRequest writes the request
 * into a map so the operation name and gigIds variable can be checked, and parseJsonResponse reads
 * a hand-written pushed payload into the typed data. The payload holds a null stop and a null gig
 * id, which shows that list entries may be null.
 */
package com.talrador.drive.android.app

import com.apollographql.apollo.api.composeJsonRequest
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.json.MapJsonWriter
import com.apollographql.apollo.api.parseJsonResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The live route subscription: it asks for the route's gig ids, and a pushed update is read
 * into the gig and the route's ordered stops, null stops included.
 */
class ActiveRouteSubscriptionTest {

    /**
     * Gig ids 5 and 6 match the gig id and delivery ids in the payload below.
     */
    private val subscription = ActiveRouteSubscription(listOf(5, 6))

    @Test
    fun requestCarriesTheGigIds() {
        val writer = MapJsonWriter()
        subscription.composeJsonRequest(writer)
        // The writer's root is the whole request as nested maps and lists.
        @Suppress("UNCHECKED_CAST")
        val request = writer.root() as Map<String, Any?>
        assertEquals("ActiveRoute", request["operationName"])
        assertEquals(listOf(5, 6), (request["variables"] as Map<*, *>)["gigIds"])
    }

    @Test
    fun pushedUpdateIsReadIntoGigAndStops() {
        val json = """{"data":{"activeRoute":{
            "gig":{"id":5,"state":"en_route_to_delivery","title":"Sofa","pickup_location":{"latitude":40.5,"longitude":-73.9}},
            "route":{"polyline":"abc","ordered_stops":[null,{"index":1,"pickup_gig_ids":[5],"delivery_gig_ids":[6,null],
              "drive_time_minutes_to_next":12,"location":{"latitude":40.6,"longitude":-73.8}}]}}}}"""
        // Reads the payload from an okio Buffer, the same way a response body would be read.
        val response = subscription.parseJsonResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json)))
        // dataOrThrow throws if the response carries no data.
        val active = response.dataOrThrow().activeRoute!!
        assertEquals(5, active.gig!!.id)
        assertEquals("en_route_to_delivery", active.gig!!.state)
        // The 0.0 delta requires the exact parsed double.
        assertEquals(-73.9, active.gig!!.pickup_location!!.longitude!!, 0.0)
        val stops = active.route!!.ordered_stops!!
        assertEquals(2, stops.size)
        // The null stop keeps its place, so the list has two entries and the real stop is the
        // second.
        assertNull(stops[0])
        assertEquals(listOf(6, null), stops[1]!!.delivery_gig_ids)
        assertEquals(12, stops[1]!!.drive_time_minutes_to_next)
    }
}
