/*
 * Empty abstract class with no members or state, never instantiable.
 */
package com.talrador.drive.android.app;

public abstract class DialogScopeStub {
}
