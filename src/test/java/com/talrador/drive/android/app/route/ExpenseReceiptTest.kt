package com.talrador.drive.android.app.route

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.camera.core.CameraSelector
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.inquiry.ShadowCameraX
import com.talrador.drive.android.app.photo.ReceiptPhotoFragment
import com.talrador.drive.android.app.data.local.ReceiptPhoto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.camera.CameraFrames
import java.time.Duration

/**
 * Arrived at a delivery whose sender pays back expenses, the driver opens the expense step, adds a
 * receipt, photographs it with the back camera and enters its amount (more than $26 is refused): the
 * receipt screen hands the photo and amount to the home screen (the expense dialog's target), which stores
 * them for the gig; the screen shows the receipt as submitted and closes, and the stop shows the amount.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class, ShadowCameraX.ProviderCompanion::class, ShadowCameraX.Provider::class,
    ShadowCameraX.Analysis::class, ShadowCameraX.Preview::class, ShadowCameraX.Capture::class])
class ExpenseReceiptTest {

    private val route = RouteRun()

    @After
    fun stop() {
        route.stop()
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, null)
    }

    @Test
    fun thePhotographedReceiptGoesToTheHomeScreenWithItsAmount() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, receipt())
        route.start(at = 39.78 to -89.65)
        route.backend.enableExpenses(route.gigId)
        val sheet = StopScreens.openDelivery(route)
        StopScreens.openStep(route, sheet, R.string.appbar_title_expenses_text)
        StopScreens.await(route, "ExpenseFragment").requireView().findViewById<View>(R.id.add_receipt_button).performClick()
        val camera = StopScreens.await(route, "ReceiptPhotoFragment") as ReceiptPhotoFragment
        awaitClock("the bound camera") { camera.imageCapture != null }
        val screen = camera.binding!!
        screen.shutterButton.performClick()
        awaitClock("the captured receipt") { screen.takePhotoLayout.visibility == View.GONE }

        screen.amountEdittext.setText("30")
        assertTrue(screen.amountExceedTextview.visibility == View.VISIBLE)
        assertFalse(screen.submitButton.isEnabled)
        screen.amountEdittext.setText("12.50")
        assertTrue(screen.submitButton.isEnabled)
        // The receipt screen hands the photo and amount to the home screen, which stores them for the gig,
        // shows the receipt as submitted and closes.
        val photo = camera.captureUri.toString()
        screen.submitButton.performClick()
        val home = camera.targetFragment as HomeFragment
        var stored: ReceiptPhoto? = null
        awaitClock("the stored receipt") { stored = runBlocking { home.talradorRoomRepository.getReceiptPhoto(route.gigId) }; stored != null }
        assertEquals(listOf("12.50", photo, "in-app"), stored!!.run { listOf(receiptAmount, urlPath, receiptImageSource) })
        // The submitted card's title shows whole in the window.
        awaitClock("the laid-out card") { !screen.feedbackDialogContainer.isLayoutRequested }
        val title = screen.feedbackDialogContainer.getChildAt(1) as? TextView
        assertTrue(title != null && title.isShown && title.text == camera.getString(R.string.drop_off_scan_pass_title) && title.height > 0 &&
            IntArray(2).also(title::getLocationInWindow)[1] + title.height <= title.rootView.height)
        awaitClock("the closed receipt screen") { camera.dialog?.isShowing != true }
        // The stop's expense step shows the receipt's amount, done.
        StopScreens.awaitDone(route, sheet, R.string.appbar_title_expenses_text, sheet.context.getString(R.string.active_route_complete_order, "12.50"))
    }

    /** Lets the phone's clock run (the camera works on its own thread) until [condition] holds. */
    private fun awaitClock(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** A paper receipt on a dark table: printed lines on white. */
    private fun receipt(): Bitmap {
        val width = 480
        val height = 640
        val pixels = IntArray(width * height) { i ->
            val x = i % width
            val y = i / width
            when {
                x < 80 || x >= 400 || y < 40 || y >= 600 -> Color.rgb(60, 45, 35)
                y % 40 in 10..16 && x in 110..370 -> Color.DKGRAY
                else -> Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
