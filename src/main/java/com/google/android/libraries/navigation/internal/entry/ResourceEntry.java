package com.google.android.libraries.navigation.internal.entry;

import com.google.android.libraries.navigation.internal.model.HomeView;

/**
 * A simple class to pair a resource value with three flags.
 */
public abstract class ResourceEntry {
  /** Returns the resource value. */
  public abstract HomeView getValue();

  /** Returns whether the resource is visible. */
  public abstract boolean isVisible();

  /** Returns whether the resource is selected. */
  public abstract boolean isSelected();

  /** Returns whether the resource is enabled. */
  public abstract boolean isEnabled();
}
