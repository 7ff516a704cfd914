/*
 * Singleton Function2 run under a Composer. It returns early when the change flags and the
 * composer allow skipping. Otherwise it builds a sized modifier and passes it to IconKt.a,
 * together with the label "Close" and two resource ids.
 */
package com.talrador.drive.android.app.messaging;

import A0.b;
import A0.e_2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class CloseIconComposable implements Function2 {
   public static final CloseIconComposable INSTANCE = new CloseIconComposable();

   public final void invoke(Composer composer, int changed) {
      // Skip recomposition when nothing changed
      if ((changed & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         return;
      }

      Modifier modifier = SizeKt.q(Modifier.Companion, H0.h_2.l(12));
      IconKt.a(e_2.c(2131231174, composer, 0), "Close", modifier, b.a(2131101134, composer, 0), composer, 440, 0);
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // A second argument that is not a Number throws ClassCastException; the result is always
      // Unit.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
