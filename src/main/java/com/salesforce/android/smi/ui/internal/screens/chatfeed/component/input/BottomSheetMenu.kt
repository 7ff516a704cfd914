/*
 * Shows an attachment menu as a dialog with photo, camera and file options, each limited by how
 * many of five attachment slots are still free. BottomSheetMenu registers its activity-result
 * launchers before deciding whether to show the dialog. It computes the free slots once per
 * composition and gates every menu click through checkAttachmentLimit before launching anything.
 * Picked or captured URIs become Attachment objects, with MIME types from the content resolver,
 * and are passed to onAttachmentsUpdated inside a coroutine. The camera path chains three steps:
 * permission request, file URI creation stored in state, then TakePicture.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.Manifest.permission.CAMERA
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.AddPhotoAlternate
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.component.CardMenu
import com.salesforce.android.smi.ui.internal.common.component.CardMenuItem
import com.salesforce.android.smi.ui.internal.common.domain.extensions.createFileUri
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import kotlinx.coroutines.launch

/**
 * Wraps the caller's menu items in a full-width dialog of two stacked cards: the supplied items on
 * top and a separate dismiss item below. The dismiss item calls the same onDismiss that an outside
 * tap or back press triggers.
 */
@Composable
private fun BottomDialogContainer(
    properties: DialogProperties,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = properties,
    ) {
        // The dialog content's parent view is cast to DialogWindowProvider to reach the dialog
        // window; because the cast is safe, the dim change is skipped if the parent is not a
        // provider.
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        // Sets the scrim behind the dialog to 20 percent dim.
        dialogWindowProvider?.window?.setDimAmount(0.2f)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SMIDimens.SMIDimensMedium.spacing8),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing8),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CardMenu(content = content)
                CardMenu(
                    content = {
                        CardMenuItem(
                            text = stringResource(SmiStringIds.dismissOption),
                            onClick = onDismiss,
                            textStyle = MaterialTheme.typography.bodyLarge,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Each menu item calls onDismiss right after launching its picker, so the dialog is gone while the
 * external activity runs. The launchers are registered outside the visibility check, which keeps
 * them able to deliver results after the menu is hidden.
 */
@Composable
internal fun BottomSheetMenu(
    isActionMenuVisible: Boolean,
    currentAttachmentsSize: Int,
    onDismiss: () -> Unit,
    onAttachmentsUpdated: (List<Attachment>) -> Unit,
    showSnackBar: (String) -> Unit,
    properties: DialogProperties = DialogProperties(
        usePlatformDefaultWidth = false,
    ),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Free slots out of five, clamped at zero. For example, 3 current attachments give 2, and 7
    // give 0.
    val availableItems = remainingSlots(currentAttachmentsSize)

    // The file picker returns every URI the user selected, or an empty list on cancel. The list is
    // mapped to attachments and forwarded as is, so a cancel sends an empty list.
    val multipleFilePickerRequest =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.OpenMultipleDocuments(),
        ) {
            scope.launch {
                onAttachmentsUpdated(
                    it.map { uri ->
                        Attachment(uri, context.contentResolver.getType(uri))
                    },
                )
            }
        }

    // The photo contract depends on the free slots. With 2 to 5 slots, the multiple picker is
    // capped at that count, so 3 slots allow up to 3 images. With exactly 1 slot, the single
    // picker is used, because PickMultipleVisualMedia requires a maximum above 1. With 0 slots,
    // there is no launcher.
    val photoPickerLauncher = when (availableItems) {
        in 2..5 -> rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickMultipleVisualMedia(availableItems),
        ) {
            scope.launch {
                onAttachmentsUpdated(
                    it.map { uri ->
                        Attachment(uri, context.contentResolver.getType(uri))
                    },
                )
            }
        }
        // The single picker yields null when the user cancels, and in that case nothing is
        // emitted.
        1 -> rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickVisualMedia(),
        ) { uri ->
            if (uri != null) scope.launch {
                onAttachmentsUpdated(
                    listOf(
                        Attachment(
                            uri,
                            uri?.let { context.contentResolver.getType(it) },
                        ),
                    ),
                )
            }
        }
        else -> null
    }

    // Holds the output file URI between the permission result and the TakePicture result. It is
    // remembered so it survives recomposition while the camera activity is open.
    var cameraImageUri by remember {
        mutableStateOf<Uri?>(null)
    }

    // TakePicture writes into the URI it was launched with and reports only a boolean, so the
    // attachment's URI is read back from cameraImageUri.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
    ) { success ->
        if (success) {
            scope.launch {
                onAttachmentsUpdated(
                    listOf(
                        Attachment(
                            cameraImageUri,
                            cameraImageUri?.let { context.contentResolver.getType(it) },
                        ),
                    ),
                )
                // Cleared after emitting so a later capture cannot reuse this URI.
                cameraImageUri = null
            }
        }
    }

    // Camera permission is requested on every camera click. If it is granted, a file URI is
    // created and the camera is launched with it. If the URI cannot be created or permission is
    // denied, nothing happens and no message is shown.
    val cameraPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                scope.launch {
                    val file = context.createFileUri()
                    if (file != null) {
                        cameraImageUri = file
                        cameraLauncher.launch(file)
                    }
                }
            }
        }

    // Only the dialog depends on visibility. The launchers above stay registered either way.
    if (isActionMenuVisible) {
        BottomDialogContainer(
            properties = properties,
            onDismiss = onDismiss,
        ) {
            // Launches the photo picker restricted to images. photoPickerLauncher is null only
            // when there are 0 free slots, a case checkAttachmentLimit already turns into a
            // snackbar, so the safe call does not skip a valid click.
            CardMenuItem(
                text = SmiStringIds.photoPickerOption,
                leadingIcon = {
                    Icon(
                        Icons.Outlined.AddPhotoAlternate,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                },
                trailingIcon = {
                    Icon(
                        Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                },
                onClick = {
                    checkAttachmentLimit(
                        context = context,
                        availableSlots = availableItems,
                        showSnackBar = showSnackBar,
                    ) {
                        photoPickerLauncher?.launch(
                            PickVisualMediaRequest(
                                ActivityResultContracts.PickVisualMedia.ImageOnly,
                            ),
                        )
                    }
                    onDismiss()
                },
            )
            // Starts the camera flow through the permission launcher rather than TakePicture
            // directly, so a file URI is only created once permission is granted.
            CardMenuItem(
                text = SmiStringIds.cameraOption,
                leadingIcon = {
                    Icon(
                        Icons.Outlined.PhotoCamera,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                },
                trailingIcon = {
                    Icon(
                        Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                },
                onClick = {
                    checkAttachmentLimit(
                        context = context,
                        availableSlots = availableItems,
                        showSnackBar = showSnackBar,
                    ) {
                        cameraPermissionLauncher.launch(CAMERA)
                    }
                    onDismiss()
                },
            )
            // Opens the document picker with SupportedFileType.flatMapValues as its MIME type
            // filter.
            CardMenuItem(
                text = SmiStringIds.filePickerOption,
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.smi_ui_file),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                },
                trailingIcon = {
                    Icon(
                        Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                },
                onClick = {
                    checkAttachmentLimit(
                        context = context,
                        availableSlots = availableItems,
                        showSnackBar = showSnackBar,
                    ) {
                        multipleFilePickerRequest.launch(SupportedFileType.flatMapValues)
                    }
                    onDismiss()
                },
            )
        }
    }
}

/**
 * Clamps to 0..maxSize. With the default of 5: 0 attachments give 5, 5 give 0, and 6 would give
 * -1, which is clamped to 0. A negative count would give more than 5, which is clamped to 5.
 */
private fun remainingSlots(currentAttachmentsSize: Int, maxSize: Int = 5) =
    (maxSize - currentAttachmentsSize).coerceIn(0, maxSize)

/**
 * Runs onSuccess only when at least one slot is free. Otherwise it shows the localized
 * limit-reached message through showSnackBar instead of launching.
 */
private fun checkAttachmentLimit(
    context: Context,
    availableSlots: Int,
    showSnackBar: (String) -> Unit,
    onSuccess: () -> Unit,
) {
    // The upper bound 5 matches remainingSlots' default maxSize, so every clamped value above 0
    // passes.
    val isValid = when (availableSlots) {
        in 1..5 -> true // Inside the bounds
        else -> false // Outside the bounds
    }
    if (isValid) {
        onSuccess()
    } else {
        val message = context.getString(SmiStringIds.attachmentLimitReached)
        showSnackBar(message)
    }
}
