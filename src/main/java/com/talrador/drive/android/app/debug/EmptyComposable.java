/*
 * Renders nothing and serves as the empty content slot that the app-bar lambda passes along.
 */
package com.talrador.drive.android.app.debug;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class EmptyComposable implements Function2 {
   public static final EmptyComposable INSTANCE = new EmptyComposable();

   /**
    * For example, $changed 6 gives 6 & 11 = 2, so a skipping composer skips, while $changed 1
    * gives 1 and falls through; neither path emits anything.
    */
   public final void render(Composer $composer, int $changed) {
      // Nothing changed and the composer may skip: jump over this group.
      if (($changed & 11) == 2 && $composer.getSkipping()) {
         // No return follows, but nothing comes after the if, so both paths end here.
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
