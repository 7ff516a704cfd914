package com.jalrador.sdk2.inquiry.shared

import android.content.res.Resources

/**
 * [dp] in pixels of this phone's screen.
 */
fun dpToPx(dp: Double): Double = dp * Resources.getSystem().displayMetrics.density
