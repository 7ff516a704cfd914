package com.talrador.drive.android.app.route

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.talrador.drive.android.app.PhoneTestRunner
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.home.HomeFragment
import com.talrador.drive.android.app.route.active.signature.SignatureFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Arrived at a delivery the recipient must sign for, the driver opens the signature step,
 * enters the recipient's full name, confirms it, and the recipient signs on the pad: the signature
 * is stored for the gig under that name (it is sent with the delivery's confirmation).
 */
@RunWith(PhoneTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class SignatureTest {

    private val route = RouteRun()

    @After
    fun stop() = route.stop()

    @Test
    fun theRecipientsSignatureIsStoredUnderTheNameEntered() {
        route.start(at = 39.78 to -89.65)
        route.backend.requireSignature(route.gigId)
        val sheet = StopScreens.openDelivery(route)
        StopScreens.openStep(route, sheet, R.string.appbar_title_signature_text)
        val signature = StopScreens.await(route, "SignatureFragment") as SignatureFragment
        val name = signature.view!!.findViewById<EditText>(R.id.name_input_edit_text)
        // A single word is not a full name: the step asks again.
        name.setText("Jane")
        signature.view!!.findViewById<View>(R.id.button_confirm_name).performClick()
        assertEquals(sheet.context.getString(R.string.enter_full_name), signature.view!!.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.name_input_layout).error)
        name.setText("Jane Recipient")
        signature.view!!.findViewById<View>(R.id.button_confirm_name).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        route.run.await("the signature pad") { signature.dialog!!.findViewById<View>(R.id.signature_pad)?.isShown == true }
        sign(signature.dialog!!.findViewById(R.id.signature_pad))
        signature.dialog!!.findViewById<View>(R.id.button_confirm_signature).performClick()
        val home = route.run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        // The signature is stored as the gig's signature (what the stop's check and the confirmation read): the signer's name and the drawn image.
        var stored: com.talrador.drive.android.app.data.local.Signature? = null
        route.run.await("the stored signature") {
            stored = runBlocking { home.talradorRoomRepository.getSignatureDetails(route.gigId) }
            stored?.signatureBase64?.isNotEmpty() == true
        }
        assertEquals("Jane Recipient", stored!!.signatureName)
        assertTrue(stored!!.signatureBase64.startsWith("data:image/"))
    }

    /** The phone recreates the home screen while the signature step is open (as on a rotation): the step comes back for the gig. */
    @Test
    fun theSignatureStepOutlivesTheScreenBeingRecreated() {
        route.start(at = 39.78 to -89.65)
        route.backend.requireSignature(route.gigId)
        StopScreens.openStep(route, StopScreens.openDelivery(route), R.string.appbar_title_signature_text)
        StopScreens.await(route, "SignatureFragment")
        route.recreateHome()
        val signature = StopScreens.await(route, "SignatureFragment") as SignatureFragment
        signature.view!!.findViewById<EditText>(R.id.name_input_edit_text).setText("Jane Recipient")
        signature.view!!.findViewById<View>(R.id.button_confirm_name).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        route.run.await("the signature pad") { signature.dialog!!.findViewById<View>(R.id.signature_pad)?.isShown == true }
        sign(signature.dialog!!.findViewById(R.id.signature_pad))
        signature.dialog!!.findViewById<View>(R.id.button_confirm_signature).performClick()
        val home = route.run.home.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        route.run.await("the signature stored for the gig") { runBlocking { home.talradorRoomRepository.getSignatureDetails(route.gigId) } != null }
    }

    /** A stroke across the pad, as a finger draws it. */
    private fun sign(pad: View) {
        if (pad.width == 0) {
            pad.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            pad.layout(0, 0, 800, 400)
        }
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_MOVE to 700f, MotionEvent.ACTION_UP to 700f)
            .forEach { (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 200f, 0)) }
    }
}
