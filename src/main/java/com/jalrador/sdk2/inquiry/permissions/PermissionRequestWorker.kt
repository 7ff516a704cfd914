/*
 * Runs one permission request as a workflow Worker. It first asks the launcher's contract whether
 * the permission is already granted. If not, it launches the system request and turns each answer
 * from PermissionResults into a Success or Denied outcome. The nested factory holds the shared
 * launcher and context, so callers pass only the permission.
 */
package com.jalrador.sdk2.inquiry.permissions

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import results.PermissionResults

internal class PermissionRequestWorker(
  private val requestPermissionsLauncher: ActivityResultLauncher<String>,
  private val context: Context,
  private val permission: Permission,
) : Worker<PermissionRequestWorker.WorkerOutcome> {
  /**
   * Workers for the same permission count as the same work, so the runtime keeps the running
   * worker across render passes instead of restarting it and launching the request again.
   */
  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is PermissionRequestWorker && otherWorker.permission == permission

  override fun run(): Flow<WorkerOutcome> = flow {
    // A null synchronous result and a false value both count as not granted and lead to the launch
    // below.
    val isGranted = requestPermissionsLauncher
      .contract
      .getSynchronousResult(context, permission.toAndroidPermission())
      ?.value == true
    if (isGranted) {
      emit(WorkerOutcome.Success)
    } else {
      requestPermissionsLauncher.launch(permission.toAndroidPermission())
      // Suspends for good and forwards every answer to the permission request.
      PermissionResults().collect { granted ->
        if (granted) {
          emit(WorkerOutcome.Success)
        } else {
          emit(WorkerOutcome.Denied)
        }
      }
    }
  }

  class PermissionRequestWorkerFactory(
    private val context: Context,
    private val requestPermissionsLauncher: ActivityResultLauncher<String>,
  ) {
    fun create(permission: Permission): PermissionRequestWorker =
      PermissionRequestWorker(requestPermissionsLauncher, context, permission)
  }

  sealed class WorkerOutcome {
    data object Success : WorkerOutcome()
    data object Denied : WorkerOutcome()
  }
}
