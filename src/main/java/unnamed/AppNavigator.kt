/*
 * The navigator the handoff confirmation screen has injected. The screen calls none of its members,
 * so it holds none.
 */
package unnamed

import javax.inject.Inject

class AppNavigator @Inject constructor()
