package app.image.fetch

import android.content.ContentResolver
import android.net.Uri

import coil.request.Options

import java.io.File

public class FileUriFetcher : Fetcher {
    override fun fetch(data: Uri, options: Options): Any? {
        return toFile(data, options)
    }
    /**
     * Accepts only a scheme-less or file URI with an absolute path, and only when both CoilUris checks
     * also pass.
     */
    private fun isLocalFile(uri: Uri): Boolean {
        return !CoilUris.isAssetUri(uri) &&
                (uri.scheme == null || (uri.scheme == ContentResolver.SCHEME_FILE)) &&
                (uri.path != null) && uri.path!!.startsWith('/') && (CoilUris.firstPathSegment(uri) != null)
    }

    fun toFile(uri: Uri, options: Options): File? {
        if (!isLocalFile(uri)) return null
        return (if(uri.scheme == "file") uri.path?.let { File(it) } else File(uri.toString()))
    }
}
