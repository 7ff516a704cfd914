package com.jalrador.sdk2.inquiry.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyle

/**
 * Asks the phone for one permission; written from renderPermissionFlow, which renders it as a child with its props
 * and hands its result to the caller's handler. A permission already granted gives PermissionGranted; else, with the
 * rationale enabled, the rationale is shown first, then the system asks. A refusal with the rationale enabled shows the
 * rationale for a permanently denied permission, whose settings button opens the app's settings (SettingsLaunched);
 * any other refusal gives PermissionRejected. The rendering is the dialog shown, or null while none is.
 */
class PermissionRequestWorkflow internal constructor(
  private val applicationContext: Context,
  private val permissionRequestWorkerFactory: PermissionRequestWorker.PermissionRequestWorkerFactory,
) : StatefulWorkflow<PermissionRequestWorkflow.Props, PermissionRequestWorkflow.State, PermissionResult,
  PermissionRationaleScreen?>() {

  data class Props(
    val permission: Permission,
    val rationaleEnabled: Boolean,
    val title: String,
    val rationale: String,
    val rationaleWhenPermanentlyDenied: String,
    val positiveText: String?,
    val negativeText: String?,
    val settingsText: String?,
    val cancelText: String?,
    val helpText: String?,
    val style: StepStyle?,
  )

  sealed class State {
    object ShowRationale : State()
    object Requesting : State()
    object ShowPermanentlyDenied : State()
  }

  override fun initialState(props: Props, snapshot: Snapshot?): State =
    if (props.rationaleEnabled && !applicationContext.isGranted(props.permission)) State.ShowRationale
    else State.Requesting

  override fun render(
    renderProps: Props,
    renderState: State,
    context: RenderContext,
  ): PermissionRationaleScreen? {
    val reject = { context.actionSink.send(action { setOutput(PermissionResult.PermissionRejected) }) }
    return when (renderState) {
      State.Requesting -> {
        context.runningWorker(permissionRequestWorkerFactory.create(renderProps.permission)) { outcome ->
          action {
            when {
              outcome == PermissionRequestWorker.WorkerOutcome.Success -> setOutput(PermissionResult.PermissionGranted)
              props.rationaleEnabled -> state = State.ShowPermanentlyDenied
              else -> setOutput(PermissionResult.PermissionRejected)
            }
          }
        }
        null
      }
      State.ShowRationale -> PermissionRationaleScreen(
        renderProps.title, renderProps.rationale, renderProps.positiveText, renderProps.negativeText,
        onPositive = { context.actionSink.send(action { state = State.Requesting }) },
        onNegative = reject,
      )
      State.ShowPermanentlyDenied -> PermissionRationaleScreen(
        renderProps.title, renderProps.rationaleWhenPermanentlyDenied,
        renderProps.settingsText ?: renderProps.positiveText, renderProps.cancelText ?: renderProps.negativeText,
        onPositive = {
          applicationContext.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", applicationContext.packageName, null))
              .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          )
          context.actionSink.send(action { setOutput(PermissionResult.SettingsLaunched) })
        },
        onNegative = reject,
      )
    }
  }

  override fun snapshotState(state: State): Snapshot? = null
}
