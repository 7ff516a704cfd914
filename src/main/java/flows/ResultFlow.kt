package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The answers of an activity-result launcher (e.g. the open-document picker's chosen file, null when none), as they
 * come: a collector gets each answer given after it started collecting. The screen that owns the launcher hands them
 * on with [publish]. Written from `DocumentSelectWorker`, which reads them as `ResultFlow<Uri?>()`.
 */
class ResultFlow<T> : Flow<T> {
  override suspend fun collect(collector: FlowCollector<T>) {
    @Suppress("UNCHECKED_CAST")
    answers.collect { collector.emit(it as T) }
  }

  companion object {
    private val answers = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    fun publish(result: Any?) {
      answers.tryEmit(result)
    }
  }
}
