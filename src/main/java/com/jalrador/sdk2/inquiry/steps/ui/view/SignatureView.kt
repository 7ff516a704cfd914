package com.jalrador.sdk2.inquiry.steps.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The signing surface of a signature step (`signature_view` of inquiry_signature_step.xml); written
 * from the layout and the view binding that name it.
 */
class SignatureView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : View(context, attrs)
