/*
 * Returns the view factories for modal renderings, shown in full-screen dialogs by
 * CustomModalViewContainer, and for back-stack renderings.
 */
package com.jalrador.sdk2.inquiry.modal

import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.backstack.BackStackContainer

abstract class ModalViewFactories {
  companion object {
    /**
     * JvmStatic lets Java callers reach getFactories directly on the class.
     */
    @JvmStatic
    fun getFactories(): Set<ViewFactory<*>> {
      return setOf<ViewFactory<*>>(
        CustomModalViewContainer,
        BackStackContainer
      )
    }
  }
}
