package app.image.fetch

import android.content.ContentResolver
import android.net.Uri

/**
 * Uri checks the fetchers share (the loader's own are internal to it).
 */
internal object CoilUris {
    /** A file Uri under /android_asset/. */
    fun isAssetUri(uri: Uri): Boolean =
        uri.scheme == ContentResolver.SCHEME_FILE && firstPathSegment(uri) == "android_asset"

    fun firstPathSegment(uri: Uri): String? = uri.pathSegments.firstOrNull()
}
