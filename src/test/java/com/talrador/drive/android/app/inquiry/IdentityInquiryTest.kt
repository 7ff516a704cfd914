package com.talrador.drive.android.app.inquiry

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.content.Intent
import android.view.View
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.os.Looper
import com.airbnb.lottie.LottieAnimationView
import java.time.Duration
import androidx.camera.core.CameraSelector
import androidx.fragment.app.DialogFragment
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.jalrador.sdk2.inquiry.InquiryActivity
import com.jalrador.sdk2.inquiry.nfc.NfcDataGroupType
import com.jalrador.sdk2.inquiry.steps.ui.view.SignatureView
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.menu.HomeRun
import com.talrador.drive.android.app.route.ShadowBarcodeScanning
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.webview.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.camera.CameraFrames
import stubs.inquiry.InquiryServerStandIn
import stubs.inquiry.InquiryServerStandIn.Component
import stubs.inquiry.InquiryServerStandIn.Step
import stubs.nfc.PassportChipReaderStandIn

/**
 * The profile page (menu -> profile) asks for an identity check; the app asks the backend,
 * which opens an inquiry on the inquiry server; the inquiry runs its server-described steps and its
 * result (the backend's review of the completed inquiry) comes back to the web page's screen.
 */
@RunWith(PhoneTestRunner::class)
class IdentityInquiryTest {

    private val run = HomeRun()
    /**
     * A var so a test can swap in a server built with other settings; the After method closes
     * whichever one is current.
     */
    private var inquiryServer = InquiryServerStandIn()
    /**
     * Set by openInquiry to the home screen's start intent for the inquiry; finishInto passes it
     * back so the home screen can match the result to that start. Reading it before openInquiry
     * has run throws.
     */
    private lateinit var inquiryIntent: Intent

    @After
    fun stop() {
        run.stop()
        inquiryServer.close()
        CameraFrames.show(CameraSelector.LENS_FACING_FRONT, null)
        PassportChipReaderStandIn.chip = null
    }

