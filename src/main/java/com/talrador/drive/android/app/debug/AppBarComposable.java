package com.talrador.drive.android.app.debug;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class AppBarComposable implements Function2 {
   public static final AppBarComposable INSTANCE = new AppBarComposable();

   public final void render(Composer $composer, int $changed) {
      // Nothing changed and the composer may skip: jump over this group.
      if (($changed & 11) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
         return;
      }

      // Passes the shared title and empty-content instances, so every render hands over the same
      // objects.
      DebugComposeCalls.DebugTopAppBar(DebugComposableSingletons.INSTANCE.getTitle(), DebugComposableSingletons.INSTANCE.getEmptyContent(), $composer, 54);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // The casts throw unless p1 is a Composer and p2 a non-null Number.
      this.render((Composer)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }
}
