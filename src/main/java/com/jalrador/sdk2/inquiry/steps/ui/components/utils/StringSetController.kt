package com.jalrador.sdk2.inquiry.steps.ui.components.utils

/**
 * The values chosen in a multiple-choice field; handed on to each copy of the field's component.
 */
class StringSetController(var value: Set<String>)
