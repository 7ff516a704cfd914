package com.jalrador.sdk2.inquiry.network.dto

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.jalrador.sdk2.inquiry.network.dto.government_id.Id
import com.jalrador.sdk2.inquiry.network.dto.ui.components.ESignature
import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputAddress
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCheckbox
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCheckboxGroup
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputConfirmationCode
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCurrency
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputDate
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputMaskedText
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputMultiSelect
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputNumber
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputPhoneNumber
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputRadioGroup
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputSelect
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputText
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputTextArea
import com.jalrador.sdk2.inquiry.network.dto.ui.components.LocalImage
import com.jalrador.sdk2.inquiry.network.dto.ui.components.RemoteImage
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Spacer
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Text
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Title
import com.jalrador.sdk2.inquiry.network.dto.ui.components.UiComponentConfig
import org.json.JSONObject

/**
 * The inquiry as the server reports it when checked: its status, whether the client should keep
 * polling, the step it waits for and the fields collected so far.
 */
class CheckInquiryResponse(val data: Data) {

  class Data(val id: String, val attributes: Attributes)

  class Attributes(
    val status: String,
    val pollingMode: PollingMode,
    val nextStepName: String?,
    val nextStepType: String?,
    val fields: Map<String, String>,
    val nextStepComponents: List<Component> = emptyList(),
  )

  /**
   * One component of a server-described step: an input the user fills ([name] is its field), a button,
   * a document to upload files to ([name] is its field, [kind] the document's kind, at most [fileLimit] files),
   * a selfie to take in each of its [poses] ("center", "left", "right"), or a government ID of one of
   * the types of [ids] to capture (told from the picture when [autoClassificationConfig] is enabled).
   * A component of a "ui" step of a kind in [UI_CONFIGS] also comes as its [config] (name and attributes).
   */
  class Component(val type: String, val name: String, val label: String?, val kind: String? = null, val fileLimit: Int = 0,
    val poses: List<String> = emptyList(), val ids: List<Id> = emptyList(), val config: UiComponentConfig? = null,
    val autoClassificationConfig: NextStep.GovernmentId.AutoClassificationConfig? = null)

  enum class PollingMode { Blocking, Background, None }

  companion object {
    /** The kinds of "ui" step components read as their configs, by the server's type names. */
    private val UI_CONFIGS: Map<String, Class<out UiComponentConfig>> = mapOf(
      "input_text" to InputText::class.java, "input_date" to InputDate::class.java, "input_address" to InputAddress::class.java,
      "esignature" to ESignature::class.java, "input_checkbox" to InputCheckbox::class.java,
      "input_checkbox_group" to InputCheckboxGroup::class.java, "input_select" to InputSelect::class.java,
      "input_radio_group" to InputRadioGroup::class.java, "input_multi_select" to InputMultiSelect::class.java,
      "input_number" to InputNumber::class.java, "input_currency" to InputCurrency::class.java,
      "input_phone_number" to InputPhoneNumber::class.java, "input_masked_text" to InputMaskedText::class.java,
      "input_textarea" to InputTextArea::class.java, "input_confirmation_code" to InputConfirmationCode::class.java,
      "text" to Text::class.java, "title" to Title::class.java, "spacer" to Spacer::class.java,
      "remote_image" to RemoteImage::class.java, "local_image" to LocalImage::class.java,
      "government_id_nfc_scan" to GovernmentIdNfcScan::class.java,
    )

    /** Reads the configs; a hidden or disabled flag is a boolean or a rule ([TalnoTiaBoolean]). */
    private val CONFIG_GSON = GsonBuilder().registerTypeAdapter(TalnoTiaBoolean::class.java, JsonDeserializer { json, _, _ ->
      if (json.isJsonPrimitive && json.asJsonPrimitive.isBoolean) TalnoTiaBoolean.Constant(json.asBoolean)
      else TalnoTiaBoolean.Expression(Gson().fromJson(json, Any::class.java))
    }).create()

    /** Reads the body of a check call; a missing pollingMode or step reads as None / null. */
    fun fromJson(json: String): CheckInquiryResponse {
      val data = JSONObject(json).getJSONObject("data")
      val attributes = data.getJSONObject("attributes")
      val nextStep = attributes.optJSONObject("nextStep")
      val fields = attributes.optJSONObject("fields")
      val pollingMode = attributes.optString("pollingMode", "none")
      return CheckInquiryResponse(
        Data(
          id = data.getString("id"),
          attributes = Attributes(
            status = attributes.getString("status"),
            pollingMode = PollingMode.entries.firstOrNull { it.name.equals(pollingMode, ignoreCase = true) }
              ?: PollingMode.None,
            nextStepName = nextStep?.optString("name")?.takeIf { it.isNotEmpty() },
            nextStepType = nextStep?.optString("type")?.takeIf { it.isNotEmpty() },
            fields = fields?.keys()?.asSequence()?.associateWith { fields.optString(it) } ?: emptyMap(),
            nextStepComponents = nextStep?.optJSONArray("components")?.let { list ->
              (0 until list.length()).map { list.getJSONObject(it) }
                .map {
                  Component(it.getString("type"), it.getString("name"), it.optString("label").ifEmpty { null },
                    it.optString("kind").ifEmpty { null }, it.optInt("fileLimit"),
                    it.optJSONArray("poses")?.let { poses -> (0 until poses.length()).map(poses::getString) } ?: emptyList(),
                    it.optJSONArray("ids")?.let { ids -> Gson().fromJson(ids.toString(), Array<Id>::class.java).toList() } ?: emptyList(),
                    UI_CONFIGS[it.getString("type")]?.let { type -> CONFIG_GSON.fromJson(it.toString(), type) },
                    it.optJSONObject("autoClassificationConfig")?.let { auto ->
                      Gson().fromJson(auto.toString(), NextStep.GovernmentId.AutoClassificationConfig::class.java)
                    })
                }
            } ?: emptyList(),
          )
        )
      )
    }
  }
}
