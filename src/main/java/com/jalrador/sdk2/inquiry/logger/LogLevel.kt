package com.jalrador.sdk2.inquiry.logger

/**
 * Severity of a log record of the inquiry's Logger, lowest first.
 */
enum class LogLevel { Debug, Info, Warn, Error }
