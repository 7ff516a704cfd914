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
   public Object invoke(Object composer, Object changed) {
      // The casts throw unless composer is a Composer and changed a non-null Number.
      this.render((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
