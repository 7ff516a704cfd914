/*
 * Shows or hides this View according to the hidden rules of the UI components it holds through
 * weak references. An incompatible version hides it outright; otherwise each component's hidden
 * value is evaluated against componentParams.
 */
package app.inquiry.ui

import android.content.Context
import android.view.View
import app.steps.image.HideableComponentState
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import java.lang.ref.WeakReference

class AssociatedComponentsView(context: Context) : View(context), VisibilityListener {

  val associatedComponents: MutableList<WeakReference<UiComponent>> = ArrayList()

  override fun updateVisibility(
    componentParams: Map<String, Any>,
    incompatibleVersion: Boolean
  ) {
    if (incompatibleVersion) {
      visibility = GONE
      return
    }
    var shouldBeHidden = false
    // The last associated component decides; one without a hidden result counts as shown.
    for (weakReference in associatedComponents) {
      // A collected component gives null here and therefore counts as shown.
      val component = weakReference.get()
      val hidden = (component as? HideableComponentState)?.hidden
      shouldBeHidden = hidden?.getValue(componentParams, component) ?: false
    }
    visibility = if (shouldBeHidden) GONE else VISIBLE
  }
}
