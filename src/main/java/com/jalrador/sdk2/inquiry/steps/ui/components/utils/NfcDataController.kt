package com.jalrador.sdk2.inquiry.steps.ui.components.utils

/**
 * The chip data a passport-chip scan field holds (null before a scan); handed on to each copy of the
 * field's component.
 */
class NfcDataController(var value: GovernmentIdNfcData?)
