package events

/**
 * What the messaging core reports on its event flow (`CoreEventFlow`); an [Error] carries a
 * [message] and the [exception] behind it.
 */
internal sealed class CoreEvent {
    data class Error(val message: String, val exception: Exception) : CoreEvent()
}
