package com.lanlazo.misnap.params

import org.json.JSONObject

/**
 * Base of the capture libraries' parameter managers: reads the job settings a capture was started
 * with and writes back the default it used wherever a value was missing or invalid.
 */
open class BaseParamMgr(
  val params: JSONObject,
) {
  /**
   * The int under [key] when it lies in [lower]..[upper]; otherwise [default], which is then
   * recorded under the key.
   */
  fun getIntInRange(key: String, lower: Int, upper: Int, default: Int): Int {
    if (!params.has(key)) {
      putDefaultInt(key, default)
      return default
    }
    val value = params.optInt(key, Int.MIN_VALUE)
    if (value == Int.MIN_VALUE || !params.isIntValue(key) || value < lower || value > upper) {
      putDefaultInt(key, default)
      return default
    }
    return value
  }

  /**
   * The boolean under [key], or [default] when the key is missing or holds no boolean.
   */
  fun getBoolean(key: String, default: Boolean): Boolean {
    if (!params.has(key)) {
      return default
    }
    val value = params.opt(key)
    return when {
      value is Boolean -> value
      value is String && value.equals("true", ignoreCase = true) -> true
      value is String && value.equals("false", ignoreCase = true) -> false
      else -> {
        params.put(key, default)
        recordChange(key, default)
        default
      }
    }
  }

  fun putDefault(key: String, value: String) {
    params.put(key, value)
    recordChange(key, value)
  }

  fun putDefaultInt(key: String, value: Int) {
    params.put(key, value)
    recordChange(key, value)
  }

  private fun JSONObject.isIntValue(key: String): Boolean {
    val value = opt(key)
    return value is Int || value is Long || (value is String && value.trim().toIntOrNull() != null)
  }

  companion object {
    private val changedValues = JSONObject()

    private fun recordChange(key: String, value: Any) = synchronized(changedValues) {
      changedValues.put(key, value)
    }

    /** Every setting a parameter manager has written back with its default, by key. */
    @JvmStatic
    fun getChangedValues(): JSONObject = synchronized(changedValues) { JSONObject(changedValues.toString()) }
  }
}
