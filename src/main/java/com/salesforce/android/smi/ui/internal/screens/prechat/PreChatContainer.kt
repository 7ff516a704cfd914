/*
 * Renders the pre-chat form from a mixed list of form entries. PreChatFormContainer separates the
 * terms-and-conditions entry from ordinary pre-chat fields and sorts those fields by their order
 * value. It then picks a layout: a static column when the terms are the only visible entry,
 * otherwise a lazy list of title, fields and trailing terms. Every field widget is read-only when
 * the view mode is SubmissionReceipt, and displayValidationErrors is passed through unchanged to
 * each one.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.internal.screens.prechat.components.PreChatTitle
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatCheckboxField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatSelectionField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.PreChatTextField
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.TermsAndConditionsField
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Composable
internal fun PreChatFormContainer(
  modifier: Modifier = Modifier,
  visibleFields: List<FormField>,
  displayValidationErrors: Boolean,
  viewMode: PreChatViewMode,
) {
  // Extract terms & conditions as special case since it's a custom dto vs a PreChatField
  val conditions = visibleFields.filterIsInstance<TermsAndConditions>().firstOrNull()
  // Prechat fields are sorted by order attribute
  val fields = visibleFields.filterIsInstance<PreChatField>().sortedBy { it.order }

  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(SMIDimens.SMIDimensMedium.spacing16)
  ) {
    // Terms and conditions as the only element are shown in a static column
    if (visibleFields.size == 1 && conditions != null) {
      // This branch is reached only when the single visible entry is the terms object. For
      // example, [terms, name field] has size 2, so it goes to the lazy layout and shows name
      // first, then terms.
      StaticColumnLayout(
        mode = viewMode,
        displayValidationErrors = displayValidationErrors,
        conditions = conditions,
      )
    } else {
      LazyColumnLayout(
        mode = viewMode,
        displayValidationErrors = displayValidationErrors,
        conditions = conditions,
        visibleFields = fields,
      )
    }
  }
}

/**
 * Stacks the title, a weighted spacer and the terms field, so the terms sit below whatever height
 * is left over.
 */
@Composable
private fun StaticColumnLayout(
  mode: PreChatViewMode,
  conditions: TermsAndConditions,
  displayValidationErrors: Boolean,
) {
  Column(Modifier) {
    PreChatTitle(viewMode = mode)
    // Inside a Column, weight(1f) takes the leftover height, which pushes the terms field to the
    // bottom.
    Spacer(
      modifier = Modifier
        .testTag("TERMS_ONLY_SPACER")
        .weight(1f)
    )
    TermsAndConditionsField(
      modifier = Modifier,
      readOnly = mode == PreChatViewMode.SubmissionReceipt,
      displayValidationErrors = displayValidationErrors,
      termsAndConditions = conditions,
    )
  }
}

@Composable
private fun LazyColumnLayout(
  mode: PreChatViewMode,
  conditions: TermsAndConditions?,
  displayValidationErrors: Boolean,
  visibleFields: List<PreChatField>,
) {
  // The focus manager is read once here and captured by every row's keyboard actions.
  val focusManager = LocalFocusManager.current

  LazyColumn(
    modifier = Modifier
      .fillMaxWidth()
      .padding(SMIDimens.SMIDimensMedium.spacing4)
  ) {
    item { PreChatTitle(viewMode = mode) }
    // Only the last field gets Done. With three fields, indices 0 and 1 get Next, which moves
    // focus down, and index 2 gets Done, which clears focus. Both handlers are always supplied,
    // and the imeAction decides which one the keyboard fires.
    itemsIndexed(visibleFields) { index, field ->
      val imeAction = if (index == visibleFields.lastIndex) ImeAction.Done else ImeAction.Next
      val keyboardActions = KeyboardActions(
        onDone = { focusManager.clearFocus() },
        onNext = { focusManager.moveFocus(FocusDirection.Down) },
      )
      PreChatFieldItem(
        mode = mode,
        displayValidationErrors = displayValidationErrors,
        field = field,
        imeAction = imeAction,
        keyboardActions = keyboardActions,
      )
    }
    // The terms are added as the final list item after all fields. When there are no terms, no
    // item is added.
    conditions?.let {
      item {
        TermsAndConditionsField(
          readOnly = mode == PreChatViewMode.SubmissionReceipt,
          displayValidationErrors = displayValidationErrors,
          termsAndConditions = it,
        )
      }
    }
  }
}

/**
 * Chooses a widget by runtime class first and then by field type. Types not matched below render
 * nothing.
 */
@Composable
private fun PreChatFieldItem(
  mode: PreChatViewMode,
  displayValidationErrors: Boolean,
  field: FormField,
  imeAction: ImeAction,
  keyboardActions: KeyboardActions,
) {
  when {
    // This check comes before the PreChatField branch, so a ChoiceListField gets the selection
    // widget rather than a text field. It receives no keyboardActions, so Next and Done do not
    // move focus from it.
    field is ChoiceListField -> {
      PreChatSelectionField(
        readOnly = mode == PreChatViewMode.SubmissionReceipt,
        displayValidationErrors = displayValidationErrors,
        preChatField = field,
        imeOptions = ImeOptions.Default.copy(
          keyboardType = field.toKeyboardType(),
          imeAction = imeAction,
        ),
      )
    }
    field is PreChatField -> {
      // A field whose type is ChoiceList but which is not a ChoiceListField instance is shown as a
      // single-line text field.
      when (field.type) {
        PreChatFieldType.Text,
        PreChatFieldType.Number,
        PreChatFieldType.Email,
        PreChatFieldType.Phone,
        PreChatFieldType.ChoiceList,
        -> {
          PreChatTextField(
            readOnly = mode == PreChatViewMode.SubmissionReceipt,
            displayValidationErrors = displayValidationErrors,
            preChatField = field,
            keyboardActions = keyboardActions,
            imeOptions = ImeOptions.Default.copy(
              singleLine = true,
              keyboardType = field.toKeyboardType(),
              imeAction = imeAction,
            ),
          )
        }
        // Checkboxes get neither IME options nor keyboard actions, so the Next chain skips them.
        PreChatFieldType.Checkbox -> {
          PreChatCheckboxField(
            readOnly = mode == PreChatViewMode.SubmissionReceipt,
            displayValidationErrors = displayValidationErrors,
            preChatField = field,
          )
        }
        else -> {}
      }
    }
    else -> {}
  }
}
