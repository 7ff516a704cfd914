/*
 * Adapts the shared BarcodeViewModel into the plain String callback the manual entry screen
 * expects.
 */
package com.talrador.drive.android.app.photo

import com.talrador.drive.android.app.photo.barcode.BarcodeViewModel
import unnamed.ManualCodeEntered

/**
 * Forwards a manually entered code to the BarcodeViewModel.
 */
internal class ManualEntryCodeHandler(private val receiver: BarcodeViewModel) : (String) -> Unit {
    override fun invoke(code: String) {
        // Stores the code before raising the event.
        receiver.manualEntryCode.value = code
        receiver.handleEvent(ManualCodeEntered(code))
    }

}
