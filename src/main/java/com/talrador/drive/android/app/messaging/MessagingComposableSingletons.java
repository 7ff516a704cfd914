/*
 * Holds one shared Function2, made once at class load by handing CloseIconComposable.INSTANCE, a
 * fixed key and false to b.b.
 */
package com.talrador.drive.android.app.messaging;

import androidx.compose.runtime.internal.b;

import kotlin.jvm.functions.Function2;

public final class MessagingComposableSingletons {
   public static final MessagingComposableSingletons INSTANCE;
   public static Function2 lambda;

   public final Function2 getLambda$base_prodRelease() {
      return lambda;
   }

   static {
      INSTANCE = new MessagingComposableSingletons();
      lambda = b.b(2121258970, false, CloseIconComposable.INSTANCE);
   }
}
