/*
 * The complete-stop card of the active route: which stop it is for, whether that stop is a pickup
 * and whether the stop is being completed now.
 */
package unnamed

data class CardUiState(
    val stopId: String? = null,
    val isPickup: Boolean = false,
    val isCompletingStop: Boolean = false,
)
