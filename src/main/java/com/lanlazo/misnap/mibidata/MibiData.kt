package com.lanlazo.misnap.mibidata

/**
 * The capture session's record of user-experience events (name and value, in the order they
 * happened), kept for the result of the capture.
 */
class MibiData private constructor() {
  private val uxpEvents = mutableListOf<Pair<String, String>>()

  @Synchronized
  fun addUXPEvent(name: String, value: String = "") {
    uxpEvents.add(name to value)
  }

  companion object {
    private val instance = MibiData()

    @JvmStatic
    fun getInstance(): MibiData = instance
  }
}
