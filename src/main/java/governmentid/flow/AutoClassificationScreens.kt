/*
 * Builds the two screens shown when automatic id classification fails. The first is an error view
 * for a rejected or unclassifiable id. The second is a manual select screen where the user picks a
 * country and then an id class from that country's configs. Every callback only sends a workflow
 * action, or calls startIdCapture or retryCapture, so all changes pass through GovernmentIdState.
 * The error view's manual-select callback turns an AutoClassificationError state into an
 * AutoClassificationManualSelect state. Selection callbacks copy that state, and back callbacks
 * emit Output.Back.
 */
package governmentid.flow

import app.steps.image.SelectBoxComponentState
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.AutoClassificationErrorType
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.IdConfig
import com.jalrador.sdk2.inquiry.governmentid.Screen
import com.jalrador.sdk2.inquiry.governmentid.autoClassification.ErrorView
import com.jalrador.sdk2.inquiry.governmentid.flaggedState
import com.jalrador.sdk2.inquiry.governmentid.retryCapture
import com.jalrador.sdk2.inquiry.governmentid.startIdCapture
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureHelper
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputSelectComponentStyle
import com.jalrador.sdk2.inquiry.shared.navigation.NavigationStateManager
import com.jalrador.sdk2.inquiry.steps.ui.components.Option

/**
 * The only field is navigationStateManager, whose screenState is handed to both screens each time
 * they render.
 */
