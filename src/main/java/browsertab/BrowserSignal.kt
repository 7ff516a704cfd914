package browsertab

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The browser tabs' ends, as a flow: one value each time a tab that `BrowserClient` opened is closed or done. */
class BrowserSignal : Flow<Unit> by signals {
  companion object {
    private val signals = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun send() {
      signals.tryEmit(Unit)
    }
  }
}
