/*
 * Renders a pre-chat terms-and-conditions entry as a full-width, top-aligned column, with an
 * optional markdown label followed by a checkbox bound to the same form field when acceptance is
 * required.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.markdown.MarkdownRoot
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormCheckbox
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun TermsAndConditionsField(
    modifier: Modifier = Modifier,
    termsAndConditions: TermsAndConditions,
    readOnly: Boolean = false,
    displayValidationErrors: Boolean = false
) {
    // The label's markdown is drawn through the view components provided by LocalViewComponents in
    // the surrounding composition.
    val components = LocalViewComponents.current

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null label skips the text entirely, while the checkbox can still appear.
        termsAndConditions.label?.let {
            components.MarkdownContent(it) {
                // Overriding LocalTextStyle lets MarkdownRoot inherit bodyMedium in the branding's
                // pre-chat text color.
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.branding.preChat.text
                    )
                ) {
                    MarkdownRoot(content = it)
                }
            }
        }

        // The flag is compared with true because it can be null, so null and false both leave only
        // the label.
        if (termsAndConditions.isTermsAndConditionsRequired == true) {
            // The terms object itself is the form field.
            FormCheckbox(
                formField = termsAndConditions,
                displayValidationErrors = displayValidationErrors,
                readOnly = readOnly
            )
        }
    }
}
