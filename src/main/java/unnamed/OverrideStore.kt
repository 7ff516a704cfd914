/*
 * The debug screen's Remote Config overrides: its own preferences file, one JSON StoredOverride
 * under each overridden key, written by RemoteConfigFragmentViewModel with the codec held here.
 */
package unnamed

import android.content.SharedPreferences
import com.talrador.drive.android.data.local.OverrideState
import kotlinx.serialization.json.Json

class OverrideStore(val prefs: Lazy<SharedPreferences>, val jsonCodec: Json) {

    // A key without a stored override reads as not overridden; a stored value that does not decode throws.
    fun load(key: String): StoredOverride =
        prefs.value.getString(key, null)?.let { jsonCodec.decodeFromString(StoredOverride.serializer(), it) }
            ?: StoredOverride(OverrideState.NONE, "")
}
