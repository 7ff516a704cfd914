package com.salesforce.android.smi.ui.internal.theme;

import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.F_2;

public abstract class SMIRippleThemeKt {
    /**
     * The ripple color is read from the branding colors in scope at the call site, so the result
     * follows whichever theme encloses the caller.
     */
    public static final RippleConfiguration getDefaultRippleTheme(Composer $composer, int $changed) {
        $composer.R(-604090801);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-604090801, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.<get-DefaultRippleTheme> (SMIRippleTheme.kt:18)");
        }
        long color = SMIThemeKt.getBranding(MaterialTheme.INSTANCE, $composer, MaterialTheme.$stable).getColors().getRippleColor();
        // This passes 0 rather than $changed, so the helper gets no change flags from this caller.
        RippleConfiguration createRippleTheme = createRippleTheme(color, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return createRippleTheme;
    }

    /**
     * color is a packed Compose color value. It sets the ripple color and is also the only input
     * to the alpha.
     */
    public static final RippleConfiguration createRippleTheme(long color, Composer $composer, int $changed) {
        $composer.R(-1466557072);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1466557072, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.createRippleTheme (SMIRippleTheme.kt:11)");
        }
        // The same value derived from the color is used for every ripple state.
        float alpha = F_2.o(color);
        RippleAlpha rippleAlpha = new RippleAlpha(alpha, alpha, alpha, alpha);
        RippleConfiguration rippleConfiguration = new RippleConfiguration(color, rippleAlpha, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return rippleConfiguration;
    }
}