internal class AutoClassificationScreens(
  private val navigationStateManager: NavigationStateManager
) {

  private fun onCountrySelected(
    context: StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    option: Option
  ) {
    context
      .actionSink
      .send(
        action {
          // The action runs against whatever state is current when it is applied. If the workflow
          // has already left manual select, the type check drops the selection.
          val currentState = state
          if (currentState is GovernmentIdState.AutoClassificationManualSelect) {
            // Changing country keeps the old selectedIdClass. The next render looks that class up
            // among the new country's configs only. If the new country does not offer it,
            // selectedIdConfig becomes null and continue is disabled.
            state = currentState.copy(selectedCountryCode = option.value)
          }
        }
      )
  }

  private fun onManualSelectRequested(
    context: StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext
  ) {
    context
      .actionSink
      .send(
        action {
          val currentState = state
          // This only does something from the error state. A tap that arrives after the state has
          // changed is ignored.
          if (currentState is GovernmentIdState.AutoClassificationError) {
            // Preselect the country, and the id class too, when there is only one choice
            val preSelectedCountry =
              if (currentState.idConfigsForCountry.size == 1) {
                val country = currentState.idConfigsForCountry.first()
                val idClass =
                  if (country.idConfigs.size == 1) country.idConfigs.first().idClass else null
                Pair(country.countryCode, idClass)
              } else {
                null to null
              }
            // Carries the captured parts, part index, uploads, frames and previous state over from
            // the error state, so capture can resume after selection. Camera properties start from
            // a fresh default.
            state =
              GovernmentIdState.AutoClassificationManualSelect(
                aggregatedParts = currentState.parts,
                partIndex = currentState.partIndex,
                currentCaptureStep = currentState.currentPart,
                uploadingIds = currentState.uploadingIds,
                metadata = flaggedState(this, true),
                previousState = currentState.previousState,
                selectedCountryCode = preSelectedCountry.first,
                selectedIdClass = preSelectedCountry.second,
                frames = currentState.captureFrames,
                cameraProperties = CameraProperties(),
                idConfigsForCountry = currentState.idConfigsForCountry
              )
          }
        }
      )
  }

  private fun onErrorBackPressed(
    context: StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext
  ) {
    context
      .actionSink
      .send(
        action {
          setOutput(GovernmentIdWorkflow.Output.Back)
        }
      )
  }

  fun renderErrorScreen(
    renderProps: GovernmentIdWorkflow.Props,
    renderState: GovernmentIdState.AutoClassificationError,
    context: StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    videoCaptureHelper: VideoCaptureHelper
  ): ErrorView {
    // Title and message are chosen by the same two-way branch on errorType. Each error type maps
    // to its own pair of step texts.
    val title =
      when (renderState.errorType) {
        AutoClassificationErrorType.IdTypeRejected -> renderProps.step.idTypeRejectedTitle
        AutoClassificationErrorType.UnableToClassify -> renderProps.step.unableToClassifyTitle
      }
    val message =
      when (renderState.errorType) {
        AutoClassificationErrorType.IdTypeRejected -> renderProps.step.idTypeRejectedMessage
        AutoClassificationErrorType.UnableToClassify -> renderProps.step.unableToClassifyMessage
      }
    val style = renderProps.style
    // Each lambda captures this render's context and videoCaptureHelper. Invoking one later sends
    // an action or starts a retry.
    return ErrorView(
      title = title,
      message = message,
      style = style,
      navigationState = navigationStateManager.screenState,
      onSelectManually = { onManualSelectRequested(context) },
      onRetry = { onRetryCaptureError(context, videoCaptureHelper) },
      onBackPressed = { onErrorBackPressed(context) }
    )
  }

  private fun onIdTypeSelected(
    context: StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    option: Option
  ) {
    context
      .actionSink
      .send(
        action {
          val currentState = state
          if (currentState is GovernmentIdState.AutoClassificationManualSelect) {
            state = currentState.copy(selectedIdClass = option.value)
          }
        }
      )
  }

  private fun submitSelectedConfig(
    config: IdConfig?,
    currentState: GovernmentIdState.AutoClassificationManualSelect,
    context: StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    renderProps: GovernmentIdWorkflow.Props,
    videoCaptureHelper: VideoCaptureHelper
  ) {
    // A null config does nothing. This matches canGoForward, which is false when selectedIdConfig
    // is null.
    if (config != null) {
      // Capture settings come from the chosen config, and camera properties come from the manual
      // select state.
      startIdCapture(
        currentState = currentState,
        context = context,
        renderProps = renderProps,
        null,
        config = config,
        videoCaptureHelper = videoCaptureHelper,
        cameraProperties = currentState.cameraProperties,
        captureSettings = config.captureSettings,
        partIndex = -1,
        selectedCountryCode = currentState.selectedCountryCode
      )
    }
  }

  private fun onRetryCaptureError(
    context: StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    videoCaptureHelper: VideoCaptureHelper
  ) {
    // Delegates to retryCapture, the same call onRetryVideoCapture makes.
    retryCapture(context, videoCaptureHelper)
  }

  private fun onRetryVideoCapture(
    context: StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    videoCaptureHelper: VideoCaptureHelper
  ) {
    retryCapture(context, videoCaptureHelper)
  }

  private fun onManualSelectBack(
    context: StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext
  ) {
    context
      .actionSink
      .send(
        action {
          setOutput(GovernmentIdWorkflow.Output.Back)
        }
      )
  }

  fun renderManualSelectScreen(
    renderProps: GovernmentIdWorkflow.Props,
    renderState: GovernmentIdState.AutoClassificationManualSelect,
    context: StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    videoCaptureHelper: VideoCaptureHelper
  ): Screen.ManualSelectScreen {

    // Built fresh on each render from renderState. Each option shows a country's name and carries
    // its countryCode as the value.
    val countriesSelectState =
      object : SelectBoxComponentState {
        override fun getLabel(): String? {
          return null
        }

        override fun getOptions(): List<Option> {
          return renderState.idConfigsForCountry.map { Option(it.name, it.countryCode) }
        }

        override fun isRequired(): Boolean {
          return false
        }

        override fun getStyles(): InputSelectComponentStyle? {
          return renderProps.style?.inputSelectStyle?.base?.base
        }

        // Returns at most one option. It is empty when no country is selected or the selected code
        // is not in idConfigsForCountry.
        override fun getSelectedValues(): List<Option> {
          return listOfNotNull(
            renderState.idConfigsForCountry
              .firstOrNull { it.countryCode == renderState.selectedCountryCode }
              ?.let { Option(it.name, it.countryCode) }
          )
        }
      }

    // The id class list stays empty until a country is selected. It is also empty if the selected
    // code matches no entry.
    val availableIdClasses =
      when {
        renderState.selectedCountryCode != null -> {
          renderState.idConfigsForCountry
            .firstOrNull { it.countryCode == renderState.selectedCountryCode }
            ?.idConfigs
            ?: emptyList()
        }
        else -> emptyList()
      }

    // Text per id class: localization override, then localized text, then the raw id class
    val idTypeOptions =
      availableIdClasses.map { idConfig ->
        val text =
          renderProps.step.localizationOverrides?.let {
            // Looks up overrides for the "selectPage" page. A null result falls through to
            // localizedTexts, and then to the raw idClass.
            lookupLocalizedText(
              it,
              renderState.selectedCountryCode,
              idConfig.idClass,
              "selectPage"
            )
          }
            ?: renderProps.step.localizedTexts[idConfig.idClass]
            ?: idConfig.idClass
        Option(text, idConfig.idClass)
      }

    // The selected class must be one of the current country's classes. Otherwise this is null,
    // which blocks continuing.
    val selectedIdConfig =
      when {
        renderState.selectedIdClass != null -> {
          availableIdClasses.firstOrNull { it.idClass == renderState.selectedIdClass }
        }
        else -> {
          null
        }
      }

    return Screen.ManualSelectScreen(
      selectTitle = renderProps.step.selectTitle,
      style = renderProps.style,
      countriesSelectState = countriesSelectState,
      idTypesSelectState =
        object : SelectBoxComponentState {
          override fun getLabel(): String? {
            return null
          }

          override fun getOptions(): List<Option> {
            return idTypeOptions
          }

          override fun isRequired(): Boolean {
            return false
          }

          override fun getStyles(): InputSelectComponentStyle? {
            return renderProps.style?.inputSelectStyle?.base?.base
          }

          override fun getSelectedValues(): List<Option> {
            // Filters the options built above, so a selected class that this country does not
            // offer shows as no selection.
            return idTypeOptions.filter { it.value == renderState.selectedIdClass }
          }
        },
      description = renderProps.step.selectDescription,
      selectHelpText = renderProps.step.selectHelpText,
      selectFooter = renderProps.step.selectFooter,
      canGoForward = selectedIdConfig != null,
      navigationState = navigationStateManager.screenState,
      onCountrySelected = { option -> onCountrySelected(context, option) },
      onIdTypeSelected = { option -> onIdTypeSelected(context, option) },
      onContinueWithSelection = {
        submitSelectedConfig(selectedIdConfig, renderState, context, renderProps, videoCaptureHelper)
      },
      onRetryPermissions = { onRetryVideoCapture(context, videoCaptureHelper) },
      onBackPressed = { onManualSelectBack(context) }
    )
  }
}
