/*
 * Runtime exception whose equality, hash and text rest only on a private code that is always 1, so
 * any two instances compare equal.
 */
package androidx.core.telecom

public class CallException : RuntimeException() {
    private val code: Int = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CallException) {
            return false
        }
        return this.code == other.code
    }

    override fun hashCode(): Int {
        return Integer.hashCode(this.code)
    }

    override fun toString(): String {
        return "CallException(code=[${this.code}])"
    }
}
