package com.talrador.drive.android.app.route.active.overview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed on FragmentComponent, matching the cast in the Hilt base of RouteOverviewFragment.
 */
@OriginatingElement(
    topLevelClass = RouteOverviewFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RouteOverviewComponent {
  void injectRouteOverviewFragment(RouteOverviewFragment routeOverviewFragment);
}
