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
   public Object invoke(Object composer, Object changed) {
      // composer must be a Composer and changed a Number, or a cast throws.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
