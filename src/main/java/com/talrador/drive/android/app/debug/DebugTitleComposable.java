package com.talrador.drive.android.app.debug;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class DebugTitleComposable implements Function2 {
   public static final DebugTitleComposable INSTANCE = new DebugTitleComposable();

   /**
    * ($changed & 11) equals 2 for 2 or 6 but not for 3 or 10. Only then may rendering be skipped.
    */
   public final void render(Composer $composer, int $changed) {
      // Nothing changed and the composer may skip: jump over this group.
      if (($changed & 11) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
         return;
      }

      DebugComposeCalls.DebugText("Debug In Compose", $composer, 6);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // p1 must be a Composer and p2 a Number, or a cast throws.
      this.render((Composer)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }
}
