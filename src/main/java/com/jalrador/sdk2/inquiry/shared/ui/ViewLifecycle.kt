package com.jalrador.sdk2.inquiry.shared.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

object ViewLifecycle {
  /**
   * [view] and every view under it, each parent before its children.
   */
  fun viewHierarchy(view: View): Sequence<View> = sequence {
    yield(view)
    if (view is ViewGroup) {
      view.children.forEach { yieldAll(viewHierarchy(it)) }
    }
  }
}
