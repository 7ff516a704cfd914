package com.talrador.drive.android.app.home;

import app.ui.components.ExpandableSectionsKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Preview content: renders ExpandableSection or takes the composer's alternative path, depending
 * on the flags.
 */
final class HomeScreenPreviewLambda implements Function2<Composer, Integer, Unit> {
    public static final HomeScreenPreviewLambda INSTANCE = new HomeScreenPreviewLambda();

    public final void renderHomeScreen(Composer composer, int changed) {
        // Takes the else branch only when changed & 11 is exactly 2 and composer.getSkipping() is true. For
        // example, changed 0 gives 0 and always renders, while changed 2 gives 2.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            ExpandableSectionsKt.ExpandableSection(null, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer num) {
        renderHomeScreen(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
