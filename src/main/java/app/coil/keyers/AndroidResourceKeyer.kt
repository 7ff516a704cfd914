/*
 * Gives android.resource Uris a Coil cache key for each night mode.
 */
package app.coil.keyers

import android.content.res.Configuration
import coil3.Uri
import coil3.key.Keyer
import coil3.request.Options

/** Create a cache key for `android.resource` Uris. */
class AndroidResourceKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        if (data.scheme != "android.resource") return null
        // Only the masked night-mode bits are appended, so light and dark renders of one resource
        // get separate keys.
        return "$data:${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
    }
}
