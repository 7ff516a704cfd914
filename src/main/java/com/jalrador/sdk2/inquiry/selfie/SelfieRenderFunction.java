/*
 * Adapts SelfieRenderer.render to a Kotlin Function1: invoke casts its argument to l_2.c_2, so
 * other types throw ClassCastException, and passes null first.
 */
package com.jalrador.sdk2.inquiry.selfie;

import com.squareup.workflow1.l_2;

import kotlin.jvm.functions.Function1;

import featuretoggles.CameraFeatureToggles;

public final class SelfieRenderFunction implements Function1 {

    public SelfieRenderFunction(CameraFeatureToggles toggles) {
        super();
    }

    @Override
    public final Object invoke(Object argument) {
        return SelfieRenderer.render(null, (l_2.c_2) argument);
    }
}
