/*
 * Maps ChoicesFormat.ExperienceTypeFormat to and from a JSON object with seven keys. fromJson
 * reads the keys in any order into local nullables and skips unknown keys. It then builds the
 * object in a single constructor call, throwing if targetType, sourceType or options is absent or
 * null. The other four strings may be missing or null. toJson writes every key, including those
 * holding null, and the JSON key "options" corresponds to the property optionItems.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST")
public class ChoicesFormat_ExperienceTypeFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChoicesFormat.ExperienceTypeFormat>() {
  /**
   * The index selectName returns follows this order, so the when-branches 0 to 6 below must match
   * it. Adding a key means adding a branch with the matching index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "targetType",
      "targetProperty", "sourceType", "sourceProperty", "optionType", "options")

  /**
   * Shared by the four optional strings: message, targetProperty, sourceProperty and optionType.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Used for the required targetType and sourceType. The adapter still yields null for a JSON
   * null, which is why each read is followed by an unexpectedNull check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetType")

  /**
   * Decodes the "options" array element by element through the adapter Moshi provides for
   * ExperienceTypeOptionItem.
   */
  private val listOfExperienceTypeOptionItemAdapter:
      JsonAdapter<List<OptionItem.TypedOptionItem.ExperienceTypeOptionItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OptionItem.TypedOptionItem.ExperienceTypeOptionItem::class.java), emptySet(), "optionItems")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(ChoicesFormat.ExperienceTypeFormat)") }

  override fun fromJson(reader: JsonReader): ChoicesFormat.ExperienceTypeFormat {
    var message: String? = null
    var targetType: String? = null
    var targetProperty: String? = null
    var sourceType: String? = null
    var sourceProperty: String? = null
    var optionType: String? = null
    var optionItems: List<OptionItem.TypedOptionItem.ExperienceTypeOptionItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = nullableStringAdapter.fromJson(reader)
        // A key that is present but null fails here with unexpectedNull. A key that never appears
        // fails later with missingProperty, so the two errors distinguish null from absence.
        1 -> targetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetType",
            "targetType", reader)
        2 -> targetProperty = nullableStringAdapter.fromJson(reader)
        3 -> sourceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceType",
            "sourceType", reader)
        4 -> sourceProperty = nullableStringAdapter.fromJson(reader)
        5 -> optionType = nullableStringAdapter.fromJson(reader)
        // The JSON name "options" differs from the property optionItems. Both names are passed so
        // the error text shows each.
        6 -> optionItems = listOfExperienceTypeOptionItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("optionItems", "options", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"targetType":"a","sourceType":"b","options":[]} yields null for message,
    // targetProperty, sourceProperty and optionType, and an empty optionItems list.
    return ChoicesFormat.ExperienceTypeFormat(
        message = message,
        targetType = targetType ?: throw Util.missingProperty("targetType", "targetType", reader),
        targetProperty = targetProperty,
        sourceType = sourceType ?: throw Util.missingProperty("sourceType", "sourceType", reader),
        sourceProperty = sourceProperty,
        optionType = optionType,
        optionItems = optionItems ?: throw Util.missingProperty("optionItems", "options", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChoicesFormat.ExperienceTypeFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("targetType")
    stringAdapter.toJson(writer, value_.targetType)
    writer.name("targetProperty")
    nullableStringAdapter.toJson(writer, value_.targetProperty)
    writer.name("sourceType")
    stringAdapter.toJson(writer, value_.sourceType)
    writer.name("sourceProperty")
    nullableStringAdapter.toJson(writer, value_.sourceProperty)
    writer.name("optionType")
    nullableStringAdapter.toJson(writer, value_.optionType)
    // Written under "options", matching the name read in fromJson.
    writer.name("options")
    listOfExperienceTypeOptionItemAdapter.toJson(writer, value_.optionItems)
    writer.endObject()
  }
}
