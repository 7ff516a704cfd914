/*
 * Stand-in for the navigation SDK's state event that the gmm location handlers take off its event bus. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.au;

import com.google.android.libraries.navigation.internal.it.a_2;

public interface g_2 extends a_2 {
}
