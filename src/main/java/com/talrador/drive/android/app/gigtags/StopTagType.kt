/*
 * Holds the resources for one chip and the certification it reports when tapped; the annotations
 * let lint check each Int's resource kind.
 */
package com.talrador.drive.android.app.gigtags

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talrador.drive.android.app.data.model.DeliveryCertification

data class StopTagType(
    @ColorRes val borderColor: Int,
    @ColorRes val tagColor: Int,
    @DrawableRes val icon: Int,
    @StringRes val strRes: Int,
    val cert: DeliveryCertification
)
