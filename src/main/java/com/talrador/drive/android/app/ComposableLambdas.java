/*
 * Builds two composable lambdas once in the static initializer: contentLambda draws an
 * ExpandableSection, and themedLambda wraps that content in MaterialTheme. INSTANCE_HOLDER is
 * assigned first, so its getters serve the lambdas to ThemedLambda at composition time.
 */
package com.talrador.drive.android.app;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdas {
   public static final ComposableLambdas INSTANCE_HOLDER;
   public static Function2 contentLambda;
   public static Function2 themedLambda;

   public final Function2 getContentLambda() {
      return contentLambda;
   }

   public final Function2 getThemedLambda() {
      return themedLambda;
   }

   static {
      INSTANCE_HOLDER = new ComposableLambdas();
      contentLambda = ComposableLambdaKt.composableLambdaInstance(-1798256188, false, ContentLambda.INSTANCE);
      themedLambda = ComposableLambdaKt.composableLambdaInstance(-259213584, false, ThemedLambda.INSTANCE);
   }
}
