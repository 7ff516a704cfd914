/*
 * Holds the state of a numeric form input: its name, an optional prefilled number, and hidden and
 * disabled flags taken from an InputNumber config. The constructor parameters are parceled, but
 * the children list and the NumberController are not. createComponent is how a new value is
 * applied: it returns an updated copy that carries over this instance's NumberController instead
 * of the fresh one the copy would otherwise build.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.NumberComponentBinding
import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputNumber
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.NumberController
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputNumberComponent(
  override val name: String,
  private val value: Number?,
  override val hidden: TalnoTiaBoolean?,
  override val disabled: TalnoTiaBoolean?,
) : UiComponent,
  NumberComponentBinding,
  Disableable,
  HideableComponentState {

  /**
   * Any missing attributes block leaves value, hidden and disabled as null.
   */
  constructor(config: InputNumber) : this(
    name = config.name,
    value = config.attributes?.prefill,
    hidden = config.attributes?.hidden,
    disabled = config.attributes?.disabled,
  )

  @IgnoredOnParcel
  override val children: List<UiComponent> = mutableListOf()

  /**
   * Seeded from value when the instance is built, and skipped by both Parcelize and Moshi, so an
   * instance restored either way starts a new controller from the stored value.
   */
  @IgnoredOnParcel
  @Json(ignore = true)
  override var numberController: NumberController = NumberController(value)

  // The copy keeps this component's controller.
  override fun createComponent(newValue: Number?): InputNumberComponent =
    copy(value = newValue).also {
      // Without this assignment the copy would keep the controller its own initializer built from
      // newValue, because copy runs the primary constructor.
      it.numberController = numberController
    }
}
