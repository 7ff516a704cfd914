package com.jalrador.sdk2.inquiry.shared

/**
 * The kind of an app resource that a step's style names (written from StepStyleBackgrounds);
 * [typeName] is its folder name in the resources.
 */
enum class ResourceType(val typeName: String) {
  Drawable("drawable"),
}
