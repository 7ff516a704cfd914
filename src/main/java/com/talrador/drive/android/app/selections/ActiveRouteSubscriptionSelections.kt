/*
 * Describes, as a tree of compiled fields, what the activeRoute subscription selects, so the
 * Apollo runtime can walk a response field by field, for example when reading or writing cached
 * records. The one root field takes the gigIds variable and selects two branches. The gig branch
 * holds identifiers, text, state, and pickup and delivery points and times. The route branch holds
 * a polyline and ordered stops. Each field's type comes from the generated schema types, with list
 * and notNull wrapping it to match the schema's nullability.
 */
package com.talrador.drive.android.app.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.talrador.drive.android.app.type.ActiveRouteUpdate
import com.talrador.drive.android.app.type.GeoCoords
import com.talrador.drive.android.app.type.GraphQLFloat
import com.talrador.drive.android.app.type.GraphQLInt
import com.talrador.drive.android.app.type.GraphQLString
import com.talrador.drive.android.app.type.KafkaGig
import com.talrador.drive.android.app.type.KafkaGigLocation
import com.talrador.drive.android.app.type.KafkaRoute
import com.talrador.drive.android.app.type.KafkaRouteOrderedStop
import com.talrador.drive.android.app.type.Subscription

/**
 * Built once, when the object is first accessed, as any Kotlin object is initialised, and the same
 * tree is then shared by every caller.
 */
@Suppress("NAME_SHADOWING")
object ActiveRouteSubscriptionSelections {
  /**
   * Only gig.id is wrapped in notNull, so it is the one field the response must carry. Every other
   * leaf and object, including both location objects and route itself, may come back null.
   * ordered_stops and the two gig id lists use list() without notNull, so the list may be null and
   * so may each element. gigIds is bound to a variable by name rather than to a literal, so the
   * operation must declare gigIds, and its value is taken from the operation's variables at
   * execution time. Stop locations use GeoCoords while gig locations use KafkaGigLocation, though
   * both select only latitude and longitude.
   */
  private val __root = listOf(
      CompiledField.Builder(
          name = "activeRoute",
          type = ActiveRouteUpdate.type
      )
      .arguments(listOf(
          CompiledArgument.Builder(Subscription.__activeRoute_gigIds)
              .value(CompiledVariable("gigIds"))
              .build()
      ))
      .selections(listOf(
          CompiledField.Builder(
              name = "gig",
              type = KafkaGig.type
          )
          .selections(listOf(
              CompiledField.Builder(
                  name = "id",
                  type = GraphQLInt.type.notNull()
              ).build(),
              CompiledField.Builder(
                  name = "category",
                  type = GraphQLString.type
              ).build(),
              CompiledField.Builder(
                  name = "size",
                  type = GraphQLString.type
              ).build(),
              CompiledField.Builder(
                  name = "alternate_id_1",
                  type = GraphQLString.type
              ).build(),
              CompiledField.Builder(
                  name = "reference_id",
                  type = GraphQLString.type
              ).build(),
              CompiledField.Builder(
                  name = "alternate_id_2",
                  type = GraphQLString.type
              ).build(),
              CompiledField.Builder(
                  name = "state",
                  type = GraphQLString.type
              ).build(),
              CompiledField.Builder(
                  name = "title",
                  type = GraphQLString.type
              ).build(),
              CompiledField.Builder(
                  name = "pickup_notes",
                  type = GraphQLString.type
              ).build(),
              CompiledField.Builder(
                  name = "pickup_location",
                  type = KafkaGigLocation.type
              )
              .selections(listOf(
                  CompiledField.Builder(
                      name = "latitude",
                      type = GraphQLFloat.type
                  ).build(),
                  CompiledField.Builder(
                      name = "longitude",
                      type = GraphQLFloat.type
                  ).build()
              ))
              .build(),
              CompiledField.Builder(
                  name = "delivery_location",
                  type = KafkaGigLocation.type
              )
              .selections(listOf(
                  CompiledField.Builder(
                      name = "latitude",
                      type = GraphQLFloat.type
                  ).build(),
                  CompiledField.Builder(
                      name = "longitude",
                      type = GraphQLFloat.type
                  ).build()
              ))
              .build(),
              CompiledField.Builder(
                  name = "pickup_time",
                  type = GraphQLString.type
              ).build(),
              CompiledField.Builder(
                  name = "delivery_deadline",
                  type = GraphQLString.type
              ).build()
          ))
          .build(),
          CompiledField.Builder(
              name = "route",
              type = KafkaRoute.type
          )
          .selections(listOf(
              CompiledField.Builder(
                  name = "polyline",
                  type = GraphQLString.type
              ).build(),
              CompiledField.Builder(
                  name = "ordered_stops",
                  type = KafkaRouteOrderedStop.type.list()
              )
              .selections(listOf(
                  CompiledField.Builder(
                      name = "index",
                      type = GraphQLInt.type
                  ).build(),
                  CompiledField.Builder(
                      name = "pickup_gig_ids",
                      type = GraphQLInt.type.list()
                  ).build(),
                  CompiledField.Builder(
                      name = "delivery_gig_ids",
                      type = GraphQLInt.type.list()
                  ).build(),
                  CompiledField.Builder(
                      name = "drive_time_minutes_to_next",
                      type = GraphQLInt.type
                  ).build(),
                  CompiledField.Builder(
                      name = "location",
                      type = GeoCoords.type
                  )
                  .selections(listOf(
                      CompiledField.Builder(
                          name = "latitude",
                          type = GraphQLFloat.type
                      ).build(),
                      CompiledField.Builder(
                          name = "longitude",
                          type = GraphQLFloat.type
                      ).build()
                  ))
                  .build(),
                  CompiledField.Builder(
                      name = "estimated_wait_time_minutes",
                      type = GraphQLInt.type
                  ).build()
              ))
              .build()
          ))
          .build()
      ))
      .build()
  )

  /**
   * Exposes the private tree unchanged; each call returns the same read-only list instance built
   * at initialisation, so callers reach nested fields only through the root field's selections.
   */
  fun get__root(): List<CompiledSelection> = __root
}
