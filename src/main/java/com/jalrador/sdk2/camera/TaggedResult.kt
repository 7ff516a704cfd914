package com.jalrador.sdk2.camera

/**
 * One analyzer's [result] for a frame, with whether that analyzer is one the frame must pass
 * ([requireSuccess]) or a passive one.
 */
data class TaggedResult<T>(val result: T, val requireSuccess: Boolean)
