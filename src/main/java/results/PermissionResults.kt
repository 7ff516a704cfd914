package results

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The answers of the permission launcher (true: granted), as they come: a collector gets each answer
 * given after it started collecting. The screen that owns the launcher hands them on with [publish].
 */
class PermissionResults : Flow<Boolean> by answers {
  companion object {
    private val answers = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun publish(granted: Boolean) {
      answers.tryEmit(granted)
    }
  }
}
