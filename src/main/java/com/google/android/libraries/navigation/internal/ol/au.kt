/*
 * Wraps an invalidation callback: a(viewModel) hands the cp to invalidate and discards the Int it
 * returns.
 */
package com.google.android.libraries.navigation.internal.ol

import java.util.HashSet

/**
 * Invalidation strategy tracker.
 */
class au(private val invalidate: (cp) -> Int) {
  private val b: HashSet<cp> = HashSet()

  fun a(viewModel: cp) {
    invalidate(viewModel)
  }
}
