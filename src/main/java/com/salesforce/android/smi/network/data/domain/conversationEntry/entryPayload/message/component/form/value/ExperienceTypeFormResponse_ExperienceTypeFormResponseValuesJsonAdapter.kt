/*
 * Reads and writes ExperienceTypeFormResponseValues as a JSON object with one inputValues key,
 * handing the list to a Moshi adapter built for List<Map<String, Any>>. fromJson skips every other
 * key and requires inputValues to be present and non-null; toJson always writes that single key.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

import com.squareup.moshi.JsonReader
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExperienceTypeFormResponse_ExperienceTypeFormResponseValuesJsonAdapter : JsonAdapter<ExperienceTypeFormResponse.ExperienceTypeFormResponseValues> {
  private val options: JsonReader.Options

  private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>>

  public constructor(moshi: Moshi) : super() {
    this.options = JsonReader.Options.of("inputValues")
    // The nested parameterized type keeps the element type, so the delegate adapter decodes each
    // entry as a string-keyed map rather than an untyped list.
    val listMemberType: Type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    val listType: Type = Types.newParameterizedType(List::class.java, listMemberType)
    this.listOfMapOfStringAnyAdapter = moshi.adapter(listType, emptySet(), "inputValues")
  }

  public override fun fromJson(reader: JsonReader): ExperienceTypeFormResponse.ExperienceTypeFormResponseValues {
    var inputValues: List<Map<String, Any>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the only possible match; a repeated inputValues key overwrites the earlier
      // value.
      if (reader.selectName(this.options) != -1) {
        inputValues = this.listOfMapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputValues", "inputValues", reader)
      } else {
        reader.skipName()
        reader.skipValue()
      }
    }
    reader.endObject()
    // inputValues is still null here only when the key never appeared, e.g. for {"other":1}.
    return ExperienceTypeFormResponse.ExperienceTypeFormResponseValues(inputValues ?: throw Util.missingProperty("inputValues", "inputValues", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: ExperienceTypeFormResponse.ExperienceTypeFormResponseValues?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("inputValues")
    this.listOfMapOfStringAnyAdapter.toJson(writer, value_.inputValues)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ExperienceTypeFormResponse.ExperienceTypeFormResponseValues)"
}
