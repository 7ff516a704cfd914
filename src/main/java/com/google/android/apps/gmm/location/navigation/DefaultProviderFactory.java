/*
 * A Supplier whose get reads a static field and returns its value on each call, creating nothing
 * itself.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.common.base.Supplier;

public final class DefaultProviderFactory implements Supplier {
    @Override
    public final Object get() {
        return com.google.android.libraries.navigation.internal.abt.p_2.a;
    }
}
