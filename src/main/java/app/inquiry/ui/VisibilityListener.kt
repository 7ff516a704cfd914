package app.inquiry.ui

/**
 * A view that shows or hides itself from the current component values of its step;
 * [incompatibleVersion] true hides it.
 */
interface VisibilityListener {
  fun updateVisibility(componentParams: Map<String, Any>, incompatibleVersion: Boolean)
}
