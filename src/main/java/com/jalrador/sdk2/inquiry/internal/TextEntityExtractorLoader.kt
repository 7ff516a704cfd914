package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.types.ModelBackedExtractor

object TextEntityExtractorLoader {
    fun loadTextEntityExtractor() {
        try {
            // The implementation is looked up by name, so this file needs no compile-time
            // reference to it.
            val loadedTextEntityExtractor = Class
                    .forName("com.jalrador.sdk2.inquiry.extraction.impl.TextEntityExtractorImpl")
                    .newInstance() as ModelBackedExtractor
        } catch (e: ClassNotFoundException) {
            return
        }
        // Only the missing-class case returns normally.
        throw NullPointerException()
    }
}
