package com.google.android.libraries.navigation.internal.defaults;

/**
 * Holds the default configuration instance.
 */
public final class ResourceDefaults {
  /** The default configuration. */
  public static final DefaultConfig DEFAULT_CONFIG = new DefaultConfig();
}
