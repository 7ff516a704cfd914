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
import com.google.zxing.BarcodeFormat
import com.google.zxing.pdf417.PDF417Writer
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.inquiry.ShadowCameraX
import com.talrador.drive.android.app.photo.IdScanFragment
import com.talrador.drive.android.app.route.active.signature.SignatureFragment
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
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
 * At a delivery whose recipient must be 18 or older (21 for alcohol), the driver opens the ID step and scans the
 * recipient's licence (its PDF417 code) with the back camera: the driver's own licence and the licence
 * of someone under age are refused on the scanner; an adult's licence is accepted and stored for the gig
 * (name, birth date, type and method), which the delivery's confirmation sends. "No one is here" on the ID
 * sheet opens the support path for an unavailable recipient.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class, ShadowCameraX.ProviderCompanion::class, ShadowCameraX.Provider::class,
    ShadowCameraX.Analysis::class, ShadowCameraX.Preview::class, ShadowBarcodeScanning::class])
class RecipientIdTest {

    private val route = RouteRun()

    @After
    fun stop() {
        route.stop()
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, null)
    }

    @Test
    fun onlyAnAdultRecipientsLicenceIsAcceptedAndStored() {
        startWithTheCamera()
        route.backend.requireRecipientOver18(route.gigId)
        route.backend.requireSignature(route.gigId)
        route.backend.setDriversLicense("ada@example.com", "D1234567", "IL")
        // The driver first holds up their own licence.
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, licence("D1234567", "DRIVER", "ADA", LocalDate.now().minusYears(30)))
        val sheet = StopScreens.openDelivery(route)
        StopScreens.openStep(route, sheet, R.string.list_detail_id18_title)
        StopScreens.await(route, "RecipientIdFragment").requireView().findViewById<View>(R.id.scan_id_button).performClick()
        val scanner = StopScreens.await(route, "IdScanFragment") as IdScanFragment
        val error = scanner.binding!!.scanErrorFeedbackTextview

        awaitFrames("the own-licence refusal") { error.isShown && error.text == sheet.context.getString(R.string.scan_id_self_verify) }

        CameraFrames.show(CameraSelector.LENS_FACING_BACK, licence("R7654321", "ROE", "JIM", LocalDate.now().minusYears(17)))
        awaitFrames("the under-age refusal") { error.isShown && error.text == sheet.context.getString(R.string.scan_id_age_18_error_message) }
        // the refusal is seen: it lies within the scanner's window
        val at = IntArray(2).also { error.getLocationOnScreen(it) }
        assertTrue("refusal at ${at.toList()}, ${error.width}x${error.height}", error.height > 0 && at[1] >= 0 && at[1] + error.height <= error.rootView.height)

        val born = LocalDate.now().minusYears(30).minusDays(40)
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, licence("R1111111", "ROE", "JANE", born))
        val home = route.run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        var stored: com.talrador.drive.android.app.data.local.IdScanned? = null
        awaitFrames("the stored ID scan") {
            stored = runBlocking { home.talradorRoomRepository.getIdScanned(route.gigId) }
            stored != null
        }
        assertEquals("JANE ROE", stored!!.recipientIdName)
        assertEquals(born.toString("yyyy-MM-dd"), stored!!.birthDate)
        assertEquals("drivers_license" to "scan", stored!!.idType to stored!!.scanMethod)
        assertTrue(scanner.dialog?.isShowing != true)
        // After the scan (the stop opened again, its ID step done): the signature step opens on the pad, under the name read from the licence.
        val reopened = StopScreens.reopenStop(route)
        StopScreens.awaitDone(route, reopened, R.string.idv_state_pending_text)
        StopScreens.openStep(route, reopened, R.string.appbar_title_signature_text)
        val signature = StopScreens.await(route, "SignatureFragment") as SignatureFragment
        assertTrue(signature.requireView().findViewById<View>(R.id.signature_pad) != null)
    }

    @Test
    fun theScannedIdGoesWithTheDeliveryConfirmation() {
        startWithTheCamera()
        // An alcohol delivery: the recipient must be 21 or older; the gig needs no signature.
        route.backend.requireGigCertification(route.gigId, "alcohol_certified")
        route.backend.setDriversLicense("ada@example.com", "D1234567", "IL")
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, licence("R2222222", "ROE", "JIM", LocalDate.now().minusYears(20)))
        val sheet = StopScreens.openDelivery(route)
        StopScreens.openStep(route, sheet, R.string.list_detail_idv_title_text)
        StopScreens.await(route, "RecipientIdFragment").requireView().findViewById<View>(R.id.scan_id_button).performClick()
        val error = (StopScreens.await(route, "IdScanFragment") as IdScanFragment).binding!!.scanErrorFeedbackTextview
        awaitFrames("the under-21 refusal") { error.isShown && error.text == sheet.context.getString(R.string.scan_id_age_error_message) }
        val born = LocalDate.now().minusYears(30).minusDays(40)
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, licence("R1111111", "ROE", "JANE", born))
        val home = route.run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        awaitFrames("the stored ID scan") { runBlocking { home.talradorRoomRepository.getIdScanned(route.gigId) } != null }
        // The stop's complete button confirms the delivery, with the recipient's checked ID.
        StopScreens.reopenStop(route).binding.permissionsButton.performClick()
        route.run.await("the delivery confirmed") { route.backend.deliveryConfirmationOf(route.gigId) != null }
        val sent = route.backend.deliveryConfirmationOf(route.gigId)!!
        val verification = sent.getAsJsonObject("delivery_verification")
        assertTrue("sent $sent", verification != null)
        assertEquals(listOf("JANE ROE", born.toString("yyyy-MM-dd"), "drivers_license", "scan"),
            listOf("recipient_name", "recipient_dob", "identification_type", "verification_method").map { verification[it].asString })
        // the confirmation ends by fetching the gig's details on the stop view's own scope (never cancelled): not after the stand-in stopped
        route.run.await("the delivered gig's details") {
            route.backend.requests().let { it.lastIndexOf("GET /gigs/details") > it.indexOf("POST /gigs/${route.gigId}/events/confirm_delivery") }
        }
    }

    @Test
    fun noOneIsHereOnTheIdSheetOpensTheUnavailableRecipientsPath() {
        route.start(at = 39.78 to -89.65)
        route.backend.requireRecipientOver18(route.gigId)
        val sheet = StopScreens.openDelivery(route)
        StopScreens.openStep(route, sheet, R.string.list_detail_id18_title)
        StopScreens.await(route, "RecipientIdFragment").requireView().findViewById<View>(R.id.no_one_is_here_button).performClick()
        StopScreens.tap(route, StopScreens.await(route, "SupportFragment"), "The recipient can't be reached")
    }

    /** The camera allowed, ML Kit set up (on a phone its libraries' start-up provider, from their manifests, does it), the route started at the stop. */
    private fun startWithTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        route.start(at = 39.78 to -89.65)
    }

    /** Lets the phone's clock run (the camera's frames come one after another) until [condition] holds. */
    private fun awaitFrames(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(20)
        }
    }

    /** The back of a driver's licence held to the camera: its PDF417 code (AAMVA fields) on a light card. */
    private fun licence(number: String, last: String, first: String, born: LocalDate): Bitmap {
        val data = "@\n\u001e\rANSI 636000090002DL00410278ZV03190008DLDAQ$number\nDCS$last\nDAC$first\n" +
            "DBB${born.toString("MMddyyyy")}\nDAJIL\n"
        val code = PDF417Writer().encode(data, BarcodeFormat.PDF_417, 600, 200)
        val width = code.width + 80
        val height = code.height + 120
        val left = 40
        val top = 60
        val pixels = IntArray(width * height) { i ->
            val x = i % width - left
            val y = i / width - top
            if (x in 0 until code.width && y in 0 until code.height && code[x, y]) Color.BLACK else Color.rgb(235, 235, 230)
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
