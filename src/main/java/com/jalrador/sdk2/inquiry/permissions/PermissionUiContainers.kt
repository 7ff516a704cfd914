/*
 * Returns a set holding the custom modal container and the workflow back-stack container, for
 * hosts that display permission renderings.
 */
package com.jalrador.sdk2.inquiry.permissions

import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow1.ui.backstack.BackStackContainer
import com.jalrador.sdk2.inquiry.modal.CustomModalViewContainer

object PermissionUiContainers {
  @OptIn(WorkflowUiExperimentalApi::class)
  @JvmStatic
  fun getContainers() = setOf(
    CustomModalViewContainer,
    BackStackContainer,
  )
}
