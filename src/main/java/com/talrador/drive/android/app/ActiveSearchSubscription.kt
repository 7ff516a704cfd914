/*
 * Defines a GraphQL subscription that sends four coordinates, n, e, s and w, and receives map
 * updates for an active search. Apollo's runtime calls id, document and name to identify the
 * operation and serializeVariables to write the four values through the generated variables
 * adapter. It then uses adapter and rootField to parse each response into Data. Every part of an
 * ActiveSearch event (an added marker, a removed marker id, route stops) is nullable, so any of
 * them may be absent from a given message.
 */
package com.talrador.drive.android.app

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.talrador.drive.android.app.adapter.ActiveSearchSubscription_ResponseAdapter
import com.talrador.drive.android.app.adapter.ActiveSearchSubscription_VariablesAdapter
import com.talrador.drive.android.app.selections.ActiveSearchSubscriptionSelections

/**
 * The four Doubles map to the non-null GraphQL Float! variables n, e, s and w declared in
 * OPERATION_DOCUMENT.
 */
data class ActiveSearchSubscription(
  val n: Double,
  val e: Double,
  val s: Double,
  val w: Double,
) : Subscription<ActiveSearchSubscription.Data> {
  /**
   * Because it is declared in the body rather than the constructor, it is left out of the
   * generated equals, hashCode and copy.
   */
  val ignoreErrors: Boolean = false

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    ActiveSearchSubscription_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ActiveSearchSubscription_ResponseAdapter.Data.obj()

  /**
   * Gives Apollo the root of the selection tree, a field named data of the schema's Subscription
   * type, to match against incoming responses.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.talrador.drive.android.app.type.Subscription.type
  )
    .selections(ActiveSearchSubscriptionSelections.get__root())
    .build()

  data class Data(
    val activeSearch: ActiveSearch?,
  ) : Subscription.Data

  data class ActiveSearch(
    val addedToMap: AddedToMap?,
    val removedFromMap: RemovedFromMap?,
    val route: Route?,
  )

  data class AddedToMap(
    val bearing: Int?,
    val consolidation_id: Int,
    val latitude: Double?,
    val longitude: Double?,
    val state: String?,
    val estimated_distance: Double?,
  )

  /**
   * Carries only consolidation_id, the same non-null field that AddedToMap has.
   */
  data class RemovedFromMap(
    val consolidation_id: Int,
  )

  data class Route(
    val ordered_stops: List<Ordered_stop?>?,
  )

  /**
   * Both the lists and their elements are nullable, so callers must handle null at each level.
   */
  data class Ordered_stop(
    val index: Int?,
    val pickup_gig_ids: List<Int?>?,
    val delivery_gig_ids: List<Int?>?,
    val drive_time_minutes_to_next: Int?,
    val location: Location?,
    val estimated_wait_time_minutes: Int?,
  )

  data class Location(
    val latitude: Double?,
    val longitude: Double?,
  )

  companion object {
    const val OPERATION_ID: String = "105f6e9d5a2c00461418d9741b589b66d789d07865e2775c8fefad7b1d071c31"

    /**
     * The getter rebuilds the string on each access, and ${'$'} emits a literal dollar sign,
     * because a bare $ would start a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription ActiveSearch(" +
        "${'$'}n: Float!, " +
        "${'$'}e: Float!, " +
        "${'$'}s: Float!, " +
        "${'$'}w: Float!" +
        ") { activeSearch(n: ${'$'}n, e: ${'$'}e, s: ${'$'}s, w: ${'$'}w) { addedToMap { bearing consolidation_id latitude longitude state estimated_distance } removedFromMap { consolidation_id } route { ordered_stops { index pickup_gig_ids delivery_gig_ids drive_time_minutes_to_next location { latitude longitude } estimated_wait_time_minutes } } } }"

    const val OPERATION_NAME: String = "ActiveSearch"
  }
}
