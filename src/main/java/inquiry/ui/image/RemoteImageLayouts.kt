/*
 * Renders a RemoteImage into a view and adds it to a ConstraintLayout. The view is pinned to the
 * parent's start, end and top, and also to its bottom when hasGuidelines is true. A callback given
 * to t_2.b with the container disposes the render scope created for this call.
 */
package inquiry.ui.image

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.steps.image.ComponentRenderer
import app.steps.image.RenderScope
import com.jalrador.sdk2.inquiry.network.dto.ui.components.RemoteImage
import com.jalrador.sdk2.inquiry.shared.ui.t_2
import com.jalrador.sdk2.inquiry.steps.ui.components.b

fun RemoteImage.addRemoteImage(
  container: ConstraintLayout,
  hasGuidelines: Boolean = false,
): View {
  val renderScope = RenderScope(container.context)
  val component = b.k(this)
  return ComponentRenderer.render(component, renderScope, this)
    .apply {
      container.addView(this)
      updateLayoutParams<ConstraintLayout.LayoutParams> {
        startToStart = PARENT_ID
        endToEnd = PARENT_ID
        topToTop = PARENT_ID
        if (hasGuidelines) {
          bottomToBottom = PARENT_ID
        }
      }
      t_2.b(container) {
        renderScope.dispose()
      }
    }
}

private val PARENT_ID = ConstraintLayout.LayoutParams.PARENT_ID
