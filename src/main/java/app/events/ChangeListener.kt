package app.events

/**
 * Told when something a [ListenerList] watches has changed.
 */
internal fun interface ChangeListener {
    fun onChanged()
}
