/*
 * Reads and writes RegisterPushNotificationsRequest as a JSON object with deviceToken and
 * pushServiceProvider. deviceToken is required and non-null. pushServiceProvider may be absent,
 * which mask0 tracks in bit 1 so the cached Kotlin defaults constructor can supply its default.
 * toJson writes both fields in order.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class RegisterDeviceRequest_RegisterPushNotificationsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterDeviceRequest.RegisterPushNotificationsRequest>() {
  /**
   * Index 0 is deviceToken and 1 is pushServiceProvider, matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceToken",
      "pushServiceProvider")

  /**
   * Serves both properties, since neither accepts null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceToken")

  @Volatile
  private var constructorRef: Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest>? = null

  public override fun fromJson(reader: JsonReader): RegisterDeviceRequest.RegisterPushNotificationsRequest {
    var deviceToken: String? = null
    var pushServiceProvider: String? = null
    // A cleared bit marks the optional property as present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          deviceToken = stringAdapter.fromJson(reader)
          // Null here throws; absence is caught later as a missing property.
          if (deviceToken == null) {
            throw Util.unexpectedNull("deviceToken", "deviceToken", reader)
          }
        }
        1 -> {
          pushServiceProvider = stringAdapter.fromJson(reader)
          if (pushServiceProvider == null) {
            throw Util.unexpectedNull("pushServiceProvider", "pushServiceProvider", reader)
          }
          // Bit 1 is cleared because pushServiceProvider is the second constructor parameter; bit
          // 0 belongs to deviceToken and is never cleared.
          mask0 = 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with both deviceToken and pushServiceProvider ends with mask0 at
    // 0xfffffffd and takes this direct path.
    if (mask0 == 0xfffffffd.toInt()) {
      if (deviceToken == null) {
        throw Util.missingProperty("deviceToken", "deviceToken", reader)
      }
      return RegisterDeviceRequest.RegisterPushNotificationsRequest(
          deviceToken = deviceToken,
          pushServiceProvider = pushServiceProvider as String
      )
    }
    // Use the synthetic defaults constructor so that the absent property gets its default value.
    val localConstructor: Constructor<RegisterDeviceRequest.RegisterPushNotificationsRequest> =
        this.constructorRef
        ?: RegisterDeviceRequest.RegisterPushNotificationsRequest::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The looked-up signature is the two strings, then the Int mask and the marker type.
          this.constructorRef = it
        }
    // Checked on this path as well, so a body lacking deviceToken fails even when
    // pushServiceProvider is also absent.
    if (deviceToken == null) {
      throw Util.missingProperty("deviceToken", "deviceToken", reader)
    }
    // With mask0 at -1, bit 1 tells the constructor to replace the null pushServiceProvider with
    // its default.
    return localConstructor.newInstance(
        deviceToken,
        pushServiceProvider,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest.RegisterPushNotificationsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceToken")
    stringAdapter.toJson(writer, value_.deviceToken)
    writer.name("pushServiceProvider")
    stringAdapter.toJson(writer, value_.pushServiceProvider)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(RegisterDeviceRequest.RegisterPushNotificationsRequest)"
}
