package com.jalrador.sdk2.inquiry.shared

import android.content.Context
import android.util.TypedValue

/**
 * The resource (a style, a drawable …) the theme's attribute [attr] points at, or null when the
 * theme sets no resource for it (written from FrameStyleFactory).
 */
fun Context.resolveAttributeResourceId(attr: Int): Int? {
  val value = TypedValue()
  if (!theme.resolveAttribute(attr, value, true)) return null
  return value.resourceId.takeIf { it != 0 }
}
