/*
 * Stand-in for the navigation SDK's base type of the events on its event bus (ir.l_2 hands them to its a()).
 * No member of it is called.
 */
package com.google.android.libraries.navigation.internal.it;

public interface a_2 {
}
