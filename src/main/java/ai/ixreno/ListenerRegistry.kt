package ai.ixreno

import android.os.Bundle

/**
 * The SDK's listeners. [all] hands out a copy, so a listener may remove itself while being told.
 */
class ListenerRegistry {
    private val listeners = LinkedHashSet<IxrenoListener>()

    @Synchronized
    fun add(listener: IxrenoListener) {
        listeners.add(listener)
    }

    @Synchronized
    fun remove(listener: IxrenoListener) {
        listeners.remove(listener)
    }

    @Synchronized
    fun all(): List<IxrenoListener> = listeners.toList()
}

/** The bundle's text entries as a map (entries that aren't text map to null). */
internal fun Bundle.toMap(): Map<String, String?> = keySet().associateWith { getString(it) }
