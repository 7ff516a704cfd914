/*
 * Rewrites android.resource URIs that name a resource by type and name into the numeric-id form,
 * so callers can load the resource by id.
 */
package app.image.fetch

import android.content.ContentResolver
import android.net.Uri

import coil.request.Options

public class AndroidResourceFetcher : Fetcher {
    override fun fetch(data: Uri, options: Options): Any? {
        return resolveResourceUri(data, options)
    }

    private fun isAndroidResourceUri(uri: Uri): Boolean {
        return uri.scheme == "android.resource" &&
                !uri.authority.isNullOrBlank() &&
                uri.pathSegments.size == 2
    }

    fun resolveResourceUri(uri: Uri, options: Options): Uri? {
        if (!isAndroidResourceUri(uri)) return null
        val context = options.context
        val resources = context.packageManager
            .getResourcesForApplication(uri.authority ?: "")
        val resId = resources.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], uri.authority)
        check(resId != 0) { "Invalid android.resource URI: $uri" }
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${uri.authority}/$resId")
    }
}
