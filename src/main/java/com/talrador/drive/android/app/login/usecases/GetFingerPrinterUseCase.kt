package com.talrador.drive.android.app.login.usecases

import android.content.Context
import com.fingerprintjs.android.fingerprint.Fingerprinter
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The device fingerprint sent with a login, the same V_5 fingerprint LoginFragment stores as the
 * device id. The fingerprinter answers on its own thread; this suspends until it does.
 */
class GetFingerPrinterUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    suspend operator fun invoke(): String = suspendCancellableCoroutine { continuation ->
        FingerprinterFactory.create(context).getFingerprint(Fingerprinter.Version.V_5) {
            continuation.resume(it)
        }
    }
}
