/*
 * Declares camera operations: binding a preview surface yields barcode events, while setup, torch
 * and image saving suspend.
 */
package com.talrador.drive.android.app.data.repositories

import androidx.camera.core.Preview
import kotlinx.coroutines.flow.Flow

interface CameraRepositoryInterface {
    fun bindCamera(surfaceProvider: Preview.SurfaceProvider) : Flow<BarcodeEvent>
    suspend fun aspectRatio(width : Int, height : Int) : Int

    suspend fun setCameraProvider()

    suspend fun enableTorch()

        suspend fun saveImage()
    }
