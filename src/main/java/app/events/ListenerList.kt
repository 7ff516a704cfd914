package app.events

import java.util.ArrayList

internal class ListenerList {
    private val listeners = ArrayList<ChangeListener>()
    /**
     * Duplicates are kept, so a listener added twice is notified twice.
     */
    fun addListener(listener: ChangeListener) {
        listeners.add(listener)
    }

     // Notifies from the most recently added listener down to the first.
     fun notifyListeners() {
         listeners.indices.reversed().forEach {
             listeners[it].onChanged()
         }
    }

    fun removeListener(listener: ChangeListener) {
        listeners.remove(listener)
    }
}
