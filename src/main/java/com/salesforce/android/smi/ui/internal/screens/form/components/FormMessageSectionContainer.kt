/*
 * Shows one form section with its inputs above a row holding a Back button, a progress bar and a
 * Next or Submit button. The container keeps the current validation error in state and passes it
 * down to FormMessageSection. FormProgressButton writes that state through a callback after
 * running the section's validate(). It calls moveSection only when validation returns null, so a
 * section with an error never moves forward. Back calls moveSection directly.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.ui.SmiStringIds
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * The progress value is passed straight to the indicator, so it should be in the 0 to 1 range the
 * Material progress bar expects.
 */
@Composable
internal fun FormMessageSectionContainer(
    modifier: Modifier = Modifier,
    progress: Float,
    moveSection: (SectionDirection) -> Unit,
    section: InputSection.SingleInputSection,
) {
    // Keyed on section so that moving to a different section starts with no error, instead of
    // showing the previous section's message.
    var validationError by remember(section) { mutableStateOf<Input.ValidationError?>(null) }
    // Any value other than true, including null, gives a Next button instead of a Submit button.
    val submitSection = section.submitForm == true
    Column(
        modifier
            .fillMaxSize()
            .padding(SMIDimens.SMIDimensMedium.spacing16)
            .background(MaterialTheme.branding.form.surface),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing16),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A weight with fill false lets the inputs take at most the leftover height without
        // stretching, so the button row stays visible below long sections.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false),
        ) {
            FormMessageSection(
                section = section,
                validationError = validationError,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Back skips validation, so the user can leave a section whose input is invalid.
            ActionButton(
                text = stringResource(SmiStringIds.formBackButton),
                containerColor = MaterialTheme.branding.form.primary,
                contentColor = MaterialTheme.branding.form.onPrimary,
                contentPadding = PaddingValues(SMIDimens.SMIDimensMedium.spacing4),
                onClick = { moveSection(SectionDirection.Back) },
            )
            // The bar takes the width left between the two buttons, without pushing them off the
            // row.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                color = MaterialTheme.branding.form.progress,
                trackColor = MaterialTheme.branding.form.track,
            )
            // The callback stores each validation result, which recomposes FormMessageSection with
            // the new error or with none.
            FormProgressButton(
                submitSection,
                section,
                moveSection
            ) { validationError = it }
        }
    }
}

@Composable
private fun FormProgressButton(
    submitSection: Boolean,
    section: InputSection,
    moveSection: (SectionDirection) -> Unit,
    onValidationError: (Input.ValidationError?) -> Unit,
) {
    val containerColor =
        if (submitSection) MaterialTheme.branding.form.submitContainer else MaterialTheme.branding.form.nextContainer
    val contentColor =
        if (submitSection) MaterialTheme.branding.form.submitContent else MaterialTheme.branding.form.nextContent
    // The result is reported even when it is null, which clears an error shown after an earlier
    // failed attempt.
    ActionButton(
        text = stringResource(
            if (submitSection) SmiStringIds.formSubmitButton else SmiStringIds.formNextButton
        ),
        containerColor = containerColor,
        contentColor = contentColor,
        contentPadding = PaddingValues(SMIDimens.SMIDimensMedium.spacing4),
        onClick = {
            val error = section.validate()
            onValidationError(error)

            if (error == null) {
                // This runs only after validation passes. For example, a section with submitForm
                // true and no error sends Submit, and a section with submitForm false sends Next.
                if (submitSection) moveSection(SectionDirection.Submit) else moveSection(SectionDirection.Next)
            }
        },
    )
}
