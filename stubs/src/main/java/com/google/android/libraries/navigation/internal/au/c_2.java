/*
 * Stand-in for the navigation SDK's tracker event that the gmm location handlers take off its event bus. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.au;

import com.google.android.libraries.navigation.internal.it.a_2;

public interface c_2 extends a_2 {
}
