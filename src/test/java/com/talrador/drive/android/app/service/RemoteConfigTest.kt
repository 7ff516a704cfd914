package com.talrador.drive.android.app.service

import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.utils.JsonConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The map screen has the remote config fetched when it shows and its values stored in the
 * preferences the screens read. The config service can't be reached from here, so the values are
 * the defaults the app ships (res/xml/remote_config_defaults.xml), as on a phone offline.
 */
@RunWith(PhoneTestRunner::class)
class RemoteConfigTest {

    private val run = HomeRun()

    @After
    fun stop() = run.stop()

    @Test
    fun homeStartStoresRemoteConfigValues() {
        val preferences = DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json)
        preferences.ewrMultiplier = "not applied"
        run.start()
        run.await("the remote config values") { preferences.ewrMultiplier == "1.5" }
        // The shipped defaults are the store's own: none is stored as 0/false/"" over it.
        preferences.run {
            assertEquals(
                listOf(50, 10, 3000, 15, 10, 5, true, true, true, true, true, "low"),
                listOf(longRouteThreshold, bulkPickupThreshold, gigPhotoColor, supportWaitTimePickup, supportWaitTimeDelivery,
                    ewrConstantMinutes, blockReturnAwayFromDelivery, enableMissingBagItemFlowAtDelivery,
                    enableExtraItemFlowAtDelivery, outageBannerEnabled, scorecardCalloutsEnabled, idvSelfieSensitivity),
            )
        }
    }
}
