package converter

import java.nio.ByteBuffer
import java.util.UUID

/**
 * Stores a participant identifier as its 16 bytes (most significant half first), the form the
 * cross-reference tables bind and match it in.
 */
object IdentifierConverter {
    @JvmStatic
    fun convert(identifier: UUID): ByteArray =
        ByteBuffer.allocate(16).putLong(identifier.mostSignificantBits).putLong(identifier.leastSignificantBits).array()
}
