/*
 * Feeds only the keys an incoming update names into updateKeys.
 */
package com.talrador.drive.android.app.remoteconfig

import com.google.firebase.remoteconfig.ConfigUpdate

internal suspend fun RemoteConfigManager.updateChangedKeys(configUpdate: ConfigUpdate) {
    updateKeys(configUpdate.updatedKeys)
}
