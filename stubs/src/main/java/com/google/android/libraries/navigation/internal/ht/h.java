/*
 * Stand-in for the navigation SDK's base type of hj.a.a_2. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.ht;

public interface h {
}
