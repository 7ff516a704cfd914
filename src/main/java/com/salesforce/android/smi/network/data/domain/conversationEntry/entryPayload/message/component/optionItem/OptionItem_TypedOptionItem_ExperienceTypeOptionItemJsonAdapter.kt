/*
 * Converts ExperienceTypeOptionItem to and from a JSON object, mapping optionIdentifier, value and
 * values onto optionId, value and values through adapters taken from the Moshi instance. fromJson
 * collects the fields and records in mask0 whether values arrived. It then calls either the plain
 * constructor or a cached reflective default-arguments constructor, so the class's defaults fill
 * any gaps. toJson writes all three fields.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem.ExperienceTypeOptionItem
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import java.util.Objects
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EmptyRange",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantRequireNotNullCall",
  "SpellCheckingInspection",
  "LocalVariableName",
)
public class OptionItem_TypedOptionItem_ExperienceTypeOptionItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExperienceTypeOptionItem>() {
  /**
   * Name order fixes the branch numbers in fromJson: 0 optionIdentifier, 1 value, 2 values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("optionIdentifier", "value", "values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "optionId")

  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "value")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "values")

  @Volatile
  private var constructorRef: Constructor<ExperienceTypeOptionItem>? = null

  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("OptionItem.TypedOptionItem.ExperienceTypeOptionItem").append(')')
  }

  override fun fromJson(reader: JsonReader): ExperienceTypeOptionItem {
    var optionId: String? = null
    var value_: Any? = null
    var values: Map<String, Any?>? = null
    // All bits start set; clearing bit 3 (and -9) marks values as supplied, so -1 means it was
    // absent.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null fails at once with unexpectedNull, while an absent name fails later with
        // missingProperty.
        0 -> optionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionId",
            "optionIdentifier", reader)
        1 -> value_ = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        2 -> {
          values = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
          mask0 = mask0 and -9
        }
      }
    }
    reader.endObject()
    // -9 means values was read, so every argument is known and the plain constructor runs;
    // requireNonNull then cannot fail.
    if (mask0 == -9) {
      return ExperienceTypeOptionItem(
        optionId = optionId ?: throw Util.missingProperty("optionId", "optionIdentifier", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        values = Objects.requireNonNull<Map<String, Any?>>(values)
      )
    }
    val localConstructor: Constructor<ExperienceTypeOptionItem> = this.constructorRef ?:
        ExperienceTypeOptionItem::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Any::class.java, Map::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Reached only when values was absent: mask0 stays -1, so its bits for the second String slot
    // and for values make the constructor use their defaults in place of the nulls passed.
    return localConstructor.newInstance(
      optionId ?: throw Util.missingProperty("optionId", "optionIdentifier", reader),
      null,
      value_ ?: throw Util.missingProperty("value__", "value", reader),
      values,
      mask0,
      null
    )
  }

  /**
   * A null item throws; callers needing null output must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ExperienceTypeOptionItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("optionIdentifier")
    stringAdapter.toJson(writer, value_.optionId)
    writer.name("value")
    anyAdapter.toJson(writer, value_.value)
    writer.name("values")
    mapOfStringAnyAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
