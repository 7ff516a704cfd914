/*
 * Turns server-sent UI component configs into client UiComponent objects and builds the Material
 * buttons those components display. toUiComponent picks a component class from the config's
 * concrete type, and toUiComponents applies it to a whole list, dropping configs that map to null.
 * indexComponentsByName flattens nested container configs into a lookup by name. replaceComponent
 * rebuilds a component tree with one component swapped out. The two button factories choose
 * between styles supplied in the config, applied through the helper's onReady callback, and a
 * theme style attribute chosen from the button type.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import androidx.annotation.AttrRes
import buttonstyles.ButtonStyleAttrs
import com.google.android.material.button.MaterialButton
import com.jalrador.sdk2.inquiry.network.dto.ui.components.ActionButton
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Branding
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Button
import com.jalrador.sdk2.inquiry.network.dto.ui.components.CancelButton
import com.jalrador.sdk2.inquiry.network.dto.ui.components.ClickableStack
import com.jalrador.sdk2.inquiry.network.dto.ui.components.CombinedStepButton
import com.jalrador.sdk2.inquiry.network.dto.ui.components.CombinedStepImagePreview
import com.jalrador.sdk2.inquiry.network.dto.ui.components.CompleteButton
import com.jalrador.sdk2.inquiry.network.dto.ui.components.CreatePersonaSheet
import com.jalrador.sdk2.inquiry.network.dto.ui.components.ESignature
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Footer
import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan
import com.jalrador.sdk2.inquiry.network.dto.ui.components.HorizontalStack
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputAddress
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCheckbox
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCheckboxGroup
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputConfirmationCode
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCurrency
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputDate
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputInternationalDb
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputMaskedText
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputMultiSelect
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputNumber
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputPhoneNumber
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputRadioGroup
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputSelect
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputText
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputTextArea
import com.jalrador.sdk2.inquiry.network.dto.ui.components.LocalImage
import com.jalrador.sdk2.inquiry.network.dto.ui.components.PrivacyPolicy
import com.jalrador.sdk2.inquiry.network.dto.ui.components.QRCode
import com.jalrador.sdk2.inquiry.network.dto.ui.components.RemoteImage
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Spacer
import com.jalrador.sdk2.inquiry.network.dto.ui.components.SubmitButton
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Text
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Title
import com.jalrador.sdk2.inquiry.network.dto.ui.components.UiComponentConfig
import com.jalrador.sdk2.inquiry.network.dto.ui.components.UiComponentContainerConfig
import com.jalrador.sdk2.inquiry.network.dto.ui.components.UnknownComponentConfig
import com.jalrador.sdk2.inquiry.network.dto.ui.components.VerifyPersonaButton
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.BaseButtonComponentStyle
import com.jalrador.sdk2.inquiry.shared.ui.ButtonWithLoadingIndicator
import java.util.LinkedList
import secondarystyles.SecondaryStyleAttrs
import styling.applyLoadingStyle
import styling.applyStyle
import uihelper.UiComponentHelper

/**
 * Returns true only when all five prefill fields are null or blank; a missing attributes object
 * makes every check fall to true. For example, street1 = "  " with the rest null gives true, while
 * city = "Paris" gives false.
 */
private fun isAddressEmpty(config: InputAddress): Boolean {
  return (config.attributes?.prefillAddressStreet1?.isBlank() ?: true) &&
    (config.attributes?.prefillAddressStreet2?.isBlank() ?: true) &&
    (config.attributes?.prefillAddressCity?.isBlank() ?: true) &&
    (config.attributes?.prefillAddressPostalCode?.isBlank() ?: true) &&
    (config.attributes?.prefillAddressSubdivision?.isBlank() ?: true)
}

/**
 * Custom styles from the config are applied through [UiComponentHelper.onReady];
 * without them the button type selects the default style attribute.
 */
internal fun ButtonComponent.createMaterialButton(
  uiComponentHelper: UiComponentHelper,
  config: Button,
): MaterialButton = (
  config.styles?.let { styles ->
    MaterialButton(uiComponentHelper.context).also { button ->
      config.attributes?.let { buttonConfig -> button.text = buttonConfig.text }

      // Only the styling waits for the onReady callback; the text is set at once on both paths.
      uiComponentHelper.onReady {
        button.applyMaterialButtonStyle(styles)
      }
    }
  } ?: MaterialButton(uiComponentHelper.context, null, config.resolveButtonStyle()).also { button ->
    config.attributes?.let { buttonConfig -> button.text = buttonConfig.text }
  }
  )

/**
 * Thin wrapper that gives the styled branch of createMaterialButton a named call for applyStyle.
 */
private fun MaterialButton.applyMaterialButtonStyle(style: BaseButtonComponentStyle) {
  applyStyle(style)
}

/**
 * Makes the same choice as createMaterialButton but builds a ButtonWithLoadingIndicator. The
 * styled path passes 0 as the second constructor argument and styles the button later in onReady.
 * The unstyled path passes the resolved theme attribute as the style argument.
 */
internal fun ButtonComponent.createButtonWithLoadingIndicator(
  uiComponentHelper: UiComponentHelper,
  config: Button,
): ButtonWithLoadingIndicator = (
  config.styles?.let { styles ->
    ButtonWithLoadingIndicator(uiComponentHelper.context, 0).also { button ->
      config.attributes?.let { buttonConfig -> button.text = buttonConfig.text }

      uiComponentHelper.onReady {
        button.applyLoadingButtonStyle(styles)
      }
    }
  } ?: ButtonWithLoadingIndicator(
    uiComponentHelper.context,
    style = config.resolveButtonStyle(),
  ).also { button ->
    config.attributes?.let { buttonConfig -> button.text = buttonConfig.text }
  }
  )

