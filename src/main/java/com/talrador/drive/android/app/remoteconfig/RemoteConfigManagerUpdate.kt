/*
 * Feeds only the field a of an incoming update into updateKeys.
 */
package com.talrador.drive.android.app.remoteconfig

import unnamed.w30
import unnamed.yj1

internal suspend fun RemoteConfigManager.updateChangedKeys(configUpdate: yj1) {
    // A configUpdate that is not a w30 throws ClassCastException here.
    updateKeys((configUpdate as w30).a)
}
