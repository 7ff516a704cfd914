package com.jalrador.sdk2.inquiry.logger

import android.util.Log

/**
 * Writes the inquiry's events to the phone's log under one tag, where the error reports
 * (ErrorReportingManager through Logger) read them back by that tag.
 */
class EventLogger(private val tag: String) {
  fun log(level: LogLevel, message: String) {
    val priority = when (level) {
      LogLevel.Debug -> Log.DEBUG
      LogLevel.Info -> Log.INFO
      LogLevel.Warn -> Log.WARN
      LogLevel.Error -> Log.ERROR
    }
    Log.println(priority, tag, message)
  }

  /** Makes the logger of a part of the inquiry, by its tag (the part's package). */
  class EventLoggerFactory {
    fun create(tag: String): EventLogger = EventLogger(tag)
  }
}