/**
 * Thin wrapper that routes a config style through applyLoadingStyle for the styled branch above.
 */
private fun ButtonWithLoadingIndicator.applyLoadingButtonStyle(style: BaseButtonComponentStyle) {
  applyLoadingStyle(style)
}

@AttrRes
private fun Button.resolveButtonStyle(): Int {
  return when (attributes?.buttonType) {
    Button.ButtonType.PRIMARY, null -> ButtonStyleAttrs.primaryButtonStyle
    Button.ButtonType.SECONDARY -> SecondaryStyleAttrs.secondaryButtonStyle
  }
}

/**
 * Keeps input order, but any config that maps to null is dropped, so the result can be shorter
 * than the input.
 */
public fun List<UiComponentConfig>.toUiComponents(): List<UiComponent> = mapNotNull {
  it.toUiComponent()
}

/**
 * Breadth-first walk that indexes every UiComponentConfig, including nested children, by name.
 */
public fun List<UiComponentConfig>.indexComponentsByName(): Map<String, UiComponentConfig> = buildMap {
  // The queue starts with the top-level configs, and children are appended, so each level is
  // visited before the next. When names repeat, the later put overwrites the earlier one, so a
  // deeper component replaces a shallower one with the same name.
  val queue = LinkedList<UiComponentConfig>().also { it.addAll(this@indexComponentsByName) }

  while (true) {
    // poll returns null once the queue is empty, which is the only way out of the loop.
    val element = queue.poll() ?: break
    when (element) {
      is UiComponentContainerConfig -> {
        // A container is indexed under its own name as well as queuing its children; a null
        // children list adds nothing. For example, [A(children B, C), D] is visited as A, D, B, C
        // and yields four entries.
        put(element.name, element)
        val children = element.children ?: emptyList()
        queue.addAll(children)
      }

      else -> put(
        element.name,
        element,
      )
    }
  }
}

public fun RemoteImage.createRemoteImageComponent(): RemoteImageComponent = RemoteImageComponent(this)

@Suppress("CyclomaticComplexMethod")
public fun UiComponentConfig.toUiComponent(): UiComponent? {
  // The when is used as an expression and has no else branch, so the compiler requires a branch
  // for every config subtype. A new subtype must be mapped here before the code compiles, and the
  // same holds for the nested Button when.
  return when (this) {
    is InputAddress -> {
      // Tells the component whether every prefilled address field is blank.
      InputAddressComponent(this, isCustomerDefinedFieldsEmpty = isAddressEmpty(this))
    }

    is InputSelect -> InputSelectComponent.fromConfig(this)
    is InputMultiSelect -> InputMultiSelectComponent.fromConfig(this)
    is PrivacyPolicy -> PrivacyPolicyComponent(this)
    is ESignature -> ESignatureComponent(this)
    is Text -> TextComponent(this)
    is Title -> TitleComponent(this)
    is Spacer -> SpacerComponent(this)
    is RemoteImage -> this.createRemoteImageComponent()
    is LocalImage -> LocalImageComponent(this)
    is InputDate -> InputDateComponent(this)
    is Button -> when (this) {
      is ActionButton -> ActionButtonComponent(this)
      is CancelButton -> CancelButtonComponent(this)
      is CombinedStepButton -> CombinedStepButtonComponent(this)
      is CompleteButton -> CompleteButtonComponent(this)
      is SubmitButton -> SubmitButtonComponent(this)
      is VerifyPersonaButton -> VerifyPersonaButtonComponent(this)
    }

    // UnknownComponentConfig is matched by equality rather than by type, and its null result is
    // what toUiComponents filters out.
    UnknownComponentConfig -> null // Unknown components are ignored on the client side
    is InputText -> InputTextComponent(this)
    is InputNumber -> InputNumberComponent(this)
    is InputCurrency -> InputCurrencyComponent(this)
    is InputPhoneNumber -> InputPhoneNumberComponent.create(this)
    is InputConfirmationCode -> InputConfirmationCodeComponent(this)
    is InputMaskedText -> InputMaskedTextComponent(this)
    is InputCheckbox -> InputCheckboxComponent(this)
    is InputTextArea -> InputTextAreaComponent(this)
    is InputCheckboxGroup -> InputCheckboxGroupComponent(this)
    is InputRadioGroup -> InputRadioGroupComponent(this)
    is InputInternationalDb -> InputInternationalDbComponent.fromConfig(this)
    is HorizontalStack -> HorizontalStackComponent(this)
    is ClickableStack -> ClickableStackComponent(this)
    is QRCode -> QRCodeComponent(this)
    is Footer -> FooterComponent(this)
    is CreatePersonaSheet -> CreatePersonaSheetComponent.create(this)
    is Branding -> BrandingComponent(this)
    is CombinedStepImagePreview -> ImagePreviewComponent(this)
    is GovernmentIdNfcScan -> GovernmentIdNfcScanComponent(this)
  }
}

/**
 * Matches by equality and replaces every occurrence, not just the first, returning a new list at
 * every level. Each group that does not itself equal old is rebuilt through withChildren, even if
 * nothing inside it changed.
 */
public fun List<UiComponent>.replaceComponent(
  old: UiComponent,
  new: UiComponent,
): List<UiComponent> = map { component ->
  when (component) {
    is UiComponentGroup -> when (component) {
      // The group itself is compared first, so passing a group as old swaps out its whole subtree
      // without descending into it.
      old -> new
      else -> {
        // The recursion carries the same old and new down, so a match at any depth is replaced.
        val newChildren = component.children.replaceComponent(old, new)
        component.withChildren(newChildren)
      }
    }

    // For a component that is not a group, a match is replaced directly; any other component is
    // kept as is.
    old -> new
    else -> component
  }
}
