/*
 * Resolves backgroundImageName to a drawable resource id and loads that drawable. It yields null
 * when the name is null, the lookup returns null, or no drawable is loaded.
 */
package inquiry.ui.image

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StepStyle
import com.jalrador.sdk2.inquiry.shared.ResourceType
import com.jalrador.sdk2.inquiry.shared.ResourceLookup

internal fun StepStyle.getBackgroundDrawable(context: Context): Drawable? {
  return backgroundImageName?.let { backgroundImageName ->
    ResourceLookup.resourceId(context, backgroundImageName, ResourceType.Drawable)
  }?.let { resId ->
    ContextCompat.getDrawable(context, resId)
  }
}
