package com.jalrador.sdk2.inquiry.shared

/**
 * The strings of the inquiry's screens by key (made by ResourceSourceFactory, read by the
 * StringResolver that UiModule binds).
 */
class ResourceSource {
  val strings: MutableMap<String, String> = mutableMapOf()
}
