/*
 * Moshi adapter that reads a JSON object with keys name, config and styles into
 * NextStep.Integration and writes one back. fromJson matches each key against the options table
 * and reads its value with a child adapter taken once from Moshi. It tracks in a bit mask whether
 * styles appeared. That mask decides between the plain constructor and a cached reflective
 * default-argument constructor.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles
import java.lang.reflect.Constructor

public class NextStep_IntegrationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NextStep.Integration>() {
  /**
   * selectName returns an index into this list, so the when branches 0, 1 and 2 must stay in this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "config", "styles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val configAdapter: JsonAdapter<NextStep.Integration.Config> =
      moshi.adapter(NextStep.Integration.Config::class.java, emptySet(), "config")

  private val nullableIntegrationStepStyleAdapter:
      JsonAdapter<StepStyles.IntegrationStepStyle?> =
      moshi.adapter(StepStyles.IntegrationStepStyle::class.java, emptySet(), "styles")

  @Volatile
  private var constructorRef: Constructor<NextStep.Integration>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NextStep.Integration").append(')') }

  override fun fromJson(reader: JsonReader): NextStep.Integration {
    var name: String? = null
    var config: NextStep.Integration.Config? = null
    var styles: StepStyles.IntegrationStepStyle? = null
    // All bits start set; clearing bit 2 (value 4) records that styles was read, so a bit left set
    // marks a parameter to take its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key fails only after the object is
        // closed.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config", "config",
            reader)
        2 -> {
          styles = nullableIntegrationStepStyleAdapter.fromJson(reader)
          // This is cleared even for JSON null, so an explicit null gives null rather than the
          // default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with only bit 2 cleared, meaning styles was present, so every argument is
    // known.
    if (mask0 == 0xfffffffb.toInt()) {
      return NextStep.Integration(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        config = config ?: throw Util.missingProperty("config", "config", reader),
        styles = styles
      )
    } else {
      // Otherwise the mask is still -1 and the synthetic constructor (trailing marker passed as
      // null) fills styles from its default.
      val localConstructor: Constructor<NextStep.Integration> = this.constructorRef ?:
          NextStep.Integration::class.java.getDeclaredConstructor(String::class.java,
          NextStep.Integration.Config::class.java, StepStyles.IntegrationStepStyle::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          config ?: throw Util.missingProperty("config", "config", reader),
          styles,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NextStep.Integration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("config")
    configAdapter.toJson(writer, value_.config)
    writer.name("styles")
    nullableIntegrationStepStyleAdapter.toJson(writer, value_.styles)
    writer.endObject()
  }
}
