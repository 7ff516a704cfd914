package com.talrador.drive.android.app.home;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Preview that passes the shared home-screen lambda from HomeComposables to MaterialThemeKt.MaterialTheme.
 */
final class ThemedHomePreviewLambda implements Function2<Composer, Integer, Unit> {
    public static final ThemedHomePreviewLambda INSTANCE = new ThemedHomePreviewLambda();

    public final void renderThemedPreview(Composer composer, int changed) {
        // Same branch rule as HomeScreenPreviewLambda: the else path runs only when changed & 11
        // equals 2 and composer.getSkipping() is true.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            MaterialThemeKt.MaterialTheme(null, null, null, HomeComposables.INSTANCE.getHomeScreenLambda(), composer, 3072, 7);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        renderThemedPreview(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
