/*
 * Singleton composable body that applies MaterialTheme, leaving the three null arguments to the
 * theme's defaults, and uses contentLambda from ComposableLambdas as its content. It is itself
 * wrapped as themedLambda, so invoking it draws the ExpandableSection inside the theme.
 */
package com.talrador.drive.android.app;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ThemedLambda implements Function2 {
   public static final ThemedLambda INSTANCE = new ThemedLambda();

   ThemedLambda() {
   }

   public final void invoke(Composer $composer, int $changed) {
      // Skip when the inputs are unchanged since the last composition.
      if (($changed & 11) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // The content is fetched through INSTANCE_HOLDER on each composition, which works because
         // ComposableLambdas assigns INSTANCE_HOLDER before it creates the lambdas.
         MaterialThemeKt.MaterialTheme(null, null, null, ComposableLambdas.INSTANCE_HOLDER.getContentLambda(), $composer, 3072, 7);
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
