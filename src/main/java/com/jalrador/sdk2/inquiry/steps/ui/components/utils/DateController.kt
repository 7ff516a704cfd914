package com.jalrador.sdk2.inquiry.steps.ui.components.utils

/**
 * The date entered in a date field ([value], or null before one is chosen), with the month
 * placeholder and the month names the field offers; handed on to each copy of the field's
 * component.
 */
class DateController(
  var value: String?,
  val monthPlaceholder: String?,
  val months: List<String?>,
)