    @Test
    fun profilePageIdentityCheckRunsStepsAndCompletes() {
        // Two ui steps: the first asks for both names, the second for the city, so the first fill
        // answers one step and the second fill the next.
        val inquiry = openInquiry(Step("name", "ui", listOf("name_first", "name_last")), Step("address", "ui", listOf("address_city")))
        // The backend's review of the driver's inquiry once the inquiry server has completed it.
        run.backend.reviewInquiry("ada@example.com", "verified")

        fill(inquiry, "name_first" to "Ada", "name_last" to "Driver")
        fill(inquiry, "address_city" to "Springfield")
        finishInto(inquiry)

        // The id of the inquiry the backend opened for this driver, used to ask the inquiry server
        // what it recorded.
        val inquiryId = run.backend.inquiryOf("ada@example.com")
        assertEquals("completed", inquiryServer.inquiryStatus(inquiryId))
        val result = verificationResult()
        val verified = RuntimeEnvironment.getApplication().getString(R.string.id_verified)
        // The header is set only after the backend answers the state request, so the loop idles
        // the main looper 300 ms at a time and fails after 30 s of wall clock.
        val end = System.currentTimeMillis() + 30_000
        while (result.findViewById<TextView>(R.id.secondary_header)!!.text.toString() != verified) {
            assertTrue("timed out waiting for the verified state", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
    }

    @Test
    fun identityCheckAfterACompletedInquiryShowsItsStateInsteadOfANewOne() {
        val inquiry = openInquiry(Step("name", "ui", listOf("name_first")))
        fill(inquiry, "name_first" to "Ada")
        finishInto(inquiry)
        val inquiryId = run.backend.inquiryOf("ada@example.com")
        // The first check ends on the result screen; it is dismissed so the wait further down sees
        // a result screen shown for the second check.
        run.await("the first result") { run.home.supportFragmentManager.findFragmentByTag("FacialVerification") != null }
        (run.home.supportFragmentManager.findFragmentByTag("FacialVerification") as DialogFragment).dismissNow()
        // count() walks the sequence to its end, emptying the queue of started activities so the
        // assertion below sees only starts made after the second request.
        generateSequence { shadowOf(run.home).nextStartedActivityForResult }.count() // the first check's starts

        askForIdentityCheck()

        // Two posts to the verification endpoint show the second request reached the backend.
        run.await("the second check") { run.backend.requests().count { it == "POST /my_profile/authenticity_verification" } == 2 }
        run.await("the state shown") { run.home.supportFragmentManager.findFragmentByTag("FacialVerification") != null }
        // With a completed inquiry the app shows its state and starts no new InquiryActivity.
        assertTrue(generateSequence { shadowOf(run.home).nextStartedActivityForResult }.none {
            it.intent.component?.className == InquiryActivity::class.java.name
        })
        // The backend still holds the first inquiry, not a new one.
        assertEquals(inquiryId, run.backend.inquiryOf("ada@example.com"))
    }

    @Test
    fun verificationStateNotReadShowsNotVerified() {
        val inquiry = openInquiry(Step("name", "ui", listOf("name_first")))
        fill(inquiry, "name_first" to "Ada")
        // Waiting for the inquiry to end first lets its own submissions reach the server before
        // the server is closed.
        run.await("the inquiry's end") { inquiry.isFinishing }
        // The backend no longer reaches the inquiry server, so the state check answers an error.
        inquiryServer.close()
        finishInto(inquiry)
        val header = verificationResult().findViewById<TextView>(R.id.secondary_header)!!
        val end = System.currentTimeMillis() + 30_000
        // The header stays empty until the state request answers, here with an error.
        while (header.text.isEmpty()) {
            assertTrue("timed out waiting for the prompt", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        // An unread state is shown as not verified, not as an error of its own.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.idv_not_verified), header.text.toString())
    }

    @Test
    fun missingRequiredFieldShowsServersReasonOnTheStep() {
        // Both names are required but only the first is filled below.
        val inquiry = openInquiry(Step("name", "ui", listOf("name_first", "name_last")))

        fill(inquiry, "name_first" to "Ada")

        // The server refuses the step and the step shows its reason naming the missing field.
        assertTrue(texts(inquiry).toString(), texts(inquiry).any { "Missing required fields: name_last" in it })
        // A refused step leaves the inquiry in its created state.
        assertEquals("created", inquiryServer.inquiryStatus(run.backend.inquiryOf("ada@example.com")))
    }

    @Test
    fun backOnAStepCancelsAndKeepsTheInquiryForResuming() {
        val inquiry = openInquiry(Step("name", "ui", listOf("name_first")))
        // The step must be on screen before back is pressed, or the back press would act on a
        // screen still loading.
        awaitStep(inquiry)

        inquiry.onBackPressedDispatcher.onBackPressed()
        finishInto(inquiry)

        val inquiryId = run.backend.inquiryOf("ada@example.com")
        val prefs = DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json)
        // After the cancel the app keeps the inquiry's id in the driver's preferences so it can be
        // resumed.
        run.await("the kept inquiry") { prefs.getPersonaInquiryId() == inquiryId }
        // The session token kept with it belongs to a session the inquiry server saw cancelled.
        assertTrue(inquiryServer.isSessionCancelled(prefs.getPersonaSessionToken()))
    }

    @Test
    fun expiredSessionEndsInErrorAndDropsTheKeptInquiry() {
        inquiryServer.close()
        // A session lifetime of 0 ms makes every session expired as soon as it is made.
        inquiryServer = InquiryServerStandIn(sessionLifetimeMs = 0)
        val prefs = DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json)
        // An inquiry and session kept from an earlier try, which the expired session should clear.
        prefs.setIdvPersonaInquiryId("inq_earlier")
        prefs.setPersonaSessionToken("tok_earlier")
        // The driver's own session token, as the login stores it.
        prefs.token = "driver-session"

        finishInto(openInquiry(Step("name", "ui", listOf("name_first"))))

        // The kept inquiry id is cleared to the empty string once the session ends in error.
        run.await("the dropped inquiry") { prefs.getPersonaInquiryId() == "" }
        assertEquals("", prefs.getPersonaSessionToken())
        // Only the inquiry's keys are dropped; the driver's own login token is left as it was.
        assertEquals("driver-session", prefs.token)
        // The inquiry never got past created because its session expired.
        assertEquals("created", inquiryServer.inquiryStatus(run.backend.inquiryOf("ada@example.com")))
    }

    @Test
    fun documentStepUploadsPickedFilesRemovesOneAndSubmitsTheDocument() {
        // The document step takes at most two files.
        val inquiry = openInquiry(Step("proof_of_address", "document", fileLimit = 2))

        pick(inquiry, "lease.pdf", "lease of 1 Oven St")
        pick(inquiry, "bill.pdf", "power bill")
        // With two files picked the limit is reached and the step no longer offers "Add file".
        assertTrue(texts(inquiry).toString(), "Add file" !in texts(inquiry))
        tap(inquiry, "Remove bill.pdf")
        tap(inquiry, "Continue")
        finishInto(inquiry)

        val inquiryId = run.backend.inquiryOf("ada@example.com")
        // Only the file left after the removal is sent, with its content as picked.
        assertEquals(mapOf("lease.pdf" to "lease of 1 Oven St"), inquiryServer.documentFiles(inquiryId, "proof_of_address"))
        assertEquals("completed", inquiryServer.inquiryStatus(inquiryId))
        // The step's field holds the id of the submitted document, which starts with "doc_".
        assertTrue(inquiryServer.inquiryFields(inquiryId)["proof_of_address"].orEmpty().startsWith("doc_"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [ShadowCameraX.ProviderCompanion::class, ShadowCameraX.Provider::class, ShadowCameraX.Analysis::class,
        ShadowCameraX.Jpeg::class])
    fun selfieStepAsksForTheCameraTakesEachPoseAndSubmitsThePictures() {
        // On a phone the ML Kit libraries' start-up provider (from their manifests) sets up their context.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        // The face is already in front of the camera when the step opens, so the centre pose can
        // be taken as soon as the camera runs.
        CameraFrames.show(CameraSelector.LENS_FACING_FRONT, face(turnedLeft = false))
        val inquiry = openInquiry(Step("selfie", "selfie", poses = listOf("center", "left", "right")))

        // Refused, the step says why; allowed in the phone's settings, its button goes on.
        answerCamera(inquiry, granted = false)
        // Granting in the application, as the phone's settings would, and tapping the step's
        // button lets the step retry the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        tap(inquiry, "Allow camera")
        // The face held straight is taken at once; turned left it is the left pose; the right pose is taken by hand.
        run.await("the left pose's hint") { "Turn your head to the left" in texts(inquiry) }
        // The frame switches to the turned face only after the left pose's hint is up, so the left
        // pose is taken from it and not the straight face.
        CameraFrames.show(CameraSelector.LENS_FACING_FRONT, face(turnedLeft = true))
        run.await("the right pose's hint") { "Turn your head to the right" in texts(inquiry) }
        tap(inquiry, "Take photo")
        finishInto(inquiry)

        val inquiryId = run.backend.inquiryOf("ada@example.com")
        // The first part of each selfie is how it was taken: by the step itself or by the driver's
        // tap.
        assertEquals(mapOf("center" to "auto", "left" to "auto", "right" to "manual"), inquiryServer.selfies(inquiryId).mapValues { it.value.first })
        assertEquals("completed", inquiryServer.inquiryStatus(inquiryId))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [ShadowCameraX.ProviderCompanion::class, ShadowCameraX.Provider::class, ShadowCameraX.Analysis::class,
        ShadowCameraX.Jpeg::class, ShadowBarcodeScanning::class])
    fun governmentIdStepTakesEachSideOfTheChosenIdAndGoesOnToTheNextStep() {
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // card(null) is the grey table with no ID on it, so the first front photo holds no card.
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, card(null))
        val inquiry = openInquiry(Step("government_id", "government_id", ids = mapOf("pp" to listOf("front"), "dl" to listOf("front", "back"))),
            Step("name", "ui", listOf("name_first")))

        // The driver license asks for two sides, the passport for one.
        tap(inquiry, "Driver license")
        // The front taken with no ID in the picture is taken again; then the back.
        run.await("the front's hint") { "Take a photo of the front of your ID" in texts(inquiry) }
        tap(inquiry, "Take photo")
        // With no earlier review, the first "Use this photo" button found is the review of the
        // empty front.
        val empty = review(inquiry, null)
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, card(Color.rgb(30, 70, 170)))
        // Retake leaves the empty picture; the new photo's review is told apart by being a
        // different button from the empty one.
        tap(inquiry, "Retake")
        tap(inquiry, "Take photo")
        val frontReview = review(inquiry, empty)
        // The back, its PDF417 code read from the camera, is taken by itself.
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, card(Color.rgb(40, 150, 60), barcode = "DAQD1234567"))
        // Accepting the front moves on to the back, which is taken by itself once its code is read
        // from the new frame.
        tap(inquiry, "Use this photo")
        // Waiting for a review other than the front's makes sure it is the back's review being
        // accepted.
        review(inquiry, frontReview)
        tap(inquiry, "Use this photo")
        fill(inquiry, "name_first" to "Ada")
        finishInto(inquiry)

        val inquiryId = run.backend.inquiryOf("ada@example.com")
        val id = inquiryServer.governmentId(inquiryId)!!
        assertEquals("dl", id.idClass)
        assertEquals(mapOf("front" to "manual", "back" to "auto"), id.sides.mapValues { it.value.first })
        assertEquals(mapOf("back" to ("pdf417" to "DAQD1234567")), id.extractions)
        // The stored front must be the retaken photo: at its centre the card is rgb(30, 70, 170),
        // so blue is about 0.67 and green about 0.27, while the grey table, rgb(120, 120, 115),
        // has green about 0.47 and blue about 0.45 and fails both tests.
        val front = javax.imageio.ImageIO.read(id.sides.getValue("front").second.inputStream())
        assertTrue(Color.valueOf(front.getRGB(front.width / 2, front.height / 2)).let { it.blue() > 0.5f && it.green() < 0.45f })
        assertEquals("completed", inquiryServer.inquiryStatus(inquiryId))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun uiStepWithADateAnAddressAndASignatureIsRefusedUnsignedThenSendsTheThree() {
        // No plain inputs; the three fields come from a date, an address and a signature
        // component, the address with its city prefilled.
        val inquiry = openInquiry(Step("about_you", "ui", listOf("birthdate", "home_address", "signature"), inputs = emptyList(), components = listOf(
            Component("input_date", "birthdate", "Date of birth"),
            Component("input_address", "home_address", "Home address", mapOf("prefillAddressCity" to "Springfield", "hidden" to false)),
            Component("esignature", "signature", "Sign here"))))

        type(inquiry, "Day" to "12", "Year" to "1990", "Street" to "1 Oven St", "Postal code" to "49007")
        // The step's only spinner is the date's month; position 4 is the selection read back below
        // as month 04.
        views(inquiry.window.decorView).filterIsInstance<Spinner>().single().setSelection(4)
        tap(inquiry, "Continue")
        // Everything but the signature is filled, so the server refuses the step for the missing
        // signature.
        run.await("the refusal") { texts(inquiry).any { "Missing required fields: signature" in it } }
        val pad = views(inquiry.window.decorView).filterIsInstance<SignatureView>().single()
        // One stroke: down at (20, about 27), a move to (150, 70) and up at (280, about 113), with
        // y = x / 3 + 20 at each point.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_UP to 280f).forEach { (action, x) ->
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x / 3 + 20, 0))
        }
        tap(inquiry, "Continue")
        finishInto(inquiry)

