/*
 * Reads a Serializable argument of the given class from a bundle; null when it is missing or of
 * another class.
 */
package unnamed

import android.os.Bundle

fun <T : java.io.Serializable> Bundle.serializable(key: String, clazz: Class<T>): T? {
    @Suppress("DEPRECATION")
    val value = getSerializable(key)
    return if (clazz.isInstance(value)) clazz.cast(value) else null
}
