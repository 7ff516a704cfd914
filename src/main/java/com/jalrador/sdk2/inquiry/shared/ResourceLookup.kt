package com.jalrador.sdk2.inquiry.shared

import android.content.Context

/**
 * Finds an app resource by the name a server style gives it (written from StepStyleBackgrounds).
 */
object ResourceLookup {
  /** The resource's id, or null when the app holds no resource of that name and kind. */
  @JvmStatic
  fun resourceId(context: Context, name: String, type: ResourceType): Int? =
    context.resources.getIdentifier(name, type.typeName, context.packageName).takeIf { it != 0 }
}
