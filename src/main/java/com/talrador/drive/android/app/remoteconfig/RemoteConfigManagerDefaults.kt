/*
 * Pushes every key in ConfigDefaults.defaults through RemoteConfigManager.updateKeys.
 */
package com.talrador.drive.android.app.remoteconfig

internal suspend fun RemoteConfigManager.updateDefaultKeys() {
    updateKeys(ConfigDefaults.defaults.keys)
}
