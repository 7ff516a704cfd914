package com.jalrador.sdk2.inquiry.steps.ui.components.utils

import android.graphics.Bitmap

/**
 * The picture drawn in a picture field (a signature), or null before one is drawn; handed on to
 * each copy of the field's component.
 */
class BitmapController(var value: Bitmap?)
