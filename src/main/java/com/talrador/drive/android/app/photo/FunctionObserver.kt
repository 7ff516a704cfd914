/*
 * Adapts a one-argument function into a LiveData Observer whose equality and hash code come from
 * the wrapped function.
 */
package com.talrador.drive.android.app.photo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(
  private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  override fun equals(other: Any?): Boolean {
    // Any observer that also exposes a function delegate compares equal when it wraps an equal
    // function.
    return if (other is Observer<*> && other is FunctionAdapter) {
      getFunctionDelegate() == other.getFunctionDelegate()
    } else {
      false
    }
  }

  override fun getFunctionDelegate(): Function<*> = function
  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
