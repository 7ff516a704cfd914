/*
 * Converts the JSON payload of the ActiveSearchSubscription response to and from its Kotlin model
 * types, and back again. Data reads "activeSearch", which holds AddedToMap, RemovedFromMap and
 * Route; Route holds a list of Ordered_stop, and each stop holds a Location. Every fromJson
 * matches keys against its RESPONSE_NAMES and stores each value in a local nullable variable until
 * selectName yields an index outside the list. It then builds the model from those variables.
 * Every toJson writes every key in a fixed order. The adapter objects hold no mutable state, so
 * they can be shared between calls.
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
import com.talrador.drive.android.app.ActiveSearchSubscription

@Suppress(
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "unused",
  "IncompatibleTypes",
  "kotlin:S1192",
)
/**
 * Nested adapters call each other by name, so reading starts at Data and descends through
 * ActiveSearch to the leaf types; the obj() wrapper around each nested adapter opens and closes
 * that JSON object.
 */
public object ActiveSearchSubscription_ResponseAdapter {
  public object ActiveSearch : Adapter<ActiveSearchSubscription.ActiveSearch> {
    /**
     * The position of each name here is the index that the when branches in fromJson match on, so
     * reordering this list without renumbering those branches would store values in the wrong
     * variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "addedToMap",
      "removedFromMap",
      "route"
    )

    /**
     * All three parts are optional: a key that never appears leaves its variable null, and a key
     * that repeats is overwritten by its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSearchSubscription.ActiveSearch {
      var _addedToMap: ActiveSearchSubscription.AddedToMap? = null
      var _removedFromMap: ActiveSearchSubscription.RemovedFromMap? = null
      var _route: ActiveSearchSubscription.Route? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper lets a JSON null produce a null value here, instead of obj()
          // trying to open an object.
          0 -> _addedToMap = ActiveSearchSubscription_ResponseAdapter.AddedToMap.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _removedFromMap = ActiveSearchSubscription_ResponseAdapter.RemovedFromMap.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _route = ActiveSearchSubscription_ResponseAdapter.Route.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveSearchSubscription.ActiveSearch(
        addedToMap = _addedToMap,
        removedFromMap = _removedFromMap,
        route = _route
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ActiveSearchSubscription.ActiveSearch,
    ) {
      // Keys are written even when their value is null, so the output always has all three keys,
      // with JSON null for the missing parts.
      writer.name("addedToMap")
      ActiveSearchSubscription_ResponseAdapter.AddedToMap.obj().nullable().toJson(writer, customScalarAdapters, value.addedToMap)
      writer.name("removedFromMap")
      ActiveSearchSubscription_ResponseAdapter.RemovedFromMap.obj().nullable().toJson(writer, customScalarAdapters, value.removedFromMap)
      writer.name("route")
      ActiveSearchSubscription_ResponseAdapter.Route.obj().nullable().toJson(writer, customScalarAdapters, value.route)
    }
  }

  public object AddedToMap : Adapter<ActiveSearchSubscription.AddedToMap> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "bearing",
      "consolidation_id",
      "latitude",
      "longitude",
      "state",
      "estimated_distance"
    )

    /**
     * Only consolidation_id is required; the other five fields stay null when absent or null in
     * the input.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSearchSubscription.AddedToMap {
      var _bearing: Int? = null
      var _consolidation_id: Int? = null
      var _latitude: Double? = null
      var _longitude: Double? = null
      var _state: String? = null
      var _estimated_distance: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bearing = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // This is the one field read with the non-null IntAdapter, so a JSON null here is not
          // accepted as a missing value the way the other fields accept it.
          1 -> _consolidation_id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _estimated_distance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField never returns, so for input such as {"bearing":90,"state":"x"} with no
      // consolidation_id, building the object fails rather than producing a partial AddedToMap.
      return ActiveSearchSubscription.AddedToMap(
        bearing = _bearing,
        consolidation_id = _consolidation_id ?: missingField(reader, "consolidation_id"),
        latitude = _latitude,
        longitude = _longitude,
        state = _state,
        estimated_distance = _estimated_distance
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ActiveSearchSubscription.AddedToMap,
    ) {
      writer.name("bearing")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.bearing)
      writer.name("consolidation_id")
      // Writing goes through IntAdapter because the model field is a non-null Int, matching the
      // required read above.
      IntAdapter.toJson(writer, customScalarAdapters, value.consolidation_id)
      writer.name("latitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
      writer.name("state")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("estimated_distance")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.estimated_distance)
    }
  }

  public object Data : Adapter<ActiveSearchSubscription.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "activeSearch"
    )

    /**
     * Unlike the nested adapters, this fromJson is not wrapped in obj(), so the caller must
     * already have the reader positioned inside the data object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSearchSubscription.Data {
      var _activeSearch: ActiveSearchSubscription.ActiveSearch? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent or null "activeSearch" gives a Data whose activeSearch is null rather than
          // an error.
          0 -> _activeSearch = ActiveSearchSubscription_ResponseAdapter.ActiveSearch.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveSearchSubscription.Data(
        activeSearch = _activeSearch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ActiveSearchSubscription.Data,
    ) {
      writer.name("activeSearch")
      ActiveSearchSubscription_ResponseAdapter.ActiveSearch.obj().nullable().toJson(writer, customScalarAdapters, value.activeSearch)
    }
  }

  public object Location : Adapter<ActiveSearchSubscription.Location> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "latitude",
      "longitude"
    )

    /**
     * Both coordinates are optional, so {"latitude":1.5} reads as latitude 1.5 with longitude
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSearchSubscription.Location {
      var _latitude: Double? = null
      var _longitude: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveSearchSubscription.Location(
        latitude = _latitude,
        longitude = _longitude
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ActiveSearchSubscription.Location,
    ) {
      writer.name("latitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }
  }

  public object Ordered_stop : Adapter<ActiveSearchSubscription.Ordered_stop> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "index",
      "pickup_gig_ids",
      "delivery_gig_ids",
      "drive_time_minutes_to_next",
      "location",
      "estimated_wait_time_minutes"
    )

    /**
     * Every field of a stop is optional, including index, so the stop order cannot be inferred
     * from index alone when it is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSearchSubscription.Ordered_stop {
      var _index: Int? = null
      var _pickup_gig_ids: List<Int?>? = null
      var _delivery_gig_ids: List<Int?>? = null
      var _drive_time_minutes_to_next: Int? = null
      var _location: ActiveSearchSubscription.Location? = null
      var _estimated_wait_time_minutes: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _index = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Two layers of nullability apply: the whole list may be null, and so may each element;
          // for example, [4,null,7] reads as listOf(4, null, 7).
          1 -> _pickup_gig_ids = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _delivery_gig_ids = NullableIntAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _drive_time_minutes_to_next = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The unqualified Location here is the sibling adapter object in this file, not the
          // model class.
          4 -> _location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _estimated_wait_time_minutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveSearchSubscription.Ordered_stop(
        index = _index,
        pickup_gig_ids = _pickup_gig_ids,
        delivery_gig_ids = _delivery_gig_ids,
        drive_time_minutes_to_next = _drive_time_minutes_to_next,
        location = _location,
        estimated_wait_time_minutes = _estimated_wait_time_minutes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ActiveSearchSubscription.Ordered_stop,
    ) {
      writer.name("index")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.index)
      writer.name("pickup_gig_ids")
      // The same list().nullable() chain used for reading is used for writing, so null lists and
      // null elements are written back as JSON null.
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

  public object RemovedFromMap : Adapter<ActiveSearchSubscription.RemovedFromMap> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "consolidation_id"
    )

    /**
     * The single field is required, so a payload without consolidation_id makes missingField end
     * the read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSearchSubscription.RemovedFromMap {
      var _consolidation_id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _consolidation_id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveSearchSubscription.RemovedFromMap(
        consolidation_id = _consolidation_id ?: missingField(reader, "consolidation_id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ActiveSearchSubscription.RemovedFromMap,
    ) {
      writer.name("consolidation_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.consolidation_id)
    }
  }

  public object Route : Adapter<ActiveSearchSubscription.Route> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "ordered_stops"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveSearchSubscription.Route {
      var _ordered_stops: List<ActiveSearchSubscription.Ordered_stop?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply inside-out: obj().nullable() handles each stop, then
          // list().nullable() handles the array. Input such as [null,{"index":0}] therefore reads
          // as a list whose first stop is null and whose second has index 0.
          0 -> _ordered_stops = ActiveSearchSubscription_ResponseAdapter.Ordered_stop.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActiveSearchSubscription.Route(
        ordered_stops = _ordered_stops
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ActiveSearchSubscription.Route,
    ) {
      writer.name("ordered_stops")
      // Writing mirrors the read chain, so a null route list and null stops are emitted as JSON
      // null.
      ActiveSearchSubscription_ResponseAdapter.Ordered_stop.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.ordered_stops)
    }
  }
}
