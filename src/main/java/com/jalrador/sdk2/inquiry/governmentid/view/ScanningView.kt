package com.jalrador.sdk2.inquiry.governmentid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The scanning indicator over the government-id camera (`scanning_view` of
 * `governmentid_scan_capture.xml`); written from the layout and the view binding that name it.
 */
class ScanningView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : View(context, attrs)
