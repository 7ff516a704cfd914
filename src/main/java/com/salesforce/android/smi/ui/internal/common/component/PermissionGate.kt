package com.salesforce.android.smi.ui.internal.common.component

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/**
 * Helper to check whether user needs to grant or has granted a permission.
 *
 * @param permission the system string representing a permission, or null when none is needed
 * @param onDenied called by requestPermission when the permission is not granted
 * @param onGranted called by requestPermission when the permission is granted
 * @param content when the screen needs the permission PermissionGateScope#requestPermission is called
 */
@Composable
internal fun PermissionGate(
    permission: String?,
    onDenied: () -> Unit,
    onGranted: () -> Unit,
    content: @Composable PermissionGateScope.() -> Unit
) {
    val context = LocalContext.current
    // Initialize permission state as external mutable state
    val permissionState =
        remember {
            // Computed only on first composition, since remember has no key. A null permission
            // counts as granted, so no prompt is shown and requests go straight to onGranted.
            mutableStateOf(
                permission == null ||
                    ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
            )
        }
    // Callback for permission result
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            permissionState.isPermissionGranted = isGranted
        }
    // When requestPermission is called we launch a system prompt for consent and report the current state
    val scope =
        PermissionGateScope {
            // The launch result arrives later through the launcher callback. The check below reads
            // the state from before this prompt, so a first grant is only reported on a later
            // request.
            permission?.let { launcher.launch(permission) }
            if (permissionState.isPermissionGranted) {
                onGranted.invoke()
            } else {
                onDenied.invoke()
            }
        }
    // Invoke composable with the scope
    scope.content()
}

/**
 * Only code in this file can write the state, so it changes only at creation and in the launcher
 * callback.
 */
private var MutableState<Boolean>.isPermissionGranted: Boolean
    get() = this.value
    private set(value) {
        this.value = value
    }
