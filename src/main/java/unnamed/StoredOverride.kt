/*
 * One Remote Config override as the debug screen stores it (JSON under the config key in the
 * override preferences): its state and custom value.
 */
package unnamed

import com.talrador.drive.android.data.local.OverrideState
import kotlinx.serialization.Serializable

@Serializable
data class StoredOverride(val state: OverrideState, val customValue: String)
