/*
 * A composable function object that renders the shared content lambda inside MaterialTheme. invoke
 * unboxes its arguments and calls render.
 */
package com.talrador.drive.android.app.views;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ThemedLambda implements Function2 {
    public static final ThemedLambda INSTANCE = new ThemedLambda();

    public final void render(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Passes null for the first three arguments and the shared content lambda as the body.
        MaterialThemeKt.MaterialTheme(null, null, null, ComposeDialogContent.INSTANCE.getContentLambda(), composer, 3072, 7);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
