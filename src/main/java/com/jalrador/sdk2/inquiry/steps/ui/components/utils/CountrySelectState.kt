package com.jalrador.sdk2.inquiry.steps.ui.components.utils

import com.jalrador.sdk2.inquiry.steps.ui.components.Option

/**
 * The options chosen in a select field; handed on to each copy of the field's component.
 */
class CountrySelectState(var value: List<Option>) {
    /** A single-choice field: its one option, or none. */
    constructor(option: Option?) : this(listOfNotNull(option))
}
