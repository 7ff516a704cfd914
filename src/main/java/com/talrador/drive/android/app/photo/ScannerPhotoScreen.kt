/*
 * Requests the camera runtime permission through a launcher and a grant state that the caller
 * owns.
 */
package com.talrador.drive.android.app.photo

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

// Asks for the camera permission on first composition when it is not granted yet.
@Composable
internal fun ScannerCameraEffect(
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    hasCameraPermission: State<Boolean>,
) {
    // Keying on Unit runs this once on entering composition, so recompositions never repeat the
    // request.
    LaunchedEffect(Unit) {
        if (!hasCameraPermission.value) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
