/*
 * Routes chat feed navigation requests through a throttle before a subclass carries them out.
 * Callers use navigateDebounced, which emits into the Throttle on the given scope, and the
 * throttle's callback runs navigateTo. navigateTo drops a request whose path equals the
 * controller's current route; otherwise it records previousPath and hands off to onNavigate. A
 * destination-changed listener logs each arrival with that recorded path.
 */
package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NavController
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.Throttle
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope

abstract class AbstractNavigation(
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    throttleTime: Long
) {

    private val tag = javaClass.name
    protected val logger: Logger = Logger.getLogger(tag)
    /**
     * Null until the first navigation this class starts, so the first arrival logs "from: null".
     */
    private var previousPath: String? = null
    private val throttle: Throttle<ChatFeedDestination>

    constructor(
        navController: NavController,
        coroutineScope: CoroutineScope,
        throttleTime: Int
    ) : this(navController, coroutineScope, throttleTime.toLong())

    init {
        navController.addOnDestinationChangedListener { _, _, _ ->
            logger.log(Level.INFO, "Navigated to: ${getCurrentDestinationPath()} from: $previousPath")
        }
        // Navigation requests are throttled so rapid repeats collapse into one
        throttle = Throttle.create<ChatFeedDestination>(throttleTime) {
            navigateTo(it)
            // Success is returned even when navigateTo skipped the request.
            Result.Success(Unit)
        }
    }

    protected abstract fun onNavigate(destination: ChatFeedDestination)

    fun getCurrentDestinationPath(): String? = navController.currentDestination?.route

    private fun navigateTo(destination: ChatFeedDestination) {
        // Matching is by route string, so a repeat request for the current screen never reaches
        // onNavigate.
        if (destination.toDestinationPath == getCurrentDestinationPath()) {
            logger.log(Level.INFO, "Skipping navigation, current and destination match")
            return
        }
        logger.log(Level.INFO, "Navigating to: ${destination.toDestinationPath} from: ${getCurrentDestinationPath()}")
        // Set before onNavigate so the listener's log shows the route being left.
        previousPath = getCurrentDestinationPath()
        onNavigate(destination)
    }

    open fun navigateDebounced(destination: ChatFeedDestination) {
        throttle.emit(coroutineScope, destination)
    }
}
