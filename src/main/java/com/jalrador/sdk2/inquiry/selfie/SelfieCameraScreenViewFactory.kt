/*
 * Builds the selfie camera screen view: it inflates the camera layout with an inflater cloned into
 * the given context, tints it with the selfie primary color, and binds it to a CameraScreenRunner
 * that draws each rendering.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.squareup.workflow1.ui.BuilderViewFactory
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import com.jalrador.sdk2.camera.CameraPreview
import com.jalrador.sdk2.camera.SelfieDirectionFeed
import databinding.CameraScreenBinding
import styling.applyColor

internal class SelfieCameraScreenViewFactory(
    private val cameraPreview: CameraPreview,
    private val selfieDirectionFeed: SelfieDirectionFeed,
) : ViewFactory<SelfieWorkflow.Screen.CameraScreen> by BuilderViewFactory(
    SelfieWorkflow.Screen.CameraScreen::class,
    { initialRendering, initialViewEnvironment, context, container ->
        val layoutInflater = LayoutInflater
            .from(container?.context ?: context)
            .cloneInContext(context)

        CameraScreenBinding.inflate(layoutInflater)
            .apply {
                applyColor(
                    initialViewEnvironment,
                    ContextCompat.getColor(root.context, SelfieColors.primaryColorRes),
                )
            }
            .let {
                val screenRunner = CameraScreenRunner(it, cameraPreview, selfieDirectionFeed)
                // Shows the initial rendering now and routes every later rendering to this same
                // runner, so one runner with its preview and feed serves the view for its
                // lifetime.
                it.root.bindShowRendering(initialRendering, initialViewEnvironment, screenRunner::showRendering)
                it.root
            }
    }
)
