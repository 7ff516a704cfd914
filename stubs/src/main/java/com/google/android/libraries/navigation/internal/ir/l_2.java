/*
 * Stand-in for the navigation SDK's event-bus listener base: bound to one event class, a target (b_3) and the
 * dispatcher it runs on; a subclass handles each event in a().
 */
package com.google.android.libraries.navigation.internal.ir;

import com.google.android.libraries.navigation.internal.io.ap;
import com.google.android.libraries.navigation.internal.it.a_2;

public abstract class l_2 {
  public final Class eventType;
  protected final Object b_3;
  public final ap dispatcher;

  protected l_2(Class eventType, Object target, ap dispatcher) {
    this.eventType = eventType;
    this.b_3 = target;
    this.dispatcher = dispatcher;
  }

  protected abstract void a(a_2 event);
}
