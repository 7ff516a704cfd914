/*
 * Renders one form section with Compose; only a single-input section draws anything, as a centered
 * title, an optional hint and the input inside a vertically scrolling box. One ScrollState and
 * coroutine scope are shared by a global layout listener on the host view and the input's change
 * callback, and both jump to the end of the scroll range whenever more content lies below. When a
 * different input is shown, focus is cleared and then moved onto the title.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.screens.form.components.inputs.FormSingleInput
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun FormMessageSection(
    modifier: Modifier = Modifier,
    section: InputSection,
    validationError: Input.ValidationError?,
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    val viewTreeObserver = LocalView.current.viewTreeObserver
    // Keyed on the observer, so a new host view registers again; the returned disposable removes
    // the listener when the effect leaves composition or its key changes.
    DisposableEffect(viewTreeObserver) {
        val layoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                // Runs on every global layout pass, such as a window resize, but scrolls only when
                // there is room left below.
                if (scrollState.canScrollForward) {
                    coroutineScope.launch {
                        scrollState.scrollToCurrentValue()
                    }
                }
            }
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        GlobalLayoutListenerDisposable(viewTreeObserver, layoutListener)
    }

    val singleFocusRequester = remember { FocusRequester() }
    val localFocusManager = LocalFocusManager.current
    if (section is InputSection.SingleInputSection) {
        // A required flag of true formats the label through requiredInputTitle; any other value
        // shows the raw label.
        val sectionTitle = when (section.input.required) {
            true -> stringResource(SmiStringIds.requiredInputTitle, section.input.label.title)
            else -> section.input.label.title
        }
        // Keyed on the input id, so this runs once per input shown, not on every recomposition.
        LaunchedEffect(section.input.id) {
            localFocusManager.clearFocus(true)
            // Puts 100 ms between clearing focus and the new focus request on the title.
            delay(100)
            singleFocusRequester.requestFocus()
        }
        // The content description wraps the same title, including the required wording when it
        // applies.
        val semanticsText = stringResource(SmiStringIds.screenContentDescription, sectionTitle)

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing4),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The caller's modifier is applied to the title, which is made focusable and bound to
            // the focus requester that the effect above uses.
            Text(
                modifier =
                modifier
                    .semantics(mergeDescendants = false) {
                        contentDescription = semanticsText
                    }.focusRequester(singleFocusRequester)
                    .focusable()
                    .fillMaxWidth()
                    .padding(SMIDimens.SMIDimensMedium.spacing8),
                text = sectionTitle,
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.branding.form.sectionTitle,
                textAlign = TextAlign.Center,
            )

            // When hintText is null, the hint row is left out and the input follows the title
            // directly.
            section.input.hintText?.let {
                Text(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(SMIDimens.SMIDimensMedium.spacing8),
                    text = it,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.branding.form.sectionHint,
                    textAlign = TextAlign.Start,
                )
            }

            Box(
                modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.branding.form.inputBackground)
                    .verticalScroll(scrollState),
                contentAlignment = Alignment.TopStart,
            ) {
                // Edits can make the content taller, so the same scroll-to-end step as the layout
                // listener runs here too.
                FormSingleInput(
                    input = section.input,
                    validationError = validationError,
                    onInputChanged = {
                        if (scrollState.canScrollForward) {
                            coroutineScope.launch {
                                scrollState.scrollToCurrentValue()
                            }
                        }
                    },
                )
            }
        }
    }
}

/**
 * Scrolls to maxValue, the end of the range; for example, content 300 px taller than the box
 * scrolls to 300.
 */
private suspend fun ScrollState.scrollToCurrentValue() = scrollTo(maxValue)
