/*
 * Holds three composable lambdas, built once when the class loads, each wrapping one of the render
 * singletons under a fixed key. The getters hand them out. While it renders, the app-bar lambda
 * reads getTitle and getEmptyContent back from INSTANCE.
 */
package com.talrador.drive.android.app.debug;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class DebugComposableSingletons {
   public static final DebugComposableSingletons INSTANCE = new DebugComposableSingletons();
   /**
    * The false argument builds an untracked lambda; each key is the negated number in its field's
    * name.
    */
   public static Function2 lambda_681111366 = ComposableLambdaKt.composableLambdaInstance(-681111366, false, DebugTitleComposable.INSTANCE);
   public static Function2 lambda_2086303044 = ComposableLambdaKt.composableLambdaInstance(-2086303044, false, EmptyComposable.INSTANCE);
   public static Function2 lambda_1899268874 = ComposableLambdaKt.composableLambdaInstance(-1899268874, false, AppBarComposable.INSTANCE);

   public final Function2 getTitle() {
      return lambda_681111366;
   }

   public final Function2 getEmptyContent() {
      return lambda_2086303044;
   }

   public final Function2 getAppBar() {
      return lambda_1899268874;
   }
}
