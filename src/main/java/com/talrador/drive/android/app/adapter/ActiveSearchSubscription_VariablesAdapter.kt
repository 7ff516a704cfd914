/*
 * Writes the four subscription variables n, e, s and w as named JSON doubles taken from the
 * ActiveSearchSubscription instance. It writes names directly, so the caller must have opened the
 * variables object first.
 */
package com.talrador.drive.android.app.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.talrador.drive.android.app.ActiveSearchSubscription

@Suppress(
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "unused",
  "IncompatibleTypes",
  "kotlin:S1192",
)
public object ActiveSearchSubscription_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: ActiveSearchSubscription,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("n")
    // DoubleAdapter is the non-null double adapter, matching the non-null n, e, s and w values it
    // is given; the four keys are always written in the order n, e, s, w.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.n)
    writer.name("e")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.e)
    writer.name("s")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.s)
    writer.name("w")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.w)
  }
}
