/*
 * Maps FormFormat.ExperienceTypeFormat to and from JSON with the keys message, inputs, confirm and
 * value. fromJson collects the first three as constructor arguments and records in mask0 which of
 * the defaulted ones were present. It treats value as a mutable property, assigned only after
 * construction and only if its key appeared. inputs is required, while message and confirm fall
 * back to the class's defaults when missing. toJson writes all four keys.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.ConfirmSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier", "UNCHECKED_CAST")
public class FormFormat_ExperienceTypeFormatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormFormat.ExperienceTypeFormat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "inputs", "confirm",
      "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * inputs and value are decoded as lists of string-keyed maps with untyped values, so nested
   * content arrives as Moshi's generic JSON structures.
   */
  private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java)), emptySet(), "inputs")

  private val nullableConfirmSectionAdapter: JsonAdapter<ConfirmSection?> =
      moshi.adapter(ConfirmSection::class.java, emptySet(), "confirm")

  private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java)), emptySet(), "value")

  /**
   * Cached after the first reflective lookup, so later decodes skip getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<FormFormat.ExperienceTypeFormat>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(FormFormat.ExperienceTypeFormat)") }

  override fun fromJson(reader: JsonReader): FormFormat.ExperienceTypeFormat {
    var message: String? = null
    var inputs: List<Map<String, Any>>? = null
    var confirm: ConfirmSection? = null
    var value: List<Map<String, Any>>? = null
    // A bit is cleared for each defaulted parameter that is present: bit 0 (value 1) is message
    // and bit 2 (value 4) is confirm. inputs has no bit because it must always be supplied.
    var mask0 = -1
    // value needs its own flag because it is not a constructor parameter. An explicit JSON null
    // still counts as set and overwrites whatever the constructor produced.
    var tmp_value_set_: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // message
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // inputs
          inputs = listOfMapOfStringAnyAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("inputs", "inputs", reader)
        }
        2 -> {
          // confirm
          confirm = nullableConfirmSectionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // value
          value = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
          tmp_value_set_ = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: FormFormat.ExperienceTypeFormat
    // 0xfffffffa is -6, which is -1 with bits 0 and 2 cleared, meaning both message and confirm
    // were present. Example: {"inputs":[]} leaves mask0 at -1, so the reflective path applies both
    // defaults. {"inputs":[],"message":"m"} gives -2, which still takes the reflective path but
    // defaults only confirm.
    if (mask0 == 0xfffffffa.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = FormFormat.ExperienceTypeFormat(
          message = message,
          inputs = inputs ?: throw Util.missingProperty("inputs", "inputs", reader),
          confirm = confirm
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FormFormat.ExperienceTypeFormat> = this.constructorRef ?:
          FormFormat.ExperienceTypeFormat::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, ConfirmSection::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The bits still set in mask0 tell the synthetic constructor which arguments to replace with
      // defaults. Passing null for an absent message or confirm therefore does not override those
      // defaults.
      result = localConstructor.newInstance(
          message, 
          inputs ?: throw Util.missingProperty("inputs", "inputs", reader), 
          confirm,
          mask0,
          null
      )
    }
    // Assigned after construction, so an absent "value" key leaves whatever the class initialized.
    if (tmp_value_set_) result.value = value
    return result
  }

  override fun toJson(writer: JsonWriter, value_: FormFormat.ExperienceTypeFormat?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("inputs")
    listOfMapOfStringAnyAdapter.toJson(writer, value_.inputs)
    writer.name("confirm")
    nullableConfirmSectionAdapter.toJson(writer, value_.confirm)
    writer.name("value")
    nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
