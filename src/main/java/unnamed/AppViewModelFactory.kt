/*
 * The view model factory the handoff confirmation screen has injected: a ViewModelProvider.Factory.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

typealias AppViewModelFactory = ViewModelProvider.Factory
