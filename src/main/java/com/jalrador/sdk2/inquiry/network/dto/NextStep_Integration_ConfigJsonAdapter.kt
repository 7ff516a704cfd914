/*
 * Moshi adapter for NextStep.Integration.Config that reads two optional booleans, two required
 * strings and optional localizations. The fields that can be left out are tracked in one bit mask.
 * After the object closes, the mask decides whether the plain constructor can be called or the
 * cached reflective default-argument constructor must supply defaults.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class NextStep_Integration_ConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NextStep.Integration.Config>() {
  /**
   * The branch indexes 0 to 4 follow this order, so the list and the when must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backStepEnabled",
      "cancelButtonEnabled", "type", "flowUrl", "localizations")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "backStepEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableLocalizationsAdapter:
      JsonAdapter<NextStep.Integration.Localizations?> =
      moshi.adapter(NextStep.Integration.Localizations::class.java, emptySet(), "localizations")

  /**
   * This holds the cached reflective constructor, which is filled on the first call that lacks an
   * optional key.
   */
  @Volatile
  private var constructorRef: Constructor<NextStep.Integration.Config>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NextStep.Integration.Config").append(')') }

  override fun fromJson(reader: JsonReader): NextStep.Integration.Config {
    var backStepEnabled: Boolean? = null
    var cancelButtonEnabled: Boolean? = null
    var type: String? = null
    var flowUrl: String? = null
    var localizations: NextStep.Integration.Localizations? = null
    // Bits 0, 1 and 4 belong to backStepEnabled, cancelButtonEnabled and localizations; bits 2 and
    // 3 (type, flowUrl) are never cleared because those fields are required.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          backStepEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cancelButtonEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // type and flowUrl share one String adapter; a null value throws at once, and a missing
        // key throws after endObject.
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        3 -> flowUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flowUrl", "flowUrl",
            reader)
        4 -> {
          localizations = nullableLocalizationsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffec is -1 minus 1, 2 and 16, meaning all three optional keys were read. If only
    // backStepEnabled is absent, the mask is 0xffffffed and the reflective path defaults that one
    // parameter.
    if (mask0 == 0xffffffec.toInt()) {
      return NextStep.Integration.Config(
        backStepEnabled = backStepEnabled,
        cancelButtonEnabled = cancelButtonEnabled,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        flowUrl = flowUrl ?: throw Util.missingProperty("flowUrl", "flowUrl", reader),
        localizations = localizations
      )
    } else {
      // The parameter types must match the synthetic constructor exactly: two boxed Booleans, two
      // Strings, Localizations, the int mask and the marker.
      val localConstructor: Constructor<NextStep.Integration.Config> = this.constructorRef ?:
          NextStep.Integration.Config::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, String::class.java,
          NextStep.Integration.Localizations::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          backStepEnabled,
          cancelButtonEnabled,
          type ?: throw Util.missingProperty("type", "type", reader),
          flowUrl ?: throw Util.missingProperty("flowUrl", "flowUrl", reader),
          localizations,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written in declaration order, and nullable values are handed to their adapter
   * even when null.
   */
  override fun toJson(writer: JsonWriter, value_: NextStep.Integration.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backStepEnabled")
    nullableBooleanAdapter.toJson(writer, value_.backStepEnabled)
    writer.name("cancelButtonEnabled")
    nullableBooleanAdapter.toJson(writer, value_.cancelButtonEnabled)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("flowUrl")
    stringAdapter.toJson(writer, value_.flowUrl)
    writer.name("localizations")
    nullableLocalizationsAdapter.toJson(writer, value_.localizations)
    writer.endObject()
  }
}
