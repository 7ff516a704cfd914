package com.jalrador.sdk2.inquiry.steps.ui.components.utils

/**
 * Whether a two-state field (a checkbox, a switch) is on; handed on to each copy of the field's
 * component.
 */
class TwoStateViewController(var value: Boolean)
