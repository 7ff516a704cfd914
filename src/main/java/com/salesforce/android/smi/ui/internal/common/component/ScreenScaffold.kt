/*
 * Wraps a screen in a Material 3 scaffold with a branded top bar, an optional back button and a
 * snackbar host. The resource-id overload resolves its title and delegates to the string overload,
 * which holds all the snackbar state. The top-bar actions and the content each receive a callback
 * that takes snackbar text. Every call of that callback goes through handleSnackBar, which cancels
 * the previous snackbar job before launching a new one, so a new message replaces the one on
 * screen instead of queuing behind it. A tap anywhere on the scaffold clears input focus.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Resolves the title resource with stringResource and forwards every other argument unchanged, so
 * both overloads render the same layout.
 */
@Composable
fun ScreenScaffold(
    @StringRes title: Int,
    onBack: () -> Unit,
    backIcon: Painter? = MaterialTheme.icons.arrowBack,
    topAppBarActions: @Composable (RowScope.((String) -> Unit) -> Unit) = {},
    containerColor: Color = MaterialTheme.branding.common.pageBackground,
    content: @Composable ((PaddingValues, (String) -> Unit) -> Unit),
) {
    ScreenScaffold(
        title = stringResource(title),
        onBack = onBack,
        backIcon = backIcon,
        topAppBarActions = topAppBarActions,
        containerColor = containerColor,
        content = content,
    )
}

/**
 * Keeps the snackbar host, coroutine scope and current snackbar job in remembered slots, so they
 * survive recomposition and both callbacks below share them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenScaffold(
    title: String,
    onBack: () -> Unit,
    backIcon: Painter? = MaterialTheme.icons.arrowBack,
    topAppBarActions: @Composable (RowScope.((String) -> Unit) -> Unit) = {},
    containerColor: Color = MaterialTheme.branding.common.pageBackground,
    content: @Composable ((PaddingValues, (String) -> Unit) -> Unit),
) {
    val snackBarHostState = remember { SnackbarHostState() }
    // This scope is tied to this composable, so snackbars launched in it are cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Holds the job of the snackbar being shown so that the next request can cancel it; it is null
    // until the first message.
    var snackBarJob by remember { mutableStateOf<Job?>(null) }
    // Read during composition, because the pointerInput block below runs outside composition and
    // cannot read composition locals itself.
    val localFocusManager = LocalFocusManager.current

    // Keyed on Unit, the tap detector is installed once and is not restarted on recomposition.
    Scaffold(
        modifier = Modifier
            .pointerInput(Unit) {
                // Tapping outside of an input clears its focus
                detectTapGestures(
                    onTap = {
                        localFocusManager.clearFocus()
                    }
                )
            },
        topBar = {
            TopAppBar(
                modifier = Modifier.semantics { heading() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.branding.common.topBarBackground,
                ),
                title = {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleLarge,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = MaterialTheme.branding.common.topBarText,
                    )
                },
                navigationIcon = {
                    backIcon?.let {
                        // This is rendered only when backIcon is non-null. Passing null leaves the
                        // navigation slot empty, so the top bar shows no back button.
                        IconButton(onClick = onBack) {
                            // tintFor receives the painter, so the tint can depend on which icon
                            // is in use.
                            Icon(
                                painter = it,
                                contentDescription = stringResource(R.string.back_button_content_description),
                                tint = MaterialTheme.branding.common.topBarIcon
                                    .tintFor(it)
                            )
                        }
                    }
                },
                actions = {
                    topAppBarActions { snackBarText ->
                        snackBarJob = handleSnackBar(snackBarText, snackBarHostState, coroutineScope, snackBarJob)
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackBarHostState) },
        containerColor = containerColor,
    ) {
        // The scaffold padding is passed on so the content can stay clear of the top bar. The
        // second argument is the same snackbar callback that the top-bar actions get.
        content(it) { snackBarText ->
            snackBarJob = handleSnackBar(snackBarText, snackBarHostState, coroutineScope, snackBarJob)
        }
    }
}

/**
 * Cancels the job of the previously shown snackbar, if any, and launches a new one showing [text].
 */
private fun handleSnackBar(
    text: String,
    snackBarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
    snackBarJob: Job?
): Job {
    // Cancelling the running showSnackbar dismisses its snackbar, so the new text appears at once
    // instead of waiting for the old one to time out.
    snackBarJob?.cancel()
    // The caller must store the returned job for the next call, because handleSnackBar keeps no
    // state of its own.
    return coroutineScope.launch {
        snackBarHostState.showSnackbar(text)
    }
}
