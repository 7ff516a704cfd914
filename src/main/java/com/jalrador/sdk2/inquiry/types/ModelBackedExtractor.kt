package com.jalrador.sdk2.inquiry.types

/**
 * An on-device text entity extractor backed by a model, loaded by name when the app ships one.
 */
interface ModelBackedExtractor
