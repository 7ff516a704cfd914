/*
 * Creates a HomeFragment through its no-argument constructor; its fields are filled later by
 * member injection.
 */
package com.talrador.drive.android.app.home;

import dagger.internal.Factory;

public abstract class HomeFragmentFactory implements Factory {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
}
