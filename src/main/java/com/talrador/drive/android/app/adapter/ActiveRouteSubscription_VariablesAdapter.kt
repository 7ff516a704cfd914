/*
 * Serializes ActiveRouteSubscription's variables into a JSON writer, writing the field name first
 * and its value after it.
 */
package com.talrador.drive.android.app.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.talrador.drive.android.app.ActiveRouteSubscription

@Suppress(
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "unused",
  "IncompatibleTypes",
  "kotlin:S1192",
)
/**
 * Always writes gigIds, as a non-null list of non-null ints ([Int!]!).
 */
public object ActiveRouteSubscription_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: ActiveRouteSubscription,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name must be written before the value. The list adapter then writes each id in order,
    // e.g. gigIds [3, 7] as the array [3,7].
    writer.name("gigIds")
    IntAdapter.list().toJson(writer, customScalarAdapters, value.gigIds)
  }
}
