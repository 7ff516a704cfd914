/*
 * Converts the active-route response JSON to and from the ActiveRouteSubscription model classes,
 * with one adapter object per model type. Reading starts at Data, which hands activeRoute to
 * ActiveRoute. ActiveRoute in turn sends gig to Gig (with its two coordinate adapters) and route
 * to Route, which reads a list of Ordered_stop entries that each hold a Location. Each fromJson
 * gathers fields into null-initialised locals in whatever key order the JSON uses, then builds the
 * model, while each toJson writes the same keys in a fixed order. Nested objects pass through
 * obj() and nullable() wrappers, so object braces and JSON nulls are handled around these adapters
 * rather than inside them.
 */
package com.talrador.drive.android.app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.talrador.drive.android.app.ActiveRouteSubscription

/**
 * Adapter for ActiveRouteSubscription
 */
object ActiveRouteSubscription_ResponseAdapter {
  /**
   * Adapter for [com.talrador.drive.android.app.ActiveRouteSubscription.Data]
   */
  object Data : Adapter<ActiveRouteSubscription.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the list must stay in
     * step with the branch numbers in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "activeRoute"
    )

    /**
     * Reads names straight away without opening an object, so the reader must already be inside
     * the response object when this is called.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveRouteSubscription.Data {
      // Stays null when the key is absent, which gives the same result as an explicit JSON null.
      var activeRoute: ActiveRouteSubscription.ActiveRoute? = null

      // Loops over the object's keys until selectName returns an index with no branch, which ends
      // the read; a key that appears twice keeps its last value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested braces around ActiveRoute.fromJson, and nullable()
          // turns a JSON null into a null field without calling that adapter.
          0 -> activeRoute = ActiveRoute.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Data is built even when activeRoute never appeared, leaving it null.
      return ActiveRouteSubscription.Data(
        activeRoute = activeRoute
      )
    }

    /**
     * Writes only the name and value pairs; as with fromJson, beginning and ending the enclosing
     * object is left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveRouteSubscription.Data) {
        writer.name("activeRoute")
        ActiveRoute.obj().nullable().toJson(writer, customScalarAdapters, value.activeRoute)
    }
  }

  /**
   * Adapter for [com.talrador.drive.android.app.ActiveRouteSubscription.ActiveRoute]
   */
  object ActiveRoute : Adapter<ActiveRouteSubscription.ActiveRoute> {
    /**
     * Index 0 selects gig and index 1 selects route, matching the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "gig",
        "route"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveRouteSubscription.ActiveRoute {
      var gig: ActiveRouteSubscription.Gig? = null
      var route: ActiveRouteSubscription.Route? = null

      // Keys may arrive in either order; for {"route": {...}, "gig": null} the first pass fills
      // route and the second sets gig to null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> gig = Gig.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> route = Route.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveRouteSubscription.ActiveRoute(
        gig = gig,
        route = route
      )
    }

    /**
     * Writes both keys every time, emitting null for a missing gig or route instead of leaving the
     * key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveRouteSubscription.ActiveRoute) {
        writer.name("gig")
        Gig.obj().nullable().toJson(writer, customScalarAdapters, value.gig)
        writer.name("route")
        Route.obj().nullable().toJson(writer, customScalarAdapters, value.route)
    }
  }

  /**
   * Adapter for [com.talrador.drive.android.app.ActiveRouteSubscription.Gig]
   */
  object Gig : Adapter<ActiveRouteSubscription.Gig> {
    /**
     * There are thirteen names, and each one's index is its branch number in fromJson, so
     * inserting a name means renumbering every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "category",
        "size",
        "alternate_id_1",
        "reference_id",
        "alternate_id_2",
        "state",
        "title",
        "pickup_notes",
        "pickup_location",
        "delivery_location",
        "pickup_time",
        "delivery_deadline"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveRouteSubscription.Gig {
      // id is the only field Gig requires; every other local may end up null.
      var id: Int? = null
      var category: String? = null
      var size: String? = null
      var alternate_id_1: String? = null
      var reference_id: String? = null
      var alternate_id_2: String? = null
      var state: String? = null
      var title: String? = null
      var pickup_notes: String? = null
      var pickup_location: ActiveRouteSubscription.Pickup_location? = null
      var delivery_location: ActiveRouteSubscription.Delivery_location? = null
      var pickup_time: String? = null
      var delivery_deadline: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is not wrapped in nullable(), so this value has to be a JSON number rather
          // than null.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> alternate_id_1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> reference_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> alternate_id_2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> pickup_notes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The two location objects use separate adapters of the same shape, each reading
          // latitude and longitude as nullable doubles.
          9 -> pickup_location = Pickup_location.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> delivery_location = Delivery_location.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> pickup_time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> delivery_deadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when id never appeared, so a Gig is never built without one;
      // {"title":"x"} fails here, while {"id":5} yields a Gig with every other field null.
      return ActiveRouteSubscription.Gig(
        id = id ?: missingField(reader, "id"),
        category = category,
        size = size,
        alternate_id_1 = alternate_id_1,
        reference_id = reference_id,
        alternate_id_2 = alternate_id_2,
        state = state,
        title = title,
        pickup_notes = pickup_notes,
        pickup_location = pickup_location,
        delivery_location = delivery_location,
        pickup_time = pickup_time,
        delivery_deadline = delivery_deadline
      )
    }

    /**
     * Writes all thirteen keys in list order, nulls included, so the output order does not depend
     * on the order in which the fields were read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveRouteSubscription.Gig) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("category")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
        writer.name("size")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
        writer.name("alternate_id_1")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.alternate_id_1)
        writer.name("reference_id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.reference_id)
        writer.name("alternate_id_2")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.alternate_id_2)
        writer.name("state")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("pickup_notes")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pickup_notes)
        writer.name("pickup_location")
        Pickup_location.obj().nullable().toJson(writer, customScalarAdapters, value.pickup_location)
        writer.name("delivery_location")
        Delivery_location.obj().nullable().toJson(writer, customScalarAdapters, value.delivery_location)
        writer.name("pickup_time")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pickup_time)
        writer.name("delivery_deadline")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.delivery_deadline)
    }
  }

  /**
   * Adapter for [com.talrador.drive.android.app.ActiveRouteSubscription.Pickup_location]
   */
  object Pickup_location : Adapter<ActiveRouteSubscription.Pickup_location> {
    /**
     * Pickup_location, Delivery_location and Location all use this two-name layout, but each one
     * builds its own model type.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "latitude",
        "longitude"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveRouteSubscription.Pickup_location {
      var latitude: Double? = null
      var longitude: Double? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // {"latitude": 52.1, "longitude": null} reads as latitude 52.1 and longitude null;
          // because both are nullable, a missing coordinate is not an error.
          0 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveRouteSubscription.Pickup_location(
        latitude = latitude,
        longitude = longitude
      )
    }

    /**
     * Emits latitude and then longitude, writing null for an absent coordinate.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveRouteSubscription.Pickup_location) {
        writer.name("latitude")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

  /**
   * Adapter for [com.talrador.drive.android.app.ActiveRouteSubscription.Delivery_location]
   */
  object Delivery_location : Adapter<ActiveRouteSubscription.Delivery_location> {
    val RESPONSE_NAMES: List<String> = listOf(
        "latitude",
        "longitude"
    )

    /**
     * Reads the same way as Pickup_location.fromJson but produces a Delivery_location.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveRouteSubscription.Delivery_location {
      var latitude: Double? = null
      var longitude: Double? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveRouteSubscription.Delivery_location(
        latitude = latitude,
        longitude = longitude
      )
    }

    /**
     * Mirrors Pickup_location.toJson key for key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveRouteSubscription.Delivery_location) {
        writer.name("latitude")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

  /**
   * Adapter for [com.talrador.drive.android.app.ActiveRouteSubscription.Route]
   */
  object Route : Adapter<ActiveRouteSubscription.Route> {
    val RESPONSE_NAMES: List<String> = listOf(
        "polyline",
        "ordered_stops"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveRouteSubscription.Route {
      var polyline: String? = null
      // The type is a nullable list of nullable stops because the adapter chain below allows both
      // a null array and null entries inside it.
      var ordered_stops: List<ActiveRouteSubscription.Ordered_stop?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> polyline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The chain builds from the inside out: obj() reads one stop object, nullable() allows a
          // null element, list() reads the array, and the outer nullable() allows the whole array
          // to be null; [{...}, null] yields a two-element list whose second entry is null.
          1 -> ordered_stops = Ordered_stop.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveRouteSubscription.Route(
        polyline = polyline,
        ordered_stops = ordered_stops
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveRouteSubscription.Route) {
        writer.name("polyline")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.polyline)
        writer.name("ordered_stops")
        // Uses the same chain as fromJson, so a list read from JSON is written back with the same
        // element order and the same null entries.
        Ordered_stop.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.ordered_stops)
    }
  }

  /**
   * Adapter for [com.talrador.drive.android.app.ActiveRouteSubscription.Ordered_stop]
   */
  object Ordered_stop : Adapter<ActiveRouteSubscription.Ordered_stop> {
    /**
     * There are six names, and every field of a stop is optional, so an empty object {} reads as a
     * stop with all fields null.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "index",
        "pickup_gig_ids",
        "delivery_gig_ids",
        "drive_time_minutes_to_next",
        "location",
        "estimated_wait_time_minutes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveRouteSubscription.Ordered_stop {
      var index: Int? = null
      var pickup_gig_ids: List<Int?>? = null
      var delivery_gig_ids: List<Int?>? = null
      var drive_time_minutes_to_next: Int? = null
      var location: ActiveRouteSubscription.Location? = null
      var estimated_wait_time_minutes: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> index = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Gig id lists allow null entries: [3, null, 7] reads as a three-element list with null
          // in the middle, and a JSON null gives a null list.
          1 -> pickup_gig_ids = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> delivery_gig_ids = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          3 -> drive_time_minutes_to_next = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> estimated_wait_time_minutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike Gig, there is no missingField check here, so an absent index or location never
      // fails the read.
      return ActiveRouteSubscription.Ordered_stop(
        index = index,
        pickup_gig_ids = pickup_gig_ids,
        delivery_gig_ids = delivery_gig_ids,
        drive_time_minutes_to_next = drive_time_minutes_to_next,
        location = location,
        estimated_wait_time_minutes = estimated_wait_time_minutes
      )
    }

    /**
     * Writes the six keys in list order, including nulls for absent values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveRouteSubscription.Ordered_stop) {
        writer.name("index")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.index)
        writer.name("pickup_gig_ids")
        NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.pickup_gig_ids)
        writer.name("delivery_gig_ids")
        NullableIntAdapter.list().nullable().toJson(writer, customScalarAdapters, value.delivery_gig_ids)
        writer.name("drive_time_minutes_to_next")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.drive_time_minutes_to_next)
        writer.name("location")
        Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
        writer.name("estimated_wait_time_minutes")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.estimated_wait_time_minutes)
    }
  }

  /**
   * Adapter for [com.talrador.drive.android.app.ActiveRouteSubscription.Location]
   */
  object Location : Adapter<ActiveRouteSubscription.Location> {
    /**
     * Holds the coordinates of a single stop, in the same latitude and longitude shape as the gig
     * locations.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "latitude",
        "longitude"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveRouteSubscription.Location {
      var latitude: Double? = null
      var longitude: Double? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter reads a JSON number as a Double and keeps a JSON null as null.
          0 -> latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveRouteSubscription.Location(
        latitude = latitude,
        longitude = longitude
      )
    }

    /**
     * Writes latitude before longitude, the same order as the other coordinate adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveRouteSubscription.Location) {
        writer.name("latitude")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }
}
