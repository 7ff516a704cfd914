package com.lanlazo.misnap.mibidata

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The capture session's record of user-experience events (name and value, in the order they
 * happened), kept for the result of the capture, with what the capture was (document, auto
 * capture, versions), the settings it changed and its warnings.
 */
class MibiData private constructor() {
  private val uxpEvents = mutableListOf<Pair<String, String>>()
  private val record = JSONObject()
  private val parameters = JSONObject()

  @Synchronized
  fun addUXPEvent(name: String, value: String = "") {
    uxpEvents.add(name to value)
  }

  @Synchronized
  fun setDocument(document: String): MibiData = apply { record.put("Document", document) }

  @Synchronized
  fun setAutocapture(autocapture: String): MibiData = apply { record.put("Autocapture", autocapture) }

  @Synchronized
  fun setMiSnapVersion(version: String): MibiData = apply { record.put("MiSnapVersion", version) }

  @Synchronized
  fun setSDKVersion(version: String): MibiData = apply { record.put("SDKVersion", version) }

  @Synchronized
  fun setWarnings(warnings: JSONArray): MibiData = apply { record.put("Warnings", warnings) }

  @Synchronized
  fun addParameter(name: String, value: String): MibiData = apply { parameters.put(name, value) }

  /** Each of [changed]'s settings, as a parameter of the capture. */
  @Synchronized
  fun addChangedParameters(changed: JSONObject): MibiData = apply {
    changed.keys().forEach { parameters.put(it, changed.get(it)) }
  }

  /** The whole record as JSON. */
  @Synchronized
  @Throws(MibiDataException::class)
  fun getMibiData(): String = try {
    val uxp = JSONArray()
    uxpEvents.forEach { (name, value) -> uxp.put(JSONObject().put("name", name).put("value", value)) }
    JSONObject(record.toString()).put("Parameters", parameters).put("UXP", uxp).toString()
  } catch (e: JSONException) {
    throw MibiDataException("MIBI data could not be written", e)
  }

  companion object {
    private val instance = MibiData()

    @JvmStatic
    fun getInstance(): MibiData = instance
  }
}
