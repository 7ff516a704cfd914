/*
 * Singleton composable body that draws an ExpandableSection with the default Modifier.
 * ComposableLambdas wraps it as contentLambda, and ThemedLambda places it inside MaterialTheme.
 */
package com.talrador.drive.android.app;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.components.ExpandableSectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ContentLambda implements Function2 {
   public static final ContentLambda INSTANCE = new ContentLambda();

   ContentLambda() {
   }

   public final void invoke(Composer $composer, int $changed) {
      // Skip when the inputs are unchanged since the last composition.
      if (($changed & 11) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         ExpandableSectionsKt.ExpandableSection(Modifier.Companion, $composer, 6, 0);
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
