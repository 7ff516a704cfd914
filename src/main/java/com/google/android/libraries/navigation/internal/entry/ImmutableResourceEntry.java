/*
 * Holds a non-null HomeView with three flags and compares by value against any ResourceEntry.
 * ResourceCache.fillResources passes the flags in constructor order from ResourceProvider's
 * visibility-override, activation and visibility checks.
 */
package com.google.android.libraries.navigation.internal.entry;

import com.google.android.libraries.navigation.internal.model.HomeView;

import java.util.Objects;

/**
 * A simple class to pair a resource value with three flags.
 *
 * <p>This class implements value-based equality.
 */
public final class ImmutableResourceEntry extends ResourceEntry {
  private final HomeView value;
  private final boolean visible;

  private final boolean selected;

  private final boolean enabled;

  /**
   * The clickable argument is stored as selected; a null value throws NullPointerException.
   */
  public ImmutableResourceEntry(HomeView value, boolean visible, boolean clickable,
                                boolean enabled) {
    Objects.requireNonNull(value);
    this.value = value;
    this.visible = visible;
    this.selected = clickable;
    this.enabled = enabled;
  }

  @Override
  public final HomeView getValue() {
    return value;
  }

  @Override
  public final boolean isVisible() {
    return visible;
  }

  @Override
  public final boolean isSelected() {
    return selected;
  }

  @Override
  public final boolean isEnabled() {
    return enabled;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ResourceEntry) {
      ResourceEntry other = (ResourceEntry) o;
      return this.value.equals(other.getValue())
          && this.visible == other.isVisible()
          && this.selected == other.isSelected()
          && this.enabled == other.isEnabled();
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Mixes each part by multiplying by 1000003 and xoring; 1231 and 1237 are what
    // Boolean.hashCode gives for true and false.
    int h = 1;
    h *= 1000003;
    h ^= value.hashCode();
    h *= 1000003;
    h ^= true != visible ? 1237 : 1231;
    h *= 1000003;
    h ^= true != selected ? 1237 : 1231;
    h *= 1000003;
    h ^= true != enabled ? 1237 : 1231;
    return h;
  }

  @Override
  public final String toString() {
    // Calls on value need no null check because the constructor rejects null.
    return "{" + value.toString() + ", " + visible + ", " + selected + ", " + enabled + "}";
  }
}
