/*
 * Produces a RouteStore from the stored RouteModule. get calls the static helper, which runs the
 * module method and throws with the message shown if it returns null.
 */
package com.talrador.drive.android.app.data.local;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RouteModule_ProvideRouteFactory implements Factory<RouteStore> {
  private final RouteModule routeModule;

  public RouteModule_ProvideRouteFactory(RouteModule routeModule) {
    this.routeModule = routeModule;
  }

  @Override
  public RouteStore get() {
    // No caching: each get call runs the module method again.
    return provideRoute(routeModule);
  }

  public static RouteModule_ProvideRouteFactory create(RouteModule routeModule) {
    return new RouteModule_ProvideRouteFactory(routeModule);
  }

  public static RouteStore provideRoute(RouteModule instance) {
    return Preconditions.checkNotNull(instance.provideRoute(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
