/*
 * Draws a vertical list of form options as outlined buttons, marks the chosen ones with a border
 * color and an icon, and shows a validation message below the list. The single-choice overload
 * turns its nullable choice into a list and passes it to the multi-choice overload, so both use
 * one rendering path. An option counts as selected when its optionId matches, not when it is the
 * same object. Taps are only reported through onItemSelected and no selection state is kept here,
 * so the caller must pass back the updated selection for the list to redraw.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintFor
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import com.salesforce.android.smi.ui.internal.screens.form.validation.errorMessage

/**
 * Single-choice entry point, for inputs where at most one option may be picked.
 */
@Composable
fun FormOptionPicker(
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    selectedOptionItem: OptionItem.TypedOptionItem.TitleOptionItem?,
    validationError: Input.ValidationError?,
    icon: Painter = MaterialTheme.icons.check,
    onItemSelected: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit
) {
    // listOfNotNull maps a null choice to an empty list, so with nothing picked no row gets the
    // selected border, icon or semantics.
    FormOptionPicker(
        optionItems = optionItems,
        selectedOptionItems = listOfNotNull(selectedOptionItem),
        validationError = validationError,
        icon = icon,
        onItemSelected = onItemSelected
    )
}

/**
 * Multi-choice entry point: every option whose optionId appears in selectedOptionItems is drawn as
 * selected.
 */
@Composable
fun FormOptionPicker(
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    selectedOptionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    validationError: Input.ValidationError?,
    icon: Painter = MaterialTheme.icons.check,
    onItemSelected: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit
) {
    // selectableGroup groups the option rows so accessibility services treat them as one set, and
    // each row reports its own selected state.
    Column(
        modifier = Modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.SMIDimensMedium.spacing8)
    ) {
        optionItems.forEach { item ->
            val isSelected = selectedOptionItems.any { it.optionId == item.optionId }
            Row(modifier = Modifier.fillMaxWidth()) {
                // A tap only forwards the item. Whether it selects, deselects or replaces an
                // earlier choice is decided by the caller.
                OutlinedButton(
                    onClick = { onItemSelected(item) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SMIDimens.zeroDp)
                        .semantics { selected = isSelected },
                    shape = RoundedCornerShape(SMIDimens.SMIDimensMedium.spacing8),
                    border = BorderStroke(SMIDimens.SMIDimensBorder.borderWidth1, getSelectionColor(isSelected)),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.branding.form.background
                    )
                ) {
                    // The title sits at the start of the button content, with its own padding
                    // inside the button.
                    Column(modifier = Modifier.padding(SMIDimens.SMIDimensMedium.spacing12)) {
                        Text(
                            text = item.titleItem.title,
                            color = MaterialTheme.branding.form.body,
                            textAlign = TextAlign.Start
                        )
                    }
                    // The button content is laid out as a row, so this weighted spacer takes up
                    // the free width and pushes the icon column to the trailing edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        // The icon is drawn only for selected options. Unselected rows keep an
                        // empty column, so titles line up the same either way.
                        if (isSelected) {
                            // The description comes from a string resource so screen readers
                            // announce the selected state. The tint is worked out from the
                            // branding icon tint together with the given painter.
                            Icon(
                                painter = icon,
                                contentDescription = stringResource(R.string.smi_form_option_selected),
                                modifier = Modifier
                                    .width(SMIDimens.SMIDimensLarge.spacing24)
                                    .height(SMIDimens.SMIDimensLarge.spacing24),
                                tint = MaterialTheme.branding.form.iconTint.tintFor(icon)
                            )
                        }
                    }
                }
            }
        }
        // errorMessage is called on the possibly null error with the current context. When it
        // gives no message, no error text is drawn.
        validationError.errorMessage(LocalContext.current)?.let { message ->
            Text(
                text = message,
                color = MaterialTheme.branding.form.error
            )
        }
    }
}

// Border color of an option, depending on whether it is selected.
@Composable
private fun getSelectionColor(isSelected: Boolean): Color {
    // Selected options get the form's primary color and all others the secondary color, so the
    // border and the icon are the visible selection cues.
    return if (isSelected) {
        MaterialTheme.branding.form.primary
    } else {
        MaterialTheme.branding.form.secondary
    }
}
