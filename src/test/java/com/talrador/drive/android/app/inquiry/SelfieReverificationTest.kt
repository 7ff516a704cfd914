package com.talrador.drive.android.app.inquiry

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.camera.core.CameraSelector
import com.talrador.drive.android.app.photo.FaceCaptureFragment
import org.robolectric.RuntimeEnvironment
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import stubs.camera.CameraFrames
import java.time.Duration
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.home.HomeActivity
import com.talrador.drive.android.app.route.RouteRun
import com.talrador.drive.android.app.route.ShadowLocationServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.webkit.WebView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

/**
 * A route whose gig asks for the driver's identity check, the driver's profile last used on
 * another phone: the card's start button opens the
 * verification prompt instead of starting; the selfie path asks for biometric consent (kept on the profile when
 * the driver ticks "don't ask again") and then opens the selfie capture, which asks for the camera; the front camera's picture of the driver is
 * taken once the face is held in place and sent for matching. A match verifies the driver on this phone for the
 * gig's interval: the route then starts without a second prompt.
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class, ShadowCameraX.ProviderCompanion::class, ShadowCameraX.Provider::class,
    ShadowCameraX.Analysis::class, ShadowCameraX.Preview::class])
class SelfieReverificationTest {

    private val route = RouteRun()

    @After
    fun stop() {
        route.stop()
        CameraFrames.show(CameraSelector.LENS_FACING_FRONT, null)
    }

    @Test
    fun startOfARouteNeedingIdentityCheckAsksConsentAndOpensSelfieCapture() {
        openCapture()

        assertTrue(route.backend.gigEvents(route.gigId).size() == 0)
        val settings = route.backend.requests().single { it.startsWith("PUT /profiles/") }
        assertEquals("true", route.backend.accountSettings(profileId(settings))["bypass_biometric_consent"].asString)
        route.run.await("the camera prompt") {
            shadowOf(route.run.home).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true
        }
    }

    /** The match verifies this phone's driver: after its OK, the route starts from the card without a second prompt. */
    @Test
    fun selfieFromTheFrontCameraIsSentForMatching() {
        prepareCamera()
        takeSelfie(openCapture() as FaceCaptureFragment)

        val result = screen("FacialVerification").requireView()
        route.run.await("the selfie's match request") { "POST /faces/verify_face" in route.backend.requests() }
        val profileId = profileId(route.backend.requests().single { it.startsWith("PUT /profiles/") })
        val sent = route.backend.faceVerifications(profileId).single()
        assertTrue(sent.toString(), sent["bytes"].asInt > 0 && sent["manual"].asBoolean)
        assertTrue(route.backend.gigEvents(route.gigId).size() == 0)

        awaitVerified(result)
        // The match reloads the profile as the prompt shows; the driver reads the prompt before its OK, which closes the
        // screen and with it a reload still on its way.
        val preferences = DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json)
        route.run.await("the reloaded profile stored") { preferences.profile?.uuid == preferences.uuid }
        result.findViewById<View>(R.id.secondary_confirmation_button)!!.performClick()
        val fragments = route.run.home.supportFragmentManager
        route.run.await("the prompt closed") { fragments.findFragmentByTag("VerifyIdBottomSheetFragment") == null }
        route.card().findViewById<View>(R.id.action_button)!!.performClick()
        route.run.await("the route's start or a prompt") {
            route.backend.gigEvents(route.gigId).size() > 0 || fragments.findFragmentByTag("VerifyIdBottomSheetFragment") != null
        }
        assertNull("a second identity prompt", fragments.findFragmentByTag("VerifyIdBottomSheetFragment"))
    }

    /** The match request gets no answer (the connection drops): the result screen does not take the selfie in. */
    @Test
    fun failedMatchRequestSaysNotVerified() {
        prepareCamera()
        val capture = openCapture() as FaceCaptureFragment
        route.backend.hold("POST /faces/verify_face")
        takeSelfie(capture)

        val result = screen("FacialVerification").requireView()
        route.run.await("the selfie's match request") { "POST /faces/verify_face" in route.backend.requests() }
        route.backend.stop()
        awaitPrompt(result, R.string.idv_not_verified)
    }

    /**
     * The profile page's script asks for a new photo; the selfie taken by hand is sent as the
     * verified avatar, the result screen says so and its OK has the page load again.
     */
    @Test
    fun newProfilePhotoIsSentAsVerifiedAvatar() {
        prepareCamera()
        var profileId = 0
        route.run.start(before = { profileId = it })
        route.run.openMenu().requireView().findViewById<View>(R.id.main_action).performClick()
        route.run.awaitWebPage()
        route.run.postToPage("""{"type":"UPDATE_PHOTO"}""")
        screen("IDVHelperFragment").requireView().findViewById<View>(R.id.ready_button)!!.performClick()
        takeSelfie(screen("FaceCaptureFragment") as FaceCaptureFragment)

        val result = screen("FacialVerification").requireView()
        route.run.await("the avatar upload") { "PUT /my_profile/verified_avatar" in route.backend.requests() }
        assertTrue(route.backend.verifiedAvatar(profileId).isNotEmpty())
        awaitVerified(result)
        val page = route.run.views(route.run.awaitScreen("WebViewFragment").view, WebView::class.java).single()
        val reloads = shadowOf(page).reloadInvocations
        result.findViewById<View>(R.id.secondary_confirmation_button)!!.performClick()
        route.run.await("the page's reload") { shadowOf(page).reloadInvocations > reloads }
    }

    private fun prepareCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // On a phone the ML Kit libraries' start-up provider (from their manifests) sets up their context.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        CameraFrames.show(CameraSelector.LENS_FACING_FRONT, scene(320, 480, face = false))
    }

    /** The driver holds the face in the middle of the front camera's picture and takes the selfie. */
    private fun takeSelfie(capture: FaceCaptureFragment) {
        val binding = capture.binding!!
        route.run.await("the preview's size") { binding.previewView.width > 0 && binding.previewView.height > 0 }
        CameraFrames.show(CameraSelector.LENS_FACING_FRONT, scene(binding.previewView.width, binding.previewView.height, face = true))
        awaitFrames("the capture button") { binding.imageView.isEnabled }
        // The capture control stands on the screen, beside the camera's picture.
        assertTrue(binding.imageView.top >= binding.previewView.bottom && binding.imageView.bottom <= binding.root.height)
        binding.imageView.performClick()
        binding.switchButton.performClick()
    }

    /**
     * Signed-in start with a route whose gig needs the identity check; the card's start button opens the
     * prompt, its selfie button the consent sheet (ticked "don't ask again" and acknowledged), which leads
     * to the selfie capture screen.
     */
    private fun openCapture(): Fragment {
        route.start()
        route.backend.requireDriverVerification(route.gigId, 60)
        // The driver signs in on another phone: the profile names that phone's device.
        route.backend.signInDevice(route.profileId, "another-phone")
        // The app opened again loads the route with the gig's new requirement.
        val intent = route.run.home.intent
        route.run.home.finish()
        route.run.home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val card = route.card()
        // The menu loads the driver's profile: it was last signed in on another phone.
        val menu = route.run.openMenu()
        val preferences = DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json)
        route.run.await("the stored profile") { preferences.profile?.uuid == "another-phone" }
        // Back goes to the menu's window, shown on top of the home screen.
        menu.requireDialog().onBackPressed()

        card.findViewById<View>(R.id.action_button)!!.performClick()

        val prompt = screen("VerifyIdBottomSheetFragment")
        // The prompt wires its buttons once its profile load has ended.
        val selfie = prompt.requireView().findViewById<View>(R.id.selfie_button)!!
        route.run.await("the prompt's profile") { selfie.hasOnClickListeners() }
        selfie.performClick()
        val consent = screen("ConsentBottomsheetFragment").requireView()
        consent.findViewById<CompoundButton>(R.id.prompt_again_choice)!!.isChecked = true
        consent.findViewById<View>(R.id.acknowledge_button)!!.performClick()
        return screen("FaceCaptureFragment")
    }

    /** The [result] screen's prompt once it says the driver is verified. */
    private fun awaitVerified(result: View) = awaitPrompt(result, R.string.id_verified)

    /** The [result] screen's prompt once its header is [header]. */
    private fun awaitPrompt(result: View, header: Int) {
        // The phone shows the result's window (Robolectric reports it hidden), so its loading animation runs and repeats.
        val animation = result.findViewById<LottieAnimationView>(R.id.first_tip_animation)!!
        awaitFrames("the loading animation") { animation.drawable != null }
        animation.drawable.setVisible(true, false)
        val text = RuntimeEnvironment.getApplication().getString(header)
        awaitFrames("the prompt $text") { result.findViewById<TextView>(R.id.secondary_header)!!.text.toString() == text }
    }

    private fun profileId(settingsRequest: String) = settingsRequest.removePrefix("PUT /profiles/").substringBefore('/').toInt()

    /** Lets the phone's clock run (the camera's frames come one after another) until [condition] holds. */
    private fun awaitFrames(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(20)
        }
    }

    /** A [width] x [height] picture of a light wall, with a face (a darker oval) in its middle when [face]. */
    private fun scene(width: Int, height: Int, face: Boolean): Bitmap {
        val pixels = IntArray(width * height) { i ->
            val dx = (i % width - width / 2.0) / (width * 0.3)
            val dy = (i / width - height / 2.0) / (height * 0.25)
            if (face && dx * dx + dy * dy <= 1.0) Color.rgb(150, 110, 90) else Color.rgb(225, 225, 220)
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** The dialog shown under [tag] once its view is made. */
    private fun screen(tag: String): Fragment {
        route.run.await(tag) { route.run.home.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return route.run.home.supportFragmentManager.findFragmentByTag(tag)!!
    }
}
