/*
 * A composable function object that draws one expandable section with the default Modifier. invoke
 * unboxes its two arguments and forwards them to render.
 */
package com.talrador.drive.android.app.views;

import app.ui.components.ExpandableSectionsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ContentLambda implements Function2 {
    public static final ContentLambda INSTANCE = new ContentLambda();

    public final void render(Composer composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        ExpandableSectionsKt.ExpandableSection(Modifier.Companion, composer, 6, 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The change flags arrive boxed as a Number and are unboxed here. render checks them
        // before drawing.
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
