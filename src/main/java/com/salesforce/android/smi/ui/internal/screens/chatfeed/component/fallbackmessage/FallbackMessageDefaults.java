package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage;

import androidx.compose.material3.F_2;
import androidx.compose.material3.e_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;

import com.salesforce.android.smi.ui.internal.theme.SMIThemeKt;

public final class FallbackMessageDefaults {

    public static final FallbackMessageDefaults INSTANCE = new FallbackMessageDefaults();

    private FallbackMessageDefaults() {
    }

    /**
     * Reads all four colors from the fallbackMessage branding of the current theme, so the result
     * follows whatever branding the composition provides.
     */
    public final FallbackMessageColors defaultColors(Composer composer, int $changed) {
        composer.R(-598374790);
        // The same ComposerKt.H() check guards the trace start and the call after construction, so
        // both run or neither does.
        if (ComposerKt.H()) {
            // Uses the same key as composer.R above.
            ComposerKt.traceEventStart(-598374790, $changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage.FallbackMessageDefaults.defaultColors (FallbackMessageDialog.kt:75)");
        }

        FallbackMessageColors fallbackMessageColors = new FallbackMessageColors(
                SMIThemeKt.getBranding(F_2.a, composer, F_2.b).getFallbackMessage().getBackgroundColor(),
                SMIThemeKt.getBranding(F_2.a, composer, F_2.b).getFallbackMessage().getTextColor(),
                new e_2(SMIThemeKt.getBranding(F_2.a, composer, F_2.b).getFallbackMessage().getButtonBackgroundColor(),
                        SMIThemeKt.getBranding(F_2.a, composer, F_2.b).getFallbackMessage().getButtonTextColor(),
                        androidx.compose.ui.graphics.F_2.b.f(),
                        androidx.compose.ui.graphics.F_2.b.f(),
                        null),
                null
        );

        if (ComposerKt.H()) {
            ComposerKt.P();
        }

        composer.L();
        return fallbackMessageColors;
    }

    public final TextStyle defaultTextStyle(Composer composer, int $changed) {
        // Bracketed the same way as defaultColors, with its own key.
        composer.R(-882558245);
        if (ComposerKt.H()) {
            ComposerKt.traceEventStart(-882558245, $changed, -1, "com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage.FallbackMessageDefaults.defaultTextStyle (FallbackMessageDialog.kt:87)");
        }

        TextStyle textStyle = F_2.a.c(composer, F_2.b).n();

        if (ComposerKt.H()) {
            ComposerKt.P();
        }

        composer.L();
        return textStyle;
    }
}
