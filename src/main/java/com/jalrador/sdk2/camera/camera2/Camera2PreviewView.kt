package com.jalrador.sdk2.camera.camera2

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

/**
 * The surface the camera2 controller shows its preview on (`camera2_preview` of
 * `governmentid_scan_capture.xml`); written from the layout and the view binding that name it.
 */
class Camera2PreviewView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : TextureView(context, attrs)
