package com.jalrador.sdk2.inquiry.steps.ui

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyles
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * One screen of UI step components, as a sheet or page shows it: its components and the step's
 * page styles.
 */
@Parcelize
data class UiComponentScreen(
  val components: List<UiComponent>,
  val styles: StepStyles.UiStepStyle?,
) : Parcelable

/** The screen of a nested UI step; a step without components shows an empty screen. */
fun NestedUiStep.toUiComponentScreen(): UiComponentScreen =
  UiComponentScreen(components.orEmpty(), styles)
