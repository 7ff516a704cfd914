/*
 * Checks how TranscoderRegistry picks a transcoder for a resource class and a target class. If the
 * resource class is already assignable to the target, the identity transcoder comes back;
 * otherwise the first registration that fits wins, and a pair with no fit throws
 * IllegalArgumentException. The Named transcoders do no work and only give each registration an
 * identity for assertSame.
 */
package app.transcode

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class TranscoderRegistryTest {
    private class Named<Z, R>(val name: String) : ResourceTranscoder<Z, R> {
        override fun transcode(resource: Resource<Z>, options: Options): Resource<R>? = null
    }

    @Test
    fun assignableTypesPassThroughAndOtherwiseTheFirstMatchingRegistrationWins() {
        val registry = TranscoderRegistry()
        val first = Named<Number, String>("first")
        val second = Named<Int, String>("second")
        registry.register(Number::class.java, String::class.java, first)
        // Both registrations can serve Integer to CharSequence, since Integer is a Number and
        // String is a CharSequence, so the lookup below shows that registration order decides.
        registry.register(Int::class.javaObjectType, String::class.java, second)

        assertSame(IdentityTranscoder.getInstance<Int>(), registry.getTranscoder(Int::class.javaObjectType, Number::class.java))
        assertSame(first, registry.getTranscoder(Int::class.javaObjectType, CharSequence::class.java))
        // For a CharSequence request the registered target String is reported; when no transcoding
        // is needed, the requested class itself is.
        assertEquals(listOf(String::class.java), registry.getTranscodeClasses(Int::class.javaObjectType, CharSequence::class.java))
        assertEquals(listOf(Number::class.java), registry.getTranscodeClasses(Int::class.javaObjectType, Number::class.java))
    }

    @Test
    fun unregisteredPairsAreRejected() {
        try {
            // Nothing is registered and String is not assignable to Integer, so the lookup must
            // throw.
            TranscoderRegistry().getTranscoder(String::class.java, Int::class.javaObjectType)
            fail("expected IllegalArgumentException")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
