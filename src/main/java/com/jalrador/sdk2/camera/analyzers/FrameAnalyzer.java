/*
 * Single-method contract that analyzes one camera frame inside a crop rectangle, using Kotlin's
 * coroutine convention: Java callers pass a Continuation and get an Object back.
 */
package com.jalrador.sdk2.camera.analyzers;

import android.graphics.Rect;

import kotlin.coroutines.Continuation;

import com.jalrador.sdk2.camera.CameraFrame;

public interface FrameAnalyzer {
  Object analyze(CameraFrame frame, Rect crop, Continuation continuation);
}
