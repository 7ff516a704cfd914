package com.jalrador.sdk2.inquiry

/**
 * Marks the inline-inquiry API (running an inquiry inside the host's own screen), which may change.
 */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalInlineApi
