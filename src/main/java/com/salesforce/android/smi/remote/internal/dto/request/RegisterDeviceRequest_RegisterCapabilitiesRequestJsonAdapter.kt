/*
 * Reads and writes RegisterCapabilitiesRequest as a JSON object holding only pushServiceProvider.
 * fromJson records in mask0 whether that name appeared. If it did, the constructor gets the value
 * directly; otherwise the cached Kotlin defaults constructor fills in the default. toJson always
 * writes the one field.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class RegisterDeviceRequest_RegisterCapabilitiesRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterDeviceRequest.RegisterCapabilitiesRequest>() {
  /**
   * selectName returns 0 for pushServiceProvider and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pushServiceProvider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pushServiceProvider")

  /**
   * Set on the first object without pushServiceProvider and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterDeviceRequest.RegisterCapabilitiesRequest>? = null

  public override fun fromJson(reader: JsonReader): RegisterDeviceRequest.RegisterCapabilitiesRequest {
    var pushServiceProvider: String? = null
    // A cleared bit marks the optional property as present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pushServiceProvider = stringAdapter.fromJson(reader)
          // A present but null value throws instead of falling back to the default.
          if (pushServiceProvider == null) {
            throw Util.unexpectedNull("pushServiceProvider", "pushServiceProvider", reader)
          }
          // Plain assignment suffices since there is one optional bit; bit 0 cleared means
          // present.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only reachable after a non-null pushServiceProvider was read, so the cast holds.
    if (mask0 == 0xfffffffe.toInt()) {
      return RegisterDeviceRequest.RegisterCapabilitiesRequest(
          pushServiceProvider = pushServiceProvider as String
      )
    }
    // Use the synthetic defaults constructor so that the absent property gets its default value.
    val localConstructor: Constructor<RegisterDeviceRequest.RegisterCapabilitiesRequest> =
        this.constructorRef
        ?: RegisterDeviceRequest.RegisterCapabilitiesRequest::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // mask0 is still -1 here, so bit 0 is set and the null passed for pushServiceProvider is
    // replaced by its default; an empty object {} thus yields the default provider.
    return localConstructor.newInstance(
        pushServiceProvider,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest.RegisterCapabilitiesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pushServiceProvider")
    stringAdapter.toJson(writer, value_.pushServiceProvider)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(RegisterDeviceRequest.RegisterCapabilitiesRequest)"
}
