/*
 * Loads the text entity extractor by reflection, so the implementation class only needs to be
 * present at run time.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.types.ModelBackedExtractor

object TextEntityExtractorLoader {
    fun loadTextEntityExtractor(): ModelBackedExtractor? {
        try {
            val loadedTextEntityExtractor = Class
                    .forName("com.jalrador.sdk2.inquiry.extraction.impl.TextEntityExtractorImpl")
                    .newInstance() as ModelBackedExtractor
            return loadedTextEntityExtractor
        } catch (e: ClassNotFoundException) {
            return null
        }
    }
}
