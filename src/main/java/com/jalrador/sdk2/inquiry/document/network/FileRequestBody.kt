/*
 * Streams a file into an OkHttp request in 2048-byte chunks and publishes the rounded upload
 * percentage through a StateFlow that getProgressFlow exposes. The flow starts at 0 and changes
 * only inside writeTo, so collectors see progress only while the body is being written.
 */
package com.jalrador.sdk2.inquiry.document.network

import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

internal class FileRequestBody(private val file: File, private val contentType: MediaType?) : RequestBody() {

    private val progress = MutableStateFlow(0)

    override fun contentLength(): Long = file.length()

    override fun contentType(): MediaType? = contentType

    override fun writeTo(sink: BufferedSink) {
        // The length is a Float so that the percentage division keeps its fractions; an empty file
        // never enters the loop, so progress stays at 0.
        val contentLength = contentLength().toFloat()
        file.inputStream().use {
            val buffer = ByteArray(2048)
            var bytesRead = it.read(buffer)
            var bytesWritten = 0L
            var prevProgress = 0
            while (bytesRead != -1) {
                bytesWritten += bytesRead
                sink.write(buffer, 0, bytesRead)
                bytesRead = it.read(buffer)

                // For 1024 of 4096 bytes written, 1024 / 4096.0 * 100 rounds to 25.
                val currentProgress = (bytesWritten / contentLength * 100).roundToInt()
                // Emit only when progress has advanced by more than 1% or has reached 100
                if (currentProgress - prevProgress > 1 || currentProgress >= 100) {
                    progress.value = currentProgress
                    prevProgress = currentProgress
                }
            }
        }
    }

    fun getProgressFlow(): StateFlow<Int> = progress.asStateFlow()
}
