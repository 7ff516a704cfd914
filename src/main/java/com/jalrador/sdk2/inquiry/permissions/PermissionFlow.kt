/*
 * Checks Android runtime permissions and renders a permission request as a child workflow inside a
 * caller's render pass. The child's rendering is wrapped in a modal named "PermissionFlowModal".
 * When the flow is disabled, or the child gives no rendering, an empty modal with the same name is
 * returned instead, so callers get a Modal either way.
 */
package com.jalrador.sdk2.inquiry.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyle
import modals.Modal
import modals.toModal

/**
 * Keeps input order and duplicates and drops every permission already granted, so an empty result
 * means all requested permissions are held.
 */
internal fun Context.filterNotGranted(permissions: List<Permission>): List<Permission> {
  return permissions.filterNot { isGranted(it) }
}

/**
 * Checks the mapped manifest permission through ContextCompat. Any answer other than
 * PERMISSION_GRANTED counts as not granted.
 */
internal fun Context.isGranted(permission: Permission): Boolean {
  val result = ContextCompat.checkSelfPermission(this, permission.toAndroidPermission())
  return result == PackageManager.PERMISSION_GRANTED
}

/**
 * The receiver becomes the owner argument of the returned Modal. The handler turns the child's
 * PermissionResult output into an action on the calling workflow.
 */
internal fun <PropsT, StateT, OutputT> Any.renderPermissionFlow(
  context: StatefulWorkflow<PropsT, StateT, OutputT, *>.RenderContext,
  enabled: Boolean,
  permission: Permission,
  rationaleEnabled: Boolean = false,
  title: String,
  rationale: String,
  rationaleWhenPermanentlyDenied: String,
  positiveText: String?,
  negativeText: String?,
  settingsText: String? = null,
  cancelText: String? = null,
  helpText: String? = null,
  permissionRequestWorkflow: PermissionRequestWorkflow,
  style: StepStyle?,
  key: String = "",
  handler: (PermissionResult) -> WorkflowAction<PropsT, StateT, OutputT>,
): Modal {
  return when {
    // When disabled, renderChild is not called, so no request child runs during this render pass.
    !enabled -> createModal()
    else -> context.renderChild(
      permissionRequestWorkflow,
      PermissionRequestWorkflow.Props(
        permission = permission,
        rationaleEnabled = rationaleEnabled,
        title = title,
        rationale = rationale,
        rationaleWhenPermanentlyDenied = rationaleWhenPermanentlyDenied,
        positiveText = positiveText,
        negativeText = negativeText,
        settingsText = settingsText,
        cancelText = cancelText,
        helpText = helpText,
        style = style,
      ),
      key = key,
      handler = handler
    )?.toModal(this, "PermissionFlowModal") ?: createModal()
  }
}

internal fun Any.createModal() = Modal(this, emptyList(), "PermissionFlowModal")
