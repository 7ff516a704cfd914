/*
 * Describes a GraphQL subscription that streams the active route and gig details for a set of gig
 * ids. The GraphQL runtime uses id(), document() and name() to identify the operation and
 * serializeVariables() to write gigIds into the request. It uses rootField() for the selection
 * tree and adapter() to read each pushed payload into the nested Data classes. Every response
 * field except Gig.id is nullable, so callers must handle absent sections.
 */
package com.talrador.drive.android.app

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.talrador.drive.android.app.adapter.ActiveRouteSubscription_ResponseAdapter
import com.talrador.drive.android.app.adapter.ActiveRouteSubscription_VariablesAdapter
import com.talrador.drive.android.app.selections.ActiveRouteSubscriptionSelections

/**
 * gigIds becomes the required $gigIds list variable, and its elements cannot be null.
 */
data class ActiveRouteSubscription(
  val gigIds: List<Int>,
) : Subscription<ActiveRouteSubscription.Data> {
  public val ignoreErrors: Boolean = false

  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Builds the response shape under the schema's Subscription root type; its selections must match
   * the fields in OPERATION_DOCUMENT, or parsing and caching will disagree with the query.
   */
  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = com.talrador.drive.android.app.type.Subscription.type
      ).selections(ActiveRouteSubscriptionSelections.get__root()).build()

  /**
   * obj() wraps the object adapter so it can read the JSON payload into Data.
   */
  public override fun adapter(): Adapter<Data> = ActiveRouteSubscription_ResponseAdapter.Data.obj()

  /**
   * Delegates to the variables adapter, passing withDefaultValues through unchanged.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = ActiveRouteSubscription_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  public data class Data(
    public val activeRoute: ActiveRoute?,
  ) : Subscription.Data

  public data class ActiveRoute(
    public val gig: Gig?,
    public val route: Route?,
  )

  public data class Gig(
    public val id: Int,
    public val category: String?,
    public val size: String?,
    public val alternate_id_1: String?,
    public val reference_id: String?,
    public val alternate_id_2: String?,
    public val state: String?,
    public val title: String?,
    public val pickup_notes: String?,
    public val pickup_location: Pickup_location?,
    public val delivery_location: Delivery_location?,
    public val pickup_time: String?,
    public val delivery_deadline: String?,
  )

  public data class Pickup_location(
    public val latitude: Double?,
    public val longitude: Double?,
  )

  public data class Delivery_location(
    public val latitude: Double?,
    public val longitude: Double?,
  )

  public data class Route(
    public val polyline: String?,
    public val ordered_stops: List<Ordered_stop?>?,
  )

  /**
   * The pickup and delivery id lists refer to Gig ids, and their entries may themselves be null.
   */
  public data class Ordered_stop(
    public val index: Int?,
    public val pickup_gig_ids: List<Int?>?,
    public val delivery_gig_ids: List<Int?>?,
    public val drive_time_minutes_to_next: Int?,
    public val location: Location?,
    public val estimated_wait_time_minutes: Int?,
  )

  public data class Location(
    public val latitude: Double?,
    public val longitude: Double?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "c1b1f46b167f6611c754a24e35dd773cb867537880377c6ffd720667a6667830"

    /**
     * ${'$'} emits a literal dollar sign, so $gigIds reaches the server as a GraphQL variable
     * instead of being read as a Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "subscription ActiveRoute(${'$'}gigIds: [Int!]!) { activeRoute(gigIds: ${'$'}gigIds) { gig { id category size alternate_id_1 reference_id alternate_id_2 state title pickup_notes pickup_location { latitude longitude } delivery_location { latitude longitude } pickup_time delivery_deadline } route { polyline ordered_stops { index pickup_gig_ids delivery_gig_ids drive_time_minutes_to_next location { latitude longitude } estimated_wait_time_minutes } } } }"

    /**
     * Must equal the operation name declared inside OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "ActiveRoute"
  }
}
