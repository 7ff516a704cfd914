/*
 * Holds the context, preview surface provider, screen rotation, display metrics, a replaceable
 * camera, a lifecycle owner and a dispatcher that defaults to Dispatchers.Default.
 */
package com.talrador.drive.android.app.data.repositories

import android.content.Context
import android.util.DisplayMetrics
import androidx.camera.core.Camera
import androidx.camera.core.Preview
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class CameraRepository (

    private val applicationContext: Context,
    private val surfaceProvider : Preview.SurfaceProvider,
    private val rotation : Int,
    private val metrics : DisplayMetrics,
    private var camera : Camera,
    private val lifecycleOwner: LifecycleOwner,
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,

)
