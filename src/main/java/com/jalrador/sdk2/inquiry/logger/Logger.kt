package com.jalrador.sdk2.inquiry.logger

import java.io.IOException

/**
 * The inquiry's log records, read from the phone's log (logcat) by tag: the error reports send what
 * the SDK logged under a package's tag since the logs were last cleared.
 */
class Logger {
  /**
   * The records logged under [tag] at [level] or above, one a line (blank when there are none);
   * null when the phone's log can't be read.
   */
  fun readLogs(tag: String, level: LogLevel): String? =
    try {
      val process = ProcessBuilder("logcat", "-d", "-v", "raw", "-s", "$tag:${level.name.first()}").start()
      val text = process.inputStream.bufferedReader().use { it.readText() }
      process.waitFor()
      text.lines().filterNot { it.startsWith("---------") }.joinToString("\n").trim()
    } catch (e: IOException) {
      null
    }

  fun clearLogs() {
    try {
      ProcessBuilder("logcat", "-c").start().waitFor()
    } catch (e: IOException) {
      // No log to clear.
    }
  }
}
