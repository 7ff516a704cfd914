package navigation

import com.google.android.libraries.navigation.Navigator

/**
 * Holds the navigator EstimatedTimeArrivalRepository receives in onNavigatorReady, so actions
 * queued before it was ready can run against it (stopping guidance, clearing destinations).
 */
class NavigatorWrapper(val navigator: Navigator)
