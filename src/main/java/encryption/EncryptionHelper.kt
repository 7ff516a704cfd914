package encryption

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey

/**
 * Derives the messaging core's secrets on this phone: [hmac] signs a value with a key that the
 * phone's keystore keeps under an alias and never hands out, so the same alias and value give the
 * same result on this install only.
 */
class EncryptionHelper(context: Context) {
    private val keyStore: KeyStore = KeyStore.getInstance(KEYSTORE).apply { load(null) }

    /** The HMAC-SHA256 of [message] with the key kept under [keyAlias] (made at the first use), Base64 without wrapping. */
    fun hmac(keyAlias: String, message: String): String {
        val mac = Mac.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256)
        mac.init(key(keyAlias))
        return Base64.encodeToString(mac.doFinal(message.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    private fun key(alias: String): SecretKey =
        (keyStore.getKey(alias, null) as? SecretKey) ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, KEYSTORE).run {
            init(KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN).build())
            generateKey()
        }

    private companion object {
        const val KEYSTORE = "AndroidKeyStore"
    }
}
