/*
 * Converts the JSON response of the profile query to and from `Query.Data` and `Query.MyProfile`,
 * using Apollo's streaming `JsonReader` and `JsonWriter`. `Data` reads the single `myProfile` key
 * and hands the nested object to `MyProfile` through `obj().nullable()`. `MyProfile` matches keys
 * by their position in `RESPONSE_NAMES`. It requires `id` and leaves the other three fields null
 * when they are absent. Both `toJson` methods write their keys in a fixed order.
 */
package com.talrador.drive.android.app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.talrador.drive.android.app.Query

object Query_ResponseAdapter {

  // Adapter for Query.Data
  object Data : Adapter<Query.Data> {
    /**
     * The key order here must match the index checked in `fromJson`, where index 0 means
     * `myProfile`.
     */
    val RESPONSE_NAMES: List<String> = listOf("myProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Query.Data {
      var myProfile: Query.MyProfile? = null
      // `selectName` returns the index of the current key in `RESPONSE_NAMES`, so the loop runs
      // only while that key is `myProfile`. If the key never appears, `myProfile` stays null.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // `obj()` consumes the nested object's braces around the `MyProfile` adapter, and
        // `nullable()` lets a JSON null become a null `myProfile`.
        myProfile = MyProfile.obj().nullable().fromJson(reader, customScalarAdapters)
      }

      return Query.Data(myProfile)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Query.Data) {
      writer.name("myProfile")
      MyProfile.obj().nullable().toJson(writer, customScalarAdapters, value.myProfile)
    }
  }

  // Adapter for Query.MyProfile
  object MyProfile : Adapter<Query.MyProfile> {
    val RESPONSE_NAMES: List<String> = listOf("id", "first_name", "last_name", "email")

    /**
     * Starts every field at null, so any key absent from the JSON keeps that value until the `id`
     * check below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Query.MyProfile {
      var id: Double? = null
      var firstName: String? = null
      var lastName: String? = null
      var email: String? = null

      while (true) {
        // Results 0 to 3 follow the order of `RESPONSE_NAMES`, and any other result ends the loop.
        // A repeated key simply overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // `id` uses the non-nullable `DoubleAdapter`. The three name and email fields accept a
          // JSON null.
          0 -> id = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If `id` never appeared, `missingField` throws. For example, `{"first_name":"A"}` fails
      // here, while a missing `email` just stays null.
      return Query.MyProfile(
        id = id ?: missingField(reader, "id"),
        first_name = firstName,
        last_name = lastName,
        email = email
      )
    }

    /**
     * Writes all four keys even when a value is null, so the output always has the same shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Query.MyProfile) {
      writer.name("id")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("first_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.first_name)
      writer.name("last_name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.last_name)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }
}
