package com.jalrador.sdk2.inquiry.internal.integrity

/**
 * The session's Play Integrity settings (the inquiry session's playIntegrityConfig): the Google Cloud
 * project whose integrity tokens the server decodes.
 */
data class PlayIntegrityConfig(val cloudProjectNumber: Long)
