package com.jalrador.sdk2.inquiry.network.dto

import com.google.gson.Gson
import com.jalrador.sdk2.inquiry.network.dto.government_id.Id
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
   * the types of [ids] to capture.
   */
  class Component(val type: String, val name: String, val label: String?, val kind: String? = null, val fileLimit: Int = 0,
    val poses: List<String> = emptyList(), val ids: List<Id> = emptyList())

  enum class PollingMode { Blocking, Background, None }

  companion object {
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
                    it.optJSONArray("ids")?.let { ids -> Gson().fromJson(ids.toString(), Array<Id>::class.java).toList() } ?: emptyList())
                }
            } ?: emptyList(),
          )
        )
      )
    }
  }
}
