package com.talrador.drive.android.app.route

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.camera.core.CameraSelector
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.inquiry.ShadowCameraX
import com.talrador.drive.android.app.photo.GigPhotoFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.camera.CameraFrames
import java.time.Duration

/**
 * At a delivery whose gig needs a photo, the driver picks the handoff spot and photographs the
 * package: the photo goes to the image-quality service (upload_image), the app polls its check
 * (check_status) until it is done, and the photo is stored for the gig; an upload the service refuses is sent again.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class, ShadowCameraX.ProviderCompanion::class, ShadowCameraX.Provider::class,
    ShadowCameraX.Analysis::class, ShadowCameraX.Preview::class, ShadowBarcodeScanning::class, ShadowCameraX.Capture::class])
class DeliveryPhotoTest {

    private val route = RouteRun()

    @After
    fun stop() {
        route.stop()
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, null)
    }

    @Test
    fun theDeliveryPhotoIsUploadedAndItsQualityCheckPolledToTheEnd() {
        photographTheDelivery()
        awaitClock("the finished quality check") { route.backend.requests().count { it.startsWith("GET /api/v1/check_status/") } >= 2 }
        assertTrue(route.backend.requests().toString(), route.backend.requests().any { it == "POST /api/v1/upload_image" })
        val home = route.run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        awaitClock("the stored delivery photo") { runBlocking { home.talradorRoomRepository.getPhotoDetails(route.gigId) } != null }
    }

    /** The image-quality service refuses the first upload (busy): the app sends the photo again, and its check is polled. */
    @Test
    fun aRefusedUploadIsSentAgain() {
        photographTheDelivery { route.backend.refuseImageUploads(1) }
        awaitClock("the finished quality check") { route.backend.requests().count { it.startsWith("GET /api/v1/check_status/") } >= 2 }
        assertEquals(route.backend.requests().toString(), 2, route.backend.requests().count { it == "POST /api/v1/upload_image" })
    }

    /** At the delivery, the handoff spot picked and the package photographed; [beforeKeep] runs before the photo is kept. */
    private fun photographTheDelivery(beforeKeep: () -> Unit = {}) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // On a phone the ML Kit libraries' start-up provider (from their manifests) sets up their context.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, parcel())
        route.start(at = 39.78 to -89.65)
        route.backend.requireDeliveryPhoto(route.gigId)
        route.backend.addDeliveryOption(route.gigId, "bypass_signature_confirmation", "true")
        val sheet = StopScreens.openDelivery(route)
        StopScreens.openStep(route, sheet, R.string.appbar_title_notes_text)
        val handoff = StopScreens.await(route, "IndicateHandoffLocationBottomSheet")
        StopScreens.tap(route, handoff, "Handed to recipient")
        handoff.view!!.findViewById<View>(R.id.submit_take_photo_button).performClick()
        val camera = StopScreens.await(route, "GigPhotoFragment") as GigPhotoFragment
        // Its loaded state hides the keep button the layout shows; a photo taken before it is dropped by it.
        awaitClock("the bound camera") { camera.imageCapture != null && camera.binding?.menuButton?.hasOnClickListeners() == true && camera.binding?.closeButton?.visibility == View.GONE }
        camera.binding!!.menuButton.performClick()
        awaitClock("the captured photo's prompts") { camera.binding?.promptsView?.visibility == View.VISIBLE }
        // The driver confirms the prompts (items, then the drop-off location); the last one gives back the keep button.
        camera.binding!!.promptsView.binding.primaryButton.performClick()
        camera.binding!!.promptsView.binding.primaryButton.performClick()
        awaitClock("the keep button") { camera.binding?.closeButton?.visibility == View.VISIBLE }
        beforeKeep()
        camera.binding!!.closeButton.performClick()
    }

    /** Lets the phone's clock run (the camera and the upload work on their own threads) until [condition] holds. */
    private fun awaitClock(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what; backend calls: ${route.backend.requests().takeLast(8)}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(20)
        }
    }

    /** A brown parcel on a grey doorstep (shaded, as a photo is). */
    private fun parcel(): Bitmap {
        val width = 480
        val height = 640
        val pixels = IntArray(width * height) { i ->
            val x = i % width
            val y = i / width
            if (x in 120 until 360 && y in 200 until 440) Color.rgb(170, 120 + y % 40, 70) else Color.rgb(70 + x % 50, 90, 95)
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
