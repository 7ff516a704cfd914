/*
 * Coil transition that builds a CrossfadeDrawable from the target's current drawable to the
 * result's drawable and passes it to the target's success or error callback. Its factory uses it
 * only for successful results that were not served from the memory cache, and gives every other
 * result the NONE transition.
 */
package app.transition

import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.drawable.CrossfadeDrawable
import coil.transition.Transition
import coil.transition.TransitionTarget

class CrossfadeTransition constructor(
    private val target: TransitionTarget,
    private val request: ImageResult,
    val durationMillis: Int,
    val isCrossFade: Boolean
) : Transition {
    init {
        // A zero or negative duration throws IllegalArgumentException at construction.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // The fifth argument is false only for a SuccessResult whose isPlaceholderCached is true;
        // an ErrorResult, or a success without a cached placeholder, gives true.
        val parameters = CrossfadeDrawable(
            target.drawable,
            request.drawable,
            request.request.scale,
            durationMillis,
            request !is SuccessResult || !request.isPlaceholderCached,
            isCrossFade
        )

        // The result type decides which callback on the target receives the drawable.
        when (request) {
            is SuccessResult -> target.onSuccess(parameters)
            is ErrorResult -> target.onError(parameters)
        }
    }

    /** A factory for [CrossfadeTransition]s. */
    class CrossfadeTransitionFactory constructor(
        private val durationMillis: Int = 100,
        private val crossFade: Boolean = false
    ) : Transition.Factory {
        init {
            // Checks the default of 100 and any caller-supplied duration before a transition is
            // created.
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition =
            when {
                // Errors and memory-cache hits get no animation, so an image already held in
                // memory appears at once.
                result !is SuccessResult -> Transition.Factory.NONE.create(target, result)
                result.dataSource == DataSource.MEMORY_CACHE -> Transition.Factory.NONE.create(
                    target,
                    result
                )
                else -> CrossfadeTransition(
                    target,
                    result,
                    durationMillis,
                    crossFade
                )
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CrossfadeTransitionFactory &&
                    durationMillis == other.durationMillis
                    && crossFade == other.crossFade
        }

        /**
         * Hashes the same two fields that equals compares, so equal factories hash alike; for
         * example, 100 and false give 3100 + 1237 = 4337.
         */
        override fun hashCode() = durationMillis * 31 + crossFade.hashCode()
    }
}
