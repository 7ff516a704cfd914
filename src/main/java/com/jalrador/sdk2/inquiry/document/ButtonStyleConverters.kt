/*
 * Converts the submit and cancel button styles into the combined step button style by copying the
 * same fifteen layout, typography, colour, size and border fields one to one.
 */
package com.jalrador.sdk2.inquiry.document

import com.jalrador.sdk2.inquiry.network.dto.ui.styling.ButtonCancelComponentStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.ButtonCombinedStepComponentStyle
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.ButtonSubmitComponentStyle

/**
 * The upload options dialog uses this for its primary "take_photo" button, so only the fifteen
 * fields named here carry over from the submit style.
 */
internal fun ButtonSubmitComponentStyle.toSubmitCombinedStyle() =
  ButtonCombinedStepComponentStyle(
    padding = padding,
    margin = margin,
    justify = justify,
    fontFamily = fontFamily,
    fontSize = fontSize,
    fontWeight = fontWeight,
    letterSpacing = letterSpacing,
    lineHeight = lineHeight,
    textColor = textColor,
    height = height,
    width = width,
    backgroundColor = backgroundColor,
    borderColor = borderColor,
    borderRadius = borderRadius,
    borderWidth = borderWidth
  )

/**
 * This gives the secondary "select_file" button the same combined button type as the primary one,
 * with its look taken from the cancel style.
 */
internal fun ButtonCancelComponentStyle.toCancelCombinedStyle() =
  ButtonCombinedStepComponentStyle(
    padding = padding,
    margin = margin,
    justify = justify,
    fontFamily = fontFamily,
    fontSize = fontSize,
    fontWeight = fontWeight,
    letterSpacing = letterSpacing,
    lineHeight = lineHeight,
    textColor = textColor,
    height = height,
    width = width,
    backgroundColor = backgroundColor,
    borderColor = borderColor,
    borderRadius = borderRadius,
    borderWidth = borderWidth
  )
