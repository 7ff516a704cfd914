/*
 * Describes the compiled field tree for the activeSearch subscription, which the Apollo runtime
 * walks to read a response. The root field takes four variables, e, n, s and w. Each update can
 * carry up to three branches. The first is a consolidation added to the map, with its position,
 * bearing, state and estimated distance. The second is a consolidation removed from the map,
 * identified by id alone. The third is a route with its ordered stops.
 */
package com.talrador.drive.android.app.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.talrador.drive.android.app.type.ActiveSearchUpdate
import com.talrador.drive.android.app.type.GeoCoords
import com.talrador.drive.android.app.type.GraphQLFloat
import com.talrador.drive.android.app.type.GraphQLInt
import com.talrador.drive.android.app.type.GraphQLString
import com.talrador.drive.android.app.type.KafkaConsolidation
import com.talrador.drive.android.app.type.KafkaConsolidationRemoved
import com.talrador.drive.android.app.type.KafkaRoute
import com.talrador.drive.android.app.type.KafkaRouteOrderedStop
import com.talrador.drive.android.app.type.Subscription

/**
 * Initialised once, on first access, as any Kotlin object is, so every update read shares the same
 * tree.
 */
@Suppress("NAME_SHADOWING")
object ActiveSearchSubscriptionSelections {
  /**
   * Each argument is bound to the operation variable of the same name, so the operation must
   * declare all four of e, n, s and w, and their values are taken from its variables when the
   * subscription runs. consolidation_id is the only non-null leaf in either consolidation branch,
   * so it is the one value the response must carry there. The route branch selects ordered_stops
   * but no polyline, unlike the active route tree. Its stop id lists are nullable lists of
   * nullable ints.
   */
  private val __root = listOf(
      CompiledField.Builder(
          name = "activeSearch",
          type = ActiveSearchUpdate.type
      )
      .arguments(listOf(
          CompiledArgument.Builder(Subscription.__activeSearch_e)
              .value(CompiledVariable("e"))
              .build(),
          CompiledArgument.Builder(Subscription.__activeSearch_n)
              .value(CompiledVariable("n"))
              .build(),
          CompiledArgument.Builder(Subscription.__activeSearch_s)
              .value(CompiledVariable("s"))
              .build(),
          CompiledArgument.Builder(Subscription.__activeSearch_w)
              .value(CompiledVariable("w"))
              .build()
      ))
      .selections(listOf(
          CompiledField.Builder(
              name = "addedToMap",
              type = KafkaConsolidation.type
          )
          .selections(listOf(
              CompiledField.Builder(
                  name = "bearing",
                  type = GraphQLInt.type
              ).build(),
              CompiledField.Builder(
                  name = "consolidation_id",
                  type = GraphQLInt.type.notNull()
              ).build(),
              CompiledField.Builder(
                  name = "latitude",
                  type = GraphQLFloat.type
              ).build(),
              CompiledField.Builder(
                  name = "longitude",
                  type = GraphQLFloat.type
              ).build(),
              CompiledField.Builder(
                  name = "state",
                  type = GraphQLString.type
              ).build(),
              CompiledField.Builder(
                  name = "estimated_distance",
                  type = GraphQLFloat.type
              ).build()
          ))
          .build(),
          CompiledField.Builder(
              name = "removedFromMap",
              type = KafkaConsolidationRemoved.type
          )
          .selections(listOf(
              CompiledField.Builder(
                  name = "consolidation_id",
                  type = GraphQLInt.type.notNull()
              ).build()
          ))
          .build(),
          CompiledField.Builder(
              name = "route",
              type = KafkaRoute.type
          )
          .selections(listOf(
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
   * Hands out the prebuilt tree unchanged; every call returns the same read-only list, whose
   * single entry is the activeSearch root field.
   */
  fun get__root(): List<CompiledSelection> = __root
}