        val fields = inquiryServer.inquiryFields(run.backend.inquiryOf("ada@example.com"))
        assertEquals("1990-04-12", fields["birthdate"])
        // The address is sent as a JSON object; its city comes from the prefill, the rest from
        // what was typed.
        val address = JSONObject(fields.getValue("home_address"))
        assertEquals(mapOf("street1" to "1 Oven St", "city" to "Springfield", "postalCode" to "49007"),
            address.keys().asSequence().associateWith(address::getString))
        // The signature is sent as a base64 image; a pixel with its low byte under 100 is taken as
        // a dark stroke, showing the drawn line reached the picture.
        val signature = javax.imageio.ImageIO.read(java.util.Base64.getDecoder().decode(fields["signature"]).inputStream())
        assertTrue((0 until signature.width).any { x -> (0 until signature.height).any { y -> (signature.getRGB(x, y) and 0xff) < 100 } })
    }

    @Test
    fun uiStepFieldHiddenByItsRuleShowsOnceTheOtherFieldHoldsAValue() {
        // By its rule the last name is hidden while name_first holds no true value, that is while
        // it is empty.
        val inquiry = openInquiry(Step("name", "ui", inputs = listOf("name_first"), components = listOf(
            Component("input_text", "name_last", "Last name", mapOf("hidden" to mapOf("!" to listOf(mapOf("var" to "name_first"))))))))
        awaitStep(inquiry)
        val last = views(inquiry.window.decorView).filterIsInstance<EditText>().first { it.hint == "Last name" }
        assertTrue(!last.isShown)  // the step's current values: no first name

        // type finds the first name's input by its hint, which for a plain input is its field
        // name.
        type(inquiry, "name_first" to "Ada")

        assertTrue(last.isShown)
        // Filled, the field's label is still in sight.
        last.setText("Driver")
        // The shown label is a TextView that is not itself the input.
        assertTrue(views(inquiry.window.decorView).any { it is TextView && it !is EditText && it.isShown && it.text.toString() == "Last name" })
    }

    @Test
    fun passportChipIsReadWithTheEnteredKeyAndSentWithItsStepAfterACancelledRead() {
        // The document number and expiry date are prefilled; the date of birth is left for the
        // driver.
        val inquiry = openInquiry(Step("passport_chip", "ui", listOf("passport"), inputs = emptyList(), components = listOf(
            Component("government_id_nfc_scan", "passport", "Read passport chip",
                mapOf("prefillDocumentNumber" to "P1234567", "prefillExpirationDate" to "2031-05-01")))))
        // A read with the date of birth missing says what the key needs; the line goes once the key is given.
        tap(inquiry, "Read passport chip")
        // The chip's key is the document number with both dates, and the step names them when one
        // is missing.
        val keyNeeded = "Enter the document number and both dates to read the chip"
        run.await("the key's refusal") { keyNeeded in texts(inquiry) }
        // The date of birth (the first date) entered; the read is cancelled at the reader, so the step is refused.
        type(inquiry, "Day" to "3", "Year" to "1988")
        // The first spinner is the date of birth's month; position 7 gives the month 07 the chip
        // below is keyed with.
        views(inquiry.window.decorView).filterIsInstance<Spinner>().first().setSelection(7)
        // The reader is backed out of, so the read ends with no chip data.
        readChip(inquiry) { it.onBackPressed() }
        // All three parts of the key are given now, so the key's line is gone.
        assertTrue(texts(inquiry).toString(), keyNeeded !in texts(inquiry))
        tap(inquiry, "Continue")
        run.await("the refusal") { texts(inquiry).any { "Missing required fields: passport" in it } }

        // A chip keyed with the same number and dates, holding the data groups the read should
        // return.
        PassportChipReaderStandIn.chip = PassportChipReaderStandIn.Chip("P1234567", "1988-07-03", "2031-05-01", mapOf(
            NfcDataGroupType.Dg1 to "P<UTOERIKSSON<<ANNA".toByteArray(), NfcDataGroupType.Dg2 to byteArrayOf(1, 2, 3),
            NfcDataGroupType.Sod to byteArrayOf(9, 8)))
        // With a matching chip set the reader finishes on its own, so nothing is done there.
        readChip(inquiry) {}
        run.await("the chip read") { "Passport chip read" in texts(inquiry) }
        assertTrue(texts(inquiry).toString(), texts(inquiry).none { "Missing required fields" in it })
        tap(inquiry, "Continue")
        finishInto(inquiry)

        val chip = JSONObject(inquiryServer.inquiryFields(run.backend.inquiryOf("ada@example.com")).getValue("passport"))
        // The sent object carries the key and a chip authentication status of NotSupported.
        assertEquals(listOf("P1234567", "1988-07-03", "2031-05-01", "NotSupported"),
            listOf("documentNumber", "dateOfBirth", "expirationDate", "chipAuthenticationStatus").map(chip::getString))
        // The data groups are sent base64 encoded; these two decode back to the bytes the chip
        // held.
        assertEquals("P<UTOERIKSSON<<ANNA", String(java.util.Base64.getDecoder().decode(chip.getString("dg1"))))
        assertEquals(listOf(9, 8), java.util.Base64.getDecoder().decode(chip.getString("sod")).map { it.toInt() })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [ShadowCameraX.ProviderCompanion::class, ShadowCameraX.Provider::class, ShadowCameraX.Analysis::class,
        ShadowCameraX.Jpeg::class, ShadowBarcodeScanning::class])
    fun governmentIdStepWithAutoClassificationSendsTheClassTheFrontWasReadAs() {
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The card with its code is in front of the back camera before the step opens, so the
        // front can be read as soon as the camera runs.
        CameraFrames.show(CameraSelector.LENS_FACING_BACK, card(Color.rgb(40, 150, 60), barcode = "DAQD7654321"))
        // Classification by PDF417 code lets the step pick the ID class itself, without the driver
        // choosing a type.
        val inquiry = openInquiry(Step("government_id", "government_id", ids = mapOf("pp" to listOf("front"), "dl" to listOf("front")),
            autoClassification = listOf("barcode_pdf417")))

        // No ID type asked for: the front, its PDF417 code read, is taken by itself and looked over.
        tap(inquiry, "Use this photo")
        finishInto(inquiry)

        val id = inquiryServer.governmentId(run.backend.inquiryOf("ada@example.com"))!!
        // The class sent is the one the front's code was read as, not one the driver chose.
        assertEquals("dl", id.idClass)
        assertEquals(mapOf("front" to "auto"), id.sides.mapValues { it.value.first })
        assertEquals(mapOf("front" to ("pdf417" to "DAQD7654321")), id.extractions)
    }

    /** Taps the chip scan's button, opens the reader it starts, lets [atReader] act there and hands its answer back. */
    // The result screen asks the backend for the driver's verification state.
    private fun verificationResult(): View {
        // The result screen is ready once its fragment has a view and the backend has been asked
        // for the state.
        run.await("the verification result") {
            run.home.supportFragmentManager.findFragmentByTag("FacialVerification")?.view != null &&
                "GET /my_profile/authenticity_verification" in run.backend.requests()
        }
        val result = run.home.supportFragmentManager.findFragmentByTag("FacialVerification")!!.requireView()
        // The phone shows the result's window (Robolectric reports it hidden), so its loading animation runs to its end.
        val animation = result.findViewById<LottieAnimationView>(R.id.first_tip_animation)!!
        // The animation's drawable is set after its composition loads, so it is waited for before
        // it is made visible.
        run.await("the loading animation") { animation.drawable != null }
        animation.drawable.setVisible(true, false)
        return result
    }

    /**
     * Taps the chip scan's button, opens the reader it starts, lets atReader act there and hands
     * its answer back.
     */
    private fun readChip(inquiry: InquiryActivity, atReader: (PassportChipReaderStandIn) -> Unit) {
        tap(inquiry, "Read passport chip")
        var started: Intent? = null
        // The intent is kept so the result can be returned against the same start.
        run.await("the chip reader") { started = shadowOf(inquiry).nextStartedActivityForResult?.intent; started != null }
        // Robolectric does not start the reader itself; it is built from a copy of the started
        // intent and run through its setup.
        val reader = Robolectric.buildActivity(PassportChipReaderStandIn::class.java, Intent(started)).setup().get()
        atReader(reader)
        // The reader must have finished, whether it was cancelled or read the chip, before its
        // result is handed back.
        assertTrue(reader.isFinishing)
        shadowOf(inquiry).receiveResult(started, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
    }

    /** Types [values] into the step's inputs, each found by its hint. */
    private fun type(inquiry: InquiryActivity, vararg values: Pair<String, String>) {
        // Only the first hint is waited for; the other inputs are looked up at once, so they must
        // show with the first.
        run.await("the step's inputs") { views(inquiry.window.decorView).any { it is EditText && it.hint?.toString() == values.first().first } }
        values.forEach { (hint, value) ->
            views(inquiry.window.decorView).filterIsInstance<EditText>().first { it.hint?.toString() == hint }.setText(value)
        }
    }

    /**
     * The back camera's picture of a grey table with, when [colour] is given, an ID card of that colour in
     * the middle, printed with a PDF417 code of [barcode] when given.
     */
    private fun card(colour: Int?, barcode: String? = null): Bitmap {
        // A landscape picture, 480 by 320 pixels.
        val (width, height) = 480 to 320
        // The code is rendered as a bit matrix asked for at 300 by 100.
        val code = barcode?.let { com.google.zxing.pdf417.PDF417Writer().encode(it, com.google.zxing.BarcodeFormat.PDF_417, 300, 100) }
        val pixels = IntArray(width * height) { i ->
            val (x, y) = i % width to i / width
            // Offsets centre the code on the picture: if the matrix is 300 by 100, cx = x - 90 and
            // cy = y - 110, so the code covers x 90 to 389 and y 110 to 209.
            val (cx, cy) = x - (width - (code?.width ?: 0)) / 2 to y - (height - (code?.height ?: 0)) / 2
            when {
                // The code's dark modules are drawn over the card, so the code lies within the
                // card's area.
                code != null && cx in 0 until code.width && cy in 0 until code.height && code[cx, cy] -> Color.BLACK
                // The card takes the middle three fifths each way: x 96 to 383 and y 64 to 255.
                colour != null && x in width / 5 until width * 4 / 5 && y in height / 5 until height * 4 / 5 -> colour
                else -> Color.rgb(120, 120, 115)
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** Waits for a picture's review other than [earlier] and gives its "Use this photo" button. */
    private fun review(inquiry: InquiryActivity, earlier: View?): View {
        var shown: View? = null
        run.await("the picture's review") {
            // Compared by identity, so a new review's button counts even though its label is the
            // same as the earlier one's.
            shown = views(inquiry.window.decorView).firstOrNull { it is Button && it.text == "Use this photo" && it !== earlier }
            shown != null
        }
        return shown!!
    }

    /** Waits for the camera prompt and answers it. */
    private fun answerCamera(inquiry: InquiryActivity, granted: Boolean) {
        var asked: org.robolectric.shadows.ShadowActivity.PermissionsRequest? = null
        run.await("the camera prompt") {
            // Only a request that includes the camera counts as the prompt.
            asked = shadowOf(inquiry).lastRequestedPermission?.takeIf { Manifest.permission.CAMERA in it.requestedPermissions }
            asked != null
        }
        // The granted state is set before the answer so a permission check made on the answer
        // agrees with it.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric does not answer permission requests, so the activity's callback is called
        // with the request's own code.
        inquiry.onRequestPermissionsResult(asked!!.requestCode, arrayOf(Manifest.permission.CAMERA),
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
    }

    /**
     * The front camera's picture of a light wall with a face: held straight, a darker oval in the middle;
     * turned left, most of the face on the picture's right (a block, with a narrow strip to its left).
     */
    private fun face(turnedLeft: Boolean): Bitmap {
        // A portrait picture, 320 by 480 pixels.
        val (width, height) = 320 to 480
        val pixels = IntArray(width * height) { i ->
            val (x, y) = i % width to i / width
            // dx and dy are scaled so the straight face is an oval 64 pixels across each side of
            // centre and 96 pixels up and down.
            val dx = (x - width / 2.0) / (width * 0.2)
            val dy = (y - height / 2.0) / (height * 0.2)
            // Turned left: a block from x 160 to 223 over the oval's height, and a strip from x 96
            // to 159 only where dy² is at most 0.03, about 16 pixels each side of the middle row.
            val inFace = if (turnedLeft) x in width / 2 until width * 7 / 10 && dy * dy <= 1.0 || x in width * 3 / 10 until width / 2 && dy * dy <= 0.03
                else dx * dx + dy * dy <= 1.0
            if (inFace) Color.rgb(150, 110, 90) else Color.rgb(225, 225, 220)
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** Taps "Add file" and answers the file picker with a file named [name] holding [content]. */
    private fun pick(inquiry: InquiryActivity, name: String, content: String) {
        tap(inquiry, "Add file")
        // The file picker is the activity "Add file" started.
        val picker = shadowOf(inquiry).nextStartedActivityForResult
        // The file is written under the app's files directory so its file URI can be read back.
        val file = java.io.File(java.io.File(RuntimeEnvironment.getApplication().filesDir, "picked").apply { mkdirs() }, name)
        file.writeText(content)
        shadowOf(inquiry).receiveResult(picker.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
        // The file's name shows on the step once it has been uploaded.
        run.await("the uploaded $name") { name in texts(inquiry) }
    }

    /** Taps the step's button labelled [label] once the step shows it. */
    private fun tap(inquiry: InquiryActivity, label: String) {
        // The button must show and be enabled before the click.
        run.await("the button '$label'") { views(inquiry.window.decorView).any { it is Button && it.text == label && it.isEnabled } }
        views(inquiry.window.decorView).filterIsInstance<Button>().first { it.text == label }.performClick()
    }

    /** Signed-in start, menu -> profile page; the page's script asks for the identity check. */
    private fun openInquiry(vararg steps: Step): InquiryActivity {
        // The template is registered before the app starts so the inquiry can find its steps from
        // the first request.
        inquiryServer.registerTemplate("itmpl_driver", steps.toList())
        run.start()
        // The backend is pointed at the inquiry server and told which template to open inquiries
        // from.
        run.backend.setInquiryServer(inquiryServer.endpoint, "itmpl_driver")
        // The SDK reads its server from its own preferences; commit writes them synchronously,
        // before the inquiry starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(InquiryActivity.PREFERENCES, Context.MODE_PRIVATE)
            .edit().putString(InquiryActivity.KEY_SERVER_ENDPOINT, inquiryServer.endpoint).commit()
        // The menu's main action opens the profile page.
        run.openMenu().requireView().findViewById<View>(R.id.main_action).performClick()
        run.await("the profile page") { run.home.supportFragmentManager.findFragmentByTag("WebViewFragment")?.view != null }
        askForIdentityCheck()
        var started: Intent? = null
        run.await("the inquiry's start") {
            // Starts other than the inquiry are taken off the queue and passed over.
            started = generateSequence { shadowOf(run.home).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == InquiryActivity::class.java.name }
            started != null
        }
        assertTrue(run.backend.requests().toString(), "POST /my_profile/authenticity_verification" in run.backend.requests())
        inquiryIntent = started!!
        // Robolectric does not start activities, so the inquiry is built from the intent the home
        // screen started.
        return Robolectric.buildActivity(InquiryActivity::class.java, started).setup().get()
    }

    /** The profile page's script asks for the identity check. */
    private fun askForIdentityCheck() {
        val page = run.home.supportFragmentManager.findFragmentByTag("WebViewFragment") as WebViewFragment
        // The page's JavaScript interface is registered as "nativeAction"; posting to it stands in
        // for the page's script.
        val bridge = shadowOf(page.requireView().findViewById<WebView>(R.id.web_view)).getJavascriptInterface("nativeAction")
        (bridge as WebViewFragment.NativeActionBridge).postMessage("""{"type":"OPEN_IDV"}""")
    }

    /**
     * Any button in the inquiry's window is taken as its step having been drawn.
     */
    private fun awaitStep(inquiry: InquiryActivity) =
        run.await("the step's inputs") { views(inquiry.window.decorView).any { it is Button } }

    /** Types [values] into the step's inputs (by their field) and taps its button. */
    private fun fill(inquiry: InquiryActivity, vararg values: Pair<String, String>) {
        run.await("the step's inputs") {
            // The step is there once an input's hint is the first field's name; fields are found
            // by hint below too.
            views(inquiry.window.decorView).filterIsInstance<EditText>().map { it.hint }.contains(values.first().first)
        }
        val inputs = views(inquiry.window.decorView).filterIsInstance<EditText>()
        values.forEach { (field, value) -> inputs.first { it.hint == field }.setText(value) }
        // The step's only button is its submit, so the step must show exactly one.
        views(inquiry.window.decorView).filterIsInstance<Button>().single().performClick()
        // Either the inquiry ends, or a step is on screen again, the next one or the same one with
        // the server's reason.
        run.await("the server's answer") { inquiry.isFinishing || views(inquiry.window.decorView).any { it is Button } }
    }

    /** Waits for the inquiry to end and hands its result to the screen that started it. */
    private fun finishInto(inquiry: InquiryActivity) {
        run.await("the inquiry's end") { inquiry.isFinishing }
        // The home screen gets the inquiry's result code and data against its own start intent.
        shadowOf(run.home).receiveResult(inquiryIntent, shadowOf(inquiry).resultCode, shadowOf(inquiry).resultIntent)
    }

    /**
     * The texts of the inquiry's whole window, as gathered by the run.
     */
    private fun texts(inquiry: InquiryActivity) = run.texts(inquiry.window.decorView)

    /**
     * Depth first, each view before its children, starting with the view given.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
