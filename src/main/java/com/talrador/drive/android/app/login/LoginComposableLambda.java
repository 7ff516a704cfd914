/*
 * Composable body that draws the debug screen, held as a single Function2 instance so
 * LoginComposables can wrap it.
 */
package com.talrador.drive.android.app.login;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class LoginComposableLambda implements Function2 {

    public static final LoginComposableLambda INSTANCE = new LoginComposableLambda();

    /**
     * Example: changed = 2 gives 2 & 11 = 2, so a skipping composer jumps to the group end.
     * changed = 3 gives 3, so DebugScreen runs.
     */
    public final void invoke(Composer composer, int changed) {
        // Nothing changed and the composer may skip: jump over this group.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            com.talrador.drive.android.app.debug.DebugScreenKt.DebugScreen(composer, 0);
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Untyped entry point: it unboxes the changed flags, delegates, and always returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
