/*
 * Moshi adapter for NextStep.Integration.Localizations, whose two fields, cancelDialog and
 * pendingPage, are both nullable. A key that is missing or null leaves its field null, and unknown
 * keys are skipped. No bit mask or reflective constructor is needed here.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NextStep_Integration_LocalizationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NextStep.Integration.Localizations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cancelDialog", "pendingPage")

  private val nullableCancelDialogAdapter: JsonAdapter<NextStep.CancelDialog?> =
      moshi.adapter(NextStep.CancelDialog::class.java, emptySet(), "cancelDialog")

  private val nullablePendingPageAdapter: JsonAdapter<NextStep.Integration.PendingPage?> =
      moshi.adapter(NextStep.Integration.PendingPage::class.java, emptySet(), "pendingPage")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("NextStep.Integration.Localizations").append(')') }

  override fun fromJson(reader: JsonReader): NextStep.Integration.Localizations {
    var cancelDialog: NextStep.CancelDialog? = null
    var pendingPage: NextStep.Integration.PendingPage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value.
        0 -> cancelDialog = nullableCancelDialogAdapter.fromJson(reader)
        1 -> pendingPage = nullablePendingPageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor is always called with both arguments, so a missing key becomes null rather
    // than any constructor default.
    return NextStep.Integration.Localizations(
      cancelDialog = cancelDialog,
      pendingPage = pendingPage
    )
  }

  /**
   * Both keys are written even when their values are null.
   */
  override fun toJson(writer: JsonWriter, value_: NextStep.Integration.Localizations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cancelDialog")
    nullableCancelDialogAdapter.toJson(writer, value_.cancelDialog)
    writer.name("pendingPage")
    nullablePendingPageAdapter.toJson(writer, value_.pendingPage)
    writer.endObject()
  }
}
