package app.image.fetch

import android.net.Uri

import coil.request.Options

/**
 * Turns a [Uri] into what the image loader reads (a resolved Uri or a File), or null when the Uri
 * is not one this fetcher handles.
 */
interface Fetcher {
    fun fetch(data: Uri, options: Options): Any?
}
