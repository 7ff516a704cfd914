package com.jalrador.sdk2.inquiry.steps.ui.components.utils

/**
 * The number entered in a number field; one controller is handed on to each copy of the field's
 * component, so the value stays with the field as it changes.
 */
class NumberController(var value: Number?)
