/*
 * Stand-in for the navigation SDK's target of its location filter (FilterState.setTarget: the navigator, null
 * to detach). No member of it is called.
 */
package com.google.android.apps.gmm.location.navigation;

public interface LocationTarget {
}
