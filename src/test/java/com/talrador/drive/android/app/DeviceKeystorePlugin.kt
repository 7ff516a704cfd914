package com.talrador.drive.android.app

import com.talrador.drive.android.stubs.keystore.AndroidKeyStoreStandIn
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The phone's part before any app starts: its Android Keystore is there. Robolectric runs this (found
 * through META-INF/services) while it sets up each test's environment, before it creates the
 * application named in the manifest, whose graph opens the encrypted preferences at once.
 */
class DeviceKeystorePlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AndroidKeyStoreStandIn.install()
    }
}
