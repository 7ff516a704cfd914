package com.jalrador.sdk2.inquiry.network.dto.ui

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.Button
import kotlinx.parcelize.Parcelize

/**
 * The attributes of a button of a UI step: its [text], the rules that hide or disable it and,
 * when set, the countdown after which it presses itself.
 */
@Parcelize
class BasicButtonAttributes(
  override val text: String?,
  val hidden: TalnoTiaBoolean? = null,
  val disabled: TalnoTiaBoolean? = null,
  val autoSubmitCountdownText: String? = null,
  val autoSubmitIntervalSeconds: Int? = null,
  override val buttonType: Button.ButtonType? = null,
) : Button.Attributes
