/*
 * Bundles the color, icon and label resource ids, plus the enum value, that GigTagList hands to
 * each GigTagChip.
 */
package com.talrador.drive.android.app.gigtags

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class GigTagType(
        @ColorRes val borderColor: Int,
        @ColorRes val tagColor: Int,
        @DrawableRes val icon: Int,
        @StringRes val strRes: Int,
        val gigTagEnum: GigTagEnum
)
