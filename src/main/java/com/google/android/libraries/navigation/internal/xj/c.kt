package com.google.android.libraries.navigation.internal.xj

/** GNP constants. */
object c {
  /**
   * GNP Server address flag.
   */
  @JvmField
  val b = com.google.android.libraries.navigation.internal.yx.a("gnp.server.url", "")
}
