/*
 * Shows one piece of content either inside a titled scaffold or in a full-screen dialog,
 * cross-fading between the two. A single boolean state drives both AnimatedVisibility blocks. Each
 * block builds its own ImmersibleScreenScope, so the content can read the current mode and flip
 * it. Only the scaffold path hands the content a working snackbar callback.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.salesforce.android.smi.ui.internal.common.domain.extensions.dimDialogWindow
import com.salesforce.android.smi.ui.internal.common.domain.extensions.subtleClickable
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Shows [content] in a regular screen, or in a full-screen dialog while immersive mode is on.
 * A click on the screen enters immersive mode, a click on the dialog leaves it.
 */
@Composable
@Suppress("LongParameterList")
internal fun ImmersibleScreen(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    onClose: () -> Unit,
    content: @Composable ImmersibleScreenScope.() -> Unit,
    initialImmersiveMode: Boolean = false,
) {
    // The state is keyed on initialImmersiveMode, so if the caller passes a different value, any
    // toggled state is dropped and the state resets to the new value.
    var immersiveMode by remember(initialImmersiveMode) {
        mutableStateOf(initialImmersiveMode)
    }
    // The two visible flags are opposites, so only one branch is targeted at a time, though both
    // can be drawn briefly while the fades overlap.
    AnimatedVisibility(
        visible = !immersiveMode,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The scope is built inside the content lambda, so it reads the current immersiveMode on
        // every recomposition; `it` is the scaffold's snackbar callback.
        DefaultScreen(
            modifier = modifier,
            title = stringResource(id = title),
            onClick = { immersiveMode = true },
            onClose = onClose,
            content = {
                val scope = ImmersibleScreenScope(
                    isInImmersiveMode = immersiveMode,
                    toggleMode = { immersiveMode = !immersiveMode },
                    showSnackBar = it,
                )
                scope.content()
            },
        )
    }

    AnimatedVisibility(
        visible = immersiveMode,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Snackbar requests made while immersive are dropped, because this scope gets a no-op
        // callback.
        ImmersiveDialog(
            modifier = modifier,
            onClick = { immersiveMode = false },
            content = {
                val scope = ImmersibleScreenScope(
                    isInImmersiveMode = immersiveMode,
                    toggleMode = { immersiveMode = !immersiveMode },
                    showSnackBar = { },
                )
                scope.content()
            },
        )
    }
}

/**
 * Bottom-aligns and horizontally centres the content in a scaffold that has a cancel icon wired to
 * onClose.
 */
@Composable
private fun DefaultScreen(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit,
    onClose: () -> Unit,
    content: @Composable (showSnackBar: (String) -> Unit) -> Unit,
) {
    // subtleClickable comes before padding(innerPadding), so taps on the padded margin also enter
    // immersive mode.
    ScreenScaffold(title, onClose, MaterialTheme.icons.cancel) { innerPadding, showSnackBar ->
        Column(
            modifier = modifier
                .subtleClickable(onClick)
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content(showSnackBar)
        }
    }
}

/**
 * A dismiss request from the dialog calls the same onClick as a tap, so both leave immersive mode.
 */
@Composable
private fun ImmersiveDialog(
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // usePlatformDefaultWidth = false lets the dialog fill the full width, and
    // decorFitsSystemWindows = false lets it extend under the system bars.
    Dialog(
        onDismissRequest = onClick,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
        content = {
            LocalView.current.dimDialogWindow()
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .subtleClickable(onClick),
                contentAlignment = Alignment.TopStart,
            ) { content() }
        },
    )
}
