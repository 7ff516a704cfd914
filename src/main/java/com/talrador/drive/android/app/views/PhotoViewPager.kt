package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The photo viewer's pager, under the name its layouts and bindings give it; paging, the adapter and
 * the current item are the plain [ViewPager]'s.
 */
class PhotoViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs)
