package com.jalrador.sdk2.inquiry.shared

/**
 * Runs [block] up to [times] times; each run returns whether to try again. The attempt index starts at 0.
 */
internal suspend fun retry(times: Int, block: suspend (attempt: Int) -> Boolean) {
  for (attempt in 0 until times) {
    if (!block(attempt)) return
  }
}
