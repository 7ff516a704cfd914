/*
 * Read-only handle on a view model's state flow for the screen that draws it.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

class ViewStateHolder<T>(val state: StateFlow<T>)
