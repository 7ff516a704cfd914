/*
 * One row of the debug Remote Config list: the key, its default (ConfigDefaults), the value the app
 * stored from Remote Config and the override the driver set.
 */
package unnamed

import com.talrador.drive.android.data.local.OverrideState

data class ConfigItem(
    val key: String,
    val defaultValue: Any,
    val remoteValue: String?,
    val overrideState: OverrideState,
    val customValue: String,
)
