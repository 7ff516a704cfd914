/*
 * Checks the ChaCha20-Poly1305 and XChaCha20-Poly1305 key managers through Tink's Registry and
 * checks KmsEnvelopeAead. Keys made from the default templates must give an Aead that decrypts
 * only with the same associated data and an unaltered ciphertext, and the key length must be
 * validated. The envelope must put a wrapped data key in front of the payload. register() runs
 * once before all tests, because Registry resolves a template by its type URL only for registered
 * managers.
 */
package app.crypto.aead

import com.google.crypto.tink.Aead
import com.google.crypto.tink.Registry
import com.google.crypto.tink.proto.ChaCha20Poly1305Key
import com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat
import com.google.crypto.tink.proto.KeyTemplate
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.proto.XChaCha20Poly1305KeyFormat
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.subtle.ChaCha20Poly1305
import java.security.GeneralSecurityException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test

class AeadKeyManagersTest {
    companion object {
        /**
         * These URLs must match the type URLs the managers register under, or Registry finds no
         * manager for the template.
         */
        private const val CHACHA_URL = "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key"
        private const val XCHACHA_URL = "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key"

        @BeforeClass
        @JvmStatic
        fun register() {
            ChaCha20Poly1305KeyManager.register(true)
            XChaCha20Poly1305KeyManager.register(true)
        }

        /**
         * RAW output prefix means ciphertexts carry no key-id prefix.
         */
        private fun template(url: String, format: ByteString): KeyTemplate =
            KeyTemplate.newBuilder().setTypeUrl(url).setValue(format).setOutputPrefixType(OutputPrefixType.RAW).build()

        private val chachaTemplate = template(CHACHA_URL, ChaCha20Poly1305KeyFormat.getDefaultInstance().toByteString())
        private val xchachaTemplate = template(XCHACHA_URL, XChaCha20Poly1305KeyFormat.getDefaultInstance().toByteString())
    }

    /**
     * newKeyData makes a fresh key on each call, so every aeadFor call gives a different key.
     */
    private fun aeadFor(template: KeyTemplate): Aead =
        Registry.getPrimitive(Registry.newKeyData(template), Aead::class.java)

    /**
     * Passes only if block throws GeneralSecurityException; the AssertionError from fail and any
     * other exception propagate and fail the test.
     */
    private fun assertRejected(block: () -> Unit) {
        try {
            block()
            fail("expected GeneralSecurityException")
        } catch (expected: GeneralSecurityException) {
        }
    }

    @Test
    fun newKeysEncryptAndDecryptBackOnlyWithTheSameAssociatedData() {
        for (template in listOf(chachaTemplate, xchachaTemplate)) {
            val aead = aeadFor(template)
            val plaintext = "route 42, stop 7".toByteArray()
            val ciphertext = aead.encrypt(plaintext, "gig".toByteArray())

            assertFalse(ciphertext.contentEquals(plaintext))
            assertArrayEquals(plaintext, aead.decrypt(ciphertext, "gig".toByteArray()))
            assertRejected { aead.decrypt(ciphertext, "other".toByteArray()) }
            // This flips one bit of the ciphertext in place, so it must come after the successful
            // decrypt above.
            ciphertext[ciphertext.size - 1] = (ciphertext[ciphertext.size - 1].toInt() xor 1).toByte()
            assertRejected { aead.decrypt(ciphertext, "gig".toByteArray()) }
        }
    }

    @Test
    fun keysAreThirtyTwoBytesAndOtherLengthsAreRejected() {
        val manager = ChaCha20Poly1305KeyManager()
        val key = Registry.newKey(chachaTemplate) as ChaCha20Poly1305Key
        assertEquals(32, key.keyValue.size())
        manager.validateKey(key)

        val shortKey = ChaCha20Poly1305Key.newBuilder().setVersion(0)
            .setKeyValue(ByteString.copyFrom(ByteArray(16))).build()
        assertRejected { manager.validateKey(shortKey) }
    }

    @Test
    fun envelopeWrapsAFreshDataKeyInFrontOfThePayload() {
        // A fixed 32-byte key-encryption key keeps the test repeatable.
        val kek = ChaCha20Poly1305(ByteArray(32) { it.toByte() })
        val envelope = KmsEnvelopeAead(chachaTemplate, kek)
        val plaintext = "signature photo".toByteArray()

        val first = envelope.encrypt(plaintext, byteArrayOf(1))
        val second = envelope.encrypt(plaintext, byteArrayOf(1))
        // The two results differ because each encryption wraps a fresh data key.
        assertFalse(first.contentEquals(second))
        assertArrayEquals(plaintext, envelope.decrypt(first, byteArrayOf(1)))

        // 4-byte big-endian length, then the wrapped key, which the key-encryption key opens.
        val dekLength = java.nio.ByteBuffer.wrap(first).int
        val wrapped = first.copyOfRange(4, 4 + dekLength)
        // This only succeeds if the wrapped key was sealed under the key-encryption key with empty
        // associated data.
        kek.decrypt(wrapped, ByteArray(0))

        assertRejected { envelope.decrypt(first, byteArrayOf(2)) }
        // The header claims a 99-byte wrapped key but only two bytes follow, so the envelope must
        // reject it.
        assertRejected { envelope.decrypt(byteArrayOf(0, 0, 0, 99, 1, 2), byteArrayOf(1)) }
    }
}
