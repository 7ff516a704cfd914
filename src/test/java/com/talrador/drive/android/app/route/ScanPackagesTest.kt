package com.talrador.drive.android.app.route

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.CameraSelector
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.BarcodeScan
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.inquiry.ShadowCameraX
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.views.ActiveActionView
import com.talrador.drive.android.app.views.ActiveRouteView
import com.talrador.drive.android.app.views.GigItemView
import com.talrador.drive.android.app.views.SlideToActView
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.camera.CameraFrames
import java.time.Duration

/**
 * At a pickup whose package carries a code to scan, the driver opens the pickup step (the gig's
 * photo/scan screen) and holds the package's label to the back camera: the code is matched and stored
 * for the gig, and the scan of its last code ends the screen.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class, ShadowCameraX.ProviderCompanion::class, ShadowCameraX.Provider::class,
    ShadowCameraX.Analysis::class, ShadowCameraX.Preview::class, ShadowBarcodeScanning::class])
class ScanPackagesTest {

    private val route = RouteRun()

    @After
    fun stop() {
        route.stop()
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, null)
    }

    @Test
    fun scanningThePackagesCodeAtThePickupMatchesItAndEndsTheScan() {
        val scanner = openTheScanner("PKG-0001")
        // Its code is matched and stored for the gig.
        awaitFrames("the matched code") { stored { it.entered }.any { it.equals("PKG0001", ignoreCase = true) } }
        // It was the gig's last code: the scanner ends and closes.
        awaitFrames("the scanner closed") { !scanner.isAdded }
    }

    /**
     * Missing items: the package carries two codes and the camera reads one; the driver taps the other's row and confirms
     * the item missing: the code is stored as the gig's missing code (what the pickup's confirmation reports as missing).
     */
    @Test
    fun aCodeConfirmedMissingIsStoredAsMissing() {
        val scanner = openTheScanner("PKG-0001", "PKG-0002")
        awaitFrames("the matched code") { stored { it.entered }.any { it.equals("PKG0001", ignoreCase = true) } }
        // The screen lists the codes as it matches them (letters and digits only).
        var row: GigItemView? = null
        awaitFrames("the other code's row") {
            row = route.run.views(scanner.view, GigItemView::class.java).firstOrNull { it.tag == "PKG0002" && it.hasOnClickListeners() }
            row != null
        }
        row!!.performClick()
        var question: AlertDialog? = null
        awaitFrames("the missing item's question") { question = ShadowDialog.getLatestDialog() as? AlertDialog; question?.isShowing == true }
        question!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitFrames("the code stored as missing") { "PKG0002" in stored { it.missing } }
    }

    /**
     * Manual entry: of a package's two codes the camera reads one; the driver taps the scan screen's manual-entry button
     * and types a code the package does not carry (refused), then the other code as its label shows it: that code is matched and stored as a scanned code and also
     * as typed (the record's `scanned` list, the pickup's "barcode_scanned"), and the gig's last code ends the scan.
     */
    @Test
    fun aTypedCodeIsMatchedAndStoredAsTyped() {
        val scanner = openTheScanner("PKG-0001", "PKG-0002") as GigPhotoFragment
        awaitFrames("the matched code") { stored { it.entered }.any { it.equals("PKG0001", ignoreCase = true) } }
        awaitFrames("the manual-entry button") { scanner.binding?.galleryButton?.let { it.isShown && it.hasOnClickListeners() } == true }
        // A code the package does not carry is refused with the scanning error, nothing stored.
        typeCode(scanner, "PKG-0009")
        awaitFrames("the scanning error") { scanner.getString(R.string.rd_scanning_error) in route.run.texts(scanner.binding?.contentLayout?.takeIf { it.isShown }) }
        // The error card lies whole in the window, its status icon (the icon view's background) under no picture.
        val card = scanner.binding!!.contentLayout
        awaitFrames("the laid-out error card") { !card.isLayoutRequested }
        assertTrue((card.getChildAt(0) as ImageView).drawable == null && card.height > 0 &&
            IntArray(2).also(card::getLocationInWindow)[1] + card.height <= card.rootView.height)
        typeCode(scanner, "PKG-0002")
        awaitFrames("the typed code stored") { stored { it.entered }.any { it.equals("PKG0002", ignoreCase = true) } }
        assertEquals(listOf("pkg0002"), stored { it.scanned }.map { it.lowercase() })
        awaitFrames("the scanner closed") { !scanner.isAdded }
    }

    /** Taps the scan screen's manual-entry button, types [code] and taps OK. */
    private fun typeCode(scanner: GigPhotoFragment, code: String) {
        scanner.binding!!.galleryButton.performClick()
        var entry: AlertDialog? = null
        awaitFrames("the manual-entry dialog") { entry = ShadowDialog.getLatestDialog() as? AlertDialog; entry?.isShowing == true }
        route.run.views(entry!!.window!!.decorView, EditText::class.java).single().setText(code)
        entry!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** At the pickup of a gig whose package carries [codes], arrived, the back camera showing the first code's label: the scan screen once it shows. */
    private fun openTheScanner(vararg codes: String): Fragment {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // On a phone the ML Kit libraries' start-up provider (from their manifests) sets up their context.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        route.start(at = 39.80 to -89.64) { route.backend.requirePickupScans(route.gigId, *codes) }
        // The driver holds the package's label to the back camera.
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, label(codes.first()))
        val sheet = route.openStop()
        var slider: SlideToActView? = null
        route.run.await("the slider to arrive") { slider = sheet.findViewById(R.id.slide_to_act); slider != null }
        route.awaitApproachStored()
        route.slide(slider!!)
        route.run.await("the arrival") { "talrador_at_pickup" in route.backend.gigEvents(route.gigId).toString() }
        route.run.await("the arrived pickup step") { sheet.findViewById<View>(R.id.btn_arrive)?.isShown == true }
        // The pickup step's row takes the stop it was drawn with: a render that began before the arrival (from the stop
        // as stored then) may end after it, and its row ignores the tap. The driver taps the arrived row again until the
        // scan screen opens (a tap that was taken opens it after a read of the stop's photos on another thread).
        var scanner: Fragment? = null
        var tapped = 0L
        awaitFrames("the scan screen") {
            scanner = find(route.run.home.supportFragmentManager)
            if (scanner == null && System.currentTimeMillis() - tapped > 5_000) pickupStep(sheet)?.let {
                it.binding.actionStatusIcon.performClick()
                tapped = System.currentTimeMillis()
            }
            scanner?.view != null
        }
        return scanner!!
    }

    /** One column of the codes the app stored for the gig ([column] of its record), empty before it stored any. */
    private fun stored(column: (BarcodeScan) -> String): List<String> {
        val home = route.run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        return runBlocking { home.talradorRoomRepository.getBarcodes(route.gigId) }
            ?.let { JsonConfig.json.decodeFromString<List<String>>(column(it)) }.orEmpty()
    }

    /** Lets the phone's clock run (the camera's frames come one after another) until [condition] holds. */
    private fun awaitFrames(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what; backend calls: ${route.backend.requests().takeLast(8)}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(20)
        }
    }

    /** The pickup step's row once the sheet shows the arrived stop and the row can be tapped. */
    private fun pickupStep(sheet: ActiveRouteView): ActiveActionView? =
        if (sheet.findViewById<View>(R.id.btn_arrive)?.isShown != true) null
        else route.run.views(sheet, ActiveActionView::class.java).firstOrNull {
            it.isShown && sheet.context.getString(R.string.left_icon_label_pickup_text) in route.run.texts(it) &&
                it.binding.actionStatusIcon.hasOnClickListeners()
        }

    private fun find(manager: FragmentManager): Fragment? = manager.findFragmentByTag("GigPhotoFragment")
        ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }

    /** A package's label held to the camera: its Code 128 barcode on white. */
    private fun label(code: String): Bitmap {
        val bars = Code128Writer().encode(code, BarcodeFormat.CODE_128, 600, 160)
        val width = bars.width + 80
        val height = bars.height + 120
        val pixels = IntArray(width * height) { i ->
            val x = i % width - 40
            val y = i / width - 60
            if (x in 0 until bars.width && y in 0 until bars.height && bars[x, y]) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
