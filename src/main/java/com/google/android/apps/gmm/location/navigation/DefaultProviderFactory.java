package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.ya.br;

/**
 * Returns whatever abt.p_2.a holds at each call; no new object is built.
 */
public final class DefaultProviderFactory implements br {
    @Override
    public final Object a() {
        return com.google.android.libraries.navigation.internal.abt.p_2.a;
    }
}
